/*
 * Stores speed-package settings chosen in the speed package dialog on the submit-order model, then
 * rebuilds the passenger ticket list and price and flags the view for re-render. Any emission that
 * is not settings is ignored.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage.TrainSpeedPackageDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SpeedPackageAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public SpeedPackageAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(Object obj) {
        // A supporting patch redirect takes the call and the else-if below does not run.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "841541fbf4352b51dfda5895f232da8a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "841541fbf4352b51dfda5895f232da8a", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof TrainSpeedPackageDialog.SpeedPackSettings)) {
            this.block.view.getModel().speedPackage = (TrainSpeedPackageDialog.SpeedPackSettings) obj;
            this.block.loadPassengerTicketList();
            GrabSubmitOrderBlock.updatePriceInfo(this.block);
            // Same flag value 3 as the other model-updating actions, set after price is
            // recomputed.
            this.block.view.getModel().pendingRenderFlag = 3;
        }
    }
}
