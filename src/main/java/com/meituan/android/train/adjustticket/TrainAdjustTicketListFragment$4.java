package com.meituan.android.train.adjustticket;

import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainAdjustTicketListFragment$4 implements Action1<FlightSpecialPrice> {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainAdjustTicketListFragment this$0;

    public TrainAdjustTicketListFragment$4(TrainAdjustTicketListFragment fragment) {
        this$0 = fragment;
    }

    public final void call(FlightSpecialPrice flightPrice) {
        // A null price, or one without flight data, is ignored and leaves the previous flightPrice
        // in place. The copy keeps only the flight data, and its other fields stay at
        // FlightSpecialPrice defaults.
        if (PatchProxy.isSupport(new Object[]{flightPrice}, this, quickRedirect, false, "b0e72143cebf947c0d763f0fb05e9d82", 4611686018427387904L, new Class[]{FlightSpecialPrice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightPrice}, this, quickRedirect, false, "b0e72143cebf947c0d763f0fb05e9d82", new Class[]{FlightSpecialPrice.class}, Void.TYPE);
        } else if (flightPrice != null && flightPrice.getFlightData() != null) {
            // Keep only the flight data of the received price.
            FlightSpecialPrice cleanPrice = new FlightSpecialPrice();
            cleanPrice.setFlightData(flightPrice.getFlightData());
            // Stored for the body block to read. Nothing here asks the view to redraw.
            TrainAdjustTicketListFragment.getContentData(this$0).flightPrice = cleanPrice;
        }
    }
}
