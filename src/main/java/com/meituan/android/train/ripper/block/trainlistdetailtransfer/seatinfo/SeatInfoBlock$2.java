package com.meituan.android.train.ripper.block.trainlistdetailtransfer.seatinfo;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles the shared refresh event. It replaces this leg's seats and sets changeFlag to 109 but,
 * unlike the change handler, does not reselect a seat.
 */
public final class SeatInfoBlock$2 implements Action1 {
    public static ChangeQuickRedirect sPatchRedirect;
    public final SeatInfoBlock block;

    public SeatInfoBlock$2(SeatInfoBlock seatInfoBlock) {
        this.block = seatInfoBlock;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, sPatchRedirect, false, "77b43f76cdc5641667c2b7f9b963db73", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, sPatchRedirect, false, "77b43f76cdc5641667c2b7f9b963db73", new Class[]{Object.class}, Void.TYPE);
        } else if (obj == null || !(obj instanceof TransferTripShowBean)) {
        } else {
            // Null or non-bean payloads are dropped, and modes other than 101 and 102 leave the
            // model unchanged.
            if (this.block.view.getModel().mode == 101) {
                this.block.view.getModel().seats = ((TransferTripShowBean) obj).nativeTrainVO.get(0).displaySeats;
                this.block.view.getModel().pendingRenderFlag = 0;
                this.block.view.getModel().pendingRenderFlag = 109;
            } else if (this.block.view.getModel().mode == 102) {
                this.block.view.getModel().seats = ((TransferTripShowBean) obj).nativeTrainVO.get(1).displaySeats;
                this.block.view.getModel().pendingRenderFlag = 0;
                this.block.view.getModel().pendingRenderFlag = 109;
            }
        }
    }
}
