/*
 * Dialog click handler for confirming payment of a transfer order: it closes the dialog and passes
 * the stored pay-order info to TransferSubmitBlock.payOrder2, reaching the block through the
 * result action it was built with.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.content.DialogInterface;

import com.meituan.android.train.request.bean.TransferPayOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TransferPayOrderInfo info;
    public final SubmitOrderResultAction resultAction;

    public PayConfirmListener(SubmitOrderResultAction submitOrderResultAction, TransferPayOrderInfo transferPayOrderInfo) {
        this.resultAction = submitOrderResultAction;
        this.info = transferPayOrderInfo;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When PatchProxy reports a patch for this method, the call is forwarded to it and the
        // normal body is skipped; the same guard opens the methods in these files.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1154b485098636e87c242b7fbe3875b2", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1154b485098636e87c242b7fbe3875b2", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dialogInterface.dismiss();
        // The block is reached through resultAction, so that action must hold a non-null
        // transferSubmitBlock when the dialog is clicked.
        TransferSubmitBlock.payOrder2(this.resultAction.transferSubmitBlock, this.info);
    }
}
