/*
 * flatMap step that turns each request that passed both filters into the network fetch built by
 * TrainSwitchHelper.fetchSwitch. It flattens the resulting switch values into one stream per
 * subject.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class SwitchFetcher implements rx.functions.Func1<RequestCache.CacheRequest<String, TrainSwitch12306>, rx.Observable<TrainSwitch12306>> {
    public static ChangeQuickRedirect quickRedirect;
    final TrainSwitchHelper helper;

    SwitchFetcher(TrainSwitchHelper helper) {
        this.helper = helper;
    }

    public final rx.Observable<TrainSwitch12306> call(RequestCache.CacheRequest<String, TrainSwitch12306> request) {
        // flatMap merges inner streams, so a new request does not cancel an earlier fetch still in
        // flight, and both results are emitted.
        return PatchProxy.isSupport(new Object[]{request}, this, quickRedirect, false, "dcd75ada1a2c55317e91629a1f4f1a3a", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{request}, this, quickRedirect, false, "dcd75ada1a2c55317e91629a1f4f1a3a", new Class[]{RequestCache.CacheRequest.class}, rx.Observable.class) : TrainSwitchHelper.fetchSwitch(this.helper, request);
    }
}
