/*
 * Holds the reply to a grab-ticket order submission. It records whether the order went to an
 * agent, the order and grab-task ids, a pay-first flag, and a verification code and result. Gson
 * fills it through the @SerializedName keys, and it exposes getters only. The VERIFY_CODE_
 * constants give named string values for verifyCode.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class GrabTicketSubmitOrderResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The codes are Strings, so compare with equals. VERIFY_CODE_PASS.equals(getVerifyCode()) is
     * true for "0", while == against a Gson-parsed string compares references.
     */
    public static final String VERIFY_CODE_PASS ="0";  //验证通过
    public static final String VERIFY_CODE_TRAINNUM_ERROR ="100";//车次验证失败
    public static final String VERIFY_CODE_REMAINTICKET_ERROR ="200"; //余票验证失败

    public static final String VERIFY_CODE_ORDER_ERROR ="300";  //订单验证失败
    public static final String VERIFY_CODE_PASSENGER_ERROR ="400"; //乘车人验证失败

    public static final String VERIFY_CODE_VOUCHER_ERROR ="450";  //代金券验证失败
    public static final String VERIFY_CODE_INSURANCE_ERROR ="451";  //保险验证失败
    public static final String VERIFY_CODE_SPEED_UP_ERROR ="460";  //抢票加速包验证失败

    @SerializedName("successToAgent")
    private boolean successToAgent;
    @SerializedName("orderId")
    private String orderId;
    /**
     * The field grabTaskId is filled from JSON key qorderId.
     */
    @SerializedName("qorderId")
    private String grabTaskId;
    @SerializedName("isPayFirst")
    private boolean isPayFirst;

    @SerializedName("verifyResult")
    private String verifyResult;
    @SerializedName("verifyCode")
    private String verifyCode;

    public GrabTicketSubmitOrderResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4c1824c037dd4084f34a525d22f08a2",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f4c1824c037dd4084f34a525d22f08a2", new Class[0], void.class);
        }
    }

    public boolean isSuccessToAgent() {
        return successToAgent;
    }

    public boolean isPayFirst() {
        return isPayFirst;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGrabTaskId() {
        return grabTaskId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVerifyResult() {
        return verifyResult;
    }


}
