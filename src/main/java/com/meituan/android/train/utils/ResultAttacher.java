/*
 * Maps a fetched train list onto the cache request it was fetched for, setting that request's
 * result and passing the same request object on to CacheWriter.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.nativetrain.TrainListResult;

public final class ResultAttacher implements rx.functions.Func1<TrainListResult, RequestCache.CacheRequest<String, TrainListResult>> {
    public final TrainListHelper helper;
    public final RequestCache.CacheRequest cacheRequest;

    public ResultAttacher(TrainListHelper helper, RequestCache.CacheRequest cacheRequest) {
        this.helper = helper;
        this.cacheRequest = cacheRequest;
    }

    @Override
    public final RequestCache.CacheRequest<String, TrainListResult> call(TrainListResult trainListResult) {
        // Mutates the request this step was built with and returns that same instance; no new
        // request is made.
        this.cacheRequest.result = trainListResult;
        return this.cacheRequest;
    }
}
