// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.strategy;

/** A field check's outcome, as the validator hands it back. */
public class ValidationResult extends CheckResult {
    public ValidationResult(boolean passed) {
        super(passed);
    }

    public ValidationResult(boolean passed, int messageRes, int type, boolean toast) {
        super(passed, messageRes, type, toast);
    }

    public ValidationResult(boolean passed, String message, int type, boolean toast) {
        super(passed, message, type, toast);
    }
}
