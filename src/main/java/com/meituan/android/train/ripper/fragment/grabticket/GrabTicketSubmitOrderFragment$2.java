/*
 * Wired as an Rx action, it takes any emitted value through the raw Action1 type and ignores it,
 * using only the fragment captured in the constructor. A registered Robust patch replaces the
 * whole body; otherwise the fragment's static showSpeedPackageDialog is called for that fragment.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Click action that records the tap, then opens the speed-package dialog.
 */
public final class GrabTicketSubmitOrderFragment$2 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$2(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    public final void call(final Object o) {
        // Checked before any tracking, so a patched version decides whether the click is logged at
        // all.
        if (PatchProxy.isSupport(new Object[] { o }, this, GrabTicketSubmitOrderFragment$2.patchRedirect, false, "76a2e9059be774fb8c8a7df3e9e72b1e", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, GrabTicketSubmitOrderFragment$2.patchRedirect, false, "76a2e9059be774fb8c8a7df3e9e72b1e", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // Tracking runs first, so the tap is logged even if opening the dialog throws.
        TrackingUtils.trackClick(this.fragment.getActivity(), "b_x63vnoyj", "c_1esceq2c", null);
        GrabTicketSubmitOrderFragment.showSpeedPackageDialog(this.fragment);
    }
}
