/*
 * Plain data holder for one city or station entry, filled by Gson from snake_case keys through
 * @SerializedName and read back through its getters and setters.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class HotArriveCityBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("city_name")
    private String cityName;
    /**
     * iscity and ishot carry no annotation, so the JSON keys must be exactly iscity and ishot, and
     * a missing key leaves the flag false.
     */
    private boolean iscity;
    private boolean ishot;
    /**
     * As a primitive int, an absent or null meituan_city_id leaves 0, which cannot be told apart
     * from a real 0.
     */
    @SerializedName("meituan_city_id")
    private int meituanCityId;
    @SerializedName("station_jianpin")
    private String stationJianpin;
    @SerializedName("station_name")
    private String stationName;
    @SerializedName("station_pinyin")
    private String stationPinyin;
    @SerializedName("station_telecode")
    private String stationTelecode;

    public HotArriveCityBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "920c65e564daa42a056fbbf6dc92c822", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "920c65e564daa42a056fbbf6dc92c822", new Class[0], Void.TYPE);
        }
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String str) {
        this.cityName = str;
    }

    /**
     * The getter names isIscity and isIshot apply the boolean is-prefix to the raw field names as
     * they stand.
     */
    public boolean isIscity() {
        return this.iscity;
    }

    public void setIscity(boolean iscity) {
        this.iscity = iscity;
    }

    public boolean isIshot() {
        return this.ishot;
    }

    public void setIshot(boolean ishot) {
        this.ishot = ishot;
    }

    public int getMeituanCityId() {
        return this.meituanCityId;
    }

    public void setMeituanCityId(int i) {
        this.meituanCityId = i;
    }

    public String getStationJianpin() {
        return this.stationJianpin;
    }

    public void setStationJianpin(String str) {
        this.stationJianpin = str;
    }

    public String getStationName() {
        return this.stationName;
    }

    public void setStationName(String str) {
        this.stationName = str;
    }

    public String getStationPinyin() {
        return this.stationPinyin;
    }

    public void setStationPinyin(String str) {
        this.stationPinyin = str;
    }

    public String getStationTelecode() {
        return this.stationTelecode;
    }

    public void setStationTelecode(String str) {
        this.stationTelecode = str;
    }
}
