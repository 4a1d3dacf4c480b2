package com.meituan.android.train.presenter;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.android.train.request.bean.passenger.ProxyTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles a HandleResult response for one passenger. A non-HandleResult object throws
 * ClassCastException on the cast, while null gets the retry toast.
 */
public final class TrainPassengerInfoPresenter$8 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerInfoPresenter presenter;

    public final TrainPassenger passenger;

    public TrainPassengerInfoPresenter$8(TrainPassengerInfoPresenter this$0, TrainPassenger trainPassenger) {
        this.presenter = this$0;
        this.passenger = trainPassenger;
    }

    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "de0ea4ad3a05af24e0c140ac8c125e07", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "de0ea4ad3a05af24e0c140ac8c125e07", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        HandleResult response = (HandleResult) o;
        // The result is dropped, and loading stays visible, unless the activity and the context
        // are both non-null.
        if (this.presenter.activity != null && this.presenter.context != null) {
            this.presenter.activity.hideLoading();
            if (response == null) {
                ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            } else if (response.isOk()) {
                this.presenter.activity.onPassengerSelected(new ProxyTrainPassengerSelectItem(this.passenger, TrainPassengerInfoPresenter.getProxyMode(this.presenter), TrainPassengerInfoPresenter.getDiscountMode(this.presenter), TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)));
            } else if (!TextUtils.isEmpty(response.getMessage())) {
                this.presenter.activity.showMessage(response.getMessage());
            } else {
                ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            }
        }
    }
}
