/*
 * Lets a web page send a monitoring log. Gson turns the data field of the call's JSON arguments
 * into a TrainLog, which is handed to TrainReporter as either a business or a network report. On
 * every path shown, the page receives an empty JSON object, and failures are only reported as
 * exceptions.
 */
package com.meituan.android.train.webview.jsHandler;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.TrainReporter;
import com.meituan.android.train.utils.cat.UserTrainInfo;

import org.json.JSONObject;

/**
 * 给H5提供发cat的能力
 */
public class CatReportJsHandler extends TrafficJsHandler {
    public static final String PARAM_DATA = "data";

    @Override
    public void exec() {
        // The application context, rather than the activity, is what the report source below hands
        // out.
        final Context context = getActivity().getApplicationContext();

        JsonObject args = getJsArgsJsonObject();
        // A null argument, or one whose data is missing or null, is reported as
        // WebviewCatReportError with the raw args (empty when null), and the page still gets an
        // empty object.
        if (args == null || !args.has(PARAM_DATA) || args.get(PARAM_DATA).isJsonNull()) {
            String argsString = (args == null) ? "" : args.toString();
            TrainReporter.reportException(context,
                    CatReportJsHandler.class,
                    "WebviewCatReportError",
                    argsString,
                    null);
            jsCallback(new JSONObject());
            return;
        }

        TrainLog msg;
        try {
            JsonElement element = args.get(PARAM_DATA);
            // A parse failure, such as data of the wrong shape, is reported with the full args and
            // the exception, and then answered with an empty object.
            msg = (new Gson()).fromJson(element, TrainLog.class);
        } catch (Exception e) {
            TrainReporter.reportException(context,
                    CatReportJsHandler.class,
                    "WebviewCatReportError",
                    args.toString(),
                    e);
            jsCallback(new JSONObject());
            return;
        }

        // The report source supplies only the context; it returns no user train info.
        TrainReportSource reportSource = new TrainReportSource() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public UserTrainInfo getUserTrainInfo() {
                return null;
            }
        };

        // Only a log type of exactly "biz" goes to the business report; any other value, including
        // null, is sent as a network report.
        if (TextUtils.equals(msg.getLogType(), "biz")) {
            TrainReporter.biz(reportSource, msg);
        } else {
            TrainReporter.net(reportSource, msg);
        }
        jsCallback(new JSONObject());
    }
}
