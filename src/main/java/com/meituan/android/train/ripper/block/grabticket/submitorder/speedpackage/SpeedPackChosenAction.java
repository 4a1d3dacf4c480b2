/*
 * Copies the speed pack picked in TrainSpeedPackageDialog into SpeedPackageData so the cell can
 * show its title and price. Unlike the other actions it does not recompute visibility. It requests
 * a render only when the payload is a SpeedPackSettings.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SpeedPackChosenAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final SpeedPackageBlock2 block;

    public SpeedPackChosenAction(SpeedPackageBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "25fc9c048c2191cebbbfb3d9a795d02d",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false,
                    "25fc9c048c2191cebbbfb3d9a795d02d", new Class[]{Object.class}, void.class);
            return;
        }
        // Other payloads are ignored entirely, leaving the render flag and the chosen pack
        // untouched.
        if (obj != null && obj instanceof TrainSpeedPackageDialog.SpeedPackSettings) {
            block.view.getModel().title = ((TrainSpeedPackageDialog.SpeedPackSettings) obj).title;
            block.view.getModel().price = ((TrainSpeedPackageDialog.SpeedPackSettings) obj).totalPrice;
            block.view.getModel().primaryCount = ((TrainSpeedPackageDialog.SpeedPackSettings) obj).ticketCount;
            block.view.getModel().secondaryCount = ((TrainSpeedPackageDialog.SpeedPackSettings) obj).bonusCount;
            // startLevel lands in tertiaryCount. renderContent treats a non-zero tertiaryCount
            // with a zero secondaryCount as the case that hides the tips line.
            block.view.getModel().tertiaryCount = ((TrainSpeedPackageDialog.SpeedPackSettings) obj).startLevel;
            block.view.getModel().pendingRenderFlag = 0;
            block.view.getModel().pendingRenderFlag = 11;
        }
    }
}
