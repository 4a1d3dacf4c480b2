/*
 * Carries a chosen departure city, arrival city and start date, all as strings. It implements
 * Serializable, so Java serialization can write it. It exposes only getters, so its values arrive
 * through deserialization or reflection rather than setters.
 */
package com.meituan.android.train.ship.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class ShipStationResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String fromCityName;
    private String toCityName;
    /**
     * A String here, unlike the long startDate held by RouteListBean.
     */
    private String startDate;

    public ShipStationResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76cd9df35ee8133050f3ad9500a262ea", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76cd9df35ee8133050f3ad9500a262ea", new Class[0], void.class);
        }
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public String getToCityName() {
        return toCityName;
    }

    public String getStartDate() {
        return startDate;
    }
}
