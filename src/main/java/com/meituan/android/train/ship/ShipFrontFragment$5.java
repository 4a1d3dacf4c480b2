/*
 * Handles the coach front-info response in the ship fragment, mirroring the ship handler: it
 * clears the coach loading flag, stores the data and shows it when present.
 */
package com.meituan.android.train.ship;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ShipFrontFragment$5 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final com.meituan.android.train.ship.ShipFrontFragment fragment;

  public ShipFrontFragment$5(com.meituan.android.train.ship.ShipFrontFragment fragment) {
    this.fragment = fragment;
  }

  public void call(final Object result) {
    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false,
            "470213a244d75ed6cb7cf6ab89017390", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
              "470213a244d75ed6cb7cf6ab89017390", new Class[]{Object.class}, Void.TYPE);
      return;
    }
    // This is cleared before the type check, so any delivered value, even one that isn't a
    // CoachFrontInfoResult, ends the coach loading state.
    ShipFrontFragment.setCoachInfoLoading(fragment, false);
    if (result instanceof com.meituan.android.train.coach.request.bean.CoachFrontInfoResult) {
      // Null data still overwrites earlier coach info, and then nothing is shown.
      ShipFrontFragment.setCoachFrontInfo(fragment, ((com.meituan.android.train.coach.request.bean.CoachFrontInfoResult) result).getData());
      if (ShipFrontFragment.getCoachFrontInfo(fragment) != null) {
        ShipFrontFragment.showCoachFrontInfo(fragment);
      }
    }
  }
}
