/*
 * Handles a MaterialDialog button for the fragment: unless a PatchProxy patch takes over, it
 * dismisses the dialog, records a click event against the host activity, then calls the fragment's
 * static onDialogConfirm followed by onDialogClosed.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$15 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$15(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Dialog dialog, View pView) {
        // A reported patch replaces the whole handler, so neither the tracking call nor either
        // fragment callback runs in that case.
        if (PatchProxy.isSupport(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "5a54212ffd6102fadf4b93d8fbbc54d2", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "5a54212ffd6102fadf4b93d8fbbc54d2", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        // getActivity() supplies the context for the click event; the event is logged before any
        // fragment state is touched.
        TrackingUtils.trackClick(fragment.getActivity(), "b_tb3iy3i7", "c_k80jtse", null);
        HoldSeatStatusFragment.onDialogConfirm(fragment);
        // onDialogClosed runs last, after the confirm step, the same order the other dialog
        // buttons of this fragment use.
        HoldSeatStatusFragment.onDialogClosed(fragment);
    }
}
