/*
 * Adapts the submit-order fragment to AvoidStateLossProvider. Each call to avoidStateLoss returns
 * the fragment's own transformer, unless a patch redirect claims the method and supplies one
 * instead.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.hplus.ripper.block.AvoidStateLossProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class SubmitOrderFragment$10 implements AvoidStateLossProvider {
    /**
     * Static redirect slot shared by every instance of this class. PatchProxy consults it before
     * the real body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderFragment fragment;

    public SubmitOrderFragment$10(SubmitOrderFragment submitOrderFragment) {
        this.fragment = submitOrderFragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        // The patched branch casts the dispatched result to a raw Transformer. Otherwise this
        // delegates to the same fragment method as SubmitOrderFragment$9.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "76a373c1e2be44f45fb2dc6b23a309b2", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "76a373c1e2be44f45fb2dc6b23a309b2", new Class[0], Observable.Transformer.class) : this.fragment.avoidStateLoss();
    }
}
