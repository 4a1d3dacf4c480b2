// Stand-in for the host app's pull-to-refresh scroll view (com.meituan.hotel.android.compat.template),
// which no registry serves: the pull-to-refresh library's ScrollView, pulled from the top.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class TripPullToRefreshScrollView extends PullToRefreshScrollView {
    public TripPullToRefreshScrollView(Context context) {
        super(context);
    }

    public TripPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
