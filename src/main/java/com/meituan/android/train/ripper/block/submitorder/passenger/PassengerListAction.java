/*
 * Wraps a single emitted TrainPassenger in a new one-element list and hands that list to
 * updateSelectedPassengers on the block. Action1 is declared raw, so call receives Object and
 * checks the type itself.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Action1;

public final class PassengerListAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public PassengerListAction(SubmitOrderPassengerBlock block) {
        this.block = block;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "aea977a71521ea9911cdd13fc4c5e538", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // instanceof is already false for null, so null and any non-TrainPassenger value,
            // including a list, are dropped here.
            if (obj != null && (obj instanceof TrainPassenger)) {
                TrainPassenger trainPassenger = (TrainPassenger) obj;
                // A new list is built on each call, so updateSelectedPassengers receives exactly
                // one element.
                ArrayList arrayList = new ArrayList();
                arrayList.add(trainPassenger);
                SubmitOrderPassengerBlock.updateSelectedPassengers(this.block, arrayList);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "aea977a71521ea9911cdd13fc4c5e538", new Class[]{Object.class}, Void.TYPE);
    }
}
