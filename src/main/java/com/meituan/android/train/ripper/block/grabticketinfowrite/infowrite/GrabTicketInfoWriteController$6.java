package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.ripper.filter.GrabTicketFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * Handles a new list of chosen trains. A list that isSameTrainList finds equal to the current one
 * is ignored, so seat choices are not reset.
 */
public final class GrabTicketInfoWriteController$6 implements Action1<List<GrabTicketTrainInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$6(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(List<GrabTicketTrainInfo> list) {
        List<GrabTicketTrainInfo> list2 = list;
        if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "c5f58e624be4637ce09ca258493f9039", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "c5f58e624be4637ce09ca258493f9039", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The new list is stored first, because the helpers below take only the controller and
        // read train data from the view model.
        if (!GrabTicketFilter.isSameTrainList(this.controller.view.getModel().trainInfoList, list2)) {
            this.controller.view.getModel().trainInfoList = list2;
            GrabTicketInfoWriteController.clearSeatSelections(this.controller);
            // When no train codes can be built, the filter text is emptied.
            if (!GrabTicketInfoWriteController.buildTrainCodes(this.controller)) {
                this.controller.view.getModel().filterText = "";
            }
            GrabTicketInfoWriteController.reportSeatErrors(this.controller, list2);
            this.controller.view.getModel().seatInfoList = GrabTicketFilter.findCheapestSeats(this.controller.view.getModel().trainInfoList);
            // The alternative-seat dialog opens only when at least one cheapest seat was found.
            // The step becomes 5 either way.
            if (!CollectionUtils2.isEmpty(this.controller.view.getModel().seatInfoList)) {
                GrabTicketInfoWriteController.openAlternativeSeatDialog(this.controller);
            }
            this.controller.view.getModel().pendingRenderFlag = 5;
        }
    }
}
