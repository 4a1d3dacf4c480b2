/*
 * Checked exception thrown when no JS code is available to build the runtime.
 */
package com.meituan.android.train.directconnect12306;

public final class JsCodeMissingException extends Exception {

    public JsCodeMissingException(String msg) {
        super(msg);
    }
}
