/*
 * Button handler whose only effect, unless a patch takes over, is to dismiss the dialog it was
 * clicked in.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored at construction, but onClick never reads it.
     */
    public final TrainSubmitOrderPassengerPresenter presenter;

    public DismissDialogListener(TrainSubmitOrderPassengerPresenter arg0) {
        this.presenter = arg0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A patched call skips the dismissal below, so the patch has to close the dialog itself.
        if (PatchProxy.isSupport(new Object[]{dialog, which}, this, patchRedirect, false, "2a50ce878dadc0cd8a33ee7cb05e1987", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, "2a50ce878dadc0cd8a33ee7cb05e1987", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dialog.dismiss();
    }
}
