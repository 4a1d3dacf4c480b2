package com.meituan.android.train.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * RxJava error callback for adding a passenger. The throwable goes to the presenter as it is, and
 * no message is shown here.
 */
public final class TrainPassengerEditPresenter$11 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$11(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "6b6f29abf9edf7b1a11a184261eef4f8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "6b6f29abf9edf7b1a11a184261eef4f8", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        TrainPassengerEditPresenter.onAddPassengerError(this.presenter, th);
    }
}
