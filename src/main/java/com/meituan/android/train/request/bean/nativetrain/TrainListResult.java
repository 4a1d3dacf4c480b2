/*
 * Holds the train search result that Gson builds from JSON: departure and arrival stations, the
 * train list with per-train seat and sale data, transfer-trip and tip settings, and promotion ids.
 * Fields with @SerializedName take their JSON key from it, and all other fields bind by their Java
 * names. A result comes from calling convert or convertData on any instance. convert unwraps the
 * "data" member of the envelope into a new object without touching the receiver, while convertData
 * passes the whole element to TrainBaseDirectModel.convert.
 */
package com.meituan.android.train.request.bean.nativetrain;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.directconnect12306.ConvertDataFromJS;
import com.meituan.android.train.directconnect12306.TrainBaseDirectModel;
import com.meituan.android.train.filter.TrainSaleStatus;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;
import java.util.List;

@Keep
public class TrainListResult implements ConvertDataFromJS<TrainListResult>, ConvertData<TrainListResult> {
    public static final int CONST_17 = 17;
    public static final int CONST_31 = 31;
    public static final int MODE_SHOW_TRANSFER_TICKET = 0;
    public static final int MODE_SHOW_AND_BUY_TRANSFER_TICKET = 1;
    /**
     * Static hook read by every PatchProxy.isSupport call below; when a method is routed,
     * PatchProxy.accessDispatch supplies its result and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from "departure_stations"; nothing else assigns it, so it stays null when the key is
     * missing from the payload.
     */
    @SerializedName("departure_stations")
    private List<Station> departureStations;

    @SerializedName("arrival_stations")
    private List<Station> arrivalStations;

    private List<TrainInfo> trains;

    /**
     * The JSON key "red_packet_tip" feeds this field, which is read back through getVoucherTip.
     */
    @SerializedName("red_packet_tip")
    private String voucherTip;

    @Keep
    public static class Station implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("station_name")
        private String stationName;
        @SerializedName("station_code")
        private String stationCode;

        public Station(String stationName, String stationCode) {
            // The redirect branch returns before the assignments, so when this constructor is
            // routed both fields stay null.
            if (PatchProxy.isSupport(new Object[]{stationName, stationCode}, this, changeQuickRedirect, false, "aa9a2f640926c726da5c1e10483ef0e4", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{stationName, stationCode}, this, changeQuickRedirect, false, "aa9a2f640926c726da5c1e10483ef0e4", new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            this.stationName = stationName;
            this.stationCode = stationCode;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStationCode() {
            return stationCode;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        @Override
        public boolean equals(Object o) {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "2907a7b73b4fd11a1ec423eed9b27e6f", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "2907a7b73b4fd11a1ec423eed9b27e6f", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            if (this == o) {
                return true;
            }
            // Any non-Station argument, null included, ends in false. TextUtils.equals counts two
            // nulls as equal, so two stations with both fields null are equal.
            if (o instanceof Station) {
                Station station = (Station) o;
                return TextUtils.equals(station.getStationCode(), getStationCode()) && TextUtils.equals(station.getStationName(), getStationName());
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c2e169b1b3835b1765d71f798874de0", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c2e169b1b3835b1765d71f798874de0", new Class[0], Integer.TYPE)).intValue();
            }
            // Computes (codeHash + 527) * 31 + nameHash, using 0 for a null field; for example two
            // stations with both fields null hash to 527 * 31 = 16337. It uses the same two fields
            // as equals and maps null to 0 each time, so stations that are equal always get the
            // same hash.
            return ((((this.stationCode == null ? 0 : this.stationCode.hashCode()) + 527) * 31) + (this.stationName != null ? this.stationName.hashCode() : 0));
        }

    }

    @Keep
    public static class TransferTrip implements Serializable {
        public static final int ACTION_NOT_SHOW = 0;
        public static final int ACTION_ONLY_SHOW = 1;
        public static final int ACTION_SHOW_AND_BUY = 2;

        public static ChangeQuickRedirect changeQuickRedirect;

        public int action; //0 不显示， 1显示但不支持购买， 2显示并支持购买
        public String remind; //提醒
        public int limit;

        public TransferTrip() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "922a88d152cebc3ee36abf38d98772f0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "922a88d152cebc3ee36abf38d98772f0", new Class[0], Void.TYPE);
            }
        }

