/*
 * Holds the request parameters for a next-page train message query, with Gson @SerializedName keys
 * on the fields whose JSON names differ. The parameterized constructor copies the station codes,
 * start dates, train codes and seat types as given. It turns each Calendar into a date string with
 * DateUtils.formatDate. No constructor sets intervalTrainInfoReqs, so it has to be filled
 * separately.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Keep
public class TrainMsgNextPageParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("from_station_telecode")
    public String fromStationCode;

    @SerializedName("to_station_telecode")
    public String toStationCode;

    @SerializedName("start_dates")
    public List<String> startDates;

    /**
     *  选择的日期列表
     */
    public List<String> optionalDates;

    /**
     * 列车车次号组合
     */
    public List<String> trainCodes;

    /**
     * 席别列表
     */
    public List<String> seatTypes;

    /**
     * Per-leg requests, each with its own station telecodes and train code; both constructors
     * leave this null.
     */
    public List<InternalTrainReq> intervalTrainInfoReqs;

    @Keep
    public static class InternalTrainReq implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String fromStationTelecode;
        public String toStationTelecode;
        public String trainCode;
    }

    public TrainMsgNextPageParams() {
    }

    /**
     * 拼装传入接口的参数
     */
    public TrainMsgNextPageParams(String fromStationCode, String toStationCode, List<String> startDates, List<Calendar> optionalCalendars, List<String> trainCodes, List<String> seatTypes) {
        this.fromStationCode = fromStationCode;
        this.toStationCode = toStationCode;
        this.startDates = startDates;
        // optionalDates is always a new list, so a null or empty optionalCalendars gives an empty
        // list rather than null.
        optionalDates = new ArrayList<>();
        if(!CollectionUtils2.isEmpty(optionalCalendars)) {
            for (Calendar calendar : optionalCalendars) {
                optionalDates.add(DateUtils.formatDate(calendar));
            }
        }
        this.trainCodes = trainCodes;
        this.seatTypes = seatTypes;
    }
}
