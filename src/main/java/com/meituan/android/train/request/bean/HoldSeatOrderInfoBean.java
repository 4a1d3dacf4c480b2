/*
 * Turns a hold-seat order info response into this bean. convert first lets Gson read the whole
 * JSON (status, message and data) into a fresh instance. If that fails, it saves the status and
 * message of a non-zero error response into the receiver itself; otherwise it throws a
 * ConversionException. The PatchProxy checks at the top of the constructor and of convert hand the
 * call to an installed patch when one is present.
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
public class HoldSeatOrderInfoBean implements ConvertData<HoldSeatOrderInfoBean>, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private HoldSeatOrderInfo data;
    private String message;
    private int status;

    public HoldSeatOrderInfoBean(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "108a768899254520e8f7298e672634a9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "108a768899254520e8f7298e672634a9", new Class[0], Void.TYPE);
        }
    }

    public HoldSeatOrderInfo getData() {
        return data;
    }

    public void setData(HoldSeatOrderInfo data) {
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

    /**
     * On success the result is a new object, not this. When Gson fails, the parse error is logged
     * with the request path and the raw JSON before any recovery is tried.
     */
    @Override
    public HoldSeatOrderInfoBean convert(JsonElement jsonElement)
            throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "13b9139eae86631eac8f2f7db5344934", 4611686018427387904L, new Class[]{JsonElement.class}, HoldSeatOrderInfoBean.class)) {
            return (HoldSeatOrderInfoBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "13b9139eae86631eac8f2f7db5344934", new Class[]{JsonElement.class}, HoldSeatOrderInfoBean.class);
        }
        Gson gson = new Gson();
        try {
            return gson.fromJson(jsonElement, HoldSeatOrderInfoBean.class);
        } catch (Exception e) {
            ActivityRouter.logParseFailure(HoldSeatOrderInfoBean.class, "train", "json_data_parse_failed",
                    "/trainorder/holdseat/getHoldSeatOrderInfo", jsonElement.toString());
            if (null != jsonElement && jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                if (jsonObject.has("status") ) {
                    int st = jsonObject.get("status").getAsInt();
                    // Recovery needs a non-zero status and a message key. For example,
                    // {"status":500,"message":"busy","data":"x"} that fails to parse returns this
                    // with status 500 and message "busy". A status of 0, or a missing message,
                    // falls through to the rethrow below. A non-numeric status makes getAsInt
                    // throw out of the handler.
                    if(st != 0 && jsonObject.has("message"))
                    {
                        String message = jsonObject.get("message").getAsString();
                        this.status = st;
                        this.message = message;
                        // The receiver, not a new bean, carries the error, so its data field keeps
                        // whatever it held before.
                        return this;
                    }
                }
            } else {
                //jsonObject元素不是"{...}"
                throw new ConversionException("root element is not JsonObject", null);
            }
            /*
            抛出message
             */
            throw new ConversionException(e.getMessage(), null);
        }
    }
}
