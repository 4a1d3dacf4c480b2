/*
 * Holds the state of a transfer trip while the user re-picks one of its two legs. mode says which
 * leg is being replaced (0 none, 1 first, 2 second), and data holds the trip, whose nativeTrainVO
 * list has the first leg at index 0 and the second at index 1. getQueryTrainInfo returns the leg
 * being replaced, and getAnotherTrainInfo returns the kept leg at position 3 - mode.
 * getAnotherTrainCalendar turns the kept leg into a time, which the conflict checks compare with a
 * candidate so that the first leg's arrival falls before the second leg's departure.
 * mockTransferTrain fills data with one train standing in as both legs.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.utils.TrainDateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 换乘流程的中间参数类
 */
@Keep
public class TrainTransferProcessParams implements Serializable {
    /**
     * Passed to every PatchProxy check in this class; when PatchProxy.isSupport reports true, the
     * call goes through PatchProxy.accessDispatch instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 默认，非换乘
     */
    public static final int MODE_DEFAULT = 0x00;
    /**
     * 换第一程
     */
    public static final int MODE_FIRST = 0x01;
    /**
     * 换第二程
     */
    public static final int MODE_SECOND = 0x02;

    /**
     * 模式的最大值
     */
    public static final int MODE_COUNT = 0x03;

    /**
     * 模式，依次为0， 1，2
     */
    public int mode;

    /**
     * 换乘行程数据
     */
    public TransferTripShowBean data;

    /**
     * 模拟数据用
     */
    private TrainListResult.TrainInfo trainInfo;

