/*
 * Maps a status, message and data response into CardInfoDetail, where data holds a signed flag, a
 * failure text and a list of no-password pay entries. convert tries a plain Gson mapping first and
 * returns that new object. Only when Gson throws does it reuse this instance, copying status and
 * message from the raw JSON and leaving data null. The constructor and convert each first ask
 * PatchProxy whether a replacement is registered on changeQuickRedirect, and hand the call to it
 * when there is one.
 */
package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;
import java.util.List;

@Keep
public class CardInfoDetail implements ConvertData<CardInfoDetail>, Serializable {
    /**
     * Static, so Gson and Java serialization both skip it; in this class it only feeds the
     * PatchProxy checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CardInfoDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "304ac402c232ac166aa837b8cac886ad", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "304ac402c232ac166aa837b8cac886ad", new Class[0], Void.TYPE);
        }
    }

    public int status;
    public CardInfo data;

    public String message;

    /**
     * On success the result is a new object built by Gson, not this, so callers must use the
     * return value. Example: {"status":3,"message":"x","data":"oops"} fails because data expects
     * an object, so the catch returns this with status 3, message x and data null.
     */
    @Override
    public CardInfoDetail convert(JsonElement element) throws Exception {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "42e748f62d9fafd28ba47a07377b9414", 4611686018427387904L, new Class[]{JsonElement.class}, CardInfoDetail.class)) {
            return (CardInfoDetail) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "42e748f62d9fafd28ba47a07377b9414", new Class[]{JsonElement.class}, CardInfoDetail.class);
        }
        final Gson gson = new Gson();
        try {
            return gson.fromJson(element, CardInfoDetail.class);
        } catch (Exception e) {
            if (element == null || !element.isJsonObject()) {
                throw new ConversionException("root element is not JsonObject", null);
            }
            // Recovery needs a nonzero status and a message; otherwise Gson's own error text is
            // rethrown as a ConversionException. A non-numeric status makes getAsInt throw out of
            // convert instead.
            if (!element.getAsJsonObject().has("status")
                    || element.getAsJsonObject().get("status").getAsInt() == 0
                    || !element.getAsJsonObject().has("message")) {
                throw new ConversionException(e.getMessage(), null);
            }
            this.status = element.getAsJsonObject().get("status").getAsInt();
            this.message = element.getAsJsonObject().get("message").getAsString();

            return this;
        }
    }

    @Keep
    public static class CardInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isSigned;
        public String signedFailMsg;
        public List<GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.NoPassPayListBean> noPassPayList;
    }
}
