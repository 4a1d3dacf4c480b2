// Stand-in for the statistics helpers of the traffic business library (com.meituan.android.trafficayers),
// which no registry serves: the calls are recorded locally with TrackingUtils.
package com.meituan.android.trafficayers.utils;

public final class StatisticsUtils {
    private StatisticsUtils() {
    }

    public static void reportClick(Object... args) { TrackingUtils.reportClick(args); }
    public static void trackEvent(Object... args) { TrackingUtils.trackEvent(args); }
    public static void logClick(Object... args) { TrackingUtils.logClick(args); }
}
