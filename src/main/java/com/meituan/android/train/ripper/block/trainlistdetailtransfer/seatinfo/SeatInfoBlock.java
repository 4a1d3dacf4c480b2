/*
 * Shows the seat list of one leg of a transfer trip through a SeatInfoBlock2 view and keeps that
 * list in step with whiteboard events. The constructor builds the view and gives it the model.
 * attachBlock then uses the model's mode to choose the first-leg or second-leg event keys and
 * subscribes two handlers. On a trip change, a handler swaps in that leg's seats and calls
 * selectFirstAvailableSeat, which posts the chosen seat on the leg's check key. On a refresh, a
 * handler only swaps the seats.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.seatinfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SeatInfoBlock extends ViewPresenter<SeatInfoBlock2> {
    public static ChangeQuickRedirect sPatchRedirect;
    /**
     * Both event keys are chosen per leg in attachBlock; until then they hold the values the
     * constructor assigns.
     */
    private String transferChangeKey;
    private String transferDetailCheckKey;
    /**
     * Index into the model's seats of the seat last picked by selectFirstAvailableSeat, or 100
     * when no seat has been picked.
     */
    public int selectedSeatIndex;

    public SeatInfoBlock(Context context, SeatInfoData seatInfoData) {
        super(context);
        // When PatchProxy reports a handler for this constructor, the call goes to accessDispatch
        // and none of the setup below runs.
        if (PatchProxy.isSupport(new Object[]{context, seatInfoData}, this, sPatchRedirect, false, "6d5faf7d8224956ec5facb611905df3c", 6917529027641081856L, new Class[]{Context.class, SeatInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, seatInfoData}, this, sPatchRedirect, false, "6d5faf7d8224956ec5facb611905df3c", new Class[]{Context.class, SeatInfoData.class}, Void.TYPE);
            return;
        }
        this.transferChangeKey = "";
        this.transferDetailCheckKey = "";
        this.selectedSeatIndex = 100;
        this.view = new SeatInfoBlock2(context);
        // view.presenter is set before setModel, so the view's link back to this block exists by
        // the time it receives the model.
        this.view.presenter = this;
        this.view.setModel(seatInfoData);
    }

    /**
     * Scans the seats in order and takes the first one whose leftSeatCount is non-zero; for counts
     * [0, 0, 5, 3] it picks index 2. An empty list, or counts that are all zero, leave the index
     * at 100.
     */
    public static void selectFirstAvailableSeat(SeatInfoBlock seatInfoBlock) {
        if (PatchProxy.isSupport(new Object[0], seatInfoBlock, sPatchRedirect, false, "dfca82e3c295ac220edb2e817a90e242", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], seatInfoBlock, sPatchRedirect, false, "dfca82e3c295ac220edb2e817a90e242", new Class[0], Void.TYPE);
            return;
        }
        // 100 marks that no seat with remaining tickets has been found yet
        seatInfoBlock.selectedSeatIndex = 100;
        // view.getModel() is read on each pass, so the seats that TransferChangedAction swapped in
        // just before this call are the ones scanned.
        for (int i = 0; i < seatInfoBlock.view.getModel().seats.size(); i++) {
            if (seatInfoBlock.selectedSeatIndex == 100 && seatInfoBlock.view.getModel().seats.get(i).leftSeatCount != 0) {
                seatInfoBlock.selectedSeatIndex = i;
                break;
            }
        }
        // transferDetailCheckKey is set only in attachBlock, so this must run after attachment to
        // post on a leg's key. With every seat sold out, null is posted so listeners drop the
        // previous train's seat.
        RipperEventUtils.postEvent(seatInfoBlock.getWhiteBoard(), seatInfoBlock.transferDetailCheckKey, seatInfoBlock.selectedSeatIndex == 100 ? null : seatInfoBlock.view.getModel().seats.get(seatInfoBlock.selectedSeatIndex));
    }

    @Override // com.meituan.android.train.base.ripper.block.ViewPresenter
    public final void attachBlock(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, sPatchRedirect, false, "3c723248b3761aca3caa1eae9b234108", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, sPatchRedirect, false, "3c723248b3761aca3caa1eae9b234108", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.attachBlock(block);
        // A second patch check sits after super.attachBlock; when it is taken, no keys are set and
        // no events are registered.
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "74159112fdb4f9a862aa9cb9a31b39b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "74159112fdb4f9a862aa9cb9a31b39b0", new Class[0], Void.TYPE);
            return;
        }
        // Mode 101 selects the first-leg keys and mode 102 the second-leg keys. Any other mode
        // leaves the keys as the constructor set them, and the subscriptions below still run with
        // them.
        if (this.view.getModel().mode == 101) {
            this.transferChangeKey = "KEY_TRANSFER_CHANGE_FIRST";
            this.transferDetailCheckKey = "KEY_TRANSFER_DETAIL_SEAT_CHECK_FIRST";
        } else if (this.view.getModel().mode == 102) {
            this.transferChangeKey = "KEY_TRANSFER_CHANGE_SECOND";
            this.transferDetailCheckKey = "KEY_TRANSFER_DETAIL_SEAT_CHECK_SECOND";
        }
        // The keys must be set above before this line, because transferChangeKey is read when the
        // subscription is made. The refresh subscription uses one fixed key for both legs, so a
        // single refresh event reaches the block of either leg.
        RipperEventUtils.registerEvent(getWhiteBoard(), this.transferChangeKey, TransferTripShowBean.class, new TransferChangedAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_TRANSFER_CHANGED_REFRESH_TICKECT", TransferTripShowBean.class, new TransferRefreshAction(this));
    }

    /**
     * Handles a new trip for this leg. The payload must be a TransferTripShowBean, whose
     * nativeTrainVO holds the first leg at index 0 and the second at index 1.
     */
    public static final class TransferChangedAction implements Action1 {
        public static ChangeQuickRedirect sPatchRedirect;
        public final SeatInfoBlock block;

        public TransferChangedAction(SeatInfoBlock seatInfoBlock) {
            this.block = seatInfoBlock;
        }

        @Override // rx.functions.Action1
        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, sPatchRedirect, false, "e4a2f78553ff3663972512f28054eb85", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, sPatchRedirect, false, "e4a2f78553ff3663972512f28054eb85", new Class[]{Object.class}, Void.TYPE);
            } else if (obj == null || !(obj instanceof TransferTripShowBean)) {
            } else {
                if (this.block.view.getModel().mode == 101) {
                    this.block.view.getModel().seats = ((TransferTripShowBean) obj).nativeTrainVO.get(0).displaySeats;
                    this.block.view.getModel().pendingRenderFlag = 0;
                    this.block.view.getModel().pendingRenderFlag = 16777216;
                } else if (this.block.view.getModel().mode == 102) {
                    this.block.view.getModel().seats = ((TransferTripShowBean) obj).nativeTrainVO.get(1).displaySeats;
                    this.block.view.getModel().pendingRenderFlag = 0;
                    this.block.view.getModel().pendingRenderFlag = 16777216;
                }
                // This runs for any bean payload, even when the mode matched neither branch and
                // the seats were left unchanged, so a seat is still posted.
                SeatInfoBlock.selectFirstAvailableSeat(this.block);
            }
        }
    }

    /**
     * Swaps in the leg's seats like TransferChangedAction but writes a different pendingRenderFlag
     * value and does not reselect. selectedSeatIndex and the last posted seat therefore stay as
     * they were, even if the new list differs.
     */
    public static final class TransferRefreshAction implements Action1 {
        public static ChangeQuickRedirect sPatchRedirect;
        public final SeatInfoBlock block;

        public TransferRefreshAction(SeatInfoBlock seatInfoBlock) {
            this.block = seatInfoBlock;
        }

        @Override // rx.functions.Action1
        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, sPatchRedirect, false, "77b43f76cdc5641667c2b7f9b963db73", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, sPatchRedirect, false, "77b43f76cdc5641667c2b7f9b963db73", new Class[]{Object.class}, Void.TYPE);
            } else if (obj == null || !(obj instanceof TransferTripShowBean)) {
            } else {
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
}
