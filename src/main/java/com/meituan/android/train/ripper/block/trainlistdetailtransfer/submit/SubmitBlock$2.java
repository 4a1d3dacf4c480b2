package com.meituan.android.train.ripper.block.trainlistdetailtransfer.submit;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Listener for seat picks on the second leg; it writes slot 1.
 */
public final class SubmitBlock$2 implements Action1<Seat> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitBlock block;

    public SubmitBlock$2(SubmitBlock submitBlock) {
        this.block = submitBlock;
    }

    @Override
    public final void call(Seat seat) {
        Seat seat2 = seat;
        if (PatchProxy.isSupport(new Object[]{seat2}, this, changeQuickRedirect, false, "211e19dcb0ee887e846ad316d5eda808", 4611686018427387904L, new Class[]{Seat.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{seat2}, this, changeQuickRedirect, false, "211e19dcb0ee887e846ad316d5eda808", new Class[]{Seat.class}, void.class);
            return;
        }
        // Second leg seat changed
        this.block.view.getModel().seats.set(1, seat2);
        // set(1) throws unless seats has two entries. The price is rebuilt before the render flag
        // is raised, so the next bind sees the new total.
        SubmitBlock.resetSubmit(this.block);
        this.block.view.getModel().canSubmit = this.block.view.getModel().allSeatsSelected();
        this.block.view.getModel().pendingRenderFlag = 130;
    }
}
