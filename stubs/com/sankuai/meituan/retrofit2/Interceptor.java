// Stand-in for the Retrofit-like client's interceptor (no registry serves it): sees each request
// of a Retrofit before its call factory sends it, and the raw response after.
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public interface Interceptor {
    RawResponse intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        RawResponse proceed(Request request) throws IOException;
    }
}
