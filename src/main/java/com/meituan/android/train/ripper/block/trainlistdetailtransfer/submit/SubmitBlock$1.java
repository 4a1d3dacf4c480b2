package com.meituan.android.train.ripper.block.trainlistdetailtransfer.submit;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Listener for seat picks on the first leg; it writes slot 0.
 */
public final class SubmitBlock$1 implements Action1<Seat> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitBlock block;

    public SubmitBlock$1(SubmitBlock submitBlock) {
        this.block = submitBlock;
    }

    @Override
    public final void call(Seat seat) {
        Seat seat2 = seat;
        if (PatchProxy.isSupport(new Object[]{seat2}, this, changeQuickRedirect, false, "432afa162371c18c330ab8e4305da3bb", 4611686018427387904L, new Class[]{Seat.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{seat2}, this, changeQuickRedirect, false, "432afa162371c18c330ab8e4305da3bb", new Class[]{Seat.class}, void.class);
            return;
        }
        // First leg seat changed
        this.block.view.getModel().seats.set(0, seat2);
        // set(0) throws if seats is empty. The price is rebuilt before the render flag is raised,
        // so the next bind sees the new total.
        SubmitBlock.resetSubmit(this.block);
        this.block.view.getModel().canSubmit = this.block.view.getModel().allSeatsSelected();
        this.block.view.getModel().pendingRenderFlag = 130;
    }
}
