/*
 * Request body for uploading the currently selected passengers. It bundles a storage-channel
 * string, the PassengerContactInfo list and an account12306 value. Everything is set through the
 * constructor or setters, with no validation.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;

import com.meituan.android.train.request.bean.PassengerContactInfo;

import java.util.List;

/**
 * 用于上传当前乘机人信息
 */
@Keep
public class SelectedPassengerForUpload {
    /**
     * 存储场景
     */
    private String storageChannel;
    private List<PassengerContactInfo> passengers; // 传入需要存储的乘机人
    private String account12306; // 12306 账号

    /**
     * @param storageChannel 存储场景
     */
    public SelectedPassengerForUpload(String storageChannel, List<PassengerContactInfo> passengers, String account12306) {
        this.storageChannel = storageChannel;
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up in this body.
        this.passengers = passengers;
        this.account12306 = account12306;
    }


    public String getStorageChannel() {
        return storageChannel;
    }

    public void setStorageChannel(String storageChannel) {
        this.storageChannel = storageChannel;
    }

    public List<PassengerContactInfo> getPassengers() {
        return passengers;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters, which return void.
     */
    public SelectedPassengerForUpload setPassengers(List<PassengerContactInfo> passengers) {
        this.passengers = passengers;
        return this;
    }

    public String getAccount12306() {
        return account12306;
    }

    public void setAccount12306(String account12306) {
        this.account12306 = account12306;
    }
}
