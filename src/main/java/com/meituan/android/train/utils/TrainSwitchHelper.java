/*
 * Process-wide singleton that fetches TrainSwitch12306 values for adult or student queries through
 * two Rx pipelines built in its constructor. Callers go through requestSwitch or publish, which
 * tag the passenger type. When RequestCache is enabled, they push the request into one of two
 * subjects: fresh requests go to the immediate one, and requests marked fromCache go to the
 * debounced one. Each pipeline keeps only requests with a live context that are not cached,
 * fetches through requestTrainSwitch, and records every result in the shared state field that the
 * helper classes read.
 */
package com.meituan.android.train.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class TrainSwitchHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile TrainSwitchHelper instance;
    /**
     * Feeds the pipeline whose output is debounced; publish sends requests marked fromCache here.
     */
    private rx.subjects.Subject<RequestCache.CacheRequest<String, TrainSwitch12306>, RequestCache.CacheRequest<String, TrainSwitch12306>> delayedSubject;
    private rx.subjects.Subject<RequestCache.CacheRequest<String, TrainSwitch12306>, RequestCache.CacheRequest<String, TrainSwitch12306>> immediateSubject;
    /**
     * Holds the application context set by publish. ContextAliveFilter drops requests while this
     * reference is null or cleared.
     */
    public WeakReference<Context> contextRef;
    /**
     * Single shared request record, updated in place by StateDispatcher after each fetch and read
     * by SwitchValueMapper and SwitchNextLogger.
     */
    public RequestCache.CacheRequest<String, TrainSwitch12306> state;

    public static WeakReference getContextRef(TrainSwitchHelper helper) {
        return helper.contextRef;
    }

    // Fetches the switch for the request's passenger type and hands back the value kept in the shared state.
    public static rx.Observable fetchSwitch(TrainSwitchHelper helper, RequestCache.CacheRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, helper, changeQuickRedirect, false, "e845f0e50916928c7f10cb8990d2f880", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{request}, helper, changeQuickRedirect, false, "e845f0e50916928c7f10cb8990d2f880", new Class[]{RequestCache.CacheRequest.class}, rx.Observable.class);
        }
        // params[0] is the passenger tag written by publish, so only the exact string student
        // selects the student query.
        boolean isStudentQuery = "student".equals(request.params[0]);
        // The stages run in order: attach the fetched value to the request, copy the request into
        // state, then emit state.result. If the last map ran before the copy, it would emit the
        // previous result.
        return helper.requestTrainSwitch(helper.contextRef.get(), isStudentQuery).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(new SwitchResultAttacher(helper, request)).doOnNext(new StateDispatcher(helper)).map(new SwitchValueMapper(helper));
    }

    public static RequestCache.CacheRequest getState(TrainSwitchHelper helper) {
        return helper.state;
    }

    public static TrainSwitchHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c2467dcc069cf0151664206aca1919e4", 4611686018427387904L, new Class[0], TrainSwitchHelper.class)) {
            return (TrainSwitchHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c2467dcc069cf0151664206aca1919e4", new Class[0], TrainSwitchHelper.class);
        }
        // The outer null check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from building two helpers, each of which would subscribe its
        // own pipelines.
        if (instance == null) {
            synchronized (TrainSwitchHelper.class) {
                if (instance == null) {
                    instance = new TrainSwitchHelper();
                }
            }
        }
        return instance;
    }

    private rx.Observable<TrainSwitch12306> createSwitchObservable(rx.subjects.Subject<RequestCache.CacheRequest<String, TrainSwitch12306>, RequestCache.CacheRequest<String, TrainSwitch12306>> subject, boolean debounce) {
        if (PatchProxy.isSupport(new Object[]{subject, new Byte(debounce ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9310e2632cb32f34ce98b2323b9c01d0", 4611686018427387904L, new Class[]{rx.subjects.Subject.class, Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{subject, new Byte(debounce ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9310e2632cb32f34ce98b2323b9c01d0", new Class[]{rx.subjects.Subject.class, Boolean.TYPE}, rx.Observable.class);
        }
        // The context filter runs before SwitchFetcher, which dereferences contextRef, and cached
        // requests are dropped before any fetch is started.
        rx.Observable<TrainSwitch12306> observable = subject.asObservable().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).filter(new ContextAliveFilter(this)).filter(new ActiveRequestFilter(this)).flatMap(new SwitchFetcher(this));
        if (debounce) {
            // Debounce sits after flatMap, so it delays fetched results, not requests. If two
            // results arrive 100 ms apart, only the second is emitted, 150 ms after it arrives.
            return observable.debounce(150, TimeUnit.MILLISECONDS);
        }
        return observable;
    }

    private void subscribeSwitch(rx.Observable<TrainSwitch12306> observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, false, "fe7587fc0945d1483353149a8ed1f3da", 4611686018427387904L, new Class[]{rx.Observable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, false, "fe7587fc0945d1483353149a8ed1f3da", new Class[]{rx.Observable.class}, Void.TYPE);
        } else {
            // Each pipeline stays subscribed for the helper's lifetime, because the returned
            // Subscription is not kept.
            observable.subscribe(new SwitchNextLogger(this), new SwitchErrorLogger(this));
        }
    }

    public TrainSwitchHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed16360012e31ffbb1c83670745ea8e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed16360012e31ffbb1c83670745ea8e9", new Class[0], Void.TYPE);
            return;
        }
        this.immediateSubject = rx.subjects.PublishSubject.create();
        this.delayedSubject = rx.subjects.PublishSubject.create();
        this.state = new RequestCache.CacheRequest<>(getClass().getName());
        // Both subjects are PublishSubjects, so a request pushed before these subscriptions exist
        // would be lost. Subscribing in the constructor means getInstance only hands out helpers
        // that are already listening.
        subscribeSwitch(createSwitchObservable(this.immediateSubject, false));
        subscribeSwitch(createSwitchObservable(this.delayedSubject, true));
    }

    public final void publish(Context context, boolean isStudentQuery, RequestCache.CacheRequest<String, TrainSwitch12306> request) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isStudentQuery ? (byte) 1 : (byte) 0), request}, this, changeQuickRedirect, false, "28c67bae5c225dab74d5869071f89ea5", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, RequestCache.CacheRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isStudentQuery ? (byte) 1 : (byte) 0), request}, this, changeQuickRedirect, false, "28c67bae5c225dab74d5869071f89ea5", new Class[]{Context.class, Boolean.TYPE, RequestCache.CacheRequest.class}, Void.TYPE);
            return;
        }
        // A null context keeps the previous reference. Storing the application context keeps the
        // weak reference from clearing when an activity ends.
        if (context != null) {
            this.contextRef = new WeakReference<>(context.getApplicationContext());
        }
        // params is replaced with a single tag: true gives [student] and false gives [adult],
        // which fetchSwitch reads back from params[0].
        request.params = new String[]{isStudentQuery ? "student" : "adult"};
        // When RequestCache is disabled, or a redirect returns false, the request is dropped
        // without being emitted.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0bab71487c0eca3d672767a459be82b", 4611686018427387904L, new Class[0], Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0bab71487c0eca3d672767a459be82b", new Class[0], Boolean.TYPE)).booleanValue()
                : RequestCache.getInstance().enabled) {
            // Requests marked fromCache take the debounced path. ActiveRequestFilter still drops
            // any request whose isCached() is true.
            if (request.fromCache) {
                this.delayedSubject.onNext(request);
            } else {
                this.immediateSubject.onNext(request);
            }
        }
    }

    public void requestSwitch(Context context, RequestCache.CacheRequest<String, TrainSwitch12306> request) {
        if (PatchProxy.isSupport(new Object[]{context, request}, this, changeQuickRedirect, false, "1966bdb66be99c266819f3e327921354", 4611686018427387904L, new Class[]{Context.class, RequestCache.CacheRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, request}, this, changeQuickRedirect, false, "1966bdb66be99c266819f3e327921354", new Class[]{Context.class, RequestCache.CacheRequest.class}, Void.TYPE);
            return;
        }
        // A null or invalid request is ignored, and exceptions from publish are reported rather
        // than thrown to the caller.
        if (request != null && request.isValid()) {
            try {
                // For example, a params[0] of student gives true and publish writes [student]
                // back. Any other value, such as child, gives false and becomes [adult].
                publish(context, TextUtils.equals((CharSequence) request.params[0], "student"), request);
            } catch (Exception e) {
                ExceptionReporter.logError(e);
            }
        }
    }

    public rx.Observable<TrainSwitch12306> requestTrainSwitch(Context context, boolean isStudentQuery) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isStudentQuery ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7bdfe01c2c75c20ce7c4215d35bd57f", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, new Byte(isStudentQuery ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7bdfe01c2c75c20ce7c4215d35bd57f", new Class[]{Context.class, Boolean.TYPE}, rx.Observable.class);
        }
        Map<String, String> queryMap = new HashMap();
        queryMap.put("utm_medium", AppInfo.getPlatform());
        queryMap.put("version_name", AppConfigManager.getInstance().getVersionName());
        queryMap.put("uuid", AppConfigManager.getInstance().getUuid());
        queryMap.put("train_source", TrainAgentUtils.getAgentName());
        // The passenger flag is sent as 1 for a student query and 0 otherwise.
        queryMap.put("is_student", isStudentQuery ? "1" : "0");
        return TrainRestAdapter.getInstance(context).getTrainSwitch(TrainNumberListActivity.isActivity, queryMap);
    }
}
