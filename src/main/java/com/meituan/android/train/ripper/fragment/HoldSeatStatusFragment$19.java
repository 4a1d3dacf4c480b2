/*
 * MaterialDialog button for a further option: unless PatchProxy takes the call, it dismisses the
 * dialog, logs a click event of its own, then calls the fragment's static onDialogOptionChosen and
 * finally onDialogClosed.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$19 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$19(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Dialog dialog, View pView) {
        // With a patch present the click goes to accessDispatch and the return bypasses dismissal,
        // tracking and both callbacks.
        if (PatchProxy.isSupport(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "3dc8c3bce16ec97fc160494a3bbbe483", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "3dc8c3bce16ec97fc160494a3bbbe483", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        TrackingUtils.trackClick(fragment.getActivity(), "b_qoxoktae", "c_k80jtse", null);
        // This option step stands in for confirm here; onDialogClosed still follows so the
        // fragment's close handling runs on this path too.
        HoldSeatStatusFragment.onDialogOptionChosen(fragment);
        HoldSeatStatusFragment.onDialogClosed(fragment);
    }
}
