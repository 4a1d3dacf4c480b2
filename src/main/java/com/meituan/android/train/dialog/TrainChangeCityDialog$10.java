/*
 * RxJava error callback for a TrainChangeCityDialog request: any Throwable shows the
 * cannot-grab-ticket toast, prints the stack trace and dismisses the dialog.
 */
package com.meituan.android.train.dialog;

import android.content.Context;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainChangeCityDialog$10 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainChangeCityDialog owner;

    public TrainChangeCityDialog$10(TrainChangeCityDialog trainChangeCityDialog) {
        this.owner = trainChangeCityDialog;
    }

    @Override
    public final void call(Throwable th) {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the toast, trace and dismiss below are all skipped.
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "f2f8457d2327acb4a86b95d33a441ecd", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "f2f8457d2327acb4a86b95d33a441ecd", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ToastUtils.showToast(this.owner.getContext(), (Object) this.owner.getActivity().getString(R.string.trip_train_can_not_grab_ticket));
        th.printStackTrace();
        // The dialog closes after a failure as well, so the user is not left waiting on it.
        this.owner.dismiss();
    }
}
