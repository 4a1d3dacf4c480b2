package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Ignores its payload, requests the success rate and sets step 7.
 */
public final class GrabTicketInfoWriteController$7 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$7(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4942beb8e910ea3da8845fd6223c01d5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4942beb8e910ea3da8845fd6223c01d5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.controller.requestSuccessRate();
        this.controller.view.getModel().pendingRenderFlag = 7;
    }
}
