/*
 * Ignores the emitted value and publishes the model's selected passengers, passed through
 * copyPassengers, under the passenger-changed key. It then sets pendingRenderFlag to 3.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PassengerChangedAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public PassengerChangedAction(SubmitOrderPassengerBlock block) {
        this.block = block;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "8362435ce70b33ab67364ad84091d634", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // The event goes out before the flag changes. PassengerStateAction posts the same
            // event in the same order but sets 6 instead.
            RipperEventUtils.postEvent(this.block.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", this.block.copyPassengers(this.block.view.getModel().selectedPassengers));
            this.block.view.getModel().pendingRenderFlag = 3;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "8362435ce70b33ab67364ad84091d634", new Class[]{Object.class}, Void.TYPE);
    }
}
