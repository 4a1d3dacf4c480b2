// Stand-in for the Retrofit-like client's OkHttp call factory (no registry serves it): sends each
// request through the given OkHttp 2 client.
// The setting: when the system property "train.api.stub" holds a base URL (the local API stand-in
// sets it, see com.meituan.android.train.apistub.ApiStub), a request for any other host goes to
// that base instead, with the original host as the first path segment
// (https://api.train.example/station -> http://127.0.0.1:PORT/api.train.example/station).
package com.sankuai.meituan.retrofit2.callfactory.okhttp;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.IOException;

public final class OkHttpCallFactory implements RawCall.Factory {
    public static final String STUB_SETTING = "train.api.stub";

    private final OkHttpClient client;

    private OkHttpCallFactory(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpCallFactory create(OkHttpClient client) {
        return new OkHttpCallFactory(client);
    }

    /** The URL that a request for url is sent to under the setting. */
    public static String target(String url) {
        String stub = System.getProperty(STUB_SETTING);
        HttpUrl parsed = HttpUrl.parse(url);
        if (stub == null || parsed == null || url.startsWith(stub)) {
            return url;
        }
        String query = parsed.encodedQuery();
        return stub + "/" + parsed.host() + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }

    @Override
    public RawCall get(final Request request) {
        com.squareup.okhttp.RequestBody body = null;
        if (request.body() != null) {
            body = com.squareup.okhttp.RequestBody.create(MediaType.parse(request.body().contentType()), request.body().bytes());
        } else if ("POST".equals(request.method())) {
            body = com.squareup.okhttp.RequestBody.create(null, new byte[0]);
        }
        final Call call = client.newCall(new com.squareup.okhttp.Request.Builder().url(target(request.url()))
                .headers(request.headers()).method(request.method(), body).build());
        return new RawCall() {
            @Override
            public RawResponse execute() throws IOException {
                Response response = call.execute();
                com.squareup.okhttp.ResponseBody raw = response.body();
                MediaType type = raw.contentType();
                ResponseBody responseBody = new ResponseBody(type == null ? null : type.toString(), raw.contentLength(), raw.byteStream());
                return new RawResponse(response.request().urlString(), response.code(), response.message(), response.headers(), responseBody);
            }

            @Override
            public void cancel() {
                call.cancel();
            }
        };
    }
}
