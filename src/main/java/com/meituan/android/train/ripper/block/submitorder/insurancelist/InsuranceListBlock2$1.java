package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles order data loaded. It stores the insurance list and purchase flag, then recomputes the
 * derived state.
 */
public final class InsuranceListBlock2$1 implements Action1<GrabTicketGetSubmitOrderInfo> {
    public static ChangeQuickRedirect patchRedirect;
    public final InsuranceListBlock2 block;

    public InsuranceListBlock2$1(InsuranceListBlock2 block) {
        this.block = block;
    }

    public final void call(GrabTicketGetSubmitOrderInfo grabTicketGetSubmitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{grabTicketGetSubmitOrderInfo}, this, patchRedirect, false, "ffcd38241d4ded5c9d5369a00fb133a8", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketGetSubmitOrderInfo}, this, patchRedirect, false, "ffcd38241d4ded5c9d5369a00fb133a8", new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        this.block.view.getModel().insuranceList = grabTicketGetSubmitOrderInfo.getInsuranceInfoList();
        this.block.view.getModel().canBuyInsurance = grabTicketGetSubmitOrderInfo.isCanBuyInsurance();
        this.block.view.getModel().insuranceAvailable = InsuranceListBlock2.isInsuranceAvailable(this.block);
        // Order matters here: selection and visibility both read insuranceAvailable, so it must be
        // recomputed first.
        this.block.updateSelectedInsurance();
        InsuranceListBlock2.updateVisibility(this.block);
        this.block.view.getModel().pendingRenderFlag = 16777216;
    }
}
