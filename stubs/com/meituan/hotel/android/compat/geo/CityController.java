// Stand-in for the host app's current-city service (com.meituan.hotel.android.compat.geo), which no
// registry serves. The user's city is a setting: the system properties geo.cityId and geo.cityName
// (city 1 when unset, as the host always has a current city; without geo.cityName, the name of the
// city in the API stand-in's data), or set(...).
package com.meituan.hotel.android.compat.geo;

import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.apistub.StubData;
import com.meituan.hotel.android.compat.bean.CityData;

public class CityController {
    private static CityData city;

    public static synchronized void set(CityData cityData) {
        city = cityData;
    }

    static synchronized CityData current() {
        if (city == null) {
            long id = Long.parseLong(System.getProperty("geo.cityId", "1"));
            String name = System.getProperty("geo.cityName");
            for (StubData.Station station : ApiStub.data().stations) {
                if (name == null && station.cityId == id) {
                    name = station.city;
                }
            }
            for (StubData.Route route : ApiStub.data().shipRoutes) {
                if (name == null && route.cityId == id) {
                    name = route.from;
                }
            }
            city = new CityData(id, name);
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
