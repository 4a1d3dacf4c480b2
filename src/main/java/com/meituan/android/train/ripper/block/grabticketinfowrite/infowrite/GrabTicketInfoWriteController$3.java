package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles a newly picked arrive city. A city equal to the current one by
 * TrainCity.isTheSameIgnoreCity is ignored and nothing is reset.
 */
public final class GrabTicketInfoWriteController$3 implements Action1<TrainCity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$3(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(TrainCity trainCity) {
        TrainCity trainCity2 = trainCity;
        if (PatchProxy.isSupport(new Object[]{trainCity2}, this, changeQuickRedirect, false, "fd144c5bf523cb5822738f5e4df790be", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainCity2}, this, changeQuickRedirect, false, "fd144c5bf523cb5822738f5e4df790be", new Class[]{TrainCity.class}, Void.TYPE);
        } else if (!TrainCity.isTheSameIgnoreCity(this.controller.view.getModel().arriveCity, trainCity2)) {
            this.controller.view.getModel().arriveCity = trainCity2;
            // A new destination clears selections and the filter text. pendingRenderFlag 2 marks the
            // arrive city as the last change.
            GrabTicketInfoWriteController.clearSelectedData(this.controller);
            this.controller.view.getModel().filterText = "";
            this.controller.view.getModel().pendingRenderFlag = 2;
        }
    }
}
