package com.meituan.android.train.homecards.ship;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds no state-loss logic of its own and relies entirely on the fragment it wraps.
 */
public final class ShipCardFragment$6 implements StateLossAvoider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipCardFragment fragment;

    public ShipCardFragment$6(ShipCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9118fb5ab9063ae5da24ed6150c02aa0", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9118fb5ab9063ae5da24ed6150c02aa0", new Class[0], rx.Observable.Transformer.class);
        }
        // Hands back whatever transformer the fragment supplies on each call, unchanged.
        return this.fragment.avoidStateLoss();
    }
}
