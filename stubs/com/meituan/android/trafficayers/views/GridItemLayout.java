// Stand-in for the traffic library's grid of items (com.meituan.android.trafficayers), which no
// registry serves: the same rows of equal cells as GridLayoutView, for a GridItemAdapter.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.trafficayers.base.adapter.GridItemAdapter;

public class GridItemLayout extends LinearLayout {
    private int columnCount = 1;
    private int columnSpace;
    private int rowSpace;
    private View.OnClickListener onItemClickListener;

    public GridItemLayout(Context context) {
        this(context, null);
    }

    public GridItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
    }

    public void setColumnSpace(int dp) {
        this.columnSpace = Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setRowSpace(int dp) {
        this.rowSpace = Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setAdapter(GridItemAdapter adapter) {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        GridRows.fill(this, count, columnCount, columnSpace, rowSpace, onItemClickListener, position -> adapter.createItemView(position));
    }
}
