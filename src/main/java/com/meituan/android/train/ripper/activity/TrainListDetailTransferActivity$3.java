package com.meituan.android.train.ripper.activity;

import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * First-leg change listener. chooseTrain(1) uses request code 101, and that result replaces leg 0.
 * Navigation starts before the click is reported.
 */
public final class TrainListDetailTransferActivity$3 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListDetailTransferActivity activity;

    public TrainListDetailTransferActivity$3(TrainListDetailTransferActivity activity) {
        this.activity = activity;
    }

    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "1200abb84799cf13e31a779d2d093929", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "1200abb84799cf13e31a779d2d093929", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.activity.chooseTrain(1);
        StatisticsUtils.reportClick(TrainListDetailTransferActivity.getHostActivity(this.activity), "b_4lytyzit", "c_yaclmhi5", null);
    }
}
