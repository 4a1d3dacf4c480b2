/*
 * Error callback for a passenger load. It asks the presenter to retry the refresh unless
 * isPassengerListStale returns true, in which case the error is dropped. The Throwable is never
 * inspected, so every error is handled the same way.
 */
package com.meituan.android.train.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PassengerLoadErrorSubscriber implements Action1<Throwable> {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;

    public PassengerLoadErrorSubscriber(TrainSubmitOrderPassengerPresenter arg0) {
        this.presenter = arg0;
    }

    @Override
    public void call(Throwable value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "f095d9e13c264891606120efd2ad7509", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "f095d9e13c264891606120efd2ad7509", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // When this check is true, the callback returns without retrying and without any other
        // handling.
        if (TrainSubmitOrderPassengerPresenter.isPassengerListStale(presenter)) {
            return;
        }
        TrainSubmitOrderPassengerPresenter.retryRefreshPassengers(presenter);
    }
}
