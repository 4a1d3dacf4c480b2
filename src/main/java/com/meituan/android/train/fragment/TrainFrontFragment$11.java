/*
 * Handles a click on the top tip by only recording a tracking event; the bid, cid and act strings
 * come from the fragment's resources, and nothing is shown.
 */
package com.meituan.android.train.fragment;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainFrontFragment$11 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainFrontFragment fragment;

    public TrainFrontFragment$11(TrainFrontFragment trainFrontFragment) {
        this.fragment = trainFrontFragment;
    }

    public final void onClick(View view) {
        // A replacement registered in quickRedirect takes the call instead, and the tracking below
        // is then skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "e59a0aaf8bcbd630467b00364d9b956b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "e59a0aaf8bcbd630467b00364d9b956b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        TrackingUtils.trackEvent(this.fragment.getString(R.string.trip_train_bid_click_front_fragment_page_top_tip), this.fragment.getString(R.string.trip_train_cid_front_fragment_page), this.fragment.getString(R.string.trip_train_act_click_front_fragment_page_top_tip));
    }
}
