package com.meituan.android.train.ripper.fragment;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * Hands the fragment's avoidStateLoss transformer to code that only holds a StateLossAvoider.
 */
public final class GrabTicketInfoWriteFragment$6 implements StateLossAvoider {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$6(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        // When the redirect claims this method, its result is returned and the fragment is not
        // asked.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d9a16bffb331c291d41d9cfc40f2762", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d9a16bffb331c291d41d9cfc40f2762", new Class[0], Observable.Transformer.class);
        }
        return this.fragment.avoidStateLoss();
    }
}
