/*
 * Click listener that closes the AlertDialog handed to its constructor; showDismissDialog attaches
 * it to the single button of the dialog it builds, so tapping that button closes that same dialog.
 */
package com.meituan.android.train.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final AlertDialog dialog;

    DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "651baeb0deab4c67847a575ca8b9a37a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "651baeb0deab4c67847a575ca8b9a37a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Dismisses the stored dialog rather than the one passed in; the two are the same
            // object when the listener sits on its own dialog.
            this.dialog.dismiss();
        }
    }
}
