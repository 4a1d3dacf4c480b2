/*
 * Dialog click handler that, when the presenter's mge parameter is non-empty, sends a tracking
 * event built from string resources and a JSON payload, then dismisses the dialog without changing
 * the passenger selection.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerSelectPresenter$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PassengerSelectPresenter presenter;

    public PassengerSelectPresenter$8(PassengerSelectPresenter passengerSelectPresenter) {
        this.presenter = passengerSelectPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "442d49d3e88a6a921cd128ef2b3e1975", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "442d49d3e88a6a921cd128ef2b3e1975", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // TextUtils.isEmpty is true for both a null and a zero-length parameter, so tracking
            // is skipped in either case while the dismissal still runs.
            if (!TextUtils.isEmpty(PassengerSelectPresenter.getMgeParam(this.presenter))) {
            // The payload wraps getMgeParam in MgeUtil.TrainSubmitOrderMgeData and serialises it
            // with MgeUtil.toJson; the cid resource is the same one used by the confirming handler
            // in PassengerSelectPresenter$9.
            TrackingUtils.track(this.presenter.context.getString(R.string.trip_train_bid_cancel_delete_child), this.presenter.context.getString(R.string.trip_train_cid_will_delete_child), this.presenter.context.getString(R.string.trip_train_act_cancel_delete_child), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(PassengerSelectPresenter.getMgeParam(this.presenter))));
            }
            dialogInterface.dismiss();
        }
    }
}
