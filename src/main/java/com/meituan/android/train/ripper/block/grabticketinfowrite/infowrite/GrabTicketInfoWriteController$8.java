package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketInfoWriteController$8 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$8(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e49dc966bc3b08c0a0d68b01e7540069", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e49dc966bc3b08c0a0d68b01e7540069", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The success rate is requested only when seat names could be built; otherwise the filter
        // text is emptied. The step becomes 6 either way.
        if (GrabTicketInfoWriteController.buildSeatNames(this.controller)) {
            this.controller.requestSuccessRate();
        } else {
            this.controller.view.getModel().filterText = "";
        }
        this.controller.view.getModel().pendingRenderFlag = 6;
    }
}
