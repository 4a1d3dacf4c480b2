package com.meituan.android.train.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * RxJava error callback for deleting a passenger. It forwards the throwable to the presenter's
 * delete-error handler unchanged.
 */
public final class TrainPassengerEditPresenter$5 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$5(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "4297c67243fb9a77f762d0f09db0bfc9", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "4297c67243fb9a77f762d0f09db0bfc9", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            TrainPassengerEditPresenter.onDeletePassengerError(this.presenter, th);
        }
    }
}
