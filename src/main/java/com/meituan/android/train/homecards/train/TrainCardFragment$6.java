/*
 * High-speed-only toggle. A click flips the checkbox, stores the new state on the fragment and
 * reports a click event whose status value says whether the filter is now on or off.
 */
package com.meituan.android.train.homecards.train;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class TrainCardFragment$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainCardFragment fragment;

    public TrainCardFragment$6(TrainCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Run the Robust patch instead when one is installed
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4f655a7f23f3fda36358e21485969b6a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4f655a7f23f3fda36358e21485969b6a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // When the checkbox is missing the click does nothing, and no event is tracked.
        if (TrainCardFragment.getHighSpeedCheckBox(fragment) != null) {
            TrainCardFragment.getHighSpeedCheckBox(fragment).toggle();
            TrainCardFragment.setHighSpeed(fragment, TrainCardFragment.getHighSpeedCheckBox(fragment).isChecked());
            // The values map holds a single key, status, set from the state after the toggle:
            // checked gives "on" and unchecked gives "off".
            Map<String, Object> valLab = new HashMap();
            if (TrainCardFragment.getHighSpeedCheckBox(fragment).isChecked()) {
                valLab.put("status", "on");
            } else {
                valLab.put("status", "off");
            }
            // The event, page and action identifiers come from string resources here, while the
            // student toggle passes literal strings to its tracker.
            TrackingUtils.trackEventWithValues(fragment.getString(R.string.trip_train_bid_click_front_fragment_page_high_speed_switch), fragment.getString(R.string.trip_train_cid_front_fragment_page), fragment.getString(R.string.trip_train_act_click_front_fragment_page_high_speed_switch), valLab);
        }
    }

}
