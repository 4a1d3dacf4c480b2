/*
 * Request parameter carrying a single voucher code, which Gson writes under the key vouchercode;
 * the code is set once through the constructor and can be replaced later with the setter.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TrainVerifyVoucherParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect; // 给robust使用
    @SerializedName("vouchercode")
    private String voucherCode;

    /**
     * Unless PatchProxy redirects the call, the given code is stored as is, null included.
     */
    public TrainVerifyVoucherParam(String voucherCode) {
        if (PatchProxy.isSupport(new Object[]{voucherCode}, this, changeQuickRedirect, false, "96553a4d0db0ba36ab2f23c79f3e626a", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherCode}, this, changeQuickRedirect, false, "96553a4d0db0ba36ab2f23c79f3e626a", new Class[]{String.class}, Void.TYPE);
        } else {
            this.voucherCode = voucherCode;
        }
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
