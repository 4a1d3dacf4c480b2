package com.meituan.android.train.homecards.ship;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShipCardFragment$4$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipCardFragment$4 listener;

    public ShipCardFragment$4$1(ShipCardFragment$4 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // If PatchProxy reports support for this method, the call is dispatched there and the
        // height check below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ee8721edca1e039c09a78c5a92ceed7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ee8721edca1e039c09a78c5a92ceed7", new Class[0], Void.TYPE);
            return;
        }
        // Runs after the post, so the height is read only once the UI work queued ahead of it has
        // finished.
        int value = ShipCardFragment.getContainer(this.listener.fragment).getHeight();
        // For example, a height of 480 against a stored 400 gives a delta of 80, and 480 becomes
        // the new stored value.
        int delta = value - ShipCardFragment.getIndex(this.listener.fragment);
        // An unchanged height sends no notification and leaves the stored value as it is.
        if (delta != 0) {
            if (ShipCardFragment.getHomepage(this.listener.fragment) != null) {
                ShipCardFragment.getHomepageData(this.listener.fragment).onCardHeightChanged(delta, value);
            }
            // The stored value is updated even when there is no listener to notify.
            ShipCardFragment.setPageIndex(this.listener.fragment, value);
        }
    }
}
