package com.meituan.android.train.retrofit;

import java.util.concurrent.TimeUnit;

public final class CacheControls {

    /**
     * These header strings are built once, when the class loads.
     */
    public static final String noCacheControl = com.squareup.okhttp.d.a.toString();

    public static final String onlyIfCachedControl = com.squareup.okhttp.d.b.toString();
    
    /**
     * 30 * 60 seconds is 1800 seconds, which is 30 minutes.
     */
    public static final String maxAge30MinCacheControl = new com.squareup.okhttp.d.a().a(30 * 60, TimeUnit.SECONDS).a().toString();

    public static final String maxAgeZeroCacheControl = new com.squareup.okhttp.d.a().a(0, TimeUnit.SECONDS).a().toString();

}
