// Stand-in for the host app's current-city service (com.meituan.hotel.android.compat.geo), which no
// registry serves. The user's city is a setting: the system properties geo.cityId and geo.cityName
// (none when unset), or set(...).
package com.meituan.hotel.android.compat.geo;

import com.meituan.hotel.android.compat.bean.CityData;

public class CityController {
    private static CityData city;

    public static synchronized void set(CityData cityData) {
        city = cityData;
    }

    static synchronized CityData current() {
        if (city == null && System.getProperty("geo.cityId") != null) {
            city = new CityData(Long.parseLong(System.getProperty("geo.cityId")), System.getProperty("geo.cityName", ""));
        }
        return city;
    }

    public long getCityId() {
        CityData cityData = current();
        return cityData == null ? -1 : cityData.id;
    }

    public CityData getCity(long id) {
        CityData cityData = current();
        return cityData != null && cityData.id == id ? cityData : null;
    }

    public CityData getCityData(long id) {
        return getCity(id);
    }
}
