// Stand-in for the traffic base library's number helpers (com.meituan.android.trafficayers, not
// served by any registry).
package com.meituan.android.trafficayers.utils;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** Prices compare equal when they differ by less than a thousandth. */
    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < 0.001;
    }
}
