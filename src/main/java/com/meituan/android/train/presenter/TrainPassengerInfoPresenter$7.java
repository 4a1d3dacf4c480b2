package com.meituan.android.train.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button that closes the prompt without acting on it.
 */
public final class TrainPassengerInfoPresenter$7 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerInfoPresenter presenter;

    public TrainPassengerInfoPresenter$7(TrainPassengerInfoPresenter this$0) {
        this.presenter = this$0;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "420438b8df9d7684559b50fcd905ef90", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "420438b8df9d7684559b50fcd905ef90", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        // Tracking runs before the null check, so the click is recorded even when there is no
        // activity.
        TrackingUtils.track(this.presenter.context.getString(R.string.trip_train_bid_clicked_black_area_close_dialog), this.presenter.context.getString(R.string.trip_train_cid_add_new_passenger_page), this.presenter.context.getString(R.string.trip_train_act_clicked_black_area_close_dialog), "");
        // Result 22 is the same code set when the proxy offer is declined and on the student
        // passenger path.
        if (this.presenter.activity != null) {
            this.presenter.activity.setResult(22);
        }
    }
}
