/*
 * Wraps the grab-ticket submit-info response as status, message and a GrabTicketGetSubmitOrderInfo
 * payload, and builds that wrapper from a JsonElement through ConvertData.convert. convert lets a
 * PatchProxy replacement take over if one is installed; otherwise it parses with a fresh Gson. If
 * parsing fails, it reports the raw JSON through ActivityRouter.reportError and returns the error
 * status and message when the root object carries them.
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
public class GrabTicketGetSubmitOrderInfoBean implements ConvertData<GrabTicketGetSubmitOrderInfoBean>, Serializable{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The error fallback in convert sets only status and message, so this field keeps whatever the
     * receiver already held.
     */
    private GrabTicketGetSubmitOrderInfo data;
    private String message;
    private int status;

    public GrabTicketGetSubmitOrderInfoBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3dea005a2055aa579c3f27a280d1f5b4",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3dea005a2055aa579c3f27a280d1f5b4", new Class[0], void.class);
        }
    }

    public GrabTicketGetSubmitOrderInfo getData() {
        return data;
    }

    public void setData(GrabTicketGetSubmitOrderInfo data) {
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
    public GrabTicketGetSubmitOrderInfoBean convert(JsonElement jsonElement) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "d9161d5f15feceb9ec8bf9f0a6e89446", 4611686018427387904L, new Class[]{JsonElement.class}, GrabTicketGetSubmitOrderInfoBean.class)) {
            return (GrabTicketGetSubmitOrderInfoBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "d9161d5f15feceb9ec8bf9f0a6e89446", new Class[]{JsonElement.class}, GrabTicketGetSubmitOrderInfoBean.class);
        } else {
            // A default Gson with no custom adapters, so field names and @SerializedName keys
            // alone decide the mapping.
            Gson gson = new Gson();
            GrabTicketGetSubmitOrderInfoBean bean;
            try {
                bean = gson.fromJson(jsonElement, GrabTicketGetSubmitOrderInfoBean.class);
            } catch (Exception e) {
                ActivityRouter.reportError(GrabTicketGetSubmitOrderInfoBean.class, "train", "json_data_parse_failed", "/qiangpiao/getSubmitInfo", jsonElement.toString());
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    // An error response carries a non-zero status and a message instead of the data
                    JsonObject root = jsonElement.getAsJsonObject();
                    if (root.has("status")) {
                        int newStatus = root.get("status").getAsInt();
                        // Status 0 never counts as an error envelope, so a failed parse with
                        // status 0 still ends in ConversionException.
                        if (newStatus != 0 && root.has("message")) {
                            String newMessage = root.get("message").getAsString();
                            this.status = newStatus;
                            this.message = newMessage;
                            return this;
                        }
                    }
                    throw new ConversionException(e.getMessage(), null);
                } else {
                    throw new ConversionException("root element is not JsonObject", null);
                }
            }
            return bean;
        }
    }
}
