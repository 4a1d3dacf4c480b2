// Stand-in for the host app's named call factories (no registry serves it). The host's "nvnetwork"
// channel is not here: every name gets an OkHttp call factory on the shared client, which sends
// its requests where the OkHttpCallFactory setting says.
package com.meituan.android.singleton;

import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallFactorySingleton {
    private static final Map<String, RawCall.Factory> FACTORIES = new ConcurrentHashMap<>();

    private CallFactorySingleton() {
    }

    public static RawCall.Factory getInstance(String name) {
        return FACTORIES.computeIfAbsent(name, key -> OkHttpCallFactory.create(OkHttpClientSingleton.getInstance().getClient()));
    }

    public static RawCall.Factory getCallFactory(String name) {
        return getInstance(name);
    }
}
