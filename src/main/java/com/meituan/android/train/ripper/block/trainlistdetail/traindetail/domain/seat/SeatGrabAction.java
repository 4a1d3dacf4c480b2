/*
 * Handles a tap on the grab-ticket button for one seat type. onUpdate goes ahead only when a seat
 * domain exists, it lacks enough tickets, and the detail domain allows grabbing. It then records
 * an enabled grab click and asks the view to start grabbing for that seat domain. The three
 * collaborators are set once in the constructor.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seat;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.DetailUpdateCallback;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainDetailDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class SeatGrabAction implements DetailUpdateCallback {

    /**
     * When PatchProxy.isSupport reports a redirect, the method runs through
     * PatchProxy.accessDispatch instead of its own body.
     */
    public static ChangeQuickRedirect changeRedirect;
    private TrainDetailDomain state;
    private TrainDetailBlock2 view;
    private TrainSeatDomain seatDomain;

    @Override
    public void onUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "27bda1002cee51349532391629aa6bca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "27bda1002cee51349532391629aa6bca", new Class[0], Void.TYPE);
        } else {
            // 无票且可抢票时才进入抢票
            if (this.seatDomain == null || this.seatDomain.hasEnoughTickets() || !this.state.canGrabTicket()) {
                return;
            }
            HashMap hashMap = new HashMap();
            hashMap.put("status", "able");
            // The click is recorded before the view check, so it is reported even when no view is
            // attached.
            TrackingUtils.trackClick("b_uKFWc", "车次详情页-火车票", "点击抢票按钮", hashMap);
            if (this.view != null) {
                this.view.grabTicket(this.seatDomain);
            }
        }
    }

    /**
     * The argument order differs from the other action classes: the view comes second and the seat
     * domain third.
     */
    public SeatGrabAction(TrainDetailDomain trainDetailPresenter, TrainDetailBlock2 trainDetailBlock, TrainSeatDomain trainSeatDomain) {
        if (PatchProxy.isSupport(new Object[]{trainDetailPresenter, trainDetailBlock, trainSeatDomain}, this, changeRedirect, false, "9e08a211cdef7bdd08ffb7c7d539220c", 6917529027641081856L, new Class[]{TrainDetailDomain.class, TrainDetailBlock2.class, TrainSeatDomain.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainDetailPresenter, trainDetailBlock, trainSeatDomain}, this, changeRedirect, false, "9e08a211cdef7bdd08ffb7c7d539220c", new Class[]{TrainDetailDomain.class, TrainDetailBlock2.class, TrainSeatDomain.class}, Void.TYPE);
        } else {
            this.state = trainDetailPresenter;
            this.view = trainDetailBlock;
            this.seatDomain = trainSeatDomain;
        }
    }
}
