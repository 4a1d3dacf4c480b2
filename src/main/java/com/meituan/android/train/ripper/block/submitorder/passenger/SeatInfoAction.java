/*
 * Stores an emitted seat info object in the model's seatInfo field and then calls
 * onSeatTypeChanged with false, so the block handles the new seat type.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SeatInfoAction implements Action1<TrainSubmitOrderEntryInfo.TrainSeatInfo> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public SeatInfoAction(SubmitOrderPassengerBlock block) {
        this.block = block;
    }

    @Override // rx.functions.Action1
    public final void call(TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo) {
        TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo2 = trainSeatInfo;
        if (!PatchProxy.isSupport(new Object[]{trainSeatInfo2}, this, patchRedirect, false, "f88c3556f5d93fcf81b6076965b9b005", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE)) {
            // The field is assigned before onSeatTypeChanged runs, so that call sees the new value
            // in the model. A null is stored as well, and the call still runs.
            this.block.view.getModel().seatInfo = trainSeatInfo2;
            SubmitOrderPassengerBlock.onSeatTypeChanged(this.block, false);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{trainSeatInfo2}, this, patchRedirect, false, "f88c3556f5d93fcf81b6076965b9b005", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE);
    }
}
