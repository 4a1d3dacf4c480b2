// Stand-in for the error reporter of the traffic business library (com.meituan.android.trafficayers),
// which no registry serves: reports are written to the log and kept locally (REPORTS); nothing leaves
// the machine.
package com.meituan.android.trafficayers.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExceptionReporter {
    private static final String TAG = "traffic";
    public static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<String>());

    private ExceptionReporter() {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDebug() {
        return false;
    }

    public static void report(String message) {
        REPORTS.add(message);
        Log.w(TAG, message);
    }

    public static void report(Throwable throwable) {
        REPORTS.add(String.valueOf(throwable));
        Log.w(TAG, throwable);
    }

    public static void reportException(Throwable throwable) { report(throwable); }
    public static void reportError(String message) { report(message); }
    public static void reportInfo(String message) { Log.i(TAG, message); }
    public static void log(String message) { Log.d(TAG, message); }
    public static void b(String message) { log(message); }
    public static void logDebug(String message) { Log.d(TAG, message); }
    public static void logMessage(String message) { Log.i(TAG, message); }
    public static void logError(String message) { report(message); }
    public static void logError(Throwable throwable) { report(throwable); }
    public static void logThrowable(Throwable throwable) { report(throwable); }
}
