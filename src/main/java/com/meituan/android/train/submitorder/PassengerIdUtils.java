package com.meituan.android.train.submitorder;

import android.text.TextUtils;

import com.meituan.android.train.request.bean.PassengerContactInfo;

/**
 * Which passengers count for insurance: an ID card (id type "1") and not a child (type "3").
 */
public final class PassengerIdUtils {

    public static boolean isEligibleIdPassenger(PassengerContactInfo passenger) {
        return passenger != null && TextUtils.equals(passenger.getPassengerIdTypeCode(), "1")
                && !TextUtils.equals(passenger.getPassengerType(), "3");
    }
}
