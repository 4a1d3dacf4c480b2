/*
 * Holds the settings for a ship calendar as public fields: a title, count and mode, plus either a
 * tip or a start and end date. Each constructor fills only its own subset, so unset fields stay
 * null or zero, and the range, selection and text fields are only set directly.
 */
package com.meituan.android.train.homecards.ship;

import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.param.CalendarTip;

import java.util.List;

public class ShipCalendarParams {
    public int count;
    public String endDate;
    public List<RangeItem> highlightRanges;
    public int mode;
    public List<RangeItem> ranges;
    public int selectionMode;
    public String startDate;
    public String tipText;
    public CalendarTip tip;
    public String title;

    /**
     * Leaves every field null or zero for the caller to assign.
     */
    public ShipCalendarParams() {
    }

    // the passed mode is ignored; this form always uses mode 2
    public ShipCalendarParams(String title, int count, int mode) {
        this.title = title;
        this.count = count;
        this.mode = 2;
    }

    // the passed mode is ignored; this form always uses mode 1
    public ShipCalendarParams(String title, int count, int mode, CalendarTip calendarTip) {
        this.title = title;
        this.count = count;
        this.mode = 1;
        this.tip = calendarTip;
    }

    /**
     * Only this form keeps the caller's mode; tip stays null here.
     */
    public ShipCalendarParams(String title, int count, int mode, String startDate, String endDate) {
        this.title = title;
        this.count = count;
        this.mode = mode;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
