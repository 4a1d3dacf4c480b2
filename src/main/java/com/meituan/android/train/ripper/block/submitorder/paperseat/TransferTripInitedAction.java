/*
 * Fills in one transfer leg's paper-seat model when the transfer trip's display data arrives. It
 * titles the leg with a numeral for its index, converts the matching display seat into the
 * selected seat, and requests a re-render. TransferPaperSeatBlock.registerListeners registers it.
 */
package com.meituan.android.train.ripper.block.submitorder.paperseat;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TransferTripInitedAction implements Action1<TransferTripShowBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TransferPaperSeatBlock block;

    public TransferTripInitedAction(TransferPaperSeatBlock transferPaperSeatBlock) {
        this.block = transferPaperSeatBlock;
    }

    @Override // rx.functions.Action1
    public final void call(TransferTripShowBean transferTripShowBean) {
        // The patch check is inverted here: without a patch the original body runs, otherwise the
        // patch receives the bean.
        if (!PatchProxy.isSupport(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "7a7855f7caad153d82c7434137bf604f", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
            // The bean must be non-null, with a non-empty seat list holding an entry at this leg's
            // index. For two seats, index 1 passes and index 2 is skipped, leaving the model
            // untouched.
            if (transferTripShowBean != null && !CollectionUtils2.isEmpty(transferTripShowBean.displaySeats) && this.block.view.getModel().transferTrainIndex < transferTripShowBean.displaySeats.size()) {
                PaperSeatData model = this.block.view.getModel();
                Object[] formatArgs = new Object[1];
                PaperSeatData indexModel = this.block.view.getModel();
                int index = this.block.view.getModel().transferTrainIndex;
                // Chinese numeral for the leg index
                formatArgs[0] = PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, indexModel, PaperSeatData.changeQuickRedirect, false, "639372ce4682381422a4c06730e0e1e6", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)
                        ? (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, indexModel, PaperSeatData.changeQuickRedirect, false, "639372ce4682381422a4c06730e0e1e6", new Class[]{Integer.TYPE}, String.class)
                        : (new String[]{"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d", "\u5341"})[index];
                // The numeral table has ten entries, for indices 0 to 9, and the chosen numeral
                // fills the single %s slot of the title format.
                model.title = String.format("\u7b2c%s\u7a0b", formatArgs);
                // The display seat at the same index becomes the selected seat after conversion to
                // the submit-order seat type.
                this.block.view.getModel().selectedSeat = TrainSubmitOrderEntryInfo.TrainSeatInfo.convert(transferTripShowBean.displaySeats.get(this.block.view.getModel().transferTrainIndex));
                this.block.view.getModel().pendingRenderFlag = 3;
                // isFirstLeg is only ever set to true here and is never cleared.
                if (TransferPaperSeatBlock.getSeatIndex(this.block) == 2 && this.block.view.getModel().transferTrainIndex == 0) {
                    this.block.view.getModel().isFirstLeg = true;
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "7a7855f7caad153d82c7434137bf604f", new Class[]{TransferTripShowBean.class}, Void.TYPE);
        }
    }
}
