/*
 * Stores the voucher result on the submit-order model, then rebuilds the passenger ticket list and
 * price and marks the view for re-render, in the same order as the other model-updating actions.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainVoucherAction implements Action1<TrainVoucherResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public TrainVoucherAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(TrainVoucherResult trainVoucherResult) {
        // A supporting patch redirect takes over and the return skips the update.
        if (PatchProxy.isSupport(new Object[]{trainVoucherResult}, this, patchRedirect, false, "9255b4a55bd9074355af2c00219dc97d", 4611686018427387904L, new Class[]{TrainVoucherResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainVoucherResult}, this, patchRedirect, false, "9255b4a55bd9074355af2c00219dc97d", new Class[]{TrainVoucherResult.class}, Void.TYPE);
            return;
        }
        // Stored without a null check, so a null result replaces any earlier voucher before the
        // reload.
        this.block.view.getModel().voucher = trainVoucherResult;
        this.block.loadPassengerTicketList();
        GrabSubmitOrderBlock.updatePriceInfo(this.block);
        // The render flag 3 is set only after price is current.
        this.block.view.getModel().pendingRenderFlag = 3;
    }
}
