/*
 * Stores two kinds of ship-page data as Gson JSON strings in the private SharedPreferences file
 * "ship": the last search (departure city, arrival city and departure Calendar) and a set of
 * default jump URLs. getInstance creates one shared ShipRecord lazily, and every read and write
 * goes through its preferences handle. Each save replaces the previous string under its key, and
 * each read parses that string back, returning null when nothing usable is stored. isEmpty looks
 * at the whole file, not at one key.
 */
package com.meituan.android.train.ship;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Calendar;

public final class ShipRecord {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Backing store for both keys; it is set once in the constructor and used by every other method.
   */
  SharedPreferences preferences;
  private static ShipRecord instance;

  public static ShipRecord getInstance(Context context) {
    if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2cecd1cc2d59541a6c3aca7f232f4eca", 4611686018427387904L, new Class[]{Context.class}, com.meituan.android.train.ship.ShipRecord.class)) {
      return (com.meituan.android.train.ship.ShipRecord) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2cecd1cc2d59541a6c3aca7f232f4eca", new Class[]{Context.class}, com.meituan.android.train.ship.ShipRecord.class);
    }
    // The Context of the first call decides which preferences object is kept; later calls return
    // the same instance and ignore their argument.
    if (instance == null) {
      instance = new ShipRecord(context.getSharedPreferences("ship", Context.MODE_PRIVATE));
    }
    return instance;
  }

  public ShipRecord(SharedPreferences sharedPreferences) {
    if (PatchProxy.isSupport(new Object[]{sharedPreferences}, this, changeQuickRedirect, false, "43a61953beabca94a71e861b8d3b904d", 6917529027641081856L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{sharedPreferences}, this, changeQuickRedirect, false, "43a61953beabca94a71e861b8d3b904d", new Class[]{SharedPreferences.class}, Void.TYPE);
      return;
    }
    this.preferences = sharedPreferences;
  }

  public final void saveSearchRecord(com.meituan.android.train.ship.ShipRecord.ShipSearchRecordBean shipSearchRecordBean) {
    if (PatchProxy.isSupport(new Object[]{shipSearchRecordBean}, this, changeQuickRedirect, false, "73df72cdac30b5a894f3e52a214b504a", 4611686018427387904L, new Class[]{com.meituan.android.train.ship.ShipRecord.ShipSearchRecordBean.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{shipSearchRecordBean}, this, changeQuickRedirect, false, "73df72cdac30b5a894f3e52a214b504a", new Class[]{com.meituan.android.train.ship.ShipRecord.ShipSearchRecordBean.class}, Void.TYPE);
      return;
    }
    // A record is written only when both city names are non-empty and the Calendar is set.
    // Otherwise the call does nothing and any earlier record stays. The bean itself must not be
    // null.
    if (!TextUtils.isEmpty(shipSearchRecordBean.departCityName) && !TextUtils.isEmpty(shipSearchRecordBean.arriveCityName) && shipSearchRecordBean.departCalendar != null) {
      String json = new Gson().toJson(shipSearchRecordBean);
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // a read right after saving already sees the new JSON.
      preferences.edit().putString("ShipRecord-search-params", json).apply();
    }
  }

  public final com.meituan.android.train.ship.ShipRecord.ShipSearchRecordBean getSearchRecord() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "074954bec34e71e86c76e10d6b1caa87", 4611686018427387904L, new Class[0], com.meituan.android.train.ship.ShipRecord.ShipSearchRecordBean.class)) {
      return (com.meituan.android.train.ship.ShipRecord.ShipSearchRecordBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "074954bec34e71e86c76e10d6b1caa87", new Class[0], com.meituan.android.train.ship.ShipRecord.ShipSearchRecordBean.class);
    }
    // Before any save, the default empty string is parsed, which Gson maps to null. Malformed JSON
    // is caught and printed and also yields null, so callers must handle a null record.
    String str = preferences.getString("ShipRecord-search-params", "");
    Gson gson = new Gson();
    com.meituan.android.train.ship.ShipRecord.ShipSearchRecordBean bean = null;
    try {
      bean = gson.fromJson(str,
              com.meituan.android.train.ship.ShipRecord.ShipSearchRecordBean.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bean;
  }

  public final void saveJumpUrl(com.meituan.android.train.ship.ShipRecord.ShipDefaultJumpUrl shipDefaultJumpUrl) {
    if (PatchProxy.isSupport(new Object[]{shipDefaultJumpUrl}, this, changeQuickRedirect, false, "4ab746f0255bef90dd19a3a43fa908c8", 4611686018427387904L, new Class[]{com.meituan.android.train.ship.ShipRecord.ShipDefaultJumpUrl.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{shipDefaultJumpUrl}, this, changeQuickRedirect, false, "4ab746f0255bef90dd19a3a43fa908c8", new Class[]{com.meituan.android.train.ship.ShipRecord.ShipDefaultJumpUrl.class}, Void.TYPE);
      return;
    }
    // Unlike saveSearchRecord, no field is checked here: any bean, including one with null URLs,
    // replaces the stored value.
    String json = new Gson().toJson(shipDefaultJumpUrl);
    preferences.edit().putString("ShipRecord-jump-url", json).apply();
  }

  public final com.meituan.android.train.ship.ShipRecord.ShipDefaultJumpUrl getJumpUrl() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36b0ddb2acb02174f60a7aa32a353a7a", 4611686018427387904L, new Class[0], com.meituan.android.train.ship.ShipRecord.ShipDefaultJumpUrl.class)) {
      return (com.meituan.android.train.ship.ShipRecord.ShipDefaultJumpUrl) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36b0ddb2acb02174f60a7aa32a353a7a", new Class[0], com.meituan.android.train.ship.ShipRecord.ShipDefaultJumpUrl.class);
    }
    // Parses the same way as getSearchRecord: no saved value or unparseable JSON gives null.
    String str = preferences.getString("ShipRecord-jump-url", "");
    Gson gson = new Gson();
    com.meituan.android.train.ship.ShipRecord.ShipDefaultJumpUrl res = null;
    try {
      res = gson.fromJson(str, com.meituan.android.train.ship.ShipRecord.ShipDefaultJumpUrl.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }

  public final boolean isEmpty() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e25b9fe5e39d3b00b59a802ede5fccf0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
      return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e25b9fe5e39d3b00b59a802ede5fccf0", new Class[0], Boolean.TYPE)).booleanValue();
    }
    // This is true only when the "ship" file holds no keys at all. Saving just a jump URL makes it
    // false even though no search record exists.
    return preferences.getAll() == null || preferences.getAll().isEmpty();
  }

  @Keep
  public static class ShipSearchRecordBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String departCityName;
    public String arriveCityName;
    public Calendar departCalendar;

    public ShipSearchRecordBean(String departCityName, String arriveCityName, Calendar departCalendar) {
      this.departCityName = departCityName;
      this.arriveCityName = arriveCityName;
      this.departCalendar = departCalendar;
    }
  }

  @Keep
  public static class ShipDefaultJumpUrl implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String stationListUrl;
    public String searchPageUrl;
    public String orderPageUrl;
    public String busPageUrl;

    public ShipDefaultJumpUrl(String stationListUrl, String searchPageUrl, String orderPageUrl, String busPageUrl) {
      this.stationListUrl = stationListUrl;
      this.searchPageUrl = searchPageUrl;
      this.orderPageUrl = orderPageUrl;
      this.busPageUrl = busPageUrl;
    }
  }
}
