/*
 * First filter on each switch request stream. It reads the helper's weak context reference so that
 * no fetch starts after the stored application context is gone or if it was never set.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Lets a request through only while the helper still holds a live context.
final class ContextAliveFilter implements rx.functions.Func1<RequestCache.CacheRequest<String, TrainSwitch12306>, Boolean> {
    public static ChangeQuickRedirect quickRedirect;
    final TrainSwitchHelper helper;

    ContextAliveFilter(TrainSwitchHelper helper) {
        this.helper = helper;
    }

    public final Boolean call(RequestCache.CacheRequest<String, TrainSwitch12306> request) {
        // Both checks are needed: contextRef stays null until publish receives a non-null context,
        // and get() returns null once the referent is collected. SwitchFetcher later calls
        // contextRef.get() again.
        return PatchProxy.isSupport(new Object[]{request}, this, quickRedirect, false, "0f662f61297932c351d6abf878fe5753", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{request}, this, quickRedirect, false, "0f662f61297932c351d6abf878fe5753", new Class[]{RequestCache.CacheRequest.class}, Boolean.class) : Boolean.valueOf(TrainSwitchHelper.getContextRef(this.helper) != null && TrainSwitchHelper.getContextRef(this.helper).get() != null);
    }
}
