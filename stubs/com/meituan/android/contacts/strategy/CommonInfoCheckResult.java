// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.strategy;

/** A field check's outcome, as the app's checkers build it. */
public class CommonInfoCheckResult extends ValidationResult {
    public CommonInfoCheckResult(boolean passed) {
        super(passed);
    }

    public CommonInfoCheckResult(boolean passed, int messageRes, int type, boolean toast) {
        super(passed, messageRes, type, toast);
    }

    public CommonInfoCheckResult(boolean passed, String message, int type, boolean toast) {
        super(passed, message, type, toast);
    }
}
