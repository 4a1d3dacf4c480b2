/*
 * Handles a web page's request to pick travel dates for a rush booking and opens the train
 * calendar for a result. exec reads the page arguments and fills in defaults for any that are
 * missing: the default date, the presell day count, tips, two lists of RangeItem, the multi-select
 * flag, the selection limit and any preselected dates. It then passes all of them to
 * openDateSelectRushImpl. That method turns tips into a CalendarTip and starts
 * TrainCalendarActivity through buildMultipleIntent with request code 503, together with the
 * bridge call's callbackId.
 */
package com.meituan.android.train.webview.jsHandler;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 日历抢票选日期
 */
public class SelectDateRushJsHandler extends TrafficJsHandler {

    /**
     * Used as presellDay when "days" is missing or JSON null; for example, arguments {"date":"x"}
     * open the calendar with 60.
     */
    public static final int DEFAULT_PRESELL_DAYS = 60;
    /**
     * Each method checks this through PatchProxy.isSupport first; when that returns true, the call
     * goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectDateRushJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d96850464730380e256cc8b5e7a68bfd", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d96850464730380e256cc8b5e7a68bfd", new Class[0], void.class);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44a1d8d34eb38b2c52f349600f0cd76c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44a1d8d34eb38b2c52f349600f0cd76c", new Class[0], void.class);
            return;
        }
        JsonObject jsonObject = getJsArgsJsonObject();
        // When the arguments object is null, no calendar opens and nothing is sent back to the
        // page.
        if (jsonObject != null) {
            // Both a missing key and an explicit JSON null give an empty default date.
            String date = jsonObject.has("date") && !jsonObject.get("date").isJsonNull() ? jsonObject.get("date").getAsString() : "";
            int days = jsonObject.has("days") && !jsonObject.get("days").isJsonNull() ? jsonObject.get("days").getAsInt() : DEFAULT_PRESELL_DAYS;
            String tips = getTipsText(jsonObject);

            List<RangeItem> mbuyRange = null;
            // The list stays null unless the key holds a non-null value; the TypeToken keeps the
            // element type RangeItem, which erasure would otherwise lose.
            if (jsonObject.has("buyRange") && !jsonObject.get("buyRange").isJsonNull()) {
                Type type = new TypeToken<List<RangeItem>>() {}.getType();
                mbuyRange = new Gson().fromJson(jsonObject.get("buyRange"), type);
            }
            List<RangeItem> mreserveRange = null;
            // Parsed the same way as buyRange, and it fills the intent slot that the student
            // handler leaves null.
            if (jsonObject.has("reserveRange") && !jsonObject.get("reserveRange").isJsonNull()) {
                Type type = new TypeToken<List<RangeItem>>() {}.getType();
                mreserveRange = new Gson().fromJson(jsonObject.get("reserveRange"), type);
            }
            boolean multipleChoose = false;
            int optionalDatesLimit = 1;// 可选的最大数量
            List<String> dates = new ArrayList<>();
            // A failure in this block is only printed. Values parsed before the failure are kept
            // and later ones keep their defaults, so with optionalDatesLimit "abc" the
            // NumberFormatException leaves multipleChoose as parsed but dates empty.
            try {
                if (jsonObject.has("multipleChoose")) {// 是否可以多选
                    multipleChoose = jsonObject.get("multipleChoose").getAsBoolean();
                }

                if (jsonObject.has("optionalDatesLimit")) {// 可选的最大数量
                    optionalDatesLimit = jsonObject.get("optionalDatesLimit").getAsInt();
                }
                if (jsonObject.has("dates")) {
                    Type type = new TypeToken<List<String>>() {}.getType();
                    dates = new Gson().fromJson(jsonObject.get("dates"), type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called only when the arguments object exists.
            openDateSelectRushImpl(date, days, tips, mbuyRange, mreserveRange, multipleChoose, optionalDatesLimit, dates);
        }
    }

    /**
     * Public entry that exec calls; the activity opens only when the host activity exists and is
     * not finishing.
     */
    public void openDateSelectRushImpl(String defaultDate, int presellDay, String tips, List<RangeItem> buyRange, List<RangeItem> reserveRange, boolean multipleChoose, int optionalDatesLimit, List<String> dates) {
        if (PatchProxy.isSupport(new Object[]{defaultDate, new Integer(presellDay), tips, buyRange, reserveRange, new Byte(multipleChoose ? (byte) 1 : (byte) 0), new Integer(optionalDatesLimit), dates}, this, changeQuickRedirect, false, "5b1145f80eb66224d8b3c27669dc5bdf", 4611686018427387904L, new Class[]{String.class, int.class, String.class, List.class, List.class, boolean.class, int.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{defaultDate, new Integer(presellDay), tips, buyRange, reserveRange, new Byte(multipleChoose ? (byte) 1 : (byte) 0), new Integer(optionalDatesLimit), dates}, this, changeQuickRedirect, false, "5b1145f80eb66224d8b3c27669dc5bdf", new Class[]{String.class, int.class, String.class, List.class, List.class, boolean.class, int.class, List.class}, void.class);
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Gson gson = new Gson();
            CalendarTip calendarTip = null;
            // If tips is not JSON for a CalendarTip, the catch wraps the raw text in a new
            // CalendarTip instead. A null or empty tips string makes Gson return null without
            // throwing, so calendarTip then stays null.
            try {
                calendarTip = gson.fromJson(tips, new TypeToken<CalendarTip>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                calendarTip = new CalendarTip();
                calendarTip.setTips(tips);
            }
            // The callbackId travels inside the intent. Both range lists are passed here, whereas
            // the student handler passes only one.
            Intent intent = TrainCalendarActivity.buildMultipleIntent(defaultDate, presellDay, 1, calendarTip, buyRange, reserveRange, jsBean().callbackId, multipleChoose, optionalDatesLimit, dates);
            // The picked result comes back through the host activity's onActivityResult under
            // request code 503, the same code the student handler uses.
            activity.startActivityForResult(intent, 503);
        }
    }
}
