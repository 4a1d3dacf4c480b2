/*
 * Rx callback that stores the voucher result in the submit-order model, recomputes prices, and
 * flags the model for re-rendering. It does nothing when the block has no view.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VoucherResultHandler implements Action1<TrainVoucherResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public VoucherResultHandler(SubmitOrderBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(TrainVoucherResult trainVoucherResult) {
        // When PatchProxy finds a patch for this signature, the patch runs instead of the body
        // below.
        if (PatchProxy.isSupport(new Object[]{trainVoucherResult}, this, changeQuickRedirect, false, "454dcbb4fb4d9db3019558a35eb84feb", 4611686018427387904L, new Class[]{TrainVoucherResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainVoucherResult}, this, changeQuickRedirect, false, "454dcbb4fb4d9db3019558a35eb84feb", new Class[]{TrainVoucherResult.class}, Void.TYPE);
        } else if (this.block.view != null) {
            // The result is stored as given, so a null result replaces any earlier voucher.
            this.block.view.getModel().voucherResult = trainVoucherResult;
            this.block.updatePriceInfo();
            this.block.view.getModel().pendingRenderFlag = 3;
        }
    }
}
