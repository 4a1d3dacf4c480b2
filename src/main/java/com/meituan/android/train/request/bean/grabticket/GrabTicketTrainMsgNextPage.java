/*
 * Maps a next-page train-list response: status, message and a DataBean with station lists,
 * GrabTicketTrainInfo entries and a needToRecommend flag. convert lets Gson build a new object and
 * returns it. If Gson throws, it returns this instance carrying only status and message, with data
 * null. Its station beans mirror those in GrabTicketTrainListResult, except that stationCode is
 * public here.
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
public class GrabTicketTrainMsgNextPage implements ConvertData<GrabTicketTrainMsgNextPage> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GrabTicketTrainMsgNextPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42cea5b4d1a1e300be1ba7777afc475e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42cea5b4d1a1e300be1ba7777afc475e", new Class[0], Void.TYPE);
        }
    }

    public int status;
    public DataBean data;

    public String message;

    /**
     * Use the returned object: this is filled only when Gson fails and the JSON still has a
     * nonzero status and a message.
     */
    @Override
    public GrabTicketTrainMsgNextPage convert(JsonElement element) throws Exception {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "999a695d109f92b7d112be647221703e", 4611686018427387904L, new Class[]{JsonElement.class}, GrabTicketTrainMsgNextPage.class)) {
            return (GrabTicketTrainMsgNextPage) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "999a695d109f92b7d112be647221703e", new Class[]{JsonElement.class}, GrabTicketTrainMsgNextPage.class);
        }
        final Gson gson = new Gson();
        try {
            return gson.fromJson(element, GrabTicketTrainMsgNextPage.class);
        } catch (Exception e) {
            // Covers null, JsonNull, arrays and primitives, all of which get the fixed message.
            if (element == null || !element.isJsonObject()) {
                throw new ConversionException("root element is not JsonObject", null);
            }
            // Example: {"status":0,"message":"ok","data":1} fails on data, but a status of 0 means
            // Gson's error is rethrown instead of returning this.
            if (!element.getAsJsonObject().has("status")
                    || element.getAsJsonObject().get("status").getAsInt() == 0
                    || !element.getAsJsonObject().has("message")) {
                throw new ConversionException(e.getMessage(), null);
            }
            // A message that is not a primitive makes getAsString throw out of convert.
            this.status = element.getAsJsonObject().get("status").getAsInt();
            this.message = element.getAsJsonObject().get("message").getAsString();

            return this;
        }
    }

    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public StationListBean station;
        public List<GrabTicketTrainInfo> trainList;
        /**
         * False when the JSON omits it.
         */
        public boolean needToRecommend;
    }

    @Keep
    public static class StationListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<StationBean> fromStationList;
        public List<StationBean> toStationList;
    }

    @Keep
    public static class StationBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String stationName;
        /**
         * Public here, unlike the private stationCode in GrabTicketTrainListResult.StationBean.
         */
        public String stationCode;
    }
}
