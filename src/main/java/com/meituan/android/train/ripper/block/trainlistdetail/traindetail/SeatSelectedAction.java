/*
 * Passes the seat the user picked, together with the view model's order entry info, to the block's
 * submitSeatOrder; a null seat is ignored.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SeatSelectedAction implements Action1<Seat> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainDetailBlock2 block;

    public SeatSelectedAction(TrainDetailBlock2 block) {
        this.block = block;
    }

    @Override
    public void call(Seat seat) {
        if (PatchProxy.isSupport(new Object[] {seat}, this, changeQuickRedirect, false, "6f0f712c15c9898c6be60d3c7f4248ca", 4611686018427387904L, new Class[] {Seat.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {seat}, this, changeQuickRedirect, false, "6f0f712c15c9898c6be60d3c7f4248ca", new Class[] {Seat.class}, void.class);
        } else if (seat != null) {
            // The view and its view model are read without null checks, so both must be set before
            // a non-null seat arrives.
            TrainDetailViewModel viewM = block.view.viewModel;
            if (viewM.switch12306 != null && viewM.switch12306.getGrabSwitch() != null) {
                viewM.switch12306.getGrabSwitch().canGrabTicket();
            }
            block.submitSeatOrder(viewM.orderEntryInfo, seat);
        }
    }
}
