package com.meituan.android.train.ripper.activity;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Click action that only records a tracking event. It changes no page state.
 */
public final class GrabTicketTrainListActivity$7 implements Action1<Void> {
    public static ChangeQuickRedirect quickRedirect;
    public final GrabTicketTrainListActivity this$0;

    public GrabTicketTrainListActivity$7(GrabTicketTrainListActivity grabTicketTrainListActivity) {
        this.this$0 = grabTicketTrainListActivity;
    }

    @Override
    public final void call(Void aVoid) {
        if (PatchProxy.isSupport(new Object[]{aVoid}, this, quickRedirect, false, "74cbfc0cf64cf146516c9349244ee33e", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aVoid}, this, quickRedirect, false, "74cbfc0cf64cf146516c9349244ee33e", new Class[]{Void.class}, Void.TYPE);
            return;
        }
        TrackingUtils.trackClick(this.this$0, "b_49gn5nr4", "c_gsphdop5", null);
    }
}
