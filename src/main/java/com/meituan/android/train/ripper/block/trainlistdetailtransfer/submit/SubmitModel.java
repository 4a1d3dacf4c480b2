/*
 * Holds the submit bar's state for a transfer trip: one seat slot per input seat, the fare lines
 * and total built from those slots, the price label, and the canSubmit and canBuy flags. The
 * constructor turns the incoming seat list into slots, then derives canSubmit, the fare lines and
 * the label in that order. After a slot changes, SubmitBlock reruns buildPriceItems,
 * updatePriceText and allSeatsSelected on the same instance, and SubmitPresenter reads canSubmit
 * to enable its button.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.submit;

import android.content.Context;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.submitorder.SubmitOrderBeans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubmitModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean canBuy;
    public boolean canSubmit;
    public String priceText;
    /**
     * Its primaryItems list is replaced, not added to, on each buildPriceItems call.
     */
    public SubmitOrderBeans.PassengerGroups priceModel;
    /**
     * Slot i holds the seat for leg i + 1, or null when no seat with tickets left is chosen for
     * that leg.
     */
    public List<Seat> seats;
    /**
     * Sum of seatMinPrice over the non-null slots, as of the last buildPriceItems call.
     */
    public double totalPrice;

    public SubmitModel(Context context, TrainListResult.TransferTrip transferTrip, List<Seat> list) {
        if (PatchProxy.isSupport(new Object[]{context, transferTrip, list}, this, changeQuickRedirect, false, "24dc083857f7a3a4ace3827305af034e", 6917529027641081856L, new Class[]{Context.class, TrainListResult.TransferTrip.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, transferTrip, list}, this, changeQuickRedirect, false, "24dc083857f7a3a4ace3827305af034e", new Class[]{Context.class, TrainListResult.TransferTrip.class, List.class}, void.class);
            return;
        }
        // canSubmit is set from the slots once they are built. Later it is recomputed only when a
        // leg's seat changes.
        this.canSubmit = true;
        this.priceModel = new SubmitOrderBeans.PassengerGroups();
        this.seats = new ArrayList();
        // An empty list leaves no slots, so canSubmit ends false, no fare lines are built and the
        // total is 0.
        if (!CollectionUtils2.isEmpty(list)) {
            for (Seat seat : list) {
                // Sold-out seats count as not selected
                if (seat.leftSeatCount != 0) {
                    this.seats.add(seat);
                } else {
                    this.seats.add(null);
                }
            }
        }
        this.canSubmit = allSeatsSelected();
        buildPriceItems();
        updatePriceText(context);
        // transferTrip must be non-null, and canBuy is read only here and never refreshed.
        this.canBuy = transferTrip.canBuy();
    }

    public final void buildPriceItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98e7d783decae01cbb6d67494e881b7f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98e7d783decae01cbb6d67494e881b7f", new Class[0], void.class);
            return;
        }
        int size = this.seats.size();
        ArrayList arrayList = new ArrayList();
        // Reset before summing, so repeated calls after seat changes do not add onto the previous
        // total.
        this.totalPrice = 0.0d;
        // The label uses the slot index rather than a count of lines, so slots [null, seatB] give
        // a single line labelled as the second leg.
        for (int i = 0; i < size; i++) {
            if (this.seats.get(i) != null) {
                Seat seat = this.seats.get(i);
                SubmitOrderBeans.TicketSeat ticketSeat = new SubmitOrderBeans.TicketSeat();
                ticketSeat.count = 1;
                // The label counts legs from 1, so slot 1 is shown as the second leg. name
                // holds this label and price the formatted price.
                ticketSeat.name = String.format("第%d程票价(%s)", Integer.valueOf(i + 1), seat.seatTypeName);
                ticketSeat.price = PriceUtils.formatPrice(String.valueOf(seat.seatMinPrice));
                // Example: slots whose seatMinPrice values are 120 and 80.5 give two lines, each
                // with count 1, and a totalPrice of 200.5.
                this.totalPrice += seat.seatMinPrice;
                arrayList.add(ticketSeat);
            }
        }
        // A new list is assigned on each call, so a slot that turns null drops out of the fare
        // lines.
        this.priceModel.primaryItems = arrayList;
    }

    /**
     * Passes totalPrice, with a leading space, through PriceUtils.formatPrice into the
     * trip_train_price_zero string resource; call it after buildPriceItems so the total is
     * current.
     */
    public final void updatePriceText(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "962d61f77704c6bd6ed0ef7dbf8b660c", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "962d61f77704c6bd6ed0ef7dbf8b660c", new Class[]{Context.class}, void.class);
        } else {
            this.priceText = context.getResources().getString(R.string.trip_train_price_zero, PriceUtils.formatPrice(" " + String.valueOf(this.totalPrice)));
        }
    }

    /**
     * Gives false when there are no slots or when any slot is null, and true otherwise; for
     * example, [seatA, seatB] gives true and [seatA, null] gives false.
     */
    public final boolean allSeatsSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da103d6727fb92bd87d234fedd6f63d7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da103d6727fb92bd87d234fedd6f63d7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (CollectionUtils2.isEmpty(this.seats)) {
            return false;
        }
        Iterator<Seat> it = this.seats.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                return false;
            }
        }
        return true;
    }
}
