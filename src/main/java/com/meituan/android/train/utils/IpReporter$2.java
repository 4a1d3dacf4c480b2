package com.meituan.android.train.utils;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class IpReporter$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IpReporter reporter;

    public IpReporter$2(IpReporter _this) {
        this.reporter = _this;
    }

    /**
     * Forwards non-null upload errors to ExceptionReporter. A null throwable is dropped.
     */
    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "88529fc26b9615f6a94236c5c833e8ea", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "88529fc26b9615f6a94236c5c833e8ea", new Class[]{Throwable.class}, Void.TYPE);
        } else if (throwable != null) {
            ExceptionReporter.report(throwable);
        }
    }
}
