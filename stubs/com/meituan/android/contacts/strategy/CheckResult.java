// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.strategy;

import android.content.Context;
import android.text.TextUtils;

/** The outcome of one field check: passed, or failed with a message (text or string resource). */
public class CheckResult {
    public boolean passed;
    /** The same as passed, under the name some callers read. */
    public boolean valid;
    public String message;
    public int messageRes;
    public int type;
    public boolean toast;

    public CheckResult(boolean passed) {
        this(passed, null, 0, false);
    }

    public CheckResult(boolean passed, int messageRes, int type, boolean toast) {
        this(passed, null, type, toast);
        this.messageRes = messageRes;
    }

    public CheckResult(boolean passed, String message, int type, boolean toast) {
        this.passed = passed;
        this.valid = passed;
        this.message = message;
        this.type = type;
        this.toast = toast;
    }

    public String getMessage(Context context) {
        if (!TextUtils.isEmpty(message) || messageRes == 0) {
            return message;
        }
        return context.getString(messageRes);
    }
}
