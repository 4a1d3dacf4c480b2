// Stand-in for the host app's current-city service (com.meituan.hotel.android.compat.geo), which no
// registry serves. The user's city is a setting: the system properties geo.cityId and geo.cityName
// (city 1, 北京, when unset, as the host always has a current city), or set(...).
package com.meituan.hotel.android.compat.geo;

import com.meituan.hotel.android.compat.bean.CityData;

public class CityController {
    private static CityData city;

    public static synchronized void set(CityData cityData) {
        city = cityData;
    }

    static synchronized CityData current() {
        if (city == null) {
            city = new CityData(Long.parseLong(System.getProperty("geo.cityId", "1")), System.getProperty("geo.cityName", "北京"));
        }
        return city;
    }

    public long getCityId() {
        return current().id;
    }

    public CityData getCity(long id) {
        CityData cityData = current();
        return cityData.id == id ? cityData : null;
    }

    public CityData getCityData(long id) {
        return getCity(id);
    }
}
