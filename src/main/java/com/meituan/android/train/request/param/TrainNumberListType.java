/*
 * Carries train-list options on each instance: the passenger list type ("adult" by default), a
 * paper-ticket limit in hours starting at the same 24 as DEFAULT_HOURS, a sort mode from the
 * SORT_TYPE_* constants, and calendar data.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TrainNumberListType implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String listType = "adult";
    public int paperLimitHour = 24;
    public static final int SORT_TYPE_DEFAULT = 0; // 默认排序
    public static final int SORT_TYPE_SEAT = 1;
    public static final int SORT_TYPE_LOWER_SLEEPER_SEAT = 2;
    public static final int DEFAULT_HOURS = 24;
    public int sortType = SORT_TYPE_DEFAULT;

    public TrainFrontDataBean.CalendarInfosBean calendarInfosBean;
}
