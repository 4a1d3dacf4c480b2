/*
 * Turns a JSON response into an AddProxyPassengerHandleResult through the ConvertData hook, where
 * status 0 means success and the nested DataBean carries state, jump, msg and user-guide values.
 * convert first lets Gson build a fresh object. Only if that throws does it report the payload as
 * a data error and fall back to reading "status" and "message" by hand. The fallback writes those
 * two values into the receiver itself and returns it, so a caller still gets an error result when
 * the rest of the body does not match the bean.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.train.request.bean.UserGuideInfo;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

@Keep
public class AddProxyPassengerHandleResult implements ConvertData<AddProxyPassengerHandleResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DataBean data;
    private String message;
    private int status;

    /**
     * When PatchProxy reports a redirect for this constructor, the call is sent there; otherwise
     * the body does nothing and every field keeps its Java default.
     */
    public AddProxyPassengerHandleResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dea4d390555753bb284340c657067ff5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dea4d390555753bb284340c657067ff5", new Class[0], Void.TYPE);
        }
    }

    /**
     * Success is exactly status 0; any other value, including a negative one, counts as failure.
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

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    @Override
    public AddProxyPassengerHandleResult convert(JsonElement jsonElement) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "60176c83cf585077f6a430b73eca92a4", 4611686018427387904L, new Class[]{JsonElement.class}, AddProxyPassengerHandleResult.class)) {
            return (AddProxyPassengerHandleResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "60176c83cf585077f6a430b73eca92a4", new Class[]{JsonElement.class}, AddProxyPassengerHandleResult.class);
        }
        // On success the returned object is a new instance built by Gson, not the receiver.
        Gson gson = new Gson();
        try {
            return gson.fromJson(jsonElement, AddProxyPassengerHandleResult.class);
        } catch (Exception e) {
            // The raw payload is reported before any fallback check, so every parse failure is
            // logged under the savepassenger path, even when a result is still returned.
            ActivityRouter.reportDataError(AddProxyPassengerHandleResult.class, "train", "json_data_parse_failed", "/passenger/savepassenger", jsonElement.toString());
            if (jsonElement == null || !jsonElement.isJsonObject()) {
                throw new ConversionException("root element is not JsonObject", null);
            }
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // Example: {"status":5,"message":"m","data":1} fails Gson binding on data. Status 5
            // and message "m" are then copied onto this, which is returned with data left as it
            // was. With status 0 or no "message", control falls through and the Gson error is
            // rethrown.
            if (asJsonObject.has("status")) {
                int asInt = asJsonObject.get("status").getAsInt();
                // A non-zero status with a message is returned as an error result instead of failing
                if (asInt != 0 && asJsonObject.has("message")) {
                    String asString = asJsonObject.get("message").getAsString();
                    this.status = asInt;
                    this.message = asString;
                    return this;
                }
            }
            throw new ConversionException(e.getMessage(), null);
        }
    }

    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String jump;
        private String msg;
        private String state;
        /**
         * Has a getter but no setter, so only Gson fills it, by reflection.
         */
        private UserGuideInfo userGuideInfo;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eff124cabc6394642c0baa3e09d18de6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eff124cabc6394642c0baa3e09d18de6", new Class[0], Void.TYPE);
            }
        }

        public String getState() {
            return this.state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getJump() {
            return this.jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        public String getMsg() {
            return this.msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public UserGuideInfo getUserGuideInfo() {
            return this.userGuideInfo;
        }
    }
}
