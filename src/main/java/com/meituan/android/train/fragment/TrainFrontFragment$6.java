/*
 * Handles a click on the high-speed-train switch. It toggles the checkbox, stores the new state in
 * the fragment's emu flag, and sends a tracking event whose status parameter is "on" or "off".
 */
package com.meituan.android.train.fragment;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class TrainFrontFragment$6 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainFrontFragment fragment;

    public TrainFrontFragment$6(TrainFrontFragment trainFrontFragment) {
        this.fragment = trainFrontFragment;
    }

    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "fe232d4afda7a0f42e590dfdaae6925b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "fe232d4afda7a0f42e590dfdaae6925b", new Class[]{View.class}, Void.TYPE);
        } else if (TrainFrontFragment.getHighSpeedCheckBox(this.fragment) != null) {
            TrainFrontFragment.getHighSpeedCheckBox(this.fragment).toggle();
            // The emu flag is what the search handler later reads as isEmu and passes into the
            // saved record and the list parameters.
            TrainFrontFragment.setEmu(this.fragment, TrainFrontFragment.getHighSpeedCheckBox(this.fragment).isChecked());
            // The map carries a single status key as extra tracking data; for example, a box that
            // is checked after the toggle sends status "on".
            HashMap hashMap = new HashMap();
            if (TrainFrontFragment.getHighSpeedCheckBox(this.fragment).isChecked()) {
                hashMap.put("status", "on");
            } else {
                hashMap.put("status", "off");
            }
            TrackingUtils.trackEvent(this.fragment.getString(R.string.trip_train_bid_click_front_fragment_page_high_speed_switch), this.fragment.getString(R.string.trip_train_cid_front_fragment_page), this.fragment.getString(R.string.trip_train_act_click_front_fragment_page_high_speed_switch), hashMap);
        }
    }
}
