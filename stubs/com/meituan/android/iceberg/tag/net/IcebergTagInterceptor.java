// Stand-in for the analytics library's request tagger (com.meituan.android.iceberg, not served by
// any registry). The analytics service is not here, so no tag is attached: requests pass unchanged.
package com.meituan.android.iceberg.tag.net;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public final class IcebergTagInterceptor implements Interceptor {
    private static final IcebergTagInterceptor INSTANCE = new IcebergTagInterceptor();

    private IcebergTagInterceptor() {
    }

    public static IcebergTagInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
