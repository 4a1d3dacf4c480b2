// Stand-in for the Retrofit-like client's raw call (no registry serves it): one HTTP exchange.
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

import java.io.IOException;

public interface RawCall {
    RawResponse execute() throws IOException;

    void cancel();

    /** Makes the call that sends a request; the Retrofit's call factory. */
    interface Factory {
        RawCall get(Request request);
    }
}
