/*
 * MaterialDialog button listener for the alternative choice: it dismisses the dialog, logs its own
 * click event, then calls the fragment's static onDialogAlternativeChosen and finally
 * onDialogClosed, unless PatchProxy routes the call elsewhere.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$16 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$16(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Dialog dialog, View pView) {
        // When PatchProxy.isSupport is true, accessDispatch handles the click and the early return
        // skips dismissal, tracking and callbacks.
        if (PatchProxy.isSupport(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "bd410a8fc921a062a46d251f05eb60d7", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "bd410a8fc921a062a46d251f05eb60d7", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        TrackingUtils.trackClick(fragment.getActivity(), "b_en3l9yna", "c_k80jtse", null);
        // The alternative path replaces the confirm step but still ends with the shared
        // onDialogClosed call, so closing work stays the same for every button.
        HoldSeatStatusFragment.onDialogAlternativeChosen(fragment);
        HoldSeatStatusFragment.onDialogClosed(fragment);
    }
}
