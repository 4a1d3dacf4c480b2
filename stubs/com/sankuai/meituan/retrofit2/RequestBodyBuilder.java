// Stand-in for the Retrofit-like client's RequestBodyBuilder (no registry serves it).
package com.sankuai.meituan.retrofit2;

public final class RequestBodyBuilder {
    private RequestBodyBuilder() {
    }

    public static RequestBody build(byte[] content, String contentType) {
        return new RequestBody(content, contentType);
    }
}
