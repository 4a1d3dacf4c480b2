/*
 * Forwards each emitted item to the fragment's handleRefreshEvent without reading the item, so the
 * event's payload type does not matter.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketInfoWriteFragment$5 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$5(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "32cb1c2b7cc3447e44f1672ad6e62071", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // When the patch redirect supports this call, PatchProxy handles it, and the refresh
            // is not triggered from this listener.
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "32cb1c2b7cc3447e44f1672ad6e62071", new Class[]{Object.class}, Void.TYPE);
        } else {
            GrabTicketInfoWriteFragment.handleRefreshEvent(this.fragment);
        }
    }
}
