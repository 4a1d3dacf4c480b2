package com.meituan.android.train.utils;

import rx.functions.Action1;

/**
 * Success callback that ignores the upload response.
 */
public final class IpReporter$1 implements Action1<Object> {
    public final IpReporter reporter;

    public IpReporter$1(IpReporter _this) {
        this.reporter = _this;
    }

    public final void call(Object object) {
    }
}
