package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Ignores its payload and always resets. It clears selections, empties the filter text and sets
 * step 3.
 */
public final class GrabTicketInfoWriteController$4 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$4(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a1875bd435e5d83e84e56ad44615ec05", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a1875bd435e5d83e84e56ad44615ec05", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        GrabTicketInfoWriteController.clearSelectedData(this.controller);
        this.controller.view.getModel().filterText = "";
        this.controller.view.getModel().pendingRenderFlag = 3;
    }
}
