/*
 * Handles a failed transfer-trip load for a TrainListPresenter2. When the presenter reports an
 * empty result, it shows error code 4 on the list view and then flushes pending state. Otherwise
 * it only shows the load error.
 */
package com.meituan.android.train.presenter.trainlist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TransferTripsErrorConsumer implements Action1<Throwable> {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainListPresenter2 presenter;

    public TransferTripsErrorConsumer(TrainListPresenter2 presenter) {
        this.presenter = presenter;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, (Object) this, quickRedirect, false, "9c0d78010fbe15d5d0e2ad8e77c741ec", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, (Object) this, quickRedirect, false, "9c0d78010fbe15d5d0e2ad8e77c741ec", new Class[]{Throwable.class}, Void.TYPE);
        } else if (TrainListPresenter2.checkResultEmpty(this.presenter)) {
            TrainListPresenter2.getListView(this.presenter).showErrorCode(4);
            TrainListPresenter2.flushPendingState(this.presenter);
        } else {
            TrainListPresenter2.getListView(this.presenter).showLoadError();
        }
    }
}
