/*
 * Maps the recommendation response: status, message and a DataBean with interval trains,
 * recommended and selected trains, a sort-mode list and recommended seat names. convert maps the
 * JSON with Gson and returns that new object. If Gson throws, it falls back to this instance,
 * filled only with status and message, so data is null on that path. PatchProxy is consulted first
 * in both the constructor and convert.
 */
package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.util.List;

@Keep
public class GrabTicketRcmdInfos implements ConvertData<GrabTicketRcmdInfos> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GrabTicketRcmdInfos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a99261ea350bf073e83eadf5adf22382", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a99261ea350bf073e83eadf5adf22382", new Class[0], Void.TYPE);
        }
    }

    public int status;
    public DataBean data;

    public String message;

    /**
     * The caller must take the returned object, because a successful parse leaves this untouched.
     * Null or non-object input ends in a fixed message; a zero or missing status, or a missing
     * message, rethrows Gson's text.
     */
    @Override
    public GrabTicketRcmdInfos convert(JsonElement element) throws Exception {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "1ea26d858e0ef98a47ffba29c7f8c4ad", 4611686018427387904L, new Class[]{JsonElement.class}, GrabTicketRcmdInfos.class)) {
            return (GrabTicketRcmdInfos) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "1ea26d858e0ef98a47ffba29c7f8c4ad", new Class[]{JsonElement.class}, GrabTicketRcmdInfos.class);
        }
        final Gson gson = new Gson();
        try {
            return gson.fromJson(element, GrabTicketRcmdInfos.class);
        } catch (Exception e) {
            if (element == null || !element.isJsonObject()) {
                throw new ConversionException("root element is not JsonObject", null);
            }
            if (!element.getAsJsonObject().has("status")
                    || element.getAsJsonObject().get("status").getAsInt() == 0
                    || !element.getAsJsonObject().has("message")) {
                throw new ConversionException(e.getMessage(), null);
            }
            // Example: {"status":2,"message":"busy","data":[]} makes Gson fail on data, and this
            // branch returns status 2 and message "busy" with data null.
            this.status = element.getAsJsonObject().get("status").getAsInt();
            this.message = element.getAsJsonObject().get("message").getAsString();

            return this;
        }
    }

    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Reuses the full GrabTicketInternalTrainInfo tree, so the interval part of this response
         * has the same shape as that bean.
         */
        public GrabTicketInternalTrainInfo intervalTrains;
        public List<GrabTicketRcmdTrain> rcmdTrains;
        public List<String> modeSortList;
        public List<String> rcmdSeats;
        /**
         * Uses the same GrabTicketRcmdTrain type as rcmdTrains, so one adapter can show both
         * lists.
         */
        public List<GrabTicketRcmdTrain> selectedTrains;
    }
}
