/*
 * Click listener that closes the dialog it was built with. The fragment reference is stored, but a
 * click only touches the dialog.
 */
package com.meituan.android.train.homecards.train;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainCardFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainCardFragment fragment;

    public final Dialog dialog;

    public TrainCardFragment$2(TrainCardFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Run the Robust patch instead when one is installed
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8dd5da2ec01417c90a2c831929e27355", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8dd5da2ec01417c90a2c831929e27355", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Dismisses the dialog captured at construction, so each listener instance is bound to
        // exactly one dialog.
        dialog.dismiss();
    }

}
