/*
 * Maps the train-list response: status, message and a DataBean with station lists,
 * GrabTicketTrainInfo entries and a background image address. convert maps the JSON with Gson into
 * a new object and returns it. On a Gson failure it returns this instance with only status and
 * message set, so data stays null. Unlike its neighbours, these classes lack @Keep, and DataBean
 * and StationBean also route their constructors through PatchProxy.
 */
package com.meituan.android.train.request.bean.grabticket;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.util.List;

public class GrabTicketTrainListResult implements ConvertData<GrabTicketTrainListResult> {
    /**
     * Static, so Gson and Java serialization skip it; the static fields of the nested classes work
     * the same way.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GrabTicketTrainListResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9051f0ec06fe58d280707ca04f5570b8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9051f0ec06fe58d280707ca04f5570b8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Null whenever convert took its fallback path, so readers must check it before walking
     * station or trainList.
     */
    public DataBean data;

    public String message;
    public int status;

    /**
     * Gson builds this through the no-argument constructor, so the PatchProxy check below runs for
     * each parsed instance.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bd09952d92722cca33fae4aef45df8f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bd09952d92722cca33fae4aef45df8f", new Class[0], Void.TYPE);
            }
        }
        /**
         * Holds separate departure and arrival station lists; either list may be missing from the
         * JSON and left null.
         */
        public StationListBean station;// 站点列表数据
        public List<GrabTicketTrainInfo> trainList;
        public String backGroundImageUrl;
    }

    public static class StationListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<StationBean> fromStationList;
        public List<StationBean> toStationList;
    }

    public static class StationBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public StationBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b42a228fefbd27240b6790ab8850835e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b42a228fefbd27240b6790ab8850835e", new Class[0], Void.TYPE);
            }
        }
        public String stationName;
        /**
         * Private with no accessor in this class; Gson can still set it by reflection.
         */
        private String stationCode;
    }

    /**
     * A successful parse returns a fresh object and leaves this empty. Example:
     * {"status":4,"message":"no trains","data":"x"} fails on data and comes back as this with
     * status 4.
     */
    @Override
    public GrabTicketTrainListResult convert(JsonElement element) throws Exception {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "81c3f69c2c1979cd7b4da12edd6db73a", 4611686018427387904L, new Class[]{JsonElement.class}, GrabTicketTrainListResult.class)) {
            return (GrabTicketTrainListResult) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "81c3f69c2c1979cd7b4da12edd6db73a", new Class[]{JsonElement.class}, GrabTicketTrainListResult.class);
        }
        final Gson gson = new Gson();
        try {
            return gson.fromJson(element, GrabTicketTrainListResult.class);
        } catch (Exception e) {
            if (element == null || !element.isJsonObject()) {
                throw new ConversionException("root element is not JsonObject", null);
            }
            // Without a nonzero status and a message nothing can be reported, so Gson's own error
            // text is rethrown.
            if (!element.getAsJsonObject().has("status")
                    || element.getAsJsonObject().get("status").getAsInt() == 0
                    || !element.getAsJsonObject().has("message")) {
                throw new ConversionException(e.getMessage(), null);
            }
            // Only these two fields are copied; station and train data are not recovered on this
            // path.
            this.status = element.getAsJsonObject().get("status").getAsInt();
            this.message = element.getAsJsonObject().get("message").getAsString();

            return this;
        }
    }
}
