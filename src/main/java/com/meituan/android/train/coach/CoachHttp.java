package com.meituan.android.train.coach;

import android.content.Context;
import android.webkit.CookieManager;

import com.meituan.android.singleton.OkHttpClientSingleton;
import com.meituan.android.singleton.RawCallFactorySingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.File;

/**
 * Builds the single call factory shared by coach requests and moves cookies between HTTP responses
 * and the WebView cookie store.
 */
public final class CoachHttp {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static RawCall.Factory callFactory;

    // Stores each of the response's Set-Cookie values in the WebView cookie store.
    public static void syncCookies(String url, Response response) {
        if (PatchProxy.isSupport(new Object[]{url, response}, null, changeQuickRedirect, true, "f4ce3ae18ab0efb2add7b44414d5173f", 4611686018427387904L, new Class[]{String.class, Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, response}, null, changeQuickRedirect, true, "f4ce3ae18ab0efb2add7b44414d5173f", new Class[]{String.class, Response.class}, Void.TYPE);
            return;
        }
        // Every Set-Cookie value that arrives is stored. A response without one leaves
        // the store untouched.
        CookieManager instance = CookieManager.getInstance();
        for (String setCookie : response.headers("Set-Cookie")) {
            instance.setCookie(url, setCookie);
        }
    }

    public static RawCall.Factory createCallFactory(Context context, boolean useSharedFactory) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(useSharedFactory ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1c314f496945e09be7632cb81c6c4cab", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context, new Byte(useSharedFactory ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1c314f496945e09be7632cb81c6c4cab", new Class[]{Context.class, Boolean.TYPE}, RawCall.Factory.class);
        }
        // Built once per process. The flag and context of the first call decide the factory, and
        // later arguments have no effect.
        if (callFactory == null) {
            synchronized (CoachHttp.class) {
                if (callFactory == null) {
                    if (useSharedFactory) {
                        // With the flag set, none of the OkHttp setup below runs, so caching and
                        // cookie handling come only from the shared factory.
                        callFactory = RawCallFactorySingleton.getFactory("nvnetwork");
                    } else {
                        OkHttpClient client;
                        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "52e4469c45a3f25157389664835da158", 4611686018427387904L, new Class[]{Context.class}, OkHttpClient.class)) {
                            client = (OkHttpClient) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "52e4469c45a3f25157389664835da158", new Class[]{Context.class}, OkHttpClient.class);
                        } else {
                            // The application context supplies the cache directory, so the cache
                            // does not depend on the lifetime of the passed context.
                            Context applicationContext = context.getApplicationContext();
                            // The client comes from a process-wide singleton, so the changes made
                            // below also reach its other users.
                            client = OkHttpClientSingleton.getInstance().getClient();
                            client.networkInterceptors().add(0, new CoachHttp$1());
                            client.networkInterceptors().add(new CoachHttp$2());
                            // 10 MB response cache in the app's cache directory
                            client.setCache(new Cache(new File(applicationContext.getCacheDir(), "responses"), 10485760));
                        }
                        callFactory = OkHttpCallFactory.create(client);
                    }
                }
            }
        }
        return callFactory;
    }

    public CoachHttp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "148f7c849a7cf0728f4fae9082be453c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "148f7c849a7cf0728f4fae9082be453c", new Class[0], Void.TYPE);
        }
    }
}
