/*
 * Applies an insurance choice, emitted as an InsuranceRequest, to the shared submit-order model.
 * It then recomputes the passenger ticket list and price and marks the view for re-render,
 * following the same update, reload, reprice and flag order as the speed package, voucher and
 * passenger actions.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InsuranceListAction implements Action1<InsuranceRequest> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public InsuranceListAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(InsuranceRequest insuranceRequest) {
        // Patch redirect guard: a supporting redirect handles the call and the return skips the
        // local update.
        if (PatchProxy.isSupport(new Object[]{insuranceRequest}, this, patchRedirect, false, "6b5f495c99f6347dbfa3139ebdef5281", 4611686018427387904L, new Class[]{InsuranceRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceRequest}, this, patchRedirect, false, "6b5f495c99f6347dbfa3139ebdef5281", new Class[]{InsuranceRequest.class}, Void.TYPE);
            return;
        }
        // Both insurance fields are written to the model before reloading, so
        // loadPassengerTicketList and updatePriceInfo see a matching flag and info pair. A null
        // insuranceRequest throws on the next line.
        SubmitOrderModel model = this.block.view.getModel();
        boolean enabled = insuranceRequest.insuranceEnabled;
        TrainInsuranceInfo trainInsuranceInfo = insuranceRequest.insuranceInfo;
        model.insuranceSelected = enabled;
        model.insurance = trainInsuranceInfo;
        this.block.loadPassengerTicketList();
        GrabSubmitOrderBlock.updatePriceInfo(this.block);
        // Render flag 3 is set only after data and price are current.
        this.block.view.getModel().pendingRenderFlag = 3;
    }
}
