/*
 * Rx action that drops the chosen speed package from the shared submit-order model, then rebuilds
 * the passenger ticket list and price and flags the view for re-render. The emitted value itself
 * is ignored.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ClearSpeedPackageAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public ClearSpeedPackageAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(Object obj) {
        // A supporting patch redirect takes over the call, and the return skips all model changes.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "fccd138ae6083a379c8f88852e82c134", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "fccd138ae6083a379c8f88852e82c134", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Clearing comes first because the ticket list and price rebuilt below read the model, so
        // they must already see the package gone.
        this.block.view.getModel().speedPackage = null;
        this.block.loadPassengerTicketList();
        GrabSubmitOrderBlock.updatePriceInfo(this.block);
        // Set last, after data and price are refreshed, to the same value 3 used by every
        // model-updating action here.
        this.block.view.getModel().pendingRenderFlag = 3;
    }
}
