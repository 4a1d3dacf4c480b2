// Stand-in for the traffic library's grid view (com.meituan.android.trafficayers), which no registry
// serves: a vertical LinearLayout of rows (horizontal LinearLayouts) of columnCount equal cells,
// one per adapter item; each cell is tagged with its position and gets the item click listener.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.trafficayers.base.adapter.GridLayoutAdapter;

public class GridLayoutView extends LinearLayout {
    private int columnCount = 1;
    private int columnSpace;
    private int rowSpace;
    private View.OnClickListener onItemClickListener;

    public GridLayoutView(Context context) {
        this(context, null);
    }

    public GridLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
    }

    /** Space between cells of a row, in dp. */
    public void setColumnSpace(int dp) {
        this.columnSpace = Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Space between rows, in dp. */
    public void setRowSpace(int dp) {
        this.rowSpace = Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setAdapter(GridLayoutAdapter adapter) {
        fill(adapter == null ? 0 : adapter.getCount(), position -> adapter.getView(position));
    }

    /** Lays out count cells, each made by cells, in rows of columnCount. */
    protected void fill(int count, GridRows.Cells cells) {
        removeAllViews();
        GridRows.fill(this, count, columnCount, columnSpace, rowSpace, onItemClickListener, cells);
    }
}
