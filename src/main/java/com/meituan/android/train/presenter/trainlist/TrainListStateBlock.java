/*
 * Presents a TrainListPresenter and a filter view as a LifecycleBlock, the type that
 * TrainListRequest's constructor accepts. The lifecycle transformer comes from the filter view.
 * The board is the presenter's RipperModel, so values stored there, such as the CONNECT_TO_12306
 * flag after a fallback, appear on this block's board.
 */
package com.meituan.android.train.presenter.trainlist;

import com.meituan.android.hplus.ripper.block.LifecycleBlock;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainListStateBlock implements LifecycleBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListPresenter presenter;
    public final TrainListContract.TrainFilterView filterView;


    public TrainListStateBlock(TrainListPresenter presenter2, TrainListContract.TrainFilterView trainFilterView) {
        this.presenter = presenter2;
        this.filterView = trainFilterView;
    }

    @Override
    public final <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
        // Behind the usual redirect guard, the result is exactly what the filter view's
        // bindToLifecycle returns; this block adds no handling of its own.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2371bcc69863d06781937b66908ec08",
                4611686018427387904L, new Class[0], rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2371bcc69863d06781937b66908ec08", new Class[0], rx.Observable.Transformer.class) : this.filterView.bindToLifecycle();
    }

    /** The request's board is the presenter's model. */
    @Override
    public final WhiteBoard getWhiteBoard() {
        return this.presenter.config;
    }

    /** A request has no view. */
    @Override
    public final ViewLayer getViewLayer() {
        return null;
    }
}
