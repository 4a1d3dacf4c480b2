/*
 * Error fallback for the special-price request: any failure becomes a null price, so zipping it
 * with the train list still emits the list.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.FlightSpecialPrice;

public final class SpecialPriceErrorFallback implements rx.functions.Func1<Throwable, FlightSpecialPrice> {
    public final TrainListHelper helper;

    public SpecialPriceErrorFallback(TrainListHelper helper) {
        this.helper = helper;
    }

    @Override
    public final FlightSpecialPrice call(Throwable throwable) {
        return null;
    }
}
