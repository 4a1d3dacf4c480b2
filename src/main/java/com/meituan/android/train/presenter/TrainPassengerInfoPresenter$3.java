package com.meituan.android.train.presenter;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error handler for the add-passenger request. The throwable is never inspected: every failure
 * shows the same retry toast.
 */
public final class TrainPassengerInfoPresenter$3 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerInfoPresenter presenter;

    public TrainPassengerInfoPresenter$3(TrainPassengerInfoPresenter this$0) {
        this.presenter = this$0;
    }

    public final void call(Throwable th) {
        // A registered patch replaces this body entirely.
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "24949d3a711d6239e11c126bdae25f78", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "24949d3a711d6239e11c126bdae25f78", new Class[]{Throwable.class}, Void.TYPE);
        } else if (this.presenter.activity != null) {
            this.presenter.activity.hideLoading();
            ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
        }
    }
}
