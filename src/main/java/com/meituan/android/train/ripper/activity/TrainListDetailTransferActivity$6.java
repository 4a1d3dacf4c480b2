package com.meituan.android.train.ripper.activity;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Seat update for the second leg (index 1). Any payload that is not a Seat, including null, is
 * passed on as null, and setSeat treats that as no ticket.
 */
public final class TrainListDetailTransferActivity$6 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListDetailTransferActivity activity;

    public TrainListDetailTransferActivity$6(TrainListDetailTransferActivity activity) {
        this.activity = activity;
    }

    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "85e118a09f67943c3b7c451aadc2103f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "85e118a09f67943c3b7c451aadc2103f", new Class[]{Object.class}, Void.TYPE);
        } else if (object == null || !(object instanceof Seat)) {
            this.activity.setSeat(1, null);
        } else {
            this.activity.setSeat(1, (Seat) object);
        }
    }
}
