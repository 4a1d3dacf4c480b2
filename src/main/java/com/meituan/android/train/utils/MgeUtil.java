package com.meituan.android.train.utils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The JSON payloads of statistics events.
 */
public final class MgeUtil {

    /** Turns an event payload into the JSON text that the statistics calls take. */
    public static String toJson(Object data) {
        return data == null ? "" : new Gson().toJson(data);
    }

    /** Statistics of a page start on this activity's page. */
    public static void initStatistics(android.app.Activity activity) {
        com.meituan.android.trafficayers.utils.TrackingUtils.trackPageView(activity);
    }

    /** A module view event: the bid on the page cid. */
    public static void logModelView(Object context, String bid, String cid, java.util.Map<String, Object> values) {
        com.meituan.android.trafficayers.utils.TrackingUtils.trackModuleView(context, bid, cid, values);
    }

    /** An event: the bid on the page cid, with its values. */
    public static void trackEvent(android.app.Activity activity, String bid, String cid, java.util.Map<String, Object> values) {
        com.meituan.android.trafficayers.utils.TrackingUtils.trackEvent(activity, bid, cid, values);
    }

    /** A bid reported on the page cid. */
    public static void reportBid(String cid, String bid) {
        com.meituan.android.trafficayers.utils.TrackingUtils.trackBidEvent(cid, bid);
    }

    /** A click event: the bid on the page cid. */
    public static void logClick(String cid, String bid) {
        com.meituan.android.trafficayers.utils.TrackingUtils.logClick(cid, bid);
    }

    /** Sends a custom statistics event of a page (cid) with its business id and payload. */
    public static void logCustomEvent(android.app.Activity activity, String bid, String cid, java.util.Map<String, Object> lab) {
        com.meituan.android.trafficayers.utils.TrackingUtils.logCustomEvent(activity, bid, cid, lab);
    }

    /** The payload of the order form's events: its train (or source), and the time spent. */
    public static class TrainSubmitOrderMgeData {
        @SerializedName("train_no")
        public String trainNo;
        @SerializedName("stay_time")
        public String stayTime;

        public TrainSubmitOrderMgeData(String trainNo) {
            this.trainNo = trainNo;
        }

        public TrainSubmitOrderMgeData(String trainNo, String stayTime) {
            this.trainNo = trainNo;
            this.stayTime = stayTime;
        }
    }
}
