/*
 * Maps the no-password pay signing response: status, message and a list of no-password pay
 * entries, all at the top level. convert maps the JSON with Gson and also treats a null Gson
 * result as a failure. On failure it returns this instance with only status and message filled, or
 * throws a ConversionException. The constructor and convert first defer to PatchProxy when a
 * replacement is registered on changeQuickRedirect.
 */
package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;
import java.util.List;

@Keep
public class SignNoPasswordPayResult implements ConvertData<SignNoPasswordPayResult>, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;
    public String message;
    /**
     * Sits at the top level of the JSON, not inside a data object, so Gson reads it straight off
     * the root.
     */
    public List<GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.NoPassPayListBean> noPassPayList;

    public SignNoPasswordPayResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66224fa06981cc4292d25ebe3a6795b8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66224fa06981cc4292d25ebe3a6795b8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns a new Gson-built object on success and this only on the fallback path, so callers
     * must use the return value.
     */
    @Override
    public SignNoPasswordPayResult convert(JsonElement element) throws Exception {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "dbe2398aa39fea2547b82a1574c50450", 4611686018427387904L, new Class[]{JsonElement.class}, SignNoPasswordPayResult.class)) {
            return (SignNoPasswordPayResult) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "dbe2398aa39fea2547b82a1574c50450", new Class[]{JsonElement.class}, SignNoPasswordPayResult.class);
        }
        final Gson gson = new Gson();
        try {
            SignNoPasswordPayResult result = gson.fromJson(element, SignNoPasswordPayResult.class);
            // A null result is thrown inside the try, so it lands in the catch below. For null or
            // non-object input the catch then throws the same fixed message.
            if (result == null) {
                throw new ConversionException("root element is not JsonObject", null);
            }
            return result;
        } catch (Exception e) {
            if (element == null || !element.isJsonObject()) {
                throw new ConversionException("root element is not JsonObject", null);
            }
            // Needs a nonzero status and a message to build a fallback. Example:
            // {"status":5,"message":"fail","noPassPayList":{}} fails on the list and returns this
            // with status 5 and the list null.
            if (!element.getAsJsonObject().has("status")
                    || element.getAsJsonObject().get("status").getAsInt() == 0
                    || !element.getAsJsonObject().has("message")) {
                throw new ConversionException(e.getMessage(), null);
            }
            this.status = element.getAsJsonObject().get("status").getAsInt();
            this.message = element.getAsJsonObject().get("message").getAsString();

            return this;
        }
    }
}
