/*
 * Parses the whole submit-order response envelope, with status, message and data, into this bean.
 * convert first maps the root straight onto a new instance and returns it, whatever its status.
 * Only when Gson fails does it report the error and try to salvage a failure reply. It stores a
 * nonzero status and its message on the instance convert was called on, and returns that instance.
 * Callers must use the returned object, because it is either a new instance or this one.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;

@Keep
public class SubmitOrderInfoBean implements ConvertData<SubmitOrderInfoBean>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int status;
    private String message;
    private SubmitOrderInfo data;

    public SubmitOrderInfoBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eed2b7364083f593edf50dbc47e5d502", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eed2b7364083f593edf50dbc47e5d502", new Class[0], Void.TYPE);
        }
    }

    public SubmitOrderInfo getData() {
        return data;
    }

    public void setData(SubmitOrderInfo data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public SubmitOrderInfoBean convert(JsonElement jsonElement) throws Exception {
        // When PatchProxy reports support, the dispatched result is returned instead.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "6f5e5da916c0f5f7f3f734fccbc3a570", 4611686018427387904L, new Class[]{JsonElement.class}, SubmitOrderInfoBean.class)) {
            return (SubmitOrderInfoBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "6f5e5da916c0f5f7f3f734fccbc3a570", new Class[]{JsonElement.class}, SubmitOrderInfoBean.class);
        }
        Gson gson = new Gson();
        SubmitOrderInfoBean submitOrderInfoBean;
        try {
            // On success the top-level status, message and data keys map onto the fields, so a
            // status other than 0, or a missing data key, still returns normally.
            submitOrderInfoBean = gson.fromJson(jsonElement, SubmitOrderInfoBean.class);
        } catch (Exception exception) {
            // The failure is reported with the raw JSON before any fallback is tried.
            ActivityRouter.reportError(SubmitOrderInfoBean.class, "train", "json_data_parse_failed", "/native/relatedInfo/submitOrder", jsonElement.toString());
            if (jsonElement == null || !jsonElement.isJsonObject()) {
                throw new ConversionException("root element is not JsonObject", null);
            }
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // Without a status key there is nothing to salvage, so Gson's own error message is
            // rethrown.
            if (!jsonObject.has("status")) {
                throw new ConversionException(exception.getMessage(), null);
            }
            int statusValue = jsonObject.get("status").getAsInt();
            // A status of 0 means the server claimed success, so a parse failure here is a real
            // error.
            if (statusValue == 0) {
                throw new ConversionException(exception.getMessage(), null);
            }
            // For example, {"status":5,"message":"busy","data":[1]} fails Gson because data is not
            // an object, then sets status to 5 and message to "busy" on this instance.
            if (jsonObject.has("message")) {
                String messageValue = jsonObject.get("message").getAsString();
                status = statusValue;
                message = messageValue;
            } else {
                throw new ConversionException(exception.getMessage(), null);
            }
            // Returns this instance rather than a new one, and data keeps whatever value this
            // instance already held.
            return this;
        }
        return submitOrderInfoBean;
    }
}
