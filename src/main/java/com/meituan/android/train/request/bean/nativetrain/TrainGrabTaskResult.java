/*
 * TrainGrabTaskResult parses the grab-task list reply and fills this same instance, which convert
 * then returns. convert first requires an object root and logs the whole body. It then branches on
 * status: status 0 with data fills the task list, and a nonzero status is stored in status.
 * Otherwise a message becomes a ConversionException.
 */
package com.meituan.android.train.request.bean.nativetrain;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 抢票列表接口返回data
 */
@Keep
public class TrainGrabTaskResult implements ConvertData<TrainGrabTaskResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TrainGrabTaskInfo> data;

    public int status;

    public TrainGrabTaskResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6eeb153e8d69300cd5c36b5f43b8550",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f6eeb153e8d69300cd5c36b5f43b8550", new Class[0], void.class);
        }
    }

    public List<TrainGrabTaskInfo> getTaskInfoList() {
        return data;
    }

    @Override
    public TrainGrabTaskResult convert(JsonElement body) throws ConversionException {
        // If a redirect is installed, its result is returned and the parsing below is skipped.
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false,
                "6d17d3671c2e903485f2b3291862f700", 4611686018427387904L, new Class[]{JsonElement.class},
                TrainGrabTaskResult.class)) {
            return (TrainGrabTaskResult) PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect,
                    false, "6d17d3671c2e903485f2b3291862f700", new Class[]{JsonElement.class},
                    TrainGrabTaskResult.class);
        }
        // A root that is an array, a primitive or a JSON null is rejected here. Without this
        // check, getAsJsonObject would throw IllegalStateException.
        if (!body.isJsonObject()) {
            throw new ConversionException("Root is not JsonObject", null);
        }
        // The raw body is logged before any branch runs, including the branches that throw.
        ExceptionReporter.log(body.toString());
        JsonObject bodyJsonObject = body.getAsJsonObject();
        // getAsInt throws if status is not numeric, and that exception is not caught here. For
        // example, {"status":0,"data":[...]} fills data, while {"status":3} stores 3 and leaves
        // data null.
        if (bodyJsonObject.has("status") && bodyJsonObject.get("status").getAsInt() == 0 && bodyJsonObject.has("data")) {
            JsonElement dataJsonElement = bodyJsonObject.get("data");
            Type type = new TypeToken<List<TrainGrabTaskInfo>>() {
            }.getType();
            data = new Gson().fromJson(dataJsonElement, type);
        } else if (bodyJsonObject.has("status") && bodyJsonObject.get("status").getAsInt() != 0) {
            status = bodyJsonObject.get("status").getAsInt();
        } else if (bodyJsonObject.has("message")) {
            String message = bodyJsonObject.get("message").getAsString();
            throw new ConversionException(message, null);
        }
        // If no branch matched, as with {}, the method returns with data null and status 0.
        return this;
    }
}
