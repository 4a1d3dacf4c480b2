/*
 * Side-effect step of the train-list request chain: it copies each finished cache request, result
 * included, into the helper's shared cache so that the next step and the logging subscriber see
 * the newest answer.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CacheWriter implements rx.functions.Action1<RequestCache.CacheRequest<String, TrainListResult>> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListHelper helper;

    public CacheWriter(TrainListHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void call(RequestCache.CacheRequest<String, TrainListResult> cacheRequest) {
        if (PatchProxy.isSupport(new Object[]{cacheRequest}, this, patchRedirect, false, "c162ca59094ab57eb55b6590cdae1f00", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cacheRequest}, this, patchRedirect, false, "c162ca59094ab57eb55b6590cdae1f00", new Class[]{RequestCache.CacheRequest.class}, Void.TYPE);
        } else {
            // The helper's cache field keeps the same object, and copyFrom updates it from the
            // request that carries the fresh result.
            TrainListHelper.getCache(this.helper).copyFrom(cacheRequest);
        }
    }
}
