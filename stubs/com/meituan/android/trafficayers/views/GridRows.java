// Stand-in helper of the traffic library's grids (com.meituan.android.trafficayers): lays cells out
// in rows for GridLayoutView and GridItemLayout.
package com.meituan.android.trafficayers.views;

import android.view.View;
import android.widget.LinearLayout;

final class GridRows {
    interface Cells {
        View get(int position);
    }

    private GridRows() {
    }

    static void fill(LinearLayout grid, int count, int columns, int columnSpace, int rowSpace, View.OnClickListener listener, Cells cells) {
        LinearLayout row = null;
        for (int position = 0; position < count; position++) {
            if (position % columns == 0) {
                row = new LinearLayout(grid.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                rowParams.topMargin = position == 0 ? 0 : rowSpace;
                grid.addView(row, rowParams);
            }
            View cell = cells.get(position);
            cell.setTag(Integer.valueOf(position));
            if (listener != null) {
                cell.setOnClickListener(listener);
            }
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, -2, 1f);
            cellParams.leftMargin = position % columns == 0 ? 0 : columnSpace;
            row.addView(cell, cellParams);
        }
        if (row != null) {
            for (int i = count % columns == 0 ? columns : count % columns; i < columns; i++) {
                LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(0, -2, 1f);
                fillParams.leftMargin = columnSpace;
                row.addView(new View(grid.getContext()), fillParams);
            }
        }
    }
}
