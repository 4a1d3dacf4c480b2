// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// the React paper-ticket front page; its Bundle goes to JS as the launch options.
package com.sankuai.rn.train;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.rn.traffic.base.TrafficReactBaseFragment;

public class RCTPaperSeatFrontFragment extends TrafficReactBaseFragment {
    public static ChangeQuickRedirect quickRedirect;

    public static RCTPaperSeatFrontFragment newInstance(Bundle arguments) {
        RCTPaperSeatFrontFragment fragment = new RCTPaperSeatFrontFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getMainComponentName() {
        return "PaperSeatFront";
    }
}
