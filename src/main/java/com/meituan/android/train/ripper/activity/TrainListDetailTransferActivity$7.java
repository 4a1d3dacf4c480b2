package com.meituan.android.train.ripper.activity;

import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.hotel.android.compat.passport.PassportCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles whether a combined order for both legs is supported. The click is always reported first,
 * whatever the result.
 */
public final class TrainListDetailTransferActivity$7 implements Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListDetailTransferActivity activity;

    public TrainListDetailTransferActivity$7(TrainListDetailTransferActivity activity) {
        this.activity = activity;
    }

    public final void call(Boolean result) {
        Boolean supported = result;
        if (PatchProxy.isSupport(new Object[]{supported}, this, changeQuickRedirect, false, "70e62c809e90497f761b65c99dbbbf3d", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{supported}, this, changeQuickRedirect, false, "70e62c809e90497f761b65c99dbbbf3d", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        StatisticsUtils.reportClick(TrainListDetailTransferActivity.getHostActivity(this.activity), "b_5ngapo0s", "c_yaclmhi5", null);
        // A null result counts as unsupported, so only the toast is shown and no order is started.
        if (supported == null || !supported.booleanValue()) {
            ToastUtils.show(this.activity, "暂不支持合并下单，请分段重新搜索后分开购买，给您造成的不便敬请原谅");
        } else {
            TrainListDetailTransferActivity target = this.activity;
            if (PatchProxy.isSupport(new Object[0], target, TrainListDetailTransferActivity.changeQuickRedirect, false, "50fcda2459a71beb52956b2c5e122255", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], target, TrainListDetailTransferActivity.changeQuickRedirect, false, "50fcda2459a71beb52956b2c5e122255", new Class[0], Void.TYPE);
            } else if (!PassportCompat.getInstance(target).isLoggedIn(target)) {
                // Log in first; the order is submitted from the login callback.
                PassportCompat.getInstance(target).login(target, new TrainListDetailTransferActivity$9(target));
            } else {
                // The login callback sets this same extra, so both paths reach startSubmitOrder
                // with the same intent state.
                target.getIntent().putExtra("submit_order_config_strategy", 0);
                target.startSubmitOrder();
            }
        }
    }
}
