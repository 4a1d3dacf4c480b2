package com.meituan.android.train.homecards.train;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error handler for the same grab-order lookup. A failure is not shown to the user. It falls back
 * to loading the train list, the same as the no-grab-order case.
 */
public final class TrainHomeCardPresenter$4 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainHomeCardPresenter presenter;

    public TrainHomeCardPresenter$4(TrainHomeCardPresenter trainHomeCardPresenter) {
        this.presenter = trainHomeCardPresenter;
    }

    public final void call(Throwable obj) {
        Throwable th = obj;
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "f4c5d5afc463d900d45017413fa6c0de", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "f4c5d5afc463d900d45017413fa6c0de", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        TrainHomeCardPresenter.loadTrainList(this.presenter);
    }
}
