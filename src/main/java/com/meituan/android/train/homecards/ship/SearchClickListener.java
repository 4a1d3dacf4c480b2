/*
 * Connects the search button's press animation to starting a search. When ButtonPressAnimator
 * reports the press through onAction, control passes to ShipHomeCard.startSearch, which sets
 * extraFlags 5 on the model and notifies the card's presenter.
 */
package com.meituan.android.train.homecards.ship;

import com.meituan.android.train.homecards.ButtonPressAnimator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchClickListener implements ButtonPressAnimator.ButtonPressCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipHomeCard homeCard;

    public SearchClickListener(final ShipHomeCard shipHomeCard) {
        this.homeCard = shipHomeCard;
    }

    @Override
    public final void onAction() {
        // If PatchProxy reports a replacement for this method, the call is dispatched to it and
        // startSearch is not called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57a810a99af7797a7f2344fb6a846ddd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57a810a99af7797a7f2344fb6a846ddd", new Class[0], Void.TYPE);
        } else {
            ShipHomeCard.startSearch(this.homeCard);
        }
    }
}
