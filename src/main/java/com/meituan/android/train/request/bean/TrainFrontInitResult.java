/*
 * Maps the whole response, status, message and data, onto one object instead of unwrapping data,
 * so the caller must check status itself. convert parses the element with Gson through a TypeToken
 * and turns any exception into a ConversionException that carries the exception's message. The
 * setters return this, so a result can be built in a chain.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

@Keep
public class TrainFrontInitResult implements ConvertData<TrainFrontInitResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the response has no data key, for example on a failure status.
     */
    private TrainFrontDataBean data;
    private String message;
    /**
     * Gson leaves this at 0 when the status key is absent, which looks the same as a status of 0.
     */
    private int status;

    public TrainFrontInitResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2434fd05b6e8185ba65d3ebc05ec0bfc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2434fd05b6e8185ba65d3ebc05ec0bfc", new Class[0], Void.TYPE);
        }
    }

    public TrainFrontDataBean getData() {
        return this.data;
    }

    public TrainFrontInitResult setData(TrainFrontDataBean trainFrontDataBean) {
        this.data = trainFrontDataBean;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public TrainFrontInitResult setMessage(String str) {
        this.message = str;
        return this;
    }

    public int getStatus() {
        return this.status;
    }

    public TrainFrontInitResult setStatus(int i) {
        this.status = i;
        return this;
    }

    @Override
    public TrainFrontInitResult convert(JsonElement jsonElement) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f7f1a4799f7094e22bec7021a0534335", 4611686018427387904L, new Class[]{JsonElement.class}, TrainFrontInitResult.class)) {
            return (TrainFrontInitResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f7f1a4799f7094e22bec7021a0534335", new Class[]{JsonElement.class}, TrainFrontInitResult.class);
        }
        // Any exception from parsing, for example a JsonSyntaxException from a mismatched field
        // type, becomes a ConversionException built from e.getMessage() alone. That message may be
        // null.
        try {
            // The anonymous TypeToken subclass captures the target type, here the plain class
            // itself. A JSON null element makes Gson's fromJson return null instead of throwing.
            return (TrainFrontInitResult) new Gson().fromJson(jsonElement, new TypeToken<TrainFrontInitResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
        } catch (Exception e) {
            throw new ConversionException(e.getMessage(), null);
        }
    }
}
