/*
 * Keeps up to three recent city-pair searches per trip key in the "train" SharedPreferences file.
 * Each list is stored as a Gson JSON string under "SearchCityRecord-" plus the trip. saveRecord
 * reads the current list through getRecords, drops duplicates and broken entries, puts the new
 * record first, trims the list and writes it back. getLatestRecord, isRecordEmpty and clearRecords
 * read or reset that same key. A separate key holds the date recommended passengers were last
 * shown.
 */
package com.meituan.android.train.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.LinkedList;

public final class SearchRecordStore {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created by the first getInstance call and reused afterwards. Later calls return it whatever
     * context they pass.
     */
    private static SearchRecordStore instance;
    public SharedPreferences preferences;

    public static SearchRecordStore getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "df5ad98766a6bfae6de3d504060c6f7b", 4611686018427387904L, new Class[]{Context.class}, SearchRecordStore.class)) {
            return (SearchRecordStore) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "df5ad98766a6bfae6de3d504060c6f7b", new Class[]{Context.class}, SearchRecordStore.class);
        }
        if (instance == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            instance = new SearchRecordStore(context.getSharedPreferences("train", 0));
        }
        return instance;
    }

    public SearchRecordStore(SharedPreferences sharedPreferences) {
        if (PatchProxy.isSupport(new Object[]{sharedPreferences}, this, patchRedirect, false, "21a8009b4e8d5ef3d9fc4e3206cc510d", 6917529027641081856L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sharedPreferences}, this, patchRedirect, false, "21a8009b4e8d5ef3d9fc4e3206cc510d", new Class[]{SharedPreferences.class}, Void.TYPE);
        } else {
            this.preferences = sharedPreferences;
        }
    }

    public final void saveRecord(TrainCitySearchRecordBean trainCitySearchRecordBean, String trip) {
        if (PatchProxy.isSupport(new Object[]{trainCitySearchRecordBean, trip}, this, patchRedirect, false, "f24b537ef57efd43c13dd217024338f5", 4611686018427387904L, new Class[]{TrainCitySearchRecordBean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainCitySearchRecordBean, trip}, this, patchRedirect, false, "f24b537ef57efd43c13dd217024338f5", new Class[]{TrainCitySearchRecordBean.class, String.class}, Void.TYPE);
        } else if (trainCitySearchRecordBean != null && !TextUtils.isEmpty(trip) && trainCitySearchRecordBean.departCity != null && trainCitySearchRecordBean.arriveCity != null) {
            // Reached only when the record and both its cities are non-null and the trip is
            // non-empty; otherwise the save is silently skipped.
            LinkedList<TrainCitySearchRecordBean> records = getRecords(trip);
            // getRecords gives null both for an empty stored string and for unreadable JSON, so
            // either case starts a fresh list.
            if (records == null) {
                records = new LinkedList();
            }
            // Entries with the same depart and arrive station codes are removed, so a repeated
            // route moves to the front instead of appearing twice. Entries missing a city are
            // dropped as well. For example, stored [A→B, C→D] plus a new A→B becomes [A→B, C→D].
            Iterator<TrainCitySearchRecordBean> it = records.iterator();
            while (it.hasNext()) {
                TrainCitySearchRecordBean next = it.next();
                if (next.departCity != null && next.arriveCity != null) {
                    if (TextUtils.equals(next.departCity.stationCode, trainCitySearchRecordBean.departCity.stationCode) && TextUtils.equals(next.arriveCity.stationCode, trainCitySearchRecordBean.arriveCity.stationCode)) {
                        it.remove();
                    }
                } else {
                    it.remove();
                }
            }
            // Newest first. Each save adds one entry, so trimming one from the tail keeps the
            // three latest routes.
            records.addFirst(trainCitySearchRecordBean);
            // For example, stored [X, Y, Z] plus W becomes [W, X, Y, Z], and removing the last
            // entry leaves [W, X, Y].
            if (records.size() > 3) {
                records.removeLast();
            }
            // The whole list is rewritten each time. apply writes to disk asynchronously.
            this.preferences.edit().putString("SearchCityRecord-" + trip, new Gson().toJson(records)).apply();
        }
    }

    public final TrainCitySearchRecordBean getLatestRecord(String trip) {
        if (PatchProxy.isSupport(new Object[]{trip}, this, patchRedirect, false, "7220d14dc4f8999fe183b2dfd229a4e1", 4611686018427387904L, new Class[]{String.class}, TrainCitySearchRecordBean.class)) {
            return (TrainCitySearchRecordBean) PatchProxy.accessDispatch(new Object[]{trip}, this, patchRedirect, false, "7220d14dc4f8999fe183b2dfd229a4e1", new Class[]{String.class}, TrainCitySearchRecordBean.class);
        }
        LinkedList<TrainCitySearchRecordBean> records = getRecords(trip);
        // Covers a missing key, a cleared key and unreadable data alike. Otherwise the head of the
        // list is the most recent save.
        if (CollectionUtils2.isEmpty(records)) {
            return null;
        }
        return records.getFirst();
    }

    public final void clearRecords(String trip) {
        if (PatchProxy.isSupport(new Object[]{trip}, this, patchRedirect, false, "ee147693f1449897a0eafa844841753e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trip}, this, patchRedirect, false, "ee147693f1449897a0eafa844841753e", new Class[]{String.class}, Void.TYPE);
        } else {
            // Writes an empty string instead of removing the key. Gson parses that to null, so
            // getRecords returns null and the list reads as having no records.
            this.preferences.edit().putString("SearchCityRecord-" + trip, "").apply();
        }
    }

    public final LinkedList<TrainCitySearchRecordBean> getRecords(String trip) {
        if (PatchProxy.isSupport(new Object[]{trip}, this, patchRedirect, false, "a4d242fdb4cac3a8f53d0cdc914c95e7", 4611686018427387904L, new Class[]{String.class}, LinkedList.class)) {
            return (LinkedList) PatchProxy.accessDispatch(new Object[]{trip}, this, patchRedirect, false, "a4d242fdb4cac3a8f53d0cdc914c95e7", new Class[]{String.class}, LinkedList.class);
        }
        // A missing key falls back to the empty string, just like a cleared one.
        String string = this.preferences.getString("SearchCityRecord-" + trip, "");
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // TrainCitySearchRecordBean objects rather than generic maps.
            return (LinkedList) gson.fromJson(string, new TypeToken<LinkedList<TrainCitySearchRecordBean>>() {}.getType());
        } catch (Exception e) {
            // unreadable stored data counts as no records
            return null;
        }
    }

    public final boolean isRecordEmpty(String trip) {
        if (PatchProxy.isSupport(new Object[]{trip}, this, patchRedirect, false, "3f626f6d907efa2018f021e9d8c42125", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trip}, this, patchRedirect, false, "3f626f6d907efa2018f021e9d8c42125", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Parses the stored JSON again on every call. Nothing is cached between calls.
        return CollectionUtils2.isEmpty(getRecords(trip));
    }

    /** The day the recommended passengers were last shown ("yyyy-MM-dd"), or null. */
    public final String getRecommendPassengerRecordDate() {
        // Unlike the other methods it has no patch guard and reads the same preferences file
        // directly.
        return this.preferences.getString("recommend_passenger_record_date", null);
    }

    public final void setRecommendPassengerRecordDate(String date) {
        // Stored with apply, so a read made right after this call in the same process already sees
        // the new value.
        this.preferences.edit().putString("recommend_passenger_record_date", date).apply();
    }
}
