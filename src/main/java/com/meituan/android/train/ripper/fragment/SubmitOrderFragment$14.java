/*
 * Zero-argument Rx callback that clears the fragment's native info each time it is invoked.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class SubmitOrderFragment$14 implements Action0 {
    /**
     * Static redirect slot shared across instances. PatchProxy reads it before the body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderFragment fragment;

    public SubmitOrderFragment$14(SubmitOrderFragment submitOrderFragment) {
        this.fragment = submitOrderFragment;
    }

    @Override
    public final void call() {
        // With a redirect present, the clearing step below is skipped in favor of the dispatched
        // replacement.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b8467d1d5ecd19e26d7e58e57c918cb2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b8467d1d5ecd19e26d7e58e57c918cb2", new Class[0], Void.TYPE);
            return;
        }
        // The work is done by a static method that takes the fragment. This object holds no state
        // beyond that reference.
        SubmitOrderFragment.clearNativeInfoFor(this.fragment);
    }
}
