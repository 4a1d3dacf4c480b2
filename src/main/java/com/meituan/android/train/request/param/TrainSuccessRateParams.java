/*
 * Holds request fields for a route between two station telecodes, with start dates, alternative
 * dates, train codes, seat types and a list of interval trains. The six-argument constructor
 * formats each alternative Calendar with DateUtils.formatDate and starts intervalTrains empty. The
 * no-argument constructor leaves every field null.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Keep
public class TrainSuccessRateParams {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("from_station_telecode")
    public String fromStationCode;
    @SerializedName("to_station_telecode")
    public String toStationCode;
    @SerializedName("start_dates")
    public List<String> startDates;
    /**
     * Without a SerializedName, Gson uses the field name itself as the key.
     */
    public List<String> optionalDates;
    public List<SelectZoneTrain> intervalTrains;
    public List<String> trainCodes;
    public List<String> seatTypes;

    public TrainSuccessRateParams() {
    }

    public TrainSuccessRateParams(String fromStationCode, String toStationCode, List<String> startDates, List<Calendar> optionalDates, List<String> trainCodes, List<String> seatTypes) {
        this.fromStationCode = fromStationCode;
        this.toStationCode = toStationCode;
        // startDates, trainCodes and seatTypes keep the caller's list references, so later changes
        // to those lists show up here.
        this.startDates = startDates;
        // Always a fresh list: empty input gives an empty list, and three Calendars give three
        // formatted strings in input order.
        this.optionalDates = new ArrayList();
        if (!CollectionUtils2.isEmpty(optionalDates)) {
            for (Calendar calendar : optionalDates) {
                this.optionalDates.add(DateUtils.formatDate(calendar));
            }
        }
        // Never filled here; any SelectZoneTrain entries are left for callers to add.
        this.intervalTrains = new ArrayList();
        this.trainCodes = trainCodes;
        this.seatTypes = seatTypes;
    }

    @Keep
    public static class SelectZoneTrain {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String fromStationTelecode;
        public String toStationTelecode;
        public String trainCode;
    }
}
