/*
 * Holds the date bar's state: calendarInfo supplies day count, tips and ranges, selectedDate is
 * the shown day, and buyOnly limits the arrows to the buy range.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.calendar;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.param.TrainFrontDataBean;

public class CalendarModel extends ViewModel {
    public boolean buyOnly;
    public TrainFrontDataBean.CalendarInfosBean calendarInfo;
    public boolean pendingFlag;
    public String selectedDate;

    public CalendarModel(TrainFrontDataBean.CalendarInfosBean calendarInfo, String selectedDate, boolean pendingFlag, boolean buyOnly) {
        this.calendarInfo = calendarInfo;
        this.selectedDate = selectedDate;
        this.pendingFlag = pendingFlag;
        this.buyOnly = buyOnly;
    }
}
