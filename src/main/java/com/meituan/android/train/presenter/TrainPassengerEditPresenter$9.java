package com.meituan.android.train.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error callback for adding a passenger. It sends the throwable to the same handler that
 * TrainPassengerEditPresenter$11 uses.
 */
public final class TrainPassengerEditPresenter$9 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$9(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "41688341b222460dfea7302e59655614", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "41688341b222460dfea7302e59655614", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            TrainPassengerEditPresenter.onAddPassengerError(this.presenter, th);
        }
    }
}
