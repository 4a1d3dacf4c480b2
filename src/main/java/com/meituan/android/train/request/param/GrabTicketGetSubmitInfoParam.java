/*
 * Holds the request parameters for fetching grab-ticket submit info: the departure and arrival
 * station telecodes, the start and optional dates, the train codes and the seat types, each sent
 * under the JSON key in its annotation. Instances are filled in one step by the constructor, and
 * no getters or setters are declared.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class GrabTicketGetSubmitInfoParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("from_station_telecode")
    private String departStationCode;
    @SerializedName("to_station_telecode")
    private String arriveStationCode;
    @SerializedName("start_dates")
    private List<String> startDateList;
    @SerializedName("optionalDates")
    private List<String> optionalDateList;
    @SerializedName("trainCodes")
    private List<String> trainCodeList;
    @SerializedName("seatTypes")
    private List<String> seatTypeList;

    /**
     * The constructor stores each list reference as given, without copying. Any argument may be
     * null. convert2SubmitOrderInfoParam passes a one-element start-date list, a filtered
     * train-code list, and the entry's own optional-date and seat-type lists.
     */
    public GrabTicketGetSubmitInfoParam(String departStationCode, String arriveStationCode, List<String> startDateList, List<String> optionalDateList, List<String> trainCodeList, List<String> seatTypeList) {
        this.departStationCode = departStationCode;
        this.arriveStationCode = arriveStationCode;
        this.startDateList = startDateList;
        this.optionalDateList = optionalDateList;
        this.trainCodeList = trainCodeList;
        this.seatTypeList = seatTypeList;
    }
}
