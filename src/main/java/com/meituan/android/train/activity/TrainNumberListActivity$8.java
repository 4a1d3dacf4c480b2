/*
 * Runnable bound to one TrainNumberListActivity that stores the current height of the activity's
 * bottom icons layout as its filter offset and then initialises the activity's animators, in that
 * order.
 */
package com.meituan.android.train.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainNumberListActivity$8 implements Runnable {

    public static ChangeQuickRedirect quickRedirect;
    public final TrainNumberListActivity owner;

    public TrainNumberListActivity$8(TrainNumberListActivity trainnumberlistactivity) {
        owner = trainnumberlistactivity;
    }

    @Override
    public final void run() {
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bd80471e24268a0c3974c98559fbab09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bd80471e24268a0c3974c98559fbab09", new Class[0], Void.TYPE);
            return;
        } else {
            // View.getHeight() returns 0 until the view has been laid out, so this must run after
            // layout to record a real offset.
            TrainNumberListActivity.setFilterOffset(owner, TrainNumberListActivity.getBottomIconsLayout(owner).getHeight());
            TrainNumberListActivity.initAnimators(owner);
            return;
        }
    }
}
