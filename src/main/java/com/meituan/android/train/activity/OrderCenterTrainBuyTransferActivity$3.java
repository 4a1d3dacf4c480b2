package com.meituan.android.train.activity;

import android.content.DialogInterface;

import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Button handler for the dialog that shows the server message. Confirming always continues to
 * payment with the PayOrderInfo captured when the dialog was built.
 */
public final class OrderCenterTrainBuyTransferActivity$3 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderCenterTrainBuyTransferActivity activity;
    public final PayOrderInfo payOrderInfo;

    public OrderCenterTrainBuyTransferActivity$3(OrderCenterTrainBuyTransferActivity activity, PayOrderInfo payOrderInfo) {
        this.activity = activity;
        this.payOrderInfo = payOrderInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "7c3c2ec99240b5d9f22b038db6ca430b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "7c3c2ec99240b5d9f22b038db6ca430b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog is dismissed before the cashier starts. payOrderInfo was already checked
        // non-null in handlePayOrderInfo.
        dialogInterface.dismiss();
        this.activity.payWithCashier(this.payOrderInfo);
    }
}
