package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderPriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class InsuranceListBlock2$3 implements Action1<List<PassengerContactInfo>> {
    public static ChangeQuickRedirect patchRedirect;
    public final InsuranceListBlock2 block;

    public InsuranceListBlock2$3(InsuranceListBlock2 block) {
        this.block = block;
    }

    /**
     * Handles passenger changes. Only passengers counted by countIdPassengers matter, and a count
     * of zero makes insurance unavailable.
     */
    public final void call(List<PassengerContactInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "ab16f8695965a8fb5934d329aec2b619", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "ab16f8695965a8fb5934d329aec2b619", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.block.view.getModel().passengerCount = SubmitOrderPriceUtils.countIdCardPassengers(list);
        this.block.view.getModel().insuranceAvailable = InsuranceListBlock2.isInsuranceAvailable(this.block);
        this.block.updateSelectedInsurance();
        InsuranceListBlock2.updateVisibility(this.block);
        // When insurance is unavailable, an empty request is posted (not enabled, no insurance, no
        // address) so listeners drop insurance. The selection stored in the state is left
        // untouched.
        if (this.block.view.getModel().insuranceAvailable) {
            InsuranceListBlock2.postInsuranceChange(this.block, "KEY_INSURANCE_CHANGE", this.block.view.getModel().checked, this.block.view.getModel().selectedInsurance, this.block.view.getModel().postAddressChecked, this.block.view.getModel().postAddress);
        } else {
            InsuranceListBlock2.postInsuranceChange(this.block, "KEY_INSURANCE_CHANGE", false, null, false, null);
        }
        this.block.view.getModel().pendingRenderFlag = 4;
    }
}
