/*
 * Presenter for the hold-seat order screen that drives the steps before payment, the 12306 login
 * and leaving the screen, mostly by posting and notifying events on the shared WhiteBoard.
 * attachContainer builds the check-diff async model from source and registers five Action1
 * handlers, each of which calls back into this block or its view's model. A pay request begins in
 * cancelCountdown: orders not linked to 12306 run the seat difference check first, and its result
 * reaches onCheckDiffResult, while linked orders go straight to hideLoading and the pay order
 * request. The waitingForLogin flag, set by showLoading and cleared by LoginSuccessAction, ties a
 * finished 12306 login back to that same pay path.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractPresenter;
import com.meituan.android.train.base.ripper.block.Converter2;
import com.meituan.android.train.request.bean.CheckHoldSeatDiff;
import com.meituan.android.train.request.bean.CheckHoldSeatDiffBean;
import com.meituan.android.train.ripper.dialog.HoldSeatDetailPricePopupWindow;
import com.meituan.android.train.ripper.fragment.HoldSeatStatusFragment;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.ripper.model.HoldSeatDiffModel;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatOrderHandleBlock2 extends AbstractPresenter<HoldSeatOrderBlock, Converter2> implements OrderHandleContract.OrderHandleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cast to Activity wherever a dialog or toast is shown, so the constructor's context must be
     * an Activity for those paths to work.
     */
    private Context activityContext;
    /**
     * Async model for the check before paying, built in attachContainer with the same key that
     * cancelCountdown notifies, so it stays null until the block is attached.
     */
    public HoldSeatDiffModel holdSeatKey;
    /**
     * Order key for the difference check, read only when attachContainer copies it into
     * holdSeatKey.seatDiffKey, so a later change does not reach a model that is already built.
     */
    public String source;
    /**
     * True between showLoading asking for a 12306 login and LoginSuccessAction consuming it; a
     * login success that arrives while it is false, for a linked order, does not start payment.
     */
    public boolean waitingForLogin;

    /** The hold-seat order whose seats the pay check compares (copied onto holdSeatKey.seatDiffKey). */
    public final void setOrderKey(String orderKey) {
        this.source = orderKey;
    }

    /**
     * Creates its own HoldSeatOrderBlock view and links it back to this presenter, which is how
     * the actions reach the model through block.view.model; when a redirect takes the constructor,
     * none of these fields are assigned here.
     */
    public HoldSeatOrderHandleBlock2(Context context, String source) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, source}, this, changeQuickRedirect, false, "1cc7acde07f6b5e9cfa8d9cb44ed9b13", 6917529027641081856L, new Class[]{Context.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, source}, this, changeQuickRedirect, false, "1cc7acde07f6b5e9cfa8d9cb44ed9b13", new Class[]{Context.class, String.class}, void.class);
            return;
        }
        this.waitingForLogin = false;
        this.activityContext = context;
        this.view = new HoldSeatOrderBlock(context);
        this.view.presenter = this;
        this.source = source;
    }

    /**
     * super.attachContainer runs first, then the check model is built with this container and
     * registered, and last the event handlers; each later guard can take over its own part, and
     * the last guard returning skips every registration. Because source is copied at this point,
     * setOrderKey has to run before attaching to affect the check.
     */
    @Override
    public final void attachContainer(com.meituan.android.hplus.ripper.block.BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "2a8f13d198e9e4c3566b3724ad5427dd", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.BlockContainer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "2a8f13d198e9e4c3566b3724ad5427dd", new Class[]{com.meituan.android.hplus.ripper.block.BlockContainer.class}, void.class);
            return;
        }
        super.attachContainer(container);
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "8570a68b76a9537b6c0429eb075fe576", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.BlockContainer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "8570a68b76a9537b6c0429eb075fe576", new Class[]{com.meituan.android.hplus.ripper.block.BlockContainer.class}, void.class);
        } else {
            this.holdSeatKey = new HoldSeatDiffModel("HoldSeatStatusKey.KEY_CHECK_DIFF_BEFORE_PAY_HOLD_SEAT_ORDER", this.activityContext, container);
            this.holdSeatKey.seatDiffKey = this.source;
            com.meituan.android.train.base.ripper.RipperEventUtils.registerAsyncModel(getWhiteBoard(), this.holdSeatKey);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ff66676b990c885dc6053834e6818e7", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ff66676b990c885dc6053834e6818e7", new Class[0], void.class);
            return;
        }
        // The keys map in turn to the check result, the polling status, the order info, the 12306
        // login success and the 12306 login cancel.
        com.meituan.android.train.base.ripper.RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_CHECK_DIFF_BEFORE_PAY_HOLD_SEAT_ORDER", Object.class, new CheckDiffResultAction(this));
        com.meituan.android.train.base.ripper.RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_RESULT", Object.class, new PollingStatusAction(this));
        com.meituan.android.train.base.ripper.RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_INFO_REQUEST", Object.class, new OrderInfoAction(this));
        com.meituan.android.train.base.ripper.RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_ACCOUNT_IS_LOGIN_REQUEST", Object.class, new LoginSuccessAction(this));
        com.meituan.android.train.base.ripper.RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_DIRECT12306_LOGIN_CANCEL", Object.class, new LoginCancelAction(this));
    }

    @Override
    public final Converter2 createConverter() {
        return null;
    }

    /**
     * Posts the progress-start event with the pay label, then for orders not linked to 12306
     * notifies the check-diff key, the key holdSeatKey was built with and CheckDiffResultAction
     * listens on. Linked orders skip the check and go through hideLoading, which posts progress
     * start a second time before it asks for the pay order.
     */
    @Override
    public final void cancelCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "398a93fdac3e641099f91e124ff19867", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "398a93fdac3e641099f91e124ff19867", new Class[0], void.class);
            return;
        }
        com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_START", "去支付");
        if (!isLink12306()) {
            com.meituan.android.train.base.ripper.RipperEventUtils.notifyEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_CHECK_DIFF_BEFORE_PAY_HOLD_SEAT_ORDER");
        } else {
            hideLoading();
        }
    }

    /**
     * handleIntent, routeIntent and handleResult all do the same thing: they start the given
     * Intent from the view's context2.
     */
    @Override
    public final void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "36da07e8ef7a97229683e1f9cd579053", 4611686018427387904L, new Class[]{Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "36da07e8ef7a97229683e1f9cd579053", new Class[]{Intent.class}, void.class);
        } else {
            this.view.context2.startActivity(intent);
        }
    }

    @Override
    public final void routeIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "5602df6fb6c7ced6b8e739399e6494ea", 4611686018427387904L, new Class[]{Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "5602df6fb6c7ced6b8e739399e6494ea", new Class[]{Intent.class}, void.class);
        } else {
            this.view.context2.startActivity(intent);
        }
    }

    /**
     * Despite the name, this marks the block as waiting for login and posts the 12306 login event
     * with a null payload.
     */
    @Override
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a42440ec589da9883eceebfcf882ad0", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a42440ec589da9883eceebfcf882ad0", new Class[0], void.class);
        } else {
            // Set before the post, so a login success handled after it sees the flag as true.
            this.waitingForLogin = true;
            com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306, null);
        }
    }

    @Override
    public final void handleResult(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "619633537c1e8856a4833f19c72c30d9", 4611686018427387904L, new Class[]{Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "619633537c1e8856a4833f19c72c30d9", new Class[]{Intent.class}, void.class);
        } else {
            this.view.context2.startActivity(intent);
        }
    }

    /**
     * Direct pay path: it posts progress start with the same label as cancelCountdown, then
     * notifies the pay order request key, which onCheckDiffResult also notifies once the check
     * allows payment.
     */
    @Override
    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02613757a382ee0345d4bd20dfef0d12", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02613757a382ee0345d4bd20dfef0d12", new Class[0], void.class);
            return;
        }
        com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_START", "去支付");
        com.meituan.android.train.base.ripper.RipperEventUtils.notifyEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PAY_ORDER_REQUEST");
    }

    /**
     * False whenever the view, its model or the model's orderInfo is null, so until
     * OrderInfoAction stores an order the block treats the order as not linked and sends a pay
     * request through the seat check.
     */
    private boolean isLink12306() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25047252876d692f471ba2a7f7641d17", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25047252876d692f471ba2a7f7641d17", new Class[0], Boolean.TYPE)).booleanValue() : (this.view == null || this.view.model == null || this.view.model.orderInfo == null || !this.view.model.orderInfo.isLink12306()) ? false : true;
    }

    /**
     * Opens the hold-seat status screen for the current orderInfo, broadcasts five finish actions,
     * then finishes this activity; view.model must be non-null here, because orderInfo is read
     * from it without a check.
     */
    @Override
    public final void onRelease() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9799875db3840e169217515a4aba860f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9799875db3840e169217515a4aba860f", new Class[0], void.class);
            return;
        }
        this.view.context2.startActivity(HoldSeatStatusFragment.createStatusIntent(super.context, this.view.model.orderInfo));
        this.view.getActivity().sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
        this.view.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.SubmitOrderActivity.finished"));
        this.view.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.TrainStudentFrontActivity.finished"));
        this.view.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.TrainNumberList.finished"));
        this.view.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished"));
        this.view.getActivity().finish();
    }

    /**
     * Shows a price breakdown popup anchored to the given view, and shows nothing for a null
     * priceDetail; each call builds a new popup and stores it in the view's popup field, replacing
     * any earlier one.
     */
    @Override
    public final void bindView(HoldSeatOrderModel.PriceDetail priceDetail, View view, Context context) {
        if (PatchProxy.isSupport(new Object[]{priceDetail, view, context}, this, changeQuickRedirect, false, "e1e8cb99c3e146770cf575be48305606", 4611686018427387904L, new Class[]{HoldSeatOrderModel.PriceDetail.class, View.class, Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{priceDetail, view, context}, this, changeQuickRedirect, false, "e1e8cb99c3e146770cf575be48305606", new Class[]{HoldSeatOrderModel.PriceDetail.class, View.class, Context.class}, void.class);
            return;
        }
        HoldSeatOrderBlock holdSeatOrderBlock = this.view;
        ChangeQuickRedirect viewRedirect = HoldSeatOrderBlock.changeQuickRedirect;
        // This guard checks HoldSeatOrderBlock's own changeQuickRedirect, with the view as target, so a
        // replacement there takes over the popup logic.
        if (PatchProxy.isSupport(new Object[]{priceDetail, view, context}, holdSeatOrderBlock, viewRedirect, false, "ffa06d93def23b231dca6ed15e727dcc", 4611686018427387904L, new Class[]{HoldSeatOrderModel.PriceDetail.class, View.class, Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{priceDetail, view, context}, holdSeatOrderBlock, viewRedirect, false, "ffa06d93def23b231dca6ed15e727dcc", new Class[]{HoldSeatOrderModel.PriceDetail.class, View.class, Context.class}, void.class);
        } else if (priceDetail != null) {
            holdSeatOrderBlock.popup = new HoldSeatDetailPricePopupWindow(context);
            holdSeatOrderBlock.popup.bindPriceDetail(priceDetail);
            holdSeatOrderBlock.popup.onShow(view);
            // The arrow is looked up inside the anchor view; if the layout has no show_more child
            // it stays null and is still handed to the dismiss listener together with the view
            // block.
            ImageView imageView = (ImageView) view.findViewById(R.id.show_more);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.trip_train_ic_arrow_down_selector);
                imageView.setVisibility(View.VISIBLE);
            }
            holdSeatOrderBlock.popup.setOnDismissListener(new ArrowUpResetListener(holdSeatOrderBlock, imageView));
        }
    }

    /**
     * Clears the flag whatever the second argument is and always returns false; LoginSuccessAction
     * calls it just before cancelCountdown.
     */
    public static boolean resetWaitingForLogin(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2, boolean waiting) {
        holdSeatOrderHandleBlock2.waitingForLogin = false;
        return false;
    }

    public static boolean isLinkedTo12306(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2) {
        return holdSeatOrderHandleBlock2.isLink12306();
    }

    public static boolean isWaitingForLogin(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2) {
        return holdSeatOrderHandleBlock2.waitingForLogin;
    }

    /**
     * peekWhiteBoard and readWhiteBoard both return the whiteBoard field directly rather than
     * going through getWhiteBoard.
     */
    public static WhiteBoard peekWhiteBoard(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2) {
        return holdSeatOrderHandleBlock2.whiteBoard;
    }

    public static WhiteBoard readWhiteBoard(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2) {
        return holdSeatOrderHandleBlock2.whiteBoard;
    }

    /**
     * A null result shows a dismiss dialog with the failure text and ends the progress; a
     * Throwable goes to showCheckError(null); any other object that is not a bean is ignored and
     * leaves the progress running. A bean whose data allows paying notifies the pay order request,
     * data that does not shows the seat difference message with cancel-order and submit-order
     * buttons, and a bean without data goes to showCheckError with the bean.
     */
    public static void onCheckDiffResult(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2, Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, holdSeatOrderHandleBlock2, changeQuickRedirect, false, "caa8f808b79226d43bafa09b0dadfb71", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, holdSeatOrderHandleBlock2, changeQuickRedirect, false, "caa8f808b79226d43bafa09b0dadfb71", new Class[]{Object.class}, void.class);
        } else if (obj == null) {
            TrainDialogUtils.showDismissDialog((Activity) holdSeatOrderHandleBlock2.activityContext, "支付失败");
            // The payload is Object.class itself, a Class object rather than an instance;
            // showCheckError posts the same payload.
            com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(holdSeatOrderHandleBlock2.getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_END", Object.class);
        } else if (!(obj instanceof CheckHoldSeatDiffBean)) {
            if (obj instanceof Throwable) {
                holdSeatOrderHandleBlock2.showCheckError(null);
            }
        } else {
            CheckHoldSeatDiff data = ((CheckHoldSeatDiffBean) obj).getData();
            if (data != null) {
                if (data.isCanGotoPay()) {
                    // This is the only handled branch that does not end the progress event.
                    com.meituan.android.train.base.ripper.RipperEventUtils.notifyEvent(holdSeatOrderHandleBlock2.getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PAY_ORDER_REQUEST");
                } else {
                    com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(holdSeatOrderHandleBlock2.getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_END", Object.class);
                    // Both button listeners receive this block and the same check data.
                    TrainDialogUtils.showDialogWithButtons((Activity) holdSeatOrderHandleBlock2.activityContext, data.getSeatDiffMessage(), false, R.string.trip_train_hold_seat_cancel_order, R.string.trip_train_hold_seat_submit_order, new CancelOrderClickListener(holdSeatOrderHandleBlock2, data), new PayClickListener(holdSeatOrderHandleBlock2, data));
                }
            } else {
                holdSeatOrderHandleBlock2.showCheckError((CheckHoldSeatDiffBean) obj);
            }
        }
    }

    /**
     * Always ends the progress first. Example: a null bean from the Throwable path, or a bean with
     * status 0 or an empty message, gives the generic retry toast, while a bean with status 3 and
     * some message text gives a dialog showing that text, with a button labelled by
     * trip_train_i_know_it and no listener.
     */
    private void showCheckError(CheckHoldSeatDiffBean checkHoldSeatDiffBean) {
        if (PatchProxy.isSupport(new Object[]{checkHoldSeatDiffBean}, this, changeQuickRedirect, false, "b6cf85443ccb199cace87f8a16b3b684", 4611686018427387904L, new Class[]{CheckHoldSeatDiffBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{checkHoldSeatDiffBean}, this, changeQuickRedirect, false, "b6cf85443ccb199cace87f8a16b3b684", new Class[]{CheckHoldSeatDiffBean.class}, void.class);
            return;
        }
        com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_END", Object.class);
        if (checkHoldSeatDiffBean == null || checkHoldSeatDiffBean.getStatus() == 0 || TextUtils.isEmpty(checkHoldSeatDiffBean.getMessage())) {
            ToastUtils.showToast((Activity) this.activityContext, super.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
        } else {
            ToastUtils.showMessageDialog((Activity) this.activityContext, checkHoldSeatDiffBean.getMessage(), false, R.string.trip_train_i_know_it, null);
        }
    }
}
