/*
 * Keeps the model's passenger count and total price in step with the passenger list posted on the
 * whiteboard. It recomputes the total but never starts a promotion request itself.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PassengerCountListener implements Action1<List<PassengerContactInfo>>
{
    public static ChangeQuickRedirect patchRedirect;
    public final PromotionPandoraBlock block;
    
    public PassengerCountListener(final PromotionPandoraBlock block) {
        this.block = block;
    }
    
    public final void call(final List<PassengerContactInfo> list) {
        if (PatchProxy.isSupport(new Object[] { list }, this, PassengerCountListener.patchRedirect, false, "9b5eaf173636e1c1ee69a1d576735aa4", 4611686018427387904L, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { list }, this, PassengerCountListener.patchRedirect, false, "9b5eaf173636e1c1ee69a1d576735aa4", new Class[] { List.class }, Void.TYPE);
            return;
        }
        // A null or empty list counts as zero passengers, which also makes the total zero.
        this.block.view.getModel().passengerCount = !CollectionUtils2.isEmpty(list) ? list.size() : 0;
        final PromotionPandoraModel promotionPandoraModel2 = this.block.view.getModel();
        // The total is count times seat price, e.g. 3 passengers at 55.5 give 166.5.
        // SeatPriceListener computes the same product, so whichever event comes last leaves the
        // total matching both current inputs.
        promotionPandoraModel2.totalPrice = this.block.view.getModel().passengerCount * this.block.view.getModel().seatPrice;
    }
}
