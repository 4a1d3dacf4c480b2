/*
 * Pairs a passenger list with an account string as one payload. The constructor's token argument
 * is stored in account12306, and the list reference is kept as given.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 更新12306乘客列表
 */
@Keep
public class Update12306PassengerBean {
    /**
     * Static field; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<Train12306Passenger> passengers;//乘客列表

    public String account12306;

    /**
     * Stores both references as given without copying, so later changes to the caller's list show
     * up in passengers.
     */
    public Update12306PassengerBean(List<Train12306Passenger> passengers, String token) {
        this.passengers = passengers;
        this.account12306 = token;
    }

}
