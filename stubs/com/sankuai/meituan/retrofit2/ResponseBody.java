// Stand-in for the Retrofit-like client's response body (no registry serves it): a stream that is read once.
package com.sankuai.meituan.retrofit2;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * bytes() and string() read the stream to its end and then close it, so each body gives its
 * content only once.
 */
public class ResponseBody implements Closeable {
    private final String contentType;
    private final long contentLength;
    private final InputStream source;

    public ResponseBody(String contentType, long contentLength, InputStream source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    public String contentType() {
        return contentType;
    }

    public long contentLength() {
        return contentLength;
    }

    public InputStream source() {
        return source;
    }

    public byte[] bytes() throws IOException {
        try (InputStream in = source) {
            return in.readAllBytes();
        }
    }

    /** The body decoded as UTF-8. */
    public String string() throws IOException {
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
