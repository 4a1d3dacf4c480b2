/*
 * Parses a promotion-list response envelope with status, message and data keys into a request id
 * plus a list of promotion entries. convert never reads or writes the instance it is called on. It
 * returns a fresh object built by Gson from data, throws the envelope's message, or returns null.
 * Each PromotionBaseInfo holds one promotion, filled by Gson from JSON keys that match its field
 * names and also writable through plain setters. The constructor and convert first give PatchProxy
 * a chance to handle the call.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class PromotionListInfo implements ConvertData<PromotionListInfo> {
    /**
     * Static hook handed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Neither field has a SerializedName, so Gson fills them from the JSON keys "requestId" and
     * "promotions"; a missing key leaves the getter returning null.
     */
    private String requestId;
    private List<PromotionBaseInfo> promotions;

    public PromotionListInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd85cc1ab117b6d77262404ae10f87b4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd85cc1ab117b6d77262404ae10f87b4", new Class[0], Void.TYPE);
        }
    }

    public String getRequestId() {
        return requestId;
    }

    public List<PromotionBaseInfo> getPromotions() {
        return promotions;
    }

    @Override
    public PromotionListInfo convert(JsonElement jsonElement) throws RetrofitException {
        // When PatchProxy reports support, the value from accessDispatch is returned and none of
        // the parsing below runs.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "eea31d00eee0b52b4a49f7358adc9a05", 4611686018427387904L, new Class[]{JsonElement.class}, PromotionListInfo.class)) {
            return (PromotionListInfo) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "eea31d00eee0b52b4a49f7358adc9a05", new Class[]{JsonElement.class}, PromotionListInfo.class);
        }
        Gson gson = new Gson();
        PromotionListInfo promotionListInfo = null;
        // The root must be a JSON object; any other element makes getAsJsonObject throw before the
        // status check.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Success needs all three conditions: a status key, a status value of 0, and a data key; a
        // status that is not a number makes getAsInt throw.
        if (jsonObject.has("status") &&
                jsonObject.get("status").getAsInt() == 0 && jsonObject.has("data")) {
            // Gson builds a new instance from the data object alone, so requestId and promotions
            // come from inside data, not from the envelope.
            promotionListInfo = gson.fromJson(jsonObject.get("data"), PromotionListInfo.class);
        } else if (jsonObject.has("message")) {
            String message = jsonObject.get("message").getAsString();
            throw new RetrofitException(message);
        }
        // Null here means the response was not a success and carried no message, so callers must
        // check for null.
        return promotionListInfo;
    }

    @Keep
    public static class PromotionBaseInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Known values for promotionType; a parsed entry may carry any other int, and nothing here
         * checks it.
         */
        public static final int PROMOTION_TYPE_DISCOUNT = 4;
        public static final int PROMOTION_TYPE_SERVICE = 6;
        public static final int PROMOTION_TYPE_GIFT_VOUCHER = 7;
        public static final int PROMOTION_TYPE_VIP_POINTS = 8;//会员积分专用的type

        private String url;//点击后跳转的地址
        private String tag;
        private String title;
        private String desc;
        private String promotionId;
        private double discount;
        private int promotionType;
        private int discountNumber;
        private boolean canSelect;
        private boolean multiSelect;

        public PromotionBaseInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b27ade829055fc4017f06fae21abc64", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b27ade829055fc4017f06fae21abc64", new Class[0], Void.TYPE);
            }
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setDiscount(double discount) {
            if (PatchProxy.isSupport(new Object[]{discount}, this, changeQuickRedirect, false, "cca095ea6cbfef2bf2fb48eced0dfca7", 4611686018427387904L, new Class[]{double.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{discount}, this, changeQuickRedirect, false, "cca095ea6cbfef2bf2fb48eced0dfca7", new Class[]{double.class}, Void.TYPE);
                return;
            }
            // setDiscount is the only setter in this class guarded by PatchProxy; when the call is
            // dispatched it returns without assigning the field.
            this.discount = discount;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public void setDiscountNumber(int discountNumber) {
            this.discountNumber = discountNumber;
        }

        public void setCanSelect(boolean canSelect) {
            this.canSelect = canSelect;
        }

        public void setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public double getDiscount() {
            return discount;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public int getDiscountNumber() {
            return discountNumber;
        }

        /**
         * Both flags default to false when the JSON omits "canSelect" or "multiSelect".
         */
        public boolean isCanSelect() {
            return canSelect;
        }

        public boolean isMultiSelect() {
            return multiSelect;
        }
    }
}
