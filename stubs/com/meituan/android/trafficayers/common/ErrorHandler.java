// Stand-in for the traffic business error handling (com.meituan.android.trafficayers), which no
// registry serves: a failed background request is reported, and the page goes on without it.
package com.meituan.android.trafficayers.common;

import android.util.Log;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Throwable throwable) {
        ExceptionReporter.report(Log.getStackTraceString(throwable));
    }
}
