/*
 * Turns a JSON response for cancelling a hold-seat order into this entity, through two entry
 * points. convert expects an envelope whose "status" is 0 and whose "data" object Gson maps onto a
 * new instance. Otherwise it raises ConversionException with the "message" text. convertData reads
 * only the envelope's "status" and maps it onto holdSeatStatus. cancelOrderSuccess then compares
 * holdSeatStatus with CANCEL_ORDER_SUCCESS. The constructor starts holdSeatStatus at -1, so an
 * instance whose status was never set reports failure.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.directconnect12306.ConvertDataFromJS;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;

/**
 * 取消候补订单实体类.
 */
@Keep
public class CancelHoldSeatOrderEntity implements ConvertDataFromJS<CancelHoldSeatOrderEntity>, ConvertData<CancelHoldSeatOrderEntity>, Serializable {


    /**
     * 取消订单成功status是110
     */
    public static final int CANCEL_ORDER_SUCCESS = 110;

    /**
     * Gson fills this from "holdseat_status" in convert. It starts at -1, which matches none of
     * the codes that convertData sets.
     */
    @SerializedName("holdseat_status")
    private int holdSeatStatus;

    @Override
    public CancelHoldSeatOrderEntity convert(JsonElement element) throws ConversionException {
        // This stays null when "status" is not 0 or "data" is missing and the response has no
        // "message". In that case convert returns null without throwing.
        CancelHoldSeatOrderEntity result = null;
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "e27e1acaa7f01f397bc4fb726a5347c7", 4611686018427387904L, new Class[]{JsonElement.class}, CancelHoldSeatOrderEntity.class)) {
            return (CancelHoldSeatOrderEntity) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "e27e1acaa7f01f397bc4fb726a5347c7", new Class[]{JsonElement.class}, CancelHoldSeatOrderEntity.class);
        } else {
            Gson gson = new Gson();
            // If the root is not a JSON object, getAsJsonObject throws IllegalStateException here,
            // not ConversionException.
            JsonObject bean = element.getAsJsonObject();
            // "status" must be numeric, because getAsInt on text such as "ok" throws
            // NumberFormatException. Example: {"status":0,"data":{"holdseat_status":110}} gives an
            // entity whose cancelOrderSuccess() returns true.
            if (bean.has("status") && bean.get("status").getAsInt() == 0 && bean.has("data")) {
                result = gson.fromJson(bean.get("data"), CancelHoldSeatOrderEntity.class);
            } else if (bean.has("message")) {
                String msg = bean.get("message").getAsString();
                throw new ConversionException(msg, null);
            }
            return result;
        }
    }

    public void setHoldSeatStatus(int holdSeatStatus) {
        this.holdSeatStatus = holdSeatStatus;
    }

    public int getHoldSeatStatus() {
        return holdSeatStatus;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is true only for 110. The codes 2697 and 2099, and the initial -1, all give false.
     */
    public boolean cancelOrderSuccess() {
        return CANCEL_ORDER_SUCCESS == holdSeatStatus;
    }

    public CancelHoldSeatOrderEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "520cc73e9169041aac3a5ef2cac647f6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "520cc73e9169041aac3a5ef2cac647f6", new Class[0], Void.TYPE);
        } else {
            this.holdSeatStatus = -1;
        }
    }

    // 对外需要转化成自己的对象的接口
    @Override
    public CancelHoldSeatOrderEntity convertData(JsonElement element) throws Exception {
        CancelHoldSeatOrderEntity convertedData;
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "32980b121490dc914fed7d519f1014d2", 4611686018427387904L, new Class[]{JsonElement.class}, CancelHoldSeatOrderEntity.class)) {
            return (CancelHoldSeatOrderEntity) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "32980b121490dc914fed7d519f1014d2", new Class[]{JsonElement.class}, CancelHoldSeatOrderEntity.class);
        } else {
            JsonObject bean = element.getAsJsonObject();
            // A new instance starts at -1. It keeps that value when "status" is missing or is any
            // value other than 0, 2697 or 2099.
            convertedData = new CancelHoldSeatOrderEntity();
            if (bean.has("status")) {
                int holdSeatStatus = bean.get("status").getAsInt();
                switch (holdSeatStatus) {
                    case 0:
                        // Status 0 becomes CANCEL_ORDER_SUCCESS (110), so cancelOrderSuccess()
                        // reports success. The codes 2697 and 2099 are copied unchanged. Example:
                        // {"status":2697} gives holdSeatStatus 2697, so cancelOrderSuccess()
                        // returns false.
                        convertedData.setHoldSeatStatus(110);
                        break;
                    case 2697:
                        convertedData.setHoldSeatStatus(2697);
                        break;
                    case 2099:
                        convertedData.setHoldSeatStatus(2099);
                        break;
                    default:

                        break;
                }
            }
        }
        return convertedData;
    }

}
