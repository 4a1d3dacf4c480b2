// Stand-in for the host app's location SDK wifi provider (com.meituan.android.common.locate), which
// is not part of this module: asks Android's wifi service.
package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class WifiInfoProvider {
    private final Context context;

    private WifiInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WifiInfoProvider getInstance(Context context) {
        return new WifiInfoProvider(context);
    }

    public WifiInfo getConnectionInfo() {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }
}
