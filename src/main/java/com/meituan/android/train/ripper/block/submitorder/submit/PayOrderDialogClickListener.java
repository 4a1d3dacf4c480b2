/*
 * Button handler for the message dialog shown by PayOrderResultHandler. Once the user acknowledges
 * the server message, it closes the dialog and continues with the same pay-order result through
 * SubmitOrderBlock2.handlePayOrder.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.content.DialogInterface;

import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayOrderDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The handler that created this listener; only its block is used here, to reach
     * handlePayOrder.
     */
    public final PayOrderResultHandler parent;
    /**
     * The result held back while the message was on screen. It is passed on unchanged once the
     * dialog is dismissed.
     */
    public final PayOrderInfo payOrderInfo;

    public PayOrderDialogClickListener(PayOrderResultHandler payOrderResultHandler, PayOrderInfo payOrderInfo) {
        this.parent = payOrderResultHandler;
        this.payOrderInfo = payOrderInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "4ad8c98b46674f400d953d7f91fdaaa8", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "4ad8c98b46674f400d953d7f91fdaaa8", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            dialogInterface.dismiss();
            SubmitOrderBlock2.handlePayOrder(this.parent.block, this.payOrderInfo);
        }
    }
}
