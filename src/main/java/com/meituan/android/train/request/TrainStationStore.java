/*
 * Keeps a local cache of recently used train stations and a station list in a private
 * SharedPreferences file, both stored as Gson JSON. saveRecentStation reads the current list
 * through getRecentStations(null) and drops any entry with the same station code. It then trims
 * the list and puts the new station first before writing it back under "current_station", so the
 * saved list is newest first with at most five stations. getStationList only reads the
 * "station_list" key. Callers reach one shared object through getInstance.
 */
package com.meituan.android.train.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.city.TrainStationListData;
import com.meituan.android.train.request.bean.TrainStation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class: 最近使用车站及车站列表的本地缓存
 */
public class TrainStationStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by the first getInstance call and reused afterwards; later calls ignore their
     * Context argument.
     */
    private static TrainStationStore instance;
    public SharedPreferences preferences;

    public TrainStationStore(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b3b319c8b9dd7d9f3352f2a64825bfca", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b3b319c8b9dd7d9f3352f2a64825bfca", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Mode 0 is Context.MODE_PRIVATE.
            this.preferences = context.getSharedPreferences("train_staion", 0);
        }
    }

    public static TrainStationStore getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c055aa00918b4cc9998856333764a65c", 4611686018427387904L, new Class[]{Context.class}, TrainStationStore.class)) {
            return (TrainStationStore) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c055aa00918b4cc9998856333764a65c", new Class[]{Context.class}, TrainStationStore.class);
        }
        if (instance == null) {
            instance = new TrainStationStore(context);
        }
        return instance;
    }

    public final List<TrainStation> getRecentStations(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0de5e209d40f6719f8fab838235365da", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0de5e209d40f6719f8fab838235365da", new Class[]{String.class}, List.class);
        }
        // With nothing stored, the default "" is read, which Gson turns into null, so the next
        // check swaps in an empty list.
        List<TrainStation> arrayList = (List) new Gson().fromJson(this.preferences.getString("current_station", ""), new TypeToken<List<TrainStation>>() {
        }.getType());
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        // A non-null str removes only the first station whose city name equals it; later stations
        // with the same city stay, and null keeps every entry.
        if (str != null) {
            TrainStation trainStation = null;
            Iterator<TrainStation> it = arrayList.iterator();
            while (it.hasNext()) {
                TrainStation next = it.next();
                if (TextUtils.equals(str, next.getCityName())) {
                    trainStation = next;
                    break;
                }
            }
            if (trainStation != null) {
                arrayList.remove(trainStation);
            }
        }
        // Keeps the first five entries: with seven, indices 6 and 5 are removed, leaving indices 0
        // to 4.
        if (arrayList.size() > 5) {
            for (int size = arrayList.size() - 1; size >= 0 && size >= 5; size--) {
                arrayList.remove(size);
            }
        }
        return arrayList;
    }

    public final void saveRecentStation(TrainStation trainStation) {
        if (PatchProxy.isSupport(new Object[]{trainStation}, this, changeQuickRedirect, false, "7703ec449f99e77f6ce2efa008fc7de0", 4611686018427387904L, new Class[]{TrainStation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainStation}, this, changeQuickRedirect, false, "7703ec449f99e77f6ce2efa008fc7de0", new Class[]{TrainStation.class}, Void.TYPE);
        } else if (trainStation != null && !TextUtils.isEmpty(trainStation.getStationCode())) {
            List<TrainStation> recentStations;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5691fa13320b2f7692f5f857757d12f7", 4611686018427387904L, new Class[0], List.class)) {
                recentStations = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5691fa13320b2f7692f5f857757d12f7", new Class[0], List.class);
            } else {
                // Passing null skips the city filter, so this is the full stored list capped at
                // five.
                recentStations = getRecentStations(null);
            }
            // Only the first entry with the same code is removed; the break is needed because
            // removing from the list and then continuing the for-each would throw
            // ConcurrentModificationException.
            for (TrainStation trainStation2 : recentStations) {
                if (trainStation.getStationCode().equals(trainStation2.getStationCode())) {
                    recentStations.remove(trainStation2);
                    break;
                }
            }
            if (recentStations.size() > 5) {
                for (int size = recentStations.size() - 1; size >= 0 && size >= 5; size--) {
                    recentStations.remove(size);
                }
            }
            // With five entries, the last one is dropped before the insert, so the saved list stays at
            // five: [A,B,C,D,E] plus X becomes [X,A,B,C,D].
            if (recentStations.size() > 4) {
                recentStations.remove(recentStations.size() - 1);
            }
            // Index 0 makes the newest station come first.
            recentStations.add(0, trainStation);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            this.preferences.edit().putString("current_station", new Gson().toJson(recentStations)).apply();
        }
    }

    public final TrainStationListData getStationList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ccaa6fd406fbc3661451c465226a646", 4611686018427387904L, new Class[0], TrainStationListData.class)) {
            return (TrainStationListData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ccaa6fd406fbc3661451c465226a646", new Class[0], TrainStationListData.class);
        }
        // Any parse failure yields null instead of an exception, and a missing entry also yields
        // null because Gson returns null for ""; callers must check for null.
        try {
            return new Gson().fromJson(this.preferences.getString("station_list", ""), TrainStationListData.class);
        } catch (Exception e) {
            return null;
        }
    }
}
