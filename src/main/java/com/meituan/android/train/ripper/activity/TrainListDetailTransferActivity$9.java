package com.meituan.android.train.ripper.activity;

import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Login callback for the submit path. A false result does nothing, so the user stays on the detail
 * page.
 */
public final class TrainListDetailTransferActivity$9 implements LoginCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListDetailTransferActivity activity;

    public TrainListDetailTransferActivity$9(TrainListDetailTransferActivity activity) {
        this.activity = activity;
    }

    public final void onLoginResult(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4d8c93858b71fa31e2e25fb420aa5620", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4d8c93858b71fa31e2e25fb420aa5620", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            // Same strategy extra as the logged-in path sets before submitting the order.
            this.activity.getIntent().putExtra("submit_order_config_strategy", 0);
            TrainListDetailTransferActivity.launchSubmitOrder(this.activity);
        }
    }
}