        /**
         * True for every action except 0, so an unlisted code such as 3 also counts as shown.
         */
        public boolean isTransferTripShown(){
            return action != ACTION_NOT_SHOW;
        }

        /**
         * Only action 2 allows buying; action 1 or any other value gives false.
         */
        public boolean canBuy(){
            return action == ACTION_SHOW_AND_BUY;
        }

    }

    /**
     * Stays null when the response has no "transfer-trip" key, and isTrainTransferListVisiable
     * checks for that case.
     */
    @SerializedName("transfer-trip") //换乘购票信息
    public TransferTrip transferTrip;

    public TipsInfo getTipsInfo() {
        return tipsInfo;
    }

    //提示信息
    private TipsInfo tipsInfo;

    @Keep
    public static class TipsInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String icon;
        public String desc;
    }

    public boolean isTrainTransferListVisiable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fd03c13ceda14b32f7a0354b12a9943", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fd03c13ceda14b32f7a0354b12a9943", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A missing transfer block hides the list. Otherwise the result follows
        // isTransferTripShown, so actions 1 and 2 both make it visible.
        return transferTrip != null && transferTrip.isTransferTripShown();
    }




    @Keep
    public static class TrainInfo implements Serializable {
        public static final int START = 0;
        public static final int PASS = 1;
        public static final int END = 2;

        public static final String CAN_BUY = "Y";
        public static final String CAN_NOT_BUY = "N";
        public static final String ALREADY_OUTAGE = "ALREADY_OUTAGE";
        public static final String NOT_ON_SALE = "NOT_ON_SALE";
        public static final String TEMPORARY_NOT_BUY = "TRMP_NOTBUY";
        public static final String STOPPED_SELLING = "STOPPED_SELLING";
        public static final String ADJUST_NOT_BUY = "ADJUST_NOTBUY";
        public static final String TRAIN_DEPARTURE = "TRAIN_DEPARTURE";

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("train_code")
        public String trainCode;//DG9244

        @SerializedName("train_no")
        public String trainNumber;//99445100
        @SerializedName("full_train_code")
        public String fullTrainCode;

        @SerializedName("from_station_name")
        public String fromStationName;
        @SerializedName("from_station_telecode")
        public String fromStationCode;
        @SerializedName("to_station_name")
        public String toStationName;
        @SerializedName("to_station_telecode")
        public String toStationCode;

        //0：始发，1：过路，2：终点
        @SerializedName("from_station_type")
        public int fromStationType;
        @SerializedName("to_station_type")
        public int toStationType;

        //发车、到达时间格式（07:14）
        @SerializedName("start_time")
        public String departTime;
        @SerializedName("arrive_time")
        public String arriveTime;

        @SerializedName("run_time")
        //历时，格式（xx小时xx分钟）
        public String runTime;
        @SerializedName("run_time_minute")
        //历时，格式分钟
        public int runTimeByMinute;
        //0 到达时间和出发时间为同一天，1：2天，2 ：3天
        @SerializedName("day_diff")
        public String dayDiff;

        @SerializedName("tag_desc")
        //标签信息
        public String tagDesc;

        /**
         * hasLeftTicket reads only this list; sortedSeats and displaySeats play no part in it.
         */
        public List<Seat> seats;
        public List<Seat> sortedSeats;

        public double displaySeatPrice; // 排序后第一个seat的price

        //贴心提示
        public List<Seat> displaySeats;

        //删除没有余票的
        public boolean isFilteredSeatWithoutTicket;

        /**
         * Raw "can_buy_now" string, kept private and read or replaced only through getCanBuyNow
         * and setCanBuyNow.
         */
        @SerializedName("can_buy_now")
        private String canBuyNow;//是否可购买
        //临时提示
        public String note;

        @SerializedName("sale_time")
        //开售时间
        public String saleTime;

        //历史成功率
        public String successRate;

        //可以查询多少天后的车
        @SerializedName("control_day")
        public int controlDays;
        //用作排序
        public int sortValue = 0;

        // 火车状态（停售、停运等等）
        public TrainSaleStatus trainStatus;

        /**
         * 用于标记开始/经过/终点车站
         */
        @SerializedName("train_departure")
        public String trainDeparture;

        /**
         * 是否支持身份证支付报销凭证、是否支持电子保单
         */
        @SerializedName("supportCard")
        public boolean supportCard;

        @SerializedName("startDateTime")
        public String startDateTime;

        public TrainInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0644ce0615ca58d76eb4102d0f982bc0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0644ce0615ca58d76eb4102d0f982bc0", new Class[0], Void.TYPE);
            }
        }

        /**
         * Returns true at the first seat holding strictly more than threshold tickets. With
         * threshold 0, a seat with leftSeatCount 0 does not count but one with 1 does. A null or
         * empty seats list gives false.
         */
        public boolean hasLeftTicket(int threshold){
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(threshold)}, this, changeQuickRedirect, false, "f506b49559b047d16df4d4fc9654f43b", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(threshold)}, this, changeQuickRedirect, false, "f506b49559b047d16df4d4fc9654f43b", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            if (seats == null){
                return false;
            }
            for (Seat seat : seats){
                if (seat.leftSeatCount > threshold){
                    return true;
                }
            }
            return false;
        }

        public String getCanBuyNow() {
            return canBuyNow;
        }

        public void setCanBuyNow(String canBuyNow) {
            this.canBuyNow = canBuyNow;
        }
    }


    public String getActiveGroupId() {
        return activeGroupId;
    }

    private String activeGroupId;

    public String getStrategyId() {
        return strategyId;
    }

    private String strategyId;

    public String getActiveId() {
        return activeId;
    }

    private String activeId;

    public List<Station> getDepartureStations() {
        return departureStations;
    }

    public List<Station> getArrivalStations() {
        return arrivalStations;
    }

    public List<TrainInfo> getTrains() {
        return trains;
    }

    public void setDepartureStations(List<Station> departureStations) {
        this.departureStations = departureStations;
    }

    public void setArrivalStations(List<Station> arrivalStations) {
        this.arrivalStations = arrivalStations;
    }

    public void setTrains(List<TrainInfo> trains) {
        this.trains = trains;
    }

    /**
     * Bound from the "specialPrice" key. setSpecialPrice below can replace it after parsing.
     */
    private FlightSpecialPrice specialPrice;

    public FlightSpecialPrice getSpecialPrice() {
        return specialPrice;
    }

    public String getVoucherTip() {
        return voucherTip;
    }

    public TrainListResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f09fd2eed5f2be15659059f7402bc60", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f09fd2eed5f2be15659059f7402bc60", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only the root's "data" member is parsed, with a new Gson, into a new TrainListResult, and
     * the receiver's own fields are left untouched.
     */
    @Override
    public TrainListResult convert(JsonElement element) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "28470c643fc435489948714317da1e11", 4611686018427387904L, new Class[]{JsonElement.class}, TrainListResult.class)) {
            return (TrainListResult) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "28470c643fc435489948714317da1e11", new Class[]{JsonElement.class}, TrainListResult.class);
        }
        if (!element.isJsonObject()) {
            // A non-object root, such as an array or primitive, is rejected here before any field
            // lookup.
            throw new ConversionException("Root is not JsonObject", null);
        }

        TrainListResult trainListResult = null;
        JsonObject root = element.getAsJsonObject();
        // A root object without "data" yields null rather than an exception, so callers must
        // handle a null result.
        if (root.has("data")) {
            JsonElement data = root.get("data");
            trainListResult = new Gson().fromJson(data, TrainListResult.class);
        }
        return trainListResult;
    }

    @Override
    public TrainListResult convertData(JsonElement jsonElement) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "48be0d4da748640db83fab66a096e486", 4611686018427387904L, new Class[]{JsonElement.class}, TrainListResult.class)) {
            return (TrainListResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "48be0d4da748640db83fab66a096e486", new Class[]{JsonElement.class}, TrainListResult.class);
        }
        // Skips the envelope handling in convert and leaves parsing of the whole element to
        // TrainBaseDirectModel.convert, with this class as the target type.
        return TrainBaseDirectModel.convert(jsonElement, TrainListResult.class);
    }

    public void setSpecialPrice(FlightSpecialPrice specialPrice) {
        this.specialPrice = specialPrice;
    }

}
