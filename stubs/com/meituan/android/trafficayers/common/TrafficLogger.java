// Stand-in for the traffic business logger (com.meituan.android.trafficayers), which no registry
// serves: writes to the log.
package com.meituan.android.trafficayers.common;

import android.util.Log;

public final class TrafficLogger {
    private TrafficLogger() {
    }

    public static void log(String message) {
        Log.d("traffic", message);
    }
}
