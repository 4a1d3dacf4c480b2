/*
 * Drives the grab-ticket order submission step. It checks passengers and the contact phone, then
 * opens a pay-channel dialog, opens a no-password-pay authorization dialog, or sends the submit
 * request, and afterwards reacts to the server's replies. Requests and replies travel through the
 * whiteboard: onAttach creates three async models bound to request keys, registers them, and
 * subscribes handler objects under those same keys and under many page events. The static helpers
 * take the block as their first argument, so those handler objects can call back into private
 * logic; they read and write the SubmitOrderModel held by the view. Most methods first ask
 * PatchProxy whether it handles the call and, if so, skip their own body.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PhoneUtils;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.GrabSubmitWeixinBandResult;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.request.bean.GrabTicketSubmitOrderResult;
import com.meituan.android.train.request.bean.GrabTicketSubmitOrderResultBean;
import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.request.bean.grabticket.CardInfoDetail;
import com.meituan.android.train.request.bean.grabticket.SignNoPasswordPayResult;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderParam;
import com.meituan.android.train.request.param.PayOrderParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModelAuthorizeDialog;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.SignNoPasswordPayModel;
import com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage.TrainSpeedPackageDialog;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceRequest;
import com.meituan.android.train.ripper.block.submitorder.submit2.paychannel.GrabSubmitCardPayChannelListDialog;
import com.meituan.android.train.ripper.block.submitorder.submit2.paychannel.PayChannelList;
import com.meituan.android.train.ripper.block.submitorder.submit2.paychannel.PayChannelModel;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.ripper.model.GrabTicketSubmitModel;
import com.meituan.android.train.submitorder.SubmitOrderBeans;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.finger.FingerprintCompat;
import com.meituan.hotel.android.compat.passport.PassportCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Presenter for a GrabSubmitBlock view. The constructor creates that view, gives it this presenter
 * and the model, and from then on the view's model is the state every method here reads and
 * writes.
 */
public class GrabSubmitOrderBlock extends ViewPresenter<GrabSubmitBlock> {
    /**
     * Passed to every PatchProxy.isSupport check in this class body; the anonymous listeners below
     * each declare their own field of the same name for their own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Async model for the submit key, created in onAttach. Its orderParam is rebuilt from the
     * current model right before each obtainRequest on that key, both in sendSubmitRequest and
     * after a successful no-password sign, so the request carries the latest edits.
     */
    private GrabTicketSubmitModel submitRequest;
    /**
     * Async model for the no-password agreement key. onAuthorize writes the authorized channel
     * into its postParam before requesting, so the request sends whatever channel the dialog
     * reported last.
     */
    private SignNoPasswordPayModel payModelBlock;
    /**
     * Async model for the card-info key. The two bind-status queries set orderNo and payType on it
     * before requesting; payType 1 is used on the path whose failure shows bind-error type 1, and
     * payType 2 on the path whose failure shows type 2.
     */
    private PayChannelModel payChannelBlock;
    /**
     * A single listener built in the constructor and attached to every PayModelAuthorizeDialog
     * this block shows, so all of those dialogs lead to the same agreement request.
     */
    private PayModelAuthorizeDialog.AuthorizeListener authorizeListener;

    /**
     * Static accessor that lets the anonymous authorize listener reach the private agreement
     * model.
     */
    public static SignNoPasswordPayModel getPayModelBlock(GrabSubmitOrderBlock block) {
        return block.payModelBlock;
    }

    /**
     * Static bridge to the private authorization dialog method, for handler classes outside this
     * class body.
     */
    public static void openPayModelAuthorizeDialog(GrabSubmitOrderBlock block, int i) {
        block.showPayModelAuthorizeDialog(i);
    }

