package com.meituan.android.train.presenter;

import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Delete success callback that casts the value to HandleResult. No status check is done here; the
 * handler gets every result.
 */
public final class TrainPassengerEditPresenter$6 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$6(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "5988480497aed0ef3ae792b4ddf2e1bd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "5988480497aed0ef3ae792b4ddf2e1bd", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a HandleResult throws ClassCastException here.
            TrainPassengerEditPresenter.onDeletePassengerResult(this.presenter, (HandleResult) obj);
        }
    }
}
