/*
 * Cancel-button handler for the delete-child prompt. It records a cancel tracking event when an
 * mge source is set, then dismisses the dialog without touching any selection. It uses the same
 * cid string as the confirm handler but its own bid and act strings, which lets tracking tell the
 * two buttons apart.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteChildDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;

    public DeleteChildDialogListener(TrainSubmitOrderPassengerPresenter arg0) {
        this.presenter = arg0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, which}, this, patchRedirect, false, "20ca81e0b1a7b9082f6fe780d9ad99e4", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, "20ca81e0b1a7b9082f6fe780d9ad99e4", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null or empty source means no event is sent, and the dialog is still dismissed below.
        if (!TextUtils.isEmpty(TrainSubmitOrderPassengerPresenter.getMgeSource(presenter))) {
            TrackingUtils.trackEvent(presenter.context.getString(R.string.trip_train_bid_cancel_delete_child),
                    presenter.context.getString(R.string.trip_train_cid_will_delete_child),
                    presenter.context.getString(R.string.trip_train_act_cancel_delete_child),
                    MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(TrainSubmitOrderPassengerPresenter.getMgeSource(presenter))));
        }
        // The dialog is dismissed whether or not tracking ran.
        dialog.dismiss();
    }
}
