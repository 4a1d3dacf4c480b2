package com.meituan.android.train.ship;

import com.meituan.android.hplus.ripper.block.StateLossAvoidable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.d;

/**
 * Gives a block the fragment's state-loss transformer, so its streams are handled the same way as
 * the fragment's own.
 */
public final class ShipFrontFragment$7 implements StateLossAvoidable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final com.meituan.android.train.ship.ShipFrontFragment fragment;

  public ShipFrontFragment$7(com.meituan.android.train.ship.ShipFrontFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public <T> d.c<T, T> avoidStateLoss() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "b5e687d97c7ca1d19a20f93d6744a892", 4611686018427387904L, new Class[0], d.c.class)) {
      return (d.c) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
              "b5e687d97c7ca1d19a20f93d6744a892", new Class[0], d.c.class);
    }
    // This delegates on every call, so any change to the fragment's transformer applies here too.
    return fragment.avoidStateLoss();
  }
}
