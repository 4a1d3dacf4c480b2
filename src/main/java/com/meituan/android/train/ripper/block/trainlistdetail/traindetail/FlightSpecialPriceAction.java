/*
 * Applies a flight special-price result to the detail view model and redraws the view.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.android.train.base.ripper.block.AbstractPresenter;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightSpecialPriceAction implements Action1<FlightSpecialPrice> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainDetailBlock2 block;

    public FlightSpecialPriceAction(TrainDetailBlock2 block) {
        this.block = block;
    }

    @Override
    public void call(FlightSpecialPrice param) {
        if (PatchProxy.isSupport(new Object[] {param}, this, changeQuickRedirect, false, "bb38edb6eea1c5a7f205eeff90e95c8a", 4611686018427387904L, new Class[] {FlightSpecialPrice.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "bb38edb6eea1c5a7f205eeff90e95c8a", new Class[] {FlightSpecialPrice.class}, void.class);
        } else {
            // When flight data is present, a new FlightSpecialPrice carrying only that flight data
            // is stored. A null param or missing flight data clears the field instead, so an
            // earlier offer does not stay on screen.
            if (param != null && param.getFlightData() != null) {
                if (this.block.view != null) {
                    FlightSpecialPrice flightSpecialPrice = new FlightSpecialPrice();
                    flightSpecialPrice.setFlightData(param.getFlightData());
                    block.view.viewModel.flightSpecialPrice = flightSpecialPrice;
                }
            } else if (this.block.view != null) {
                block.view.viewModel.flightSpecialPrice = null;
            }
            // The view is redrawn in both cases as long as it exists; with no view, the whole call
            // has no effect.
            if (this.block.view != null) {
                block.view.refreshView();
            }
        }
    }
}
