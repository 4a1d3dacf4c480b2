/*
 * Holds the fragment passed at construction and, on each call, asks the fragment's static
 * dismissLoadingDialog to act on it, so several streams can share one instance without state of
 * their own.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Event action that dismisses the loading dialog, whatever value was emitted.
 */
public final class GrabTicketSubmitOrderFragment$10 implements Action1<Object> {
    /**
     * Static Robust hook shared by every instance; call checks it before doing its own work.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$10(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    public final void call(final Object o) {
        // A registered patch replaces the body: accessDispatch runs and the method returns early.
        if (PatchProxy.isSupport(new Object[] { o }, this, GrabTicketSubmitOrderFragment$10.patchRedirect, false, "f8e9857957ac133333732452d242b811", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, GrabTicketSubmitOrderFragment$10.patchRedirect, false, "f8e9857957ac133333732452d242b811", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        GrabTicketSubmitOrderFragment.dismissLoadingDialog(this.fragment);
    }
}
