/*
 * Adapts the submit-order fragment to AvoidStateLossProvider. Each avoidStateLoss call returns the
 * fragment's own transformer, unless a patch redirect supplies a replacement.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.hplus.ripper.block.AvoidStateLossProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class SubmitOrderFragment$9 implements AvoidStateLossProvider {
    /**
     * Static redirect slot shared by every instance. PatchProxy checks it before the real body
     * runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderFragment fragment;

    public SubmitOrderFragment$9(SubmitOrderFragment submitOrderFragment) {
        this.fragment = submitOrderFragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        // The patched branch casts the dispatched result to a raw Transformer. Otherwise this
        // delegates to the same fragment method as SubmitOrderFragment$10.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e4998bdce43917d492abd008ee58b425", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e4998bdce43917d492abd008ee58b425", new Class[0], Observable.Transformer.class) : this.fragment.avoidStateLoss();
    }
}
