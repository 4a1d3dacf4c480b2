/*
 * Receives a successfully loaded transfer-trip list and hands it to a TrainListPresenter2.
 */
package com.meituan.android.train.presenter.trainlist;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class TransferTripsSuccessConsumer implements Action1<List<TransferTripShowBean>> {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainListPresenter2 presenter;

    public TransferTripsSuccessConsumer(TrainListPresenter2 presenter) {
        this.presenter = presenter;
    }

    public final void call(List<TransferTripShowBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, (Object) this, quickRedirect, false, "c5cade406898d94d629104a3005d88b0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, (Object) this, quickRedirect, false, "c5cade406898d94d629104a3005d88b0", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list first goes through applyTrainList with false, and is then stored with
        // setTransferTrips. Both calls receive the same list instance.
        TrainListPresenter2.applyTrainList(this.presenter, list, false);
        TrainListPresenter2.setTransferTrips(this.presenter, list);
    }
}
