/*
 * Holds what a grab-ticket entry page hands over: the route, start date, candidate and internal
 * trains, optional dates, seat types, the highest-priced train and seat, and the source page.
 * convert2SubmitOrderInfoParam turns an entry into a GrabTicketGetSubmitInfoParam. It keeps only
 * usable train codes and wraps the single start date in a list. setStartDate normalises the date
 * through DateUtils, so the converted request carries either a formatted date or an empty string.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.request.bean.grabticket.GrabTicketInternalTrainInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Keep
public class GrabTicketSubmitOrderEntryInfo implements Serializable {


    public static final String GRAB_TICKET_PAGE_FROM_TRAIN_LIST = "tainlist";
    public static final String GRAB_TICKET_PAGE_FROM_LIST_DETIAL = "listdetail";
    public static final String GRAB_TICKET_PAGE_FROM_HOLD_SEAT = "holdseat";
    public static final String GRAB_TICKET_PAGE_FROM_HOME = "home";


    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("fromStationCode")
    public String departStationCode;
    @SerializedName("fromStationName")
    public String departStationName;
    @SerializedName("toStationCode")
    public String arriveStationCode;
    @SerializedName("toStationName")
    public String arriveStationName;
    /**
     * Private, so outside code has to go through setStartDate and its normalisation. Gson
     * deserialization still writes the field directly and skips that step.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("trainCodes")
    public List<GrabTicketSubmitOrderParam.TrainCodeInfo> trainCodes;
    //列车列表
    @SerializedName("internalTrains")
    public List<GrabTicketInternalTrainInfo.InternalTrain> internalTrains;
    @SerializedName("optionalDates")
    public List<String> optionalDateList;
    @SerializedName("seatType")
    public List<String> seatTypeList;
    @SerializedName("bookingTicketPrice")
    public double mostExpensiveTicketPrice;
    @SerializedName("highPriceTrainCode")
    public String mostExpensiveTrainCode;
    @SerializedName("highPriceSeatType")
    public String mostExpensiveSeatType;
    @SerializedName("diffDay")
    public int diffDay;
    /** Departure and arrival times of a single chosen train, "HH:mm". */
    @SerializedName("departTime")
    public String departTime;
    @SerializedName("arriveTime")
    public String arriveTime;
    /**
     * 抢票入口的页面来源,可以取上述页面来源常量
     */
    public String pagefrom;

    /**
     * Apart from the patch check, the constructor does nothing, so every field keeps its default
     * until a caller or Gson fills it.
     */
    public GrabTicketSubmitOrderEntryInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a922f44fd7c7dfaaf9eec688c8a61d1b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a922f44fd7c7dfaaf9eec688c8a61d1b", new Class[0], Void.TYPE);
        }
    }


    /**
     * Returns null for a null entry. Otherwise it returns a new param that shares the entry's
     * optionalDateList and seatTypeList references.
     */
    public static GrabTicketGetSubmitInfoParam convert2SubmitOrderInfoParam(GrabTicketSubmitOrderEntryInfo entryInfo) {
        // When PatchProxy reports support, the call goes to accessDispatch, and that result is
        // returned instead of running the body below.
        if (PatchProxy.isSupport(new Object[]{entryInfo}, null, changeQuickRedirect, true, "b726912bf7a65c8a9dfdac140c236e30", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderEntryInfo.class}, GrabTicketGetSubmitInfoParam.class)) {
            return (GrabTicketGetSubmitInfoParam) PatchProxy.accessDispatch(new Object[]{entryInfo}, null, changeQuickRedirect, true, "b726912bf7a65c8a9dfdac140c236e30", new Class[]{GrabTicketSubmitOrderEntryInfo.class}, GrabTicketGetSubmitInfoParam.class);
        }
        List<String> trainCodeList = new ArrayList<>();

        // Null entries and entries with an empty trainCode are dropped. For example, codes [G1,
        // null, ""] give [G1]. A null or empty trainCodes gives an empty list, not null.
        if (entryInfo != null && !CollectionUtils2.isEmpty(entryInfo.trainCodes)) {
            for (GrabTicketSubmitOrderParam.TrainCodeInfo trainCodeInfo : entryInfo.trainCodes) {
                if (trainCodeInfo != null && !TextUtils.isEmpty(trainCodeInfo.trainCode)) {
                    trainCodeList.add(trainCodeInfo.trainCode);
                }
            }
        }

        if (entryInfo != null) {


            List<String> startDateList = new ArrayList<>();
            // startDate is added even when it is null or empty, so the list always holds exactly
            // one element. A date set from an unparseable string is sent as [""].
            startDateList.add(entryInfo.startDate);

            return new GrabTicketGetSubmitInfoParam(entryInfo.departStationCode, entryInfo.arriveStationCode, startDateList, entryInfo.optionalDateList, trainCodeList, entryInfo.seatTypeList);
        }
        return null;


    }


    public String getStartDate() {
        return startDate;
    }

    /**
     * Parses the input with DateUtils.parseDate and stores it reformatted by DateUtils.formatDate.
     * If parsing returns null, the field becomes an empty string rather than null.
     */
    public void setStartDate(String startDateStr) {
        if (PatchProxy.isSupport(new Object[]{startDateStr}, this, changeQuickRedirect, false, "44886a5658181a78c8efc67e39831ef6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{startDateStr}, this, changeQuickRedirect, false, "44886a5658181a78c8efc67e39831ef6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Calendar startTime = DateUtils.parseDate(startDateStr);
        this.startDate = startTime != null ? DateUtils.formatDate(startTime) : "";
    }
}
