/*
 * Announces that the grab-ticket submit flow is done by sending two action-only broadcasts through
 * the fragment's activity, one named after the submit-order activity and one for the
 * recommendation screen, so any receivers registered for those actions can react. It keeps no
 * state beyond the fragment reference.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketSubmitOrderFragment$11 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$11(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    public final void call(final Object o) {
        if (PatchProxy.isSupport(new Object[] { o }, this, GrabTicketSubmitOrderFragment$11.patchRedirect, false, "2ff121cb0abc5f1b43af23a8f3be3cea", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, GrabTicketSubmitOrderFragment$11.patchRedirect, false, "2ff121cb0abc5f1b43af23a8f3be3cea", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // With no activity there is nothing to send through, so the call does nothing; the emitted
        // value is ignored either way.
        if (this.fragment.activity != null) {
            this.fragment.activity.sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.finished"));
            this.fragment.activity.sendBroadcast(new Intent("GrabTicketRcmdActivity.ACTION_GRAB_RCMD_FINISH"));
        }
    }
}
