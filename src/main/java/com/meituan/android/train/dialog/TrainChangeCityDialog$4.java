/*
 * Runs when the search button's press animation finishes. If the dialog is still attached, it
 * records a tracking event and starts the owner's search.
 */
package com.meituan.android.train.dialog;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.homecards.ButtonPressAnimator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainChangeCityDialog$4 implements ButtonPressAnimator.ButtonPressCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainChangeCityDialog owner;

    public TrainChangeCityDialog$4(TrainChangeCityDialog trainChangeCityDialog) {
        this.owner = trainChangeCityDialog;
    }

    @Override
    public final void onAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfc5f1ba24be5b34117155e76287d2b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfc5f1ba24be5b34117155e76287d2b8", new Class[0], Void.TYPE);
        } else if (this.owner.isAdded()) {
            TrackingUtils.sendEvent(this.owner.getActivity(), "b_dln2qs3w", "40000226", null);
            TrainChangeCityDialog.startSearch(this.owner);
        }
    }
}
