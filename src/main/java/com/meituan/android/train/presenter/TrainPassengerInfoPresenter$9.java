package com.meituan.android.train.presenter;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error handler for the HandleResult request. Every throwable gives the same retry toast.
 */
public final class TrainPassengerInfoPresenter$9 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerInfoPresenter presenter;

    public TrainPassengerInfoPresenter$9(TrainPassengerInfoPresenter this$0) {
        this.presenter = this$0;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "a9f33c281f2e5dfbef613ea96797a183", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "a9f33c281f2e5dfbef613ea96797a183", new Class[]{Throwable.class}, Void.TYPE);
        } else if (this.presenter.activity != null && this.presenter.context != null) {
            this.presenter.activity.hideLoading();
            ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
        }
    }
}
