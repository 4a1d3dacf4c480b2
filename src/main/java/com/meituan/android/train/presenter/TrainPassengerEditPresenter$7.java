package com.meituan.android.train.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error callback for deleting a passenger. It sends the throwable to the same handler that
 * TrainPassengerEditPresenter$5 uses.
 */
public final class TrainPassengerEditPresenter$7 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$7(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "c7c51a1c276b143b02f910385d5a12f7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "c7c51a1c276b143b02f910385d5a12f7", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        TrainPassengerEditPresenter.onDeletePassengerError(this.presenter, th);
    }
}
