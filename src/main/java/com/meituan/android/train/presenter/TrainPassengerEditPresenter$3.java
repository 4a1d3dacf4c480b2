package com.meituan.android.train.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error callback for updating a passenger. It hides the presenter's view object and shows the
 * fixed network-error text.
 */
public final class TrainPassengerEditPresenter$3 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$3(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "a27d4907bbb0dafcd332a3233c149f95", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "a27d4907bbb0dafcd332a3233c149f95", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        if (TrainPassengerEditPresenter.getActivityForUpdate(this.presenter) != null) {
            TrainPassengerEditPresenter.getActivityForDelete(this.presenter).hideProgress();
        }
        // The throwable's own message is never shown; every error gets the same text.
        TrainPassengerEditPresenter.displayMessage(this.presenter, "网络异常，请稍后重试");
    }
}
