/*
 * Handles an emitted submit-order result: it cancels the loading timer first, then hands the
 * untyped result to the fragment's static handler.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.train.utils.TrainLoadingTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderFragment$11 implements Action1<Object> {
    /**
     * Static redirect slot shared by all instances and checked by PatchProxy on each call.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderFragment fragment;

    public SubmitOrderFragment$11(SubmitOrderFragment submitOrderFragment) {
        this.fragment = submitOrderFragment;
    }

    public final void call(Object obj) {
        // When a redirect claims this method, the replacement runs instead, and neither the timer
        // nor the handler is touched here.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "9685327e2a8291f26d738ec09efed586", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "9685327e2a8291f26d738ec09efed586", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Cancelling before handling keeps the timer stopped even if the handler later throws.
        TrainLoadingTimer.cancelTimer();
        SubmitOrderFragment.handleSubmitOrderResult(this.fragment, obj);
    }
}
