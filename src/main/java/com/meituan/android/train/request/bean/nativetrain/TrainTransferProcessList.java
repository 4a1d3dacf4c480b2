/*
 * Holds one leg of a train transfer itinerary as Gson maps it from JSON, with no logic of its own.
 * The outer class only wraps the object found under the "transfers" key. The nested class carries
 * that leg's train codes, station codes, names and types, and its timing values. Times, durations
 * and day offsets stay as the strings received, and nothing here parses or checks them.
 */
package com.meituan.android.train.request.bean.nativetrain;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class TrainTransferProcessList {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The key is "transfers" but the field is a single object, so Gson can bind it only when the
     * JSON value under that key is an object, not an array.
     */
    @SerializedName("transfers")
    public TransferProcess transferProcess;

    public static class TransferProcess {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("arrive_time")
        public String arriveTime;
        @SerializedName("can_buy_now")
        private String canBuyNow;
        @SerializedName("control_day")
        public int controlDays;
        @SerializedName("day_diff")
        public String dayDiff;
        /**
         * Bound from "start_time" rather than a key matching the field name, so renaming either
         * side leaves the field null.
         */
        @SerializedName("start_time")
        public String departTime;
        @SerializedName("from_station_telecode")
        public String fromStationCode;
        @SerializedName("from_station_name")
        public String fromStationName;
        @SerializedName("from_station_type")
        public int fromStationType;
        @SerializedName("full_train_code")
        public String fullTrainCode;
        @SerializedName("run_time")
        public String runTime;
        /**
         * Numeric minutes bound from its own key, separate from the runTime string; no code here
         * keeps the two consistent.
         */
        @SerializedName("run_time_minute")
        public int runTimeByMinute;
        @SerializedName("sale_time")
        public String saleTime;
        @SerializedName("to_station_telecode")
        public String toStationCode;
        @SerializedName("to_station_name")
        public String toStationName;
        @SerializedName("to_station_type")
        public int toStationType;
        @SerializedName("train_code")
        public String trainCode;
        @SerializedName("train_departure")
        public String trainDeparture;
        @SerializedName("train_no")
        public String trainNumber;
    }
}
