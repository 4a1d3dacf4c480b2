/*
 * Rx callback that stores the user's insurance choice in the shared submit-order model, recomputes
 * prices, and then flags the model for re-rendering.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InsuranceListHandler implements Action1<InsuranceRequest> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public InsuranceListHandler(SubmitOrderBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(InsuranceRequest insuranceRequest) {
        if (PatchProxy.isSupport(new Object[]{insuranceRequest}, this, changeQuickRedirect, false, "e95848f852bd2a3dd2ef1ec222750d1d", 4611686018427387904L, new Class[]{InsuranceRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceRequest}, this, changeQuickRedirect, false, "e95848f852bd2a3dd2ef1ec222750d1d", new Class[]{InsuranceRequest.class}, Void.TYPE);
        } else {
            // The selection is stored before updatePriceInfo is called, and the flag is set last,
            // so both later steps act on the updated model.
            this.block.view.getModel().setInsuranceSelection(insuranceRequest);
            this.block.updatePriceInfo();
            this.block.view.getModel().pendingRenderFlag = 3;
        }
    }
}
