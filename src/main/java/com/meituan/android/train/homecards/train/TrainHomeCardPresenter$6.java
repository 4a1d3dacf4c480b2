package com.meituan.android.train.homecards.train;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error handler for the switch check. A failure is handled like a disallowed switch: loading is
 * dismissed and the same cannot-grab toast is shown. The stack trace is then printed.
 */
public final class TrainHomeCardPresenter$6 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainHomeCardPresenter presenter;

    public TrainHomeCardPresenter$6(TrainHomeCardPresenter trainHomeCardPresenter) {
        this.presenter = trainHomeCardPresenter;
    }

    public final void call(Throwable obj) {
        Throwable th = obj;
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "cc51d3fefab64113c785518b74116c1f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "cc51d3fefab64113c785518b74116c1f", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        this.presenter.cardFragment.dismissLoading();
        ToastUtils.showToast(TrainHomeCardPresenter.getActivity(this.presenter), TrainHomeCardPresenter.getContext(this.presenter).getString(R.string.trip_train_can_not_grab_ticket));
        th.printStackTrace();
    }
}
