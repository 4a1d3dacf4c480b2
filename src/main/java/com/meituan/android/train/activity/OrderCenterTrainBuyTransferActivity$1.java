package com.meituan.android.train.activity;

import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success callback for the pay-order request. It forwards the PayOrderInfo, which may be null, to
 * handlePayOrderInfo, where a null result closes the screen without refresh.
 */
public final class OrderCenterTrainBuyTransferActivity$1 implements rx.functions.Action1<PayOrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderCenterTrainBuyTransferActivity activity;

    public OrderCenterTrainBuyTransferActivity$1(OrderCenterTrainBuyTransferActivity activity) {
        this.activity = activity;
    }

    public final void call(PayOrderInfo payOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "d020bd71766bc1846066854cf9fae8b4", 4611686018427387904L, new Class[]{PayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "d020bd71766bc1846066854cf9fae8b4", new Class[]{PayOrderInfo.class}, Void.TYPE);
        } else {
            OrderCenterTrainBuyTransferActivity.handlePayOrderInfo(this.activity, payOrderInfo);
        }
    }
}
