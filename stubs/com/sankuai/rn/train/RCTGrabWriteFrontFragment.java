// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// the React grab-ticket form page; its Bundle goes to JS as the launch options.
package com.sankuai.rn.train;

import android.os.Bundle;

import com.sankuai.rn.traffic.base.TrafficReactBaseFragment;

public class RCTGrabWriteFrontFragment extends TrafficReactBaseFragment {
    public static RCTGrabWriteFrontFragment newInstance(Bundle arguments) {
        RCTGrabWriteFrontFragment fragment = new RCTGrabWriteFrontFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getMainComponentName() {
        return "GrabWriteFront";
    }
}
