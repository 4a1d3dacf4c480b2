/*
 * Dismisses the fragment's loading display whenever a value is emitted. The value itself is never
 * inspected.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderFragment$3 implements Action1<Object> {
    /**
     * Static redirect slot, one per class, consulted by PatchProxy before the body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderFragment fragment;

    public SubmitOrderFragment$3(SubmitOrderFragment submitOrderFragment) {
        this.fragment = submitOrderFragment;
    }

    public final void call(Object obj) {
        // A matching redirect takes over the call, so dismissal then depends on the replacement.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "4b9f9c9cd440d537b176bc70b56a9c68", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "4b9f9c9cd440d537b176bc70b56a9c68", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Unlike SubmitOrderFragment$2, the emitted object is not passed to the fragment.
        SubmitOrderFragment.dismissLoading(this.fragment);
    }
}
