/*
 * Reads the result of a decode call. convert accepts only a JSON object whose status is 0 and
 * which has data, and then parses data itself into a new Link12306DecodeInfo. Any other outcome
 * reports the raw JSON through ActivityRouter.reportError and returns null, and on the non-success
 * path the envelope's message and status are copied onto the receiver, so callers read them from
 * the instance they called convert on.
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

import java.io.Serializable;

@Keep
public class Link12306DecodeInfo implements ConvertData<Link12306DecodeInfo>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String encryption;
    private String message;
    private int status;

    public Link12306DecodeInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d1ccdf5453c7e047cc9a1bf1f904602", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d1ccdf5453c7e047cc9a1bf1f904602", new Class[0], Void.TYPE);
        }
    }

    public String getEncryption() {
        return this.encryption;
    }

    public int getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * getAsJsonObject and the getAsInt on status sit outside the try, so a non-object element or a
     * non-numeric status throws straight out of convert.
     */
    @Override
    public Link12306DecodeInfo convert(JsonElement jsonElement) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e28e86fcfa42fe16d025ea9235622f36", 4611686018427387904L, new Class[]{JsonElement.class}, Link12306DecodeInfo.class)) {
            return (Link12306DecodeInfo) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e28e86fcfa42fe16d025ea9235622f36", new Class[]{JsonElement.class}, Link12306DecodeInfo.class);
        }
        Gson gson = new Gson();
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        if (asJsonObject.has("status") && asJsonObject.get("status").getAsInt() == 0 && asJsonObject.has("data")) {
            try {
                // The returned object comes from data alone, so its status and message stay 0 and
                // null unless data repeats those keys.
                return gson.fromJson(asJsonObject.get("data"), Link12306DecodeInfo.class);
            } catch (Exception e) {
                // A failure to parse data is reported and then falls through to the final null
                // without touching this instance.
                ActivityRouter.reportError(Link12306DecodeInfo.class, "train", "json_data_parse_failed", "/link12306/decode", jsonElement.toString());
            }
        } else {
            ActivityRouter.reportError(Link12306DecodeInfo.class, "train", "json_data_parse_failed", "/link12306/decode", jsonElement.toString());
            // Example: {status:5, message:m} sets message m and status 5 on this. {status:0,
            // message:m} with no data also lands here and stores status 0, and with neither key
            // nothing is stored.
            if (asJsonObject.has("status") && asJsonObject.has("message")) {
                this.message = asJsonObject.get("message").getAsString();
                this.status = asJsonObject.get("status").getAsInt();
            } else if (asJsonObject.has("message")) {
                this.message = asJsonObject.get("message").getAsString();
            }
        }
        return null;
    }
}
