package com.meituan.android.train.request.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Stop-by-stop timetable of one train (/train/timetable). The dialog marks each stop's type
 * against the traveller's depart and arrive stations.
 */
public class TrainTimetableBean implements Serializable {

    public enum StationType {
        OUTSIDE, DEPART, INSIDE, ARRIVE
    }

    public List<StationInfo> stations;

    public static class StationInfo implements Serializable {
        @SerializedName("station_no")
        public String stationNo;
        @SerializedName("station_name")
        public String stationName;
        @SerializedName("arrive_time")
        public String arriveTime;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("stopover_time")
        public String stopTime;
        public transient StationType stationType;
    }
}
