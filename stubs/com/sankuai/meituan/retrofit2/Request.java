// Stand-in for the Retrofit-like client's request (no registry serves it): what a service method call
// builds from its annotations and arguments, before a call factory sends it.
package com.sankuai.meituan.retrofit2;

import com.squareup.okhttp.Headers;

public final class Request {
    private final String url;
    private final String method;
    private final Headers headers;
    private final RequestBody body;

    public Request(String url, String method, Headers headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public Headers headers() {
        return headers;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public RequestBody body() {
        return body;
    }
}
