/*
 * Holds the values used to open a hold-seat order: train number, enter type, phone number, a
 * submit-order config int and the order id. Apart from the public isFromSubmitOrderPage, each
 * value is read and written through setters and getters, and only holdSeatOrderId has a custom
 * Gson key.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class HoldSeatOrderEntryInfo implements Serializable {
    private String trainNo;

    private String enterType;

    private String mobilePhoneNumber;

    private int submitorderConfig;

    @SerializedName("holdseat_order_id")
    private String holdSeatOrderId;

    public boolean isFromSubmitOrderPage;

    public HoldSeatOrderEntryInfo() {
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public void setEnterType(String enterType) {
        this.enterType = enterType;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setHoldSeatOrderId(String holdSeatOrderId) {
        this.holdSeatOrderId = holdSeatOrderId;
    }

    public String getHoldSeatOrderId() {
        return holdSeatOrderId;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters, which return void.
     */
    public HoldSeatOrderEntryInfo setSubmitorderConfig(int submitorderConfig) {
        this.submitorderConfig = submitorderConfig;
        return this;
    }

    public int getSubmitorderConfig() {
        return submitorderConfig;
    }

    public String getEnterType() {
        return enterType;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getTrainNo() {
        return trainNo;
    }
}
