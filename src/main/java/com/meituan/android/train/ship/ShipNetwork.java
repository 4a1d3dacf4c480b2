/*
 * Keeps one shared RawCall.Factory for the ship screens and supplies the cookie write-back used by
 * CookieSyncInterceptor. createCallFactory builds the factory lazily from one of two sources. It
 * takes either the "nvnetwork" factory from CallFactorySingleton, or an OkHttp client from
 * OkHttpClientSingleton fitted with CacheControlInterceptor, CookieSyncInterceptor and a 10 MB
 * disk cache. The first factory stored in the static field is returned by every later call,
 * whatever arguments those calls pass.
 */
package com.meituan.android.train.ship;

import android.content.Context;
import android.webkit.CookieManager;

import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.android.singleton.OkHttpClientSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.File;

public final class ShipNetwork {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only inside the class lock in createCallFactory; the arguments of the call that
     * first fills it fix its kind from then on.
     */
    private static RawCall.Factory callFactory;

    public ShipNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f420f010ca5e0f23ead2e60207999c4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f420f010ca5e0f23ead2e60207999c4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Saves each of the response's Set-Cookie values for url in CookieManager; without that header
     * the store is left as it is.
     */
    public static void syncCookies(String url, Response response) {
        if (PatchProxy.isSupport(new Object[]{url, response}, null, changeQuickRedirect, true, "ff0ecfab556e0ae25a3e2debe697d1ad", 4611686018427387904L, new Class[]{String.class, Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, response}, null, changeQuickRedirect, true, "ff0ecfab556e0ae25a3e2debe697d1ad", new Class[]{String.class, Response.class}, Void.TYPE);
            return;
        }
        CookieManager instance = CookieManager.getInstance();
        for (String setCookie : response.headers("Set-Cookie")) {
            instance.setCookie(url, setCookie);
        }
    }

    /**
     * Double-checked lazy setup: the outer null test avoids locking once the field is set, and the
     * inner test stops two threads that both saw null from building twice. After the first build,
     * context and useNvNetwork are ignored.
     */
    public static RawCall.Factory createCallFactory(Context context, boolean useNvNetwork) {
        if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(useNvNetwork ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a354e0b616fa8dae713488bac93b4df2", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(useNvNetwork ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a354e0b616fa8dae713488bac93b4df2", new Class[]{Context.class, Boolean.TYPE}, RawCall.Factory.class);
        }
        if (callFactory == null) {
            synchronized (ShipNetwork.class) {
                if (callFactory == null) {
                    if (useNvNetwork) {
                        callFactory = CallFactorySingleton.getCallFactory("nvnetwork");
                    } else {
                        OkHttpClient okHttpClient;
                        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4348853de5ea4fc3754ff79b70c3f527", 4611686018427387904L, new Class[]{Context.class}, OkHttpClient.class)) {
                            okHttpClient = (OkHttpClient) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4348853de5ea4fc3754ff79b70c3f527", new Class[]{Context.class}, OkHttpClient.class);
                        } else {
                            // The application context is used only to locate the app's cache
                            // directory.
                            Context applicationContext = context.getApplicationContext();
                            OkHttpClient client = OkHttpClientSingleton.getInstance().getClient();
                            // Index 0 puts CacheControlInterceptor ahead of any network
                            // interceptor already in the list, while CookieSyncInterceptor is
                            // appended at the end. CacheControlInterceptor therefore proceeds
                            // first and rewrites the response that the later ones return.
                            client.networkInterceptors().add(0, new CacheControlInterceptor());
                            client.networkInterceptors().add(new CookieSyncInterceptor());
                            // 10485760 bytes is 10 × 1024 × 1024, a 10 MB cache kept in the
                            // "responses" folder under the app cache directory.
                            client.setCache(new Cache(new File(applicationContext.getCacheDir(), "responses"), 10485760L));
                            okHttpClient = client;
                        }
                        callFactory = OkHttpCallFactory.create(okHttpClient);
                    }
                }
            }
        }
        return callFactory;
    }
}
