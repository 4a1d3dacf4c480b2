// Stand-in for the traffic library's grid of items (com.meituan.android.trafficayers), which no
// registry serves: the same rows of equal cells as GridLayoutView, for a GridItemAdapter (a
// GridLayoutAdapter whose cells are its createItemView).
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.util.AttributeSet;

public class GridItemLayout extends GridLayoutView {
    public GridItemLayout(Context context) {
        this(context, null);
    }

    public GridItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
