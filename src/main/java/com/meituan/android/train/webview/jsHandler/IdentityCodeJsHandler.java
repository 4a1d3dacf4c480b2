/*
 * Shows a verification-code dialog for a web page and returns the user's action to it. exec logs
 * the arguments and calls registerDialog. That method reuses the dialog fragment tagged
 * "identityCode" or creates one, builds the code model from the call's JSON arguments, attaches
 * three callbacks, and hands the model and fragment manager to the dialog. Each callback builds
 * the dialog's callback JSON with its own code (1 for refresh, 0 for cancel, 2 for finish), logs
 * it and sends it to the page.
 */
package com.meituan.android.train.webview.jsHandler;

import android.app.Activity;
import android.support.annotation.Keep;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.dialog.TrainVertifyCodeDialog;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainVerificationCodeModule;
import com.meituan.android.train.utils.JsLogUtils;

import org.json.JSONObject;

/**
 * 弹出验证码对话框，并把结果回传给页面
 */
@Keep
public class IdentityCodeJsHandler extends BaseJsHandler {

    @Override
    public void exec() {
        if (jsHost() != null && jsBean() != null) {
            String jsString = jsBean().args;
            ExceptionReporter.log("JSLOG---->>js_call_native_KNB==========identityCode===========" + jsString);
            JsLogUtils.log("identityCode_KNB", jsString);

            registerDialog(this);
        }
    }

    /**
     * This needs a live FragmentActivity. Otherwise the dialog is never given its callbacks or
     * model and no callback is sent, though the model is still built.
     */
    public static void registerDialog(final IdentityCodeJsHandler jsHandler) {

        TrainVertifyCodeDialog dialog = null;
        FragmentManager fragmentManager = null;
        Activity activity = jsHandler.jsHost().getActivity();
        if (activity != null && !activity.isFinishing()
                && activity instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // Looking up by tag lets a repeat call reuse the existing dialog instead of creating a
            // second one.
            dialog = (TrainVertifyCodeDialog) fragmentManager.findFragmentByTag("identityCode");
            if (dialog == null) {
                dialog = new TrainVertifyCodeDialog();
            }
        }

        TrainBaseModel<TrainVerificationCodeModule.VerificationImage> model = TrainVerificationCodeModule.getCodeModel(jsHandler.jsBean().argsJson);

        if (dialog != null && fragmentManager != null) {
            // The anonymous runnables need a final reference. They call buildCallbackJson when
            // they run, so the JSON reflects the dialog's state at that moment.
            final TrainVertifyCodeDialog callbackDialog = dialog;

            Runnable refreshCallback = new Runnable() {
                @Override
                public void run() {
                    JSONObject object = callbackDialog.buildCallbackJson(1);
                    ExceptionReporter.log("JSLOG---->>js_call_native_KNB==========identityCodeCallback===========" + object);
                    JsLogUtils.log("identityCodeCallback_KNB", object.toString());
                    jsHandler.jsCallback(object);
                }
            };
            Runnable cancelCallback = new Runnable() {
                @Override
                public void run() {
                    JSONObject object = callbackDialog.buildCallbackJson(0);
                    ExceptionReporter.log("JSLOG---->>js_call_native_KNB==========identityCodeCallback===========" + object);
                    JsLogUtils.log("identityCodeCallback_KNB", object.toString());
                    jsHandler.jsCallback(object);
                }
            };
            Runnable finishCallback = new Runnable() {
                @Override
                public void run() {
                    JSONObject object = callbackDialog.buildCallbackJson(2);
                    ExceptionReporter.log("JSLOG---->>js_call_native_KNB==========identityCodeCallback===========" + object);
                    JsLogUtils.log("identityCodeCallback_KNB", object.toString());
                    jsHandler.jsCallback(object);
                }
            };

            // Assigning these on a reused dialog replaces its earlier callbacks, so later results
            // go to this call's handler.
            dialog.refreshCallback = refreshCallback;
            dialog.cancelCallback = cancelCallback;
            dialog.finishCallback = finishCallback;
            dialog.setModel(model, fragmentManager);
        }
    }
}
