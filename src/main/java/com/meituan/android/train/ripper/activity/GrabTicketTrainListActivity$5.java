package com.meituan.android.train.ripper.activity;

import android.view.View;

import com.meituan.android.train.ripper.dialog.DebouncedClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handler for the on-screen back control. It acts just like the system back key, including any
 * back handling the activity overrides.
 */
public final class GrabTicketTrainListActivity$5 extends DebouncedClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final GrabTicketTrainListActivity this$0;

    public GrabTicketTrainListActivity$5(GrabTicketTrainListActivity grabTicketTrainListActivity) {
        this.this$0 = grabTicketTrainListActivity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "0aedc0f1ce9f76a2beaccad78e045144", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "0aedc0f1ce9f76a2beaccad78e045144", new Class[]{View.class}, Void.TYPE);
        } else {
            // Going through onBackPressed keeps the activity's own back handling and tracking in
            // one place.
            this.this$0.onBackPressed();
        }
    }
}
