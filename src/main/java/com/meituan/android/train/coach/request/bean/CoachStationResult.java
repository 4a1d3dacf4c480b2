/*
 * Serializable carrier of a route's departure and arrival city names and codes plus a start date
 * string, all as public fields with no constructor logic.
 */
package com.meituan.android.train.coach.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class CoachStationResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String arrivalCityCode;
    public String arrivalCityName;
    public String departureCityCode;
    public String departureCityName;
    public String startDate;
}
