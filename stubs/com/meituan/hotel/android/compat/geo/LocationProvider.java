// Stand-in for the host app's location service (com.meituan.hotel.android.compat.geo), which no
// registry serves. The position is a setting, not a device: the system properties geo.latitude and
// geo.longitude (0 when unset), or set(...).
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public final class LocationProvider {
    private static GeoLocation location;

    private LocationProvider() {
    }

    public static synchronized void set(GeoLocation geoLocation) {
        location = geoLocation;
    }

    public static synchronized GeoLocation getInstance(Context context) {
        if (location == null) {
            location = new GeoLocation(Double.parseDouble(System.getProperty("geo.latitude", "0")),
                    Double.parseDouble(System.getProperty("geo.longitude", "0")));
        }
        return location;
    }

    public static GeoLocation getLocation(Context context) {
        return getInstance(context);
    }

    public static GeoLocation obtain(Context context) {
        return getInstance(context);
    }

    public static GeoLocation getGeoLocation(Context context) {
        return getInstance(context);
    }
}
