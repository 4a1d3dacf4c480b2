/*
 * Maps the success-rate response: status, message and a DataBean with a retry flag, a rate string
 * and a default display text. convert maps the JSON with Gson and returns that new object. When
 * Gson throws, it returns this instance with only status and message taken from the JSON, so data
 * is null. The constructor and convert first defer to PatchProxy when a replacement is registered
 * on changeQuickRedirect.
 */
package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

@Keep
public class GrabTicketSuccessRateInfos implements ConvertData<GrabTicketSuccessRateInfos> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;
    public DataBean data;

    public String message;


    public GrabTicketSuccessRateInfos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "825e09edb604c8eec44f43bb75a2736e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "825e09edb604c8eec44f43bb75a2736e", new Class[0], Void.TYPE);
        }
    }


    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Gson fills this from JSON; it defaults to false when the key is absent.
         */
        public boolean needRetry;
        /**
         * Kept as text, so any number formatting comes from the server as-is.
         */
        public String successRate;
        public String defaultDisplayText;

    }

    /**
     * Three outcomes: the Gson-built object, this filled with status and message, or a
     * ConversionException. Example: {"status":1,"message":"m","data":5} fails on data and returns
     * this with status 1.
     */
    @Override
    public GrabTicketSuccessRateInfos convert(JsonElement element) throws Exception {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "6c48ec27721f4e18ec52daeb02d257ea", 4611686018427387904L, new Class[]{JsonElement.class}, GrabTicketSuccessRateInfos.class)) {
            return (GrabTicketSuccessRateInfos) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "6c48ec27721f4e18ec52daeb02d257ea", new Class[]{JsonElement.class}, GrabTicketSuccessRateInfos.class);
        }
        final Gson gson = new Gson();
        try {
            return gson.fromJson(element, GrabTicketSuccessRateInfos.class);
        } catch (Exception e) {
            // JsonNull and arrays fail here as well as a plain null, because isJsonObject is false
            // for them.
            if (element == null || !element.isJsonObject()) {
                throw new ConversionException("root element is not JsonObject", null);
            }
            // A status of 0 is refused on this path, so only a nonzero status plus a message can
            // come back as a partly filled object.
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
}
