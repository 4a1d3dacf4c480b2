package com.meituan.android.train.homecards.ship;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The emitted payload is ignored; every emission only schedules a height check on the container.
 */
public final class ShipCardFragment$4 implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipCardFragment fragment;

    public ShipCardFragment$4(ShipCardFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a37270d08186896d4d01888f944ab2d7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a37270d08186896d4d01888f944ab2d7", new Class[]{Object.class}, Void.TYPE);
        } else if (ShipCardFragment.getContainer(this.fragment) != null) {
            // A new Runnable is posted on each emission, so rapid emissions queue several checks.
            ShipCardFragment.getContainer(this.fragment).post(new ShipCardFragment$4$1(this));
        }
    }
}
