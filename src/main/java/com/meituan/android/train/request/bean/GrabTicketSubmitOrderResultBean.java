/*
 * Turns a JSON response into a bean of status, message and a GrabTicketSubmitOrderResult payload.
 * convert first lets Gson map the whole element. If that throws, it logs the raw JSON and tries to
 * salvage an error reply from the root object, writing status and message into the receiver
 * itself. Any other failure ends in a ConversionException.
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
public class GrabTicketSubmitOrderResultBean implements ConvertData<GrabTicketSubmitOrderResultBean>, Serializable {

    /**
     * Robust patch hook: when it holds a patch for a method's signature string,
     * PatchProxy.isSupport is true and the call goes to accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private GrabTicketSubmitOrderResult data;
    private String message;
    private int status;

    public GrabTicketSubmitOrderResultBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a163ac56d25447ed8819332915e57377", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a163ac56d25447ed8819332915e57377", new Class[0], Void.TYPE);
        }
    }

    public GrabTicketSubmitOrderResult getData() {
        return data;
    }

    public void setData(GrabTicketSubmitOrderResult data) {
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
    public GrabTicketSubmitOrderResultBean convert(JsonElement jsonElement) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3cd0e93e8f0b1feb2c9955f8004c69be", 4611686018427387904L, new Class[]{JsonElement.class}, GrabTicketSubmitOrderResultBean.class)) {
            return (GrabTicketSubmitOrderResultBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3cd0e93e8f0b1feb2c9955f8004c69be", new Class[]{JsonElement.class}, GrabTicketSubmitOrderResultBean.class);
        }
        Gson gson = new Gson();
        try {
            // Success returns a fresh bean built by Gson, not this receiver, and the JSON keys
            // match the field names.
            return gson.fromJson(jsonElement, GrabTicketSubmitOrderResultBean.class);
        } catch (Exception e) {
            //线上json数据解析异常
            ActivityRouter.logParseError(GrabTicketSubmitOrderResultBean.class, "train", "json_data_parse_failed", "/qiangpiao/task/submit", jsonElement.toString());

            if (jsonElement != null && jsonElement.isJsonObject()) {
                JsonObject root = jsonElement.getAsJsonObject();
                if (root.has("status")) {
                    int status = root.get("status").getAsInt();
                    // Only a nonzero status with a message is salvaged. A root with status 3 and
                    // message m returns the receiver with status 3 and message m, its data
                    // unchanged. Status 0, or no message, reaches the final throw.
                    if (status != 0 && root.has("message")) {
                        this.status = status;
                        this.message = root.get("message").getAsString();
                        return this;
                    }
                }
            } else {
                // A non-object root has no status or message to salvage, so it fails with this
                // fixed message.
                throw new ConversionException("root element is not JsonObject", null);
            }
            //最终抛出异常
            throw new ConversionException(e.getMessage(), null);
        }
    }
}
