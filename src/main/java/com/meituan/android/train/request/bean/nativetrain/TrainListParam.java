/*
 * TrainListParam holds the inputs of a train list query. These are the departure and arrival
 * cities, the list type, an EMU-only flag, the departure date and the coordinates. The constructor
 * sets them all into public fields.
 */
package com.meituan.android.train.request.bean.nativetrain;

import android.support.annotation.Keep;

import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.param.TrainNumberListType;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Calendar;

@SuppressWarnings("CanBeFinal,FieldCanBeLocal")
@Keep
public class TrainListParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TrainCity departCity;
    public TrainCity arriveCity;
    public boolean onlyEMU;
    public TrainNumberListType numberListType;
    public Calendar calendar;
    public String latitude;
    public String longitude;

    /**
     * Longitude comes before latitude here, the reverse of the field order, so swapping them at a
     * call site still compiles. The Calendar is kept by reference, so later changes the caller
     * makes to it show through calendar.
     */
    public TrainListParam(TrainCity departCity, TrainCity arriveCity, TrainNumberListType type, boolean isOnlyEMU, Calendar departDate, String mtLongitude, String mtLatitude) {
        this.departCity = departCity;
        this.arriveCity = arriveCity;
        onlyEMU = isOnlyEMU;
        numberListType = type;
        calendar = departDate;
        latitude = mtLatitude;
        longitude = mtLongitude;
    }
}
