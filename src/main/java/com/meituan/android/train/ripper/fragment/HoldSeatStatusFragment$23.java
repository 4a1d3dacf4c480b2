/*
 * Positive button of a confirmation MaterialDialog: unless PatchProxy takes over, it dismisses the
 * dialog, logs a click event, then calls the fragment's static onConfirmDialogPositive.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$23 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$23(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Dialog dialog, View pView) {
        // If a patch is reported the body is skipped by the return after accessDispatch.
        if (PatchProxy.isSupport(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "17c00add15e0493b65077c80231d2c90", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "17c00add15e0493b65077c80231d2c90", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        TrackingUtils.trackClick(fragment.getActivity(), "b_zeeg991e", "c_k80jtse", null);
        // No onDialogClosed call follows here, so any close handling for this dialog must come
        // from onConfirmDialogPositive itself.
        HoldSeatStatusFragment.onConfirmDialogPositive(fragment);
    }
}
