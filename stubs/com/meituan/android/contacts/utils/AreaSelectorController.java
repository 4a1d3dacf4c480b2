// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.utils;

import android.text.TextUtils;

/** Checks a mainland resident identity card number (18 characters, ISO 7064 check character). */
public final class AreaSelectorController {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private AreaSelectorController() {
    }

    /** Empty when the number is right, else what is wrong with it. */
    public static String checkIdCardNumber(String number) {
        if (TextUtils.isEmpty(number) || !number.matches("\\d{17}[0-9Xx]")) {
            return "身份证号码应为18位";
        }
        String date = number.substring(6, 14);
        int month = Integer.parseInt(date.substring(4, 6));
        int day = Integer.parseInt(date.substring(6, 8));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return "身份证号码的出生日期有误";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        if (Character.toUpperCase(number.charAt(17)) != CHECKS[sum % 11]) {
            return "身份证号码有误";
        }
        return "";
    }
}
