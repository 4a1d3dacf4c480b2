/*
 * Presents the seat block by creating a SeatViewBlock that shares one SeatBlockState with this
 * controller. Once attached, it listens on the whiteboard for the submit-order data-loaded event.
 * Each such event recomputes the low-ticket flag from the selected seat's remaining count, then
 * rebroadcasts that seat under the changed-seat-type key. Each method first asks PatchProxy
 * whether the redirector takes the call; if it does, accessDispatch runs instead and the normal
 * body is skipped.
 */
package com.meituan.android.train.ripper.block.submitorder.seat;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SeatController extends ViewPresenter<SeatViewBlock> {
    public static ChangeQuickRedirect redirector;

    public SeatController(Context context, SeatBlockState model) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, model}, this, redirector, false, "b5b6a6ab8fd8a7142bf44de751d08822", 6917529027641081856L, new Class[]{Context.class, SeatBlockState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, redirector, false, "b5b6a6ab8fd8a7142bf44de751d08822", new Class[]{Context.class, SeatBlockState.class}, Void.TYPE);
            return;
        }
        // The view keeps this model instance, and the listener below changes fields on
        // view.getModel(), so the view and this controller read and write the same state.
        this.view = new SeatViewBlock(context);
        this.view.presenter = this;
        this.view.setModel(model);
    }

    @Override // com.meituan.android.train.base.ripper.block.ViewPresenter, com.meituan.android.hplus.ripper.presenter.Presenter
    public final void onBlockAttached(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, redirector, false, "17b88f951e0a0f6c00553b4050c7c284", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, redirector, false, "17b88f951e0a0f6c00553b4050c7c284", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onBlockAttached(block);
        // A second redirector check guards only the registration; when it takes the call, no
        // listener is added here.
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "971a620c3cd87963757e7d3c2306129e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "971a620c3cd87963757e7d3c2306129e", new Class[0], Void.TYPE);
        } else {
            // The SubmitOrderInfo payload is never read; the callback works only from the seat
            // already held in the shared model.
            RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
                public static ChangeQuickRedirect redirector;

                @Override
                public final void call(SubmitOrderInfo submitOrderInfo) {
                    if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, redirector, false, "d7093002224fe60badbfe739443cf31d", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, redirector, false, "d7093002224fe60badbfe739443cf31d", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                        return;
                    }
                    // pendingRenderFlag is set to 2 on every load event, whatever the ticket check
                    // below decides.
                    SeatController.this.view.getModel().pendingRenderFlag = 2;
                    try {
                        // Fewer than 10 remaining tickets turns the warning on: "9" gives true and
                        // "10" gives false. A null selected seat gives false without any parsing.
                        if (SeatController.this.view.getModel().selectedSeat != null && Integer.parseInt(SeatController.this.view.getModel().selectedSeat.seatRemainTicket) < 10) {
                            SeatController.this.view.getModel().lowTicketWarning = true;
                        } else {
                            SeatController.this.view.getModel().lowTicketWarning = false;
                        }
                    } catch (NumberFormatException e) {
                        // A seatRemainTicket that is not a plain integer, such as "abc" or null,
                        // makes parseInt throw; the warning is then cleared instead of the event
                        // failing.
                        SeatController.this.view.getModel().lowTicketWarning = false;
                    }
                    // The event is posted after the flag is updated, so its receivers see the new
                    // lowTicketWarning. The posted seat may be null.
                    RipperEventUtils.postEvent(SeatController.this.getWhiteBoard(), "SEAT_LIST_BLOCK_KEY_CHANGED_SEAT_TYPE", SeatController.this.view.getModel().selectedSeat);
                }
            });
        }
    }
}
