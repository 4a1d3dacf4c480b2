package com.meituan.android.train.city;

import rx.functions.Action1;

/**
 * Success handler for the suggested-station report. It holds the fragment but never reads it.
 */
public final class TrainCityFragment$4 implements Action1<String> {
    public final TrainCityFragment fragment;

    public TrainCityFragment$4(TrainCityFragment trainCityFragment) {
        this.fragment = trainCityFragment;
    }

    // The report result is not used.
    @Override
    public final void call(String str) {
    }
}
