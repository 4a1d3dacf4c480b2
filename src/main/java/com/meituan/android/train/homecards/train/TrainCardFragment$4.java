/*
 * Bottom strip of the train card that sends its user actions back to the owning fragment. Link
 * taps go to the fragment's link handler, and icon taps go to its presenter when one exists.
 * Visibility changes toggle a spacer view and then make the fragment recompute the card height.
 */
package com.meituan.android.train.homecards.train;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainCardFragment$4 extends TrainCardBottomView {
    public static ChangeQuickRedirect changeQuickRedirect4;
    public final TrainCardFragment fragment;

    public TrainCardFragment$4(TrainCardFragment fragment, Activity context, int customPv) {
        super(context, 1);
        this.fragment = fragment;
    }

    @Override
    public final void performRedirect(String url, int type) {
        // Run the Robust patch instead when one is installed
        if (PatchProxy.isSupport(new Object[]{url, new Integer(type)}, this, changeQuickRedirect4, false, "b96ffabdbc20dda62e8fe28ee2add0c2", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(type)}, this, changeQuickRedirect4, false, "b96ffabdbc20dda62e8fe28ee2add0c2", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Passes the URL and its type on unchanged, so the fragment decides how to open the link.
        fragment.handleLink(url, type);
    }

    @Override
    public final void performIconAction(int visible) {
        // Run the Robust patch instead when one is installed
        if (PatchProxy.isSupport(new Object[]{new Integer(visible)}, this, changeQuickRedirect4, false, "d907220456713cdc0d994550991aa5ae", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visible)}, this, changeQuickRedirect4, false, "d907220456713cdc0d994550991aa5ae", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The presenter is read through the fragment on every call and may be absent; when it is
        // null the icon action is dropped silently.
        if (TrainCardFragment.getPresenter(fragment) != null) {
            TrainCardFragment.getPresenter(fragment).onIconClick(visible);
        }
    }

    @Override
    public final void updateVisibility(boolean visible) {
        // Run the Robust patch instead when one is installed
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect4, false, "d38ee4eef6fbc2063757093827653d3c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect4, false, "d38ee4eef6fbc2063757093827653d3c", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (TrainCardFragment.getBottomSpace(fragment) != null) {
            // The spacer is hidden when the flag is true and shown when it is false.
            TrainCardFragment.getBottomSpace(fragment).setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        // Runs after the spacer change so the recomputed height takes it into account. It also
        // runs when no spacer exists.
        TrainCardFragment.refreshCardHeight(fragment);
    }
}
