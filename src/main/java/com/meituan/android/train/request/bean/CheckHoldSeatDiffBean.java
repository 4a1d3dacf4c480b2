/*
 * Parses a whole response envelope (message, status and data) with Gson in one step, matching keys
 * to field names since none carry SerializedName. If Gson fails, the raw JSON is reported through
 * ActivityRouter.report and the code tries to recover a server error. A non-zero "status" with a
 * "message" is copied onto this instance, which is returned. Any other failure raises
 * ConversionException.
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
public class CheckHoldSeatDiffBean implements ConvertData<CheckHoldSeatDiffBean>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String message;

    private int status;

    private CheckHoldSeatDiff data;

    public CheckHoldSeatDiffBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4927667bb17440ce02276e7ee957416", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4927667bb17440ce02276e7ee957416", new Class[0], Void.TYPE);
        }
    }

    public CheckHoldSeatDiff getData() {
        return data;
    }

    public void setData(CheckHoldSeatDiff data) {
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
    public CheckHoldSeatDiffBean convert(JsonElement element) throws Exception {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "5405d308ad0881db124dd6db4b204914", 4611686018427387904L, new Class[]{JsonElement.class}, CheckHoldSeatDiffBean.class)) {
            return (CheckHoldSeatDiffBean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "5405d308ad0881db124dd6db4b204914", new Class[]{JsonElement.class}, CheckHoldSeatDiffBean.class);
        } else {
            CheckHoldSeatDiffBean checkHoldSeatDiffBean = null;
            Gson gson = new Gson();
            try {
                // A successful parse keeps whatever status the server sent and nothing checks it
                // here, so callers must read getStatus() themselves.
                checkHoldSeatDiffBean = gson.fromJson(element, CheckHoldSeatDiffBean.class);
            } catch (Exception e) {
                // The raw JSON text is reported before any recovery is tried, including the cases
                // that still end in an exception.
                ActivityRouter.report(CheckHoldSeatDiffBean.class, "train", "json_data_parse_failed", "/trainorder/holdseat/checkHoldSeatDiff", element.toString());
                if (element == null || !element.isJsonObject()) {
                    throw new ConversionException("root element is not JsonObject", null);
                }
                JsonObject bean = element.getAsJsonObject();
                if (bean.has("status")) {
                    // Example: {"status":5,"message":"busy","data":"x"} makes Gson fail, because
                    // "data" is not an object. This branch then returns the receiver with status 5
                    // and message "busy", and leaves data as it was. A status of 0 or a missing
                    // message falls through to an exception that carries Gson's own message.
                    if (bean.get("status").getAsInt() != 0 && bean.has("message")) {
                        String msg = bean.get("message").getAsString();
                        checkHoldSeatDiffBean = this;
                        checkHoldSeatDiffBean.setStatus(bean.get("status").getAsInt());
                        checkHoldSeatDiffBean.setMessage(msg);
                        return checkHoldSeatDiffBean;
                    }
                }
                throw new ConversionException(e.getMessage(), null);
            }
            return checkHoldSeatDiffBean;
        }
    }
}
