// Stand-in for the traffic business utilities (com.meituan.android.trafficayers), which no registry
// serves: shows a progress dialog.
package com.meituan.android.trafficayers.utils;

import android.app.ProgressDialog;
import android.content.Context;

public final class ProgressDialogUtils {
    private ProgressDialogUtils() {
    }

    public static ProgressDialog show(Context context, String title, String message, boolean indeterminate, boolean cancelable) {
        return ToastUtils.showProgressDialog(context, title, message, indeterminate, cancelable);
    }
}
