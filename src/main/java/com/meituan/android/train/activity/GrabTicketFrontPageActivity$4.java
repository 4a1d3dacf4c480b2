package com.meituan.android.train.activity;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Close handler for the tips dialog built in GrabTicketFrontPageActivity$6. It holds both the
 * activity and the dialog it dismisses.
 */
public final class GrabTicketFrontPageActivity$4 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketFrontPageActivity grabTicketActivity;
    public final Dialog dialog;

    public GrabTicketFrontPageActivity$4(GrabTicketFrontPageActivity grabTicketFrontPageActivity, Dialog dialog) {
        this.grabTicketActivity = grabTicketFrontPageActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "e11a721e849d5a107a20f4462da31398", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "e11a721e849d5a107a20f4462da31398", new Class[]{View.class}, Void.TYPE);
        } else {
            // Only the dialog is dismissed; the activity stays open.
            this.dialog.dismiss();
        }
    }
}
