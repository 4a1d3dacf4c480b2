/*
 * Presenter for the paper-seat block of one leg in a transfer trip. Besides the base listeners it
 * subscribes to the whiteboard event that signals the transfer trip is initialised, handing the
 * trip data to TransferTripInitedAction, which fills this leg's title and seat. View handlers such
 * as AddAddressClickListener put an action code in the model's extraFlags and call
 * handleViewEvent, which turns the code into a whiteboard post or the address picker.
 */
package com.meituan.android.train.ripper.block.submitorder.paperseat;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TransferPaperSeatBlock extends PaperSeatPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; TransferTripInitedAction reads it through getSeatIndex when
     * deciding whether to mark the model as the first leg.
     */
    private int seatIndex;

    public static int getSeatIndex(TransferPaperSeatBlock transferPaperSeatBlock) {
        return transferPaperSeatBlock.seatIndex;
    }

    public TransferPaperSeatBlock(Context context, int seatIndex, PaperSeatData paperSeatData) {
        super(context, paperSeatData);
        // When a patch handles construction, the constructor returns before seatIndex is stored,
        // leaving it 0.
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(seatIndex), paperSeatData}, this, changeQuickRedirect, false, "5a48c1a59d98e538d75b60cf59177084", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, PaperSeatData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(seatIndex), paperSeatData}, this, changeQuickRedirect, false, "5a48c1a59d98e538d75b60cf59177084", new Class[]{Context.class, Integer.TYPE, PaperSeatData.class}, Void.TYPE);
            return;
        }
        this.seatIndex = seatIndex;
    }

    @Override
    public final void registerListeners(BlockContext blockContext) {
        if (PatchProxy.isSupport(new Object[]{blockContext}, this, changeQuickRedirect, false, "be3906c75e447fabd4fc427704ef30c5", 4611686018427387904L, new Class[]{BlockContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockContext}, this, changeQuickRedirect, false, "be3906c75e447fabd4fc427704ef30c5", new Class[]{BlockContext.class}, Void.TYPE);
            return;
        }
        // Base listeners are registered first, then the transfer-trip subscription, which has its
        // own patch hook.
        super.registerListeners(blockContext);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a84f8331771e2bec6cc8b852ee15d64", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a84f8331771e2bec6cc8b852ee15d64", new Class[0], Void.TYPE);
        } else {
            RipperEventUtils.registerEvent(getWhiteBoard(), "TRANSFER_TRAIN_BLOCK_KEY_IS_INITED", TransferTripShowBean.class, new TransferTripInitedAction(this));
        }
    }

    // Runs the action pending on the model, then resets it.
    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "455d64c215b0a4c27030ddc8183db9fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "455d64c215b0a4c27030ddc8183db9fb", new Class[0], Void.TYPE);
            return;
        }
        int action = this.view.getModel().extraFlags;
        // Stamping the leg index on paperMsg before posting lets receivers of either paper-message
        // event tell which leg it came from.
        this.view.getModel().paperMsg.localTransferTrainIndex = this.view.getModel().transferTrainIndex;
        // Codes other than 1, 2 and 3, including 0 left by a previous reset, do nothing.
        switch (action) {
            case 1:
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAPER_MSG", this.view.getModel().paperMsg);
                break;
            case 2:
                showAddressPicker();
                break;
            case 3:
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAPER_MSG_NATIVE", this.view.getModel().paperMsg);
                break;
        }
        // Resetting to 0 means a second call without a newly set code does nothing.
        this.view.getModel().extraFlags = 0;
    }
}
