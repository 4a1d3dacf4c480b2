/*
 * Rx callback that copies the order-form info response into the submit-order model, then
 * recomputes prices and flags the model for re-rendering. The copy is a PatchProxy-guarded model
 * step written inline here. A null response leaves the model untouched but still triggers the
 * price update and the flag.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderInfoHandler implements Action1<SubmitOrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public SubmitOrderInfoHandler(SubmitOrderBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "e47d900c50ea0f9857cffd112cddf655", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "e47d900c50ea0f9857cffd112cddf655", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
        } else {
            // The model is reached through view with no null check, so the block must have a view
            // when this runs.
            SubmitOrderState state = this.block.view.getModel();
            if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, state, SubmitOrderState.changeQuickRedirect, false, "c70c8ea4b4a914c698ae0302e86ec641", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, state, SubmitOrderState.changeQuickRedirect, false, "c70c8ea4b4a914c698ae0302e86ec641", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
            } else if (submitOrderInfo != null) {
                state.selectedPaperMsg = submitOrderInfo.paperMsg;
                state.paperInfo = submitOrderInfo.getPaperInfo();
                state.paperSelectSeats = submitOrderInfo.getPaperSelectSeats();
                state.selectedCount = submitOrderInfo.getElectricMaxPassengerNum();
                state.setInsuranceAddress(submitOrderInfo.getLatestInsuranceAddressInfo());
                state.insuranceInfoList = submitOrderInfo.getInsuranceInfoList();
                state.insuranceInfoOptList = submitOrderInfo.getInsurancePredictMapList();
                // Three identifiers move into fields with different names: activeGroupId goes to
                // submitToken, activeId to sessionId, and strategyId to requestId.
                state.submitToken = submitOrderInfo.getActiveGroupId();
                state.sessionId = submitOrderInfo.getActiveId();
                state.requestId = submitOrderInfo.getStrategyId();
            }
            this.block.updatePriceInfo();
            this.block.view.getModel().pendingRenderFlag = 3;
        }
    }
}
