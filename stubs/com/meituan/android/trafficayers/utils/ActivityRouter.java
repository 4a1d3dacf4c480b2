// Stand-in for the routing and error-report helpers of the traffic business library
// (com.meituan.android.trafficayers), which no registry serves: failures are reported locally
// through ExceptionReporter; the calling screen finishes itself as its own code says.
package com.meituan.android.trafficayers.utils;

import android.app.Activity;

import com.meituan.android.trafficayers.common.ExceptionReporter;

public final class ActivityRouter {
    private ActivityRouter() {
    }

    /** A screen opened with a link it can't use. */
    public static void handleStartFailure(Class<?> type, String business, Activity activity) {
        ExceptionReporter.report(business + ": bad start of " + type.getSimpleName() + " " + activity.getIntent());
    }

    public static void recordRedirect(Class<?> type, String business, Activity activity) { handleStartFailure(type, business, activity); }
    public static void reportOpenFailure(Class<?> type, String business, Activity activity) { handleStartFailure(type, business, activity); }
    public static void onInvalidParams(Class<?> type, String business, Activity activity) { handleStartFailure(type, business, activity); }
    public static void onInvalidIntent(Class<?> type, String business, Activity activity) { handleStartFailure(type, business, activity); }
    public static void handleInvalidEntry(Class<?> type, String business, Activity activity) { handleStartFailure(type, business, activity); }

    /** A response that could not be read: its type, business, kind of failure, path and body. */
    public static void reportError(Class<?> type, String business, String kind, String path, String body) {
        ExceptionReporter.report(business + ": " + kind + " " + type.getSimpleName() + " " + path + " " + body);
    }

    public static void report(Class<?> type, String business, String kind, String path, String body) { reportError(type, business, kind, path, body); }
    public static void logParseFailure(Class<?> type, String business, String kind, String path, String body) { reportError(type, business, kind, path, body); }
    public static void logParseError(Class<?> type, String business, String kind, String path, String body) { reportError(type, business, kind, path, body); }
    public static void logError(Class<?> type, String business, String kind, String path, String body) { reportError(type, business, kind, path, body); }
    public static void reportDataError(Class<?> type, String business, String kind, String path, String body) { reportError(type, business, kind, path, body); }
    public static void track(Class<?> type, String business, String kind, String path, String body) { reportError(type, business, kind, path, body); }
}
