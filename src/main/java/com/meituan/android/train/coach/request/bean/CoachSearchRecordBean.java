/*
 * Serializable snapshot of one coach search, holding the departure city, arrival city and
 * departure date in public fields. The constructor stores the given references without copying, so
 * later changes to the Calendar show through.
 */
package com.meituan.android.train.coach.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Calendar;

@Keep
public class CoachSearchRecordBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CoachCity arriveCity;
    public Calendar departCalendar;
    public CoachCity departCity;

    public CoachSearchRecordBean(CoachCity departCity, CoachCity arriveCity, Calendar departCalendar) {
        this.departCity = departCity;
        this.arriveCity = arriveCity;
        this.departCalendar = departCalendar;
    }
}
