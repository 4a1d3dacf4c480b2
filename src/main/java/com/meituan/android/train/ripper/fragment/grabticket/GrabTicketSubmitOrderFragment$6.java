/*
 * Bridges an Rx event stream to the fragment's static handleSubmitOrderInfo, keeping only the
 * fragment it was built with so one instance can be subscribed wherever submit-order data arrives.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Event action that forwards the emitted value, null included, to handleSubmitOrderInfo.
 */
public final class GrabTicketSubmitOrderFragment$6 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$6(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    public final void call(final Object o) {
        // A Robust patch, when present, takes the value instead and handleSubmitOrderInfo is
        // skipped.
        if (PatchProxy.isSupport(new Object[] { o }, this, GrabTicketSubmitOrderFragment$6.patchRedirect, false, "72ec34158568ddf6a864153d1fd94b05", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, GrabTicketSubmitOrderFragment$6.patchRedirect, false, "72ec34158568ddf6a864153d1fd94b05", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // No cast or check here, so handleSubmitOrderInfo must accept any Object it is given.
        GrabTicketSubmitOrderFragment.handleSubmitOrderInfo(this.fragment, o);
    }
}
