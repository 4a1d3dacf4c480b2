/*
 * Carries the pending-payment tip from a response. convert unwraps a status/message/data envelope:
 * when status is 0 and data is present, Gson builds a new TrainCommonTipInfo from data. The
 * toBePayMsg object inside data becomes a NoPayMessageEntity with a count and a message. The
 * instance convert is called on only serves as the converter, and its own field is left as it was.
 * The class offers only getters; every value arrives through Gson's reflection.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;

@Keep
public class TrainCommonTipInfo implements ConvertData<TrainCommonTipInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The JSON key is toBePayMsg, not the field name. It stays null when the key is missing.
     */
    @SerializedName("toBePayMsg")
    private NoPayMessageEntity noPayMessageEntity;

    public TrainCommonTipInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91d7d5244cbd564521ea303f0a8a147f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91d7d5244cbd564521ea303f0a8a147f", new Class[0], Void.TYPE);
        }
    }

    public NoPayMessageEntity getNoPayMessageEntity() {
        return this.noPayMessageEntity;
    }

    @Override
    public TrainCommonTipInfo convert(JsonElement jsonElement) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "87b86d059e63ca081ee9f25aa8e5c6f2", 4611686018427387904L, new Class[]{JsonElement.class}, TrainCommonTipInfo.class)) {
            return (TrainCommonTipInfo) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "87b86d059e63ca081ee9f25aa8e5c6f2", new Class[]{JsonElement.class}, TrainCommonTipInfo.class);
        }
        Gson gson = new Gson();
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        if (asJsonObject.has("status") && asJsonObject.get("status").getAsInt() == 0 && asJsonObject.has("data")) {
            return gson.fromJson(asJsonObject.get("data"), TrainCommonTipInfo.class);
        } else if (asJsonObject.has("message")) {
            String asString = asJsonObject.get("message").getAsString();
            throw new ConversionException(asString, null);
        }
        return null;
    }

    @Keep
    public static class NoPayMessageEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson leaves this at 0 when toBePayCount is missing, so 0 means either no pending orders
         * or no count sent.
         */
        @SerializedName("toBePayCount")
        private int noPayOrderCount;
        @SerializedName("msg")
        private String orderMessage;

        public NoPayMessageEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "420def2f2860b3d01c60184fb99ee9ed", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "420def2f2860b3d01c60184fb99ee9ed", new Class[0], Void.TYPE);
            }
        }

        public int getNoPayOrderCount() {
            return this.noPayOrderCount;
        }

        public String getOrderMessage() {
            return this.orderMessage;
        }
    }
}
