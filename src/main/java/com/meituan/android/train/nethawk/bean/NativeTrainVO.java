/*
 * Serializable train record, marked @Keep, that convert() maps onto a new
 * TrainListResult.TrainInfo. Most fields are copied directly, some under new names: the telecodes
 * become station codes, startTime becomes departTime, trainNo becomes trainNumber and controlDay
 * becomes controlDays. startDateTime gets a fallback when it is empty. Seats pass through
 * NativeSeatVO.convert, and three numeric strings are parsed. TransferTripShowVO calls this once
 * for each of its trains.
 */
package com.meituan.android.train.nethawk.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class NativeTrainVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String arriveTime;
    public String canBuyNow;
    public int controlDay;
    public String dayDiff;
    public String distance;
    public boolean fromBaseData;
    public String fromStationName;
    public String fromStationTelecode;
    public String fromStationType;
    public String fullTrainCode;
    /**
     * Seat list that convert turns into TrainInfo.seats; it may be null or hold null elements, and
     * both cases are handled.
     */
    public List<NativeSeatVO> nativeSeatVO;
    public String runTime;
    public String runTimeMinute;
    public String saleTime;
    public String startDateTime;
    public String startTime;
    public String toStationName;
    public String toStationTelecode;
    public String toStationType;
    public String trainCode;
    public String trainDate;
    public String trainNo;

    public NativeTrainVO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75208d438c97ccf0dcd1434b7a28c957", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75208d438c97ccf0dcd1434b7a28c957", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the result in a fixed order: it copies plain fields, then resolves startDateTime,
     * then sets seats, and it parses numbers last. Because the parse comes last, a parse failure
     * still leaves every earlier field filled.
     */
    public TrainListResult.TrainInfo convert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9b6dbe3b66255b7bc339e28c9fd63da", 4611686018427387904L, new Class[0], TrainListResult.TrainInfo.class)) {
            return (TrainListResult.TrainInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9b6dbe3b66255b7bc339e28c9fd63da", new Class[0], TrainListResult.TrainInfo.class);
        }
        TrainListResult.TrainInfo trainInfo = new TrainListResult.TrainInfo();
        trainInfo.fromStationCode = this.fromStationTelecode;
        trainInfo.fromStationName = this.fromStationName;
        trainInfo.toStationCode = this.toStationTelecode;
        trainInfo.toStationName = this.toStationName;
        trainInfo.controlDays = this.controlDay;
        trainInfo.runTime = this.runTime;
        trainInfo.arriveTime = this.arriveTime;
        trainInfo.departTime = this.startTime;
        trainInfo.dayDiff = this.dayDiff;
        trainInfo.fullTrainCode = this.fullTrainCode;
        trainInfo.saleTime = this.saleTime;
        // A null or empty startDateTime is rebuilt by joining trainDate and startTime with one
        // space. For example, a trainDate of D and a startTime of 08:00 give "D 08:00". A
        // non-empty value is used as it is.
        if (TextUtils.isEmpty(this.startDateTime)) {
            trainInfo.startDateTime = this.trainDate + " " + this.startTime;
        } else {
            trainInfo.startDateTime = this.startDateTime;
        }
        trainInfo.trainCode = this.trainCode;
        trainInfo.trainNumber = this.trainNo;
        // canBuyNow goes through the setter instead of a field assignment, so TrainInfo decides
        // how to read the string.
        trainInfo.setCanBuyNow(this.canBuyNow);
        // When the list is null or empty, seats is left as TrainInfo set it. Otherwise a new list
        // is filled and null elements are skipped, so three entries with one null give two seats.
        if (!CollectionUtils2.isEmpty(this.nativeSeatVO)) {
            trainInfo.seats = new ArrayList();
            for (NativeSeatVO nativeSeatVO : this.nativeSeatVO) {
                if (nativeSeatVO != null) {
                    trainInfo.seats.add(nativeSeatVO.convert());
                }
            }
        }
        // All three parses share one try block, so the first failure skips the rest. For example,
        // a runTimeMinute of "95" with a null fromStationType sets runTimeByMinute to 95, leaves
        // both station types unset, prints the NumberFormatException and still returns the object.
        try {
            trainInfo.runTimeByMinute = Integer.parseInt(this.runTimeMinute);
            trainInfo.fromStationType = Integer.parseInt(this.fromStationType);
            trainInfo.toStationType = Integer.parseInt(this.toStationType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trainInfo;
    }
}
