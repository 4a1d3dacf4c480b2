/*
 * Holds a station or city name and code plus a flag marking it as a city, and offers two static
 * equality checks that accept null. isTheSame compares name, code and isCity. isTheSameIgnoreCity
 * compares only name and code. The class is Serializable, so its fields travel with it when it is
 * serialized.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TrainCity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String stationName;
    public String stationCode;
    /**
     * The only field that tells the two equality checks apart.
     */
    public boolean isCity;

    public TrainCity(String stationName, String stationCode, boolean isCity) {
        // PatchProxy takes an Object array, so the boolean is boxed as a Byte of 1 or 0 while the
        // declared type stays Boolean.TYPE. When dispatched, the early return skips the
        // assignments, leaving the fields at null and false.
        if (PatchProxy.isSupport(new Object[]{stationName, stationCode, new Byte(isCity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cdd846f9018ce06c63929de0211e342d", 6917529027641081856L, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stationName, stationCode, new Byte(isCity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cdd846f9018ce06c63929de0211e342d", new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.stationName = stationName;
        this.stationCode = stationCode;
        this.isCity = isCity;
    }

    /**
     * Returns false when either argument is null, including when both are null. Two null names, or
     * two null codes, still count as equal through TextUtils.equals.
     */
    public static boolean isTheSame(TrainCity train_left, TrainCity train_right) {
        if (PatchProxy.isSupport(new Object[]{train_left, train_right}, null, changeQuickRedirect, true, "acb0f26f5506e7237c1ce018a02065e8", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{train_left, train_right}, null, changeQuickRedirect, true, "acb0f26f5506e7237c1ce018a02065e8", new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)).booleanValue();
        }
        return train_left != null && train_right != null && TextUtils.equals(train_left.stationName, train_right.stationName) && TextUtils.equals(train_left.stationCode, train_right.stationCode) && train_left.isCity == train_right.isCity;
    }

    /**
     * Example: ("A","X",true) against ("A","X",false) is false under isTheSame but true here. Null
     * arguments are handled as in isTheSame.
     */
    public static boolean isTheSameIgnoreCity(TrainCity train_left, TrainCity train_right) {
        if (PatchProxy.isSupport(new Object[]{train_left, train_right}, null, changeQuickRedirect, true, "0b341f58d8bb84ee5495e435028cfc8e", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{train_left, train_right}, null, changeQuickRedirect, true, "0b341f58d8bb84ee5495e435028cfc8e", new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)).booleanValue();
        }
        return train_left != null && train_right != null && TextUtils.equals(train_left.stationName, train_right.stationName) && TextUtils.equals(train_left.stationCode, train_right.stationCode);
    }
}
