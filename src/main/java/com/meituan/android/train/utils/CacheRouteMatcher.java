package com.meituan.android.train.utils;

import android.text.TextUtils;

/**
 * Tells whether the train-list request that TrainListHelper prefetched (from the front page) was
 * for the route and date that the list page now shows.
 */
public final class CacheRouteMatcher {
    private static final CacheRouteMatcher INSTANCE = new CacheRouteMatcher();

    public static CacheRouteMatcher getInstance() {
        return INSTANCE;
    }

    public boolean matches(String fromCode, String toCode, String date, String listType) {
        String[] params = TrainListHelper.getInstance().cache.params;
        return params != null && params.length >= 3 && TextUtils.equals(params[0], fromCode)
                && TextUtils.equals(params[1], toCode) && TextUtils.equals(params[2], date);
    }
}
