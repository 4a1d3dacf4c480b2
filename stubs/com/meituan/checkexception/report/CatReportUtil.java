// Stand-in for the crash and exception reporting library (com.meituan.checkexception), which no
// registry serves: reports are written to the log; nothing leaves the machine.
package com.meituan.checkexception.report;

import android.util.Log;

import com.meituan.checkexception.report.been.ExceptionLog;

public final class CatReportUtil {
    private CatReportUtil() {
    }

    public static void report(Class<?> source, String level, ExceptionLog log) {
        Log.w("cat", source.getName() + " " + level + " " + (log == null ? "" : log.message));
    }
}
