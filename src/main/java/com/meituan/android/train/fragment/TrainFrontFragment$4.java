/*
 * When run, starts the fragment's shake animation on its layout view; both objects are fetched
 * from the fragment through static accessors at run time.
 */
package com.meituan.android.train.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainFrontFragment$4 implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainFrontFragment fragment;

    public TrainFrontFragment$4(TrainFrontFragment trainFrontFragment) {
        this.fragment = trainFrontFragment;
    }

    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4ebd4ec339cbf75a01f2ccef7151904c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4ebd4ec339cbf75a01f2ccef7151904c", new Class[0], Void.TYPE);
        } else {
            // View.startAnimation replaces any animation currently set on the view, so running
            // this again restarts the shake.
            TrainFrontFragment.getLayoutView(this.fragment).startAnimation(TrainFrontFragment.getShakeAnimation(this.fragment));
        }
    }
}
