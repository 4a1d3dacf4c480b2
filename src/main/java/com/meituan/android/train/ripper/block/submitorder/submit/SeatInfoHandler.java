/*
 * Rx callback that records the seat the user picked in the submit-order model and then calls
 * applySelectedSeatName. It then recomputes prices and flags the model for re-rendering.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SeatInfoHandler implements Action1<TrainSubmitOrderEntryInfo.TrainSeatInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public SeatInfoHandler(SubmitOrderBlock2 block2) {
        this.block = block2;
    }

    @Override
    public final void call(TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo) {
        if (PatchProxy.isSupport(new Object[]{trainSeatInfo}, this, changeQuickRedirect, false, "3545870e989a5f7ecce02496e1587ffd", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSeatInfo}, this, changeQuickRedirect, false, "3545870e989a5f7ecce02496e1587ffd", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE);
        } else {
            // The model is reached through view with no null check, so this handler must only run
            // while the block has a view.
            SubmitOrderState state = this.block.view.getModel();
            // A patch for the model step replaces only the two state updates; the price update and
            // render flag below still run.
            if (PatchProxy.isSupport(new Object[]{trainSeatInfo}, state, SubmitOrderState.changeQuickRedirect, false, "58ff28ebe8c52f25df7948e39c35cd6a", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainSeatInfo}, state, SubmitOrderState.changeQuickRedirect, false, "58ff28ebe8c52f25df7948e39c35cd6a", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE);
            } else {
                // selectedSeatInfo is set before applySelectedSeatName, so the name step works on
                // the new seat.
                state.selectedSeatInfo = trainSeatInfo;
                state.applySelectedSeatName();
            }
            this.block.updatePriceInfo();
            this.block.view.getModel().pendingRenderFlag = 3;
        }
    }
}
