/*
 * Turns calls into a JavaScript controller runtime into Rx observables and routes the runtime's
 * answers back to them. loadData gives each call a distinct time-based requestId and registers a
 * PendingRequest holding a ReplaySubject under the method name. It then invokes the controller;
 * dispatchResponse later matches the response's requestId against that list and pushes the
 * response into the subject, unless the request's timer reaches onTimeout first and fails it. The
 * returned observable maps the JSON into a model, stamps the round-trip time and reports it. A
 * second channel, registerMethod and postResult, relays results the runtime posts under a method
 * name to a registered subscriber, and all three maps are touched only inside synchronized blocks
 * on the manager.
 */
package com.meituan.android.train.directconnect12306;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.picassocontroller.vc.PicassoViewController;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.TrainReporter;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The manager is also the TimeoutListener of every PendingRequest it creates, so timeouts come
 * back through onTimeout.
 */
public final class DirectRequestManager implements PendingRequest.TimeoutListener {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Created lazily; volatile so the double-checked locking in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile DirectRequestManager instance;
    /**
     * Last id handed out, read and written only under the class lock of the static synchronized
     * nextRequestTime.
     */
    private static long lastRequestTime;

    /**
     * Maps a method name to the requests still waiting for an answer. A method's list is created
     * on first use and removed by dispatchResponse once it empties; CopyOnWriteArrayList lets
     * dispatchResponse remove entries while iterating.
     */
    private HashMap<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests;
    HashMap<String, PendingRequest> latestRequests;
    /**
     * Maps a method name to the subject from its latest registerMethod call; postResult feeds it
     * and removeMethod completes and drops it.
     */
    private final HashMap<String, rx.subjects.PublishSubject<TrainCallBackModel>> registeredMethods = new HashMap<>();

