package com.meituan.android.train.utils;

import android.text.TextUtils;

/**
 * Tells whether the prefetched train-list request was for the passenger type of the list mode
 * ("student" for the student list, "adult" for the others).
 */
public final class CacheModeMatcher {
    private static final CacheModeMatcher INSTANCE = new CacheModeMatcher();

    public static CacheModeMatcher getInstance() {
        return INSTANCE;
    }

    public boolean matches(String listType) {
        String[] params = TrainListHelper.getInstance().cache.params;
        String passengerType = TextUtils.equals("student", listType) ? "student" : "adult";
        return params != null && params.length >= 4 && TextUtils.equals(params[3], passengerType);
    }
}
