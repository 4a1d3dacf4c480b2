/*
 * Holds one two-leg transfer itinerary for list display and recomputes its derived fields when a
 * leg changes. nativeTrainVO is the ordered leg list: index 0 is the first train and index
 * TRANSFER_TRAIN_COUNT - 1 is the second. resetTrain swaps one leg and then refreshes the layover,
 * the total trip time and dates, the cheapest seats with their summed price, and the end stations,
 * each read directly from those two legs. The private refresh steps index both legs, so the list
 * must hold at least two entries before they run.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.utils.TrainDateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * 模拟列表显示用的bean数据
 */
@Keep
public class TransferTripShowBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    //中转车次数量
    public static final int TRANSFER_TRAIN_COUNT = 2;

    //车次数据
    public List<TrainListResult.TrainInfo> nativeTrainVO;

    //展示的铺位数据
    public List<Seat> displaySeats;

    //发出站名
    public String fromStationName;
    //发出站编码
    public String fromStationTelecode;
    //到达站名
    public String toStationName;
    //到达站编码
    public String toStationTelecode;
    //中转站
    public String transferStationName;
    //中转站编码
    public String transferStationTelecode;

    //发车日期
    public String startDate;
    //发车时间
    public String startTime;
    //到达日期
    public String arriveDate;
    //到达时间
    public String arriveTime;
    //到达需要时间
    public String runTime;
    //到达需要时间
    public String runTimeMinute;
    //日期偏移天数
    public String dayDiff;

    //车次标签
    public String tag;
    //车次标签颜色
    public String tagColor;

    //展示的价格数据
    public double displayPrice;

    //中转时间
    public String transferTakeTime;
    /**
     * Layover in whole minutes as text; resetTransferData writes "0" when either time fails to
     * become a calendar.
     */
    public String transferTakeTimeMinute;

    //发车城市
    public String fromCityName;
    public String toCityName;
    public String transferCityName;

    public TransferTripShowBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03f76936561e64d815e104a05fb1afea", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03f76936561e64d815e104a05fb1afea", new Class[0], void.class);
            return;
        }
    }

    /**
     * Returns silently for a null or empty list or an out-of-range index. Index 0 passes the check
     * on a one-element list, but the refresh steps then read index 1, so two legs must be present.
     */
    public void resetTrain(int index, TrainListResult.TrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), trainInfo}, this, changeQuickRedirect, false, "b4847183de99a50c18d53cd15c2224e7", 4611686018427387904L, new Class[]{int.class, TrainListResult.TrainInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), trainInfo}, this, changeQuickRedirect, false, "b4847183de99a50c18d53cd15c2224e7", new Class[]{int.class, TrainListResult.TrainInfo.class}, void.class);
            return;
        }
        if(CollectionUtils2.isEmpty(nativeTrainVO) || index < 0 || index >= nativeTrainVO.size()) {
            return;
        }

        // Replaces the leg in place, which mutates the list instance held by this bean.
        nativeTrainVO.set(index, trainInfo);

        //initialize the transfer data of a train
        resetTransferData();

        //initialize the running data of a train
        resetRunData();

        //initialize the data to display
        resetDisplaySeats();

        //arrive and depart data
        resetArriveAndDepartData();
    }

    /**
     * Origin comes from the first leg and destination from the second, so these fields span the
     * whole trip.
     */
    private void resetArriveAndDepartData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b143ada22466b8be10841eed5be11727", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b143ada22466b8be10841eed5be11727", new Class[0], void.class);
            return;
        }
        fromStationTelecode = nativeTrainVO.get(0).fromStationCode;
        fromStationName = nativeTrainVO.get(0).fromStationName;

        toStationTelecode = nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).toStationCode;
        toStationName = nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).toStationName;
    }

    /**
     * Acts only when exactly two legs are present; otherwise displaySeats and displayPrice keep
     * their old values.
     */
    public void resetDisplaySeats() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e7b98620b94088c3db3f4ff7ea26b5e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e7b98620b94088c3db3f4ff7ea26b5e", new Class[0], void.class);
        } else if (nativeTrainVO.size() == TRANSFER_TRAIN_COUNT) {
            for (TrainListResult.TrainInfo trainInfo : nativeTrainVO) {
                // A leg without its own displaySeats falls back to its full seats list before
                // TrainFilter.cheapestSeats runs; null legs are skipped.
                if (null != trainInfo && trainInfo.displaySeats == null) {
                    trainInfo.displaySeats = trainInfo.seats;
                }
            }
            displaySeats = TrainFilter.cheapestSeats(nativeTrainVO);
            //价格
            if (null != displaySeats) {
                // Sums seatMinPrice over the non-null seats, so 120.5 and 80.0 give 200.5; a null
                // result from cheapestSeats leaves displayPrice unchanged.
                double price = 0.0d;
                for (Seat seat : displaySeats) {
                    if (null != seat) {
                        price += seat.seatMinPrice;
                    }

                }
                this.displayPrice = price;
            }
        }
    }

    /**
     * Measures the total trip from the first leg's departure, with day offset "0", to the second
     * leg's arrival, shifted by that leg's dayDiff.
     */
    private void resetRunData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "232bf5bac9107f2c409ed680600f4a71", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "232bf5bac9107f2c409ed680600f4a71", new Class[0], void.class);
            return;
        }
        Calendar arriveCalendar = DateUtils.toCalendar(TrainDateUtils.formatDateWithOffset(DateUtils.toCalendar(nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).startDateTime), nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).arriveTime, nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).dayDiff));
        Calendar departCalendar = DateUtils.toCalendar(TrainDateUtils.formatDateWithOffset(DateUtils.toCalendar(nativeTrainVO.get(0).startDateTime), nativeTrainVO.get(0).departTime, "0"));

        // If either calendar is null, none of the run fields change, whereas resetTransferData
        // falls back to 0.
        if (null != arriveCalendar && null != departCalendar) {
            long runTimes = arriveCalendar.getTimeInMillis() - departCalendar.getTimeInMillis();
            this.runTimeMinute = String.valueOf(runTimes / (1000 * 60L));
            // Departing at 08:00 and arriving at 14:30 the next day is 1830 minutes, so
            // runTimeMinute is "1830" and runTime is "30:30"; hours can exceed 24.
            this.runTime = String.format("%02d:%02d", new Object[]{runTimes / (1000 * 60L) / 60L, runTimes / (1000 * 60L) %  60L});
            this.startTime = nativeTrainVO.get(0).departTime;
            this.startDate = DateUtils.formatDate(departCalendar);
            this.arriveTime = nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).arriveTime;
            this.arriveDate = DateUtils.formatDate(arriveCalendar);
            // Counted in calendar days, e.g. departing on the 3rd and arriving on the 4th
            // gives 1.
            this.dayDiff = String.valueOf(daysBetween(departCalendar, arriveCalendar));
        }
    }

    /**
     * Steps a clone of from forward one day at a time until its year and day-of-year reach those
     * of to, so from itself is never modified and times of day are ignored. It returns 0 when to
     * falls on or before from's day. From Dec 31 to Jan 1 takes one step: after the add the years
     * match and both days-of-year are 1.
     */
    private static int daysBetween(Calendar from, Calendar to) {
        Calendar day = (Calendar) from.clone();
        int days = 0;
        while (day.get(Calendar.YEAR) < to.get(Calendar.YEAR)
                || (day.get(Calendar.YEAR) == to.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) < to.get(Calendar.DAY_OF_YEAR))) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    /**
     * Measures the layover as the second leg's departure minus the first leg's arrival, which is
     * shifted by the first leg's dayDiff; the transfer station is where the second leg starts.
     */
    private void resetTransferData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b491e031896a610dacea5ebe197e1f8f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b491e031896a610dacea5ebe197e1f8f", new Class[0], void.class);
            return;
        }
        this.transferStationName = nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).fromStationName;
        this.transferStationTelecode = nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).fromStationCode;
        Calendar departCalendar = DateUtils.toCalendar(TrainDateUtils.formatDateWithOffset(DateUtils.toCalendar(nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).startDateTime), nativeTrainVO.get(TRANSFER_TRAIN_COUNT - 1).departTime, "0"));
        Calendar arriveCalendar = DateUtils.toCalendar(TrainDateUtils.formatDateWithOffset(DateUtils.toCalendar(nativeTrainVO.get(0).startDateTime), nativeTrainVO.get(0).arriveTime, nativeTrainVO.get(0).dayDiff));
        // Stays 0 when either time cannot be built, which gives "0" and "00:00".
        long leftTimes = 0;
        if (null != departCalendar && null != arriveCalendar) {
            leftTimes = departCalendar.getTimeInMillis() - arriveCalendar.getTimeInMillis();
        }
        this.transferTakeTimeMinute = String.valueOf(leftTimes / (1000 * 60L));
        // Arriving at 10:20 and leaving at 12:05 gives 105 minutes, formatted as "01:45".
        this.transferTakeTime = String.format("%02d:%02d", new Object[]{leftTimes / (1000 * 60L) / 60L, leftTimes / (1000 * 60L) %  60L});
    }
}
