/*
 * Maps the grab mode chosen on the order page onto grabSecond: GRAB_FIRST clears it and any other
 * GrabMode sets it, and the cell can only show while it is set. A visibility recompute and a
 * render request follow every event.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PayModelChangedAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final SpeedPackageBlock2 block;

    public PayModelChangedAction(SpeedPackageBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "52af1603d132f971d933a53886fe5a57",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false,
                    "52af1603d132f971d933a53886fe5a57", new Class[]{Object.class}, void.class);
            return;
        }
        // A null or non-GrabMode payload leaves grabSecond as it was, yet still triggers the
        // recompute below.
        if (obj != null && obj instanceof PayModel.GrabMode) {
            if (obj == PayModel.GrabMode.GRAB_FIRST) {
                block.view.getModel().grabSecond = false;
            } else {
                // Every mode value other than GRAB_FIRST counts as grab-second here.
                block.view.getModel().grabSecond = true;
            }
        }
        block.view.getModel().updateVisible();

        block.view.getModel().pendingRenderFlag = 0;
        block.view.getModel().pendingRenderFlag = 11;
    }
}
