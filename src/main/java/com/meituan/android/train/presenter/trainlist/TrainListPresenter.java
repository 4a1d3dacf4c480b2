/*
 * Loads a train list for one route and date and hands it once to a TrainListCallback. The inner
 * TrainListRequest builds the request observable either through DirectRequestManager's
 * fetchTrainList path in createObservableForType or through TrainListHelper's backend request in
 * createObservable. Its onLoad and onNoConnection subscribe to that observable and forward the
 * outcome to notifyResultLoaded or notifyRequestFailed. State is shared through the outer fields:
 * station codes and date are read when an observable is built, and connectTo12306 is read live. A
 * missing-JS failure that clears connectTo12306 therefore moves later requests and the tracked
 * api_type to the backend.
 */
package com.meituan.android.train.presenter.trainlist;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.LifecycleBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.dialog.TrainConfigDialog;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.JsCodeMissingException;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainDirectConnectModel;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.param.VoucherStatisticBean;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.RequestCache;
import com.meituan.android.train.utils.TrainListHelper;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class TrainListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Last result delivered by either request path; it is overwritten on every success, including
     * successes that arrive after the callback has been cleared.
     */
    public TrainListResult trainListResult;
    /**
     * Route and date are read by TrainListRequest each time it builds an observable and are not
     * assigned in this class, so callers set them before a load starts.
     */
    String fromStationCode;
    String toStationCode;
    String date;
    /**
     * Starts from the model's CONNECT_TO_12306 value and is set to false by the
     * JsCodeMissingException fallback; isConnectTo12306Enabled and the api_type tracking field
     * both read it.
     */
    boolean connectTo12306;
    boolean isFromGrabTicket;
    TrainListRequest listener;
    /**
     * Model read at construction for CONNECT_TO_12306 and REQUEST_TYPE; the fallback writes the
     * cleared flag back into it, so other readers of the model see the switch to the backend.
     */
    RipperModel config;
    /**
     * One-shot listener: it is cleared after its first onSuccess or onError, so later outcomes
     * only update trainListResult.
     */
    private TrainListCallback callback;
    /**
     * Taken from the model at construction and returned by getConfigRequestType.
     */
    private int requestType;

    /**
     * Both model lookups are unboxed into primitives, so the model must already hold
     * CONNECT_TO_12306 and REQUEST_TYPE when the presenter is constructed.
     */
    public TrainListPresenter(Context context2, boolean z, int i, TrainListCallback trainListCallback,
            RipperModel ripperModel) {
        // When PatchProxy.isSupport reports a redirect for this constructor, accessDispatch runs
        // instead and the field setup below is skipped; every method in this file opens with the
        // same guard.
        if (PatchProxy.isSupport(new Object[]{context2, new Byte(z ? (byte) 1 : 0), new Integer(i),
                        trainListCallback, ripperModel}, this, changeQuickRedirect, false,
                "6f7d8188c683dff31bf33739c6af04c3", 6917529027641081856L,
                new Class[]{Context.class, Boolean.TYPE, Integer.TYPE,
                        TrainListCallback.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context2, new Byte(z ? (byte) 1 : 0), new Integer(i),
                            trainListCallback, ripperModel}, this, changeQuickRedirect, false,
                    "6f7d8188c683dff31bf33739c6af04c3",
                    new Class[]{Context.class, Boolean.TYPE, Integer.TYPE,
                            TrainListCallback.class, RipperModel.class},
                    Void.TYPE);
            return;
        }
        this.context = context2;
        this.callback = trainListCallback;
        this.config = ripperModel;
        this.isFromGrabTicket = z;
        this.connectTo12306 = ripperModel.get("CONNECT_TO_12306", Boolean.class);
        this.requestType = ripperModel.get("REQUEST_TYPE", Integer.class);
    }

    /**
     * Synchronized together with notifyRequestFailed, so the check, call and clear of the callback
     * run as one step and only one outcome ever reaches the listener.
     */
    private synchronized void notifyResultLoaded(TrainListResult trainListResult2) {
        if (PatchProxy.isSupport(new Object[]{trainListResult2}, this, changeQuickRedirect, false,
                "3aa9b4160bd69415acd69bd6a9579733", 4611686018427387904L,
                new Class[]{TrainListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainListResult2}, this, changeQuickRedirect, false,
                    "3aa9b4160bd69415acd69bd6a9579733",
                    new Class[]{TrainListResult.class}, Void.TYPE);
            return;
        }
        TrainPageReporter.getInstance().reportPageCells("TrainListPage");
        // Stored before the callback runs, so the listener and any later reader find the same
        // result in trainListResult.
        this.trainListResult = trainListResult2;
        if (this.callback != null) {
            this.callback.onSuccess(this.trainListResult);
            // Cleared so that a later success or failure, for example from a second load, does not
            // notify the listener again.
            this.callback = null;
        }
        // A null result still reaches the callback above but sends no tracking event.
        if (trainListResult2 != null) {
            HashMap hashMap = new HashMap();
            ArrayList arrayList = new ArrayList();
            // The list holds exactly one entry: the active group and strategy ids serialized to
            // JSON by Gson, with the bean's third field left null.
            arrayList.add(new Gson().toJson(new VoucherStatisticBean(trainListResult2.getActiveGroupId(),
                    trainListResult2.getStrategyId(), null)));
            hashMap.put("activities", arrayList);
            // For example, once a JsCodeMissingException fallback has set connectTo12306 to false,
            // this result is tagged mt instead of zl.
            hashMap.put("api_type", this.connectTo12306 ? "zl" : "mt");
            // TrainNumberListActivity gets the list-page tracking call, any other FragmentActivity
            // gets the generic one, and contexts of any other type send nothing.
            if (this.context instanceof TrainNumberListActivity) {
                TrackingUtils.trackListPageEvent((TrainNumberListActivity) this.context, "40000226_2", hashMap);
            } else if (this.context instanceof FragmentActivity) {
                TrackingUtils.trackEvent((FragmentActivity) this.context, "40000226_2", hashMap);
            }
        }
    }

    /**
     * Reports failure without the throwable, because onError always receives null here; once the
     * callback has been used, this does nothing.
     */
    private synchronized void notifyRequestFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2e13b6578024ea47e0195fa30f47ad6a", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2e13b6578024ea47e0195fa30f47ad6a", new Class[0], Void.TYPE);
        } else if (this.callback != null) {
            this.callback.onError(null);
            this.callback = null;
        }
    }

    /**
     * Being a non-static inner class, it reads the presenter's fields at call time, so codes, date
     * and the 12306 flag reflect their latest values. The constructor passes its first two
     * arguments and a fixed TRAIN_NUMBER_LIST string to the superclass.
     */
    final class TrainListRequest extends TrainDirectConnectModel<TrainListResult> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Subscription from the most recent onLoad or onNoConnection call; each call replaces it.
         */
        public Subscription subscription;
        /**
         * Forwarded unchanged as the last argument of TrainListHelper's request.
         */
        private String extraParam;

        public TrainListRequest(String str, LifecycleBlock block, String str2) {
            super(str, block, "TRAIN_NUMBER_LIST");
            if (PatchProxy.isSupport(new Object[]{TrainListPresenter.this, str, block, str2}, this, changeQuickRedirect,
                    false, "028d4cd0886a637f2cfe28cb6644a1f4", 6917529027641081856L,
                    new Class[]{TrainListPresenter.class, String.class, LifecycleBlock.class, String.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainListPresenter.this, str, block, str2}, this, changeQuickRedirect,
                        false, "028d4cd0886a637f2cfe28cb6644a1f4",
                        new Class[]{TrainListPresenter.class, String.class, LifecycleBlock.class, String.class},
                        Void.TYPE);
                return;
            }
            this.extraParam = str2;
        }

        @Override
        public final int getConfigRequestType() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "6cda50dbcb797add72814a101c2ac9bd", 4611686018427387904L,
                    new Class[0], Integer.TYPE)
                    ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "6cda50dbcb797add72814a101c2ac9bd",
                    new Class[0], Integer.TYPE)).intValue()
                    : TrainListPresenter.this.requestType;
        }

        /**
         * Reads the presenter's flag live, so it reports false once the JsCodeMissingException
         * fallback has run.
         */
        @Override
        public final boolean isConnectTo12306Enabled() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "147faca1f58ff24c080a7614825e0261", 4611686018427387904L, new Class[0],
                    Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "147faca1f58ff24c080a7614825e0261", new Class[0], Boolean.TYPE))
                    .booleanValue()
                    : TrainListPresenter.this.connectTo12306;
        }

        /**
         * Backend path, which picks one of three sources in order: TrainListHelper's redirected
         * request when its guard claims it, the cached result when RequestCache reports a change,
         * or a fresh requestTrainList call. Each source is subscribed on the io scheduler and
         * observed on the Android main thread.
         */
        @Override
        public final rx.Observable<TrainListResult> createObservable() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "6b588b5b335aae7c6bed705c9b9d06ee", 4611686018427387904L, new Class[0],
                    rx.Observable.class)) {
                return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "6b588b5b335aae7c6bed705c9b9d06ee", new Class[0], rx.Observable.class);
            }
            // This toast shows only in internal builds with the toast option on. It fires when the
            // observable is built, not when data arrives, and it casts the context to Activity.
            if (TrainCommonUtils.isInternalBuild() && ConfigurationSystem.getInstance()
                    .isToastConfigOpen()) {
                ToastUtils.showToast((Activity) TrainListPresenter.this.context, "当前车次列表数据是:后端请求");
            }
            TrainListHelper instance = TrainListHelper.getInstance();
            Context context = TrainListPresenter.this.context;
            String fromStationCode = TrainListPresenter.this.fromStationCode;
            String toStationCode = TrainListPresenter.this.toStationCode;
            String startDate = TrainListPresenter.this.date;
            String str = this.extraParam;
            // Guard for TrainListHelper's own redirect: when it is claimed, the dispatched
            // observable is used and the cache check and direct request below are skipped.
            if (PatchProxy.isSupport(
                    new Object[]{context, fromStationCode, toStationCode, startDate, str}, instance,
                    TrainListHelper.patchRedirect, false,
                    "dbba929c16cc04a8edc12cc1d96acaa6", 4611686018427387904L,
                    new Class[]{Context.class, String.class, String.class, String.class,
                            String.class},
                    rx.Observable.class)) {
                return ((rx.Observable) PatchProxy.accessDispatch(new Object[]{context, fromStationCode,
                                toStationCode, startDate, str}, instance, TrainListHelper.patchRedirect, false,
                        "dbba929c16cc04a8edc12cc1d96acaa6",
                        new Class[]{Context.class, String.class, String.class, String.class,
                                String.class}, rx.Observable.class))
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
            // When the cache is marked changed, its stored result is emitted with no request; this
            // method does not reset the flag.
            if (RequestCache.getInstance().changed) {
                return rx.Observable.just(instance.cache.result).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
            return instance.requestTrainList(context, fromStationCode, toStationCode, startDate, str)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        }

        /**
         * Direct-connect path for source type i. It sends fetchTrainList through
         * DirectRequestManager with the route, date and type as JSON, and turns a model without
         * data into an error. It falls back to createObservable only when the JS code is missing.
         */
        @Override
        public final rx.Observable<TrainListResult> createObservableForType(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect,
                    false, "aa7a5f5b66b4ea4569590a944fa5b9de", 4611686018427387904L,
                    new Class[]{Integer.TYPE}, rx.Observable.class)) {
                return (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this,
                        changeQuickRedirect, false, "aa7a5f5b66b4ea4569590a944fa5b9de",
                        new Class[]{Integer.TYPE}, rx.Observable.class);
            }
            if (TrainCommonUtils.isInternalBuild() && ConfigurationSystem.getInstance()
                    .isToastConfigOpen()) {
                // Here i indexes TrainConfigDialog.allSourceKeys, so it must lie within that array
                // whenever this toast can show.
                ToastUtils.showToast((Activity) TrainListPresenter.this.context,
                        "当前车次列表数据是:" + TrainConfigDialog.allSourceKeys[i] + "请求");
            }
            // User train info is drawn from the context only when it implements TrainReportSource;
            // otherwise null is passed to getUserTrainInfo.
            TrainReportSource trainReportSource =
                    TrainListPresenter.this.context instanceof TrainReportSource
                            ? (TrainReportSource) TrainListPresenter.this.context : null;
            // The script receives start_date, from_station_telecode, to_station_telecode and
            // request_type, and request_type is i itself.
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("start_date", TrainListPresenter.this.date);
            hashMap.put("from_station_telecode",
                    TrainListPresenter.this.fromStationCode);
            hashMap.put("to_station_telecode",
                    TrainListPresenter.this.toStationCode);
            hashMap.put("request_type", Integer.valueOf(i));
            // observeOn is applied before flatMap and onErrorResumeNext, so unwrapping and the
            // fallback, including the fallback's toasts, run on the main thread. The bundle uses
            // the lowercased name fetchtrainlist and carries i again.
            return DirectRequestManager.getInstance().loadData(TrainListPresenter.this.context,
                    "fetchTrainList",
                    JsRuntimeHelper.wrapDataToJson(hashMap),
                    TrainListResult.class, getConfigTimeout(),
                    DirectRequestManager.buildBundle("fetchTrainList".toLowerCase(),
                            DirectRequestManager.getUserTrainInfo(trainReportSource), i))
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap(new rx.functions.Func1<TrainBaseModel<TrainListResult>, rx.Observable<TrainListResult>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // A non-null data field is emitted as the result; otherwise the model's
                        // exception becomes an error, which then reaches the resume handler below.
                        public final rx.Observable<TrainListResult> call(TrainBaseModel<TrainListResult> trainBaseModel) {
                            return PatchProxy.isSupport(new Object[]{trainBaseModel}, this,
                                    changeQuickRedirect, false,
                                    "014e5fe41aa2d4e46073b9e3da53417a",
                                    4611686018427387904L,
                                    new Class[]{TrainBaseModel.class},
                                    rx.Observable.class)
                                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{trainBaseModel},
                                    this, changeQuickRedirect, false,
                                    "014e5fe41aa2d4e46073b9e3da53417a",
                                    new Class[]{TrainBaseModel.class},
                                    rx.Observable.class)
                                    : trainBaseModel.data != null ? rx.Observable.just(trainBaseModel.data)
                                            : rx.Observable.<TrainListResult>error(
                                                    trainBaseModel.exception);
                        }
                    })
                    .onErrorResumeNext(new rx.functions.Func1<Throwable, rx.Observable<? extends TrainListResult>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final rx.Observable<? extends TrainListResult> call(Throwable th) {
                            if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect,
                                    false,
                                    "c8cdbdf90b7d0fc5adacbc2b6f89acce",
                                    4611686018427387904L,
                                    new Class[]{Throwable.class},
                                    rx.Observable.class)) {
                                return (rx.Observable) PatchProxy.accessDispatch(new Object[]{th}, this,
                                        changeQuickRedirect,
                                        false,
                                        "c8cdbdf90b7d0fc5adacbc2b6f89acce",
                                        new Class[]{Throwable.class},
                                        rx.Observable.class);
                            }
                            // Only JsCodeMissingException is recovered; every other error passes
                            // through unchanged to the subscriber and ends in notifyRequestFailed.
                            if (!(th instanceof JsCodeMissingException)) {
                                return rx.Observable.error(th);
                            }
                            // JS runtime unavailable: fall back to the backend request
                            TrainListPresenter.this.connectTo12306 = false;
                            // Written back into the shared model so that readers of
                            // CONNECT_TO_12306 see the switch too, not just this presenter.
                            TrainListPresenter.this.config.put("CONNECT_TO_12306",
                                    Boolean.valueOf(TrainListPresenter.this.connectTo12306));
                            if (TrainCommonUtils.isInternalBuild()) {
                                ToastUtils.showToast((Activity) TrainListPresenter.this.context,
                                        "js文件下载失败，切换到后台接口");
                            }
                            // The retry uses the backend observable under the same subscriber, so
                            // a successful fallback still ends in notifyResultLoaded.
                            return createObservable();
                        }
                    });
        }

        /**
         * Always uses the backend path, whatever connectTo12306 holds; success goes to
         * notifyResultLoaded and any error goes to notifyRequestFailed.
         */
        @Override
        public final void onNoConnection() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "68df7fa5432e58e2feb2a55e424a48e5", 4611686018427387904L, new Class[0],
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "68df7fa5432e58e2feb2a55e424a48e5", new Class[0], Void.TYPE);
                return;
            }
            this.subscription = createObservable().subscribe(new rx.functions.Action1<TrainListResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TrainListResult trainListResult) {
                    if (PatchProxy.isSupport(new Object[]{trainListResult}, this, changeQuickRedirect,
                            false, "dec0eeaf48dc1204fce8e02813e060da",
                            4611686018427387904L,
                            new Class[]{TrainListResult.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainListResult}, this,
                                changeQuickRedirect, false,
                                "dec0eeaf48dc1204fce8e02813e060da",
                                new Class[]{TrainListResult.class},
                                Void.TYPE);
                        return;
                    }
                    TrainListPresenter.this.notifyResultLoaded(trainListResult);
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false,
                            "a964f14e26ed8b875c7b17e135f65b7b",
                            4611686018427387904L,
                            new Class[]{Throwable.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect,
                                false, "a964f14e26ed8b875c7b17e135f65b7b",
                                new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    TrainListPresenter.this.notifyRequestFailed();
                }
            });
        }

        /**
         * Uses the direct-connect path for type i, with the missing-JS fallback built into
         * createObservableForType; outcomes go to the same one-shot notifiers as onNoConnection.
         */
        @Override
        public final void onLoad(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false,
                    "2840f2ba7cfc531576af62bc5051b8a0", 4611686018427387904L,
                    new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect,
                        false, "2840f2ba7cfc531576af62bc5051b8a0",
                        new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            this.subscription = createObservableForType(i).subscribe(new rx.functions.Action1<TrainListResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TrainListResult trainListResult) {
                    if (PatchProxy.isSupport(new Object[]{trainListResult}, this, changeQuickRedirect,
                            false,
                            "b55e6c75826184166e90bffb382860f4",
                            4611686018427387904L,
                            new Class[]{TrainListResult.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainListResult}, this,
                                changeQuickRedirect, false,
                                "b55e6c75826184166e90bffb382860f4",
                                new Class[]{TrainListResult.class},
                                Void.TYPE);
                        return;
                    }
                    TrainListPresenter.this.notifyResultLoaded(trainListResult);
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false,
                            "25f0d5a54a3ae52eb8063a6dd1dae668",
                            4611686018427387904L,
                            new Class[]{Throwable.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect,
                                false, "25f0d5a54a3ae52eb8063a6dd1dae668",
                                new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    TrainListPresenter.this.notifyRequestFailed();
                }
            });
        }
    }
}
