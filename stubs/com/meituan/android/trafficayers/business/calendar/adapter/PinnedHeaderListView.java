// Stand-in for the traffic calendar (com.meituan.android.trafficayers), which no registry serves:
// the list of months (each month shows its own header).
package com.meituan.android.trafficayers.business.calendar.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {
    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
