/*
 * Passes each emitted value, untyped, to the fragment's static showLoadingDialog, which decides
 * how to present it.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainListDetailFragment$11 implements Action1<Object> {
    /**
     * Static redirect slot shared by all instances and checked by PatchProxy on every call.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListDetailFragment fragment;

    public TrainListDetailFragment$11(TrainListDetailFragment trainListDetailFragment) {
        this.fragment = trainListDetailFragment;
    }

    public final void call(Object obj) {
        // When a redirect claims this method, the dispatched replacement runs instead and no
        // dialog is shown from here.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "cba0009ba919d48521d6330d674cb016", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "cba0009ba919d48521d6330d674cb016", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The object is forwarded with no type or null check in this class.
        TrainListDetailFragment.showLoadingDialog(this.fragment, obj);
    }
}
