package com.meituan.android.train.coach;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

// Copies the request's Cache-Control header onto the response.
public final class CoachHttp$1 implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Response intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "1a32eae652fd3be5a5608fa539d27f31", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "1a32eae652fd3be5a5608fa539d27f31", new Class[]{Interceptor.Chain.class}, Response.class);
        }
        Request request = chain.request();
        // The header is read from this interceptor's own request. Headers that later interceptors
        // add further down the chain do not count.
        Response response = chain.proceed(request);
        // Without a request Cache-Control value, the response is rebuilt but left unchanged.
        // Example: a request sent with max-age=60 yields a response whose Cache-Control also reads
        // max-age=60.
        if (!TextUtils.isEmpty(request.header("Cache-Control"))) {
            Response.Builder builder = response.newBuilder().header("Cache-Control", request.header("Cache-Control"));
            builder.request(request);
            return builder.build();
        }
        return response.newBuilder().build();
    }
}
