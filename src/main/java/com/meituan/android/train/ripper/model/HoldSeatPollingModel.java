/*
 * Loads the hold-seat status of one order and hands each outcome to dispatchResult over one of two
 * paths. onNoConnection asks the train REST service for the polling status of orderNo, sending the
 * agent name and the login token. It skips a status equal to the last one it passed on. onLoad
 * packs the stored order details into a detail bean, turns it into JSON and sends it under the
 * holdSeat name through DirectRequestManager, passing on the returned data or, when that is null,
 * the returned exception. Both paths subscribe on the io scheduler, go through avoidStateLoss and
 * deliver on the Android main thread, and isConnectTo12306Enabled reports the order's link flag
 * read at construction.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainDirectConnectModel;
import com.meituan.android.train.directconnect12306.holdseat.HoldSeatDetailModule.HoldSeatDetailBean;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatPollingModel extends TrainDirectConnectModel {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts false and is replaced at the end of the constructor by the order info's isLink12306
     * value.
     */
    private boolean linked12306;
    private Context context;
    private HoldSeatOrderInfo orderInfo;
    private String orderNo;
    /**
     * Last status passed to dispatchResult by the server path. It is null until the first one
     * arrives and is compared with each new status to drop repeats; errors do not change it.
     */
    private HoldSeatPollingStatus pollingStatus;
    private TrainReportSource userTrainInfo;

    public HoldSeatPollingModel(String key, StateLossAvoider blockHost, Context context, String orderNo, HoldSeatOrderInfo holdSeatOrderInfo, TrainReportSource trainReportSource) {
        super(key, blockHost, "TRAIN_HOLD_SEAT");
        // Whenever PatchProxy reports a replacement for this constructor, the call goes to
        // accessDispatch and none of the fields below are assigned, so they keep their default
        // values.
        if (PatchProxy.isSupport(new Object[]{key, blockHost, context, orderNo, holdSeatOrderInfo, trainReportSource}, this, patchRedirect, false, "195281b4b45a051e03980d135c478d1b", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class, String.class, HoldSeatOrderInfo.class, TrainReportSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, blockHost, context, orderNo, holdSeatOrderInfo, trainReportSource}, this, patchRedirect, false, "195281b4b45a051e03980d135c478d1b", new Class[]{String.class, StateLossAvoider.class, Context.class, String.class, HoldSeatOrderInfo.class, TrainReportSource.class}, Void.TYPE);
            return;
        }
        this.linked12306 = false;
        this.pollingStatus = null;
        this.context = context;
        this.orderNo = orderNo;
        this.orderInfo = holdSeatOrderInfo;
        // holdSeatOrderInfo must be non-null: it is dereferenced just below, and a null value ends
        // the constructor with a NullPointerException.
        this.userTrainInfo = trainReportSource;
        // This flag is set once, here, and is what isConnectTo12306Enabled returns for the life of this
        // model.
        this.linked12306 = holdSeatOrderInfo.isLink12306();
    }

    /**
     * Server path: each call makes one request and starts a fresh subscription, and this method
     * itself sets up no retry or timer.
     */
    @Override
    public final void onNoConnection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5c228811c2ec4d38bb706492d3d4e2d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5c228811c2ec4d38bb706492d3d4e2d7", new Class[0], Void.TYPE);
        } else {
            // The adapter, the agent name and the token are all looked up on each call, so a login
            // or logout between two calls changes the token sent.
            TrainRestAdapter restAdapter = TrainRestAdapter.getInstance(this.context);
            String agentName = TrainAgentUtils.getAgentName();
            // Token of the logged-in user, empty when logged out
            String token;
            // This second PatchProxy check covers the token lookup alone; when it applies, its
            // String result is used as the token in place of the UserManager branches.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b0b55047cee80452ddc321119d11f48e", 4611686018427387904L, new Class[0], String.class)) {
                token = (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b0b55047cee80452ddc321119d11f48e", new Class[0], String.class);
            } else if (UserManager.getInstance(this.context).isLogin(this.context)) {
                token = UserManager.getInstance(this.context).getToken(this.context);
            } else {
                token = "";
            }
            // The request runs on the io scheduler and passes through the base's avoidStateLoss
            // transformer. Both callbacks below run on the main thread, so the reads and writes of
            // pollingStatus in them happen on that one thread.
            restAdapter.getHoldSeatPollingStatus(agentName, token, this.orderNo).subscribeOn(rx.schedulers.Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    HoldSeatPollingStatus holdSeatPollingStatus = (HoldSeatPollingStatus) obj;
                    if (PatchProxy.isSupport(new Object[]{holdSeatPollingStatus}, this, patchRedirect, false, "47b9f38648549effbc0cecf6501a6845", 4611686018427387904L, new Class[]{HoldSeatPollingStatus.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{holdSeatPollingStatus}, this, patchRedirect, false, "47b9f38648549effbc0cecf6501a6845", new Class[]{HoldSeatPollingStatus.class}, Void.TYPE);
                        return;
                    }
                    // Only a status that differs by equals from the stored one is stored and
                    // dispatched. For example, if two polls in a row return equal statuses, the
                    // second makes no dispatchResult call. pollingStatus is the argument here, so
                    // the very first status is compared against null.
                    if (!holdSeatPollingStatus.equals(HoldSeatPollingModel.this.pollingStatus)) {
                        HoldSeatPollingModel.this.pollingStatus = holdSeatPollingStatus;
                        HoldSeatPollingModel.this.dispatchResult(holdSeatPollingStatus);
                    }
                }
            }, new rx.functions.Action1() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    Throwable th = (Throwable) obj;
                    if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "8f94e66dcea6281aebbc852172b676d1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "8f94e66dcea6281aebbc852172b676d1", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Failures are dispatched every time, with no repeat filtering, and leave
                        // pollingStatus untouched, so the next good status is still compared with
                        // the last good one.
                        HoldSeatPollingModel.this.dispatchResult(th);
                    }
                }
            });
        }
    }

    /**
     * Direct path: i becomes the bean's requestType and is also passed into the report bundle, so
     * both carry the same value.
     */
    @Override
    public final void onLoad(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "b7e95828b811f38e06608b04642b978c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "b7e95828b811f38e06608b04642b978c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.orderInfo != null) {
            HoldSeatDetailBean holdSeatDetailBean = new HoldSeatDetailBean();
            holdSeatDetailBean.requestType = i;
            holdSeatDetailBean.orderId = this.orderNo;
            // Account, stations, train, passengers, times, phone and prices are copied from the
            // order info as they stand, with no checks or defaults.
            holdSeatDetailBean.accountNumber = this.orderInfo.getAccount12306();
            holdSeatDetailBean.fromStationName = this.orderInfo.getFromStationName();
            holdSeatDetailBean.fromStationTelecode = this.orderInfo.getFromStationTelecode();
            // The to-station telecode is filled from getToStationCode, while the from-station one
            // comes from getFromStationTelecode.
            holdSeatDetailBean.toStationTelecode = this.orderInfo.getToStationCode();
            holdSeatDetailBean.toStationName = this.orderInfo.getToStationName();
            holdSeatDetailBean.trainCode = this.orderInfo.getTrainCode();
            holdSeatDetailBean.passengers = this.orderInfo.getTickets();
            holdSeatDetailBean.startTime = this.orderInfo.getStartTime();
            holdSeatDetailBean.arriveTime = this.orderInfo.getArriveTime();
            holdSeatDetailBean.mobilePhoneNumber = this.orderInfo.getMobilePhoneNumber();
            holdSeatDetailBean.holdSeatRemainTime = this.orderInfo.getHoldSeatRemainTime();
            holdSeatDetailBean.totalPrice = this.orderInfo.getTotalPrice();
            holdSeatDetailBean.payRemainTime = this.orderInfo.getPayRemainTime();
            // Date part of the start time
            String str = "";
            // startDate is the text before the first space of the start time; for "ab cd" it is
            // "ab". A null or empty start time leaves it empty. So does an all-space value such as
            // " ": split drops trailing empty strings and returns a zero-length array, which the
            // length check guards.
            if (!TextUtils.isEmpty(this.orderInfo.getStartTime())) {
                String[] split = this.orderInfo.getStartTime().split(" ");
                if (split.length > 0) {
                    str = split[0];
                }
            }
            holdSeatDetailBean.startDate = str;
            // The bean is wrapped to JSON and sent under the holdSeat name, with
            // HoldSeatPollingStatus as the result type and a report bundle built from the holdseat
            // tag, the user's train info, the request type and false.
            DirectRequestManager.getInstance().loadData(this.context, "holdSeat", JsRuntimeHelper.wrapDataToJson(holdSeatDetailBean), HoldSeatPollingStatus.class, 3600000L, DirectRequestManager.buildBundleWithReport("holdseat", DirectRequestManager.getUserTrainInfo(this.userTrainInfo), i, false)).subscribeOn(rx.schedulers.Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    TrainBaseModel trainBaseModel = (TrainBaseModel) obj;
                    if (PatchProxy.isSupport(new Object[]{trainBaseModel}, this, patchRedirect, false, "cc5ed816ad9396c7c54c719389dcee4f", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainBaseModel}, this, patchRedirect, false, "cc5ed816ad9396c7c54c719389dcee4f", new Class[]{TrainBaseModel.class}, Void.TYPE);
                    } else if (trainBaseModel.data != null) {
                        HoldSeatPollingModel.this.dispatchResult(trainBaseModel.data);
                    } else {
                        HoldSeatPollingModel.this.dispatchResult(trainBaseModel.exception);
                    }
                }
            }, new rx.functions.Action1() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    Throwable th = (Throwable) obj;
                    if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "bd859bcac729400e0e25f732cc087c51", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "bd859bcac729400e0e25f732cc087c51", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Stream errors are dispatched unchanged.
                        HoldSeatPollingModel.this.dispatchResult(th);
                    }
                }
            });
        }
    }

    @Override
    public final boolean isConnectTo12306Enabled() {
        return this.linked12306;
    }
}
