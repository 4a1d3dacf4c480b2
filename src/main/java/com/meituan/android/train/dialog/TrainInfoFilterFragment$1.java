package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the reset button; it forwards the click to the fragment's presenter.
 */
public final class TrainInfoFilterFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainInfoFilterFragment fragment;

    public TrainInfoFilterFragment$1(TrainInfoFilterFragment trainInfoFilterFragment) {
        this.fragment = trainInfoFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5c3d112aa4b3ffbc28cda85590dcec14", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5c3d112aa4b3ffbc28cda85590dcec14", new Class[]{View.class}, Void.TYPE);
        } else {
            // Reads presenter at click time, so the click must come before the fragment's
            // onDestroy clears it.
            this.fragment.presenter.onAttach();
        }
    }
}
