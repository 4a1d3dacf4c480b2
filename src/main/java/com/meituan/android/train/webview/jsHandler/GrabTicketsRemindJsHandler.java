/*
 * Adds a reminder event to the device calendar for a web page and reports the outcome back. exec
 * logs the raw arguments and passes them to addNoticeToSystem. That method uses Gson to parse them
 * into a time in seconds and a title, and builds a five-minute CalendarEvent. CalendarUtils then
 * answers through a callback that wraps its result code in TrainBaseModel JSON. Any parse failure
 * answers at once with status 0.
 */
package com.meituan.android.train.webview.jsHandler;

import android.app.Activity;
import android.support.annotation.Keep;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CalendarEvent;
import com.meituan.android.trafficayers.utils.CalendarUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.utils.JsLogUtils;

@Keep
public class GrabTicketsRemindJsHandler extends BaseJsHandler {

    @Override
    public void exec() {

        if (jsHost() != null && jsBean() != null) {
            String jsString = jsBean().args;
            ExceptionReporter.log("JSLOG---->>js_call_native_KNB==========GrabTicketsRemind===========" + jsString);
            JsLogUtils.log("grabTicketsRemind_KNB", jsString);

            addNoticeToSystem(jsHost().getActivity(), jsString, this);
        }
    }

    public static void addNoticeToSystem(final Activity activity, String noticeString, final BaseJsHandler jsHandler) {

        Gson gson = new Gson();
        try {
            RemindInfo remindInfo = gson.fromJson(noticeString, RemindInfo.class);
            // time holds seconds as a string, so "60" becomes 60000 ms. A null, non-numeric or
            // missing value, or null arguments, throws and lands in the catch.
            long time = Long.parseLong(remindInfo.time) * 1000;
            CalendarUtils.Callback callback = new CalendarUtils.Callback() {
                @Override
                public void onResult(int code) {
                    TrainBaseModel<RemindResult> data = new TrainBaseModel<>();
                    RemindResult remindResult = new RemindResult();
                    remindResult.result = "";
                    remindResult.status = code;
                    data.data = remindResult;
                    jsHandler.jsCallback(gson.toJson(data));
                }
            };
            // The event id is the current time as a string, and the event ends 300000 ms (five
            // minutes) after it starts.
            CalendarEvent event = new CalendarEvent(String.valueOf(DateUtils.getCurrentTime()),
                    remindInfo.title, "", time, time + 1000 * 60 * 5, 0);
            // If the activity is null or finishing, no event is added and the page gets no
            // callback.
            if (activity != null && !activity.isFinishing()) {
                CalendarUtils.addEvent(activity, event, callback);
            }

        } catch (Exception e) {
            // Status 0 marks failure, and result stays empty.
            TrainBaseModel<RemindResult> data = new TrainBaseModel<>();
            RemindResult remindResult = new RemindResult();
            remindResult.result = "";
            remindResult.status = 0;
            data.data = remindResult;
            jsHandler.jsCallback(gson.toJson(data));
            e.printStackTrace();
        }
    }

    @Keep
    private static class RemindInfo {
        public String time;
        public String title;

        public RemindInfo() {}
    }

    @Keep
    private static class RemindResult {
        public String result;
        /**
         * 0:失败
         */
        public int status;
    }
}
