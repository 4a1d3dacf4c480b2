// Stand-in for the metrics library's second URLConnection meter (not served by any registry): the
// same local record and setting as UrlConnectionWrapper.
package com.meituan.metrics.traffic.hurl;

import java.io.IOException;
import java.net.URLConnection;

public final class HurlConnectionWrapper {
    private HurlConnectionWrapper() {
    }

    public static URLConnection wrap(URLConnection connection) throws IOException {
        return UrlConnectionWrapper.wrap(connection);
    }
}
