/*
 * Adds nothing to TripPullToRefreshScrollView and only passes the context and XML attributes to
 * its constructor.
 */
package com.meituan.android.train.views;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;

public class TrainPullToRefreshScrollView extends TripPullToRefreshScrollView {
    public TrainPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
