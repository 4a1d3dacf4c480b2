/*
 * Connects an Rx event to the phone contact picker: the helper is looked up from the fragment
 * through its static getContactsHelper on every call rather than kept here, so the helper current
 * at that moment is used.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Event action that starts picking a phone contact through the fragment's contacts helper, ignoring the emitted value.
 */
public final class GrabTicketSubmitOrderFragment$7 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$7(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    public final void call(final Object o) {
        if (PatchProxy.isSupport(new Object[] { o }, this, GrabTicketSubmitOrderFragment$7.patchRedirect, false, "70bae942a08e0c4e6632e41ce9c5b5a8", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, GrabTicketSubmitOrderFragment$7.patchRedirect, false, "70bae942a08e0c4e6632e41ce9c5b5a8", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // getContactsHelper must return a non-null helper, since pickContact is called on its
        // result directly.
        GrabTicketSubmitOrderFragment.getContactsHelper(this.fragment).pickContact();
    }
}
