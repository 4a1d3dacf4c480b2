// Stand-in for the traffic library's base activity with a back button in its Toolbar
// (com.meituan.android.trafficayers), which no registry serves (see BaseTrafficActivity).
package com.meituan.android.trafficayers.base.activity;

import android.support.annotation.DrawableRes;

public class BaseToolbarActivity extends BaseTrafficActivity {
    /** The Toolbar's back button, which goes back. */
    public void setBackIcon(@DrawableRes int iconId) {
        getToolbar().setNavigationIcon(iconId);
    }
}
