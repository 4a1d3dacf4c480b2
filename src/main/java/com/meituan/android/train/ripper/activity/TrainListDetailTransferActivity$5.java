package com.meituan.android.train.ripper.activity;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Seat update for the first leg (index 0). Any payload that is not a Seat, including null, is
 * passed on as null, and setSeat treats that as no ticket.
 */
public final class TrainListDetailTransferActivity$5 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListDetailTransferActivity activity;

    public TrainListDetailTransferActivity$5(TrainListDetailTransferActivity activity) {
        this.activity = activity;
    }

    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "ee4295e52d78c36e9ad36d5cfd82dad1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "ee4295e52d78c36e9ad36d5cfd82dad1", new Class[]{Object.class}, Void.TYPE);
        } else if (object == null || !(object instanceof Seat)) {
            this.activity.setSeat(0, null);
        } else {
            this.activity.setSeat(0, (Seat) object);
        }
    }
}
