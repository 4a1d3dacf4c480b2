// Stand-in for the debug capture library's request recorder (com.meituan.capturepackage, not
// served by any registry): once CaptureUtils.init has run, each request that passes is noted in
// CaptureDataCache under its URL with the answer's status; the request itself goes on unchanged.
package com.meituan.capturepackage.utils;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public class CaptureInterceptor implements Interceptor {
    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        RawResponse response = chain.proceed(chain.request());
        if (CaptureUtils.isInitialized()) {
            CaptureDataCache.getInstance().put(chain.request().url(),
                    chain.request().method() + " " + chain.request().url() + " -> " + response.code());
        }
        return response;
    }
}
