/*
 * Holds the state one train detail block renders: the order entry info it was opened with, entry
 * and source flags, the 12306 switch, stations, seat data and the per-seat rows in numberDetails.
 * The constructor copies its arguments and derives departDate and orderChannel from
 * orderEntryInfo.trainInfo, falling back to channel 3 when that is missing. numberDetails starts
 * empty and is filled by TrainDetailDataBuilder, which also uses the nested row and channel
 * classes. The static helpers edit a TrainSubmitOrderEntryInfo directly: one replaces its seat
 * list with a single seat, and two set the train info order channel to 0 or to the default 3.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.adjustticket.TrainAdjustTicketItemBean;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailViewModel extends ViewModel {
    /**
     * Redirect checked through PatchProxy before the constructor and each static helper run their
     * own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int entryType;
    // 12306切换
    public TrainSwitch12306 switch12306;
    public int index;
    public TrainListDetailInfo.TrainDetail trainDetail;
    public TrainListDetailInfo.TrainDetailRecommendation recommendation;
    public boolean isAvailable;
    public TrainAdjustTicketItemBean adjustTicketItem;
    public TrainSubmitOrderEntryInfo orderEntryInfo;
    public boolean fromSearch;
    public boolean fromHistory;
    public String departDate;
    public List<TrainListDetailInfo.TrainDetailStation> stations;
    public String errorMessage;
    public TrainSeatDomain seatDomain;
    public String account12306;
    public int paperAdvanceHour;
    public boolean selfAgentWithoutLogin;
    public String tips;
    public TrainListDetailInfo.TipsInfo tipsInfo;
    public boolean isExpanded;
    public int orderChannel;
    /**
     * One row per non-null seat, appended by TrainDetailDataBuilder.addSeatDetails after
     * construction.
     */
    public List<TrainNumberDetailInfo> numberDetails;
    public FlightSpecialPrice flightSpecialPrice;
    public Context context;
    public SeatActionBase domainService;

    public TrainDetailViewModel(TrainSubmitOrderEntryInfo orderEntryInfo, int entryType,
                                TrainSwitch12306 switch12306, boolean fromSearch, boolean fromHistory, Context context) {
        if (PatchProxy.isSupport(new Object[]{orderEntryInfo, new Integer(entryType), switch12306, new Byte(fromSearch ? (byte) 1 : (byte) 0), new Byte(fromHistory ? (byte) 1 : (byte) 0), context}, this, changeQuickRedirect, false, "1047234e8b0d3315ccf9fd766ed3420f", 6917529027641081856L, new Class[]{TrainSubmitOrderEntryInfo.class, Integer.TYPE, TrainSwitch12306.class, Boolean.TYPE, Boolean.TYPE, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderEntryInfo, new Integer(entryType), switch12306, new Byte(fromSearch ? (byte) 1 : (byte) 0), new Byte(fromHistory ? (byte) 1 : (byte) 0), context}, this, changeQuickRedirect, false, "1047234e8b0d3315ccf9fd766ed3420f", new Class[]{TrainSubmitOrderEntryInfo.class, Integer.TYPE, TrainSwitch12306.class, Boolean.TYPE, Boolean.TYPE, Context.class}, Void.TYPE);
            return;
        }
        // A new model starts available with an empty error message, not null.
        this.isAvailable = true;
        this.errorMessage = "";
        this.orderEntryInfo = orderEntryInfo;
        this.entryType = entryType;
        this.switch12306 = switch12306;
        this.fromSearch = fromSearch;
        this.fromHistory = fromHistory;
        // departDate stays null when the entry info or its trainInfo is missing.
        if (orderEntryInfo != null && orderEntryInfo.trainInfo != null) {
            this.departDate = orderEntryInfo.trainInfo.departDate;
        }
        // Falls back to 3, the same value setDefaultOrderChannel writes. A null orderEntryInfo
        // gives 3, while trainInfo with orderChannel 0 keeps 0.
        this.orderChannel = orderEntryInfo != null && orderEntryInfo.trainInfo != null ? orderEntryInfo.trainInfo.orderChannel : 3;
        this.context = context;
        // Created here, so builders can append without checking for null.
        numberDetails = new ArrayList<>();
    }

    /**
     * A display row for one seat type, copied field by field from a Seat in addSeatDetails, plus
     * the channel details later attached to it.
     */
    public static class TrainNumberDetailInfo {
        // 舱位名
        public String seatTypeName;
        // 舱位价格
        public double seatPrice;
        // 余票数量
        public int leftSeatCount;
        /**
         * Kept as an int copied straight from the seat. setSeatInfo turns the same seat field into
         * a string.
         */
        public int seatBookable;
        // 座位最低价
        public double seatMinPrice;
        // 优惠信息
        @SerializedName("discount_list")
        public List<Seat.DiscountInfo> discountInfoList;
        //售卖渠道
        public List<PurchaseChannelDetail> purchaseChannels = new ArrayList<>();

        @Keep
        public static class DiscountInfo {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int type;
            public String desc;
            /**
             * The JSON key differs from the Java field name, so the annotation supplies the
             * mapping.
             */
            @SerializedName("discount_money")
            public double discountMoney;

        }
    }

    /**
     * One channel entry as shown under a seat row. addPurchaseChannels creates a separate instance
     * for every row, so editing one row's channel leaves the others unchanged.
     */
    public static class PurchaseChannelDetail {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int typeId;
        public String channelName;
        public String channelDesc;
        public String channelTag;
        public String tagColor;

        public PurchaseChannelDetail() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51a2cb303889ab7cb5378853efd26579", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51a2cb303889ab7cb5378853efd26579", new Class[0], Void.TYPE);
            }
        }

        /**
         * True only when channelTag has at least one character. TextUtils.isEmpty treats null as
         * empty, so both null and "" give false.
         */
        public final boolean hasTag() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1937c848e721aff74b948b8ad254e9ce", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1937c848e721aff74b948b8ad254e9ce", new Class[0], Boolean.TYPE)).booleanValue() : !TextUtils.isEmpty(this.channelTag);
        }

    }

    /**
     * Replaces the entry's seat list with a new list holding just this seat. Neither argument is
     * null-checked, and both are dereferenced.
     */
    public static void setSeatInfo(TrainSubmitOrderEntryInfo orderEntryInfo, Seat seat) {
        if (PatchProxy.isSupport(new Object[]{orderEntryInfo, seat}, null, changeQuickRedirect, true, "c794411020d82f788732b49cec566923", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class, Seat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderEntryInfo, seat}, null, changeQuickRedirect, true, "c794411020d82f788732b49cec566923", new Class[]{TrainSubmitOrderEntryInfo.class, Seat.class}, Void.TYPE);
            return;
        }
        List<TrainSubmitOrderEntryInfo.TrainSeatInfo> seatInfoList = new ArrayList<>();
        TrainSubmitOrderEntryInfo.TrainSeatInfo info = new TrainSubmitOrderEntryInfo.TrainSeatInfo();
        info.seatName = seat.seatTypeName;
        // Numbers become strings by concatenation: leftSeatCount 5 gives "5", and a seatPrice of
        // 100.0 gives "100.0", keeping the decimal part.
        info.seatRemainTicket = seat.leftSeatCount + "";
        info.seatBookable = seat.seatBookable + "";
        info.seatPrice = seat.seatPrice + "";
        seatInfoList.add(info);
        orderEntryInfo.setSeatInfoList(seatInfoList);

    }

    /**
     * Sets the train info's order channel to 0. Nothing happens when getTrainInfoBean() returns
     * null, but orderEntryInfo itself must be non-null.
     */
    public static void resetOrderChannel(TrainSubmitOrderEntryInfo orderEntryInfo) {
        if (PatchProxy.isSupport(new Object[]{orderEntryInfo}, null, changeQuickRedirect, true, "8455734fe9d855c6c2d751672e8b84db", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderEntryInfo}, null, changeQuickRedirect, true, "8455734fe9d855c6c2d751672e8b84db", new Class[]{TrainSubmitOrderEntryInfo.class}, Void.TYPE);
        } else if (orderEntryInfo.getTrainInfoBean() != null) {
            orderEntryInfo.getTrainInfoBean().orderChannel = 0;
        }
    }

    /**
     * Restores order channel 3, matching the constructor's fallback. Like resetOrderChannel, it
     * skips a null train info bean.
     */
    public static void setDefaultOrderChannel(TrainSubmitOrderEntryInfo orderEntryInfo) {
        if (PatchProxy.isSupport(new Object[]{orderEntryInfo}, null, changeQuickRedirect, true, "99bcc9fad4014ae6d0c415259f78fd8d", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderEntryInfo}, null, changeQuickRedirect, true, "99bcc9fad4014ae6d0c415259f78fd8d", new Class[]{TrainSubmitOrderEntryInfo.class}, Void.TYPE);
        } else if (orderEntryInfo.getTrainInfoBean() != null) {
            orderEntryInfo.getTrainInfoBean().orderChannel = 3;
        }
    }


}
