/*
 * Applies an InsuranceRequest as the model's insurance selection, then has the enclosing
 * SubmitOrderBlock2 recompute prices and sets pendingRenderFlag to 3. Its body matches
 * SubmitInsuranceSelectAction step for step.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitInsuranceRefreshAction implements rx.functions.Action1<InsuranceRequest> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public SubmitInsuranceRefreshAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(InsuranceRequest t) {
        InsuranceRequest param = t;
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "74825db589394f45d1325b36d90a6f0d", 4611686018427387904L, new Class[]{InsuranceRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "74825db589394f45d1325b36d90a6f0d", new Class[]{InsuranceRequest.class}, Void.TYPE);
            // Without this return, the patched path would also fall through and run the original
            // body.
            return;
        }
        // The selection goes into the model before updatePriceInfo so that pricing follows the
        // change, and the render flag is set last.
        this.outer.view.getModel().setInsuranceSelection(param);
        this.outer.updatePriceInfo();
        this.outer.view.getModel().pendingRenderFlag = 3;
    }
}
