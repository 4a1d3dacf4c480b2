/*
 * Reads the result of an encode call into a new Link12306EncodeInfo that holds only encryption.
 * convert parses the data object when status is 0 and data exists; otherwise it reports the raw
 * JSON and turns the envelope's message, with the status when present, into a thrown
 * RetrofitException.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class Link12306EncodeInfo implements ConvertData<Link12306EncodeInfo>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String encryption;

    public Link12306EncodeInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8975864b333c362b67a4a215a3f18528", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8975864b333c362b67a4a215a3f18528", new Class[0], Void.TYPE);
        }
    }

    public String getEncryption() {
        return this.encryption;
    }

    /**
     * As in the decode bean, a non-object input or a non-numeric status throws from outside the
     * try.
     */
    @Override
    public Link12306EncodeInfo convert(JsonElement jsonElement) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "83427511d1d6560c7647e4e77fc9ef26", 4611686018427387904L, new Class[]{JsonElement.class}, Link12306EncodeInfo.class)) {
            return (Link12306EncodeInfo) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "83427511d1d6560c7647e4e77fc9ef26", new Class[]{JsonElement.class}, Link12306EncodeInfo.class);
        }
        Gson gson = new Gson();
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        if (asJsonObject.has("status") && asJsonObject.get("status").getAsInt() == 0 && asJsonObject.has("data")) {
            try {
                return gson.fromJson(asJsonObject.get("data"), Link12306EncodeInfo.class);
            } catch (Exception e) {
                // A failure to parse data is only reported, and control reaches the trailing null
                // rather than throwing.
                ActivityRouter.reportError(Link12306EncodeInfo.class, "train", "json_data_parse_failed", "/link12306/encode", jsonElement.toString());
            }
        } else {
            ActivityRouter.reportError(Link12306EncodeInfo.class, "train", "json_data_parse_failed", "/link12306/encode", jsonElement.toString());
            if (asJsonObject.has("status") && asJsonObject.has("message")) {
                // Example: {status:3, message:m} throws with message m, code 3 and an empty third
                // argument, while {message:m} alone uses the one-argument constructor.
                throw new RetrofitException(asJsonObject.getAsJsonObject().get("message").getAsString(), asJsonObject.get("status").getAsInt(), "");
            } else if (asJsonObject.has("message")) {
                throw new RetrofitException(asJsonObject.get("message").getAsString());
            }
        }
        // Reached when data failed to parse or when the failure branch found no message key, as
        // with {status:3}, so callers must handle null.
        return null;
    }
}
