package com.meituan.android.train.coach;

import android.webkit.CookieManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

// Sends the WebView cookies with the request and stores the cookies it returns.
public final class CoachHttp$2 implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Response intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "f3caa30902a38e8529fa458b5e7b63bb", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "f3caa30902a38e8529fa458b5e7b63bb", new Class[]{Interceptor.Chain.class}, Response.class);
        }
        Request request = chain.request();
        // The URL is taken before the request is rebuilt and reused to store the response cookies,
        // so reading and writing use the same key.
        String url = request.urlString();
        String cookie = CookieManager.getInstance().getCookie(url);
        // With no stored cookie for the URL, the request goes out as it was.
        if (cookie != null) {
            request = request.newBuilder().removeHeader("Cookie").addHeader("Cookie", cookie).build();
        }
        Response response = chain.proceed(request);
        // Cookies are stored only after proceed returns, so a failed call throws before anything
        // is written.
        CoachHttp.syncCookies(url, response);
        return response.newBuilder().build();
    }
}
