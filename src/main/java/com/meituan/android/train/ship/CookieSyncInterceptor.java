/*
 * Connects the WebView cookie store to OkHttp in both directions. Before sending, it swaps the
 * request's Cookie header for the cookies CookieManager holds for the URL. After the response
 * arrives, it passes the response to ShipNetwork.syncCookies so that any Set-Cookie values land
 * back in the same store.
 */
package com.meituan.android.train.ship;

import android.webkit.CookieManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public final class CookieSyncInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Response intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "ece654b676956f7bc618445e055822af", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "ece654b676956f7bc618445e055822af", new Class[]{Interceptor.Chain.class}, Response.class);
        }
        Request request = chain.request();
        // The URL is captured before proceeding and is used for both the cookie lookup and the
        // write-back.
        String url = request.urlString();
        String cookie = CookieManager.getInstance().getCookie(url);
        // A null from CookieManager means no stored cookies, so the request keeps whatever Cookie
        // header it already had.
        if (cookie != null) {
            Request.Builder builder = request.newBuilder();
            // Removing before adding leaves exactly one Cookie header, not the original plus the
            // stored one.
            request = builder.removeHeader("Cookie").addHeader("Cookie", cookie).build();
        }
        Response response = chain.proceed(request);
        ShipNetwork.syncCookies(url, response);
        return response.newBuilder().build();
    }
}
