package com.meituan.android.train.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button that sends the user to log in.
 */
public final class TrainPassengerInfoPresenter$6 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerInfoPresenter presenter;

    public TrainPassengerInfoPresenter$6(TrainPassengerInfoPresenter this$0) {
        this.presenter = this$0;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "af60ca7dedf23f61d9fc2db5fd599ed2", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "af60ca7dedf23f61d9fc2db5fd599ed2", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        // The dialog is dismissed first, then the click is tracked with three string resources and
        // an empty label.
        dialog.dismiss();
        TrackingUtils.track(this.presenter.context.getString(R.string.trip_train_bid_to_login_12306_clicked), this.presenter.context.getString(R.string.trip_train_cid_add_new_passenger_page), this.presenter.context.getString(R.string.trip_train_act_to_login_12306_clicked), "");
        // Request code 188 is how the activity's result handler recognises the return from this
        // login page. The activity is not null-checked here.
        this.presenter.activity.startActivityForResult(Login12306Manager.buildLoginIntent(null, "nativesubmitorder", false, 0), 188);
    }
}
