/*
 * On a transfer-trip emission, resets the passenger type labels through the block with false and
 * then sets isSubmitDisabled to true. The bean's content is never read.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TransferTripAction implements Action1<TransferTripShowBean> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public TransferTripAction(SubmitOrderPassengerBlock block) {
        this.block = block;
    }

    @Override // rx.functions.Action1
    public final void call(TransferTripShowBean transferTripShowBean) {
        TransferTripShowBean transferTripShowBean2 = transferTripShowBean;
        if (!PatchProxy.isSupport(new Object[]{transferTripShowBean2}, this, patchRedirect, false, "1129f560b5d2bd2c9f6caba95136c5c7", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
            // Any emission, null included, takes this path, because the bean is passed only to
            // PatchProxy. The labels are reset before submit is disabled.
            SubmitOrderPassengerBlock.resetPassengerTypeLabels(this.block, false);
            this.block.view.getModel().isSubmitDisabled = true;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{transferTripShowBean2}, this, patchRedirect, false, "1129f560b5d2bd2c9f6caba95136c5c7", new Class[]{TransferTripShowBean.class}, Void.TYPE);
    }
}
