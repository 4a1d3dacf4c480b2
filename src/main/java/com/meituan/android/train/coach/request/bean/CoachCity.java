/*
 * Serializable city entry for coach search, holding a name, a code, two station spellings and
 * hot-city data, with a static check that accepts any non-null city whose name is non-empty.
 */
package com.meituan.android.train.coach.request.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class CoachCity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cityCode;
    private String cityName;
    private boolean hotCity;
    private int hotCityPos;
    private String stationJianPin;
    private String stationPinYin;

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getStationPinYin() {
        return this.stationPinYin;
    }

    public void setStationPinYin(String stationPinYin) {
        this.stationPinYin = stationPinYin;
    }

    public String getStationJianPin() {
        return this.stationJianPin;
    }

    public void setStationJianPin(String stationJianPin) {
        this.stationJianPin = stationJianPin;
    }

    public boolean isHotCity() {
        return this.hotCity;
    }

    public void setHotCity(boolean hotCity) {
        this.hotCity = hotCity;
    }

    public int getHotCityPos() {
        return this.hotCityPos;
    }

    public void setHotCityPos(int hotCityPos) {
        this.hotCityPos = hotCityPos;
    }

    /**
     * This is the only constructor; the two station spellings, hotCity and hotCityPos start at
     * null, false and 0. A PatchProxy dispatch returns before either argument is stored.
     */
    public CoachCity(String cityName, String cityCode) {
        if (PatchProxy.isSupport(new Object[]{cityName, cityCode}, this, changeQuickRedirect, false, "7c1d3771ecffdf0e3468396a619549f6", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityName, cityCode}, this, changeQuickRedirect, false, "7c1d3771ecffdf0e3468396a619549f6", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    /**
     * Returns false for a null city and for a city whose name is null or empty; the code is not
     * checked, so a city with a name but a null code passes.
     */
    public static boolean isCoachCityValidate(CoachCity coachCity) {
        if (PatchProxy.isSupport(new Object[]{coachCity}, null, changeQuickRedirect, true, "3bc45cdb4a5d27fc868e4580841602ef", 4611686018427387904L, new Class[]{CoachCity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{coachCity}, null, changeQuickRedirect, true, "3bc45cdb4a5d27fc868e4580841602ef", new Class[]{CoachCity.class}, Boolean.TYPE);
        } else if (coachCity == null) {
            return false;
        } else {
            return !TextUtils.isEmpty(coachCity.getCityName());
        }
    }
}
