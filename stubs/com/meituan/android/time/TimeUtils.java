// Stand-in for the host app's server-synchronised clock (com.meituan.android.time), which is not part
// of this module: this machine's clock.
package com.meituan.android.time;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return currentTimeMillis();
    }
}
