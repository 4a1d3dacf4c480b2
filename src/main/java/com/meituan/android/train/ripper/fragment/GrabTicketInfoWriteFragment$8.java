package com.meituan.android.train.ripper.fragment;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.d;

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
    public final <T> d.c<T, T> avoidStateLoss() {
        // When the redirect claims this method, its result is returned and the fragment is not
        // asked.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6ae2fe547e2a0917939de09e5d748fe4", 4611686018427387904L, new Class[0], d.c.class)) {
            return (d.c) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6ae2fe547e2a0917939de09e5d748fe4", new Class[0], d.c.class);
        }
        return this.fragment.avoidStateLoss();
    }
}
