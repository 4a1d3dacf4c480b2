// Stand-in for the traffic library's PhoneUtils (no registry serves it): checks a mobile number.
package com.meituan.android.trafficayers.utils;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.trim().matches("1\\d{10}");
    }
}
