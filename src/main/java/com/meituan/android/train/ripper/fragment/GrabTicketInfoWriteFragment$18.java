/*
 * Starts a grab-ticket submission when an event arrives. The input must pass isInputValid, and an
 * optional pageInterceptor must not intercept the fragment's view. Only then is loading shown and
 * submitGrabTicket run.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketInfoWriteFragment$18 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$18(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "f916a764b3019cd2a4c288b54bbeb8d7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "f916a764b3019cd2a4c288b54bbeb8d7", new Class[]{Object.class}, Void.TYPE);
        } else if (GrabTicketInfoWriteFragment.isInputValid(this.fragment) && (this.fragment.pageInterceptor == null || !this.fragment.pageInterceptor.intercept(this.fragment.getView()))) {
            // Reached only after validation passes and no interceptor claims the view, where a
            // null pageInterceptor counts as not intercepting. Because isInputValid is checked
            // first, the interceptor is never consulted for invalid input. Loading is shown before
            // the submit call.
            this.fragment.showLoading();
            GrabTicketInfoWriteFragment.submitGrabTicket(this.fragment);
        }
    }
}
