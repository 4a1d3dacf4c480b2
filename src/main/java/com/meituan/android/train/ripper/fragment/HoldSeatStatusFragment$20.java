/*
 * Another confirm button for a MaterialDialog: it dismisses the dialog, logs a click event keyed
 * differently from the other confirm buttons, then runs onDialogConfirm and onDialogClosed in that
 * order, unless PatchProxy dispatches the call.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$20 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$20(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Dialog dialog, View pView) {
        // A reported patch handles the click and the return skips the body.
        if (PatchProxy.isSupport(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "8dc5c8dcb7ead9b82a2aa496cc595b3e", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, pView}, this, changeQuickRedirect, false, "8dc5c8dcb7ead9b82a2aa496cc595b3e", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        // Its own event key lets this button's confirm be told apart in tracking from the other
        // confirm listeners, although the fragment callbacks are the same.
        TrackingUtils.trackClick(fragment.getActivity(), "b_twxh8uz9", "c_k80jtse", null);
        HoldSeatStatusFragment.onDialogConfirm(fragment);
        HoldSeatStatusFragment.onDialogClosed(fragment);
    }
}