    public DirectRequestManager() {
        // When a Robust patch covers the constructor, the patch runs instead and these two maps
        // are not created here; registeredMethods is set by its initializer either way.
        if (PatchProxy.isSupport(new Object[0], this, redirectPatch, false, "21d3a59ddb7683545ed1331d382daba1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectPatch, false, "21d3a59ddb7683545ed1331d382daba1", new Class[0], Void.TYPE);
        } else {
            this.pendingRequests = new HashMap<>();
            this.latestRequests = new HashMap<>();
        }
    }

    public static DirectRequestManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, redirectPatch, true, "5eca6336a1f296e2d7445d7053ce5b5d", 4611686018427387904L, new Class[0], DirectRequestManager.class)) {
            return (DirectRequestManager) PatchProxy.accessDispatch(new Object[0], null, redirectPatch, true, "5eca6336a1f296e2d7445d7053ce5b5d", new Class[0], DirectRequestManager.class);
        }
        // Checked once without the lock for the fast path, and again inside it, so two racing
        // threads create only one instance.
        if (instance == null) {
            synchronized (DirectRequestManager.class) {
                if (instance == null) {
                    instance = new DirectRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a value that strictly increases across all callers: when the clock hasn't moved past
     * the last value, one more than the last is used. Example: three calls within millisecond 5000
     * return 5000, 5001 and 5002, and a call at clock 5001 then returns 5003.
     */
    private static synchronized long nextRequestTime() {
        long now = DateUtils.getCurrentTimeMillis();
        if (now <= lastRequestTime) {
            now = lastRequestTime + 1;
        }
        lastRequestTime = now;
        return now;
    }

    /**
     * Starts a call to the controller method and returns an observable of its converted result.
     * The PendingRequest is registered before callControllerMethod, so a response dispatched
     * during or right after the call finds it. A null or empty method returns null rather than an
     * observable. timeout is in milliseconds. bundle is read by reportResult for every response,
     * so a null bundle makes the mapping step throw.
     */
    public final <T> rx.Observable<TrainBaseModel<T>> loadData(final Context context, final String method, final JSONObject params, final Class<T> responseClass, final long timeout, final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, method, params, responseClass, new Long(timeout), bundle}, this, redirectPatch, false, "4e1f11fa0c28abc972d074d81947f12a", 4611686018427387904L, new Class[]{Context.class, String.class, JSONObject.class, Class.class, Long.TYPE, Bundle.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, method, params, responseClass, new Long(timeout), bundle}, this, redirectPatch, false, "4e1f11fa0c28abc972d074d81947f12a", new Class[]{Context.class, String.class, JSONObject.class, Class.class, Long.TYPE, Bundle.class}, rx.Observable.class);
        } else if (TextUtils.isEmpty(method)) {
            return null;
        } else {
            // The id is the current time in milliseconds as a string, moved ahead when an earlier
            // id already took that millisecond, so each id is distinct. The response mapping parses
            // it back to compute the round-trip duration.
            final String requestId = String.valueOf(nextRequestTime());
            // This subject is shared: the PendingRequest pushes the response or error into it, and
            // the returned observable is built from it. The runtime may answer before the caller
            // subscribes (callers subscribe later, on an io thread), so the subject keeps the answer.
            final rx.subjects.Subject subject = (rx.subjects.Subject) rx.subjects.ReplaySubject.create();
            // A null params becomes an empty object because requestId is written into it; a params
            // object passed by the caller is changed by that put.
            final JSONObject requestParams;
            if (params == null) {
                requestParams = new JSONObject();
            } else {
                requestParams = params;
            }
            if (TrainDebugMenu.isTestModeOn) {
                // Test mode loads the script file first, then calls the controller method
                rx.Observable<String> jsFileObservable = ConfigurationSystem.getInstance().getJSFile(context, TrainDebugMenu.testScriptUrl, false).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                rx.functions.Action1<String> onScriptLoaded = new rx.functions.Action1<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(String script) {
                        if (PatchProxy.isSupport(new Object[]{script}, this, changeQuickRedirect, false, "a60a7d50fe0dbee4d7f01c49f1c53580", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{script}, this, changeQuickRedirect, false, "a60a7d50fe0dbee4d7f01c49f1c53580", new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        try {
                            // The id is added only after the script has loaded, but it was taken
                            // before the download, so the measured duration includes the download
                            // time.
                            requestParams.put("requestId", requestId);
                            ExceptionReporter.logDebug("JSLOG---->>loadData:" + method + "========" + timeout + "========" + requestParams.toString());
                            JsLogUtils.log(method, requestParams.toString());
                            JsRuntimeHelper.initRuntime(context.getApplicationContext(), script);
                            // Locks the outer manager, not this anonymous action, so the list
                            // update is excluded from dispatchResponse and onTimeout.
                            synchronized (DirectRequestManager.this) {
                                if (DirectRequestManager.this.pendingRequests.get(method) == null) {
                                    DirectRequestManager.this.pendingRequests.put(method, new CopyOnWriteArrayList<>());
                                }
                                // Passing the manager as the listener routes this request's
                                // timeout to onTimeout.
                                DirectRequestManager.this.pendingRequests.get(method).add(new PendingRequest(method, requestId, subject, timeout, DirectRequestManager.this));
                            }
                            JsRuntimeHelper.getOrCreateRuntime(context).callControllerMethod(method, requestParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure in setup or in the call errors the subject, so the
                            // caller's observable fails instead of waiting.
                            subject.onError(e);
                        }
                    }
                };
                // On a failed script download, nothing is registered and the subject errors with
                // the failure. Only internal builds log it.
                jsFileObservable.subscribe(onScriptLoaded, new rx.functions.Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable throwable) {
                        if (!PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "4a0d7955f215606972f88d999a91f19c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            subject.onError(throwable);
                            if (TrainCommonUtils.isInternalBuild()) {
                                ExceptionReporter.logDebug("JSLOG---->>loadData:" + method + "========" + timeout + "========js本地文件下载异常");
                                return;
                            }
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "4a0d7955f215606972f88d999a91f19c", new Class[]{Throwable.class}, Void.TYPE);
                    }
                });
            } else {
                try {
                    requestParams.put("requestId", requestId);
                    ExceptionReporter.logDebug("JSLOG---->>loadData:" + method + "========" + timeout + "========" + requestParams.toString());
                    JsLogUtils.log(method, requestParams.toString());
                    // If obtaining the runtime throws, nothing has been registered yet and the
                    // catch only fails the subject.
                    PicassoViewController runtime = JsRuntimeHelper.getOrCreateRuntime(context);
                    synchronized (this) {
                        if (this.pendingRequests.get(method) == null) {
                            this.pendingRequests.put(method, new CopyOnWriteArrayList<>());
                        }
                        this.pendingRequests.get(method).add(new PendingRequest(method, requestId, subject, timeout, this));
                    }
                    // Called after the lock is released, so other threads dispatching responses or
                    // timeouts are not held during the runtime call.
                    runtime.callControllerMethod(method, requestParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    subject.onError(e);
                }
            }
            // Each value the subject emits is mapped here into a model of responseClass. Errors
            // from the subject, including timeouts, pass straight through the map without reaching
            // reportResult.
            return PatchProxy.isSupport(new Object[]{subject, responseClass, bundle, context}, this, redirectPatch, false, "d2cd8a132114f5a98d6360c25e8b690c", 4611686018427387904L, new Class[]{rx.subjects.Subject.class, Class.class, Bundle.class, Context.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{subject, responseClass, bundle, context}, this, redirectPatch, false, "d2cd8a132114f5a98d6360c25e8b690c", new Class[]{rx.subjects.Subject.class, Class.class, Bundle.class, Context.class}, rx.Observable.class) : subject.asObservable().map(new rx.functions.Func1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "197d48497e6af51aa22857df848f0c4a", 4611686018427387904L, new Class[]{JSONObject.class}, TrainBaseModel.class)) {
                        return (TrainBaseModel) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "197d48497e6af51aa22857df848f0c4a", new Class[]{JSONObject.class}, TrainBaseModel.class);
                    }
                    JSONObject response = (JSONObject) obj;
                    // duration stays 0 when the response lacks a numeric requestId, because
                    // getRequestId then returns an empty string and parseLong throws. Example: id
                    // 5000 taken at send and mapping at clock 5250 give a duration of 250.
                    long duration = 0;
                    try {
                        duration = DateUtils.getCurrentTimeMillis() - Long.parseLong(DirectRequestManager.getRequestId(response));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // map runs once per subscriber, so two subscriptions to the returned
                    // observable convert and report the same replayed response twice.
                    TrainBaseModel model = TrainBaseDirectModel.convert(response, responseClass);
                    model.duration = duration;
                    DirectRequestManager.this.reportResult(context, model, bundle);
                    return model;
                }
            });
        }
    }

    /**
     * Each result that the JS runtime later posts under method comes out of the returned
     * observable, its response converted to responseClass. A new registration replaces the last.
     */
    public final <T> rx.Observable<TrainCallBackModel<T>> registerMethod(String method, Class<T> responseClass) {
        rx.subjects.PublishSubject<TrainCallBackModel> subject = rx.subjects.PublishSubject.create();
        synchronized (this) {
            // Replacing an entry leaves the previous subject uncompleted; its subscribers simply
            // receive nothing more.
            this.registeredMethods.put(method, subject);
        }
        // doOnNext sets model.data before subscribers see each model, changing the very object
        // that postResult created.
        return subject.asObservable().doOnNext(new CallbackDataConverter(this, responseClass));
    }

    /**
     * Hands a result the JS runtime posted to the registration of method, with the callback that
     * answers it. Without a registration the result is dropped.
     */
    public final void postResult(String method, JSONObject response, com.dianping.picassocontroller.bridge.JsCallback callback) {
        rx.subjects.PublishSubject<TrainCallBackModel> subject;
        synchronized (this) {
            subject = this.registeredMethods.get(method);
        }
        if (subject != null) {
            TrainCallBackModel model = new TrainCallBackModel();
            model.response = response;
            model.callback = callback;
            // onNext calls subscribers on this thread, after the lock has been released.
            subject.onNext(model);
        }
    }

    /**
     * Always acts on the singleton. Completing the removed subject ends its subscribers' streams;
     * postResult then drops results for method until registerMethod is called again.
     */
    public static void removeMethod(String method) {
        DirectRequestManager manager = getInstance();
        rx.subjects.PublishSubject<TrainCallBackModel> subject;
        synchronized (manager) {
            subject = manager.registeredMethods.remove(method);
        }
        if (subject != null) {
            subject.onCompleted();
        }
    }

    /**
     * Forgets every pending request of method on the singleton without failing them. Their timers
     * keep running, and onTimeout still errors each subject with the timeout, but dispatchResponse
     * can no longer deliver a response to them.
     */
    public static void invalidate(String method) {
        if (PatchProxy.isSupport(new Object[]{method}, null, redirectPatch, true, "f1afeecc9a29f6c4c53d14cd3645ee2c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{method}, null, redirectPatch, true, "f1afeecc9a29f6c4c53d14cd3645ee2c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        DirectRequestManager manager = getInstance();
        synchronized (manager) {
            if (!(manager.pendingRequests == null || manager.pendingRequests.get(method) == null)) {
                manager.pendingRequests.remove(method);
            }
            if (!(manager.latestRequests == null || manager.latestRequests.get(method) == null)) {
                // An existing entry is set to null rather than removed, so the key stays.
                manager.latestRequests.put(method, null);
            }
        }
    }

    public static UserTrainInfo getUserTrainInfo(TrainReportSource trainReportSource) {
        if (PatchProxy.isSupport(new Object[]{trainReportSource}, null, redirectPatch, true, "f710a930099cb24027dbe344e4e2c7c4", 4611686018427387904L, new Class[]{TrainReportSource.class}, UserTrainInfo.class)) {
            return (UserTrainInfo) PatchProxy.accessDispatch(new Object[]{trainReportSource}, null, redirectPatch, true, "f710a930099cb24027dbe344e4e2c7c4", new Class[]{TrainReportSource.class}, UserTrainInfo.class);
        } else if (trainReportSource == null) {
            return null;
        } else {
            return trainReportSource.getUserTrainInfo();
        }
    }

    public static Bundle buildBundle(String method, UserTrainInfo userTrainInfo, int requestCode) {
        // Same as buildBundleWithReport with reporting switched on.
        return PatchProxy.isSupport(new Object[]{method, userTrainInfo, new Integer(requestCode)}, null, redirectPatch, true, "677a1b752ef8eb1e53a9de52bb2db15c", 4611686018427387904L, new Class[]{String.class, UserTrainInfo.class, Integer.TYPE}, Bundle.class) ? (Bundle) PatchProxy.accessDispatch(new Object[]{method, userTrainInfo, new Integer(requestCode)}, null, redirectPatch, true, "677a1b752ef8eb1e53a9de52bb2db15c", new Class[]{String.class, UserTrainInfo.class, Integer.TYPE}, Bundle.class) : buildBundleWithReport(method, userTrainInfo, requestCode, true);
    }

    public static Bundle buildBundleWithReport(String method, UserTrainInfo userTrainInfo, int requestCode, boolean needReport) {
        if (PatchProxy.isSupport(new Object[]{method, userTrainInfo, new Integer(requestCode), new Byte(needReport ? (byte) 1 : 0)}, null, redirectPatch, true, "b9527997e0dd4dfd472b0821b57f7acf", 4611686018427387904L, new Class[]{String.class, UserTrainInfo.class, Integer.TYPE, Boolean.TYPE}, Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{method, userTrainInfo, new Integer(requestCode), new Byte(needReport ? (byte) 1 : 0)}, null, redirectPatch, true, "b9527997e0dd4dfd472b0821b57f7acf", new Class[]{String.class, UserTrainInfo.class, Integer.TYPE, Boolean.TYPE}, Bundle.class);
        }
        // These four keys are exactly what reportResult reads back. A key renamed here makes
        // reportResult fall back to null, 0 or false, and a missing method or reporting flag turns
        // reporting off without any error.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_METHOD", method);
        bundle.putSerializable("KEY_CONTEXT", userTrainInfo);
        bundle.putInt("KEY_REQUEST", requestCode);
        bundle.putBoolean("KEY_NEED_REPORT", needReport);
        return bundle;
    }

    /**
     * Sends one business log for a finished request, but only when context is non-null, the bundle
     * names a method and the bundle's reporting flag is true; bundle itself must be non-null. An
     * errorCode that doesn't parse as an int makes parseInt throw, and the catch drops that
     * report. The exception text is empty when the model has no exception.
     */
    public final <T extends TrainBaseModel> void reportResult(Context context, T model, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, model, bundle}, this, redirectPatch, false, "02f624b17be37df7b07190cf95e88fe3", 4611686018427387904L, new Class[]{Context.class, TrainBaseModel.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model, bundle}, this, redirectPatch, false, "02f624b17be37df7b07190cf95e88fe3", new Class[]{Context.class, TrainBaseModel.class, Bundle.class}, Void.TYPE);
            return;
        }
        long duration = model.duration;
        String method = bundle.getString("KEY_METHOD");
        int requestCode = bundle.getInt("KEY_REQUEST", 0);
        boolean needReport = bundle.getBoolean("KEY_NEED_REPORT");
        UserTrainInfo userTrainInfo = (UserTrainInfo) bundle.getSerializable("KEY_CONTEXT");
        if (context != null && !TextUtils.isEmpty(method) && needReport) {
            try {
                TrainListRequests.fillDefaultErrorCode(model);
                TrainReporter.biz(context, new TrainLog(requestCode, method, null, duration).setResultTrackInfo(Integer.parseInt(model.errorCode), model.errorMessage, model.exception == null ? "" : model.exception.getLocalizedMessage()).setUserTrainInfo(userTrainInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivers a response from the runtime to the pending requests of method whose id matches; a
     * null response is ignored. The work runs under the manager lock, which keeps it apart from
     * loadData's registration and from onTimeout.
     */
    public final void dispatchResponse(Context context, String method, JSONObject response) {
        if (PatchProxy.isSupport(new Object[]{context, method, response}, this, redirectPatch, false, "13e9f245bb21cfbd6ca431fe65e3e254", 4611686018427387904L, new Class[]{Context.class, String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, method, response}, this, redirectPatch, false, "13e9f245bb21cfbd6ca431fe65e3e254", new Class[]{Context.class, String.class, JSONObject.class}, Void.TYPE);
        } else if (response != null) {
            TrainReporter.reportRequestIdNotFound(context, DirectRequestManager.class, method, response);
            String requestId = getRequestId(response);
            synchronized (this) {
                CopyOnWriteArrayList<PendingRequest> requests = this.pendingRequests.get(method);
                if (requests != null) {
                    // The CopyOnWriteArrayList iterator walks a snapshot, so removing from
                    // requests inside the loop neither throws nor skips entries.
                    Iterator<PendingRequest> iterator = requests.iterator();
                    while (iterator.hasNext()) {
                        PendingRequest pendingRequest = iterator.next();
                        // Example: with pending ids 1001 and 1002, a response carrying 1002
                        // completes only the second request, while a response without a requestId
                        // yields an empty id and goes to both.
                        if (TextUtils.equals(requestId, pendingRequest.requestId) || TextUtils.isEmpty(requestId)) {
                            // Stop the timeout timer before delivering the response
                            if (PatchProxy.isSupport(new Object[0], pendingRequest, PendingRequest.redirectPatch, false, "f7a6c4f774c91356249c0dedf23f2b86", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], pendingRequest, PendingRequest.redirectPatch, false, "f7a6c4f774c91356249c0dedf23f2b86", new Class[0], Void.TYPE);
                            } else if (pendingRequest.timer != null) {
                                pendingRequest.timer.cancel();
                                pendingRequest.timer = null;
                            }
                            if (pendingRequest.subject != null) {
                                pendingRequest.subject.onNext(response);
                            }
                            // cancel also clears subject, so a timer task that is already running
                            // waits for the lock and then finds nothing to fail in onTimeout.
                            pendingRequest.cancel();
                            requests.remove(pendingRequest);
                            // An emptied list is dropped from the map, and the next loadData for
                            // that method creates a new one.
                            if (CollectionUtils2.isEmpty(requests)) {
                                this.pendingRequests.remove(method);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string for a null response or one without requestId. loadData stores the id
     * as a String, so the cast holds for an id echoed back unchanged.
     */
    public static String getRequestId(JSONObject response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, redirectPatch, true, "bdacfe747d60f3f9bde1d1b1b460e989", 4611686018427387904L, new Class[]{JSONObject.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{response}, null, redirectPatch, true, "bdacfe747d60f3f9bde1d1b1b460e989", new Class[]{JSONObject.class}, String.class);
        } else if (response != null) {
            try {
                return (String) response.get("requestId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Runs on the request's Timer thread. The subject is failed first, then the request is
     * cancelled and unlisted if it is still in its method's list; a request already answered has a
     * null subject and is skipped entirely. Unlike dispatchResponse, this leaves an emptied list
     * in the map.
     */
    @Override
    public final void onTimeout(PendingRequest pendingRequest) {
        if (PatchProxy.isSupport(new Object[]{pendingRequest}, this, redirectPatch, false, "fcb9824fc990143bbd6fe591a20d36de", 4611686018427387904L, new Class[]{PendingRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pendingRequest}, this, redirectPatch, false, "fcb9824fc990143bbd6fe591a20d36de", new Class[]{PendingRequest.class}, Void.TYPE);
            return;
        }
        synchronized (this) {
            if (!(pendingRequest == null || pendingRequest.subject == null)) {
                pendingRequest.subject.onError(new RetrofitException("timeout"));
                CopyOnWriteArrayList<PendingRequest> requests = this.pendingRequests.get(pendingRequest.method);
                if (requests != null && requests.contains(pendingRequest)) {
                    pendingRequest.cancel();
                    requests.remove(pendingRequest);
                }
            }
        }
    }
}
