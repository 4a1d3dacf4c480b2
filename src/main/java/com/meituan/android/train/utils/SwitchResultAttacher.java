/*
 * Map step in fetchSwitch that stores a fetched switch value on the originating request and passes
 * that same request object on, so StateDispatcher can copy it into shared state.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;

public final class SwitchResultAttacher implements rx.functions.Func1<TrainSwitch12306, RequestCache.CacheRequest<String, TrainSwitch12306>> {
    public final TrainSwitchHelper helper;
    public final RequestCache.CacheRequest request;

    public SwitchResultAttacher(TrainSwitchHelper helper, RequestCache.CacheRequest request) {
        this.helper = helper;
        this.request = request;
    }

    public final RequestCache.CacheRequest<String, TrainSwitch12306> call(TrainSwitch12306 trainSwitch) {
        this.request.result = trainSwitch;
        return this.request;
    }
}
