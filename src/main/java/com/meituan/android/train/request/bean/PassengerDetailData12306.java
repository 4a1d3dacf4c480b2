/*
 * Turns a JSON response into this object when its status is 0, keeping the data member as a raw
 * JSON string. A failing response that carries a message becomes a ConversionException.
 */
package com.meituan.android.train.request.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;

public class PassengerDetailData12306 implements ConvertData<PassengerDetailData12306>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jsonData;
    public int status;

    public PassengerDetailData12306() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "431bd47c6f3ddb99d42bf7405ce1ca69", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "431bd47c6f3ddb99d42bf7405ce1ca69", new Class[0], Void.TYPE);
        }
    }

    /**
     * Fills and returns the receiver itself rather than a new object. For example,
     * {"status":0,"data":{"a":1}} sets status 0 and jsonData {"a":1}; {"status":5,"message":"m"}
     * throws with message m; {"status":5} returns null. The input must be a JSON object, or
     * getAsJsonObject throws.
     */
    @Override // com.meituan.android.train.retrofit.ConvertData
    public PassengerDetailData12306 convert(JsonElement jsonElement) throws Exception {
        if (!PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "4d39137ff742079bc9065ddb8f8bbc3b", 4611686018427387904L, new Class[]{JsonElement.class}, PassengerDetailData12306.class)) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // Success needs all three checks. Any other case falls through to the message check,
            // so a status-0 response without data still throws when it has a message, and returns
            // null when it has none.
            if (asJsonObject.has("status") && asJsonObject.get("status").getAsInt() == 0 && asJsonObject.has("data")) {
                this.status = asJsonObject.get("status").getAsInt();
                JsonObject dataObject = asJsonObject.getAsJsonObject("data");
                if (dataObject != null) {
                    this.jsonData = dataObject.toString();
                }
                return this;
            } else if (asJsonObject.has("message")) {
                throw new ConversionException(asJsonObject.get("message").getAsString(), null);
            }
            return null;
        } else {
            return (PassengerDetailData12306) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "4d39137ff742079bc9065ddb8f8bbc3b", new Class[]{JsonElement.class}, PassengerDetailData12306.class);
        }
    }
}
