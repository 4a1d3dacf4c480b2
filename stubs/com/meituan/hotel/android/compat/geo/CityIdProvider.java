// Stand-in for the host app's current-city service (com.meituan.hotel.android.compat.geo), which no
// registry serves: the city CityController holds, under the entry names its callers use.
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public class CityIdProvider extends CityController {
    private static final CityIdProvider INSTANCE = new CityIdProvider();

    public static CityIdProvider getInstance(Context context) {
        return INSTANCE;
    }

    public static CityInfo getCity(Context context) {
        return new CityInfo();
    }

    public static CityController getCityController(Context context) {
        return INSTANCE;
    }

    public static CityHelper getCityHelper(Context context) {
        return new CityHelper();
    }
}
