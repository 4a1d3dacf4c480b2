// Stand-in for the traffic library's grid adapter (com.meituan.android.trafficayers), which no
// registry serves: the items of a GridLayoutView and the view of each.
package com.meituan.android.trafficayers.base.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class GridLayoutAdapter<T> {
    protected final Context context;
    protected List<T> items;

    public GridLayoutAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(int position);
}
