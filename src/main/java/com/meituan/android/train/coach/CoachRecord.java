/*
 * Persists coach search history and default jump URLs as Gson JSON strings in the private "coach"
 * SharedPreferences. getInstance creates one CoachRecord on first use, and later calls return it.
 * saveSearchRecord reads the stored list through getSearchRecords and drops incomplete entries and
 * entries for the same route. It then puts the new search first, trims the list to three and
 * writes it back. clearSearchRecords and the jump-URL pair work directly on their own preference
 * keys.
 */
package com.meituan.android.train.coach;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.coach.request.bean.CoachSearchRecordBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

public final class CoachRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by the first getInstance call; contexts passed later are ignored.
     */
    private static CoachRecord instance;
    private SharedPreferences prefs;

    @Keep
    public static class CoachDefaultJumpUrl implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String orderPageUrl;
        public String searchPageUrl;
        public String stationListUrl;

        public CoachDefaultJumpUrl(String stationListUrl, String searchPageUrl, String orderPageUrl) {
            this.stationListUrl = stationListUrl;
            this.searchPageUrl = searchPageUrl;
            this.orderPageUrl = orderPageUrl;
        }
    }

    public static CoachRecord getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c8810f111ef0d767443cc14ad7148b75", 4611686018427387904L, new Class[]{Context.class}, CoachRecord.class)) {
            return (CoachRecord) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c8810f111ef0d767443cc14ad7148b75", new Class[]{Context.class}, CoachRecord.class);
        }
        if (instance == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            instance = new CoachRecord(context.getSharedPreferences("coach", 0));
        }
        return instance;
    }

    public CoachRecord(SharedPreferences sharedPreferences) {
        if (PatchProxy.isSupport(new Object[]{sharedPreferences}, this, changeQuickRedirect, false, "eea78a6642dc487949a4d87589d55083", 6917529027641081856L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sharedPreferences}, this, changeQuickRedirect, false, "eea78a6642dc487949a4d87589d55083", new Class[]{SharedPreferences.class}, Void.TYPE);
        } else {
            this.prefs = sharedPreferences;
        }
    }

    // Keeps at most three records, newest first, one per depart/arrive city pair.
    public final void saveSearchRecord(CoachSearchRecordBean coachSearchRecordBean) {
        if (PatchProxy.isSupport(new Object[]{coachSearchRecordBean}, this, changeQuickRedirect, false, "61f6ea34118790eec70d84df65953175", 4611686018427387904L, new Class[]{CoachSearchRecordBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coachSearchRecordBean}, this, changeQuickRedirect, false, "61f6ea34118790eec70d84df65953175", new Class[]{CoachSearchRecordBean.class}, Void.TYPE);
        } else if (coachSearchRecordBean.departCity != null && coachSearchRecordBean.arriveCity != null && coachSearchRecordBean.departCalendar != null) {
            LinkedList searchRecords = getSearchRecords();
            // getSearchRecords returns null when parsing fails, so an empty list is started
            // instead.
            if (searchRecords == null) {
                searchRecords = new LinkedList();
            }
            Iterator it = searchRecords.iterator();
            while (it.hasNext()) {
                CoachSearchRecordBean existingRecord = (CoachSearchRecordBean) it.next();
                // Stored entries missing a field are purged during the same scan.
                if (existingRecord.departCity == null || existingRecord.arriveCity == null || existingRecord.departCalendar == null) {
                    it.remove();
                } else if (TextUtils.equals(existingRecord.departCity.getCityName(), coachSearchRecordBean.departCity.getCityName()) && TextUtils.equals(existingRecord.arriveCity.getCityName(), coachSearchRecordBean.arriveCity.getCityName())) {
                    it.remove();
                }
            }
            searchRecords.addFirst(coachSearchRecordBean);
            // A new G→H search gives [G→H, A→B, C→D, E→F], and the last entry, E→F, is dropped to
            // keep three.
            if (searchRecords.size() > 3) {
                searchRecords.removeLast();
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            this.prefs.edit().putString("CoachRecord-search-record", new Gson().toJson((Object) searchRecords)).apply();
        }
    }

    public final void clearSearchRecords() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f197fd585521acb3f0356bda523f3e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f197fd585521acb3f0356bda523f3e8", new Class[0], Void.TYPE);
        } else {
            // Overwrites the key rather than removing it; getSearchRecords reads this string back
            // like any other stored value.
            this.prefs.edit().putString("CoachRecord-search-record", "").apply();
        }
    }

    /**
     * Callers must handle a null result, as saveSearchRecord does.
     */
    public final LinkedList<CoachSearchRecordBean> getSearchRecords() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e58fc92aadce7ccd6eb2704795020fb", 4611686018427387904L, new Class[0], LinkedList.class)) {
            return (LinkedList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e58fc92aadce7ccd6eb2704795020fb", new Class[0], LinkedList.class);
        }
        String string = this.prefs.getString("CoachRecord-search-record", "");
        Gson gson = new Gson();
        LinkedList linkedList = null;
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CoachSearchRecordBean elements.
            return (LinkedList) gson.fromJson(string, new TypeToken<LinkedList<CoachSearchRecordBean>>() {
            }.getType());
        } catch (Exception unused) {
            // Any parse exception is swallowed and reported only as a null result.
            return linkedList;
        }
    }

    public final void saveDefaultJumpUrl(CoachDefaultJumpUrl coachDefaultJumpUrl) {
        if (PatchProxy.isSupport(new Object[]{coachDefaultJumpUrl}, this, changeQuickRedirect, false, "ddd1fd732ff94745623910254bd15cde", 4611686018427387904L, new Class[]{CoachDefaultJumpUrl.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coachDefaultJumpUrl}, this, changeQuickRedirect, false, "ddd1fd732ff94745623910254bd15cde", new Class[]{CoachDefaultJumpUrl.class}, Void.TYPE);
            return;
        }
        // Replaces the previous value as a whole; no fields are merged.
        this.prefs.edit().putString("CoachRecord-jump-url", new Gson().toJson((Object) coachDefaultJumpUrl)).apply();
    }

    public final CoachDefaultJumpUrl getDefaultJumpUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b76cc48077446e81f783dde8005a8e60", 4611686018427387904L, new Class[0], CoachDefaultJumpUrl.class)) {
            return (CoachDefaultJumpUrl) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b76cc48077446e81f783dde8005a8e60", new Class[0], CoachDefaultJumpUrl.class);
        }
        String string = this.prefs.getString("CoachRecord-jump-url", "");
        Gson gson = new Gson();
        try {
            // Returns null after printing the stack trace if the stored text cannot be parsed.
            return gson.fromJson(string, CoachDefaultJumpUrl.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
