// Stand-in for the traffic library's TrafficBaseActivity (com.meituan.android.trafficayers), which
// no registry serves: an RxBaseActivity that lays out its own bar and may set its own theme.
package com.meituan.android.trafficayers.base.activity;

import android.os.Bundle;

public class TrafficBaseActivity extends RxBaseActivity {
    /** The theme of the page; 0 keeps the manifest's. */
    public int getThemeResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getThemeResId() != 0) {
            setTheme(getThemeResId());
        }
        super.onCreate(savedInstanceState);
    }
}
