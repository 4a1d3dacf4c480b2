/*
 * Reacts to a new passenger list by counting the ID-card passengers through SubmitOrderPriceUtils
 * and storing that count in the block's view model. It then decides whether the insurance list is
 * visible and posts an insurance result to the passenger-number key. It ends by setting
 * pendingRenderFlag to 4 on the model.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import android.view.View;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderPriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PassengerListCallback implements Action1<List<PassengerContactInfo>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final InsuranceListBlock4 block;

    public PassengerListCallback(final InsuranceListBlock4 block) {
        this.block = block;
    }

    @Override
    public final void call(List<PassengerContactInfo> passengerContactInfoList) {
        if (PatchProxy.isSupport(new Object[]{passengerContactInfoList}, this, changeQuickRedirect, false, "d37d9fa0ad0a5615601bb602692f20f1", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengerContactInfoList}, this, changeQuickRedirect, false, "d37d9fa0ad0a5615601bb602692f20f1", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // This count drives the visibility decision below, and the seat and transfer callbacks
        // also test it before enabling a default insurance.
        block.view.getModel().passengerCount = SubmitOrderPriceUtils.countIdCardPassengers(passengerContactInfoList);
        // The list is shown only with at least one ID passenger and a non-empty insurance list.
        // Otherwise it is hidden and an empty result is posted so no earlier
        // insurance stays selected.
        if (block.view.getModel().passengerCount != 0 && !CollectionUtils2.isEmpty(block.view.getModel().insuranceList)) {
            block.view.getModel().listBlockVisibility = View.VISIBLE;
            // The visible branch reposts the model's own checked flag, insurance and address as
            // they stand; nothing is reselected here.
            block.postInsuranceResult("INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_PASSENGER_NUMBER", block.view.getModel().checked, block.view.getModel().selectedInsurance, block.view.getModel().postAddressChecked, block.view.getModel().postAddress);
        } else {
            block.view.getModel().listBlockVisibility = View.GONE;
            block.postInsuranceResult("INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_PASSENGER_NUMBER", false, null, false, null);
        }
        // This is set on both branches after the post; the value 4 here differs from the 2 that
        // ReloadCallback sets.
        block.view.getModel().pendingRenderFlag = 4;
    }
}
