/*
 * Serializable record of one trip: departure and arrival station names and codes, train code and
 * number, a student flag and the departure date, which TrainReporter attaches to a TrainLog when a
 * TrainReportSource supplies it.
 */
package com.meituan.android.train.utils.cat;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class UserTrainInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String fromStationName;
    public String fromStationCode;
    public String toStationName;
    public String toStationCode;

    public String trainCode;
    public String trainNo;

    public boolean isStudent;
    public String departDate;

    /**
     * Both stations are dereferenced at once, so neither may be null; only their name and code
     * strings are kept, not the Station objects.
     */
    public UserTrainInfo(TrainLog.Station fromStation, TrainLog.Station toStation, String trainCode, String trainNo, boolean isStudent, String departDate) {
        fromStationName = fromStation.stationName;
        fromStationCode = fromStation.stationCode;
        toStationName = toStation.stationName;
        toStationCode = toStation.stationCode;
        this.trainCode = trainCode;
        this.trainNo = trainNo;
        this.isStudent = isStudent;
        this.departDate = departDate;
    }
}
