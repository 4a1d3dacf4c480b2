package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InsuranceListBlock2$4 implements Action1<PayModel.GrabMode> {
    public static ChangeQuickRedirect patchRedirect;
    public final InsuranceListBlock2 block;

    public InsuranceListBlock2$4(InsuranceListBlock2 block) {
        this.block = block;
    }

    /**
     * Handles pay mode changes. It returns without touching state when the view or its model is
     * missing.
     */
    public final void call(PayModel.GrabMode grabMode) {
        if (PatchProxy.isSupport(new Object[]{grabMode}, this, patchRedirect, false, "6d00d6d864f81eb67d71e67445057d6f", 4611686018427387904L, new Class[]{PayModel.GrabMode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabMode}, this, patchRedirect, false, "6d00d6d864f81eb67d71e67445057d6f", new Class[]{PayModel.GrabMode.class}, Void.TYPE);
            return;
        } else if (this.block.view == null || this.block.view.getModel() == null) {
            return;
        } else {
            this.block.view.getModel().payModel = grabMode;
            this.block.view.getModel().insuranceAvailable = InsuranceListBlock2.isInsuranceAvailable(this.block);
            // Selection and visibility follow the availability just recomputed with the new pay
            // mode.
            this.block.updateSelectedInsurance();
            InsuranceListBlock2.updateVisibility(this.block);
            this.block.view.getModel().pendingRenderFlag = 16777216;
            // This is posted whatever the availability, carrying the checked flag (cleared when
            // insurance is unavailable), selection and address from the state.
            InsuranceListBlock2.postInsuranceChange(this.block, "KEY_INSURANCE_CHANGE", this.block.view.getModel().checked && this.block.view.getModel().insuranceAvailable, this.block.view.getModel().selectedInsurance, this.block.view.getModel().postAddressChecked, this.block.view.getModel().postAddress);
        }
    }
}
