/*
 * Handles taps on the earliest-departure sort box. Tapping an unchecked box checks it, clears the
 * shortest-runtime and recommended boxes, switches the presenter's filter to SeatLevel.levelZero
 * and logs a click event. Tapping the box while it is already checked does nothing, so a tap can
 * never deselect it.
 */
package com.meituan.android.train.activity;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.filter.SeatLevel;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainNumberListActivity$10 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainNumberListActivity activity;

    public TrainNumberListActivity$10(TrainNumberListActivity trainNumberListActivity) {
        this.activity = trainNumberListActivity;
    }

    @Override
    public final void onClick(View view) {
        // If PatchProxy reports a registered replacement for this method, accessDispatch runs that
        // replacement and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "2c6e6ef7b70b64b514d297defe6b5b04", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "2c6e6ef7b70b64b514d297defe6b5b04", new Class[]{View.class}, Void.TYPE);
        } else if (!TrainNumberListActivity.getEarliestCheckBox(this.activity).isChecked()) {
            TrainNumberListActivity.getEarliestCheckBox(this.activity).setChecked(true);
            // filterParams is a reference to the presenter's own object, so the mode is changed in
            // place and setFilter receives that same instance back.
            TrainFilter.FilterParams filterParams = TrainNumberListActivity.getPresenter(this.activity).filter;
            filterParams.filterMode = SeatLevel.levelZero;
            TrainNumberListActivity.getShortestCheckBox(this.activity).setChecked(false);
            TrainNumberListActivity.getRecommendedCheckBox(this.activity).setChecked(false);
            TrainNumberListActivity.getPresenter(this.activity).setFilter(filterParams);
            // This line runs only when the selection actually changed, so repeated taps on the
            // checked box log nothing.
            TrackingUtils.trackEvent(this.activity.getString(R.string.trip_train_bid_click_train_list_page_start_earliest), null, this.activity.getString(R.string.trip_train_act_click_train_list_page_start_earliest));
        }
    }
}
