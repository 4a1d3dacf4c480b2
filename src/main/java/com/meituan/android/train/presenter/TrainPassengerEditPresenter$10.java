package com.meituan.android.train.presenter;

import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * RxJava success callback for adding a passenger. It forwards the emitted value to the presenter.
 */
public final class TrainPassengerEditPresenter$10 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$10(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "5d2e14518d779eeabc0768a57abad15c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "5d2e14518d779eeabc0768a57abad15c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The value is cast to HandleResult. A value of any other type throws ClassCastException
        // here, while null passes through.
        TrainPassengerEditPresenter.onAddPassengerResult(this.presenter, (HandleResult) obj);
    }
}
