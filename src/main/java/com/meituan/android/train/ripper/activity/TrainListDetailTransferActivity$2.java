package com.meituan.android.train.ripper.activity;

import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Click listener that only reports a statistic. It passes the activity directly, which is the same
 * object that getHostActivity returns.
 */
public final class TrainListDetailTransferActivity$2 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListDetailTransferActivity activity;

    public TrainListDetailTransferActivity$2(TrainListDetailTransferActivity activity) {
        this.activity = activity;
    }

    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "0046301020b42b483a792b0c3bcdba27", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "0046301020b42b483a792b0c3bcdba27", new Class[]{Object.class}, Void.TYPE);
        } else {
            StatisticsUtils.reportClick(this.activity, "b_o97f6lj1", "c_yaclmhi5", null);
        }
    }
}
