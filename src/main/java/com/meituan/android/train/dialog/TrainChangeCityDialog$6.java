/*
 * Measures the card view and compares its height with the owner's cached cardHeightPx. When the
 * two differ, it tells the card-height listener and then updates the cache, so one change produces
 * one callback.
 */
package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainChangeCityDialog$6 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View cardView;
    public final TrainChangeCityDialog owner;

    public TrainChangeCityDialog$6(TrainChangeCityDialog trainChangeCityDialog, View view) {
        this.owner = trainChangeCityDialog;
        this.cardView = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99d77a40e9ec4f3fd9bdd31275b730f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99d77a40e9ec4f3fd9bdd31275b730f7", new Class[0], Void.TYPE);
            return;
        }
        int height = this.cardView.getHeight();
        // Example: a cached 400 and a measured 460 give 60, so the listener gets (60, 460). A
        // later run that measures 460 again gives 0 and does nothing.
        int heightDiff = height - this.owner.getCardHeightPx();
        if (heightDiff != 0) {
            // The listener is optional; the cached height is still updated when it is absent.
            if (TrainChangeCityDialog.getCardHeightListener(this.owner) != null) {
                TrainChangeCityDialog.getCardHeightListener(this.owner).onCardHeightChanged(heightDiff, height);
            }
            // Caching the new height after notifying keeps heightDiff relative to the last
            // reported height, not to the original one.
            this.owner.cardHeightPx = height;
        }
    }
}
