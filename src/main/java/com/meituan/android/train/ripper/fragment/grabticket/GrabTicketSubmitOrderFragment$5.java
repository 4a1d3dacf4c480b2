/*
 * Lets other components obtain the fragment's state-loss transformer without holding the fragment
 * type itself: avoidStateLoss forwards to the fragment on every call and returns its result
 * unchanged, unless a Robust patch supplies the transformer instead.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import com.meituan.android.hplus.ripper.block.AvoidStateLossProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class GrabTicketSubmitOrderFragment$5 implements AvoidStateLossProvider {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$5(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        // The cast only fixes the generic type; whether patched or forwarded, the object returned
        // is the one produced by that path.
        return (Observable.Transformer<T, T>)(PatchProxy.isSupport(new Object[0], this, GrabTicketSubmitOrderFragment$5.patchRedirect, false, "0172543d7e173a7668e0de77ce4687a5", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? PatchProxy.accessDispatch(new Object[0], this, GrabTicketSubmitOrderFragment$5.patchRedirect, false, "0172543d7e173a7668e0de77ce4687a5", new Class[0], Observable.Transformer.class) : this.fragment.avoidStateLoss());
    }
}
