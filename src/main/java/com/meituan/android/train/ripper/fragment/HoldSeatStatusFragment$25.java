/*
 * Gives a second ripper block the fragment's avoidStateLoss transformer through
 * AvoidStateLossProvider, so its Rx streams share the fragment's handling.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.hplus.ripper.block.AvoidStateLossProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class HoldSeatStatusFragment$25 implements AvoidStateLossProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$25(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        // Unless PatchProxy.isSupport reports a patch, the transformer comes straight from
        // fragment.avoidStateLoss(); otherwise accessDispatch's value is cast and returned.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c297216244d2ce1ff65b49d6ac32e989", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c297216244d2ce1ff65b49d6ac32e989", new Class[0], Observable.Transformer.class) : fragment.avoidStateLoss();
    }
}
