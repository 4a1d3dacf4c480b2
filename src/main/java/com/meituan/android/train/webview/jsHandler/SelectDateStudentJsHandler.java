/*
 * Handles a web page's request to pick student-ticket dates and opens the train calendar for a
 * result. exec collects the default date, the presell days, a single "range" list, tips, the
 * multi-select flag, the selection limit and any preselected dates, each with its own default. It
 * passes them to openDateSelectStudentImpl. That method builds a CalendarTip and starts
 * TrainCalendarActivity with request code 503, carrying the bridge call's callbackId.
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
 * 日历学生票选日期
 */
public class SelectDateStudentJsHandler extends TrafficJsHandler {

    /**
     * Applies when "days" is absent or JSON null, so {} (with tips resolved) yields 60 presell
     * days.
     */
    public static final int DEFAULT_PRESELL_DAYS = 60;
    /**
     * When PatchProxy.isSupport accepts this, each method hands its call to
     * PatchProxy.accessDispatch instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectDateStudentJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c610379fe3d5a02aae0c73b9ce9a73e", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c610379fe3d5a02aae0c73b9ce9a73e", new Class[0], void.class);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f2c81130bb0371f33718154f19a322d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f2c81130bb0371f33718154f19a322d", new Class[0], void.class);
            return;
        }
        JsonObject jsonObject = getJsArgsJsonObject();
        // A null arguments object ends the call without opening anything.
        if (jsonObject != null) {
            // Stays empty unless "date" is present and not JSON null.
            String date = "";
            if (jsonObject.has("date") && !jsonObject.get("date").isJsonNull()) {
                date = jsonObject.get("date").getAsString();
            }
            int days = DEFAULT_PRESELL_DAYS;
            if (jsonObject.has("days") && !jsonObject.get("days").isJsonNull()) {
                days = jsonObject.get("days").getAsInt();
            }
            List<RangeItem> range = null;
            // The key is "range", unlike the rush handler's buyRange and reserveRange; it stays
            // null when absent or JSON null.
            if (jsonObject.has("range") && !jsonObject.get("range").isJsonNull()) {
                Type type = new TypeToken<List<RangeItem>>() {}.getType();
                range = new Gson().fromJson(jsonObject.get("range"), type);
            }
            String tips = getTipsText(jsonObject);

            boolean multipleChoose = false;
            int optionalDatesLimit = 1;// 可选的最大数量
            List<String> dates = new ArrayList<>();
            // Exceptions here are printed and swallowed. For "multipleChoose": true with a
            // non-numeric optionalDatesLimit, multi-select stays on, the limit stays 1 and dates
            // stays empty.
            try {
                if (jsonObject.has("multipleChoose")) {// 是否可以多选
                    multipleChoose = jsonObject.get("multipleChoose").getAsBoolean();
                }

                if (jsonObject.has("optionalDatesLimit")) {// 可选的最大数量
                    optionalDatesLimit = jsonObject.get("optionalDatesLimit").getAsInt();
                }
                // Gson needs the TypeToken to return a List of String rather than raw elements.
                if (jsonObject.has("dates")) {
                    Type type = new TypeToken<List<String>>() {}.getType();
                    dates = new Gson().fromJson(jsonObject.get("dates"), type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            openDateSelectStudentImpl(date, days, tips, range, multipleChoose, optionalDatesLimit, dates);
        }
    }

    /**
     * exec calls this public method, and it does nothing while the activity is missing or
     * finishing.
     */
    public void openDateSelectStudentImpl(String defaultDate, int presellDay, String tips, List<RangeItem> rangeList, boolean multipleChoose, int optionalDatesLimit, List<String> dates) {
        if (PatchProxy.isSupport(new Object[]{defaultDate, new Integer(presellDay), tips, rangeList, new Byte(multipleChoose ? (byte) 1 : (byte) 0), new Integer(optionalDatesLimit), dates}, this, changeQuickRedirect, false, "9118e86a961a7b2970a862ef02b0bb2b", 4611686018427387904L, new Class[]{String.class, int.class, String.class, List.class, boolean.class, int.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{defaultDate, new Integer(presellDay), tips, rangeList, new Byte(multipleChoose ? (byte) 1 : (byte) 0), new Integer(optionalDatesLimit), dates}, this, changeQuickRedirect, false, "9118e86a961a7b2970a862ef02b0bb2b", new Class[]{String.class, int.class, String.class, List.class, boolean.class, int.class, List.class}, void.class);
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Gson gson = new Gson();
            CalendarTip calendarTip = null;
            // Invalid tips JSON falls back to a CalendarTip holding the raw text. Null or empty
            // tips makes Gson return null with no exception, leaving calendarTip null.
            try {
                calendarTip = gson.fromJson(tips, new TypeToken<CalendarTip>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                calendarTip = new CalendarTip();
                calendarTip.setTips(tips);
            }
            // The second RangeItem list is passed as null, so only rangeList constrains the
            // calendar here.
            Intent intent = TrainCalendarActivity.buildMultipleIntent(defaultDate, presellDay, 1, calendarTip, rangeList, null, jsBean().callbackId, multipleChoose, optionalDatesLimit, dates);
            // Results return to the host activity's onActivityResult with request code 503.
            activity.startActivityForResult(intent, 503);
        }
    }
}
