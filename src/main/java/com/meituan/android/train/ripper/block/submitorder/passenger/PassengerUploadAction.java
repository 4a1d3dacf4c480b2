/*
 * Handles an uploaded passenger list. It republishes the list on the whiteboard and replaces the
 * model's passengerList with a copyPassengers result. It then runs onSeatTypeChanged with true and
 * sets pendingRenderFlag to 8. A null emission only posts a null upload event, and other non-List
 * values are ignored.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PassengerUploadAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public PassengerUploadAction(SubmitOrderPassengerBlock block) {
        this.block = block;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "23af278ad51f853ab7eb0e2884fd5467", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // A null is posted and then falls through, but null is not a List, so nothing else
            // runs.
            if (obj == null) {
                RipperEventUtils.postEvent(this.block.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_UPLOAD_PASSENGER", (Object) null);
            }
            if (obj instanceof List) {
                List list = (List) obj;
                RipperEventUtils.postEvent(this.block.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_UPLOAD_PASSENGER", list);
                // The old list is cleared before the field is replaced, so any other holder of
                // that same list object sees it emptied.
                if (this.block.view.getModel().passengerList != null) {
                    this.block.view.getModel().passengerList.clear();
                }
                this.block.view.getModel().passengerList = this.block.copyPassengers(list);
                // Passes true here, while SeatInfoAction passes false; what the flag changes is
                // decided inside onSeatTypeChanged.
                SubmitOrderPassengerBlock.onSeatTypeChanged(this.block, true);
                this.block.view.getModel().pendingRenderFlag = 8;
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "23af278ad51f853ab7eb0e2884fd5467", new Class[]{Object.class}, Void.TYPE);
    }
}
