/*
 * Loads the order info into the block's view model: the insurance list, defaultRecommendIndex into
 * remark, the latest insurance address and the selectInsurancePackage flag. It then selects the
 * default insurance, sets checked from that flag and finishes with
 * InsuranceListBlock4.updateVisibility. Unlike the other callbacks, it does not call
 * postInsuranceResult itself.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import android.view.View;

import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderInfoCallback implements Action1<SubmitOrderInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final InsuranceListBlock4 block;

    public SubmitOrderInfoCallback(final InsuranceListBlock4 block) {
        this.block = block;
    }

    @Override
    public final void call(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "617277f81cfda31dcab035abb25ebba5", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "617277f81cfda31dcab035abb25ebba5", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        block.view.getModel().insuranceList = submitOrderInfo.getInsuranceInfoList();
        block.view.getModel().remark = submitOrderInfo.defaultRecommendIndex;
        block.view.getModel().postAddress = submitOrderInfo.getLatestInsuranceAddressInfo();
        block.view.getModel().insuranceSelectable = submitOrderInfo.selectInsurancePackage;
        // Apply the package choice from the order info; hide the list when nothing is selected
        if (PatchProxy.isSupport(new Object[0], block, InsuranceListBlock4.quickRedirect, false, "00185b3f3a071debf3727569cc27c2af", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, InsuranceListBlock4.quickRedirect, false, "00185b3f3a071debf3727569cc27c2af", new Class[0], Void.TYPE);
        } else {
            block.selectDefaultInsurance();
            // selectDefaultInsurance runs first and checked is overwritten afterwards, so on this
            // branch checked always ends equal to insuranceSelectable, whatever the selection step
            // set.
            block.view.getModel().checked = block.view.getModel().insuranceSelectable;
            if (block.view.getModel().selectedInsurance == null) {
                block.view.getModel().listBlockVisibility = View.GONE;
            }
        }
        // This runs on both branches, after the list may have been set to GONE, so
        // updateVisibility works from the model as this method leaves it.
        InsuranceListBlock4.updateVisibility(block, block.view.getModel());
    }
}
