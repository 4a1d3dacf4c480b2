/*
 * Handles a click on the top tip by sending one tracking event built from three resource strings
 * of the fragment, with no visible effect.
 */
package com.meituan.android.train.fragment;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainFrontFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainFrontFragment fragment;

    public TrainFrontFragment$2(TrainFrontFragment trainFrontFragment) {
        this.fragment = trainFrontFragment;
    }

    public final void onClick(View view) {
        // When a redirect exists for this method, PatchProxy dispatches the click to it and
        // returns before the tracking call.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "8b984c8fc8e5b8a17489c21826278c07", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "8b984c8fc8e5b8a17489c21826278c07", new Class[]{View.class}, Void.TYPE);
            return;
        }
        TrackingUtils.trackEvent(this.fragment.getString(R.string.trip_train_bid_click_front_fragment_page_top_tip), this.fragment.getString(R.string.trip_train_cid_front_fragment_page), this.fragment.getString(R.string.trip_train_act_click_front_fragment_page_top_tip));
    }
}
