/*
 * Bundles the values a train detail screen works with and rewrites the order-entry train info when
 * an adjust-ticket item replaces the current train. updateSubmitOrderTrainInfo takes the first
 * train of the item and stores it as trainInfo. It copies the current depart and arrive values of
 * submitOrderEntryInfo.trainInfo into its origin fields, then overwrites them from the new train.
 * For transit items it also moves the arrival to the station at the given position. The update is
 * made in place, so any other holder of submitOrderEntryInfo sees it.
 */
package com.meituan.android.train.request.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.adjustticket.TrainAdjustTicketItemBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TrainDetailActivityParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("calendarInfoBean")
    public TrainFrontDataBean.CalendarInfosBean calendarInfoBean;
    /**
     * The serialized key is spelled grapTicketSwitch, so JSON must use that spelling to set this
     * field.
     */
    @SerializedName("grapTicketSwitch")
    public boolean grabTicketSwitch;
    @SerializedName("isFromRecommend")
    public boolean isFromRecommend;
    @SerializedName("isPaper")
    public boolean isPaper;
    @SerializedName("submitOrderConfigStrategy")
    public int submitOrderConfigStrategy;
    @SerializedName("submitOrderEntryInfo")
    public TrainSubmitOrderEntryInfo submitOrderEntryInfo;
    @SerializedName("trainInfo")
    public TrainListResult.TrainInfo trainInfo;
    @SerializedName("trainSwitch12306")
    public TrainSwitch12306 trainSwitch12306;

    public TrainDetailActivityParam() {
        // When dispatched, isFromRecommend keeps Java's default of false, so it starts false on
        // both paths.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81079692de696f815531779a9fa110b9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81079692de696f815531779a9fa110b9", new Class[0], Void.TYPE);
        } else {
            this.isFromRecommend = false;
        }
    }

    /**
     * Only a stations type of 1 or 5 counts as a transit result. The item must not be null; the
     * only caller shown checks this first.
     */
    private boolean isTransitResult(TrainAdjustTicketItemBean adjustTicketItemBean) {
        if (PatchProxy.isSupport(new Object[]{adjustTicketItemBean}, this, changeQuickRedirect, false, "213e9fb5d1ca1173f43c69d1b8f73edc", 4611686018427387904L, new Class[]{TrainAdjustTicketItemBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{adjustTicketItemBean}, this, changeQuickRedirect, false, "213e9fb5d1ca1173f43c69d1b8f73edc", new Class[]{TrainAdjustTicketItemBean.class}, Boolean.TYPE)).booleanValue();
        }
        return adjustTicketItemBean.getStationsType() == 1 || adjustTicketItemBean.getStationsType() == 5;
    }

    public final void updateSubmitOrderTrainInfo(TrainAdjustTicketItemBean item, List<TrainListDetailInfo.TrainDetailStation> stations, int position) {
        if (PatchProxy.isSupport(new Object[]{item, stations, new Integer(position)}, this, changeQuickRedirect, false, "516b888c388012403f4ab8db26152b54", 4611686018427387904L, new Class[]{TrainAdjustTicketItemBean.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, stations, new Integer(position)}, this, changeQuickRedirect, false, "516b888c388012403f4ab8db26152b54", new Class[]{TrainAdjustTicketItemBean.class, List.class, Integer.TYPE}, Void.TYPE);
        } else if (item == null || CollectionUtils2.isEmpty(item.getTrains()) || item.getTrains().get(0) == null || position < 0 || this.submitOrderEntryInfo == null || this.submitOrderEntryInfo.trainInfo == null || CollectionUtils2.isEmpty(stations)) {
        } else {
            TrainListResult.TrainInfo trainInfo = item.getTrains().get(0);
            this.trainInfo = trainInfo;
            // Each call records the values present at that moment. A second call therefore
            // replaces these origin values with the results of the first call.
            this.submitOrderEntryInfo.trainInfo.originDepartDate = this.submitOrderEntryInfo.trainInfo.departDate;
            this.submitOrderEntryInfo.trainInfo.originDepartStation = this.submitOrderEntryInfo.trainInfo.departStation;
            this.submitOrderEntryInfo.trainInfo.originDepartTime = this.submitOrderEntryInfo.trainInfo.departTime;
            this.submitOrderEntryInfo.trainInfo.originArriveStation = this.submitOrderEntryInfo.trainInfo.arriveStation;
            this.submitOrderEntryInfo.trainInfo.originArriveTime = this.submitOrderEntryInfo.trainInfo.arriveTime;
            if (!TextUtils.isEmpty(trainInfo.startDateTime)) {
                // Keeps what comes before the first space, so "d t" gives "d" and a value without
                // a space is used whole. A leading space gives an empty first part, so departDate
                // keeps its old value.
                String str = trainInfo.startDateTime.split(" ")[0];
                if (!TextUtils.isEmpty(str)) {
                    this.submitOrderEntryInfo.trainInfo.departDate = str;
                }
            }
            // These are copied as they are, so a null in the new train overwrites an existing
            // value.
            this.submitOrderEntryInfo.trainInfo.departStation = trainInfo.fromStationName;
            this.submitOrderEntryInfo.trainInfo.departStationCode = trainInfo.fromStationCode;
            this.submitOrderEntryInfo.trainInfo.arriveStation = trainInfo.toStationName;
            this.submitOrderEntryInfo.trainInfo.arriveStationCode = trainInfo.toStationCode;
            this.submitOrderEntryInfo.trainInfo.departTime = trainInfo.departTime;
            this.submitOrderEntryInfo.trainInfo.arriveTime = trainInfo.arriveTime;
            // An out-of-range position, or a station with no arrive time, keeps the new train's
            // own arrival. Example: with 3 stations, position 2 and arriveTime "d 10:30", the
            // arrival station becomes that station and arriveTime becomes "10:30".
            if (isTransitResult(item) && position < stations.size() && !TextUtils.isEmpty(stations.get(position).getArriveTime())) {
                this.submitOrderEntryInfo.trainInfo.arriveStation = stations.get(position).getStationName();
                this.submitOrderEntryInfo.trainInfo.arriveStationCode = stations.get(position).getStationCode();
                String[] split = stations.get(position).getArriveTime().split(" ");
                // Without a space, the arrival station and code still change but arriveTime stays
                // the train's own.
                if (split.length > 1) {
                    this.submitOrderEntryInfo.trainInfo.arriveTime = split[1];
                }
            }
            this.submitOrderEntryInfo.trainInfo.trainCode = trainInfo.trainCode;
            this.submitOrderEntryInfo.trainInfo.runTime = trainInfo.runTime;
            this.submitOrderEntryInfo.trainInfo.dayDiff = trainInfo.dayDiff;
            // The target field is trainNo, but it is filled from trainNumber, not from a field of
            // the same name.
            this.submitOrderEntryInfo.trainInfo.trainNo = trainInfo.trainNumber;
        }
    }
}
