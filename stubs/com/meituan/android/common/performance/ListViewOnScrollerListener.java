// Stand-in for the host app's performance monitor (com.meituan.android.common.performance), which no
// registry serves: it counts the scroll gestures of the lists it is hooked onto.
package com.meituan.android.common.performance;

import android.widget.AbsListView;

public class ListViewOnScrollerListener implements AbsListView.OnScrollListener {
    public int scrollCount;

    public void setOnScrollerListener(AbsListView listView) {
        listView.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            scrollCount++;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
