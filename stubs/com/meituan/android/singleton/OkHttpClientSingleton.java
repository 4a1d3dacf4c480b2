// Stand-in for the host app's process-wide OkHttp client holder (no registry serves it).
package com.meituan.android.singleton;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientSingleton {
    private static OkHttpClientSingleton instance;
    private final OkHttpClient client = new OkHttpClient();

    private OkHttpClientSingleton() {
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(15, TimeUnit.SECONDS);
    }

    public static synchronized OkHttpClientSingleton getInstance() {
        if (instance == null) {
            instance = new OkHttpClientSingleton();
        }
        return instance;
    }

    /** The shared client itself: changes made to it reach every user. */
    public OkHttpClient getClient() {
        return client;
    }
}
