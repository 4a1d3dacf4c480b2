/*
 * Runs order submission for a two-leg transfer trip inside the submit-order page. onAttach
 * registers, on the shared whiteboard, a callback for the trip display bean, a callback for the
 * submit result and an async TransferSubmitModel, the last two tied to one key; loginAndSubmit
 * later requests that model under the same key. Before that, checkRemainTicket checks the
 * passenger limit and both legs' remaining tickets, then checkStudentPassengers and
 * checkPaperSeats check seat picks. A result reaches onSubmitSuccess, which requests a pay order
 * off the main thread, or handleSubmitError, which maps the error code to a toast, dialog or
 * report; payOrder2 finally opens the cashier.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.directconnect12306.Availability;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.TransferPayOrderInfo;
import com.meituan.android.train.request.bean.TransferSubmitResult;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.param.TransferPayOrderParam;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.ripper.model.TransferSubmitModel;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.ThrowableUtils;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class TransferSubmitBlock extends SubmitOrderBlock2 {
    /**
     * Patch hook passed to each PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect7;

    /**
     * Static accessor returning the block's context; it gives the same result as getHostContext.
     */
    public static Context contextOf(TransferSubmitBlock transferSubmitBlock) {
        return transferSubmitBlock.getContext();
    }

    /**
     * Opens the cashier for a created pay order and announces its order id. The first guard
     * replaces the whole method; the second replaces only the cashier launch and does not return,
     * so the order id is posted on the whiteboard under the pay key in either case. The cashier is
     * opened with request code 4001 only when the host context is a SubmitOrderActivity; with any
     * other context nothing is launched but the event is still posted.
     */
    public static void payOrder2(TransferSubmitBlock transferSubmitBlock, TransferPayOrderInfo transferPayOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{transferPayOrderInfo}, transferSubmitBlock, changeQuickRedirect7, false, "0f3288c2818c24c95099cf4136e88936", 4611686018427387904L, new Class[]{TransferPayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferPayOrderInfo}, transferSubmitBlock, changeQuickRedirect7, false, "0f3288c2818c24c95099cf4136e88936", new Class[]{TransferPayOrderInfo.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{transferPayOrderInfo}, transferSubmitBlock, changeQuickRedirect7, false, "0b7ecc104312c723abe9fb7afcfc4d06", 4611686018427387904L, new Class[]{TransferPayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferPayOrderInfo}, transferSubmitBlock, changeQuickRedirect7, false, "0b7ecc104312c723abe9fb7afcfc4d06", new Class[]{TransferPayOrderInfo.class}, Void.TYPE);
        } else if (transferSubmitBlock.context instanceof SubmitOrderActivity) {
            CashierLauncher.launch((SubmitOrderActivity) transferSubmitBlock.context, transferPayOrderInfo.tradeNo, transferPayOrderInfo.payToken, 4001);
        }
        RipperEventUtils.postEvent(transferSubmitBlock.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PAY_ID", transferPayOrderInfo.orderId);
    }

    public static Context getHostContext(TransferSubmitBlock transferSubmitBlock) {
        return transferSubmitBlock.getContext();
    }

    /**
     * The patch guard runs after super, so the parent's setup happens even when a patch takes over
     * the rest.
     */
    public TransferSubmitBlock(Context context, SubmitOrderState submitOrderState, SearchConfig searchConfig, Availability availability, TrainReportSource trainReportSource) {
        super(context, submitOrderState, searchConfig, availability, trainReportSource);
        if (PatchProxy.isSupport(new Object[]{context, submitOrderState, searchConfig, availability, trainReportSource}, this, changeQuickRedirect7, false, "1a21c078cf0ab479cc240eaece770c00", 6917529027641081856L, new Class[]{Context.class, SubmitOrderState.class, SearchConfig.class, Availability.class, TrainReportSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, submitOrderState, searchConfig, availability, trainReportSource}, this, changeQuickRedirect7, false, "1a21c078cf0ab479cc240eaece770c00", new Class[]{Context.class, SubmitOrderState.class, SearchConfig.class, Availability.class, TrainReportSource.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderBlock2
    public final void onAttach(com.meituan.android.hplus.ripper.block.Block dVar) {
        if (PatchProxy.isSupport(new Object[]{dVar}, this, changeQuickRedirect7, false, "ba7ca058a5ff50b56de77102575ac4d9", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dVar}, this, changeQuickRedirect7, false, "ba7ca058a5ff50b56de77102575ac4d9", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
            return;
        }
        super.onAttach(dVar);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect7, false, "88c02b26ad5bd2d4f96eb71089ab8ded", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect7, false, "88c02b26ad5bd2d4f96eb71089ab8ded", new Class[0], Void.TYPE);
        } else {
            // Trip display data arrives here; the callback rebuilds the seat list that
            // checkRemainTicket later reads by index.
            RipperEventUtils.registerEvent(getWhiteBoard(), "TRANSFER_TRAIN_BLOCK_KEY_IS_INITED", TransferTripShowBean.class, new TransferTripShowCallback(this));
            // Whatever is posted under the submit key, a TransferSubmitResult or a Throwable, is
            // routed to onSubmitSuccess or handleSubmitError.
            RipperEventUtils.registerEvent(getWhiteBoard(), "TRANSFER_KEY_SUBMIT_ORDER", Object.class, new TransferSubmitResultCallback(this));
        }
        if (PatchProxy.isSupport(new Object[]{dVar}, this, changeQuickRedirect7, false, "8b34cd1207f7cfe62af87237f2d53a57", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dVar}, this, changeQuickRedirect7, false, "8b34cd1207f7cfe62af87237f2d53a57", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
            return;
        }
        // The model uses the same key as the callback above and as the request sent by
        // loginAndSubmit; the order config's range is passed when a config exists, null otherwise.
        TransferSubmitModel transferSubmitModel = new TransferSubmitModel("TRANSFER_KEY_SUBMIT_ORDER", dVar, this.view.getModel(), this.context, this.orderConfig == null ? null : this.orderConfig.range);
        RipperEventUtils.registerAsyncModel(getWhiteBoard(), transferSubmitModel);
    }

    /**
     * Handles a created transfer order by logging it and requesting its pay order. The tracking id
     * is the transfer id with a t_ prefix, so transferId 1024 logs order_id t_1024. The second
     * guard returns after the log, replacing only the pay request.
     */
    public final void onSubmitSuccess(TransferSubmitResult transferSubmitResult) {
        if (PatchProxy.isSupport(new Object[]{transferSubmitResult}, this, changeQuickRedirect7, false, "d9ccc8397150bce5c894ad9fe9ad5f18", 4611686018427387904L, new Class[]{TransferSubmitResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferSubmitResult}, this, changeQuickRedirect7, false, "d9ccc8397150bce5c894ad9fe9ad5f18", new Class[]{TransferSubmitResult.class}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("order_id", "t_" + transferSubmitResult.transferId);
        TrackingUtils.logEvent("b_borTb", hashMap);
        if (PatchProxy.isSupport(new Object[]{transferSubmitResult}, this, changeQuickRedirect7, false, "e96b68061371f8fb52d903d8c3dee156", 4611686018427387904L, new Class[]{TransferSubmitResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferSubmitResult}, this, changeQuickRedirect7, false, "e96b68061371f8fb52d903d8c3dee156", new Class[]{TransferSubmitResult.class}, Void.TYPE);
            return;
        }
        // Without a view or its state no pay request can be built, so the loading indicator is
        // stopped and the case is reported with code 6666 below.
        if (this.view != null && this.view.getModel() != null) {
            SubmitOrderState model = this.view.getModel();
            TransferPayOrderParam transferPayOrderParam = new TransferPayOrderParam(this.context);
            transferPayOrderParam.transferId = transferSubmitResult.transferId;
            if (model.entryInfo != null) {
                // trainSource is copied only when entry info exists; otherwise the param keeps
                // whatever its constructor set.
                transferPayOrderParam.trainSource = model.entryInfo.trainSource;
            }
            // Token and user id come from UserManager for the current context. The request runs on
            // the IO scheduler and delivers on the main thread; a response goes to
            // SubmitOrderResultAction with this block and the state, a failure to
            // SubmitOrderErrorAction.
            TrainRestAdapter.getInstance(this.context).transferPayOrder(UserManager.getInstance(getContext()).getToken(getContext()), String.valueOf(UserManager.getInstance(getContext()).getUserId(getContext())), transferPayOrderParam.transferId, transferPayOrderParam).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SubmitOrderResultAction(this, model), new SubmitOrderErrorAction(this));
            return;
        }
        RipperEventUtils.postEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
        TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 6666, "transfer submitOrderVM为空");
    }

    @Override // com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderBlock2
    public final void handleSubmitError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect7, false, "488f154ee8f33341569169ffa34acb3e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect7, false, "488f154ee8f33341569169ffa34acb3e", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
        // The error code comes from the throwable itself or from its cause's cause
        int extractHttpCode;
        // A null throwable, or one without a RetrofitException at either checked depth, gives -1.
        // Only depths zero and two are checked: a RetrofitException wrapped once, as
        // th.getCause(), is not found and also gives -1.
        if (th != null) {
            RetrofitException retrofitException;
            if (th instanceof RetrofitException) {
                retrofitException = (RetrofitException) th;
            } else if (th.getCause() != null && th.getCause().getCause() != null && th.getCause().getCause() instanceof RetrofitException) {
                retrofitException = (RetrofitException) th.getCause().getCause();
            } else {
                retrofitException = null;
            }
            if (retrofitException != null) {
                extractHttpCode = retrofitException.statusCode;
            } else {
                extractHttpCode = -1;
            }
        } else {
            extractHttpCode = -1;
        }
        // Status 410 is reported with code 606; an Activity context shows the remaining-ticket
        // tip, any other context the generic retry toast.
        if (410 == extractHttpCode) {
            TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 606, "410：当前座席余票不足，请切换座席或去抢票。");
            if (getContext() instanceof Activity) {
                ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_submit_remain_ticket_tip2));
                return;
            } else {
                ToastUtils.showDefaultToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
                return;
            }
        } else if (extractHttpCode == 2099) {
            String rootMessage = ThrowableUtils.getRootMessage(th);
            TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 609, "2099：" + rootMessage);
            showLoginErrorDialog(rootMessage);
            return;
        } else if (extractHttpCode == 401) {
            String rootMessage2 = ThrowableUtils.getRootMessage(th);
            TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 610, "401：" + rootMessage2);
            TrainLoginUtils.showReloginDialog(getActivity(), rootMessage2, null);
            return;
        } else if (extractHttpCode == 0 || extractHttpCode == -1) {
            TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 611, ThrowableUtils.getRootMessage(th));
            ToastUtils.showDefaultToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
            return;
        } else {
            // Any other status shows the root message in a dismiss dialog, or the generic toast
            // when that message is empty; both paths report 611.
            String rootMessage3 = ThrowableUtils.getRootMessage(th);
            TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 611, rootMessage3);
            if (!TextUtils.isEmpty(rootMessage3)) {
                TrainDialogUtils.showDismissDialog((Activity) getContext(), rootMessage3);
                return;
            } else {
                ToastUtils.showDefaultToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
                return;
            }
        }
    }

    @Override // com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderBlock2
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect7, false, "584bd1ddf8c08b3a0a97fe48a8d95b61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect7, false, "584bd1ddf8c08b3a0a97fe48a8d95b61", new Class[0], Void.TYPE);
            return;
        }
        SubmitOrderState model = this.view.getModel();
        switch (model.extraFlags) {
            case 1:
                refreshPassengerBlock();
                return;
            case 16:
                validateAndSubmit();
                return;
            default:
                return;
        }
    }

    @Override // com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderBlock2
    public final void checkRemainTicket(SubmitOrderState submitOrderState) {
        if (PatchProxy.isSupport(new Object[]{submitOrderState}, this, changeQuickRedirect7, false, "1545247c9a0d7156788eee97a31dc117", 4611686018427387904L, new Class[]{SubmitOrderState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderState}, this, changeQuickRedirect7, false, "1545247c9a0d7156788eee97a31dc117", new Class[]{SubmitOrderState.class}, Void.TYPE);
        } else if (submitOrderState == null) {
            TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 6666, "中转联程submitOrderVM为空");
        } else {
            int countPassengers = SubmitOrderParamUtils.countPassengers(submitOrderState);
            int maxPassengerNum = SubmitOrderParamUtils.getMaxPassengerNum(submitOrderState);
            int parseInt;
            int parseInt2;
            try {
                // Index 0 and 1 are read as the two legs, so seatInfoList needs at least two
                // entries; a non-numeric count is reported with 6666 and stops the submit.
                parseInt = Integer.parseInt(submitOrderState.seatInfoList.get(0).seatRemainTicket);
                parseInt2 = Integer.parseInt(submitOrderState.seatInfoList.get(1).seatRemainTicket);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 6666, "中转联程seatRemainTicket转int失败");
                return;
            }
            // The passenger limit is checked before tickets, so an over-limit order gets the limit
            // toast, with the maximum filled into both placeholders, and report 617.
            if (countPassengers > maxPassengerNum) {
                ToastUtils.showDefaultToast((Activity) getContext(), this.context.getString(R.string.trip_train_passenger_cannot_more, Integer.valueOf(maxPassengerNum), Integer.valueOf(maxPassengerNum)));
                TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 617, this.context.getString(R.string.trip_train_passenger_cannot_more, Integer.valueOf(maxPassengerNum), Integer.valueOf(maxPassengerNum)));
                return;
            }
            // The train info is looked up but its value is not used
            if (this.view != null && this.view.getModel().entryInfo != null && this.view.getModel().entryInfo.getTrainInfoBean() != null) {
                this.view.getModel().entryInfo.getTrainInfoBean();
            }
            // Exact matches are tested first. With 3 passengers, legs holding 3 and 5 tickets show
            // the remaining-ticket dialog with change-seat and continue choices (report 618); 4
            // and 5 go on to checkStudentPassengers; 2 and 5 fall to the warning dialog (report
            // 619).
            if (parseInt - countPassengers == 0 || parseInt2 - countPassengers == 0) {
                showRemainTicketDialog(submitOrderState, this.context.getString(R.string.trip_train_submit_remain_ticket_tip1), this.context.getString(R.string.trip_train_submit_remain_ticket_change_seat), this.context.getString(R.string.trip_train_submit_remain_ticket_continue));
                TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 618, this.context.getString(R.string.trip_train_submit_remain_ticket_tip1));
            } else if (parseInt - countPassengers >= 0 && parseInt2 - countPassengers >= 0) {
                checkStudentPassengers(submitOrderState);
            } else {
                showWarningDialog(this.context.getString(R.string.trip_train_submit_remain_ticket_tip2), this.context.getString(R.string.trip_train_submit_remain_ticket_change_seat));
                TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 619, this.context.getString(R.string.trip_train_submit_remain_ticket_tip2));
            }
        }
    }

    @Override // com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderBlock2
    public final void checkStudentPassengers(SubmitOrderState submitOrderState) {
        if (PatchProxy.isSupport(new Object[]{submitOrderState}, this, changeQuickRedirect7, false, "3467c5ed3c50cf98f259b48378f3af5c", 4611686018427387904L, new Class[]{SubmitOrderState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderState}, this, changeQuickRedirect7, false, "3467c5ed3c50cf98f259b48378f3af5c", new Class[]{SubmitOrderState.class}, Void.TYPE);
        } else {
            checkPaperSeats(submitOrderState);
        }
    }

    @Override // com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderBlock2
    public final void checkPaperSeats(SubmitOrderState submitOrderState) {
        int i;
        if (PatchProxy.isSupport(new Object[]{submitOrderState}, this, changeQuickRedirect7, false, "f9b0bb1b1a8aba5462845571da9d9176", 4611686018427387904L, new Class[]{SubmitOrderState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderState}, this, changeQuickRedirect7, false, "f9b0bb1b1a8aba5462845571da9d9176", new Class[]{SubmitOrderState.class}, Void.TYPE);
            return;
        }
        int size = submitOrderState.passengerList.size();
        if (submitOrderState.paperMsgList != null && submitOrderState.paperMsgList.size() > 0) {
            int i2 = 0;
            if (submitOrderState.paperMsgList.get(0) != null) {
                String str = submitOrderState.paperMsgList.get(0).emuSeats;
                // Each picked seat is counted as two characters of emuSeats, so 3 passengers with
                // a 4-character string leave 3 - 2 = 1 seat to pick. An empty string, or more
                // picks than passengers, keeps the count at 0.
                if (str.length() > 0 && size >= (str.length() / 2) - 0) {
                    i2 = size - (str.length() / 2);
                }
                i = i2;
            } else {
                i = 0;
            }
            int i3 = 0;
            // The second leg is read only when the list has exactly two entries.
            if (submitOrderState.paperMsgList.size() == 2 && submitOrderState.paperMsgList.get(1) != null) {
                String str2 = submitOrderState.paperMsgList.get(1).emuSeats;
                if (str2.length() > 0 && size >= (str2.length() / 2) - 0) {
                    i3 = size - (str2.length() / 2);
                }
            }
            // The toast names the legs with pending picks and their counts, reported as 622 for
            // both legs, 623 for leg 1 only and 624 for leg 2 only.
            if (i > 0 && i3 > 0) {
                String format = String.format("选择座位未完成，第1程%d个座位待选择，第2程%d个座位待选择哦～", Integer.valueOf(i), Integer.valueOf(i3));
                ToastUtils.showDefaultToast(getActivity(), format);
                TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 622, format);
                return;
            } else if (i > 0) {
                String format2 = String.format("选择座位未完成，第1程%d个座位待选择哦～", Integer.valueOf(i));
                ToastUtils.showDefaultToast(getActivity(), format2);
                TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 623, format2);
                return;
            } else if (i3 > 0) {
                String format3 = String.format("选择座位未完成，第2程%d个座位待选择哦～", Integer.valueOf(i3));
                ToastUtils.showDefaultToast(getActivity(), format3);
                TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 624, format3);
                return;
            } else if (i > 0 || i3 > 0) {
                return;
            }
        }
        loginAndSubmit();
    }

    @Override // com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderBlock2
    public final void loginAndSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect7, false, "6a5df706b21df3ef5038c663bb3b6e8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect7, false, "6a5df706b21df3ef5038c663bb3b6e8d", new Class[0], Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_START_LOADING", (Object) null);
        Login12306ViewModel.Account account = getWhiteBoard().getData(TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306ViewModel.Account.class);
        // The 12306 account name is copied to the submit block only when the whiteboard holds an
        // account with a non-empty name; otherwise the earlier name stays.
        if (account != null && !TextUtils.isEmpty(account.name)) {
            this.submitOrderBlock.accountName = account.name;
        }
        // Same key as the model and the result callback, so the outcome comes back through
        // TransferSubmitResultCallback.
        RipperEventUtils.obtainRequest(getWhiteBoard(), "TRANSFER_KEY_SUBMIT_ORDER");
    }
}
