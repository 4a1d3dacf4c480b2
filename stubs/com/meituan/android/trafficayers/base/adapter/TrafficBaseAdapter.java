// Stand-in for the traffic library's item adapter (com.meituan.android.trafficayers), which no
// registry serves: a GridLayoutAdapter made with its items.
package com.meituan.android.trafficayers.base.adapter;

import android.content.Context;

import java.util.List;

public abstract class TrafficBaseAdapter<T> extends GridLayoutAdapter<T> {
    public TrafficBaseAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }
}
