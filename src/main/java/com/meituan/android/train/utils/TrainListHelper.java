/*
 * Fetches the train list for a route, date and passenger type through two RxJava pipelines owned
 * by a lazily created singleton. submitRequest stores a weak context and the query on a cache
 * request, then pushes it into an immediate or a debounced PublishSubject. Each pipeline drops the
 * request if the context is gone or the request is already cached, then calls requestAndCache.
 * That chain fetches the list, zipped with a special price for non-student queries, writes it into
 * the shared cache field and emits it to subscribers that only log. Per-fetch errors are logged
 * and swallowed so both pipelines stay subscribed.
 */
package com.meituan.android.train.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.passport.UserManagerFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class TrainListHelper {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared holder of the latest result: CacheWriter copies each finished request into it and
     * CacheResultExtractor reads its result back. It is created once in the constructor with this
     * class's name.
     */
    public RequestCache.CacheRequest<String, TrainListResult> cache;
    /**
     * Carries requests marked fromCache; its pipeline debounces results by 150 ms.
     */
    private rx.subjects.Subject<RequestCache.CacheRequest<String, TrainListResult>, RequestCache.CacheRequest<String, TrainListResult>> delayedSubject;
    /**
     * Carries every other request; its pipeline passes results on without delay.
     */
    private rx.subjects.Subject<RequestCache.CacheRequest<String, TrainListResult>, RequestCache.CacheRequest<String, TrainListResult>> immediateSubject;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed helper
     * to other threads.
     */
    private static volatile TrainListHelper instance;
    /**
     * Held weakly so that the singleton does not keep the context alive; the pipeline's first
     * filter drops requests once it is cleared. It is replaced only when submitRequest gets a
     * non-null context, so a null context reuses the previous one.
     */
    public WeakReference<Context> contextRef;

    /**
     * Static accessor used by the anonymous pipeline steps. It returns null until a non-null
     * context has been submitted.
     */
    public static WeakReference getContextRef(TrainListHelper helper) {
        return helper.contextRef;
    }

    /**
     * Runs one fetch for a request whose params hold from, to, date and passenger type at indices
     * 0 to 3. The order of the chain matters: ResultAttacher puts the answer on the request,
     * CacheWriter copies it into the shared cache, and CacheResultExtractor then reads that cache
     * back. Swapping the last two steps would emit the previous result.
     */
    public static rx.Observable requestAndCache(TrainListHelper helper, RequestCache.CacheRequest cacheRequest) {
        if (PatchProxy.isSupport(new Object[]{cacheRequest}, helper, patchRedirect, false, "ccdff3cbf0153ca55bf3498e9c6df2ef", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{cacheRequest}, helper, patchRedirect, false, "ccdff3cbf0153ca55bf3498e9c6df2ef", new Class[]{RequestCache.CacheRequest.class}, rx.Observable.class);
        }
        // Because of the observeOn, the three cache steps after it run on the main thread, the
        // same thread on which the logging subscriber reads the cache.
        return helper.requestTrainList(helper.contextRef.get(), (String) cacheRequest.params[0], (String) cacheRequest.params[1], (String) cacheRequest.params[2], (String) cacheRequest.params[3]).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(new ResultAttacher(helper, cacheRequest)).doOnNext(new CacheWriter(helper)).map(new CacheResultExtractor(helper));
    }

    /**
     * Static accessor for the shared cache, used by the step classes and by the logging
     * subscriber; it returns the field as it stands.
     */
    public static RequestCache.CacheRequest getCache(TrainListHelper helper) {
        return helper.cache;
    }

    /**
     * Builds one pipeline over the given subject; needDelay chooses whether its results are
     * debounced.
     */
    private rx.Observable<TrainListResult> buildPipeline(rx.subjects.Subject<RequestCache.CacheRequest<String, TrainListResult>, RequestCache.CacheRequest<String, TrainListResult>> subject, boolean needDelay) {
        if (PatchProxy.isSupport(new Object[]{subject, new Byte(needDelay ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "ddd4574ddf8f2eb8481eba09d32af9f4", 4611686018427387904L, new Class[]{rx.subjects.Subject.class, Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{subject, new Byte(needDelay ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "ddd4574ddf8f2eb8481eba09d32af9f4", new Class[]{rx.subjects.Subject.class, Boolean.TYPE}, rx.Observable.class);
        }
        // Subscription work goes to the io scheduler, but each request is then moved to the main
        // thread, where both filters and the flatMap function run.
        rx.Observable<TrainListResult> pipeline = subject.asObservable().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).filter(new rx.functions.Func1<RequestCache.CacheRequest<String, TrainListResult>, Boolean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final Boolean call(RequestCache.CacheRequest<String, TrainListResult> cacheRequest) {
                if (PatchProxy.isSupport(new Object[]{cacheRequest}, this, patchRedirect, false, "bbde026cad27c5a645c29675aab6976b", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{cacheRequest}, this, patchRedirect, false, "bbde026cad27c5a645c29675aab6976b", new Class[]{RequestCache.CacheRequest.class}, Boolean.class);
                }
                // Drops the request when no context has been submitted or the weakly held one has
                // been collected, since requestAndCache needs a live context.
                return Boolean.valueOf(TrainListHelper.getContextRef(TrainListHelper.this) != null && TrainListHelper.getContextRef(TrainListHelper.this).get() != null);
            }
        }).filter(new rx.functions.Func1<RequestCache.CacheRequest<String, TrainListResult>, Boolean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final Boolean call(RequestCache.CacheRequest<String, TrainListResult> cacheRequest) {
                if (PatchProxy.isSupport(new Object[]{cacheRequest}, this, patchRedirect, false, "3b2c24a129072e16c61a5efc29fc52cb", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{cacheRequest}, this, patchRedirect, false, "3b2c24a129072e16c61a5efc29fc52cb", new Class[]{RequestCache.CacheRequest.class}, Boolean.class);
                }
                // Skips requests that already report being cached, so no fetch is made for them.
                return Boolean.valueOf(!cacheRequest.isCached());
            }
        }).flatMap(new rx.functions.Func1<RequestCache.CacheRequest<String, TrainListResult>, rx.Observable<TrainListResult>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final rx.Observable<TrainListResult> call(RequestCache.CacheRequest<String, TrainListResult> cacheRequest) {
                if (PatchProxy.isSupport(new Object[]{cacheRequest}, this, patchRedirect, false, "93b83027bebb27d7ec4ba1d652c43a38", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, rx.Observable.class)) {
                    return (rx.Observable) PatchProxy.accessDispatch(new Object[]{cacheRequest}, this, patchRedirect, false, "93b83027bebb27d7ec4ba1d652c43a38", new Class[]{RequestCache.CacheRequest.class}, rx.Observable.class);
                }
                // flatMap lets fetches overlap, so results can come out in a different order from
                // the requests.
                return TrainListHelper.requestAndCache(TrainListHelper.this, cacheRequest).onErrorResumeNext(new rx.functions.Func1<Throwable, rx.Observable<TrainListResult>>() {
                    @Override
                    public final rx.Observable<TrainListResult> call(Throwable throwable) {
                        // Logging and returning empty ends only this fetch. Without it, the error
                        // would reach the subscriber and end the subscription, and later requests
                        // pushed into the subject would go unprocessed.
                        ExceptionReporter.logMessage("TrainListHelper onError:\n" + throwable.getMessage());
                        return rx.Observable.empty();
                    }
                });
            }
        });
        if (!needDelay) {
            return pipeline;
        }
        // The debounce sits after flatMap, so it acts on results, not requests: every request is
        // still fetched, and a result is passed on only if no other result arrives within 150 ms.
        // Results at 0, 100 and 400 ms give only the 100 ms one (at about 250 ms) and the 400 ms
        // one.
        return pipeline.debounce(150L, TimeUnit.MILLISECONDS);
    }

    /**
     * Lazily creates the singleton with double-checked locking. The first call also builds and
     * subscribes both pipelines through the constructor.
     */
    public static TrainListHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3526a21b31489b19156d544e99a03feb", 4611686018427387904L, new Class[0], TrainListHelper.class)) {
            return (TrainListHelper) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3526a21b31489b19156d544e99a03feb", new Class[0], TrainListHelper.class);
        }
        if (instance == null) {
            synchronized (TrainListHelper.class) {
                if (instance == null) {
                    instance = new TrainListHelper();
                }
            }
        }
        return instance;
    }

    /**
     * onNext logs the shared cache object rather than the emitted result. onError fires only for
     * failures that escape the per-fetch fallback, such as one thrown inside a filter, and under
     * RxJava rules it ends that pipeline's subscription.
     */
    private void subscribeResult(rx.Observable<TrainListResult> observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, patchRedirect, false, "ba1e9f004bfbcf3aa61bf7b885027d0c", 4611686018427387904L, new Class[]{rx.Observable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{observable}, this, patchRedirect, false, "ba1e9f004bfbcf3aa61bf7b885027d0c", new Class[]{rx.Observable.class}, Void.TYPE);
        } else {
            observable.subscribe(new rx.functions.Action1<TrainListResult>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void call(TrainListResult trainListResult) {
                    if (PatchProxy.isSupport(new Object[]{trainListResult}, this, patchRedirect, false, "4522cb9f87b2e78b7eba089ba0df7ba7", 4611686018427387904L, new Class[]{TrainListResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainListResult}, this, patchRedirect, false, "4522cb9f87b2e78b7eba089ba0df7ba7", new Class[]{TrainListResult.class}, Void.TYPE);
                        return;
                    }
                    ExceptionReporter.logMessage("TrainListHelper onNext:\n" + TrainListHelper.getCache(TrainListHelper.this));
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "f0b936a814e13f0057864b71db9d860a", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "f0b936a814e13f0057864b71db9d860a", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        ExceptionReporter.logMessage("TrainListHelper onError:\n" + throwable.getMessage());
                    }
                }
            });
        }
    }

    public TrainListHelper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fd3d49db4fd9bbfeab27c296f60bd496", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fd3d49db4fd9bbfeab27c296f60bd496", new Class[0], Void.TYPE);
            return;
        }
        // The subjects must exist before their pipelines are built. A PublishSubject delivers only
        // to current subscribers, so subscribing here, before any submitRequest, keeps early
        // requests from being lost.
        this.cache = new RequestCache.CacheRequest<>(getClass().getName());
        this.immediateSubject = rx.subjects.PublishSubject.create();
        this.delayedSubject = rx.subjects.PublishSubject.create();
        subscribeResult(buildPipeline(this.immediateSubject, false));
        subscribeResult(buildPipeline(this.delayedSubject, true));
    }

    /**
     * cacheRequest must be non-null, since its params are set before any check. Nothing is sent
     * when RequestCache is disabled or when any of the four strings is null or empty, but the
     * params are still overwritten in that case.
     */
    public final void submitRequest(Context context, String fromStation, String toStation, String trainDate, String stuOrAdu, RequestCache.CacheRequest<String, TrainListResult> cacheRequest) {
        if (PatchProxy.isSupport(new Object[]{context, fromStation, toStation, trainDate, stuOrAdu, cacheRequest}, this, patchRedirect, false, "393e99aca9e74a301bb086bbf4af699a", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class, String.class, RequestCache.CacheRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fromStation, toStation, trainDate, stuOrAdu, cacheRequest}, this, patchRedirect, false, "393e99aca9e74a301bb086bbf4af699a", new Class[]{Context.class, String.class, String.class, String.class, String.class, RequestCache.CacheRequest.class}, Void.TYPE);
            return;
        }
        if (context != null) {
            this.contextRef = new WeakReference<>(context);
        }
        // This order must match the indices that requestAndCache and submitCachedRequest read: 0
        // from, 1 to, 2 date, 3 passenger type.
        cacheRequest.params = new String[]{fromStation, toStation, trainDate, stuOrAdu};
        // The enabled check can itself be redirected through PatchProxy; otherwise it reads the
        // flag on the RequestCache singleton.
        if ((PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0f8777fe2b57a178a5c948a17406329c", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0f8777fe2b57a178a5c948a17406329c", new Class[0], Boolean.TYPE)).booleanValue() : RequestCache.getInstance().enabled)
                && !TextUtils.isEmpty(fromStation) && !TextUtils.isEmpty(toStation) && !TextUtils.isEmpty(trainDate) && !TextUtils.isEmpty(stuOrAdu)) {
            // requests that come from the cache go through the delayed pipeline
            if (cacheRequest.fromCache) {
                this.delayedSubject.onNext(cacheRequest);
            } else {
                this.immediateSubject.onNext(cacheRequest);
            }
        }
    }

    /**
     * For any passenger type other than "student", including null, the list is zipped with a
     * special-price request. zip waits for one item from each: a failed price arrives as null
     * through SpecialPriceErrorFallback, while a failed list fails the whole result. Student
     * queries fetch only the list.
     */
    public rx.Observable<TrainListResult> requestTrainList(Context context, String fromStation, String toStation, String trainDate, String stuOrAdu) {
        return PatchProxy.isSupport(new Object[]{context, fromStation, toStation, trainDate, stuOrAdu}, this, patchRedirect, false, "0660165ef6114493ffe6d3e3c0fc9874", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class, String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, fromStation, toStation, trainDate, stuOrAdu}, this, patchRedirect, false, "0660165ef6114493ffe6d3e3c0fc9874", new Class[]{Context.class, String.class, String.class, String.class, String.class}, rx.Observable.class) : !TextUtils.equals(stuOrAdu, "student") ? rx.Observable.zip(requestTrainListFromServer(context, fromStation, toStation, trainDate, stuOrAdu), (!PatchProxy.isSupport(new Object[]{context, fromStation, toStation, trainDate}, this, patchRedirect, false, "cdb6bd9c9511cd4e28ec2b19c7f97054", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class}, rx.Observable.class) ? TrainRestAdapter.getInstance(context).getSpecialPrice(fromStation, toStation, trainDate, TrainAgentUtils.getAgentName(), 20).onErrorReturn(new SpecialPriceErrorFallback(this)) : (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, fromStation, toStation, trainDate}, this, patchRedirect, false, "cdb6bd9c9511cd4e28ec2b19c7f97054", new Class[]{Context.class, String.class, String.class, String.class}, rx.Observable.class)), new rx.functions.Func2<TrainListResult, FlightSpecialPrice, TrainListResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final TrainListResult call(TrainListResult trainListResult, FlightSpecialPrice flightSpecialPrice) {
                if (PatchProxy.isSupport(new Object[]{trainListResult, flightSpecialPrice}, this, patchRedirect, false, "d4a6e7166c6de5f59c944fadb86aed10", 4611686018427387904L, new Class[]{TrainListResult.class, FlightSpecialPrice.class}, TrainListResult.class)) {
                    return (TrainListResult) PatchProxy.accessDispatch(new Object[]{trainListResult, flightSpecialPrice}, this, patchRedirect, false, "d4a6e7166c6de5f59c944fadb86aed10", new Class[]{TrainListResult.class, FlightSpecialPrice.class}, TrainListResult.class);
                }
                // Only a non-null list gets the price attached; a null price from the fallback is
                // still set on it.
                if (trainListResult != null) {
                    trainListResult.setSpecialPrice(flightSpecialPrice);
                }
                return trainListResult;
            }
        }) : requestTrainListFromServer(context, fromStation, toStation, trainDate, stuOrAdu);
    }

    /**
     * Sends the agent name and the signed-in user's id as text. userId is null when no UserManager
     * is available for the context.
     */
    private rx.Observable<TrainListResult> requestTrainListFromServer(Context context, String fromStation, String toStation, String trainDate, String stuOrAdu) {
        if (PatchProxy.isSupport(new Object[]{context, fromStation, toStation, trainDate, stuOrAdu}, this, patchRedirect, false, "cee9b8347dad7af6cf20c68739c24058", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, fromStation, toStation, trainDate, stuOrAdu}, this, patchRedirect, false, "cee9b8347dad7af6cf20c68739c24058", new Class[]{Context.class, String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        String agentName = TrainAgentUtils.getAgentName();
        UserManager userManager = UserManagerFactory.getUserManager(context);
        String userId = userManager == null ? null : String.valueOf(userManager.getUserId(context));
        rx.Observable<TrainListResult> trainList = TrainRestAdapter.getInstance(context).getTrainList(fromStation, toStation, trainDate, agentName, userId, stuOrAdu);
        return trainList;
    }

    /**
     * Replays a stored request: only a non-null request that reports isValid is submitted, with
     * its own params as the query, and submitRequest then writes those values back onto the same
     * request as a new array.
     */
    public final void submitCachedRequest(Context context, RequestCache.CacheRequest<String, TrainListResult> cacheRequest) {
        if (PatchProxy.isSupport(new Object[]{context, cacheRequest}, this, patchRedirect, false, "68bd9c6cde82777abaf8ed718632d78c", 4611686018427387904L, new Class[]{Context.class, RequestCache.CacheRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, cacheRequest}, this, patchRedirect, false, "68bd9c6cde82777abaf8ed718632d78c", new Class[]{Context.class, RequestCache.CacheRequest.class}, Void.TYPE);
        } else if (cacheRequest != null && cacheRequest.isValid()) {
            try {
                submitRequest(context, cacheRequest.params[0], cacheRequest.params[1], cacheRequest.params[2], cacheRequest.params[3], cacheRequest);
            } catch (Exception e) {
                // The exception thrown by submitRequest is reported.
                ExceptionReporter.logThrowable(e);
            }
        }
    }
}
