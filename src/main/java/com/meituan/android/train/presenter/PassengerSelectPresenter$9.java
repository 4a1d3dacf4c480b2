/*
 * Dialog click handler that confirms an action on the captured passenger: it optionally sends a
 * tracking event, then asks the presenter to select a newly built ProxyTrainPassengerSelectItem
 * for that passenger, and finally dismisses the dialog. It mirrors PassengerSelectPresenter$8,
 * which shares the same tracking cid but only dismisses.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.passenger.ProxyTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerSelectPresenter$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassenger passenger;
    public final PassengerSelectPresenter presenter;

    public PassengerSelectPresenter$9(PassengerSelectPresenter passengerSelectPresenter, TrainPassenger trainPassenger) {
        this.presenter = passengerSelectPresenter;
        this.passenger = trainPassenger;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A supported PatchProxy patch handles the click and returns early, so no tracking,
        // selection or dismissal happens here.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "a07c2ad69057cea9c1d72537c7b9df89", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "a07c2ad69057cea9c1d72537c7b9df89", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Tracking needs a non-null, non-empty mge parameter; when it is missing, the selection
        // below still happens.
        if (!TextUtils.isEmpty(PassengerSelectPresenter.getMgeParam(this.presenter))) {
            TrackingUtils.track(this.presenter.context.getString(R.string.trip_train_bid_sure_delete_child), this.presenter.context.getString(R.string.trip_train_cid_will_delete_child), this.presenter.context.getString(R.string.trip_train_act_sure_delete_child), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(PassengerSelectPresenter.getMgeParam(this.presenter))));
        }
        // The item is built from the presenter's selected list, mode and extra as read at click
        // time, and selectItem is called with false then true before the dialog closes.
        this.presenter.selectItem(new ProxyTrainPassengerSelectItem(this.passenger, PassengerSelectPresenter.getSelectedPassengerList(this.presenter), PassengerSelectPresenter.getSelectMode(this.presenter), PassengerSelectPresenter.getSelectExtra(this.presenter)), false, true);
        dialogInterface.dismiss();
    }
}
