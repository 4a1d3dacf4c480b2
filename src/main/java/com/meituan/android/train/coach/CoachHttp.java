/*
 * Builds the single call factory that the coach network code sends requests through. The first
 * call either takes the shared factory registered as "nvnetwork", or wraps the client from
 * OkHttpClientSingleton after adding two network interceptors and a 10 MB response cache. The
 * result is kept in a static field, so the flag passed on the first call decides the factory for
 * every later call. On the OkHttp path, CookieSyncInterceptor copies WebView cookies into each
 * request and passes the response to syncCookies, which writes its Set-Cookie values back. Each
 * method first asks PatchProxy whether a patch handles it and, if so, returns the patched result.
 */
package com.meituan.android.train.coach;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.meituan.android.singleton.OkHttpClientSingleton;
import com.meituan.android.singleton.RawCallFactorySingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

public final class CoachHttp {
    /**
     * Checked at the start of each method through PatchProxy.isSupport; when it reports support,
     * accessDispatch runs the patch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by createCallFactory and then returned to every caller, whatever context or flag
     * they pass.
     */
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

    /**
     * Double-checked creation: the outer null test skips the lock once the factory exists, and the
     * inner test stops two threads that both saw null from each building a factory.
     */
    public static RawCall.Factory createCallFactory(Context context, boolean useSharedFactory) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(useSharedFactory ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1c314f496945e09be7632cb81c6c4cab", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context, new Byte(useSharedFactory ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1c314f496945e09be7632cb81c6c4cab", new Class[]{Context.class, Boolean.TYPE}, RawCall.Factory.class);
        }
        if (callFactory == null) {
            synchronized (CoachHttp.class) {
                if (callFactory == null) {
                    // With the flag set, the context is not used at all; the named shared factory
                    // is taken as is.
                    if (useSharedFactory) {
                        callFactory = RawCallFactorySingleton.getFactory("nvnetwork");
                    } else {
                        OkHttpClient client;
                        // A second patch check for the client-building step, so that step can be
                        // replaced on its own while the caching around it stays.
                        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "52e4469c45a3f25157389664835da158", 4611686018427387904L, new Class[]{Context.class}, OkHttpClient.class)) {
                            client = (OkHttpClient) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "52e4469c45a3f25157389664835da158", new Class[]{Context.class}, OkHttpClient.class);
                        } else {
                            Context applicationContext = context.getApplicationContext();
                            client = OkHttpClientSingleton.getInstance().getClient();
                            // Inserted at index 0, so it runs first on the way out and last on the
                            // way back, after the other network interceptors have handled the
                            // response and before the cache stores it.
                            client.networkInterceptors().add(0, new CacheControlInterceptor());
                            // Appended at the end, so it sits closest to the network and sees the
                            // raw Set-Cookie headers before any other network interceptor.
                            client.networkInterceptors().add(new CookieSyncInterceptor());
                            // 10 MB response cache in the app's cache directory
                            client.setCache(new Cache(new File(applicationContext.getCacheDir(), "responses"), 10485760));
                        }
                        // This branch and the shared branch both leave callFactory non-null, so
                        // the lock is taken only on early calls.
                        callFactory = OkHttpCallFactory.create(client);
                    }
                }
            }
        }
        return callFactory;
    }

    /**
     * Holds no state; everything in this class is static.
     */
    public CoachHttp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "148f7c849a7cf0728f4fae9082be453c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "148f7c849a7cf0728f4fae9082be453c", new Class[0], Void.TYPE);
        }
    }

    // Copies the request's Cache-Control header onto the response.
    public static final class CacheControlInterceptor implements Interceptor {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Proceeds first, then rewrites the response: if the request sent "Cache-Control:
         * max-age=60", the response carries max-age=60 whatever the server said.
         */
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "1a32eae652fd3be5a5608fa539d27f31", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "1a32eae652fd3be5a5608fa539d27f31", new Class[]{Interceptor.Chain.class}, Response.class);
            }
            Request request = chain.request();
            Response response = chain.proceed(request);
            if (!TextUtils.isEmpty(request.header("Cache-Control"))) {
                Response.Builder builder = response.newBuilder().header("Cache-Control", request.header("Cache-Control"));
                // Ties the rebuilt response to the request that was actually sent.
                builder.request(request);
                return builder.build();
            }
            // Without a request Cache-Control, the response is only rebuilt unchanged.
            return response.newBuilder().build();
        }
    }

    // Sends the WebView cookies with the request and stores the cookies it returns.
    public static final class CookieSyncInterceptor implements Interceptor {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final Response intercept(Interceptor.Chain chain) throws IOException {
            if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "f3caa30902a38e8529fa458b5e7b63bb", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "f3caa30902a38e8529fa458b5e7b63bb", new Class[]{Interceptor.Chain.class}, Response.class);
            }
            Request request = chain.request();
            // The URL is taken once and used both to read cookies here and to store the reply's
            // cookies below.
            String url = request.urlString();
            String cookie = CookieManager.getInstance().getCookie(url);
            // When the store has nothing for this URL, any Cookie header the request already had
            // is left as it is; otherwise it is replaced by the stored string.
            if (cookie != null) {
                request = request.newBuilder().removeHeader("Cookie").addHeader("Cookie", cookie).build();
            }
            Response response = chain.proceed(request);
            // Cookies are stored before the response is returned, so a request that follows sees
            // them.
            CoachHttp.syncCookies(url, response);
            return response.newBuilder().build();
        }
    }
}
