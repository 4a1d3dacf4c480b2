package com.meituan.android.train.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Builds the report map when subscribed, so the DNS lookup runs on the subscribing thread.
 */
public final class IpReporter$4 implements Observable.OnSubscribe<Map> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IpReporter reporter;
    public final String host;

    public IpReporter$4(IpReporter _this, String str) {
        this.reporter = _this;
        this.host = str;
    }

    public final void call(Subscriber<? super Map> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "c720b9aeca4360364cf4b453806f13b6", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "c720b9aeca4360364cf4b453806f13b6", new Class[]{Subscriber.class}, Void.TYPE);
            return;
        }
        Map buildReportMap = IpReporter.buildReportMap(this.reporter, this.host);
        // A null map emits nothing. The stream always completes, so a subscriber sees at most one
        // item followed by completion.
        if (buildReportMap != null) {
            subscriber.onNext(buildReportMap);
        }
        subscriber.onCompleted();
    }
}
