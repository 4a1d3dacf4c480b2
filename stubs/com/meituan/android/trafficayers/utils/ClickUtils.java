// Stand-in for the traffic business utilities (com.meituan.android.trafficayers), which no registry
// serves: tells a second tap that follows the last one too closely.
package com.meituan.android.trafficayers.utils;

import android.os.SystemClock;

public final class ClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClick;

    private ClickUtils() {
    }

    /** True when the last tap was less than half a second ago; every call counts as a tap. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < INTERVAL;
        lastClick = now;
        return fast;
    }
}
