/*
 * Runs a storage operation for a web page. Gson parses the JSON arguments into a StorageArgument,
 * and TrainStorageModule produces a response string from the host context and that argument. The
 * string is then sent back through jsCallback and logged.
 */
package com.meituan.android.train.webview.jsHandler;

import android.support.annotation.Keep;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.directconnect12306.TrainStorageModule;
import com.meituan.android.train.utils.JsLogUtils;

@Keep
public class OperateStorageInfoJsHandler extends BaseJsHandler {

    @Override
    public void exec() {

        if (jsHost() != null && jsBean() != null) {
            String jsString = jsBean().args;
            ExceptionReporter.log("JSLOG---->>js_call_native_KNB==========operateStorageInfo===========" + jsString);
            JsLogUtils.log("operateStorageInfo_KNB", jsString);

            TrainStorageModule.StorageArgument argument;
            try {
                Gson gson = new Gson();
                // If the arguments do not parse, the error is only printed and the page gets no
                // callback.
                argument = gson.fromJson(jsBean().args, TrainStorageModule.StorageArgument.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            String responeString = TrainStorageModule.getStorageResponseJsonString(jsHost().getContext(), argument);
            jsCallback(responeString);

            ExceptionReporter.log("JSLOG---->>native_response===========operateStorageInfoResponse_KNB==================="
                    + responeString);
            JsLogUtils.log("operateStorageInfoResponse_KNB", responeString);
        }
    }
}
