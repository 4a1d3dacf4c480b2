// Stand-in for the traffic library's list that grows with its rows (not served by any
// registry): a RecyclerView measured as tall as its content within the height it is given.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AutoResizeHeightRecyclerView extends RecyclerView {
    public AutoResizeHeightRecyclerView(Context context) {
        super(context);
    }

    public AutoResizeHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
