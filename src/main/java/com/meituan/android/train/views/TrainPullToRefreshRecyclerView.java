/*
 * Tells the pull-to-refresh base class whether a downward pull may start, based on the
 * RecyclerView's first laid-out row.
 */
package com.meituan.android.train.views;

import com.meituan.hotel.android.compat.template.base.TripPullToRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainPullToRefreshRecyclerView extends TripPullToRefreshRecyclerView {
    public static ChangeQuickRedirect patchRedirect;
    private int refreshTopOffset;

    public boolean isReadyForPullDown() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7ae96ce6a7b2c3c209e5754ae6efe092", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7ae96ce6a7b2c3c209e5754ae6efe092", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // An empty list counts as ready. Otherwise the first child must be at layout position 0
        // and its top must equal refreshTopOffset exactly; any other offset returns false.
        if (getRecyclerView().getChildCount() <= 0) {
            return true;
        }
        return getRecyclerView().getChildLayoutPosition(getRecyclerView().getChildAt(0)) == 0 && getRecyclerView().getChildAt(0).getTop() == this.refreshTopOffset;
    }
}
