/*
 * Applies an InsuranceRequest as the model's insurance selection, then has the enclosing
 * SubmitOrderBlock2 recompute prices and sets pendingRenderFlag to 3. It performs the same steps
 * as SubmitInsuranceRefreshAction.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitInsuranceSelectAction implements rx.functions.Action1<InsuranceRequest> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public SubmitInsuranceSelectAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(InsuranceRequest t) {
        InsuranceRequest param = t;
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "5a867ffaa64689911ac54b276646b206", 4611686018427387904L, new Class[]{InsuranceRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "5a867ffaa64689911ac54b276646b206", new Class[]{InsuranceRequest.class}, Void.TYPE);
            // Returning here keeps the patched implementation from being followed by the original
            // body.
            return;
        }
        // Selection, then price update, then render flag: changing this order would let pricing
        // run against the old insurance choice.
        this.outer.view.getModel().setInsuranceSelection(param);
        this.outer.updatePriceInfo();
        this.outer.view.getModel().pendingRenderFlag = 3;
    }
}
