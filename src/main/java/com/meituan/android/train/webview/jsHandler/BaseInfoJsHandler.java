/*
 * Answers a web page's request for train base info: when a host and its context are present, it
 * logs the incoming arguments, asks TrainBaseInfoModule for a JSON string built from the context,
 * returns that string to the page through jsCallback and logs it.
 */
package com.meituan.android.train.webview.jsHandler;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.android.train.directconnect12306.TrainBaseInfoModule;
import com.meituan.android.train.utils.JsLogUtils;

@Keep
public class BaseInfoJsHandler extends TrafficJsHandler {
    @Override
    public void exec() {

        // Without a host or context nothing is sent back, so the page gets no callback.
        if (jsHost() != null && jsHost().getContext() != null) {
            // The arguments are only logged; the response does not depend on them.
            String jsString = jsBean().args;
            ExceptionReporter.log("JSLOG---->>js_call_native_KNB==========request===========" + jsString);
            JsLogUtils.log("trainBaseInfo_KNB", jsString);
            String responseString = TrainBaseInfoModule.getTrainBaseInfoJsonString(jsHost().getContext());
            jsCallback(responseString);
            ExceptionReporter.log("JSLOG---->>native_response===========trainBaseInfoResponse_KNB==================="
                    + responseString);
            JsLogUtils.log("trainBaseInfoResponse_KNB", responseString);
        }
    }
}
