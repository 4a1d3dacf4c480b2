/*
 * Holds the result of an order payment step: order and trade identifiers, tokens, payment URLs, a
 * status code and options for a payment modal. convertData builds a fresh instance from the
 * response's "data" member with Gson, using the SerializedName keys. For the two status codes it
 * singles out, it always returns a non-null object that carries the outer status.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.directconnect12306.ConvertDataFromJS;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;

@Keep
public class PayOrderInfo implements ConvertDataFromJS<PayOrderInfo>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("is_pay_modal")
    private boolean isPayModal;
    private String message;
    @SerializedName("modal_timeout")
    private int modalTimeout;
    @SerializedName("order_id")
    private long orderId;
    @SerializedName("payRedirectUrl")
    private String payRedirectUrl;
    @SerializedName("pay_token")
    private String payToken;
    @SerializedName("pay_url")
    private String payUrl;
    private int status;
    @SerializedName("ticket_number")
    private String ticketNumber;
    private String token;
    @SerializedName("trade_no")
    private String tradeNo;

    public PayOrderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09df0345d078d5560fe946844c0191e3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09df0345d078d5560fe946844c0191e3", new Class[0], Void.TYPE);
        }
    }

    public String getMessage() {
        return this.message;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public String getPayToken() {
        return this.payToken;
    }

    public String getToken() {
        return this.token;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public String getPayRedirectUrl() {
        return this.payRedirectUrl;
    }

    public void setPayRedirectUrl(String payRedirectUrl) {
        this.payRedirectUrl = payRedirectUrl;
    }

    public String getTicketNumber() {
        return this.ticketNumber;
    }

    public String getPayUrl() {
        return this.payUrl;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPayModal() {
        return this.isPayModal;
    }

    public int getModalTimeout() {
        return this.modalTimeout;
    }

    /**
     * Leaves the receiver untouched and returns a separate object. If the data member is missing,
     * Gson returns null. The outer message member is never copied, so getMessage reflects only a
     * message key inside data.
     */
    @Override // com.meituan.android.train.directconnect12306.ConvertDataFromJS
    public PayOrderInfo convertData(JsonElement jsonElement) throws Exception {
        if (!PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "103cd6f54eb0cd1ef22257452a8e61d4", 4611686018427387904L, new Class[]{JsonElement.class}, PayOrderInfo.class)) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // Without a status member, conversion fails at once, before data is read.
            if (!asJsonObject.has("status")) {
                throw new ConversionException("", null);
            }
            int asInt = asJsonObject.get("status").getAsInt();
            // Keys named status and message inside data map to the fields of the same names. For
            // codes outside the switch, the returned status is whatever data itself held, or 0.
            PayOrderInfo payOrderInfo = new Gson().fromJson(asJsonObject.get("data"), PayOrderInfo.class);
            switch (asInt) {
                case 2099:
                case 2697:
                    // For these two codes, the outer status overrides any status from data, and an
                    // empty object is created when data was absent. For example, {"status":2099}
                    // gives a new PayOrderInfo with status 2099 and every other field at its
                    // default, while {"status":1} gives null.
                    if (payOrderInfo == null) {
                        payOrderInfo = new PayOrderInfo();
                    }
                    payOrderInfo.status = asInt;
                    break;
            }
            return payOrderInfo;
        }
        return (PayOrderInfo) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "103cd6f54eb0cd1ef22257452a8e61d4", new Class[]{JsonElement.class}, PayOrderInfo.class);
    }
}
