/*
 * Applies a transfer trip to the view model: the number of trains becomes unitCount and the parsed
 * display price becomes trainName. Unless the user changed the insurance, the default is then
 * reselected and posted under the seat-type key, in the same way SeatInfoCallback does. A null
 * bean changes nothing.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TransferTripCallback implements Action1<TransferTripShowBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final InsuranceListBlock3 block;

    public TransferTripCallback(final InsuranceListBlock3 block) {
        this.block = block;
    }

    @Override
    public final void call(TransferTripShowBean transferTripShowBean) {
        if (PatchProxy.isSupport(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "5655950f4fe3fd8b042cd7c427f6f2ed", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "5655950f4fe3fd8b042cd7c427f6f2ed", new Class[]{TransferTripShowBean.class}, Void.TYPE);
            return;
        }
        if (transferTripShowBean != null) {
            // A null nativeTrainVO counts as one train, while a list of two entries gives a
            // unitCount of 2.
            block.view.getModel().unitCount = transferTripShowBean.nativeTrainVO == null ? 1 : transferTripShowBean.nativeTrainVO.size();
            // displayPrice passes through String.valueOf, then PriceUtils.parsePrice, then
            // String.valueOf again, so trainName holds the parsed number as text rather than the
            // raw value.
            block.view.getModel().trainName = String.valueOf(PriceUtils.parsePrice(String.valueOf(transferTripShowBean.displayPrice)));
            if (!block.view.getModel().userChanged) {
                block.selectDefaultInsurance();
                // This is the same rule as in the seat callback: with zero passengers the post is
                // an empty result even if checked is true.
                boolean enableInsurance = block.view.getModel().checked && block.view.getModel().passengerCount != 0;
                block.postInsuranceResult("INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_SEAT_TYPE", enableInsurance, enableInsurance ? block.view.getModel().selectedInsurance : null, enableInsurance ? block.view.getModel().postAddressChecked : false, enableInsurance ? block.view.getModel().postAddress : null);
            }
        }
    }
}
