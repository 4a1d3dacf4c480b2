/*
 * Cancels a held-seat train order through one of two request paths and publishes each outcome with
 * setData. onNoConnection sends the order serial, agent name and login token through the REST
 * adapter's cancelHoldSeatOrder. onLoad(requestType) instead packs the model's fields into a
 * hold-seat bean, wraps it as JSON and sends it through DirectRequestManager as "cancelOrderInfo".
 * Both paths subscribe on the io scheduler, deliver on the main thread through the inherited
 * avoidStateLoss transformer, and pass setData either a response entity or an error object, so
 * listeners must check the type. The bean reads the public fields and ticket price at call time,
 * so callers set them before onLoad.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainDirectConnectModel;
import com.meituan.android.train.directconnect12306.holdseat.HoldSeatOrderModule;
import com.meituan.android.train.request.bean.CancelHoldSeatOrderEntity;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CancelHoldSeatModel extends TrainDirectConnectModel {
    /**
     * Checked by each PatchProxy.isSupport call in this class. When that call reports support, the
     * method hands its arguments to PatchProxy.accessDispatch and skips its own body. The
     * anonymous callbacks below check their own static field of the same name instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False after construction; read only when createObservableForType builds the direct-connect
     * bean, so it must be set before onLoad.
     */
    public boolean isSeatHeldPending;
    /**
     * Also the value that isConnectTo12306Enabled reports.
     */
    public boolean isSeatHeld;

    /**
     * Never assigned in this class, so it stays null until a caller sets it; only the
     * direct-connect bean reads it.
     */
    public String orderId;
    /**
     * Starts as the empty string rather than null, so the bean carries "" if callers never set it.
     */
    public String holdSeatStatus;
    public String trainCode;

    /**
     * Used for the REST adapter, the UserManager login lookups, and as the context for
     * DirectRequestManager.loadData.
     */
    private Context context;
    /**
     * Zero until setTicketPrice is called; sent as the bean's total price.
     */
    private double ticketPrice;
    /**
     * The order identifier both paths send: as an argument to cancelHoldSeatOrder and as the
     * bean's orderId.
     */
    private String orderSerial;
    private String seatClass;
    /**
     * Used only to build the user train info passed in the direct request's bundle.
     */
    private TrainReportSource catTracker;

    /**
     * This helper and the four below all just forward their argument to setData. Their names only
     * tell which subscription branch produced the value.
     */
    public static void onCancelSucceeded(CancelHoldSeatModel model, Object data) {
        model.setData(data);
    }

    /**
     * Receives the Throwable from the REST stream, so the model's data becomes an error object
     * rather than a CancelHoldSeatOrderEntity.
     */
    public static void onCancelFailed(CancelHoldSeatModel model, Object data) {
        model.setData(data);
    }

    public static void onHoldSeatDataLoaded(CancelHoldSeatModel model, Object data) {
        model.setData(data);
    }

    /**
     * Receives the wrapper's exception field when a direct reply carries no data.
     */
    public static void onHoldSeatDataFailed(CancelHoldSeatModel model, Object data) {
        model.setData(data);
    }

    /**
     * Receives errors raised by the direct-request stream itself, as distinct from a parsed
     * wrapper without data.
     */
    public static void onHoldSeatError(CancelHoldSeatModel model, Object data) {
        model.setData(data);
    }

    public CancelHoldSeatModel(String name, Context context, StateLossAvoider block, String orderSerial,
                               String trainCode, String seatClass, TrainReportSource catTracker) {
        // The superclass gets the name, the block and the fixed type "TRAIN_HOLD_SEAT". If
        // PatchProxy then takes the call, none of the assignments below run.
        super(name, block, "TRAIN_HOLD_SEAT");
        if (PatchProxy.isSupport(new Object[]{name, context, block, orderSerial, trainCode, seatClass, catTracker},
                this, changeQuickRedirect, false, "45506b40db9485b0a0e30712ebaa296a", 6917529027641081856L,
                new Class[]{String.class, Context.class, StateLossAvoider.class, String.class, String.class, String.class,
                        TrainReportSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, context, block, orderSerial, trainCode, seatClass, catTracker},
                    this, changeQuickRedirect, false, "45506b40db9485b0a0e30712ebaa296a",
                    new Class[]{String.class, Context.class, StateLossAvoider.class, String.class, String.class, String.class,
                            TrainReportSource.class}, Void.TYPE);
            return;
        }
        // With these defaults, a new model reports isConnectTo12306Enabled as false. It also sends
        // false flags, an empty status and a zero price until callers change them.
        this.isSeatHeldPending = false;
        this.isSeatHeld = false;
        this.holdSeatStatus = "";
        this.ticketPrice = 0;
        this.context = context;
        this.orderSerial = orderSerial;
        this.trainCode = trainCode;
        this.seatClass = seatClass;
        this.catTracker = catTracker;
    }

    /**
     * Only stores the value; it is read later, when createObservableForType builds the bean.
     */
    public final void setTicketPrice(double ticketPrice) {
        if (PatchProxy.isSupport(new Object[]{new Double(ticketPrice)}, this,
                changeQuickRedirect, false, "c068d8207d6e472c532c48b5919d5ca8",
                4611686018427387904L, new Class[]{double.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Double(ticketPrice)}, this,
                    changeQuickRedirect, false, "c068d8207d6e472c532c48b5919d5ca8",
                    new Class[]{double.class}, void.class);
            return;
        }
        this.ticketPrice = ticketPrice;
    }

    @Override
    public final Observable<CancelHoldSeatOrderEntity> createObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3e573bb3bee631de1186eaa96506e299", 4611686018427387904L,
                new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3e573bb3bee631de1186eaa96506e299", new Class[0], Observable.class);
        }
        // Each call builds a new REST observable. The token is read at that moment, so a login
        // that happens after construction is picked up; a logged-out user sends "" as the token.
        return TrainRestAdapter.getInstance(context).cancelHoldSeatOrder(
                TrainAgentUtils.getAgentName(),
                orderSerial,
                getLoginToken()
        );
    }

    // 未登录时返回空串
    private String getLoginToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "9da66af3577c8a7e84d62c596059d75d", 4611686018427387904L,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9da66af3577c8a7e84d62c596059d75d", new Class[0], String.class);
        }
        // UserManager.getInstance is called twice: once for the login check and once to read the
        // token.
        return UserManager.getInstance(context).isLogin(context)
                ? UserManager.getInstance(context).getToken(context) : "";
    }

    @Override
    public final void onNoConnection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "9d2e2f27b17cdf752570263a70789856", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9d2e2f27b17cdf752570263a70789856", new Class[0], Void.TYPE);
            return;
        }
        // The request runs on io and results are delivered on the main thread, with the
        // avoidStateLoss transformer applied after that switch. The returned subscription is not
        // kept, so this class cannot cancel it.
        createObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(avoidStateLoss.avoidStateLoss())
                .subscribe(new Action1<CancelHoldSeatOrderEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(
                            CancelHoldSeatOrderEntity cancelHoldSeatOrderEntity) {
                        CancelHoldSeatOrderEntity cancelHoldSeatOrderEntity2 = cancelHoldSeatOrderEntity;
                        if (PatchProxy.isSupport(new Object[]{cancelHoldSeatOrderEntity2}, this, changeQuickRedirect, false, "844eaf84e566e2a6df87da8584b8a472", 4611686018427387904L, new Class[]{CancelHoldSeatOrderEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{cancelHoldSeatOrderEntity2}, this, changeQuickRedirect, false, "844eaf84e566e2a6df87da8584b8a472", new Class[]{CancelHoldSeatOrderEntity.class}, Void.TYPE);
                        } else {
                            // A successful REST reply becomes the model's data unchanged.
                            CancelHoldSeatModel.onCancelSucceeded(CancelHoldSeatModel.this, cancelHoldSeatOrderEntity2);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable th) {
                        Throwable th2 = th;
                        if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "af87b126ba89c50cf378c755019363e7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "af87b126ba89c50cf378c755019363e7", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            CancelHoldSeatModel.onCancelFailed(CancelHoldSeatModel.this, th2);
                        }
                    }
                });
    }

    @Override
    public final Observable<TrainBaseModel<CancelHoldSeatOrderEntity>> createObservableForType(int requestType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestType)}, this, changeQuickRedirect, false,
                "c995309e87612f3ee60b144de3b8b453", 4611686018427387904L,
                new Class[]{Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(requestType)}, this, changeQuickRedirect,
                    false, "c995309e87612f3ee60b144de3b8b453", new Class[]{Integer.TYPE}, Observable.class);
        }
        // Each call builds a new bean from the model's current fields, so changes made between two
        // onLoad calls are sent. requestType goes into both the bean and the bundle.
        HoldSeatOrderModule.HoldSeatOrderBean holdSeatOrderBean = new HoldSeatOrderModule.HoldSeatOrderBean();
        holdSeatOrderBean.requestType = requestType;
        holdSeatOrderBean.orderId = orderSerial;
        holdSeatOrderBean.ticketNumber = trainCode;
        holdSeatOrderBean.phoneNumber = seatClass;
        holdSeatOrderBean.accountNumber = orderId;
        holdSeatOrderBean.isTimeout = isSeatHeldPending;
        holdSeatOrderBean.isUserLinkedTo12306 = isSeatHeld;
        holdSeatOrderBean.payLimitTime = holdSeatStatus;
        holdSeatOrderBean.totalPrice = ticketPrice;
        Context context = this.context;
        // The JSON-wrapped bean is the payload. The timeout comes from the inherited
        // getConfigTimeout, and the reply is parsed as a CancelHoldSeatOrderEntity inside a
        // TrainBaseModel wrapper.
        return DirectRequestManager.getInstance().loadData(context, "cancelOrderInfo", JsRuntimeHelper.wrapDataToJson(holdSeatOrderBean), CancelHoldSeatOrderEntity.class, getConfigTimeout(), DirectRequestManager.buildBundle("cancelorderInfo", DirectRequestManager.getUserTrainInfo(catTracker), requestType));
    }

    @Override
    public final void onLoad(int requestType) {
        if (PatchProxy.isSupport(new Object[]{requestType}, this, changeQuickRedirect, false,
                "e17d11e7f304f037539a8ed9d59a3065",
                4611686018427387904L, new Class[]{Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestType}, this, changeQuickRedirect, false,
                    "e17d11e7f304f037539a8ed9d59a3065",
                    new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Here the transformer is applied before observeOn, so the switch to the main thread is
        // the last step before the subscriber runs.
        createObservableForType(requestType)
                .subscribeOn(Schedulers.io())
                .compose(avoidStateLoss.avoidStateLoss())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TrainBaseModel<CancelHoldSeatOrderEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(
                            TrainBaseModel<CancelHoldSeatOrderEntity> cancelHoldSeatOrderEntityTrainBaseModel) {
                        TrainBaseModel<CancelHoldSeatOrderEntity> cancelHoldSeatOrderEntityTrainBaseModel2 = cancelHoldSeatOrderEntityTrainBaseModel;
                        if (PatchProxy.isSupport(new Object[]{cancelHoldSeatOrderEntityTrainBaseModel2}, this, changeQuickRedirect, false, "977d36825c2e070c4a846dedf4147552", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{cancelHoldSeatOrderEntityTrainBaseModel2}, this, changeQuickRedirect, false, "977d36825c2e070c4a846dedf4147552", new Class[]{TrainBaseModel.class}, Void.TYPE);
                        } else if (cancelHoldSeatOrderEntityTrainBaseModel2.data != null) {
                            CancelHoldSeatModel.onHoldSeatDataLoaded(CancelHoldSeatModel.this, cancelHoldSeatOrderEntityTrainBaseModel2.data);
                        } else {
                            CancelHoldSeatModel.onHoldSeatDataFailed(CancelHoldSeatModel.this, cancelHoldSeatOrderEntityTrainBaseModel2.exception);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable th) {
                        Throwable th2 = th;
                        if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "1d420a2e13ecd0722c1c5d5717cc7413", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "1d420a2e13ecd0722c1c5d5717cc7413", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            CancelHoldSeatModel.onHoldSeatError(CancelHoldSeatModel.this, th2);
                        }
                    }
                });

    }

    @Override
    public final boolean isConnectTo12306Enabled() {
        return isSeatHeld;
    }
}
