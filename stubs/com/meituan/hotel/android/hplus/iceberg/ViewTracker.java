// Stand-in for the host app's Iceberg view statistics under the name ViewTracker (see Iceberg):
// nothing is sent.
package com.meituan.hotel.android.hplus.iceberg;

import android.view.View;

public class ViewTracker extends Iceberg {
    public static ViewInfo track(View view) {
        return viewInfo(view);
    }

    public static void setKey(View view, String key) {
        setViewKey(view, key);
    }
}
