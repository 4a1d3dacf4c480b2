package com.meituan.android.train.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback for the pay-order request. Every Throwable goes to handleLoadError, which shows a
 * retry toast and closes the screen.
 */
public final class OrderCenterTrainBuyTransferActivity$2 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderCenterTrainBuyTransferActivity activity;

    public OrderCenterTrainBuyTransferActivity$2(OrderCenterTrainBuyTransferActivity activity) {
        this.activity = activity;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ac41b6f308c6d2f86dd8df7f73079862", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ac41b6f308c6d2f86dd8df7f73079862", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            OrderCenterTrainBuyTransferActivity.handleLoadError(this.activity, throwable);
        }
    }
}
