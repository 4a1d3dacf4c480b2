package com.meituan.android.train.utils;

import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns each report map into the 12306 IP upload request. The request is built with the reporter's
 * context, so that context must be non-null.
 */
public final class IpReporter$3 implements Func1<Map, Observable<?>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IpReporter reporter;

    public IpReporter$3(IpReporter _this) {
        this.reporter = _this;
    }

    public final Observable<?> call(Map map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "285c88e46ff24f43172bebe179a1c1a1", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "285c88e46ff24f43172bebe179a1c1a1", new Class[]{Map.class}, Observable.class) : TrainRestAdapter.getInstance(IpReporter.getContext(this.reporter)).upLoad12306Ip(map);
    }
}
