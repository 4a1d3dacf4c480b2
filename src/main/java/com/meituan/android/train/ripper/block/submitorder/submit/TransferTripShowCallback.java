/*
 * Applies the transfer trip display bean to the submit state when it is posted on the whiteboard.
 * It marks the entry as adult, rebuilds the seat list from the bean's display seats, one converted
 * entry per seat in the same order, and fills the passengers' seat names from that list, then has
 * the block update its price info. Finally it sets the pending render flag to 3 and keeps the bean
 * in the state, where later steps can read it.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Action1;

public final class TransferTripShowCallback implements Action1<TransferTripShowBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TransferSubmitBlock block;

    public TransferTripShowCallback(TransferSubmitBlock transferSubmitBlock) {
        this.block = transferSubmitBlock;
    }

    @Override
    public final void call(TransferTripShowBean transferTripShowBean) {
        TransferTripShowBean transferTripShowBean2 = transferTripShowBean;
        if (PatchProxy.isSupport(new Object[]{transferTripShowBean2}, this, changeQuickRedirect, false, "e94f5bef6ad24203cfbea3b20dacb5ee", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferTripShowBean2}, this, changeQuickRedirect, false, "e94f5bef6ad24203cfbea3b20dacb5ee", new Class[]{TransferTripShowBean.class}, Void.TYPE);
            return;
        }
        this.block.view.getModel().isAdultEntry = true;
        SubmitOrderState model = this.block.view.getModel();
        // This guard belongs to SubmitOrderState's own update step; a null bean or null
        // displaySeats leaves the previous seat list untouched.
        if (PatchProxy.isSupport(new Object[]{transferTripShowBean2}, model, SubmitOrderState.changeQuickRedirect, false, "06ef0416297049961685f69abdddcef0", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferTripShowBean2}, model, SubmitOrderState.changeQuickRedirect, false, "06ef0416297049961685f69abdddcef0", new Class[]{TransferTripShowBean.class}, Void.TYPE);
        } else if (transferTripShowBean2 != null && transferTripShowBean2.displaySeats != null) {
            // A fresh list replaces the old one, so entries from an earlier bean never remain;
            // checkRemainTicket reads its first two entries as the two legs.
            model.seatInfoList = new ArrayList<>();
            for (Seat seat : transferTripShowBean2.displaySeats) {
                model.seatInfoList.add(TrainSubmitOrderEntryInfo.TrainSeatInfo.convert(seat));
            }
            model.fillPassengerSeatNames();
        }
        // Runs after the seat list is rebuilt, and also when the bean carried no seats.
        this.block.updatePriceInfo();
        this.block.view.getModel().pendingRenderFlag = 3;
        // The bean is stored even when it is null.
        this.block.view.getModel().transferTripShowBean = transferTripShowBean2;
    }
}
