/*
 * Click handler for the recommended-sort control of a TrainNumberListActivity: it checks the
 * recommended box, clears the shortest and earliest boxes, switches the presenter's filter mode to
 * SeatLevel.levelThree, hands the filter back to the presenter and records a tracking event.
 */
package com.meituan.android.train.activity;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.filter.SeatLevel;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainNumberListActivity$9 implements View.OnClickListener {

    public static ChangeQuickRedirect quickRedirect;
    public final TrainNumberListActivity owner;

    public TrainNumberListActivity$9(TrainNumberListActivity trainnumberlistactivity) {
        owner = trainnumberlistactivity;
    }

    @Override
    public final void onClick(View view) {
        if(PatchProxy.isSupport(new Object[] {
            view
        }, this, quickRedirect, false, "a1e586cd1a9834a1942a66f91811cb42", 4611686018427387906L, new Class[] {
            View.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                view
            }, this, quickRedirect, false, "a1e586cd1a9834a1942a66f91811cb42", new Class[] {
                View.class
            }, Void.TYPE);
            return;
        }
        // Only acts when the box is unchecked, so repeated clicks on an already selected sort do
        // nothing and send no second tracking event.
        if(!TrainNumberListActivity.getRecommendedCheckBox(owner).isChecked()) {
            TrainNumberListActivity.getRecommendedCheckBox(owner).setChecked(true);
            // The presenter's own FilterParams object is changed in place and then passed back
            // through setFilter.
            TrainFilter.FilterParams filterParams = TrainNumberListActivity.getPresenter(owner).filter;
            filterParams.filterMode = SeatLevel.levelThree;
            // The three sort boxes act as one choice; unchecking the other two leaves only the
            // recommended one selected.
            TrainNumberListActivity.getShortestCheckBox(owner).setChecked(false);
            TrainNumberListActivity.getEarliestCheckBox(owner).setChecked(false);
            TrainNumberListActivity.getPresenter(owner).setFilter(filterParams);
            TrackingUtils.track(owner.getString(R.string.trip_train_bid_click_train_list_page_recommended_sort), null,
                    owner.getString(R.string.trip_train_act_click_train_list_page_recommended_sort));
        }
    }
}