    /**
     * Starts outside transfer mode, so the leg lookups return null and the conflict checks return
     * false until mode is set to 1 or 2.
     */
    public TrainTransferProcessParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e737b4d3170fd2140a8cdb6cda6189f5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e737b4d3170fd2140a8cdb6cda6189f5", new Class[0], Void.TYPE);
        } else {
            this.mode = 0;
        }
    }

    /**
     * True for any nonzero mode, including values outside 1..2 that the other methods treat as no
     * mode.
     */
    public boolean isChangeTrainMode() {
        return this.mode != 0;
    }

    /**
     * 如果是换乘，获取需要换的第二程， 已经换好的第一程 的车次信息
     */
    public TrainListResult.TrainInfo getAnotherTrainInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab1c61200f45d949ffa5e87dedfe23fb", 4611686018427387904L, new Class[0], TrainListResult.TrainInfo.class)) {
            return (TrainListResult.TrainInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab1c61200f45d949ffa5e87dedfe23fb", new Class[0], TrainListResult.TrainInfo.class);
        } else if (this.mode == MODE_DEFAULT || this.mode <= MODE_DEFAULT || this.mode > MODE_SECOND) {
            return null;
        } else {
            // Both legs must be present before indexing; a trip with fewer than two entries gives
            // null.
            if (this.data != null && this.data.nativeTrainVO != null && this.data.nativeTrainVO.size() >= 2) {
                // getAnotherTrainIndex gives the 1-based kept position: mode 1 gives 2, reading
                // index 1 (the second leg); mode 2 gives 1, reading index 0 (the first leg).
                return this.data.nativeTrainVO.get(getAnotherTrainIndex() - 1);
            }
            return null;
        }
    }

    /**
     * Takes only the first element of the list; if the list is null or empty, whatever trainInfo
     * was held before is reused.
     */
    public void mockTransferTrain(List<TrainListResult.TrainInfo> trainInfo) {
        if (PatchProxy.isSupport(new Object[]{trainInfo}, this, changeQuickRedirect, false, "9a0dbdf74694779346ebf7e5b0a47638", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfo}, this, changeQuickRedirect, false, "9a0dbdf74694779346ebf7e5b0a47638", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils.isEmpty(trainInfo)) {
            this.trainInfo = trainInfo.get(0);
        }
        this.data = new TransferTripShowBean();
        // 直接将自己传递给两个车次
        this.data.startDate = this.trainInfo.startDateTime;
        Calendar startCalendar = DateUtils.parseCalendar(this.trainInfo.startDateTime);
        // The arrival date string is built from the start calendar, the train's arriveTime and its
        // dayDiff, so overnight trains get a later arriveDate than startDate.
        this.data.arriveDate = TrainDateUtils.formatDateWithOffset(startCalendar, this.trainInfo.arriveTime, this.trainInfo.dayDiff);
        this.data.dayDiff = this.trainInfo.dayDiff;
        this.data.nativeTrainVO = new ArrayList<>();
        // The same object is added for both legs, so a change made through either leg shows in
        // both.
        this.data.nativeTrainVO.add(this.trainInfo);
        this.data.nativeTrainVO.add(this.trainInfo);
    }

    /**
     * 换乘模式用到的  对应城市的 另一个车次序号 1， 2
     */
    public int getAnotherTrainIndex() {
        // 原理，利用二进制下模式 mode 2 或 1 的特点， 补数后，新数只会是 1 或 2， 非常规。
        return 3 - this.mode;
    }

    /**
     * 获取需要查询的当前mode处的车票信息
     */
    public TrainListResult.TrainInfo getQueryTrainInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cd9eea997a18445c03d0274e8914c07", 4611686018427387904L, new Class[0], TrainListResult.TrainInfo.class)) {
            return (TrainListResult.TrainInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cd9eea997a18445c03d0274e8914c07", new Class[0], TrainListResult.TrainInfo.class);
        } else {
            // 数组从0计起，mode从1计起
            TrainListResult.TrainInfo trainInfo = null;
            // mode is 1-based and the list is 0-based: mode 1 reads index 0. Mode 0 reads index
            // -1, and a null data or list throws too; each exception is caught here and null is
            // returned.
            try {
                trainInfo = data.nativeTrainVO.get(mode - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return trainInfo;
        }
    }


    /**
     * 根据出发日期、时间和天数差获取日历
     */
    private Calendar getCalendar(String startDate, String time, String dayDiffStr) {
        // Gives null when any step throws, for example on an unparsable start date.
        if (PatchProxy.isSupport(new Object[]{startDate, time, dayDiffStr}, this, changeQuickRedirect, false, "6c4334cea523c9bc657f9907b164fa4c", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{startDate, time, dayDiffStr}, this, changeQuickRedirect, false, "6c4334cea523c9bc657f9907b164fa4c", new Class[]{String.class, String.class, String.class}, Calendar.class);
        } else {
            Calendar startCalendar = null;
            try {
                // Parses startDate, builds a date string from it with time and dayDiffStr, then
                // parses that string back, so the result carries both the day offset and the time
                // of day.
                startCalendar = DateUtils.parseCalendar(TrainDateUtils.formatDateWithOffset(DateUtils.parseCalendar(startDate), time, dayDiffStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return startCalendar;
        }
    }


    // 取换乘的另一个车的时间
    public Calendar getAnotherTrainCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d63db418f1777457eeb55ac3c263760", 4611686018427387904L, new Class[0], Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d63db418f1777457eeb55ac3c263760", new Class[0], Calendar.class);
        } else {
            // Replacing the first leg compares against the kept second leg's departure (day offset
            // "0"). Replacing the second leg compares against the kept first leg's arrival,
            // shifted by its dayDiff.
            TrainListResult.TrainInfo anotherTrainInfo = getAnotherTrainInfo();
            if (this.mode == MODE_FIRST && data != null) {
                // 如果是换第一段
                return getCalendar(anotherTrainInfo.startDateTime, anotherTrainInfo.departTime, "0");
            } else if (this.mode == MODE_SECOND && data != null) {
                // 如果是换第二段
                return getCalendar(anotherTrainInfo.startDateTime, anotherTrainInfo.arriveTime, anotherTrainInfo.dayDiff);
            }
            return null;
        }
    }


    /**
     * 判断另一个车次时间上是否有冲突
     *
     * @param trainInfo 对比车次
     */
    public boolean isTimeConflict(TrainListResult.TrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{trainInfo}, this, changeQuickRedirect, false, "aa7cc77b5d70979fe9c86457a05a23b4", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trainInfo}, this, changeQuickRedirect, false, "aa7cc77b5d70979fe9c86457a05a23b4", new Class[]{TrainListResult.TrainInfo.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Any exception during parsing or lookup is reported as no conflict.
            try {
                if (this.mode == MODE_FIRST) {
                    // The candidate is the new first leg, so its arrival must come strictly before
                    // the kept second leg's departure.
                    Calendar startCalendar = getCalendar(trainInfo.startDateTime, trainInfo.arriveTime, trainInfo.dayDiff);
                    return isTimeConflictBetweenCalendar(startCalendar, getAnotherTrainCalendar());
                } else if (this.mode == MODE_SECOND) {
                    // The candidate is the new second leg, so the kept first leg's arrival must
                    // come strictly before the candidate's departure at day offset "0".
                    Calendar startCalendar = getCalendar(trainInfo.startDateTime, trainInfo.departTime, "0");
                    return isTimeConflictBetweenCalendar(getAnotherTrainCalendar(), startCalendar);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }


    /**
     * 判断时间是否有冲突
     *
     * @param endCalendar   start >= end 则返回true
     */
    public static boolean isTimeConflictBetweenCalendar(Calendar startCalendar, Calendar endCalendar) {
        if (PatchProxy.isSupport(new Object[]{startCalendar, endCalendar}, null, changeQuickRedirect, true, "5a07927872bae557e78d0efe25caf686", 4611686018427387904L, new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{startCalendar, endCalendar}, null, changeQuickRedirect, true, "5a07927872bae557e78d0efe25caf686", new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE)).booleanValue();
        } else {
            // A missing time is treated as no conflict, the opposite of
            // isTimeConflictBetweenCalendarIgnoreHourAndMinute.
            if (startCalendar == null || endCalendar == null) {
                return false;
            }
            // Equal times also count as a conflict: an arrival at 10:00 against a departure at
            // 10:00 gives compareTo 0, so the result is true.
            return startCalendar.compareTo(endCalendar) >= 0;
        }
    }


    /**
     * 判断两个change日期是否冲突  忽略各自的 时分秒
     * 任一日期为空时视为冲突
     */
    public static boolean isTimeConflictBetweenCalendarIgnoreHourAndMinute(Calendar startCalendar, Calendar endCalendar) {
        if (PatchProxy.isSupport(new Object[]{startCalendar, endCalendar}, null, changeQuickRedirect, true, "17b88a9cdd72bfacee9ff115d8f7ca61", 4611686018427387904L, new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{startCalendar, endCalendar}, null, changeQuickRedirect, true, "17b88a9cdd72bfacee9ff115d8f7ca61", new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE)).booleanValue();
        } else if (startCalendar != null && endCalendar != null
                && DateUtils.getDayStart(startCalendar.getTimeInMillis()).compareTo(DateUtils.getDayStart(endCalendar.getTimeInMillis())) <= 0) {
            return false;
        }
        return true;
    }

    /**
     * 判断另一个车次时间上是否有冲突
     *
     * @param trainInfo 对比车次
     */
    public boolean isTimeConflictIgnoreHourAndMinute(Calendar trainInfo) {
        // The argument is the candidate's time, not a train object. It goes first when replacing
        // the first leg and second when replacing the second leg; with mode 0 the result is false.
        if (PatchProxy.isSupport(new Object[]{trainInfo}, this, changeQuickRedirect, false, "0533c244211d1cef439a0a05c54919d6", 4611686018427387904L, new Class[]{Calendar.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trainInfo}, this, changeQuickRedirect, false, "0533c244211d1cef439a0a05c54919d6", new Class[]{Calendar.class}, Boolean.TYPE)).booleanValue();
        } else {
            Calendar anotherTrain;
            anotherTrain = getAnotherTrainCalendar();
            if (this.mode == MODE_FIRST) {
                return isTimeConflictBetweenCalendarIgnoreHourAndMinute(trainInfo, anotherTrain);
            } else if (this.mode == MODE_SECOND) {
                return isTimeConflictBetweenCalendarIgnoreHourAndMinute(anotherTrain, trainInfo);
            } else {
                return false;
            }
        }
    }

    /**
     * 获取两个换乘车次time冲突消息
     */
    public String getTimeConflictMsg(Calendar time) {
        // Gives an empty string for a null time.
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "a380c2290bef81f742f7d5db62155ea0", 4611686018427387904L, new Class[]{Calendar.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "a380c2290bef81f742f7d5db62155ea0", new Class[]{Calendar.class}, String.class);
        } else if (time != null) {
            int day = time.get(Calendar.DATE);
            // Calendar.MONTH is 0-based, so a March date gives 2 + 1 = 3, and the text reads 3月5号
            // for the 5th.
            int month = time.get(Calendar.MONTH) + 1;
            // Names the kept leg: mode 1 keeps leg 2, giving "二"; mode 2 keeps leg 1, giving "一".
            String numInChinese = getAnotherTrainIndex() == 1 ? "一" : "二";
            return String.format("%d月%d号车次与第%s程车次时间冲突，请重新选择", month, day, numInChinese);
        } else {
            return "";
        }
    }
}
