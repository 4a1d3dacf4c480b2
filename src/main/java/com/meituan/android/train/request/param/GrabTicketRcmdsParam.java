/*
 * Carries the query for grab-ticket recommendations: the outer route, its source, start dates,
 * seat types, train codes and optional dates. It also holds a list of InternalTrainReq legs, each
 * with its own station telecodes and train code. All fields are public and are set directly by
 * callers.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class GrabTicketRcmdsParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("from_station_telecode")
    public String fromStationTelecode;
    @SerializedName("to_station_telecode")
    public String toStationTelecode;
    @SerializedName("train_source")
    public String trainSource;
    @SerializedName("start_dates")
    public List<String> startDates;
    /**
     * These four fields have no SerializedName, so Gson keys them by their Java field names under
     * its default naming policy.
     */
    public List<String> seatTypes;
    public List<String> trainCodes;
    public List<String> optionalDates;
    public List<InternalTrainReq> intervalTrainInfoReqs;

    @Keep
    public static class InternalTrainReq implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String fromStationTelecode;
        public String toStationTelecode;
        public String trainCode;
    }

}
