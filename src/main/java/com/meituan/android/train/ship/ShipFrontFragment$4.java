/*
 * Reacts to a Boolean toggle by setting the fragment's ship-selected flag to the opposite value,
 * then redrawing the tabs and the front info.
 */
package com.meituan.android.train.ship;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ShipFrontFragment$4 implements Action1<Boolean> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final com.meituan.android.train.ship.ShipFrontFragment fragment;

  public ShipFrontFragment$4(com.meituan.android.train.ship.ShipFrontFragment fragment) {
    this.fragment = fragment;
  }

  public void call(final Boolean obj) {
    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false,
            "63b9e0edf59661c1f219a7d0b97df776", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
              "63b9e0edf59661c1f219a7d0b97df776", new Class[]{Boolean.class}, Void.TYPE);
      return;
    }
    // The flag is inverted: true marks ship as not selected and false marks it as selected. The
    // two refreshes run afterwards, so both views read the new flag.
    ShipFrontFragment.setShipSelected(fragment, !obj.booleanValue());
    ShipFrontFragment.refreshTabs(fragment);
    ShipFrontFragment.refreshFrontInfo(fragment);
  }
}
