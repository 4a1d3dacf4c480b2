/*
 * Confirm-button handler for a delete-child prompt. It first records a tracking event if the
 * presenter has an mge source, then sends the captured passenger through the presenter's
 * selectItem, and only then dismisses the dialog. The dialog therefore stays open while the
 * selection change is applied.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.passenger.SelfTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteChildConfirmListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;
    public final TrainPassenger passenger;

    public DeleteChildConfirmListener(TrainSubmitOrderPassengerPresenter arg0, TrainPassenger passenger) {
        this.presenter = arg0;
        this.passenger = passenger;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When a patch takes over this call, none of the steps below run: no tracking, no
        // selection and no dismissal.
        if (PatchProxy.isSupport(new Object[]{dialog, which}, this, patchRedirect, false, "c1ed2be720e822ca385c2cb10947f6dc", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, "c1ed2be720e822ca385c2cb10947f6dc", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null or empty mge source turns off tracking but still lets the selection and the
        // dismissal go ahead. The source is read twice, once for this test and once for the event
        // payload.
        if (!TextUtils.isEmpty(TrainSubmitOrderPassengerPresenter.getMgeSource(presenter))) {
            TrackingUtils.trackEvent(presenter.context.getString(R.string.trip_train_bid_sure_delete_child),
                    presenter.context.getString(R.string.trip_train_cid_will_delete_child),
                    presenter.context.getString(R.string.trip_train_act_sure_delete_child),
                    MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(TrainSubmitOrderPassengerPresenter.getMgeSource(presenter))));
        }

        // The item pairs the passenger with the presenter's allow-invalid flag. The two booleans,
        // false then true, go to selectItem as written, and selectItem defines what they mean.
        presenter.selectItem(new SelfTrainPassengerSelectItem(passenger, TrainSubmitOrderPassengerPresenter.isAllowSelectInvalid(presenter)), false,
                true);

        dialog.dismiss();
    }
}
