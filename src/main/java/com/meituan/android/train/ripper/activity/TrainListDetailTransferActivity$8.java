package com.meituan.android.train.ripper.activity;

import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Click listener that only reports a statistic. It does no navigation and ignores its payload.
 */
public final class TrainListDetailTransferActivity$8 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListDetailTransferActivity activity;

    public TrainListDetailTransferActivity$8(TrainListDetailTransferActivity activity) {
        this.activity = activity;
    }

    public final void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "62b36fd1ff72ecbd0cc04e63d28bbcb6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "62b36fd1ff72ecbd0cc04e63d28bbcb6", new Class[]{Object.class}, Void.TYPE);
        } else {
            StatisticsUtils.reportClick(TrainListDetailTransferActivity.getHostActivity(this.activity), "b_fr7elym3", "c_yaclmhi5", null);
        }
    }
}
