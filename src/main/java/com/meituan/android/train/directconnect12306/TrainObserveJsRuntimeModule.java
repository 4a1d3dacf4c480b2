/*
 * Probes whether the JS runtime answers a request and records the result in ConfigurationSystem
 * plus a js_envstatus business log. checkJsRuntime first makes sure a runtime exists, then sends
 * an observeJsRuntime request through DirectRequestManager with an empty-content payload and
 * subscribes. The success path marks the runtime normal and the error path marks it abnormal, and
 * both report the elapsed time.
 */
package com.meituan.android.train.directconnect12306;

import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReporter;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

import rx.functions.Action1;

public final class TrainObserveJsRuntimeModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TrainObserveJsRuntimeModule() {
    }

    public static void checkJsRuntime(final Context context) {
        try {
            // When the JS code is missing, the exception skips the request entirely, so the flag
            // is left unchanged and nothing is reported.
            JsRuntimeHelper.getOrCreateRuntime(context);
            // Taken after runtime creation, so the reported time covers only the request round
            // trip, e.g. a start of 1000 and a callback at 1250 report 250 ms.
            final long startTime = System.currentTimeMillis();
            DirectRequestManager.getInstance()
                    .loadData(
                            context,
                            "observeJsRuntime",
                            JsRuntimeHelper.toResultJson(new ObserveJsRuntimeParam()),
                            DataBen.class,
                            3000,
                            DirectRequestManager.buildBundleWithReport("observeJsRuntime", null, 0, false)
                    )
                    .subscribe(new Action1<TrainBaseModel<DataBen>>() {
                        @Override
                        public void call(TrainBaseModel response) {
                            ConfigurationSystem.getInstance().setIsJsRuntimeNormal(true);
                            long endTime = System.currentTimeMillis();
                            long consumeTime = endTime - startTime;
                            TrainReporter.biz(context, new TrainLog(0, "js_envstatus", consumeTime)
                                    .setResultTrackInfo(0, "", ""));
                        }
                    }, new Action1<Throwable>() {
                        // Any error, not only a timeout, lands here and is reported with code
                        // 5301.
                        @Override
                        public void call(Throwable throwable) {
                            // 超时未回调，认为 js 执行环境异常
                            ConfigurationSystem.getInstance().setIsJsRuntimeNormal(false);
                            long endTime = System.currentTimeMillis();
                            long consumeTime = endTime - startTime;
                            TrainReporter.biz(context, new TrainLog(0, "js_envstatus", consumeTime)
                                    .setResultTrackInfo(5301, "超时未回调", ""));
                        }
                    });
        } catch (JsCodeMissingException e1) {
            e1.printStackTrace();
        }
    }

    @Keep
    public static class ObserveJsRuntimeParam extends TrainBaseModel<DataBen> implements Serializable {
        /**
         * The no-argument form sends data with an empty content string.
         */
        public ObserveJsRuntimeParam() {
            data = new DataBen("");
        }

        public ObserveJsRuntimeParam(String content) {
            data = new DataBen(content);
        }
    }

    @Keep
    public static class DataBen implements Serializable {

        public String content;

        public DataBen(String content) {
            this.content = content;
        }
    }
}
