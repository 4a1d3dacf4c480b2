/*
 * Connects the submit bar of a two-leg transfer trip to events on the block's whiteboard. The
 * constructor pairs a SubmitPresenter with a SubmitModel and links them both ways. After onAttach,
 * a seat event for either leg writes the Seat into slot 0 or 1 of the model, rebuilds prices and
 * canSubmit, and sets render flag 130, which the presenter's onBindView reads to refresh the
 * button. A submit click sets extraFlags to 120 and calls handleViewEvent, which posts the model's
 * canBuy value and then clears the flag.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.submit;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitBlock extends ViewPresenter<SubmitPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SubmitBlock(Context context, SubmitModel submitModel) {
        super(context);
        // When PatchProxy.isSupport reports a redirect for this call, accessDispatch runs it
        // instead and the rest of the body is skipped; the same guard recurs throughout these
        // files.
        if (PatchProxy.isSupport(new Object[]{context, submitModel}, this, changeQuickRedirect, false, "ddb0753a4342ce5b77c71e6f22bc520e", 6917529027641081856L, new Class[]{Context.class, SubmitModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, submitModel}, this, changeQuickRedirect, false, "ddb0753a4342ce5b77c71e6f22bc520e", new Class[]{Context.class, SubmitModel.class}, void.class);
            return;
        }
        // SubmitPresenter.getBlock reads this back link to route clicks to this block, and
        // setModel gives the presenter the same SubmitModel instance that the seat handlers below
        // change.
        this.view = new SubmitPresenter(context);
        this.view.presenter = this;
        this.view.setModel(submitModel);
    }

    @Override
    public final void onAttach(BlockContext blockContext) {
        if (PatchProxy.isSupport(new Object[]{blockContext}, this, changeQuickRedirect, false, "136ec32c419c54763cb4da528392df2d", 4611686018427387904L, new Class[]{BlockContext.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{blockContext}, this, changeQuickRedirect, false, "136ec32c419c54763cb4da528392df2d", new Class[]{BlockContext.class}, void.class);
            return;
        }
        super.onAttach(blockContext);
        // This second redirect check guards only the event subscriptions; if it is taken, neither
        // seat handler is registered.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66fd18fe274193140614f41c30fcff5a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66fd18fe274193140614f41c30fcff5a", new Class[0], void.class);
            return;
        }
        // Seat picks for the first and second leg of the transfer trip
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_TRANSFER_DETAIL_SEAT_CHECK_FIRST", Seat.class, new FirstLegSeatAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_TRANSFER_DETAIL_SEAT_CHECK_SECOND", Seat.class, new SecondLegSeatAction(this));
    }

    /**
     * Rebuilds the fare lines before the price text, because updatePriceText formats totalPrice,
     * and only buildPriceItems refreshes that value.
     */
    public static void resetSubmit(SubmitBlock submitBlock) {
        if (PatchProxy.isSupport(new Object[0], submitBlock, changeQuickRedirect, false, "13c2fb1b2c3ec237a9f99ed06b3ef1d8", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], submitBlock, changeQuickRedirect, false, "13c2fb1b2c3ec237a9f99ed06b3ef1d8", new Class[0], void.class);
            return;
        }
        submitBlock.view.getModel().buildPriceItems();
        submitBlock.view.getModel().updatePriceText(submitBlock.context);
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "276cd90002a009e635a1ae1849550e80", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "276cd90002a009e635a1ae1849550e80", new Class[0], void.class);
            return;
        }
        // The presenter's click listener writes extraFlags just before calling this method; any
        // value other than 120 falls through with no effect.
        switch (this.view.getModel().extraFlags) {
            // 120: the submit button was clicked
            case 120:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07765f4647027acbdc6221f74a4edec3", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07765f4647027acbdc6221f74a4edec3", new Class[0], void.class);
                    break;
                } else {
                    // canBuy was read from transferTrip.canBuy() when the model was built, and the
                    // seat handlers never change it.
                    RipperEventUtils.postEvent(getWhiteBoard(), "KEY_TRANSFER_DETAIL_CAN_NOT_BUY", Boolean.valueOf(this.view.getModel().canBuy));
                    break;
                }
            default:
                break;
        }
        // Clearing the flag after every event stops a later call that did not set it from posting
        // the purchase event again.
        this.view.getModel().extraFlags = 0;
    }

    /**
     * Subscribed to the first-leg seat key; it keeps the block so it can reach the shared
     * SubmitModel through block.view.
     */
    public static final class FirstLegSeatAction implements Action1<Seat> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SubmitBlock block;

        public FirstLegSeatAction(SubmitBlock submitBlock) {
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
            SubmitBlock.resetSubmit(this.block);
            // Recomputed over every slot: for example, slots [seatA, null] give false until a
            // second-leg seat arrives, and then true.
            this.block.view.getModel().canSubmit = this.block.view.getModel().allSeatsSelected();
            // This handler never touches the view; flag 130 asks the presenter's next onBindView
            // to refresh the button.
            this.block.view.getModel().pendingRenderFlag = 130;
        }
    }

    /**
     * Runs the same steps as the first-leg handler on slot 1, so the model needs at least two
     * slots.
     */
    public static final class SecondLegSeatAction implements Action1<Seat> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SubmitBlock block;

        public SecondLegSeatAction(SubmitBlock submitBlock) {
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
            SubmitBlock.resetSubmit(this.block);
            this.block.view.getModel().canSubmit = this.block.view.getModel().allSeatsSelected();
            this.block.view.getModel().pendingRenderFlag = 130;
        }
    }
}
