// Stand-in for the host app's device configuration (com.meituan.android.base), which is not part of
// this module: the values the host fills in at its start.
package com.meituan.android.base;

import android.content.res.Resources;

public final class BaseConfig {
    public static float dp = Resources.getSystem().getDisplayMetrics().density;
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static String channel = "local";
    public static int versionCode = 1;
    public static String imsi = "";
    public static String deviceId = com.meituan.hotel.android.compat.config.AppConfigManager.getInstance().getDeviceId();
    public static String networkOperator = "";

    private BaseConfig() {
    }

    public static int dp2px(int value) {
        return Math.round(value * dp);
    }
}
