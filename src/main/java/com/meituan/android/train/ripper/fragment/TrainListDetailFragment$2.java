/*
 * Dismisses the fragment's loading dialog on every emission. The emitted value is ignored, unlike
 * in TrainListDetailFragment$11.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainListDetailFragment$2 implements Action1<Object> {
    /**
     * Static redirect slot, one per class, read by PatchProxy before the body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListDetailFragment fragment;

    public TrainListDetailFragment$2(TrainListDetailFragment trainListDetailFragment) {
        this.fragment = trainListDetailFragment;
    }

    public final void call(Object obj) {
        // A matching redirect takes over the call, so dismissal then depends on the dispatched
        // replacement.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "e8238e5f9e24ec14723d2f46caf705a5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "e8238e5f9e24ec14723d2f46caf705a5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Only the fragment reference is needed. The dialog is looked up through the static
        // accessor.
        TrainListDetailFragment.dismissLoadingDialog(this.fragment);
    }
}
