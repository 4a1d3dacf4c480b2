/*
 * Triggers a fresh load of order data through the fragment's static reloadOrder, taking no input;
 * repeated calls each start another reload, since nothing here tracks one already running.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

/**
 * No-argument action (login done) that reloads the order info each time it is called.
 */
public final class GrabTicketSubmitOrderFragment$8 implements Action0 {
    /**
     * Static, so one patch hook covers every instance.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$8(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    @Override
    public final void call() {
        // With a Robust patch installed, accessDispatch runs the replacement and reloadOrder is
        // not called from here.
        if (PatchProxy.isSupport(new Object[0], this, GrabTicketSubmitOrderFragment$8.patchRedirect, false, "6320d14c4e03a85449eaf79f1c99b3c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, GrabTicketSubmitOrderFragment$8.patchRedirect, false, "6320d14c4e03a85449eaf79f1c99b3c8", new Class[0], Void.TYPE);
            return;
        }
        GrabTicketSubmitOrderFragment.reloadOrder(this.fragment);
    }
}
