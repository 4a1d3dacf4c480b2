/*
 * Handles a click by dismissing the Dialog captured at construction; the clicked view itself is
 * not used.
 */
package com.meituan.android.train.fragment;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainFrontFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final Dialog dialog;
    public final TrainFrontFragment fragment;

    public TrainFrontFragment$3(TrainFrontFragment trainFrontFragment, Dialog dialog) {
        this.fragment = trainFrontFragment;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // With a redirect present the dismiss is skipped entirely; the else branch holds the
        // normal path.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "a61587d6b4382499b46ac4149123f916", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "a61587d6b4382499b46ac4149123f916", new Class[]{View.class}, Void.TYPE);
        } else {
            this.dialog.dismiss();
        }
    }
}
