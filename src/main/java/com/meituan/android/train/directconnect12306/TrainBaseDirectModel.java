/*
 * Turns JSON replies from the JS runtime into typed results. The JsonElement overload checks the
 * reply envelope, requires status 0 and decodes the data member with Gson. It throws
 * RetrofitException for every other outcome. The JSONObject overload copies the envelope fields
 * and data into a TrainBaseModel. It keeps any failure on the model's exception field instead of
 * throwing, so callers of the two overloads must check for errors differently.
 */
package com.meituan.android.train.directconnect12306;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

@Keep
public final class TrainBaseDirectModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainBaseDirectModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4cd3b51e6ac06cc7d786ac11011e1f1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4cd3b51e6ac06cc7d786ac11011e1f1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null, not an exception, when status is 0 but the reply has no data key.
     */
    public static <T> T convert(JsonElement jsonElement, Class<T> cls) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement, cls}, null, changeQuickRedirect, true, "92ba3edf1aee7e4695bc5b3b90877231", 4611686018427387904L, new Class[]{JsonElement.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{jsonElement, cls}, null, changeQuickRedirect, true, "92ba3edf1aee7e4695bc5b3b90877231", new Class[]{JsonElement.class, Class.class}, Object.class);
        }
        if (jsonElement.isJsonObject()) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // All four envelope keys must be present even when status is 0. A missing one throws
            // with status -1 before any field is read.
            if (!asJsonObject.has("error_code") || !asJsonObject.has("status") || !asJsonObject.has("error_message") || !asJsonObject.has("message")) {
                throw new RetrofitException("数据获取失败", -1, "js返回的数据格式有问题--内部的数据格式不对或缺少");
            }
            int errorCode = asJsonObject.get("error_code").getAsInt();
            int status = asJsonObject.get("status").getAsInt();
            String message = asJsonObject.get("message").getAsString();
            String errorMessage = asJsonObject.get("error_message").getAsString();
            // A non-zero status such as 3 throws a RetrofitException carrying 3, plus the reply's
            // error_code and error_message.
            if (status == 0) {
                if (asJsonObject.has("data")) {
                    jsonElement = asJsonObject.get("data");
                    try {
                        return new Gson().fromJson(jsonElement, cls);
                    } catch (Exception e) {
                        // A Gson decoding failure keeps the reply's message and status 0, and adds
                        // the parser's message as the detail.
                        throw new RetrofitException(message, status, e.getLocalizedMessage()).withErrorInfo(errorCode, errorMessage);
                    }
                }
                return null;
            }
            throw new RetrofitException("数据获取失败", status, "status不为0").withErrorInfo(errorCode, errorMessage);
        }
        throw new RetrofitException("数据获取失败", -1, "js返回的数据格式有问题--返回的数据不是jsonobject");
    }

    /**
     * Never throws. Fields assigned before a failure stay set. For example, if error_message is
     * missing, requestId, status and errorCode are filled while message and data stay null, and
     * exception holds the JSONException.
     */
    public static <T> TrainBaseModel<T> convert(JSONObject jsonObject, Class<T> cls) {
        TrainBaseModel<T> trainBaseModel;
        if (PatchProxy.isSupport(new Object[]{jsonObject, cls}, null, changeQuickRedirect, true, "8bbb0a335f7019bf8de42fbb8573cf32", 4611686018427387904L, new Class[]{JSONObject.class, Class.class}, TrainBaseModel.class)) {
            return (TrainBaseModel) PatchProxy.accessDispatch(new Object[]{jsonObject, cls}, null, changeQuickRedirect, true, "8bbb0a335f7019bf8de42fbb8573cf32", new Class[]{JSONObject.class, Class.class}, TrainBaseModel.class);
        }
        TrainBaseModel<T> newModel = new TrainBaseModel<>();
        try {
            newModel.requestId = jsonObject.getString("requestId");
            newModel.status = jsonObject.getInt("status");
            newModel.errorCode = jsonObject.getString("error_code");
            newModel.errorMessage = jsonObject.getString("error_message");
            newModel.message = jsonObject.getString("message");
            // Types implementing ConvertDataFromJS are made with a no-arg constructor. They
            // receive the whole reply re-parsed as a Gson tree, not just the data member.
            if (ConvertDataFromJS.class.isAssignableFrom(cls)) {
                newModel.data = (T) ((ConvertDataFromJS) cls.newInstance()).convertData(new JsonParser().parse(jsonObject.toString()));
            } else {
                // getString turns a nested data object into its JSON text for Gson to parse. A
                // missing data key throws and is caught below.
                newModel.data = (T) new Gson().fromJson(jsonObject.getString("data"), (Class) cls);
            }
            trainBaseModel = newModel;
        } catch (Exception e) {
            e.printStackTrace();
            newModel.exception = e;
            trainBaseModel = newModel;
        }
        return trainBaseModel;
    }
}
