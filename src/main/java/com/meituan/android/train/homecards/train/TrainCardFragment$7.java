/*
 * Search-button listener that hands each click straight to the fragment's static search routine,
 * passing the fragment it was built with.
 */
package com.meituan.android.train.homecards.train;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainCardFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainCardFragment fragment;

    public TrainCardFragment$7(TrainCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Run the Robust patch instead when one is installed
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c3a2c1f08f4ef06578f5363761b390b9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c3a2c1f08f4ef06578f5363761b390b9", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The clicked view is ignored. Every click starts a search using the fragment's current
        // state.
        TrainCardFragment.searchTrains(fragment);
    }

}
