/*
 * Error callback that answers any Throwable by calling the presenter's retryRefreshPassengers.
 * Unlike PassengerLoadErrorSubscriber, it does not check isPassengerListStale first, so every
 * error it receives leads to a retry.
 */
package com.meituan.android.train.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PresenterErrorHandler implements Action1<Throwable> {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;

    public PresenterErrorHandler(TrainSubmitOrderPassengerPresenter arg0) {
        this.presenter = arg0;
    }

    @Override
    public void call(Throwable value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "8acab2531f0b6bd9016e0a2c4db51847", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "8acab2531f0b6bd9016e0a2c4db51847", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The error is neither logged nor passed on; a retry is the only response.
        TrainSubmitOrderPassengerPresenter.retryRefreshPassengers(presenter);
    }
}
