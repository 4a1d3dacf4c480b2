package com.meituan.android.train.ripper.fragment.grabticket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Event action that shows the loading dialog with the emitted text, substituting an empty string for null.
 */
public final class GrabTicketSubmitOrderFragment$9 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$9(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    public final void call(final Object o) {
        // When PatchProxy reports a replacement for this method, that runs instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[] { o }, this, GrabTicketSubmitOrderFragment$9.patchRedirect, false, "e85a6c54006764cb00140495fdffda5f", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, GrabTicketSubmitOrderFragment$9.patchRedirect, false, "e85a6c54006764cb00140495fdffda5f", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // Null becomes "", so handleSelectedText never gets null from here.
        if (o == null) {
            GrabTicketSubmitOrderFragment.handleSelectedText(this.fragment, "");
            return;
        }
        GrabTicketSubmitOrderFragment.handleSelectedText(this.fragment, o);
    }
}
