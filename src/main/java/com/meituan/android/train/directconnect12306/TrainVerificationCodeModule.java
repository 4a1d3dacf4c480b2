/*
 * Connects the JS "identityCode" call to a native verification-code dialog. identityCode hands the
 * JS argument and callback to DirectRequestManager under JS_METHOD. registerDialog subscribes to
 * that method's stream: on the io scheduler it parses the response into a VerificationImage with
 * getCodeModel, then on the main thread it shows or updates the dialog. On error it dismisses any
 * open dialog. unregisterDialog removes the method from the manager.
 */
package com.meituan.android.train.directconnect12306;

import android.app.Activity;
import android.support.annotation.Keep;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dianping.picassocontroller.bridge.JsCallback;
import com.dianping.picassocontroller.vc.PicassoViewController;
import com.meituan.android.train.dialog.TrainVertifyCodeDialog;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class TrainVerificationCodeModule {
    /**
     * One name serves as the JS method name, the DirectRequestManager method key and the dialog
     * fragment tag.
     */
    public static final String JS_METHOD = "identityCode";

    public static final int FLAG_SHOW = 0;

    public static final int FLAG_REFRESH = 1;

    public static final int FLAG_CLOSE = 2;

    /**
     * Ignores the controller and only forwards the argument and callback to the request manager.
     */
    public static void identityCode(PicassoViewController picassoViewController, JSONObject arg, JsCallback jsCallback) {
        DirectRequestManager.getInstance().postResult(JS_METHOD, arg, jsCallback);
    }

    public static void registerDialog(final Activity context) {
        DirectRequestManager.getInstance().registerMethod(JS_METHOD, VerificationImage.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(new rx.functions.Action1<TrainCallBackModel<VerificationImage>>() {

                    @Override
                    public void call(
                            TrainCallBackModel<VerificationImage> verificationImageTrainCallBackModel) {
                        // Parsing runs here, before observeOn, so the JSON work happens on the io
                        // thread and the main thread only shows the dialog.
                        if (verificationImageTrainCallBackModel != null) {
                            verificationImageTrainCallBackModel.data.data = getCodeModel(verificationImageTrainCallBackModel.response).data;
                        }
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<TrainCallBackModel<VerificationImage>>() {

                    @Override
                    public void call(
                            final TrainCallBackModel<VerificationImage> verificationImageTrainCallBackModel) {
                        // Skips the event if the activity is gone or is not a FragmentActivity,
                        // because the dialog needs a support FragmentManager.
                        if (context == null || context.isFinishing()
                                || !(context instanceof FragmentActivity)) {
                            return;
                        }
                        FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                        // An open dialog found by tag is reused, so a refresh updates that dialog
                        // instead of stacking a second one.
                        TrainVertifyCodeDialog dialog = (TrainVertifyCodeDialog) supportFragmentManager.findFragmentByTag(JS_METHOD);
                        if (dialog == null) dialog = new TrainVertifyCodeDialog();
                        dialog.showCode(verificationImageTrainCallBackModel, supportFragmentManager);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // After onError the subscription ends, so no further codes are shown until
                        // registerDialog is called again.
                        if (context == null || context.isFinishing()
                                || !(context instanceof FragmentActivity)) {
                            return;
                        }
                        TrainVertifyCodeDialog dialog = (TrainVertifyCodeDialog) ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(JS_METHOD);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 解析验证码数据
     *
     * @param response response
     * @return 验证码model
     */
    public static TrainBaseModel<VerificationImage> getCodeModel(JSONObject response) {
        // A null response or one without "data" gives a model with null data. If "data" is not an
        // object, getJSONObject throws and data becomes an empty VerificationImage.
        TrainBaseModel<VerificationImage> imageModel = new TrainBaseModel<>();
        if (response != null && response.has("data")) {
            try {
                imageModel.data = JsRuntimeHelper.parseObject(response.getJSONObject("data"), VerificationImage.class);
            } catch (JSONException e) {
                e.printStackTrace();
                imageModel.data = new VerificationImage();
            }
        }
        return imageModel;
    }

    public static void unregisterDialog() {
        DirectRequestManager.removeMethod(JS_METHOD);
    }

    @Keep
    public static class VerificationImage {
        public String codeData;
        public String codeMessage;
        public int refreshFlag;
    }

    @Keep
    public static class VerificationResult {
        public String position;
        public int refreshFlag;
    }
}
