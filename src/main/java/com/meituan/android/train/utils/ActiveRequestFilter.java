/*
 * Rx filter in TrainSwitchHelper's switch pipelines that drops requests already marked as cached,
 * so only uncached requests reach a network fetch. It runs after the live-context check and before
 * SwitchFetcher.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class ActiveRequestFilter implements rx.functions.Func1<RequestCache.CacheRequest<String, TrainSwitch12306>, Boolean> {
    public static ChangeQuickRedirect quickRedirect;
    final TrainSwitchHelper helper;

    ActiveRequestFilter(TrainSwitchHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns true exactly when request.isCached() is false. If PatchProxy reports a redirect,
     * accessDispatch supplies the answer instead.
     */
    public final Boolean call(RequestCache.CacheRequest<String, TrainSwitch12306> request) {
        return PatchProxy.isSupport(new Object[]{request}, this, quickRedirect, false, "d0f0b3b6c2eca0290ee174193ca06476", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{request}, this, quickRedirect, false, "d0f0b3b6c2eca0290ee174193ca06476", new Class[]{RequestCache.CacheRequest.class}, Boolean.class) : Boolean.valueOf(!request.isCached());
    }
}
