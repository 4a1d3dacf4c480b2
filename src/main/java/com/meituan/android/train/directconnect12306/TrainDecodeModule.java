/*
 * Hands an encoded string from a Picasso JS caller to Link12306DecodeFactory and returns the
 * outcome through the JS callback. decode reads only argument.data.content. The factory calls back
 * with an error code and message, which onResult wraps in a TrainDecodeResponse, turns into JSON
 * with JsRuntimeHelper, sends, and then logs.
 */
package com.meituan.android.train.directconnect12306;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.dianping.picassocontroller.bridge.JsCallback;
import com.dianping.picassocontroller.vc.PicassoViewController;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.utils.JsLogUtils;
import com.mt.util.Link12306DecodeFactory;

import java.io.Serializable;

import org.json.JSONObject;

// 12306 结果解码接口
@Keep
public final class TrainDecodeModule {
    public TrainDecodeModule() {
    }

    public static void decode(PicassoViewController viewController,
                              TrainDecodeArgument argument,
                              JsCallback callback) {
        // A missing controller, context, argument or data, or empty content, ends the call without
        // any callback response.
        if (viewController == null
                || viewController.getContext() == null
                || argument == null
                || argument.data == null
                || TextUtils.isEmpty(argument.data.content)) {
            return;
        }
        Link12306DecodeFactory
                .getInstance(viewController.getContext())
                .decode(argument.data.content, new Link12306DecodeFactory.DecodeCallback() {
                    @Override
                    public void onResult(Link12306DecodeFactory.Link12306EncodeAndDecodeResult decodeResult) {
                        TrainDecodeResponse response = new TrainDecodeResponse();
                        // Error code 0 means success and the message is the decoded text, e.g.
                        // message "abc" gives data.result "abc" with status 0 and message success.
                        // Any other code, e.g. 3, copies the code and message into status and
                        // message and leaves data null.
                        if (decodeResult.errorCode == 0) {
                            response.data = new TrainDecodeResult(decodeResult.message);
                        } else {
                            response.status = decodeResult.errorCode;
                            response.message = decodeResult.message;
                        }
                        JSONObject resultJson = JsRuntimeHelper.toResultJson(response);
                        callback.respond(resultJson);
                        ExceptionReporter.logDebug("JSLOG---->>native_response===========decodeResponse===================" + resultJson.toString());
                        JsLogUtils.log("decodeResponse", resultJson.toString());
                    }
                });
    }

    /**
     * Only data is read by decode. status, requestId and message just give JSON defaults, and
     * requestId here is an int, unlike the String in TrainBaseModel.
     */
    @Keep
    public static class TrainDecodeArgument {
        public TrainDecodeBean data;
        public int status = 0;
        public int requestId = 0;
        public String message = "success";
    }

    @Keep
    public static class TrainDecodeBean implements Serializable {
        public String content;
    }

    @Keep
    public static class TrainDecodeResponse extends TrainBaseModel<TrainDecodeResult> implements Serializable {
        public TrainDecodeResponse() {
            super();
        }

        public TrainDecodeResponse(TrainDecodeResult data) {
            this.data = data;
        }
    }

    @Keep
    public static class TrainDecodeResult implements Serializable {
        public String result;

        public TrainDecodeResult() {

        }


        public TrainDecodeResult(String result) {
            this.result = result;
        }
    }


}
