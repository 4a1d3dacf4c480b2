/*
 * Models the data handed to order submission: the chosen train (TrainInfoBean), its seat options
 * (TrainSeatInfo), an optional transfer trip (TransferInfo), the agent source and a utm value, all
 * under Gson key names. One build path is getInSubmitOrderParam, which works from a train-list
 * result and a 12306 switch and converts seats through covertSeatList2TrainSeatInfo and
 * TrainSeatInfo.convert. The other is the two-argument constructor, which reads a transfer trip
 * plus the query parameters of the launching Intent's URI. Both paths set trainSource from
 * TrainAgentUtils.getAgentName. The static getPriceBySeat overloads look up a seat's price by name
 * in such a list.
 */
package com.meituan.android.train.request.param;

import android.content.Intent;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class TrainSubmitOrderEntryInfo implements Serializable {

    /**
     * Values for TrainInfoBean.orderChannel; 0 is also the int default, so a bean whose channel
     * was never set reads as ORDER_CHANNEL_THIRD_PARTY.
     */
    public static final int ORDER_CHANNEL_THIRD_PARTY = 0;
    public static final int ORDER_CHANNEL_MEITUAN = 1;
    public static final int ORDER_CHANNEL_12306 = 2;
    public static final int ORDER_CHANNEL_MIX = 3;

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("train_source")
    public String trainSource;
    @SerializedName("trainInfo")
    public TrainInfoBean trainInfo;
    @SerializedName("transferInfo")
    public TransferInfo transferInfo;
    @SerializedName("seats")
    public List<TrainSeatInfo> seatInfoList;
    @SerializedName("utm_ctpoi")
    public String utmCtpoi;
    public TrainSeatInfo selectedSeatInfo;
    /**
     * Both build paths set this: false for transfer trips, and the caller's flag in
     * getInSubmitOrderParam.
     */
    private boolean onlineSeatSelection;   // 是否在线选座


    /**
     * getInSubmitOrderParam uses this empty constructor and then fills the fields through setters;
     * with no body to skip, the patch check needs no early return.
     */
    public TrainSubmitOrderEntryInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7832d78704bc9f90073d1c6e7f6dde8d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7832d78704bc9f90073d1c6e7f6dde8d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the entry for a transfer trip. The date, station names, station codes and student
     * mode come from the Intent URI's query parameters; the times and the first display seat come
     * from transferTripShowBean. trainCode and trainNo are set to empty strings rather than left
     * null.
     */
    public TrainSubmitOrderEntryInfo(TransferTripShowBean transferTripShowBean, Intent srcIntent) {
        if (PatchProxy.isSupport(new Object[]{transferTripShowBean, srcIntent}, this, changeQuickRedirect, false, "b4c2747f08d1d368ec2f3acbd9925354", 6917529027641081856L, new Class[]{TransferTripShowBean.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferTripShowBean, srcIntent}, this, changeQuickRedirect, false, "b4c2747f08d1d368ec2f3acbd9925354", new Class[]{TransferTripShowBean.class, Intent.class}, Void.TYPE);
            return;
        }
        setOnlineSeatSelection(false);
        // 设置TrainInfo
        TrainInfoBean trainInfo = new TrainInfoBean();
        trainInfo.departDate = srcIntent.getData().getQueryParameter("startdate");
        trainInfo.departStation = srcIntent.getData().getQueryParameter("fromname");
        trainInfo.arriveStation = srcIntent.getData().getQueryParameter("toname");
        trainInfo.departStationCode = srcIntent.getData().getQueryParameter("fromcode");
        trainInfo.arriveStationCode = srcIntent.getData().getQueryParameter("tocode");
        trainInfo.trainCode = "";
        // Student mode is on only when s_mode is exactly "student"; a missing parameter gives
        // false.
        trainInfo.isStudent = "student".equals(srcIntent.getData().getQueryParameter("s_mode"));
        // Reading the channel and child support is best-effort: any failure is printed and
        // swallowed, and the fields set earlier are kept. Order matters here. If the switch JSON
        // is absent, Gson yields null, orderChannel is still parsed (for example
        // submit_order_config_strategy=2 gives ORDER_CHANNEL_12306), and only then does the null
        // switch throw, leaving channelChild false. A non-numeric strategy leaves orderChannel at
        // 0.
        try {
            TrainSwitch12306 switch12306 = new Gson().fromJson(srcIntent.getData().getQueryParameter("KEY_SUBMIT_INIT_DATA_SWITCH"), TrainSwitch12306.class);
            trainInfo.orderChannel = Integer.parseInt(srcIntent.getData().getQueryParameter("submit_order_config_strategy"));
            trainInfo.channelChild = switch12306.getPassengerSwitch().isSupportChild();
        } catch (Exception e) {
            e.printStackTrace();
        }
        trainInfo.departTime = transferTripShowBean.startTime;
        trainInfo.arriveTime = transferTripShowBean.arriveTime;
        trainInfo.runTime = transferTripShowBean.runTime;
        trainInfo.dayDiff = transferTripShowBean.dayDiff;
        trainInfo.trainNo = "";
        this.trainInfo = trainInfo;


        // 设置seatInfo
        seatInfoList = new ArrayList<>();
        // Only the first display seat is converted, so displaySeats must hold at least one entry.
        seatInfoList.add(TrainSeatInfo.convert(transferTripShowBean.displaySeats.get(0)));

        // 设置trainSource
        trainSource = TrainAgentUtils.getAgentName();
    }


    public void setTrainInfo(TrainInfoBean trainInfo) {
        this.trainInfo = trainInfo;
    }

    public void setTrainSource(String source) {
        this.trainSource = source;
    }

    public void setUtmCtpoi(String utmCtpoi) {
        this.utmCtpoi = utmCtpoi;
    }

    public void setSelectedSeatInfo(TrainSeatInfo selectedSeatInfo) {
        this.selectedSeatInfo = selectedSeatInfo;
    }

    public TrainInfoBean getTrainInfoBean() {
        return trainInfo;
    }

    public List<TrainSeatInfo> getSeatInfoList() {
        return seatInfoList;
    }

    public void setSeatInfoList(List<TrainSeatInfo> seatList) {
        seatInfoList = seatList;
    }

    /**
     * Returns the price of the first entry whose seatName equals seatName, compared null-safely
     * with TextUtils.equals. It returns null when the list is null or empty or nothing matches.
     * For names [软卧, 硬卧, 软卧] priced 300, 150 and 320, asking for 软卧 gives "300".
     */
    public static String getPriceBySeat(List<TrainSeatInfo> list, String seatName) {
        if (PatchProxy.isSupport(new Object[]{list, seatName}, null, changeQuickRedirect, true, "02725c24e37cab71d6c21a99f7f6f0a8", 4611686018427387904L, new Class[]{List.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list, seatName}, null, changeQuickRedirect, true, "02725c24e37cab71d6c21a99f7f6f0a8", new Class[]{List.class, String.class}, String.class);
        }
        if (CollectionUtils2.isEmpty(list)) {
            return null;
        }
        for (TrainSeatInfo info : list) {
            if (TextUtils.equals(info.seatName, seatName)) {
                return info.seatPrice;
            }
        }
        return null;
    }

    /**
     * Same lookup, but the search starts at fromIndex so a caller can skip earlier entries with
     * the same name. With the list above, 软卧 from index 1 gives "320". A fromIndex equal to or
     * past the size returns null before subList is built.
     */
    public static String getPriceBySeat(List<TrainSeatInfo> list, String seatName, int fromIndex) {
        if (PatchProxy.isSupport(new Object[]{list, seatName, new Integer(fromIndex)}, null, changeQuickRedirect, true, "e6178cfe6f2de622b27247e5381bbff6", 4611686018427387904L, new Class[]{List.class, String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list, seatName, new Integer(fromIndex)}, null, changeQuickRedirect, true, "e6178cfe6f2de622b27247e5381bbff6", new Class[]{List.class, String.class, Integer.TYPE}, String.class);
        }
        if (CollectionUtils2.isEmpty(list) || fromIndex >= list.size()) {
            return null;
        }
        for (TrainSeatInfo info : list.subList(fromIndex, list.size())) {
            if (TextUtils.equals(info.seatName, seatName)) {
                return info.seatPrice;
            }
        }
        return null;
    }

    public void setOnlineSeatSelection(boolean value) {
        onlineSeatSelection = value;
    }

    /**
     * Builds the entry for a direct train picked from a list result. orderChannel takes the first
     * value in channelSwitch's channel list and stays 0 when the switch is null or has no
     * channels. channelChild stays false when there is no passenger switch. trainNumber is stored
     * as trainNo, and sortedSeats become the seat list in the same order.
     */
    public static TrainSubmitOrderEntryInfo getInSubmitOrderParam(TrainListResult.TrainInfo trainInfo, TrainSwitch12306 channelSwitch, boolean isStudent, int ticketThreshold, String startDate, boolean onlineSeatSelection) {
        if (PatchProxy.isSupport(new Object[]{trainInfo, channelSwitch, new Byte(isStudent ? (byte)1 : (byte)0), new Integer(ticketThreshold), startDate, new Byte(onlineSeatSelection ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, "5ef43f7226215389df9fe7052eab4b2d", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, TrainSwitch12306.class, Boolean.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, TrainSubmitOrderEntryInfo.class)) {
            return (TrainSubmitOrderEntryInfo) PatchProxy.accessDispatch(new Object[]{trainInfo, channelSwitch, new Byte(isStudent ? (byte)1 : (byte)0), new Integer(ticketThreshold), startDate, new Byte(onlineSeatSelection ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, "5ef43f7226215389df9fe7052eab4b2d", new Class[]{TrainListResult.TrainInfo.class, TrainSwitch12306.class, Boolean.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, TrainSubmitOrderEntryInfo.class);
        }
        TrainSubmitOrderEntryInfo entryInfo = new TrainSubmitOrderEntryInfo();

        // 属性0：初始化在线选座信息
        entryInfo.setOnlineSeatSelection(onlineSeatSelection);

        // 属性1：trainInfo
        TrainInfoBean trainInfoBean = new TrainInfoBean();
        trainInfoBean.departDate = startDate;
        trainInfoBean.departStation = trainInfo.fromStationName;
        trainInfoBean.arriveStation = trainInfo.toStationName;
        trainInfoBean.departStationCode = trainInfo.fromStationCode;
        trainInfoBean.arriveStationCode = trainInfo.toStationCode;
        trainInfoBean.trainCode = trainInfo.trainCode;
        trainInfoBean.isStudent = isStudent;
        if (channelSwitch != null && !CollectionUtils2.isEmpty(channelSwitch.getChannels())) {
            trainInfoBean.orderChannel = channelSwitch.getChannels().get(0);
        }
        trainInfoBean.departTime = trainInfo.departTime;
        trainInfoBean.arriveTime = trainInfo.arriveTime;
        trainInfoBean.runTime = trainInfo.runTime;
        trainInfoBean.dayDiff = trainInfo.dayDiff;
        trainInfoBean.ticketThreshold = ticketThreshold;
        trainInfoBean.trainNo = trainInfo.trainNumber;
        if (channelSwitch != null && channelSwitch.getPassengerSwitch() != null) {
            trainInfoBean.channelChild = channelSwitch.getPassengerSwitch().isSupportChild();
        }
        entryInfo.setTrainInfo(trainInfoBean);

        // 属性2：seatInfoList
        entryInfo.setSeatInfoList(covertSeatList2TrainSeatInfo(trainInfo.sortedSeats));

        // 属性3：trainSource
        entryInfo.setTrainSource(TrainAgentUtils.getAgentName());

        return entryInfo;
    }

    /**
     * Maps each Seat through TrainSeatInfo.convert and keeps the order. It never returns null:
     * null or empty input gives a new empty list.
     */
    public static List<TrainSeatInfo> covertSeatList2TrainSeatInfo(List<Seat> seatList) {
        if (PatchProxy.isSupport(new Object[]{seatList}, null, changeQuickRedirect, true, "3380931f2a845b057e3ef992be3bb972", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{seatList}, null, changeQuickRedirect, true, "3380931f2a845b057e3ef992be3bb972", new Class[]{List.class}, List.class);
        }
        List<TrainSeatInfo> seatInfoList = new ArrayList<>();
        if (CollectionUtils2.isEmpty(seatList)) {
            return seatInfoList;
        }
        for (Seat seat : seatList) {
            seatInfoList.add(TrainSeatInfo.convert(seat));
        }
        return seatInfoList;
    }

    @Keep
    public static class TrainInfoBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("start_date")
        public String departDate;
        @SerializedName("from_station_name")
        public String departStation;
        @SerializedName("to_station_name")
        public String arriveStation;
        @SerializedName("from_station_telecode")
        public String departStationCode;
        @SerializedName("to_station_telecode")
        public String arriveStationCode;
        @SerializedName("train_code")
        public String trainCode;
        @SerializedName("is_student")
        public boolean isStudent;
        @SerializedName("order_channel")
        public int orderChannel;
        @SerializedName("start_time")
        public String departTime;
        @SerializedName("arrive_time")
        public String arriveTime;
        @SerializedName("run_time")
        public String runTime;
        @SerializedName("day_diff")
        public String dayDiff;
        /**
         * Sent under the key yupiaoThreshold. getInSubmitOrderParam copies it as given; the
         * transfer constructor leaves it at 0.
         */
        @SerializedName("yupiaoThreshold")
        public int ticketThreshold;
        @SerializedName("train_no")
        public String trainNo;

        public boolean channelChild;


        public String originDepartDate;
        public String originDepartStation;
        public String originDepartTime;
        public String originArriveStation;
        public String originArriveTime;

        public TrainInfoBean() {
        }
    }

    @Keep
    public static class TrainSeatInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String TYPE_ADVANCED_SOFT_SLEEPER = "高级软卧";
        public static final String TYPE_SOFT_SLEEPER = "软卧";
        public static final String TYPE_SLEEPER = "硬卧";

        @SerializedName("seat_bookable")
        public String seatBookable;
        @SerializedName("seat_type_name")
        public String seatName;
        @SerializedName("seat_price")
        public String seatPrice;
        @SerializedName("seat_yupiao")
        public String seatRemainTicket;


        public TrainSeatInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7ef9719cf8d3f52e1ec2bfab2ee4f8c", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7ef9719cf8d3f52e1ec2bfab2ee4f8c", new Class[0], Void.TYPE);
            }
        }

        /**
         * Copies a Seat into the all-string form: the bookable flag, price and remaining count go
         * through String.valueOf, so a remaining count of 5 becomes "5". The seat type name is
         * copied unchanged.
         */
        public static TrainSeatInfo convert(Seat seat) {
            if (PatchProxy.isSupport(new Object[]{seat}, null, changeQuickRedirect, true, "5b599e4285fe9c2e7bd25bc9ec6d5b04", 4611686018427387904L, new Class[]{Seat.class}, TrainSeatInfo.class)) {
                return (TrainSeatInfo) PatchProxy.accessDispatch(new Object[]{seat}, null, changeQuickRedirect, true, "5b599e4285fe9c2e7bd25bc9ec6d5b04", new Class[]{Seat.class}, TrainSeatInfo.class);
            }
            TrainSeatInfo trainSeatInfo = new TrainSeatInfo();
            trainSeatInfo.seatBookable = String.valueOf(seat.seatBookable);
            trainSeatInfo.seatPrice = String.valueOf(seat.seatPrice);
            trainSeatInfo.seatName = seat.seatTypeName;
            trainSeatInfo.seatRemainTicket = String.valueOf(seat.leftSeatCount);
            return trainSeatInfo;
        }
    }

    /**
     * Pairs the raw transfer trip with its display bean; getAllTrainCodeWithSpace reads only bean.
     */
    @Keep
    public static class TransferInfo implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("transferTrip")
        public TrainListResult.TransferTrip trip;

        @SerializedName("transferTripShowBean")
        public TransferTripShowBean bean;

        public TransferInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a888407b060f4909bf75278e3c737a37", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a888407b060f4909bf75278e3c737a37", new Class[0], Void.TYPE);
            }
        }

        /**
         * Joins the train code of every leg in bean.nativeTrainVO with single spaces: it appends a
         * space after each code, then cuts the last one. Legs G1 and D2 give "G1 D2". A null bean
         * or an empty leg list gives an empty string, which also keeps the length cut from running
         * on an empty builder.
         */
        public String getAllTrainCodeWithSpace() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddbd4be4c151286077ade935b83b1638", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddbd4be4c151286077ade935b83b1638", new Class[0], String.class);
            }
            StringBuilder sb = new StringBuilder();
            if (bean != null && !CollectionUtils2.isEmpty(bean.nativeTrainVO)) {
                int size = bean.nativeTrainVO.size();
                for (int i = 0; i < size; i++) {
                    sb.append(bean.nativeTrainVO.get(i).trainCode);
                    sb.append(" ");
                }
                // 去掉末尾多余的空格
                sb.setLength(sb.length() - 1);
            }
            return sb.toString();
        }
    }
}
