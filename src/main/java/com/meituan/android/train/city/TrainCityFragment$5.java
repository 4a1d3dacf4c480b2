package com.meituan.android.train.city;

import rx.functions.Action1;

/**
 * Failure handler for the suggested-station report. It holds the fragment but never reads it.
 */
public final class TrainCityFragment$5 implements Action1<Throwable> {
    public final TrainCityFragment fragment;

    public TrainCityFragment$5(TrainCityFragment trainCityFragment) {
        this.fragment = trainCityFragment;
    }

    // Report failures are ignored.
    @Override
    public final void call(Throwable th) {
    }
}
