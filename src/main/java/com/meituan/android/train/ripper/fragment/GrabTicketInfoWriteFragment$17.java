/*
 * Forwards each emitted item to the fragment's handleSelectEvent and never reads the item, so any
 * value type works as a trigger.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketInfoWriteFragment$17 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$17(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        // A patch redirect that supports this call takes over through accessDispatch, and
        // handleSelectEvent is then not called from here.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "dc528e41aa9720d4af5885a88c1ea7cb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "dc528e41aa9720d4af5885a88c1ea7cb", new Class[]{Object.class}, Void.TYPE);
        } else {
            GrabTicketInfoWriteFragment.handleSelectEvent(this.fragment);
        }
    }
}
