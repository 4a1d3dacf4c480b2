// Stand-in for the metrics library's traffic meter of URLConnection requests (not served by any
// registry). It records each wrapped request's URL locally (nothing leaves the machine), and
// applies the API stand-in setting: under it, the connection is opened to this machine's
// stand-in address instead (OkHttpCallFactory.target).
package com.meituan.metrics.traffic.hurl;

import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UrlConnectionWrapper {
    public static final List<String> URLS = new CopyOnWriteArrayList<>();

    private UrlConnectionWrapper() {
    }

    public static URLConnection wrap(URLConnection connection) throws IOException {
        String url = connection.getURL().toString();
        URLS.add(url);
        String target = OkHttpCallFactory.target(url);
        return target.equals(url) ? connection : new URL(target).openConnection();
    }
}
