/*
 * Precomputes Cache-Control header strings from OkHttp CacheControl values, so callers get plain
 * strings instead of building header objects each time.
 */
package com.meituan.android.train.retrofit;

import java.util.concurrent.TimeUnit;

public final class CacheControls {

    public static final String noCacheControl = com.squareup.okhttp.CacheControl.FORCE_NETWORK.toString();

    public static final String onlyIfCachedControl = com.squareup.okhttp.CacheControl.FORCE_CACHE.toString();
    
    /**
     * 30 * 60 = 1800 seconds, so a cached response stays fresh for half an hour.
     */
    public static final String maxAge30MinCacheControl = new com.squareup.okhttp.CacheControl.Builder().maxAge(30 * 60, TimeUnit.SECONDS).build().toString();

    /**
     * With max-age=0 any cached copy is stale at once and must be revalidated.
     */
    public static final String maxAgeZeroCacheControl = new com.squareup.okhttp.CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build().toString();

}
