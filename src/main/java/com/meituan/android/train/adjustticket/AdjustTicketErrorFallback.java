/*
 * Turns any request error into a null ticket result, so a stream that uses it as its error
 * fallback emits null and does not fail.
 */
package com.meituan.android.train.adjustticket;

import rx.functions.Func1;

/**
 * 请求出错时以 null 作为结果
 */
public final class AdjustTicketErrorFallback implements Func1<Throwable, TrainAdjustTicketDataBean> {
    public final AdjustTicketListModel model;

    public AdjustTicketErrorFallback(AdjustTicketListModel actionModel) {
        this.model = actionModel;
    }

    @Override
    public final TrainAdjustTicketDataBean call(Throwable e) {
        return null;
    }
}
