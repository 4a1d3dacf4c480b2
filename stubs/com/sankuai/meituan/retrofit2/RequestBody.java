// Stand-in for the Retrofit-like client's request body (no registry serves it): bytes and their content type.
package com.sankuai.meituan.retrofit2;

public class RequestBody {
    private final byte[] content;
    private final String contentType;

    public RequestBody(byte[] content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] bytes() {
        return content;
    }
}
