/*
 * Opens the train calendar screen from the fragment when an event delivers ShipCalendarParams;
 * values of any other type are ignored without error.
 */
package com.meituan.android.train.ship;

import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ShipFrontFragment$6 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final com.meituan.android.train.ship.ShipFrontFragment fragment;

  public ShipFrontFragment$6(com.meituan.android.train.ship.ShipFrontFragment fragment) {
    this.fragment = fragment;
  }

  public void call(final Object params) {
    if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false,
            "594f14d0294f3c6394f74154420e9f12", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false,
              "594f14d0294f3c6394f74154420e9f12", new Class[]{Object.class}, Void.TYPE);
      return;
    }
    // params arrives as Object because this action is untyped. The instanceof check filters out
    // other types and null, and it keeps the cast below from throwing ClassCastException.
    if (params instanceof ShipCalendarParams) {
      TrainCalendarLauncher.launchCalendar(fragment, (ShipCalendarParams) params);
    }
  }
}
