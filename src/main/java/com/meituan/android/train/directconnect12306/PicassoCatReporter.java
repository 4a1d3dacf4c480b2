/*
 * Passes log reports from a Picasso script page to the train reporting utilities. reportPicassoCat
 * reads the "data" string from the script's JSON argument and parses it with Gson into a TrainLog.
 * It then sends the log through TrainReporter as a biz or a net record, depending on its log type.
 * An input with no "data" key, or whose data fails to parse, is reported as a
 * "PicassoCatReportError" exception instead. Every path through the normal body answers the script
 * callback with an empty JSONObject, so the page gets a reply whether or not the log was accepted.
 */
package com.meituan.android.train.directconnect12306;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.picassocontroller.bridge.JsCallback;
import com.dianping.picassocontroller.vc.PicassoViewController;
import com.google.gson.Gson;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.TrainReporter;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class PicassoCatReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PicassoCatReporter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf4987455eca899a669e04f631628f41", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf4987455eca899a669e04f631628f41", new Class[0], Void.TYPE);
        }
    }

    /**
     * The controller supplies the Context both for error reports and for the log source.
     * jsCallback has to be non-null, because each non-redirected path calls respond on it.
     */
    public static void reportPicassoCat(final PicassoViewController picassoViewController, JSONObject jSONObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jSONObject, jsCallback}, null, changeQuickRedirect, true, "43687c23616f5b5e20deadb47f91ecf7", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jSONObject, jsCallback}, null, changeQuickRedirect, true, "43687c23616f5b5e20deadb47f91ecf7", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
        } else if (jSONObject == null || !jSONObject.has("data")) {
            // The error report needs the controller's Context, so with no controller the error is
            // dropped and only the callback fires.
            if (picassoViewController != null) {
                Context context = picassoViewController.getContext();
                String str;
                // A null argument is recorded with an empty payload string; otherwise the whole
                // JSON text is attached to the report.
                if (jSONObject == null) {
                    str = "";
                } else {
                    str = jSONObject.toString();
                }
                TrainReporter.reportException(context, PicassoCatReporter.class, "PicassoCatReportError", str, null);
            }
            jsCallback.respond(new JSONObject());
        } else {
            TrainLog trainLog;
            try {
                // Both getString and the Gson parse can throw, and either failure lands in the
                // catch below.
                String string = jSONObject.getString("data");
                trainLog = new Gson().fromJson(string, TrainLog.class);
                // Gson returns null for an empty input such as "", so this check sends that case
                // down the same error path as a parse failure.
                if (trainLog == null) {
                    throw new IllegalArgumentException("data is empty");
                }
            } catch (Exception e) {
                // A failure always goes to ExceptionReporter. It also goes to TrainReporter with
                // the raw input, but only when a controller is present; jSONObject is non-null
                // here because has("data") passed.
                ExceptionReporter.report(e);
                if (picassoViewController != null) {
                    TrainReporter.reportException(picassoViewController.getContext(), PicassoCatReporter.class, "PicassoCatReportError", jSONObject.toString(), e);
                }
                jsCallback.respond(new JSONObject());
                // Returning here keeps a null trainLog from reaching the reporter calls below.
                return;
            }
            // Minimal source for TrainReporter: it reads the Context from the controller each time
            // getContext is called and supplies no user train info.
            TrainReportSource reportSource = new TrainReportSource() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Context getContext() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "687cb59793ee95383413ba6e8f5c4fbd", 4611686018427387904L, new Class[0], Context.class)) {
                        return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "687cb59793ee95383413ba6e8f5c4fbd", new Class[0], Context.class);
                    }
                    return picassoViewController.getContext();
                }

                @Override
                public final UserTrainInfo getUserTrainInfo() {
                    return null;
                }
            };
            // TextUtils.equals is null-safe and case-sensitive, so only an exact "biz" goes to
            // TrainReporter.biz. Any other value, including null or "BIZ", is sent as a net
            // record.
            if (TextUtils.equals(trainLog.getLogType(), "biz")) {
                TrainReporter.biz(reportSource, trainLog);
            } else {
                TrainReporter.net(reportSource, trainLog);
            }
            jsCallback.respond(new JSONObject());
        }
    }
}
