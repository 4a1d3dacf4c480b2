/*
 * Handles a broadcast whose "data" extra holds coach-station JSON. The JSON is parsed into
 * CoachStationResult and posted on the ship fragment's model under the coach event key, so the
 * ship page reuses the coach event name for this result.
 */
package com.meituan.android.train.ship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.train.coach.request.bean.CoachStationResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShipFrontFragment$2 extends BroadcastReceiver {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final com.meituan.android.train.ship.ShipFrontFragment fragment;

  public ShipFrontFragment$2(com.meituan.android.train.ship.ShipFrontFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false,
            "2853740f2efdc579ddfeecb8664c6d14", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false,
              "2853740f2efdc579ddfeecb8664c6d14", new Class[]{Context.class, Intent.class}, Void.TYPE);
      return;
    }
    // Null or empty "data" skips all work, and a parse error is caught and printed, so a bad
    // payload neither crashes the receiver nor posts an event.
    String extra = intent.getExtras().getString("data");
    if (!TextUtils.isEmpty(extra)) {
      try {
        com.meituan.android.train.coach.request.bean.CoachStationResult result = new Gson().fromJson(extra, CoachStationResult.class);
        // A null parse result is never posted, so subscribers to this key get only non-null
        // CoachStationResult values from this receiver.
        if (result != null) {
          com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(fragment.createModel(), "CoachFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", result);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
