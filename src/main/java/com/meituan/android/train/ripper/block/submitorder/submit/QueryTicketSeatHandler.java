/*
 * Rx callback for a ticket re-query that decides which of two dialogs to show. It first stops the
 * loading state, then narrows the response to available seats through the block's filter. It shows
 * the with-ticket dialog only when the first remaining seat has more tickets than the train's
 * threshold; every other outcome shows the without-ticket dialog.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.QueryTicketInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class QueryTicketSeatHandler implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public QueryTicketSeatHandler(SubmitOrderBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bcf4b0b10f72a911552e8a30c8b486fc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bcf4b0b10f72a911552e8a30c8b486fc", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Posted first, so loading stops on every path, including the early returns.
            RipperEventUtils.postEvent(this.block.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
            // Anything that is not a QueryTicketInfo, including null or an error object, is
            // treated as having no tickets.
            if (!(obj instanceof QueryTicketInfo)) {
                SubmitOrderBlock2.showQueryTicketWithoutTicketDialog(this.block);
                return;
            }
            List<TrainSubmitOrderEntryInfo.TrainSeatInfo> seatInfoList = ((QueryTicketInfo) obj).getSeatInfoList();
            if (com.meituan.android.trafficayers.utils.CollectionUtils.isEmpty(seatInfoList)) {
                SubmitOrderBlock2.showQueryTicketWithoutTicketDialog(this.block);
                return;
            }
            List<TrainSubmitOrderEntryInfo.TrainSeatInfo> filterAvailableSeats = this.block.filterAvailableSeats(seatInfoList);
            if (com.meituan.android.trafficayers.utils.CollectionUtils.isEmpty(filterAvailableSeats)) {
                SubmitOrderBlock2.showQueryTicketWithoutTicketDialog(this.block);
                return;
            }
            // Only the first filtered seat is compared against the threshold, although the whole
            // filtered list is passed to the dialog.
            TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo = filterAvailableSeats.get(0);
            try {
                // The comparison is strict. With a threshold of 5, a remaining count of 5 shows
                // the without-ticket dialog and 6 shows the seat list.
                if (Integer.parseInt(trainSeatInfo.seatRemainTicket) > this.block.view.getModel().entryInfo.getTrainInfoBean().ticketThreshold) {
                    SubmitOrderBlock2.showQueryTicketWithTicketDialog(this.block, filterAvailableSeats);
                } else {
                    SubmitOrderBlock2.showQueryTicketWithoutTicketDialog(this.block);
                }
            } catch (NumberFormatException unused) {
                SubmitOrderBlock2.showQueryTicketWithoutTicketDialog(this.block);
            }
        }
    }
}
