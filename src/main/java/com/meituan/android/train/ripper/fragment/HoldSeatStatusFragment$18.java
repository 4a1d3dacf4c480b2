/*
 * Confirm button for a MaterialDialog that logs no click event: it dismisses the dialog and then
 * calls the fragment's static onDialogConfirm followed by onDialogClosed, unless PatchProxy
 * handles the click.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$18 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$18(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Dialog dialog, View pView) {
        // If PatchProxy.isSupport reports a patch, accessDispatch runs and the early return skips
        // the body.
        if (PatchProxy.isSupport(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "eb65e134182b1386a7137c4728c5b575", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "eb65e134182b1386a7137c4728c5b575", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        // Unlike the other confirm buttons there is no tracking call between dismissal and the
        // callbacks.
        dialog.dismiss();
        HoldSeatStatusFragment.onDialogConfirm(fragment);
        HoldSeatStatusFragment.onDialogClosed(fragment);
    }
}
