/*
 * Negative button of the same kind of confirmation MaterialDialog: unless PatchProxy handles it,
 * it dismisses the dialog, logs its own click event, then calls the fragment's static
 * onConfirmDialogNegative.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$24 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$24(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Dialog dialog, View pView) {
        // With a patch present, accessDispatch runs and the return skips dismissal, tracking and
        // the callback.
        if (PatchProxy.isSupport(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "a295a828caa6e85192be854ef7580372", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "a295a828caa6e85192be854ef7580372", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        TrackingUtils.trackClick(fragment.getActivity(), "b_8rzytqpy", "c_k80jtse", null);
        // Like the positive button this ends without onDialogClosed, leaving any cleanup to
        // onConfirmDialogNegative.
        HoldSeatStatusFragment.onConfirmDialogNegative(fragment);
    }
}
