/*
 * Replaces the passenger list on the submit-order model with the emitted contacts, then rebuilds
 * the passenger ticket list and price and marks the view for re-render, in that order.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PassengerContactsAction implements Action1<List<PassengerContactInfo>> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public PassengerContactsAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(List<PassengerContactInfo> list) {
        // If a patch redirect supports this call, it is dispatched there and the return skips the
        // update below.
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "6b7ed2e8efa2c739dbc4c311338d8546", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "6b7ed2e8efa2c739dbc4c311338d8546", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // There is no null check, so a null list is stored as is and the reload below reads it.
        this.block.view.getModel().passengers = list;
        this.block.loadPassengerTicketList();
        GrabSubmitOrderBlock.updatePriceInfo(this.block);
        // The flag goes on last, with the same value 3 as the other model-updating actions.
        this.block.view.getModel().pendingRenderFlag = 3;
    }
}
