/*
 * Last step of the train-list request chain: whatever cache request arrives, it hands back the
 * result held in the helper's shared cache, which CacheWriter has just filled.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CacheResultExtractor implements rx.functions.Func1<RequestCache.CacheRequest<String, TrainListResult>, TrainListResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListHelper helper;

    public CacheResultExtractor(TrainListHelper helper) {
        this.helper = helper;
    }

    @Override
    public final TrainListResult call(RequestCache.CacheRequest<String, TrainListResult> cacheRequest) {
        if (PatchProxy.isSupport(new Object[]{cacheRequest}, this, patchRedirect, false, "84e268f70b7488752effda003b78024f", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, TrainListResult.class)) {
            return (TrainListResult) PatchProxy.accessDispatch(new Object[]{cacheRequest}, this, patchRedirect, false, "84e268f70b7488752effda003b78024f", new Class[]{RequestCache.CacheRequest.class}, TrainListResult.class);
        }
        // The argument is ignored and the value comes from the helper's cache field, so this step
        // must run after CacheWriter has copied the new request in; otherwise it returns the
        // previous result. The cast is needed because getCache returns a raw type.
        return (TrainListResult) TrainListHelper.getCache(this.helper).result;
    }
}
