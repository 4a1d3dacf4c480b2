/*
 * Rx callback that replaces the model's passenger list and refreshes seat names through one of two
 * model routines, chosen by the entry type. It then recomputes prices and flags the model for
 * re-rendering.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PassengerContactsHandler implements Action1<List<PassengerContactInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public PassengerContactsHandler(SubmitOrderBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(List<PassengerContactInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ecc2a08bc10611e1424e414f4955c232", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ecc2a08bc10611e1424e414f4955c232", new Class[]{List.class}, Void.TYPE);
        } else {
            this.block.view.getModel().passengerList = list;
            // applySelectedSeatName runs when isAdultEntry is false, and fillPassengerSeatNames
            // runs when it is true. Either one runs after passengerList is replaced, so it works
            // on the new list.
            if (!this.block.view.getModel().isAdultEntry) {
                this.block.view.getModel().applySelectedSeatName();
            } else {
                this.block.view.getModel().fillPassengerSeatNames();
            }
            this.block.updatePriceInfo();
            this.block.view.getModel().pendingRenderFlag = 3;
        }
    }
}
