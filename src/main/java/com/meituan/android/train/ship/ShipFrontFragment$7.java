/*
 * Adapts the fragment to StateLossAvoidable by handing back the fragment's own avoidStateLoss
 * transformer. A component given this object therefore applies the same lifecycle handling the
 * fragment uses.
 */
package com.meituan.android.train.ship;

import com.meituan.android.hplus.ripper.block.StateLossAvoidable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class ShipFrontFragment$7 implements StateLossAvoidable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final com.meituan.android.train.ship.ShipFrontFragment fragment;

  public ShipFrontFragment$7(com.meituan.android.train.ship.ShipFrontFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public <T> Observable.Transformer<T, T> avoidStateLoss() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "b5e687d97c7ca1d19a20f93d6744a892", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
      return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
              "b5e687d97c7ca1d19a20f93d6744a892", new Class[0], Observable.Transformer.class);
    }
    // Each call asks the fragment again, so the caller gets whatever transformer the fragment
    // returns at that moment.
    return fragment.avoidStateLoss();
  }
}
