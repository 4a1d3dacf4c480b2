/*
 * Handles the ship front-info response delivered to the fragment: it clears the loading flag,
 * stores the payload's data and shows it when that data is present.
 */
package com.meituan.android.train.ship;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ShipFrontFragment$3 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final com.meituan.android.train.ship.ShipFrontFragment fragment;

  public ShipFrontFragment$3(com.meituan.android.train.ship.ShipFrontFragment fragment) {
    this.fragment = fragment;
  }

  public void call(final Object result) {
    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false,
            "9a48deabfed710a3794dcdc042b4b607", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
              "9a48deabfed710a3794dcdc042b4b607", new Class[]{Object.class}, Void.TYPE);
      return;
    }
    // The loading flag is cleared first, for every result, so a value of another type still ends
    // the loading state.
    ShipFrontFragment.setShipInfoLoading(fragment, false);
    if (result instanceof com.meituan.android.train.ship.request.bean.ShipFrontInfoResult) {
      // A ShipFrontInfoResult whose data is null replaces any earlier stored info with null, and
      // the show step is then skipped.
      ShipFrontFragment.setShipFrontInfo(fragment, ((com.meituan.android.train.ship.request.bean.ShipFrontInfoResult) result).getData());
      if (ShipFrontFragment.getShipFrontInfo(fragment) != null) {
        ShipFrontFragment.showShipFrontInfo(fragment);
      }
    }
  }
}
