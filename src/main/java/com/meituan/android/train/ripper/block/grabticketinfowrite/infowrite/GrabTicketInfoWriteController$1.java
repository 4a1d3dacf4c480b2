package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles a newly picked depart city. A city that TrainCity.isTheSameIgnoreCity finds equal to the
 * current one is ignored, so selections, filter text and step all survive.
 */
public final class GrabTicketInfoWriteController$1 implements Action1<TrainCity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$1(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(TrainCity trainCity) {
        TrainCity trainCity2 = trainCity;
        if (PatchProxy.isSupport(new Object[]{trainCity2}, this, changeQuickRedirect, false, "dc8ca146245ae8b122946f9dfe4b1bbc", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainCity2}, this, changeQuickRedirect, false, "dc8ca146245ae8b122946f9dfe4b1bbc", new Class[]{TrainCity.class}, Void.TYPE);
        } else if (!TrainCity.isTheSameIgnoreCity(this.controller.view.getModel().departCity, trainCity2)) {
            this.controller.view.getModel().departCity = trainCity2;
            // A new origin makes earlier selections stale, so they are cleared and the filter text
            // emptied. pendingRenderFlag 1 marks the depart city as the last change.
            GrabTicketInfoWriteController.clearSelectedData(this.controller);
            this.controller.view.getModel().filterText = "";
            this.controller.view.getModel().pendingRenderFlag = 1;
        }
    }
}
