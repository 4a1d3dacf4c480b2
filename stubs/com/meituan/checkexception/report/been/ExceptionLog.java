// Stand-in for the crash and exception reporting library (com.meituan.checkexception), which no
// registry serves: one exception report.
package com.meituan.checkexception.report.been;

public class ExceptionLog {
    public final String message;

    public ExceptionLog(String message) {
        this.message = message;
    }
}
