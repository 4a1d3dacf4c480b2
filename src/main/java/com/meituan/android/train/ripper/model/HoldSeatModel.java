/*
 * Drives a held-seat order through two request paths. onLoad copies the public fields a caller
 * sets (seatType, seatCode, trainNumber, orderNote, price, paid) and the order id into a
 * HoldSeatPayBean, then asks DirectRequestManager for a PayOrderInfo. onNoConnection instead calls
 * payOrder on TrainRestAdapter with a PayOrderParam from buildPayOrderParam, and
 * isConnectTo12306Enabled reports the paid field. Both paths subscribe on the io scheduler, pass
 * through avoidStateLoss, deliver on the main thread and hand every result or Throwable to a
 * static helper that calls postData. context, orderId, orderInfo and catReporter are fixed in the
 * constructor and shared by both paths.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainDirectConnectModel;
import com.meituan.android.train.directconnect12306.holdseat.HoldSeatRequest;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.android.train.request.param.PayOrderParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class HoldSeatModel extends TrainDirectConnectModel {
    /**
     * Looked up by PatchProxy.isSupport in each constructor, override and callback below; when it
     * yields a redirect, accessDispatch runs instead of that body.
     */
    public static ChangeQuickRedirect redirect;
    public String orderNote;
    /**
     * Read into onLoad's bean as totalPrice; no check on its sign or range is made here.
     */
    public double price;
    public boolean paid;
    private Context context;
    /**
     * Passed as is to the hold-seat bean and parsed as a long for the pay request, where a
     * non-numeric value is caught rather than thrown.
     */
    private String orderId;
    public String seatType;
    public String seatCode;
    public String trainNumber;
    /**
     * Only its second value is read, and only by onNoConnection to choose how the pay request
     * names the order.
     */
    private SearchConfig.Range orderInfo;
    private TrainReportSource catReporter;
    private PassportAccount passport;

    /**
     * These five helpers only forward to postData. Subscribers receive the raw payload: a
     * PayOrderInfo, a failure object or a Throwable from onLoad, and the pay response or a
     * Throwable from onNoConnection.
     */
    public static void handleOrderInfo(HoldSeatModel model, Object data) {
        model.postData(data);
    }

    public static void handleOrderInfoFailure(HoldSeatModel model, Object data) {
        model.postData(data);
    }

    public static void handleOrderInfoError(HoldSeatModel model, Object data) {
        model.postData(data);
    }

    public static void handlePayResult(HoldSeatModel model, Object data) {
        model.postData(data);
    }

    public static void handlePayError(HoldSeatModel model, Object data) {
        model.postData(data);
    }

    public HoldSeatModel(String name, Context context, StateLossAvoider block, SearchConfig.Range orderInfo,
            String orderId, TrainReportSource catReporter) {
        // The base receives name, block and this fixed string before the redirect check, so the
        // base is set up in both branches.
        super(name, block, "TRAIN_HOLD_SEAT");
        if (PatchProxy.isSupport(new Object[]{name, context, block, orderInfo, orderId, catReporter}, this, redirect,
                false, "808e89237ede11413fec3a37ba993743", 6917529027641081856L,
                new Class[]{String.class, Context.class, StateLossAvoider.class, SearchConfig.Range.class, String.class,
                TrainReportSource.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{name, context, block, orderInfo, orderId, catReporter}, this,
                    redirect, false, "808e89237ede11413fec3a37ba993743",
                    new Class[]{String.class, Context.class, StateLossAvoider.class, SearchConfig.Range.class,
                    String.class, TrainReportSource.class}, void.class);
        } else {
            // These defaults are what onLoad sends if the caller sets nothing more. paid stays
            // false, so isConnectTo12306Enabled returns false until a caller sets it.
            paid = false;
            orderNote = "";
            price = 0.0;
            this.context = context;
            passport = UserManager.getInstance(context);
            this.orderId = orderId;
            this.orderInfo = orderInfo;
            this.catReporter = catReporter;
        }
    }

    @Override
    public final void onLoad(int whatToLoad) {
        if (PatchProxy.isSupport(new Object[]{new Integer(whatToLoad)}, this, redirect, false,
                "f2a3a4a992ff65e9a2feff3a2e6d6e65", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(whatToLoad)}, this, redirect, false,
                    "f2a3a4a992ff65e9a2feff3a2e6d6e65", new Class[]{int.class}, void.class);
        } else {
            // A fresh bean is built on each call, so values set on the public fields after one
            // load affect only the next request.
            HoldSeatRequest.HoldSeatPayBean holdSeatPayBean = new HoldSeatRequest.HoldSeatPayBean();
            // whatToLoad goes into both this bean and the bundle built below.
            holdSeatPayBean.requestType = whatToLoad;
            holdSeatPayBean.orderId = orderId;
            holdSeatPayBean.ticketNumber = seatType;
            holdSeatPayBean.mobilePhoneNumber = trainNumber;
            holdSeatPayBean.accountNumber = seatCode;
            holdSeatPayBean.linkedTo12306 = paid;
            holdSeatPayBean.payLimitTime = orderNote;
            // price is copied to a local so that the redirect check and totalPrice see the same
            // value; the assignment itself is patchable through the bean's own redirect field.
            double price = this.price;
            if (PatchProxy.isSupport(new Object[]{new Double(price)}, holdSeatPayBean,
                    HoldSeatRequest.HoldSeatPayBean.redirect, false, "af612f63a56bae14e9c60bdf1e523a13",
                    4611686018427387904L, new Class[]{double.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Double(price)}, holdSeatPayBean,
                        HoldSeatRequest.HoldSeatPayBean.redirect, false, "af612f63a56bae14e9c60bdf1e523a13",
                        new Class[]{double.class}, void.class);
            } else {
                holdSeatPayBean.totalPrice = price;
            }
            Context context = this.context;
            // The timeout and bundle are computed once and passed to both the redirect and the
            // direct loadData call, so either path sees the same values.
            long timeout = getConfigTimeout();
            Bundle bundle = DirectRequestManager.buildBundle("fetchorderInfo",
                    DirectRequestManager.getUserTrainInfo(catReporter), whatToLoad);
            // Patchable request for the order info of a held seat
            (PatchProxy.isSupport(new Object[]{context, holdSeatPayBean, new Long(timeout), bundle}, null,
                    HoldSeatRequest.redirect, true, "cb20b1bf8cf4503aad0ec81d61cd44da", 4611686018427387904L,
                    new Class[]{Context.class, HoldSeatRequest.HoldSeatPayBean.class, long.class, Bundle.class},
                    Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[]{context, holdSeatPayBean,
                    new Long(timeout), bundle}, null, HoldSeatRequest.redirect, true,
                    "cb20b1bf8cf4503aad0ec81d61cd44da",
                    new Class[]{Context.class, HoldSeatRequest.HoldSeatPayBean.class, long.class, Bundle.class},
                    Observable.class)
                    : DirectRequestManager.getInstance()
                    .loadData(context, "fetchOrderInfo", JsRuntimeHelper.wrapDataToJson(holdSeatPayBean),
                    PayOrderInfo.class, timeout, bundle)).subscribeOn(Schedulers.io())
                    .compose(avoidStateLoss.avoidStateLoss())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TrainBaseModel<PayOrderInfo>>() {
                public static ChangeQuickRedirect redirect;

                // A response with non-null data posts that PayOrderInfo; otherwise model.exception
                // is posted, whatever the response set there.
                public final void call(TrainBaseModel<PayOrderInfo> model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, redirect, false,
                            "e0d3ae1f17e12fed497a2b34f0f58873", 4611686018427387904L,
                            new Class[]{TrainBaseModel.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{model}, this, redirect, false,
                                "e0d3ae1f17e12fed497a2b34f0f58873", new Class[]{TrainBaseModel.class}, void.class);
                    } else if (model.data != null) {
                        HoldSeatModel.handleOrderInfo(HoldSeatModel.this, model.data);
                    } else {
                        HoldSeatModel.handleOrderInfoFailure(HoldSeatModel.this, model.exception);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect redirect;

                // Errors from the stream itself, as opposed to a response without data, go through
                // a separate helper, though both end in postData.
                public final void call(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false,
                            "91ea6436980fee41fe66ca299d98f8d7", 4611686018427387904L, new Class[]{Throwable.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false,
                                "91ea6436980fee41fe66ca299d98f8d7", new Class[]{Throwable.class}, void.class);
                    } else {
                        HoldSeatModel.handleOrderInfoError(HoldSeatModel.this, e);
                    }
                }
            });
        }
    }

    @Override
    public final void onNoConnection() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "03f6d798cbe605e8f3b8d61bb24b19ac",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "03f6d798cbe605e8f3b8d61bb24b19ac",
                    new Class[0], void.class);
        } else {
            String token;
            String userId;
            String orderId;
            // With orderInfo.second equal to 1, the pay request names the order by id and sends no
            // token or user id. In any other case, a null orderInfo included, it sends the user's
            // token and id and a null order id.
            if (orderInfo != null && orderInfo.second == 1) {
                token = null;
                userId = null;
                orderId = this.orderId;
            } else {
                token = PatchProxy.isSupport(new Object[0], this, redirect, false, "8d3ebcb135e76b6c447b062f850365f5",
                        4611686018427387904L, new Class[0], String.class)
                        ? (String) PatchProxy.accessDispatch(new Object[0], this, redirect, false,
                        "8d3ebcb135e76b6c447b062f850365f5", new Class[0], String.class)
                        : UserManager.getInstance(context).isLoggedIn(context)
                        ? UserManager.getInstance(context).getToken(context) : "";
                // For a logged-out user this branch yields token "" and userId "0", since the id
                // falls back to 0L before String.valueOf.
                userId = String.valueOf(PatchProxy.isSupport(new Object[0], this, redirect, false,
                        "506eae8573bfd5bd146cb301c8124b4a", 4611686018427387904L, new Class[0], long.class)
                        ? ((Long) PatchProxy.accessDispatch(new Object[0], this, redirect, false,
                        "506eae8573bfd5bd146cb301c8124b4a", new Class[0], long.class)).longValue()
                        : UserManager.getInstance(context).isLoggedIn(context)
                        ? UserManager.getInstance(context).getUserId(context) : 0L);
                orderId = null;
            }
            // The adapter gets the application context, while onLoad passes the stored context;
            // the pay parameters are built fresh on each call.
            TrainRestAdapter.getInstance(context.getApplicationContext())
                    .payOrder(token, userId, orderId, buildPayOrderParam()).subscribeOn(Schedulers.io())
                    .compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect redirect;

                // The pay response is posted untyped, as the adapter returns it.
                public final void call(Object o) {
                    if (PatchProxy.isSupport(new Object[]{o}, this, redirect, false,
                            "8aab774497e97c1a720d80ae71f141c2", 4611686018427387904L, new Class[]{Object.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{o}, this, redirect, false,
                                "8aab774497e97c1a720d80ae71f141c2", new Class[]{Object.class}, void.class);
                    } else {
                        HoldSeatModel.handlePayResult(HoldSeatModel.this, o);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect redirect;

                public final void call(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false,
                            "42d9d09d4a7a6a771b03f1d32707ceeb", 4611686018427387904L, new Class[]{Throwable.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false,
                                "42d9d09d4a7a6a771b03f1d32707ceeb", new Class[]{Throwable.class}, void.class);
                    } else {
                        HoldSeatModel.handlePayError(HoldSeatModel.this, e);
                    }
                }
            });
        }
    }

    /**
     * Builds the pay parameters from the constructor's orderId and the agent name, unless the
     * redirect branch supplies the whole object.
     */
    private PayOrderParam buildPayOrderParam() {
        PayOrderParam payParam;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "ebdee07cc40182f498e2d0c1c292ed69",
                4611686018427387904L, new Class[0], PayOrderParam.class)) {
            payParam = (PayOrderParam) PatchProxy.accessDispatch(new Object[0], this, redirect, false,
                    "ebdee07cc40182f498e2d0c1c292ed69", new Class[0], PayOrderParam.class);
        } else {
            payParam = new PayOrderParam(context);
            // A null or non-numeric orderId makes parseLong throw NumberFormatException. The trace
            // is printed and the param is still returned with orderId as the PayOrderParam
            // constructor left it: "12a" leaves it unset here, while "123" sets 123.
            try {
                payParam.orderId = Long.parseLong(orderId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // trainSource is set after the parse, so it is filled even when the id fails to parse.
            payParam.trainSource = TrainAgentUtils.getAgentName();
        }
        return payParam;
    }

    /**
     * Returns paid directly without asking the base class, so only the caller's flag decides the
     * answer.
     */
    @Override
    public final boolean isConnectTo12306Enabled() {
        return paid;
    }
}
