/*
 * Decodes content sent by a web page and returns the outcome to it as JSON. exec logs the raw
 * bridge arguments, parses them as a TrainDecodeArgument and passes data.content to the decoder
 * from Link12306DecodeFactory. In onResult, an errorCode of 0 puts the message into
 * TrainDecodeResponse.data; any other code sets status and message instead. The response is
 * serialized, sent through jsCallback, then logged. Unlike the other handlers it extends
 * BaseJsHandler directly, and @Keep keeps code shrinking from removing or renaming it.
 */
package com.meituan.android.train.webview.jsHandler;

import android.content.Context;
import android.support.annotation.Keep;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.directconnect12306.TrainDecodeModule;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mt.util.Link12306DecodeFactory;

@Keep
public class TrainJsApiDecodeJsHandler extends BaseJsHandler {

    /**
     * When PatchProxy.isSupport accepts this for exec, PatchProxy.accessDispatch runs in place of
     * the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainJsApiDecodeJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "632a304a39377f54739fded806a48af8", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "632a304a39377f54739fded806a48af8", new Class[0], void.class);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35a83f6ff58bdccb5e2fa65d20b40525", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35a83f6ff58bdccb5e2fa65d20b40525", new Class[0], void.class);
        } else {
            // With no host or no bean, the call ends without a callback to the page.
            if (jsHost() == null || jsBean() == null) {
                return;
            }
            String jsArgs = jsBean().args;
            // The raw arguments are logged before parsing, so input that later fails to parse
            // still appears in both logs.
            ExceptionReporter.b("JSLOG---->>js_call_native_KNB==========trainJsApiDecode===========" + jsArgs);
            JsLogUtils.log("trainJsApiDecode_KNB", jsArgs);
            TrainDecodeModule.TrainDecodeArgument decodeArgument;
            // Malformed or null arguments return here without calling jsCallback, so the page gets
            // no response.
            try {
                decodeArgument = new Gson().fromJson(jsBean().args, TrainDecodeModule.TrainDecodeArgument.class);
                if (decodeArgument == null) return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The decoder instance is obtained for the host's context.
            Context context = jsHost().getContext();
            Link12306DecodeFactory.getInstance(context).decode(decodeArgument.data.content, new Link12306DecodeFactory.DecodeCallback() {
                // The anonymous callback checks its own redirect field, separate from the class
                // field.
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onResult(Link12306DecodeFactory.Link12306EncodeAndDecodeResult result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "adb72a7dc9209388e364940f8f338972", 4611686018427387904L, new Class[]{Link12306DecodeFactory.Link12306EncodeAndDecodeResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "adb72a7dc9209388e364940f8f338972", new Class[]{Link12306DecodeFactory.Link12306EncodeAndDecodeResult.class}, Void.TYPE);
                    } else {
                        TrainDecodeModule.TrainDecodeResponse decodeResponse = new TrainDecodeModule.TrainDecodeResponse();
                        // errorCode 0 means success and only data is set; for example, errorCode 3
                        // with message "m" leaves data unset and sends status 3 with message "m".
                        if (result.errorCode == 0) {
                            decodeResponse.data = new TrainDecodeModule.TrainDecodeResult(result.message);
                        } else {
                            decodeResponse.status = result.errorCode;
                            decodeResponse.message = result.message;
                        }
                        // The response is sent to the page first, and only then logged under the
                        // same tag pair as the request.
                        String response = new Gson().toJson(decodeResponse);
                        jsCallback(response);
                        ExceptionReporter.b("JSLOG---->>native_response===========trainJsApiDecodeResponse_KNB===================" + response);
                        JsLogUtils.log("trainJsApiDecodeResponse_KNB", response);
                    }
                }
            });
        }
    }
}
