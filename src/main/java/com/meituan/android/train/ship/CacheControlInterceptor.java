/*
 * Runs the request through the rest of the chain, then rebuilds the response so that it carries
 * the request's Cache-Control value whenever the request has one. When the request has no such
 * value, the response passes through with the server's own header kept.
 */
package com.meituan.android.train.ship;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public final class CacheControlInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // body below is skipped; the same guard opens most methods in these files.
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "8a06306fc0d6b31258541e793d9ea720", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "8a06306fc0d6b31258541e793d9ea720", new Class[]{Interceptor.Chain.class}, Response.class);
        }
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Copy the request's Cache-Control header onto the response
        if (TextUtils.isEmpty(request.header("Cache-Control"))) {
            // Null or empty request value: the response is rebuilt with nothing changed, so the
            // server's Cache-Control stays.
            response = response.newBuilder().build();
        } else {
            // header() replaces any server Cache-Control instead of adding a second line; a
            // request with "max-age=60" yields a response whose only Cache-Control is
            // "max-age=60".
            Response.Builder builder = response.newBuilder().header("Cache-Control", request.header("Cache-Control"));
            // Points the rebuilt response at the request this interceptor actually sent.
            builder.request(request);
            response = builder.build();
        }
        return response;
    }
}
