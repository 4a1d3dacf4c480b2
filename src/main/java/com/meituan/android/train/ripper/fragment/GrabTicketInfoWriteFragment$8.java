package com.meituan.android.train.ripper.fragment;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * Hands the fragment's avoidStateLoss transformer to code that only holds a StateLossAvoider.
 */
public final class GrabTicketInfoWriteFragment$8 implements StateLossAvoider {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$8(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        // When the redirect claims this method, its result is returned and the fragment is not
        // asked.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6ae2fe547e2a0917939de09e5d748fe4", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6ae2fe547e2a0917939de09e5d748fe4", new Class[0], Observable.Transformer.class);
        }
        return this.fragment.avoidStateLoss();
    }
}
