// Stand-in for the Retrofit-like client's raw response (no registry serves it).
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.squareup.okhttp.Headers;

public final class RawResponse {
    private final String url;
    private final int code;
    private final String reason;
    private final Headers headers;
    private final ResponseBody body;

    public RawResponse(String url, int code, String reason, Headers headers, ResponseBody body) {
        this.url = url;
        this.code = code;
        this.reason = reason;
        this.headers = headers;
        this.body = body;
    }

    public String url() {
        return url;
    }

    public int code() {
        return code;
    }

    public String reason() {
        return reason;
    }

    public Headers headers() {
        return headers;
    }

    public ResponseBody body() {
        return body;
    }
}