    /**
     * Routes a submit reply by its verify code. A null reply goes to the generic error path. A
     * success that is not pay-first opens the grab-ticket detail screen right away. A pay-first
     * success first requests payment info and passes the reply and the original result to
     * PayOrderInfoAction, with SubmitOrderErrorAction for failures. The 450 and 460 codes and
     * every other code each show the server's verifyResult text in a dialog, with different side
     * effects.
     */
    public static void handleSubmitOrderResult(GrabSubmitOrderBlock block, GrabTicketSubmitOrderResult result) {
        // The outer check lets a registered patch replace the whole method. The nested checks
        // further down each cover only their own piece, so a patch there skips just that piece,
        // for example only the pay request or only one dialog.
        if (PatchProxy.isSupport(new Object[]{result}, block, changeQuickRedirect, false, "60d6ca26adece97b3bb6f0ee4bb16ba7", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, block, changeQuickRedirect, false, "60d6ca26adece97b3bb6f0ee4bb16ba7", new Class[]{GrabTicketSubmitOrderResult.class}, Void.TYPE);
            return;
        }
        // Tracking runs before the null check, so every non-null reply is logged whatever its
        // verify code. The order_id value is the grab task id with a q_ prefix, for example task
        // id 123 gives q_123.
        if (result != null) {
            Map map = new HashMap();
            map.put("order_id", "q_" + result.getGrabTaskId());
            TrackingUtils.logEvent("b_borTb", map);
        }
        // A null reply is passed on as (null, -1). Because the status is not 0 and the text is
        // empty, showSubmitError picks the generic retry toast for it.
        if (result == null) {
            block.showSubmitError(null, -1);
            return;
        }
        // "0" is success, "450" and "460" are verification failures, anything else is a plain error
        if (TextUtils.equals(result.getVerifyCode(), "0")) {
            // Without pay-first, no payment step happens here: the detail screen opens with the
            // task id, the order id as a string and a fixed source tag, and then the loading
            // indicator is stopped.
            if (!result.isPayFirst()) {
                TrainPageReporter.getInstance().reportPageEvent(block.getContext(), true, 100, "");
                block.getContext().startActivity(TrainIntents.grabTicketDetailIntent(result.getGrabTaskId(), String.valueOf(result.getOrderId()), "snapUpBuy", 1));
                RipperEventUtils.postEvent(block.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
            } else if (PatchProxy.isSupport(new Object[]{result}, block, changeQuickRedirect, false, "a286d7eb63dade6e800c3dd731ee861c", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, block, changeQuickRedirect, false, "a286d7eb63dade6e800c3dd731ee861c", new Class[]{GrabTicketSubmitOrderResult.class}, Void.TYPE);
            } else if (block.view != null && block.view.getModel() != null) {
                PayOrderParam payOrderParam = new PayOrderParam(block.getContext());
                // A non-numeric order id is reported rather than thrown. The pay request below is
                // sent either way, and the raw string id is also passed to payOrder as its own
                // argument.
                try {
                    payOrderParam.orderId = Long.parseLong(result.getOrderId());
                } catch (Exception e) {
                    TrainPageReporter.getInstance().reportPageEvent(block.getContext(), false, 6666, "Grab ticket parseLongError");
                }
                payOrderParam.trainSource = TrainAgentUtils.getAgentName();
                // Token and user id come from the passport session for this block's context and
                // are sent together with the order id.
                String token = PassportCompat.getInstance(block.getContext()).getToken(block.getContext());
                String userId = String.valueOf(PassportCompat.getInstance(block.getContext()).getUserId(block.getContext()));
                String orderId = result.getOrderId();
                // The network call runs on the io scheduler and both callbacks run on the Android
                // main thread, where UI may be touched. Success goes to PayOrderInfoAction and
                // failure goes to SubmitOrderErrorAction.
                TrainRestAdapter.getInstance(block.context).payOrder(token, userId, orderId, payOrderParam).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PayOrderInfoAction(block, result), new SubmitOrderErrorAction(block));
            } else {
                RipperEventUtils.postEvent(block.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
                TrainPageReporter.getInstance().reportPageEvent(block.getContext(), false, 6666, "Grab ticket:" + (block.view == null ? "view == null" : "vm == null"));
            }
        } else if (TextUtils.equals(result.getVerifyCode(), "450")) {
            TrainPageReporter.getInstance().reportPageEvent(block.getContext(), false, 625, "450:" + result.getVerifyResult());
            RipperEventUtils.postEvent(block.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
            // Besides stopping loading, the 450 branch asks the voucher side to drop the currently
            // selected voucher. Its dialog button is wired to CancelDialogClickListener, whereas
            // the 460 branch uses DismissDialogClickListener.
            RipperEventUtils.postEvent(block.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_DELETE_CURRENT_SELECTED_VOUCHER, Boolean.valueOf(true));
            String verifyResult = result.getVerifyResult();
            // Both verification dialogs have no title, show the server text as the body, and offer
            // a single button with the shared acknowledgement label.
            String buttonText = block.context.getString(R.string.trip_train_i_know_it);
            if (PatchProxy.isSupport(new Object[]{verifyResult, buttonText}, block, changeQuickRedirect, false, "326549cab2f62df26c879f95d64f95e3", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{verifyResult, buttonText}, block, changeQuickRedirect, false, "326549cab2f62df26c879f95d64f95e3", new Class[]{String.class, String.class}, Void.TYPE);
            } else {
                ToastUtils.showDialog((Activity) block.getContext(), null, verifyResult, 0, buttonText, new CancelDialogClickListener(block));
            }
        } else if (TextUtils.equals(result.getVerifyCode(), "460")) {
            TrainPageReporter.getInstance().reportPageEvent(block.getContext(), false, 626, "460:" + result.getVerifyResult());
            // The 460 branch does not post a stop-loading event itself. It posts the speed-pack
            // failure event, which onAttach routes to ClearSpeedPackageAction.
            RipperEventUtils.postEvent(block.getWhiteBoard(), "KEY_GRAB_SPEED_PACK_SUBMIT_FAIL", (Object) null);
            String verifyResult = result.getVerifyResult();
            String buttonText = block.context.getString(R.string.trip_train_i_know_it);
            if (PatchProxy.isSupport(new Object[]{verifyResult, buttonText}, block, changeQuickRedirect, false, "042433efc6a5c7dbe94d7df64537cab7", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{verifyResult, buttonText}, block, changeQuickRedirect, false, "042433efc6a5c7dbe94d7df64537cab7", new Class[]{String.class, String.class}, Void.TYPE);
            } else {
                ToastUtils.showDialog((Activity) block.getContext(), null, verifyResult, 0, buttonText, new DismissDialogClickListener(block));
            }
        } else {
            // Any other verify code is reported with the server text as its message and shown in a
            // plain dismiss dialog after loading stops.
            TrainPageReporter.getInstance().reportPageEvent(block.getContext(), false, 6666, result.getVerifyResult());
            RipperEventUtils.postEvent(block.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
            String verifyResult = result.getVerifyResult();
            if (PatchProxy.isSupport(new Object[]{verifyResult}, block, changeQuickRedirect, false, "ffbbddb744ac2aa573d418e3a513cdb3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{verifyResult}, block, changeQuickRedirect, false, "ffbbddb744ac2aa573d418e3a513cdb3", new Class[]{String.class}, Void.TYPE);
            } else {
                TrainDialogUtils.showDismissDialog((Activity) block.getContext(), verifyResult);
            }
        }
    }

    /**
     * A bean with a non-zero status shows its own message and status. A null bean or a status of 0
     * collapses to (null, -1), which showSubmitError turns into the generic retry toast, even if
     * the bean carried a message.
     */
    public static void handleSubmitOrderError(GrabSubmitOrderBlock block, GrabTicketSubmitOrderResultBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, block, changeQuickRedirect, false, "8c128944debbd1c8fcde3663f95ae787", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderResultBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, block, changeQuickRedirect, false, "8c128944debbd1c8fcde3663f95ae787", new Class[]{GrabTicketSubmitOrderResultBean.class}, Void.TYPE);
        } else if (bean != null && bean.getStatus() != 0) {
            block.showSubmitError(bean.getMessage(), bean.getStatus());
        } else {
            block.showSubmitError(null, -1);
        }
    }

    /**
     * Launches the cashier with the trade number and pay token from the pay-order info, then
     * publishes the order id, as a string, and the grab task id under two whiteboard keys.
     */
    public static void startCashier(GrabSubmitOrderBlock block, PayOrderInfo info, GrabTicketSubmitOrderResult result) {
        if (PatchProxy.isSupport(new Object[]{info, result}, block, changeQuickRedirect, false, "0530dfa10bb292772cd46d245c99f351", 4611686018427387904L, new Class[]{PayOrderInfo.class, GrabTicketSubmitOrderResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, result}, block, changeQuickRedirect, false, "0530dfa10bb292772cd46d245c99f351", new Class[]{PayOrderInfo.class, GrabTicketSubmitOrderResult.class}, Void.TYPE);
            return;
        }
        // This inner check covers only the cashier launch. The two whiteboard posts after it sit
        // outside it, so they still run when a patch handles the launch.
        if (PatchProxy.isSupport(new Object[]{info}, block, changeQuickRedirect, false, "fbb4fc6a895d1b6b6b9092c2c62a1212", 4611686018427387904L, new Class[]{PayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, block, changeQuickRedirect, false, "fbb4fc6a895d1b6b6b9092c2c62a1212", new Class[]{PayOrderInfo.class}, Void.TYPE);
        } else {
            CashierLauncher.launch((Activity) block.getContext(), info.getTradeNo(), info.getPayToken(), 57);
        }
        RipperEventUtils.postEvent(block.getWhiteBoard(), "GRAB_SUBMIT_ORDER_PAY_ORDER_ID", String.valueOf(info.getOrderId()));
        RipperEventUtils.postEvent(block.getWhiteBoard(), "GRAB_submit_ORDER_PAY_TASK_ID", result.getGrabTaskId());
    }

    /**
     * Acts on a card-info reply for bind type i. An unsigned card shows the bind error dialog,
     * with the server's fail message when it is non-empty and the type's fallback text otherwise.
     * A signed card opens the authorization dialog when a no-password message exists but its
     * agreement is unsigned, and otherwise submits. A reply whose data is null changes nothing.
     */
    public static void handleCardInfoDetail(GrabSubmitOrderBlock block, CardInfoDetail detail, int i) {
        if (PatchProxy.isSupport(new Object[]{detail, new Integer(i)}, block, changeQuickRedirect, false, "c553512410cc26be76dfaecaf88ff0a5", 4611686018427387904L, new Class[]{CardInfoDetail.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail, new Integer(i)}, block, changeQuickRedirect, false, "c553512410cc26be76dfaecaf88ff0a5", new Class[]{CardInfoDetail.class, Integer.TYPE}, Void.TYPE);
        } else if (detail.data != null) {
            if (!detail.data.isSigned) {
                block.showBindErrorDialog(detail.data.signedFailMsg, i);
            } else if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "34e4c95a81779af60dd24e43694067e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "34e4c95a81779af60dd24e43694067e1", new Class[0], Void.TYPE);
            } else if (block.view.getModel().noPassPayMsg != null && !block.view.getModel().noPassPayMsg.isSignAgreement()) {
                block.showPayModelAuthorizeDialog(block.view.getModel().selectedPayChannel.getNoPassPayChannel());
            } else {
                block.sendSubmitRequest();
            }
        }
    }

    /**
     * Logs which kind of channel was tapped. A channelType of 1 is labeled BankCard, and every
     * other type, 2 and 4 included, is labeled WeChatPay. A null item logs nothing.
     */
    public static void trackPayChannelClick(GrabSubmitOrderBlock block, PayChannelList.ChannelItem channelItem) {
        if (PatchProxy.isSupport(new Object[]{channelItem}, block, changeQuickRedirect, false, "0be4c9652098aa9301ce5bdefa50c566", 4611686018427387904L, new Class[]{PayChannelList.ChannelItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{channelItem}, block, changeQuickRedirect, false, "0be4c9652098aa9301ce5bdefa50c566", new Class[]{PayChannelList.ChannelItem.class}, Void.TYPE);
        } else if (channelItem != null) {
            String btnName = channelItem.channelType == 1 ? "BankCard" : "WeChatPay";
            HashMap hashMap = new HashMap();
            hashMap.put("btn_name", btnName);
            MgeUtil.logCustomEvent((Activity) block.getContext(), "b_0c6eps39", "c_1esceq2c", hashMap);
        }
    }

    /**
     * Replaces the model's selected channel with a fresh bean on every call, so no field of the
     * previous selection carries over. With a null item the selection becomes that empty bean.
     * Otherwise the title, subtitle, channel type, card id, action type and the isNoPassPay flag
     * are copied in and the message is set to an empty string.
     */
    public static void applyPayChannel(GrabSubmitOrderBlock block, PayChannelList.ChannelItem channelItem, boolean isNoPassPay) {
        if (PatchProxy.isSupport(new Object[]{channelItem, new Byte(isNoPassPay ? (byte) 1 : (byte) 0)}, block, changeQuickRedirect, false, "157e70ef21aa41d8d3df5a5609454f48", 4611686018427387904L, new Class[]{PayChannelList.ChannelItem.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{channelItem, new Byte(isNoPassPay ? (byte) 1 : (byte) 0)}, block, changeQuickRedirect, false, "157e70ef21aa41d8d3df5a5609454f48", new Class[]{PayChannelList.ChannelItem.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        block.view.getModel().selectedPayChannel = new GrabTicketGetSubmitOrderInfo.PayChannelBean();
        if (channelItem != null) {
            block.view.getModel().selectedPayChannel.setTabRemark(channelItem.subtitle);
            block.view.getModel().selectedPayChannel.setTab(channelItem.title);
            block.view.getModel().selectedPayChannel.setNoPassPayChannel(channelItem.channelType);
            block.view.getModel().selectedPayChannel.setCardId(channelItem.cardId);
            block.view.getModel().selectedPayChannel.setMsg("");
            block.view.getModel().selectedPayChannel.setType(channelItem.actionType);
            block.view.getModel().selectedPayChannel.isNoPassPay = isNoPassPay;
        }
    }

    /**
     * Handles the agreement reply, which arrives as a Throwable or as a SignNoPasswordPayResult. A
     * null reply or a Throwable shows the generic pay-model error. A result with status 0 marks
     * the agreement signed and submits. Any other status marks it unsigned and shows either the
     * relogin dialog, for statuses TrainLoginUtils counts as unauthorized, or the server message
     * inside the authorization dialog. An object of any other type is ignored.
     */
    public static void handleSignNoPassResult(GrabSubmitOrderBlock block, Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, block, changeQuickRedirect, false, "c7b38dc8c239fd76e493ce88e1a2a582", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, block, changeQuickRedirect, false, "c7b38dc8c239fd76e493ce88e1a2a582", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof Throwable) {
                block.showPayModelError(null, -1);
            } else if (obj instanceof SignNoPasswordPayResult) {
                SignNoPasswordPayResult result = (SignNoPasswordPayResult) obj;
                // The signed flag is written before branching, so a failed reply sets it to false
                // even if it was true before.
                block.view.getModel().noPassPayMsg.setSignAgreement(result.status == 0);
                if (result.status != 0) {
                    if (TrainLoginUtils.isUnauthorized(result.status)) {
                        block.showErrorToast(result.message);
                    } else {
                        block.showPayModelError(result.message, result.status);
                    }
                } else {
                    // On success, the authorization dialog is found by the class-name tag it was
                    // shown with and dismissed. A lookup failure, such as a context that is not a
                    // FragmentActivity, is only printed and the submit still goes ahead.
                    if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "221dfa1302e39c7326cb89ccd896b390", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "221dfa1302e39c7326cb89ccd896b390", new Class[0], Void.TYPE);
                    } else {
                        try {
                            String tag = PayModelAuthorizeDialog.class.getName();
                            PayModelAuthorizeDialog payModelAuthorizeDialog = (PayModelAuthorizeDialog) ((FragmentActivity) block.getContext()).getSupportFragmentManager().findFragmentByTag(tag);
                            if (payModelAuthorizeDialog != null) {
                                payModelAuthorizeDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The order param is rebuilt here, after the signed flag was updated, and the
                    // submit fires directly. Unlike sendSubmitRequest, this path neither consults
                    // the view's onSubmit nor posts a start-loading event.
                    block.submitRequest.orderParam = GrabTicketSubmitOrderParam.createInstance(block.view.getModel(), block.view.getModel().entryInfo, FingerprintCompat.getInstance(block.context).getFingerprint(), block.view.getModel().speedPackage);
                    RipperEventUtils.obtainRequest(block.getWhiteBoard(), "SUBMIT_GRABTICKET_ORDER_REQUEST");
                }
                // The refreshed channel list is applied for any status, success or failure, as
                // long as the reply carries one.
                if (result.noPassPayList != null) {
                    block.updateNoPassPayList(result.noPassPayList);
                }
            }
        } else {
            block.showPayModelError(null, -1);
        }
    }

    /**
     * Starts a card-info query for type 2. The bind result string becomes orderNo, loading starts
     * with a fixed message, and the card-info key is requested; the reply reaches the handler
     * onAttach registers under that key. An exception, for example payChannelBlock still being
     * null before onAttach, shows the type-2 bind error dialog instead.
     */
    public static void queryWeixinBindStatus(GrabSubmitOrderBlock block, String bindResult) {
        if (PatchProxy.isSupport(new Object[]{bindResult}, block, changeQuickRedirect, false, "d6fca79697da322a200f86e93cea3344", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindResult}, block, changeQuickRedirect, false, "d6fca79697da322a200f86e93cea3344", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            block.payChannelBlock.orderNo = bindResult;
            block.payChannelBlock.payType = 2;
            RipperEventUtils.postEvent(block.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_START_LOADING", "\u6b63\u5728\u67e5\u8be2\u5fae\u4fe1\u7ed1\u5b9a\u72b6\u6001");
            RipperEventUtils.obtainRequest(block.getWhiteBoard(), "KEY_REQUEST_GET_BAND_CARD_INFO");
        } catch (Exception e) {
            block.showWeixinBindError();
        }
    }

    /**
     * These one-line static bridges forward to private methods, so the separately defined handler
     * classes can reach them.
     */
    public static void displayBindErrorDialog(GrabSubmitOrderBlock block, String str, int i) {
        block.showBindErrorDialog(str, i);
    }

    public static void refreshNoPassPayList(GrabSubmitOrderBlock block, List list) {
        block.updateNoPassPayList(list);
    }

    public static void onWeixinBindError(GrabSubmitOrderBlock block) {
        block.showWeixinBindError();
    }

    public static void displayErrorToast(GrabSubmitOrderBlock block, String str) {
        block.showErrorToast(str);
    }

    /**
     * Every Context getter in this group, here and below, returns getContext() unchanged. The
     * retry and cancel buttons of the bind error dialog use two of them for their Activity casts.
     */
    public static Context getBlockContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    /**
     * Same as the type-2 query but with payType 1. Here the loading event is posted before orderNo
     * is set, so if that assignment throws, loading has already started when the type-1 bind error
     * dialog appears.
     */
    public static void queryBankCardBindStatus(GrabSubmitOrderBlock block, String bindResult) {
        if (PatchProxy.isSupport(new Object[]{bindResult}, block, changeQuickRedirect, false, "f0a011c2b0e1b338a5aacfa384eeb390", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindResult}, block, changeQuickRedirect, false, "f0a011c2b0e1b338a5aacfa384eeb390", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            RipperEventUtils.postEvent(block.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_START_LOADING", "\u6b63\u5728\u67e5\u8be2\u94f6\u884c\u5361\u7ed1\u5b9a\u72b6\u6001");
            block.payChannelBlock.orderNo = bindResult;
            block.payChannelBlock.payType = 1;
            RipperEventUtils.obtainRequest(block.getWhiteBoard(), "KEY_REQUEST_GET_BAND_CARD_INFO");
        } catch (Exception e) {
            block.showBankCardBindError();
        }
    }

    /**
     * Recomputes the price texts in the model. The total is the sum of every section's totalPrice,
     * or 0 with no sections; for example, sections of 120.5 and 80 give 200.5 before formatting.
     * The voucher value feeds the promotion line, and passenger presence decides the total text.
     * loadPassengerTicketList supplies the sections, so it must run first for the total to reflect
     * changes.
     */
    public static void updatePriceInfo(GrabSubmitOrderBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "1a5a3bebe92baad2ccc64dd7249b488f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "1a5a3bebe92baad2ccc64dd7249b488f", new Class[0], Void.TYPE);
            return;
        }
        List<SubmitOrderBeans.OrderSection> groups = block.view.getModel().items;
        double totalPrice;
        if (!CollectionUtils2.isEmpty(block.view.getModel().items)) {
            totalPrice = 0.0;
            for (SubmitOrderBeans.OrderSection group : groups) {
                totalPrice = group.totalPrice + totalPrice;
            }
        } else {
            totalPrice = 0.0;
        }
        if (block.view.getModel() != null) {
            TrainVoucherResult voucher = block.view.getModel().voucher;
            double voucherPrice;
            // Example: a voucher value of 1050 becomes 10.5, which is positive, so with passengers
            // present the promotion text is built from 10.5 formatted with the 0.00 pattern.
            if (voucher != null) {
                // voucher value is in cents
                voucherPrice = voucher.getValue() / 100.0F + 0.0;
            } else {
                voucherPrice = 0.0;
            }
            // The promotion is visible only when the voucher is above zero and at least one
            // passenger exists. Otherwise it is gone and its text is cleared.
            if (voucherPrice > 0.0 && !CollectionUtils2.isEmpty(block.view.getModel().passengers)) {
                String formatted = PriceUtils.formatPrice(voucherPrice, "0.00");
                String promotionText = block.getContext().getString(R.string.trip_train_promotion_price, PriceUtils.stripTrailingZeros(formatted));
                block.view.getModel().promotionVisibility = 0;
                block.view.getModel().promotionText = promotionText;
            } else {
                block.view.getModel().promotionVisibility = 8;
                block.view.getModel().promotionText = null;
            }
        }
        // Passenger presence, not the section list, decides between the summed total and a literal
        // 0. So with sections but no passengers the text still shows 0.
        if (!CollectionUtils2.isEmpty(block.view.getModel().passengers)) {
            String price = PriceUtils.stripTrailingZeros(PriceUtils.formatPrice(totalPrice, "0.00"));
            block.view.getModel().totalPriceText = block.getContext().getString(R.string.trip_train_price_zero, price);
        } else {
            block.view.getModel().totalPriceText = block.getContext().getString(R.string.trip_train_price_zero, "0");
        }
    }

    public static void onBankCardBindError(GrabSubmitOrderBlock block) {
        block.showBankCardBindError();
    }

    public static Context getRetryDialogContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    /**
     * Opens the bank jump url from the no-password message in a web page, started for a result so
     * the host activity gets a callback when that page closes. If the context is not an Activity,
     * or the model, the message or the url is missing, nothing happens and no message is shown.
     */
    public static void openBankJumpPage(GrabSubmitOrderBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "cad59dbfbd6b78a9fc5bc271897afb3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "cad59dbfbd6b78a9fc5bc271897afb3f", new Class[0], Void.TYPE);
        } else if (block.getContext() != null && block.getContext() instanceof Activity && block.view.getModel() != null && block.view.getModel().noPassPayMsg != null && !TextUtils.isEmpty(block.view.getModel().noPassPayMsg.getBankJumpUrl())) {
            Intent intent = TrainIntents.webIntentForUrl(block.view.getModel().noPassPayMsg.getBankJumpUrl());
            ((Activity) block.getContext()).startActivityForResult(intent, 333);
        }
    }

    /**
     * Opens the pay channel list's wx jump url in a web page with a plain startActivity, so unlike
     * the bank path no result comes back. A missing list, an empty url or a non-Activity context
     * does nothing.
     */
    public static void openRedirectUrl(GrabSubmitOrderBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "94030861f27b8a5049541c2122d43d2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "94030861f27b8a5049541c2122d43d2b", new Class[0], Void.TYPE);
        } else if (block.view.getModel().payChannel != null && !TextUtils.isEmpty(block.view.getModel().payChannel.getWxJumpUrl()) && block.getContext() instanceof Activity) {
            block.getContext().startActivity(TrainIntents.webIntentForUrl(block.view.getModel().payChannel.getWxJumpUrl()));
        }
    }

    public static Context getCancelDialogContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    public static Context getActivityContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    public static Context getHostContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    public static Context getPageContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    public static Context getOwnerContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    public static Context getViewContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    public static Context getDialogContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    public static Context getScreenContext(GrabSubmitOrderBlock block) {
        return block.getContext();
    }

    /**
     * Builds the view and links both ways: the view gets this presenter and the shared model. As a
     * result getModel() is usable as soon as the block exists, well before onAttach creates the
     * request models.
     */
    public GrabSubmitOrderBlock(Context context, SubmitOrderModel submitOrderModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, submitOrderModel}, this, changeQuickRedirect, false, "18e390658f9fc459b2ba9a11d0365d60", 6917529027641081856L, new Class[]{Context.class, SubmitOrderModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, submitOrderModel}, this, changeQuickRedirect, false, "18e390658f9fc459b2ba9a11d0365d60", new Class[]{Context.class, SubmitOrderModel.class}, Void.TYPE);
            return;
        }
        this.authorizeListener = new PayModelAuthorizeDialog.AuthorizeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAuthorize(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2468c0587ad00c6d44f0d531a1dba468", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2468c0587ad00c6d44f0d531a1dba468", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                RipperEventUtils.postEvent(GrabSubmitOrderBlock.this.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_START_LOADING", (Object) null);
                GrabSubmitOrderBlock.getPayModelBlock(GrabSubmitOrderBlock.this).postParam.noPassPayChannel = i;
                RipperEventUtils.obtainRequest(GrabSubmitOrderBlock.this.getWhiteBoard(), "KEY_REQUEST_SIGN_NO_PASS_AGREEMENT");
            }
        };
        this.view = new GrabSubmitBlock(context);
        this.view.presenter = this;
        this.view.setModel(submitOrderModel);
    }

    @Override
    public final void onAttach(com.meituan.android.hplus.ripper.block.Block dVar) {
        if (PatchProxy.isSupport(new Object[]{dVar}, this, changeQuickRedirect, false, "cb81dda2bae077e46b2472c779135b05", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dVar}, this, changeQuickRedirect, false, "cb81dda2bae077e46b2472c779135b05", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
            return;
        }
        super.onAttach(dVar);
        if (PatchProxy.isSupport(new Object[]{dVar}, this, changeQuickRedirect, false, "0491571293ea53d184fe7d3b29419762", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dVar}, this, changeQuickRedirect, false, "0491571293ea53d184fe7d3b29419762", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
        } else {
            // The keys passed to these constructors are the same strings later given to
            // obtainRequest in this class: submit, agreement and card info.
            this.submitRequest = new GrabTicketSubmitModel("SUBMIT_GRABTICKET_ORDER_REQUEST", dVar, getContext());
            this.payModelBlock = new SignNoPasswordPayModel(this.context, "KEY_REQUEST_SIGN_NO_PASS_AGREEMENT", getWhiteBoard());
            this.payChannelBlock = new PayChannelModel(this.context, "KEY_REQUEST_GET_BAND_CARD_INFO", dVar);
            RipperEventUtils.registerAsyncModel(getWhiteBoard(), this.payModelBlock);
            RipperEventUtils.registerAsyncModel(getWhiteBoard(), this.submitRequest);
            RipperEventUtils.registerAsyncModel(getWhiteBoard(), this.payChannelBlock);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d84a4e022cbb209630f3ba6d1d9bb56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d84a4e022cbb209630f3ba6d1d9bb56", new Class[0], Void.TYPE);
        } else {
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", GrabTicketGetSubmitOrderInfo.class, new SubmitOrderInfoAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_GRABTICKET_ORDER_REQUEST", Object.class, new SubmitOrderResultAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Object.class, new LoginInfoAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_PASSENGER_CHANGED", List.class, new PassengerContactsAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_INSURANCE_CHANGE", InsuranceRequest.class, new InsuranceListAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "EVENT_SPEED_PACK_CHOSEN", TrainSpeedPackageDialog.SpeedPackSettings.class, new SpeedPackageAction(this));
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b875e53d4d398bf6fd96c9068f871bfd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b875e53d4d398bf6fd96c9068f871bfd", new Class[0], Void.TYPE);
        } else {
            // Speed-pack failures posted by the 460 branches of this class arrive here and go to
            // ClearSpeedPackageAction.
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_GRAB_SPEED_PACK_SUBMIT_FAIL", Object.class, new ClearSpeedPackageAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.VoucherKeys.KEY_VOUCHER_CHANGED, TrainVoucherResult.class, new TrainVoucherAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PHONE_DATA_CHANGED", String.class, new StringValueAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAY_MODEL_CHANGED", PayModel.GrabMode.class, new GrabSubmitOrderBlock$4(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_REQUEST_SIGN_NO_PASS_AGREEMENT", SignNoPasswordPayResult.class, new GrabSubmitOrderBlock$5(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_GRAB_SUBMIT_BIND_CARD_RETURNED", String.class, new GrabSubmitOrderBlock$6(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_REQUEST_GET_BAND_CARD_UPDATE", Object.class, new GrabSubmitOrderBlock$7(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_REQUEST_GET_BAND_CARD_INFO", Object.class, new GrabSubmitOrderBlock$8(this));
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2342f628f0cc06ff49f84b0c61f9d6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2342f628f0cc06ff49f84b0c61f9d6a", new Class[0], Void.TYPE);
        } else {
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_GRAB_SUBMIT_BIND_WEIXIN_RETURNED", GrabSubmitWeixinBandResult.class, new WeixinBindCallback(this));
        }
    }

    /**
     * Stops loading and shows the relogin dialog with the given message rather than a toast.
     * handleSignNoPassResult uses it for statuses judged unauthorized.
     */
    private void showErrorToast(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ae3f6dd541b1230863d8f1667518d5a8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ae3f6dd541b1230863d8f1667518d5a8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
        TrainLoginUtils.showReloginDialog(getContext(), str, null);
    }

    /**
     * Stores the new list on the no-password message, then either builds the channel list from it
     * the first time or refreshes the existing list in place. On a refresh, a remembered selection
     * is matched by equals among the rebuilt items, set as the only selected item and moved to the
     * front. A null list changes nothing. A patch on the inner refresh returns from this whole
     * method.
     */
    private void updateNoPassPayList(List<GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.NoPassPayListBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "7350e8594ae554668b0cdecf2b3f3022", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "7350e8594ae554668b0cdecf2b3f3022", new Class[]{List.class}, Void.TYPE);
        } else if (list != null) {
            this.view.getModel().noPassPayMsg.setNoPassPayList(list);
            if (this.view.getModel().payChannel == null) {
                this.view.getModel().payChannel = new PayChannelList(this.view.getModel().noPassPayMsg);
            } else {
                PayChannelList payChannelList = this.view.getModel().payChannel;
                GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean noPassPayMsgBean = this.view.getModel().noPassPayMsg;
                if (PatchProxy.isSupport(new Object[]{noPassPayMsgBean}, payChannelList, PayChannelList.patchRedirect, false, "fadc1b4cffea41b14121f7340c2246f0", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{noPassPayMsgBean}, payChannelList, PayChannelList.patchRedirect, false, "fadc1b4cffea41b14121f7340c2246f0", new Class[]{GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.class}, Void.TYPE);
                    return;
                }
                // remember the first selected channel (unless it is type 4) so it stays selected after the refresh
                PayChannelList.ChannelItem channelItem = null;
                // The search stops at the first selected item even when its type is 4. In that
                // case nothing is remembered, and the refreshed list keeps whatever selection
                // setNoPassPayMsg leaves.
                if (!CollectionUtils2.isEmpty(payChannelList.allItems)) {
                    Iterator<PayChannelList.ChannelItem> it = payChannelList.allItems.iterator();
                    while (it.hasNext()) {
                        PayChannelList.ChannelItem next = it.next();
                        if (next.selected) {
                            if (next.channelType != 4) {
                                channelItem = next;
                            }
                            break;
                        }
                    }
                }
                payChannelList.setNoPassPayMsg(noPassPayMsgBean);
                if (channelItem != null) {
                    // Selection is cleared only when there is an item to restore, so the
                    // remembered pick ends up as the single selected entry.
                    payChannelList.clearSelection();
                    int i2 = 0;
                    while (true) {
                        if (i2 >= payChannelList.allItems.size()) {
                            i2 = -1;
                            break;
                        }
                        PayChannelList.ChannelItem channelItem2 = payChannelList.allItems.get(i2);
                        // The match uses equals, so the remembered item from before the refresh
                        // must compare equal to its rebuilt counterpart for the selection to carry
                        // over.
                        if (channelItem.equals(channelItem2)) {
                            channelItem2.selected = true;
                            break;
                        }
                        i2++;
                    }
                    payChannelList.moveToFront(i2);
                }
            }
        }
    }

    /**
     * Binding failures without a server message. Type 2 here and type 1 in showBankCardBindError
     * decide both the dialog's fallback text and which page Retry opens.
     */
    private void showWeixinBindError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc0eab6f875efecb69c5ba171819dda1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc0eab6f875efecb69c5ba171819dda1", new Class[0], Void.TYPE);
        } else {
            showBindErrorDialog(null, 2);
        }
    }

    private void showBankCardBindError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "449531632aeecd1303f0e8ec95f97e3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "449531632aeecd1303f0e8ec95f97e3a", new Class[0], Void.TYPE);
        } else {
            showBindErrorDialog(null, 1);
        }
    }

    /**
     * Logs a view event and shows a two-button dialog. The body is the server message when it is
     * non-empty, otherwise a fixed text chosen by type. Retry logs and reopens the binding page:
     * the bank jump url for type 1, the wx jump url for any other value. Cancel logs, dismisses
     * and runs validateAndSubmit again, so the user goes back through the normal submit checks
     * instead of retrying the binding.
     */
    private void showBindErrorDialog(String str, final int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "d2466a5ae32347736cef250295f97d23", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "d2466a5ae32347736cef250295f97d23", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        MgeUtil.logModelView(getContext(), "b_q43vkbt5", "c_1esceq2c", null);
        // 1 is a bank card binding, anything else a WeChat binding
        String str2 = i == 1 ? "银行卡绑卡失败" : "微信绑定失败";
        ToastUtils.showDialog(getContext(), TextUtils.isEmpty(str) ? str2 : str, false, "重试", "取消", new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i2) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i2)}, this, changeQuickRedirect, false, "f8d1c2d2033c32d01e3ebf0ac7ef27c3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i2)}, this, changeQuickRedirect, false, "f8d1c2d2033c32d01e3ebf0ac7ef27c3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("btn_name", "Retry");
                MgeUtil.logCustomEvent((Activity) GrabSubmitOrderBlock.getRetryDialogContext(GrabSubmitOrderBlock.this), "b_d9zih4my", "c_1esceq2c", hashMap);
                if (i == 1) {
                    GrabSubmitOrderBlock.openBankJumpPage(GrabSubmitOrderBlock.this);
                } else {
                    GrabSubmitOrderBlock.openRedirectUrl(GrabSubmitOrderBlock.this);
                }
            }
        }, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i2) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i2)}, this, changeQuickRedirect, false, "3429757560b2405d93e8f0bcf1ba83dd", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i2)}, this, changeQuickRedirect, false, "3429757560b2405d93e8f0bcf1ba83dd", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("btn_name", "Cancel");
                MgeUtil.logCustomEvent((Activity) GrabSubmitOrderBlock.getCancelDialogContext(GrabSubmitOrderBlock.this), "b_d9zih4my", "c_1esceq2c", hashMap);
                dialogInterface.dismiss();
                GrabSubmitOrderBlock.this.validateAndSubmit();
            }
        });
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90250cbd1f3e5bbac97ea49ae624fa57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90250cbd1f3e5bbac97ea49ae624fa57", new Class[0], Void.TYPE);
            return;
        }
        switch (this.view.getModel().extraFlags) {
            case 1:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fa14dc1e5a72b84e1f5b18639b561cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fa14dc1e5a72b84e1f5b18639b561cb", new Class[0], Void.TYPE);
                    return;
                } else if (!CollectionUtils2.isEmpty(this.view.getModel().passengers)) {
                    this.view.showPriceDialog(SubmitOrderPriceUtils.getPassengerGroups(getContext(), this.view.getModel().items));
                    return;
                } else {
                    return;
                }
            case 16:
            case 17:
                validateAndSubmit();
                return;
            default:
                return;
        }
    }

    /**
     * Replaces the model's price sections with a fresh calculation from the whole model.
     * updatePriceInfo sums these sections, so they must be recalculated first.
     */
    public final void loadPassengerTicketList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c248c08853f9aedceb0484a2a374b982", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c248c08853f9aedceb0484a2a374b982", new Class[0], Void.TYPE);
        } else {
            this.view.getModel().items = SubmitOrderPriceUtils.calculateTicketPriceList(getContext(), this.view.getModel());
        }
    }

    /**
     * Runs the checks in order: passengers present, then a non-empty contact phone, which is held
     * in remark, then a valid phone. Each failure shows a toast, reports its own code and stops.
     * Grab-first mode with a type 1 or 2 no-password channel on offer may open the pay-channel
     * dialog and return. Otherwise auto-pay-first with an unsigned agreement opens the
     * authorization dialog, and every other case sends the request.
     */
    public final void validateAndSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e3388c651537ecb3e14110023cedc8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e3388c651537ecb3e14110023cedc8b", new Class[0], Void.TYPE);
        } else if (CollectionUtils2.isEmpty(this.view.getModel().passengers)) {
            showToast(this.context.getString(R.string.trip_train_submit_passenger_no_empty));
            TrainPageReporter.getInstance().reportPageEvent(getContext(), false, 612, "");
        } else if (TextUtils.isEmpty(this.view.getModel().remark)) {
            showToast(this.context.getString(R.string.trip_train_submit_phone_no_empty));
            TrainPageReporter.getInstance().reportPageEvent(getContext(), false, 613, "");
        } else if (!PhoneUtils.isValidPhone(this.view.getModel().remark)) {
            showToast(this.context.getString(R.string.trip_train_submit_phone_no_correct));
            TrainPageReporter.getInstance().reportPageEvent(getContext(), false, 614, "");
        } else {
            if (this.view.getModel().payModel == PayModel.GrabMode.GRAB_FIRST) {
                // true when a no-password channel of type 1 or 2 is offered
                boolean z = false;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43dfc259d4281792c5f7d2e5895d44c6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    z = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43dfc259d4281792c5f7d2e5895d44c6", new Class[0], Boolean.TYPE)).booleanValue();
                } else if (this.view.getModel().noPassPayMsg != null && !CollectionUtils2.isEmpty(this.view.getModel().noPassPayMsg.getNoPassPayChannel())) {
                    for (Integer num : this.view.getModel().noPassPayMsg.getNoPassPayChannel()) {
                        if (num != null && (num.intValue() == 1 || num.intValue() == 2)) {
                            z = true;
                        }
                    }
                }
                // Because the ternary binds looser than &&, the else part is the whole three-term
                // conjunction. Take the case where speedPackageSelected is true. The terms then
                // demand submitting true, loginInfo.name empty and loginInfo.name non-empty at once, so
                // the whole test is false. As a result, a selected speed package never opens the
                // channel dialog and the flow falls through to the pay-model check below. Without
                // a speed package, the dialog opens when not submitting, or when submitting with a
                // non-empty loginInfo.name.
                if (z && (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "968e911061581a4d71caa7821c1617fa", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "968e911061581a4d71caa7821c1617fa", new Class[0], Boolean.TYPE)).booleanValue() : !(this.view.getModel().speedPackageSelected && this.view.getModel().loginInfo != null && !TextUtils.isEmpty(this.view.getModel().loginInfo.name)) && (!this.view.getModel().submitting || (this.view.getModel().loginInfo != null && !TextUtils.isEmpty(this.view.getModel().loginInfo.name))) && (!this.view.getModel().speedPackageSelected || this.view.getModel().submitting))) {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44fdd973ae9615d3d893fe6b1de4046b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44fdd973ae9615d3d893fe6b1de4046b", new Class[0], Void.TYPE);
                    } else if (getContext() instanceof FragmentActivity) {
                        // A missing channel list shows the default error toast instead of a
                        // dialog. The report and return below still run, so nothing is submitted
                        // on this path either.
                        if (this.view.getModel().payChannel == null) {
                            ToastUtils.showToastById((Activity) getContext(), Integer.valueOf(R.string.default_error_message));
                        } else {
                            this.view.getModel().payChannel.mode = 0;
                            if (getContext() != null && (getContext() instanceof Activity)) {
                                GrabSubmitCardPayChannelListDialog newInstance = GrabSubmitCardPayChannelListDialog.newInstance((Activity) getContext(), this.view.getModel().payChannel);
                                newInstance.listener = new PayChannelSelectListener(this);
                                newInstance.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "grab_submit_card_list");
                            }
                        }
                    }
                    // This report and return run whether or not a dialog appeared, so once the
                    // test above passes, this branch never submits directly.
                    TrainPageReporter.getInstance().reportPageEvent(getContext(), false, 628, "");
                    return;
                }
            }
            // Only auto-pay-first with a present but unsigned agreement is held back for
            // authorization. A null no-password message or any other pay mode submits at once.
            if (this.view.getModel().payModel != PayModel.GrabMode.AUTO_PAY_FIRST || this.view.getModel().noPassPayMsg == null || this.view.getModel().noPassPayMsg.isSignAgreement()) {
                sendSubmitRequest();
            } else {
                showPayModelAuthorizeDialog(this.view.getModel().selectedPayChannel.getNoPassPayChannel());
                TrainPageReporter.getInstance().reportPageEvent(getContext(), false, 629, "");
            }
        }
    }

    /**
     * If the view's onSubmit returns true, nothing is sent and only an event is reported.
     * Otherwise the order param is rebuilt from the model, its entry info, the device fingerprint
     * and the speed package, loading starts, and the submit request fires. Building the param
     * right before the request makes it include every earlier edit to the model.
     */
    public final void sendSubmitRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "348088c3dd445ebbc887e835f864f5c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "348088c3dd445ebbc887e835f864f5c9", new Class[0], Void.TYPE);
        } else if (this.view.onSubmit()) {
            TrainPageReporter.getInstance().reportPageEvent(getContext(), false, 603, "");
        } else {
            this.submitRequest.orderParam = GrabTicketSubmitOrderParam.createInstance(this.view.getModel(), this.view.getModel().entryInfo, FingerprintCompat.getInstance(this.context).getFingerprint(), this.view.getModel().speedPackage);
            RipperEventUtils.postEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_START_LOADING", (Object) null);
            RipperEventUtils.obtainRequest(getWhiteBoard(), "SUBMIT_GRABTICKET_ORDER_REQUEST");
        }
    }

    /**
     * Shows a pay-model error inside the open authorization dialog rather than on the page.
     * Loading is stopped first, and if that dialog or its view is gone the message is dropped. A
     * non-zero status with an empty message falls back to the retry text, and anything else is
     * toasted as given. Example: (null, -1) from a null or Throwable agreement reply shows the
     * retry text.
     */
    private void showPayModelError(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "e99e98e42a4ea888566350b182a39e8c", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "e99e98e42a4ea888566350b182a39e8c", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        PayModelAuthorizeDialog payModelAuthorizeDialog = (PayModelAuthorizeDialog) ((FragmentActivity) getContext()).getSupportFragmentManager().findFragmentByTag(PayModelAuthorizeDialog.class.getName());
        RipperEventUtils.postEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
        if (payModelAuthorizeDialog == null || payModelAuthorizeDialog.getView() == null) {
            return;
        }
        if (i != 0 && TextUtils.isEmpty(str)) {
            ToastUtils.showToast(payModelAuthorizeDialog.getView(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
        } else {
            ToastUtils.showToast(payModelAuthorizeDialog.getView(), str);
        }
    }

    /**
     * Stops loading, then picks the display. When the status is 0 or a message exists, a confirm
     * dialog shows the message, and status 460 also posts the speed-pack failure event and reports
     * 626 instead of 611. Otherwise the generic retry toast appears. Example: (null, -1) reports
     * 611 and shows the toast.
     */
    private void showSubmitError(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "e0b94239141f70cb6a3917249eb3fafb", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "e0b94239141f70cb6a3917249eb3fafb", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
        if (i == 0 || !TextUtils.isEmpty(str)) {
            // The status is compared as text, matching how the result handler compares its verify
            // code against the string 460.
            if (TextUtils.equals(String.valueOf(i), "460")) {
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_GRAB_SPEED_PACK_SUBMIT_FAIL", (Object) null);
                TrainPageReporter.getInstance().reportPageEvent(getContext(), false, 626, str);
            } else {
                TrainPageReporter.getInstance().reportPageEvent(getContext(), false, 611, str);
            }
            ToastUtils.showConfirmDialog((Activity) getContext(), str, false, R.string.trip_train_i_know_it, null);
            return;
        }
        ToastUtils.showToast(getContext(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
        TrainPageReporter.getInstance().reportPageEvent(getContext(), false, 611, str);
    }

    /**
     * Builds the authorization dialog from the no-password message and the channel, attaches the
     * shared listener, logs a view event, and shows the dialog with its class name as tag.
     * handleSignNoPassResult and showPayModelError look the dialog up by that same tag. Any
     * failure, such as a context that is not a FragmentActivity, is printed and no dialog appears.
     */
    private void showPayModelAuthorizeDialog(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6333f8cff86f95c7af18ecbe853b0478", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6333f8cff86f95c7af18ecbe853b0478", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            PayModelAuthorizeDialog newInstance = PayModelAuthorizeDialog.newInstance(new PayModelAuthorizeDialog.PayModelAuthorizeDialogParam(this.view.getModel().noPassPayMsg, i));
            newInstance.listener = this.authorizeListener;
            MgeUtil.logModelView(getContext(), "b_otq7bvj6", "c_1esceq2c", null);
            newInstance.show(((FragmentActivity) getContext()).getSupportFragmentManager(), PayModelAuthorizeDialog.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain toast on the block's context; validateAndSubmit uses it for its three input errors.
     */
    public final void showToast(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "05809a7e238ab7f689e592da68b79af4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "05809a7e238ab7f689e592da68b79af4", new Class[]{String.class}, Void.TYPE);
        } else {
            ToastUtils.showToast(getContext(), str);
        }
    }
}
