// Stand-in for the host app's provider of the monitoring service (not served by any registry):
// one local MonitorService for the app.
package com.sankuai.meituan.common.net;

import android.content.Context;

import com.dianping.monitor.MonitorService;

public final class MonitorProvider {
    private static final MonitorService SERVICE = new MonitorService();

    private MonitorProvider() {
    }

    public static MonitorService getMonitorService(Context context) {
        return SERVICE;
    }
}
