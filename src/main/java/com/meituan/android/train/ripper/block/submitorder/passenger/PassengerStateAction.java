/*
 * On any emission, ignores the value and posts the model's selected passengers, passed through
 * copyPassengers, under the passenger-changed key. It then sets pendingRenderFlag to 6.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PassengerStateAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public PassengerStateAction(SubmitOrderPassengerBlock block) {
        this.block = block;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "cf6e310e05d1914ecbc1ad81252f5dc0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            RipperEventUtils.postEvent(this.block.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", this.block.copyPassengers(this.block.view.getModel().selectedPassengers));
            // The flag is assigned, not combined, so it overwrites any pending value, such as the
            // 3 set by PassengerChangedAction.
            this.block.view.getModel().pendingRenderFlag = 6;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "cf6e310e05d1914ecbc1ad81252f5dc0", new Class[]{Object.class}, Void.TYPE);
    }
}
