package com.meituan.android.train.ripper.activity;

import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Second-leg change listener. It reports the same click IDs as the first-leg listener, then calls
 * chooseTrain(2), whose result under request code 102 replaces leg 1.
 */
public final class TrainListDetailTransferActivity$4 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListDetailTransferActivity activity;

    public TrainListDetailTransferActivity$4(TrainListDetailTransferActivity activity) {
        this.activity = activity;
    }

    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "78d003b990fa5f3e20778f2c2be7700b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "78d003b990fa5f3e20778f2c2be7700b", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        StatisticsUtils.reportClick(TrainListDetailTransferActivity.getHostActivity(this.activity), "b_4lytyzit", "c_yaclmhi5", null);
        this.activity.chooseTrain(2);
    }
}
