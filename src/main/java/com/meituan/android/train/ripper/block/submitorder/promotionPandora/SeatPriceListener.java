/*
 * Updates the seat price after a seat-type change and recomputes the total price as passengers
 * times seat price. It never starts a promotion request.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SeatPriceListener implements Action1<TrainSubmitOrderEntryInfo.TrainSeatInfo>
{
    public static ChangeQuickRedirect patchRedirect;
    public final PromotionPandoraBlock block;
    
    public SeatPriceListener(final PromotionPandoraBlock block) {
        this.block = block;
    }
    
    public final void call(final TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo) {
        if (PatchProxy.isSupport(new Object[] { trainSeatInfo }, this, SeatPriceListener.patchRedirect, false, "edd201966a4daaf91977321fab881912", 4611686018427387904L, new Class[] { TrainSubmitOrderEntryInfo.TrainSeatInfo.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { trainSeatInfo }, this, SeatPriceListener.patchRedirect, false, "edd201966a4daaf91977321fab881912", new Class[] { TrainSubmitOrderEntryInfo.TrainSeatInfo.class }, Void.TYPE);
            return;
        }
        // The seat price arrives as text. A null seat info, or a string that parseDouble rejects
        // with NumberFormatException, gives 0.0. For example, "55.5" gives 55.5 and "abc" gives
        // 0.0.
        double parseDouble;
        if (trainSeatInfo != null) {
            try {
                parseDouble = Double.parseDouble(trainSeatInfo.seatPrice);
            }
            catch (NumberFormatException ex) {
                ex.printStackTrace();
                parseDouble = 0.0;
            }
        }
        else {
            parseDouble = 0.0;
        }
        this.block.view.getModel().seatPrice = parseDouble;
        final PromotionPandoraModel promotionPandoraModel = this.block.view.getModel();
        // With 2 passengers at 55.5 the total becomes 111.0. A zero price from a failed parse
        // makes the total zero as well.
        promotionPandoraModel.totalPrice = this.block.view.getModel().passengerCount * this.block.view.getModel().seatPrice;
    }
}
