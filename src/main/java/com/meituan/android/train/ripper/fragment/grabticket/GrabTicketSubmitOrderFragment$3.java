/*
 * Reacts to any emitted value by calling the fragment's static clearSpeedPackageListener with null
 * as its second argument, and keeps only the fragment reference captured at construction.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Event action that clears the stored speed-package settings, discarding whatever value was emitted.
 */
public final class GrabTicketSubmitOrderFragment$3 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$3(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    public final void call(final Object o) {
        // If Robust has a patch for call, the patched body runs instead and nothing is cleared
        // here.
        if (PatchProxy.isSupport(new Object[] { o }, this, GrabTicketSubmitOrderFragment$3.patchRedirect, false, "1ec13986f82c635f6431e860491d141f", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, GrabTicketSubmitOrderFragment$3.patchRedirect, false, "1ec13986f82c635f6431e860491d141f", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // The emitted value is not passed on; null is the second argument in every call from here.
        GrabTicketSubmitOrderFragment.clearSpeedPackageListener(this.fragment, null);
    }
}
