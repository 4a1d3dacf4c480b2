/*
 * Keeps one shared Picasso JS controller for the whole process and offers JSON helpers for data
 * passed to and from it. getOrCreateRuntime builds the controller lazily from ConfigurationSystem
 * code, using double-checked locking on the class. initRuntime builds or replaces it from given
 * code. Both paths install a JsExceptionCatcher and then call
 * TrainObserveJsRuntimeModule.checkJsRuntime. toResultJson and wrapDataToJson turn a
 * TrainBaseModel into the result object, and parseObject maps a JSONObject back to a typed object
 * through the shared Gson.
 */
package com.meituan.android.train.directconnect12306;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.picassocontroller.ModuleRegistry;
import com.dianping.picassocontroller.monitor.ExceptionCatcher;
import com.dianping.picassocontroller.vc.JsViewController;
import com.dianping.picassocontroller.vc.PicassoViewController;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReporter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsRuntimeHelper {

    /**
     * Volatile so the unlocked null check in getOrCreateRuntime sees a fully built controller once
     * another thread has published it.
     */
    private static volatile PicassoViewController jsRuntime;

    private static final Gson gson;

    static {
        gson = new Gson();
    }

    /**
     * 初始化JS代码
     *
     * @param context context
     */
    public static synchronized void initRuntime(Context context, String jsCode) {
        // Empty or null code does nothing, and any existing runtime stays in place.
        if (!TextUtils.isEmpty(jsCode)) {
            if (jsRuntime == null) {
                jsRuntime = new JsViewController(context.getApplicationContext(), jsCode);
                ((JsViewController) jsRuntime).setExceptionCatcher(new JsExceptionCatcher(context.getApplicationContext()));
                // The module is registered only on first creation; the replacement branch below
                // relies on the earlier registration.
                ModuleRegistry.registerModule(context.getApplicationContext(), DirectConnect12306Module.class);
            } else {
                ((JsViewController) jsRuntime).onDestroy();
                jsRuntime = new JsViewController(context.getApplicationContext(), jsCode);
                ((JsViewController) jsRuntime).setExceptionCatcher(new JsExceptionCatcher(context.getApplicationContext()));
            }
            TrainObserveJsRuntimeModule.checkJsRuntime(context);
        }
    }

    /**
     * 单例模式
     *
     * @param context context
     * @return js解释器
     */
    public static PicassoViewController getOrCreateRuntime(Context context) throws JsCodeMissingException {
        // Fast path without taking the lock once the runtime exists.
        if (jsRuntime == null) {
            synchronized (JsRuntimeHelper.class) {
                // Checked again under the lock because another thread may have created the runtime
                // between the two checks.
                if (jsRuntime == null) {
                    String code = "";
                    // A failure while loading the code leaves it empty, so it ends in
                    // JsCodeMissingException instead of a half-built runtime.
                    try {
                        code = ConfigurationSystem.getJSCode(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(code)) {
                        throw new JsCodeMissingException("Js代码不存在");
                    } else {
                        jsRuntime = new JsViewController(context.getApplicationContext(), code);
                        ((JsViewController) jsRuntime).setExceptionCatcher(new JsExceptionCatcher(context.getApplicationContext()));
                        ModuleRegistry.registerModule(context.getApplicationContext(), DirectConnect12306Module.class);
                    }
                }
            }
            // Runs outside the lock, and also when another thread won the race, as long as this
            // call saw null at first.
            TrainObserveJsRuntimeModule.checkJsRuntime(context);
        }

        return jsRuntime;
    }

    /**
     * Reports each exception raised while JS runs to TrainReporter under the tag
     * "JSExecuteException". It uses the application context it was given, so it does not hold an
     * activity.
     */
    public static final class JsExceptionCatcher implements ExceptionCatcher {

        private Context context;

        public JsExceptionCatcher(Context context) {
            this.context = context;
        }

        @Override
        public void onException(Exception e) {
            TrainReporter.log(context, new TrainLog(JsRuntimeHelper.class, "JSExecuteException", null, null, e));
        }
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Copies the model's status, message, requestId and error fields into fixed keys. A
     * JSONException is only printed, and whatever was already put is still returned.
     */
    public static JSONObject toResultJson(TrainBaseModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", model.status);
            jsonObject.put("message", model.message);
            jsonObject.put("requestId", model.requestId);
            jsonObject.put("error_code", model.errorCode);
            jsonObject.put("error_message", model.errorMessage);
            // A Map goes straight into a JSONObject. For example, {"a":1} becomes "data":{"a":1}.
            // Anything else is serialized by Gson, so a list becomes a JSON array.
            if (model.data instanceof Map) {
                jsonObject.put("data", new JSONObject((Map) model.data));
            } else if (model.data != null) {
                // Null data is left out. Other data keeps its JSON shape (object, array or value).
                jsonObject.put("data", new JSONTokener(getGson().toJson(model.data)).nextValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;

    }

    /**
     * 将对象转换为JSONObject
     *
     * @param data data
     * @return JSONObject
     */
    public static <T> JSONObject wrapDataToJson(final T data) {
        // Only data is set; the other result fields keep whatever a new TrainBaseModel holds.
        TrainBaseModel<T> model = new TrainBaseModel<>();
        model.data = data;
        return toResultJson(model);
    }

    /**
     * Round-trips through the JSON string, so field names in the target type must match the keys;
     * malformed input throws JsonSyntaxException.
     */
    public static <T> T parseObject(JSONObject data, Class<T> type) throws JsonSyntaxException {
        if (data == null) {
            return null;
        }
        String json = data.toString();
        return getGson().fromJson(json, type);
    }
}
