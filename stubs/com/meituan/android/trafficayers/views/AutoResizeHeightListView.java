// Stand-in for the traffic library's AutoResizeHeightListView (no registry serves it): a list as
// tall as all its rows, so it can sit inside a scrolling page.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class AutoResizeHeightListView extends ListView {
    public AutoResizeHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
