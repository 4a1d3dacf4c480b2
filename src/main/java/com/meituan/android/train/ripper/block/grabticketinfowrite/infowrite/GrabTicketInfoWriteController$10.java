package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Ignores its payload. Selections are cleared before train codes and seat names are rebuilt, so
 * both builders start from an empty selection. The step is then set to 8.
 */
public final class GrabTicketInfoWriteController$10 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$10(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2c307713430a1b4f5d89c9301efa57e8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2c307713430a1b4f5d89c9301efa57e8", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        GrabTicketInfoWriteController.clearSelectedData(this.controller);
        GrabTicketInfoWriteController.buildTrainCodes(this.controller);
        GrabTicketInfoWriteController.buildSeatNames(this.controller);
        this.controller.view.getModel().pendingRenderFlag = 8;
    }
}
