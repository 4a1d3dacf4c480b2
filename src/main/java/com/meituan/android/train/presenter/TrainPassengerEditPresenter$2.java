package com.meituan.android.train.presenter;

import android.text.TextUtils;

import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success callback for updating a passenger. It hides the presenter's view object, then either
 * shows an error or reports the result.
 */
public final class TrainPassengerEditPresenter$2 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$2(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "6a514521fe0c41ce871cb8055c8257cc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "6a514521fe0c41ce871cb8055c8257cc", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // This runs before the status check, so the hide happens on both success and failure.
        if (TrainPassengerEditPresenter.getActivity(this.presenter) != null) {
            this.presenter.editActivity.hideProgress();
        }
        // A null value or any non-zero status counts as failure. Only status 0 reaches the update
        // handler.
        if (obj == null || ((HandleResult) obj).getStatus() != 0) {
            TrainPassengerEditPresenter trainPassengerEditPresenter = this.presenter;
            String message = obj == null ? null : ((HandleResult) obj).getMessage();
            // A missing or empty server message falls back to a fixed network-error text.
            if (TextUtils.isEmpty(message)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("网络异常，请稍后重试");
                message = stringBuilder.toString();
            }
            TrainPassengerEditPresenter.displayMessage(trainPassengerEditPresenter, message);
            return;
        }
        // A new HandleResult carrying the same message and status is passed on, not the emitted
        // object.
        TrainPassengerEditPresenter.onUpdatePassengerResult(this.presenter, new HandleResult(((HandleResult) obj).getMessage(), ((HandleResult) obj).getStatus()));
    }
}
