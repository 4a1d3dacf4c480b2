/*
 * Listens for a broadcast that carries a ship-station choice as JSON, parses it into a
 * ShipStationResult and posts it as an event on the owning fragment's model. The fragment reacts
 * to that event without the broadcast sender knowing about the fragment.
 */
package com.meituan.android.train.ship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.train.ship.request.bean.ShipStationResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShipFrontFragment$1 extends BroadcastReceiver {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final com.meituan.android.train.ship.ShipFrontFragment fragment;

  public ShipFrontFragment$1(com.meituan.android.train.ship.ShipFrontFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // When PatchProxy has a replacement registered on changeQuickRedirect, the call goes there and
    // the body below is skipped.
    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false,
            "429fc3d2dc083117562c3c8015e1ba25", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false,
              "429fc3d2dc083117562c3c8015e1ba25", new Class[]{Context.class, Intent.class}, Void.TYPE);
      return;
    }
    String extra = intent.getExtras().getString("data");
    // A null or empty "data" string ends the method with no event, and JSON that Gson can't parse
    // is caught and printed, so nothing is posted then either.
    if (!TextUtils.isEmpty(extra)) {
      try {
        com.meituan.android.train.ship.request.bean.ShipStationResult result = new Gson().fromJson(extra, ShipStationResult.class);
        if (result != null) {
          com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(fragment.createModel(), "ShipFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", result);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
