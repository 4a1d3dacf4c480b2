/*
 * Behaves the same as ShipFrontFragment$7: it exposes the fragment's avoidStateLoss transformer
 * through the StateLossAvoidable interface for another component.
 */
package com.meituan.android.train.ship;

import com.meituan.android.hplus.ripper.block.StateLossAvoidable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class ShipFrontFragment$8 implements StateLossAvoidable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final com.meituan.android.train.ship.ShipFrontFragment fragment;

  public ShipFrontFragment$8(com.meituan.android.train.ship.ShipFrontFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public <T> Observable.Transformer<T, T> avoidStateLoss() {
    // A redirect registered through changeQuickRedirect returns its own Transformer, and the
    // fragment is not consulted. Otherwise the fragment's transformer is returned.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "3d1e597672132afa2ef147f595809983", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
      return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
              "3d1e597672132afa2ef147f595809983", new Class[0], Observable.Transformer.class);
    }
    return fragment.avoidStateLoss();
  }
}
