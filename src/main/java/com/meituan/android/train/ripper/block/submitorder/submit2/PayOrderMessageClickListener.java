/*
 * Button handler for the pay-order message dialog. It closes the dialog, then starts the cashier
 * with the pay info it holds and the block and submit result of the PayOrderInfoAction that
 * created it.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import android.content.DialogInterface;

import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayOrderMessageClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Gives access to both the block and the submit result needed by startCashier.
     */
    public final PayOrderInfoAction action;
    public final PayOrderInfo info;

    public PayOrderMessageClickListener(PayOrderInfoAction payOrderInfoAction, PayOrderInfo payOrderInfo) {
        this.action = payOrderInfoAction;
        this.info = payOrderInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // If a patch redirect supports this click, it is dispatched there and neither dismiss nor
        // cashier runs.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "cc8077f5b68a9041b2e1a7555c5f503e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "cc8077f5b68a9041b2e1a7555c5f503e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Dismiss comes before starting the cashier, so the dialog is closed first. The button
        // index is ignored.
        dialogInterface.dismiss();
        GrabSubmitOrderBlock.startCashier(this.action.block, this.info, this.action.result);
    }
}
