/*
 * Button listener that only dismisses its MaterialDialog, with no tracking and no fragment
 * callback, so pressing it leaves the fragment's state untouched.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$21 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$21(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Dialog dialog, View pView) {
        // The if/else means exactly one of the patched dispatch or the plain dismiss runs.
        if (PatchProxy.isSupport(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "dc1cf6182e44dde45ca7d11036a6cb07", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "dc1cf6182e44dde45ca7d11036a6cb07", new Class[]{Dialog.class, View.class}, Void.TYPE);
        } else {
            // onDialogClosed is not called here, unlike the other dialog buttons of this fragment.
            dialog.dismiss();
        }
    }
}
