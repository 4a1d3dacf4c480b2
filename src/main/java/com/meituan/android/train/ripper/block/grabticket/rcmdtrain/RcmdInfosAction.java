/*
 * Rx callback for the recommendation list response. On success it fills the fragment's rcmdState
 * with the recommended trains, seat types, selected trains, internal trains and filter types, then
 * redraws with code 1. A null object, an object of another type, a non-zero status or a missing
 * data block each call navigateToGrab with a null entry info and true, and leave rcmdState
 * untouched.
 */
package com.meituan.android.train.ripper.block.grabticket.rcmdtrain;

import com.meituan.android.train.request.bean.grabticket.GrabTicketRcmdInfos;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RcmdInfosAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketRcmdTrainBlock block;

    public RcmdInfosAction(GrabTicketRcmdTrainBlock grabTicketRcmdTrainBlock) {
        this.block = grabTicketRcmdTrainBlock;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b6726df97e421109a5cb5ec784af78f5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b6726df97e421109a5cb5ec784af78f5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (obj != null && (obj instanceof GrabTicketRcmdInfos)) {
            // The page-cell report runs for every GrabTicketRcmdInfos before the status check, so
            // failed responses are reported too.
            TrainPageReporter.getInstance().reportPageCells("GrabTicketRecommandPage");
            GrabTicketRcmdInfos grabTicketRcmdInfos = (GrabTicketRcmdInfos) obj;
            if (grabTicketRcmdInfos.status != 0) {
                this.block.fragment.navigateToGrab((GrabTicketSubmitOrderEntryInfo) null, true);
            } else if (grabTicketRcmdInfos.data != null) {
                this.block.fragment.rcmdState.topTrains = grabTicketRcmdInfos.data.rcmdTrains;
                this.block.fragment.rcmdState.seatTypes = grabTicketRcmdInfos.data.rcmdSeats;
                // The selection is cleared before refilling, so selections from an earlier
                // response do not survive. When selectedTrains is null, the selection stays empty.
                this.block.fragment.rcmdState.getSelectedTrains().clear();
                if (grabTicketRcmdInfos.data.selectedTrains != null) {
                    this.block.fragment.rcmdState.getSelectedTrains().addAll(grabTicketRcmdInfos.data.selectedTrains);
                }
                this.block.fragment.rcmdState.intervalInfo = grabTicketRcmdInfos.data.intervalTrains;
                this.block.fragment.rcmdState.filterTypes = grabTicketRcmdInfos.data.modeSortList;
                this.block.fragment.updateViews(1);
            } else {
                this.block.fragment.navigateToGrab((GrabTicketSubmitOrderEntryInfo) null, true);
            }
        } else {
            this.block.fragment.navigateToGrab((GrabTicketSubmitOrderEntryInfo) null, true);
        }
    }
}
