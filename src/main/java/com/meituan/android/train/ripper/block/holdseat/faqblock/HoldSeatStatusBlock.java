/*
 * Presenter for the hold-seat status view that reacts to four whiteboard events registered in
 * attach, so attach must run before any event can reach it. An order-info event builds two
 * CancelHoldSeatModel objects from the same order data, one with payTimeout false and one with
 * true, and registers both on the whiteboard. Polling results then refresh the view, copy pay
 * limit, price and 12306 id into both models, and show or hide the cancel button. A login-cancel
 * event can set status 110, and an account-login event runs cancelHoldSeat when cancelRequested is
 * set. The static accessors give the anonymous handlers access to private state.
 */
package com.meituan.android.train.ripper.block.holdseat.faqblock;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.AbstractPresenter;
import com.meituan.android.train.base.ripper.block.Converter2;
import com.meituan.android.train.request.bean.HoldSeatOrderInfoBean;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.android.train.ripper.model.CancelHoldSeatModel;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HoldSeatStatusBlock extends AbstractPresenter<HoldSeatFaqBlock2, Converter2> {
    /**
     * Checked by the class-level PatchProxy.isSupport guards; when a guard matches, accessDispatch
     * runs in place of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model built from order info with payTimeout false; null until the first order-info event
     * carries data.
     */
    private CancelHoldSeatModel orderModel;
    /**
     * Model built from the same order info with payTimeout true; refreshed by polling next to
     * orderModel.
     */
    private CancelHoldSeatModel payOrderModel;
    private TrainReportSource catReporter;
    /**
     * Read by the account-login handler, which clears it before cancelling so one login event
     * triggers at most one cancel.
     */
    public boolean cancelRequested;
    private Context context;
    /**
     * Passed unchanged into each CancelHoldSeatModel built by createHoldSeatOrder.
     */
    public String orderKey;

    public static CancelHoldSeatModel setOrderModel(HoldSeatStatusBlock holdSeatStatusBlock, CancelHoldSeatModel cancelHoldSeatModel) {
        holdSeatStatusBlock.orderModel = cancelHoldSeatModel;
        return cancelHoldSeatModel;
    }

    /**
     * The boolean payTimeout travels through the patch dispatch boxed as a Byte of 1 or 0, while
     * its declared type stays Boolean.TYPE.
     */
    public static CancelHoldSeatModel createHoldSeatOrder(HoldSeatStatusBlock holdSeatStatusBlock, String key,
            BlockHost host, String orderKey, String order12306Id, boolean payTimeout, String payLimitTime, double totalPrice) {
        String account12306;
        boolean link12306;
        String phoneNumber;
        CancelHoldSeatModel cancelHoldSeatModel = null;
        if (PatchProxy.isSupport(new Object[]{key, host, orderKey, order12306Id, new Byte(payTimeout ? (byte) 1 : (byte) 0), payLimitTime, new Double(totalPrice)}, holdSeatStatusBlock, changeQuickRedirect, false, "eb36468a32b2209e32babe92468a9e5a", 4611686018427387904L, new Class[]{String.class, BlockHost.class, String.class,
                String.class, Boolean.TYPE, String.class, Double.TYPE}, CancelHoldSeatModel.class)) {
            cancelHoldSeatModel = (CancelHoldSeatModel) PatchProxy.accessDispatch(new Object[]{key, host, orderKey, order12306Id, new Byte(payTimeout ? (byte) 1 : (byte) 0), payLimitTime, new Double(totalPrice)}, holdSeatStatusBlock, changeQuickRedirect, false, "eb36468a32b2209e32babe92468a9e5a", new Class[]{String.class, BlockHost.class, String.class,
                    String.class, Boolean.TYPE, String.class, Double.TYPE}, CancelHoldSeatModel.class);
        } else {
            // With no view, state or orderInfo yet, the model gets an empty account, an empty
            // phone number and a false link flag.
            if (holdSeatStatusBlock.view == null || holdSeatStatusBlock.view.state == null || holdSeatStatusBlock.view.state.orderInfo == null) {
                account12306 = "";
                link12306 = false;
                phoneNumber = "";
            } else {
                phoneNumber = holdSeatStatusBlock.view.state.orderInfo.getMobilePhoneNumber();
                link12306 = holdSeatStatusBlock.view.state.orderInfo.isLink12306();
                account12306 = holdSeatStatusBlock.view.state.orderInfo.getAccount12306();
            }
            // Context and catReporter come from this presenter, so the constructor must have run
            // for these to be set.
            cancelHoldSeatModel = new CancelHoldSeatModel(key, holdSeatStatusBlock.context, host, orderKey, order12306Id, phoneNumber, holdSeatStatusBlock.catReporter);
            // The account string goes into orderId, payTimeout into isSeatHeldPending and
            // payLimitTime into holdSeatStatus, as the fields stand.
            cancelHoldSeatModel.orderId = account12306;
            cancelHoldSeatModel.isSeatHeldPending = payTimeout;
            cancelHoldSeatModel.holdSeatStatus = payLimitTime;
            cancelHoldSeatModel.setTicketPrice(totalPrice);
            cancelHoldSeatModel.isSeatHeld = link12306;
            // The key given here is the same string that cancelHoldSeat later passes to
            // obtainRequest for the non-timeout model.
            RipperEventUtils.registerAsyncModel(holdSeatStatusBlock.getWhiteBoard(), cancelHoldSeatModel);
        }
        return cancelHoldSeatModel;
    }

    public static String getOrderKey(HoldSeatStatusBlock holdSeatStatusBlock) {
        return holdSeatStatusBlock.orderKey;
    }

    /**
     * Called after view.convert for each polling result; anything other than a
     * HoldSeatPollingStatus, including null, is ignored.
     */
    public static void handlePollingStatus(HoldSeatStatusBlock holdSeatStatusBlock, Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, holdSeatStatusBlock, changeQuickRedirect, false, "0180440472088b7dc91cdc666f909171", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, holdSeatStatusBlock, changeQuickRedirect, false, "0180440472088b7dc91cdc666f909171", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof HoldSeatPollingStatus)) {
            HoldSeatPollingStatus holdSeatPollingStatus = (HoldSeatPollingStatus) obj;
            // Only status codes "70" and "80" give true; a null code compares unequal to both and
            // gives false.
            boolean showCancel = TextUtils.equals(holdSeatPollingStatus.getOrderStatusCode(), "70") || TextUtils.equals(holdSeatPollingStatus.getOrderStatusCode(), "80");
            // Models are refreshed only while the cancel button is to be shown and order info has
            // been loaded.
            if (showCancel && holdSeatStatusBlock.view.state.orderInfo != null) {
                String payLimitTime = holdSeatPollingStatus.getPayLimitTime();
                try {
                    // The raw value is read as seconds and multiplied by 1000 for milliseconds,
                    // e.g. "1800" becomes 1800000 before formatting; a non-numeric value throws
                    // and the raw string is kept.
                    payLimitTime = DateUtils.formatTime(Long.parseLong(holdSeatPollingStatus.getPayLimitTime()) * 1000L);
                } catch (Exception e) {
                    // not a timestamp in seconds, keep the raw value
                }
                // Each model is touched only if the order-info event has already created it.
                if (holdSeatStatusBlock.orderModel != null) {
                    holdSeatStatusBlock.orderModel.holdSeatStatus = payLimitTime;
                    holdSeatStatusBlock.orderModel.setTicketPrice(holdSeatPollingStatus.getTotalPrice());
                    holdSeatStatusBlock.orderModel.trainCode = holdSeatPollingStatus.getOrder12306Id();
                    // True only when the order is linked to 12306 and the polling result is not
                    // flagged as not direct, e.g. linked but flagged gives false.
                    holdSeatStatusBlock.orderModel.isSeatHeld = holdSeatStatusBlock.view.state.orderInfo.isLink12306() && !holdSeatPollingStatus.getIsNotDirect12306();
                }
                if (holdSeatStatusBlock.payOrderModel != null) {
                    holdSeatStatusBlock.payOrderModel.holdSeatStatus = payLimitTime;
                    holdSeatStatusBlock.payOrderModel.setTicketPrice(holdSeatPollingStatus.getTotalPrice());
                    holdSeatStatusBlock.payOrderModel.trainCode = holdSeatPollingStatus.getOrder12306Id();
                    holdSeatStatusBlock.payOrderModel.isSeatHeld = holdSeatStatusBlock.view.state.orderInfo.isLink12306() && !holdSeatPollingStatus.getIsNotDirect12306();
                }
            }
            // The visibility step runs for every HoldSeatPollingStatus, whether or not the models
            // above were refreshed.
            HoldSeatFaqBlock2 holdSeatFaqView = holdSeatStatusBlock.view;
            if (PatchProxy.isSupport(new Object[]{new Byte(showCancel ? (byte) 1 : (byte) 0)}, holdSeatFaqView, HoldSeatFaqBlock2.changeQuickRedirect, false, "0a8d7dc43cd645df0c85742b66606dd7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(showCancel ? (byte) 1 : (byte) 0)}, holdSeatFaqView, HoldSeatFaqBlock2.changeQuickRedirect, false, "0a8d7dc43cd645df0c85742b66606dd7", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else if (holdSeatFaqView.cancelButton != null) {
                // Any status other than 70 or 80 hides the
                // button.
                holdSeatFaqView.cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static void updateOrderStatus(HoldSeatStatusBlock holdSeatStatusBlock, String str) {
        if (PatchProxy.isSupport(new Object[]{str}, holdSeatStatusBlock, changeQuickRedirect, false, "f97e63ccbe9b44f9bd36065ee661ffd0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, holdSeatStatusBlock, changeQuickRedirect, false, "f97e63ccbe9b44f9bd36065ee661ffd0", new Class[]{String.class}, Void.TYPE);
        } else if (holdSeatStatusBlock.view != null && holdSeatStatusBlock.view.state != null) {
            // Both the polling object and state.orderStatusCode get the new code, so later status
            // checks in the handlers see it either way.
            HoldSeatPollingStatus holdSeatPollingStatus = holdSeatStatusBlock.view.state.pollingStatus;
            if (holdSeatPollingStatus != null) {
                holdSeatPollingStatus.setOrderStatusCode(str);
            }
            holdSeatStatusBlock.view.state.orderStatusCode = str;
        }
    }

    /**
     * The argument is ignored; the flag is always cleared and false returned.
     */
    public static boolean resetCancelRequested(HoldSeatStatusBlock holdSeatStatusBlock, boolean z) {
        holdSeatStatusBlock.cancelRequested = false;
        return false;
    }

    public static CancelHoldSeatModel setPayOrderModel(HoldSeatStatusBlock holdSeatStatusBlock, CancelHoldSeatModel cancelHoldSeatModel) {
        holdSeatStatusBlock.payOrderModel = cancelHoldSeatModel;
        return cancelHoldSeatModel;
    }

    public static boolean isCancelRequested(HoldSeatStatusBlock holdSeatStatusBlock) {
        return holdSeatStatusBlock.cancelRequested;
    }

    public static WhiteBoard getModel(HoldSeatStatusBlock holdSeatStatusBlock) {
        return holdSeatStatusBlock.whiteBoard;
    }

    @Override
    public final Converter2 createConverter() {
        // No converter is made; incoming objects reach the view through view.convert in the event
        // handlers instead.
        return null;
    }

    public HoldSeatStatusBlock(Context context, String str, TrainReportSource trainReportSource) {
        super(context);
        // If this constructor guard dispatches, the fields below are left unset, so view stays
        // null and later handlers depend on the patched body.
        if (PatchProxy.isSupport(new Object[]{context, str, trainReportSource}, this, changeQuickRedirect, false, "a848e88d0782e27eb2d43a13e1b04bf4", 6917529027641081856L, new Class[]{Context.class, String.class, TrainReportSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, trainReportSource}, this, changeQuickRedirect, false, "a848e88d0782e27eb2d43a13e1b04bf4", new Class[]{Context.class, String.class, TrainReportSource.class}, Void.TYPE);
            return;
        }
        // The view is created here and linked back to this presenter, so view exists before attach
        // registers the handlers that use it.
        this.cancelRequested = false;
        this.context = context;
        this.view = new HoldSeatFaqBlock2(context);
        this.view.presenter = this;
        this.orderKey = str;
        this.catReporter = trainReportSource;
    }

    @Override
    public final void attach(BlockHost host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "aff95408089feabdc1ad27c0dd214b16", 4611686018427387904L, new Class[]{BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "aff95408089feabdc1ad27c0dd214b16", new Class[]{BlockHost.class}, Void.TYPE);
            return;
        }
        // The base attach runs before the second guard, so a patch matched there replaces only the
        // event registration below.
        super.attach(host);
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "692212573e0a55da803d9e916a0beba4", 4611686018427387904L, new Class[]{BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "692212573e0a55da803d9e916a0beba4", new Class[]{BlockHost.class}, Void.TYPE);
            return;
        }
        // Polling results go to the view first and then to handlePollingStatus, which reads
        // view.state and the models.
        RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_RESULT", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "3b9678f5576a786bf266c33bb4b21175", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "3b9678f5576a786bf266c33bb4b21175", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                HoldSeatStatusBlock.this.view.convert(obj);
                HoldSeatStatusBlock.handlePollingStatus(HoldSeatStatusBlock.this, obj);
            }
        });
        // Order info is converted into the view first; the two cancel models are built only when
        // the object is a HoldSeatOrderInfoBean with non-null data.
        RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_INFO_REQUEST", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "f45512ef041ab61a0d23a785e1600068", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "f45512ef041ab61a0d23a785e1600068", new Class[]{Object.class}, Void.TYPE);
                } else if (obj != null) {
                    HoldSeatStatusBlock.this.view.convert(obj);
                    if ((obj instanceof HoldSeatOrderInfoBean) && ((HoldSeatOrderInfoBean) obj).getData() != null) {
                        // Each order-info event with data builds and registers two fresh models
                        // and replaces the stored ones, the first under the cancel key with
                        // payTimeout false.
                        HoldSeatStatusBlock.setOrderModel(HoldSeatStatusBlock.this, HoldSeatStatusBlock.createHoldSeatOrder(HoldSeatStatusBlock.this, "HoldSeatStatusKey.KEY_CANCEL_HOLD_SEAT_ORDER_REQUEST", host, HoldSeatStatusBlock.getOrderKey(HoldSeatStatusBlock.this), ((HoldSeatOrderInfoBean) obj).getData().getOrder12306Id(), false, ((HoldSeatOrderInfoBean) obj).getData().getPayLimitTime(), ((HoldSeatOrderInfoBean) obj).getData().getTotalPrice()));
                        // The second model uses the pay-timeout key with payTimeout true and
                        // shares the order id, pay limit and price of the first.
                        HoldSeatStatusBlock.setPayOrderModel(HoldSeatStatusBlock.this, HoldSeatStatusBlock.createHoldSeatOrder(HoldSeatStatusBlock.this, "HoldSeatStatusKey.KEY_PAY_TIMEOUT_TO_CANCEL_HOLD_SEAT_ORDER_REQUEST", host, HoldSeatStatusBlock.getOrderKey(HoldSeatStatusBlock.this), ((HoldSeatOrderInfoBean) obj).getData().getOrder12306Id(), true, ((HoldSeatOrderInfoBean) obj).getData().getPayLimitTime(), ((HoldSeatOrderInfoBean) obj).getData().getTotalPrice()));
                    }
                }
            }
        });
        // A login-cancel event moves the order to status 110 unless it already holds 70 or 80; a
        // null status code also ends up as 110.
        RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_DIRECT12306_LOGIN_CANCEL", Object.class, new Action1() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "475de7e50a92e588b2fa8a481b4fb284", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "475de7e50a92e588b2fa8a481b4fb284", new Class[]{Object.class}, Void.TYPE);
                } else if (!TextUtils.equals(HoldSeatStatusBlock.this.view.state.orderStatusCode, "80") && !TextUtils.equals(HoldSeatStatusBlock.this.view.state.orderStatusCode, "70")) {
                    HoldSeatStatusBlock.updateOrderStatus(HoldSeatStatusBlock.this, "110");
                }
            }
        });
        // Cancelling is done only when cancelRequested was set before this account-login event
        // arrives.
        RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_ACCOUNT_IS_LOGIN_REQUEST", Object.class, new Action1() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "9ca0a42b54cad22418f4ae061b707f1e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "9ca0a42b54cad22418f4ae061b707f1e", new Class[]{Object.class}, Void.TYPE);
                } else if (HoldSeatStatusBlock.isCancelRequested(HoldSeatStatusBlock.this)) {
                    // The flag is cleared before cancelling, so a repeated login event does not
                    // send a second cancel request.
                    HoldSeatStatusBlock.resetCancelRequested(HoldSeatStatusBlock.this, false);
                    HoldSeatStatusBlock.this.cancelHoldSeat();
                }
            }
        });
    }

    /**
     * Cancels the hold by asking the whiteboard for the request registered under the cancel key
     * and showing a progress message.
     */
    public final void cancelHoldSeat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86be7a0a2394e5e1a3e0d6b10fe2b90c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86be7a0a2394e5e1a3e0d6b10fe2b90c", new Class[0], Void.TYPE);
            return;
        }
        // The Handler binds to the calling thread's Looper, so the progress-start event runs on a
        // later loop turn, after obtainRequest below has already been issued.
        new Handler().post(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3def03cf1aca30b85eb6b96bac186297", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3def03cf1aca30b85eb6b96bac186297", new Class[0], Void.TYPE);
                } else {
                    RipperEventUtils.postEvent(HoldSeatStatusBlock.getModel(HoldSeatStatusBlock.this), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_START", "正在取消订单");
                }
            }
        });
        // Uses the key under which orderModel was registered, so the non-timeout model is the one
        // requested.
        RipperEventUtils.obtainRequest(this.whiteBoard, "HoldSeatStatusKey.KEY_CANCEL_HOLD_SEAT_ORDER_REQUEST");
    }
}
