/*
 * Holds a plain status-and-message result, with status 0 as success, and builds it from JSON
 * through the ConvertData hook. convert binds the JSON with Gson, using a TypeToken for the class.
 * On any failure it reports the exception and the raw payload under the handleResult path, then
 * throws a ConversionException with the cause attached, so no partial result is ever returned.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

@Keep
public class HandleResult implements ConvertData<HandleResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String message;
    private int status;

    /**
     * Any status other than 0 is a failure; a default-constructed instance has status 0 and so
     * reads as ok.
     */
    public boolean isOk() {
        return this.status == 0;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * When PatchProxy reports a redirect, the constructor returns early without assigning message
     * or status.
     */
    public HandleResult(String message, int status) {
        if (PatchProxy.isSupport(new Object[]{message, new Integer(status)}, this, changeQuickRedirect, false, "4ea709ffbfce5af8eed39d98bfe24914", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, new Integer(status)}, this, changeQuickRedirect, false, "4ea709ffbfce5af8eed39d98bfe24914", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.message = message;
        this.status = status;
    }

    public HandleResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e5f103a815c34a51b4d8b80681a1891", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e5f103a815c34a51b4d8b80681a1891", new Class[0], Void.TYPE);
        }
    }

    @Override
    public HandleResult convert(JsonElement jsonElement) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "2ab6234a869f6513f3252cb7898516e2", 4611686018427387904L, new Class[]{JsonElement.class}, HandleResult.class)) {
            return (HandleResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "2ab6234a869f6513f3252cb7898516e2", new Class[]{JsonElement.class}, HandleResult.class);
        }
        // The result is a new instance from Gson; the receiver's own fields are left untouched.
        Gson gson = new Gson();
        try {
            return (HandleResult) gson.fromJson(jsonElement, new TypeToken<HandleResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
        } catch (Exception e) {
            // The failure is reported twice, once as an exception and once as a data error with
            // the payload text, before the rethrow.
            ExceptionReporter.report(e);
            ActivityRouter.reportDataError(HandleResult.class, "train", "json_data_parse_failed", "/handleResult", jsonElement.toString());
            throw new ConversionException(e.getMessage(), e);
        }
    }
}
