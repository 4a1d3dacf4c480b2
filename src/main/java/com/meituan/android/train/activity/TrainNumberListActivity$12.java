/*
 * Opens the filter dialog on every tap of the filter button, with no check of the current state,
 * and then logs the click.
 */
package com.meituan.android.train.activity;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainNumberListActivity$12 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainNumberListActivity activity;

    public TrainNumberListActivity$12(TrainNumberListActivity trainNumberListActivity) {
        this.activity = trainNumberListActivity;
    }

    @Override
    public final void onClick(View view) {
        // With a registered patch, accessDispatch handles the click, and the return keeps the
        // dialog and the event below from also running.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "f0fd1ed64163b4c110e9e5f0af3e0c3f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "f0fd1ed64163b4c110e9e5f0af3e0c3f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        TrainNumberListActivity.showFilterDialog(this.activity);
        // The event is logged after the dialog call and takes both of its identifiers from string
        // resources.
        TrackingUtils.trackEvent(this.activity.getString(R.string.trip_train_bid_click_train_list_page_filter_dialog), null, this.activity.getString(R.string.trip_train_act_click_train_list_page_filter_dialog));
    }
}
