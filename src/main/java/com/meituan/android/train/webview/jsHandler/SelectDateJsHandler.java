/*
 * Opens the train calendar screen so a web page can pick one date or several. exec reads the start
 * date, presale days (default 60), the tip text and the optional multi-select settings.
 * openDateSelectNormalImpl then turns the tip text into a CalendarTip and starts
 * TrainCalendarActivity for a result. The bridge's callback id is placed in the intent along with
 * these options.
 */
package com.meituan.android.train.webview.jsHandler;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.request.param.CalendarTip;

import java.util.ArrayList;
import java.util.List;

public class SelectDateJsHandler extends TrafficJsHandler {

    /**
     * Presale window in days, used when the page sends no "days" value.
     */
    public static final int DEFAULT_PRESELL_DAYS = 60;

    /**
     * 选择日历,用于日期选择,可以是单选(默认)日期,或者多选日期
     * jsHandlerArgs:
     *   date: 日期
     *   days: 预售天数,默认60
     *   multipleChoose: 是否可以多选日期
     *   dates: 已经选中的日期
     *   optionalDatesLimit: 可选日期的上限,默认为1
     */
    @Override
    public void exec() {
        JsonObject argsObject = getJsArgsJsonObject();
        if (argsObject != null) {
            String dateStart = argsObject.has("date") && !argsObject.get("date").isJsonNull() ? argsObject.get("date").getAsString() : "";
            int preSellDays = argsObject.has("days") && !argsObject.get("days").isJsonNull() ? argsObject.get("days").getAsInt() : DEFAULT_PRESELL_DAYS;
            String tips = getTipsText(argsObject);
            //支持多选日期及设置可选日期上限
            List<String> dates = new ArrayList();
            boolean multipleChoose = false;
            int optionalDatesLimit = 1;
            // The three optional fields share one try block, so a failure keeps the values parsed
            // before it and leaves later ones at their defaults. For example, a non-numeric
            // optionalDatesLimit throws, and "dates" stays an empty list even when present.
            try {
                if (argsObject.has("multipleChoose")) {
                    multipleChoose = argsObject.get("multipleChoose").getAsBoolean();
                }
                if (argsObject.has("optionalDatesLimit")) {
                    optionalDatesLimit = argsObject.get("optionalDatesLimit").getAsInt();
                }
                if (argsObject.has("dates")) {
                    dates = (new Gson()).fromJson(argsObject.get("dates"), new TypeToken<List<String>>() {
                    }.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            openDateSelectNormalImpl(dateStart, preSellDays, tips, multipleChoose, optionalDatesLimit, dates);
        }
    }

    private void openDateSelectNormalImpl(String dateStart, int preSellDays, String tips, boolean multipleChoose, int optionalDatesLimit, List<String> dates) {
        Activity activity = this.getActivity();
        // Nothing opens if the activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            CalendarTip calendarTip;
            Gson gson = new Gson();
            // Tips may hold a JSON CalendarTip; if parsing throws, the raw text becomes the tips
            // of a new CalendarTip instead.
            try {
                calendarTip = gson.fromJson(tips, (new TypeToken<CalendarTip>() {
                }).getType());
            } catch (Exception e) {
                e.printStackTrace();
                calendarTip = new CalendarTip();
                calendarTip.setTips(tips);
            }

            Intent intent = TrainCalendarActivity.buildMultipleIntent(dateStart, preSellDays, 1, calendarTip, null, null, this.jsBean().callbackId, multipleChoose, optionalDatesLimit, dates);
            // 503 is the request code the calendar's result comes back under in this activity.
            activity.startActivityForResult(intent, 503);
        }
    }

}
