package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainListResult;
import com.meituan.android.train.ripper.filter.GrabTicketFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Applies a loaded train list. Each assignment feeds the next: trains are filtered by the selected
 * codes, the cheapest seats come from those trains, and the selected seats from those seats and
 * seatTypeList.
 */
public final class GrabTicketInfoWriteController$9 implements Action1<GrabTicketTrainListResult.DataBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$9(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(GrabTicketTrainListResult.DataBean dataBean) {
        GrabTicketTrainListResult.DataBean dataBean2 = dataBean;
        if (PatchProxy.isSupport(new Object[]{dataBean2}, this, changeQuickRedirect, false, "2b2f182b23bb7a2797f4fb9258ac77b2", 4611686018427387904L, new Class[]{GrabTicketTrainListResult.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBean2}, this, changeQuickRedirect, false, "2b2f182b23bb7a2797f4fb9258ac77b2", new Class[]{GrabTicketTrainListResult.DataBean.class}, Void.TYPE);
            return;
        }
        this.controller.view.getModel().trainInfoList = GrabTicketFilter.filterTrainsByCode(dataBean2.trainList, this.controller.view.getModel().selectedTrains);
        this.controller.view.getModel().seatInfoList = GrabTicketFilter.findCheapestSeats(this.controller.view.getModel().trainInfoList);
        this.controller.view.getModel().selectedSeatList = GrabTicketFilter.filterSeatsByType(this.controller.view.getModel().seatInfoList, this.controller.view.getModel().seatTypeList);
        this.controller.view.getModel().orderToken = dataBean2.backGroundImageUrl;
        // Codes and names are rebuilt only after all three lists are set, so they reflect the new
        // data.
        GrabTicketInfoWriteController.buildTrainCodes(this.controller);
        GrabTicketInfoWriteController.buildSeatNames(this.controller);
        // No matching seat type clears only the seat selections.
        if (CollectionUtils2.isEmpty(this.controller.view.getModel().selectedSeatList)) {
            GrabTicketInfoWriteController.clearSeatSelections(this.controller);
        }
        // No trains or no seats at all clears every selection. This check runs last, so it
        // overrides the rebuilt codes and names.
        if (CollectionUtils2.isEmpty(this.controller.view.getModel().trainInfoList) || CollectionUtils2.isEmpty(this.controller.view.getModel().seatInfoList)) {
            GrabTicketInfoWriteController.clearSelectedData(this.controller);
        }
        this.controller.view.getModel().pendingRenderFlag = 8;
    }
}
