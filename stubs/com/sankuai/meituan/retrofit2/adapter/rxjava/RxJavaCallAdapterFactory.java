// Stand-in for the Retrofit-like client's RxJava 1 call adapter (no registry serves it): a service
// call becomes an Observable that sends the request on each subscription, on the given scheduler.
package com.sankuai.meituan.retrofit2.adapter.rxjava;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;

public final class RxJavaCallAdapterFactory {
    private final Scheduler scheduler;

    private RxJavaCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static RxJavaCallAdapterFactory createWithScheduler(Scheduler scheduler) {
        return new RxJavaCallAdapterFactory(scheduler);
    }

    public <T> Observable<T> adapt(Callable<T> call) {
        return Observable.fromCallable(call).subscribeOn(scheduler);
    }
}
