package com.meituan.android.train.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler that sends the tap through the activity's back handling, the same as the system
 * Back key.
 */
public final class GrabTicketFrontPageActivity$5 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketFrontPageActivity grabTicketActivity;

    public GrabTicketFrontPageActivity$5(GrabTicketFrontPageActivity grabTicketFrontPageActivity) {
        this.grabTicketActivity = grabTicketFrontPageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "62754192061ba01f093caa96906a0e78", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "62754192061ba01f093caa96906a0e78", new Class[]{View.class}, Void.TYPE);
        } else {
            // Calls onBackPressed so any override in the activity still applies.
            this.grabTicketActivity.onBackPressed();
        }
    }
}
