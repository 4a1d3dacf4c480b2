/*
 * Handles taps on the shortest-runtime sort box and works like the earliest-departure handler, but
 * with SeatLevel.levelOne. An unchecked box becomes checked, the recommended and earliest boxes
 * are cleared, and the presenter filters again with the new mode.
 */
package com.meituan.android.train.activity;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.filter.SeatLevel;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainNumberListActivity$11 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainNumberListActivity activity;

    public TrainNumberListActivity$11(TrainNumberListActivity trainNumberListActivity) {
        this.activity = trainNumberListActivity;
    }

    @Override
    public final void onClick(View view) {
        // If a patch is registered, it takes over through accessDispatch; otherwise the
        // checked-state test decides whether anything happens at all.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "266d85cdf98ad6c4d4d04e65b53b440c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "266d85cdf98ad6c4d4d04e65b53b440c", new Class[]{View.class}, Void.TYPE);
        } else if (!TrainNumberListActivity.getShortestCheckBox(this.activity).isChecked()) {
            // The box is checked first and the other two are cleared after, so exactly one of
            // these three boxes is checked once the tap is handled.
            TrainNumberListActivity.getShortestCheckBox(this.activity).setChecked(true);
            TrainFilter.FilterParams filterParams = TrainNumberListActivity.getPresenter(this.activity).filter;
            // Changes the mode on the presenter's live FilterParams; setFilter then gets back that
            // same object.
            filterParams.filterMode = SeatLevel.levelOne;
            TrainNumberListActivity.getRecommendedCheckBox(this.activity).setChecked(false);
            TrainNumberListActivity.getEarliestCheckBox(this.activity).setChecked(false);
            // Filtering again and the tracking event happen only on a real change; tapping the box
            // that is already checked does nothing.
            TrainNumberListActivity.getPresenter(this.activity).setFilter(filterParams);
            TrackingUtils.trackEvent(this.activity.getString(R.string.trip_train_bid_click_train_list_page_shortest_runtime), null, this.activity.getString(R.string.trip_train_act_click_train_list_page_shortest_runtime));
        }
    }
}
