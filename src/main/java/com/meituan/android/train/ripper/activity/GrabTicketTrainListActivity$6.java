package com.meituan.android.train.ripper.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Submit click action. It is the only path to submit in these handlers.
 */
public final class GrabTicketTrainListActivity$6 implements Action1<Void> {
    public static ChangeQuickRedirect quickRedirect;
    public final GrabTicketTrainListActivity this$0;

    public GrabTicketTrainListActivity$6(GrabTicketTrainListActivity grabTicketTrainListActivity) {
        this.this$0 = grabTicketTrainListActivity;
    }

    @Override
    public final void call(Void aVoid) {
        if (!PatchProxy.isSupport(new Object[]{aVoid}, this, quickRedirect, false, "58605905e6da8eecaddbe2f73e180a6b", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
            // Clicks are ignored while loading. Together with the unclickable button, this allows
            // only one submit at a time.
            if (!GrabTicketTrainListActivity.isLoading(this.this$0)) {
                GrabTicketTrainListActivity.submit(this.this$0);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{aVoid}, this, quickRedirect, false, "58605905e6da8eecaddbe2f73e180a6b", new Class[]{Void.class}, Void.TYPE);
        }
    }
}
