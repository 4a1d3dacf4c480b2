package com.meituan.android.train.ripper.block.trainlistdetailtransfer.seatinfo;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles a transfer change for this block's leg. It takes train 0 for mode 101 and train 1 for
 * mode 102, then reselects the first seat with tickets.
 */
public final class SeatInfoBlock$1 implements Action1 {
    public static ChangeQuickRedirect sPatchRedirect;
    public final SeatInfoBlock block;

    public SeatInfoBlock$1(SeatInfoBlock seatInfoBlock) {
        this.block = seatInfoBlock;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, sPatchRedirect, false, "e4a2f78553ff3663972512f28054eb85", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, sPatchRedirect, false, "e4a2f78553ff3663972512f28054eb85", new Class[]{Object.class}, Void.TYPE);
        } else if (obj == null || !(obj instanceof TransferTripShowBean)) {
        } else {
            // Null or non-TransferTripShowBean payloads are ignored. changeFlag is set to 0 before
            // its new value is written.
            if (this.block.view.getModel().mode == 101) {
                this.block.view.getModel().seats = ((TransferTripShowBean) obj).nativeTrainVO.get(0).displaySeats;
                this.block.view.getModel().pendingRenderFlag = 0;
                this.block.view.getModel().pendingRenderFlag = 16777216;
            } else if (this.block.view.getModel().mode == 102) {
                this.block.view.getModel().seats = ((TransferTripShowBean) obj).nativeTrainVO.get(1).displaySeats;
                this.block.view.getModel().pendingRenderFlag = 0;
                this.block.view.getModel().pendingRenderFlag = 16777216;
            }
            // Runs for any mode, so the selection is posted again even if the seat list was not
            // replaced.
            SeatInfoBlock.selectFirstAvailableSeat(this.block);
        }
    }
}
