/*
 * Responds to a seat choice by storing seatInfo.seatPrice in the model's trainName. Unless the
 * user has already changed the insurance, it also reselects the default and posts it under the
 * seat-type key.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SeatInfoCallback implements Action1<TrainSubmitOrderEntryInfo.TrainSeatInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final InsuranceListBlock4 block;

    public SeatInfoCallback(final InsuranceListBlock4 block) {
        this.block = block;
    }

    @Override
    public final void call(TrainSubmitOrderEntryInfo.TrainSeatInfo seatInfo) {
        if (PatchProxy.isSupport(new Object[]{seatInfo}, this, changeQuickRedirect, false, "e354e5791ba84fbde3fd8de0c34b9194", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seatInfo}, this, changeQuickRedirect, false, "e354e5791ba84fbde3fd8de0c34b9194", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE);
            return;
        }
        block.view.getModel().trainName = seatInfo.seatPrice;
        // Once userChanged is true, a seat change only updates trainName; the user's pick is
        // neither replaced nor reposted.
        if (!block.view.getModel().userChanged) {
            block.selectDefaultInsurance();
            // Both checked and a nonzero passengerCount are needed. For example, checked true with
            // zero passengers posts false with null insurance and a null address.
            boolean enableInsurance = block.view.getModel().checked && block.view.getModel().passengerCount != 0;
            block.postInsuranceResult("INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_SEAT_TYPE", enableInsurance, enableInsurance ? block.view.getModel().selectedInsurance : null, enableInsurance ? block.view.getModel().postAddressChecked : false, enableInsurance ? block.view.getModel().postAddress : null);
        }
    }
}
