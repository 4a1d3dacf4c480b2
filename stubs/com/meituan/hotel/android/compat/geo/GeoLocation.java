// Stand-in for the host app's location service (com.meituan.hotel.android.compat.geo), which no
// registry serves. A phone's position is not read: the position is the one LocationProvider holds.
package com.meituan.hotel.android.compat.geo;

public class GeoLocation {
    private final double latitude;
    private final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
