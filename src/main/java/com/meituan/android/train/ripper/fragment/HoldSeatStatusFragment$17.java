/*
 * Confirm button for a MaterialDialog: it dismisses the dialog, logs the same click event the
 * other confirm listener of this fragment uses, then runs onDialogConfirm and onDialogClosed in
 * that order, unless PatchProxy dispatches the call instead.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$17 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$17(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Dialog dialog, View pView) {
        // A reported patch takes over the click and the return skips everything below.
        if (PatchProxy.isSupport(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "c351fb201d95f2123f041360d1ee1e62", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "c351fb201d95f2123f041360d1ee1e62", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        // The event keys equal those of the other confirm button, so both show up as one action in
        // the tracking data.
        TrackingUtils.trackClick(fragment.getActivity(), "b_tb3iy3i7", "c_k80jtse", null);
        HoldSeatStatusFragment.onDialogConfirm(fragment);
        // Close handling runs after confirm, matching every dialog button of this fragment.
        HoldSeatStatusFragment.onDialogClosed(fragment);
    }
}
