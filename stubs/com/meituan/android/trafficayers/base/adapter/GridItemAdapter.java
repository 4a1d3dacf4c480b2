// Stand-in for the traffic library's grid item adapter (com.meituan.android.trafficayers), which no
// registry serves: the items of a GridItemLayout and the view of each.
package com.meituan.android.trafficayers.base.adapter;

import android.content.Context;
import android.view.View;

/** A GridLayoutAdapter whose item views are made by createItemView. */
public abstract class GridItemAdapter<T> extends GridLayoutAdapter<T> {
    public GridItemAdapter(Context context) {
        super(context);
    }

    public abstract View createItemView(int position);

    @Override
    public View getView(int position) {
        return createItemView(position);
    }
}
