package com.meituan.android.train.ripper.fragment;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * Hands the fragment's avoidStateLoss transformer to code that only holds a StateLossAvoider.
 */
public final class GrabTicketInfoWriteFragment$11 implements StateLossAvoider {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$11(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        // When the redirect claims this method, its result is returned and the fragment is not
        // asked.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0552f5025f2f0487cf5a5a48e9c466e5", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0552f5025f2f0487cf5a5a48e9c466e5", new Class[0], Observable.Transformer.class);
        }
        // Delegates, so every caller gets the same transformer the fragment defines.
        return this.fragment.avoidStateLoss();
    }
}
