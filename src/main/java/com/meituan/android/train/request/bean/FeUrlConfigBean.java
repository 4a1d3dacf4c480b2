/*
 * Keeps the "data" object of a response envelope as raw JSON text in jsonData rather than mapping
 * it to fields. When "status" is 0 and "data" is present, convert fills jsonData and returns the
 * receiver itself. Other responses that carry a "message" raise ConversionException with that
 * text. Responses with neither give null.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;

@Keep
public class FeUrlConfigBean implements ConvertData<FeUrlConfigBean>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This holds the serialized "data" object, for example {"k":"v"} as a string. It stays null
     * until convert succeeds on this instance.
     */
    public String jsonData;

    public FeUrlConfigBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c22a94b006cf591e2419ade004bab647", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c22a94b006cf591e2419ade004bab647", new Class[0], Void.TYPE);
        }
    }

    @Override
    public FeUrlConfigBean convert(JsonElement element) throws Exception {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "1563f9576fc7a071ba50d77d03def6ba", 4611686018427387904L, new Class[]{JsonElement.class}, FeUrlConfigBean.class)) {
            return (FeUrlConfigBean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "1563f9576fc7a071ba50d77d03def6ba", new Class[]{JsonElement.class}, FeUrlConfigBean.class);
        } else {
            FeUrlConfigBean feUrlConfigBean = null;
            // If the root is not a JSON object, this throws IllegalStateException, not
            // ConversionException.
            JsonObject bean = element.getAsJsonObject();
            if (bean.has("status") && bean.get("status").getAsInt() == 0 && bean.has("data")) {
                JsonObject object = bean.getAsJsonObject("data");
                if (object != null) {
                    jsonData = object.toString();
                }
                // Because the receiver is returned, calling convert again on the same instance
                // replaces the jsonData kept earlier.
                feUrlConfigBean = this;
            } else if (bean.has("message")) {
                String msg = bean.get("message").getAsString();
                throw new ConversionException(msg, null);
            }
            return feUrlConfigBean;

        }


    }
}
