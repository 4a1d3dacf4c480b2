// Stand-in for the hotel compat library's configuration (com.meituan.hotel.android.compat), which no
// registry serves: the same host values as AppConfigManager.
package com.meituan.hotel.android.compat.config;

public final class HotelCompatConfig {
    private static final HotelCompatConfig INSTANCE = new HotelCompatConfig();

    private HotelCompatConfig() {
    }

    public static HotelCompatConfig getInstance() {
        return INSTANCE;
    }

    public String getUuid() {
        return AppConfigManager.getInstance().getUuid();
    }
}
