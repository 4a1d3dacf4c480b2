/*
 * Turns an order id from the launch URI into a payment. onCreate checks login, parses the oid
 * query parameter, shows a progress view and requests pay-order data through TrainRestAdapter on
 * an IO thread, delivering the outcome on the main thread. PayOrderResultAction and
 * PayOrderErrorAction forward that outcome to the static handlers handlePayOrderInfo and
 * handleLoadError. A successful response goes to the cashier either directly or after a message
 * dialog whose ContinueToPayClickListener resumes payment. Failure paths end in
 * finishWithoutRefresh, and any activity result that comes back later just finishes the activity.
 */
package com.meituan.android.train.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.contacts.base.ui.rx.RxBaseActivity;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.android.train.request.param.PayOrderParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderCenterTrainBuyTransferActivity extends RxBaseActivity {
    /**
     * Checked by every method here through PatchProxy before its own body runs; a registered
     * replacement takes over the whole call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderCenterTrainBuyTransferActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be9077eb1005e5880272696a0fc8dbf9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be9077eb1005e5880272696a0fc8dbf9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Called on the main thread because of observeOn in onCreate; the activity is passed
     * explicitly and is also the receiver PatchProxy dispatches on.
     */
    public static void handlePayOrderInfo(OrderCenterTrainBuyTransferActivity orderCenterTrainBuyTransferActivity, PayOrderInfo payOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{payOrderInfo}, orderCenterTrainBuyTransferActivity, changeQuickRedirect, false, "99e64d080f656c32092b0b83a615bc79", 4611686018427387904L, new Class[]{PayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payOrderInfo}, orderCenterTrainBuyTransferActivity, changeQuickRedirect, false, "99e64d080f656c32092b0b83a615bc79", new Class[]{PayOrderInfo.class}, Void.TYPE);
            return;
        }
        // State 1 falls into the default case of updateProgressState, hiding the progress view
        // before any branch below.
        orderCenterTrainBuyTransferActivity.updateProgressState(1);
        // The isFinishing check keeps a dialog or cashier launch from starting for an activity
        // that is already closing.
        if (payOrderInfo == null || orderCenterTrainBuyTransferActivity.isFinishing()) {
            orderCenterTrainBuyTransferActivity.finishWithoutRefresh();
        } else if (TextUtils.isEmpty(payOrderInfo.getMessage())) {
            orderCenterTrainBuyTransferActivity.payWithCashier(payOrderInfo);
        } else {
            // The message is shown with a null title and a single button label; that button's
            // click runs ContinueToPayClickListener with the same payOrderInfo.
            ToastUtils.showDialog(orderCenterTrainBuyTransferActivity, null, payOrderInfo.getMessage(), 0, orderCenterTrainBuyTransferActivity.getString(R.string.trip_train_i_know_it), new ContinueToPayClickListener(orderCenterTrainBuyTransferActivity, payOrderInfo));
        }
    }

    /**
     * The throwable is not inspected. Every error hides the progress view, shows the same retry
     * toast, and then sets the no-refresh result and finishes.
     */
    public static void handleLoadError(OrderCenterTrainBuyTransferActivity orderCenterTrainBuyTransferActivity, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, orderCenterTrainBuyTransferActivity, changeQuickRedirect, false, "a2d46b0ccb2fa96850066e294310a3c2", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, orderCenterTrainBuyTransferActivity, changeQuickRedirect, false, "a2d46b0ccb2fa96850066e294310a3c2", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        orderCenterTrainBuyTransferActivity.updateProgressState(1);
        ToastUtils.showToast(orderCenterTrainBuyTransferActivity, orderCenterTrainBuyTransferActivity.getString(R.string.trip_train_load_data_failed_and_please_retry), true);
        orderCenterTrainBuyTransferActivity.finishWithoutRefresh();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // -1 marks "no valid id": it stays when parsing fails, so a URI with oid=-1 is treated the
        // same as a missing or malformed one.
        long orderId = -1;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c7cf2eebc339315816167d699b10f796", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c7cf2eebc339315816167d699b10f796", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_train_layout_order_center_buy_transfer);
        // finishWithoutRefresh does not return from onCreate, so when the user is not logged in
        // the oid parsing and request below still run.
        if (!UserManager.getUserCenter(this).checkLogin(this)) {
            finishWithoutRefresh();
        }
        Uri data = getIntent().getData();
        if (data != null) {
            String oid = data.getQueryParameter("oid");
            // Long.parseLong throws NumberFormatException, a RuntimeException, for a null or
            // non-numeric oid; e.g. oid="abc" leaves orderId at -1, while oid="42" gives 42.
            try {
                orderId = Long.parseLong(oid);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (orderId != -1) {
                // The request-starting block can itself be replaced by a patch, which then returns
                // without the local request.
                if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "1f2378399a95d07658744320fd0f5337", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "1f2378399a95d07658744320fd0f5337", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                // State 0 shows the progress view; it stays visible until handlePayOrderInfo or
                // handleLoadError calls the method with state 1.
                updateProgressState(0);
                UserCenter user = UserManager.getUserCenter(this);
                PayOrderParam payOrderParam = new PayOrderParam(this);
                payOrderParam.orderId = orderId;
                payOrderParam.trainSource = TrainAgentUtils.getAgentName();
                // The token, user id and order id are sent as strings alongside the param object.
                // PayOrderResultAction receives the PayOrderInfo and PayOrderErrorAction the Throwable.
                TrainRestAdapter.getInstance(this).payOrder(user.getToken(this), String.valueOf(user.getUserId(this)), String.valueOf(orderId), payOrderParam).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new PayOrderResultAction(this), new PayOrderErrorAction(this));
                // Returning here keeps the activity open while the request is in flight; only the
                // handlers close it afterwards.
                return;
            }
            // Reached for a missing, non-numeric or -1 oid.
            finishWithoutRefresh();
        } else {
            // Reached when the launch intent carries no URI at all.
            finishWithoutRefresh();
        }
    }

    /**
     * Any result, for any request code, closes the activity; no result is set here, so the caller
     * gets the default RESULT_CANCELED unless a result was set earlier.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, "7006118586af1adf7bbd4d7d74a63cb3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, "7006118586af1adf7bbd4d7d74a63cb3", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        finish();
    }

    /**
     * Public so ContinueToPayClickListener can resume payment after the dialog; a null info ends
     * with the no-refresh result instead of a cashier launch.
     */
    public final void payWithCashier(PayOrderInfo payOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "1046507e088fe0e82e56b0421d052086", 4611686018427387904L, new Class[]{PayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "1046507e088fe0e82e56b0421d052086", new Class[]{PayOrderInfo.class}, Void.TYPE);
        } else if (payOrderInfo != null) {
            // The trade number and pay token come straight from the response; the activity stays
            // open until a result arrives in onActivityResult.
            CashierLauncher.start(this, payOrderInfo.getTradeNo(), payOrderInfo.getPayToken(), 0);
        } else {
            finishWithoutRefresh();
        }
    }

    /**
     * Sets RESULT_OK with the extra "refresh" = false before finishing.
     */
    private void finishWithoutRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd4905cc1a6ee9aea12cae121468c5e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd4905cc1a6ee9aea12cae121468c5e5", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("refresh", false);
        // RESULT_OK is used on failure paths too, so a caller must read the refresh extra rather
        // than rely on the result code to tell outcomes apart.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Maps state to the progress view: 0 shows it, 1 hides it, 2 finishes the activity and also
     * hides it, and any other value hides it.
     */
    private void updateProgressState(int state) {
        int showProgress = 1;
        int visibility = View.VISIBLE;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, "7972bd09ac3efbf28b447a65749bf279", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, "7972bd09ac3efbf28b447a65749bf279", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The progress view is only shown while loading (state 0)
        switch (state) {
            case 0:
                break;
            // There is no break, so after finish() control falls into default and the progress
            // view is hidden as well.
            case 2:
                finish();
            default:
                showProgress = 0;
                break;
        }
        // Requires the layout set in onCreate, so this method must not run before setContentView.
        View progressView = findViewById(R.id.progress);
        if (showProgress == 0) {
            visibility = View.GONE;
        }
        progressView.setVisibility(visibility);
    }

    /**
     * Success callback of the pay-order request; holds the activity and forwards each emitted
     * PayOrderInfo, including null, to handlePayOrderInfo, which handles the null case.
     */
    public static final class PayOrderResultAction implements rx.functions.Action1<PayOrderInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final OrderCenterTrainBuyTransferActivity activity;

        public PayOrderResultAction(OrderCenterTrainBuyTransferActivity activity) {
            this.activity = activity;
        }

        public final void call(PayOrderInfo payOrderInfo) {
            if (PatchProxy.isSupport(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "d020bd71766bc1846066854cf9fae8b4", 4611686018427387904L, new Class[]{PayOrderInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "d020bd71766bc1846066854cf9fae8b4", new Class[]{PayOrderInfo.class}, Void.TYPE);
            } else {
                OrderCenterTrainBuyTransferActivity.handlePayOrderInfo(this.activity, payOrderInfo);
            }
        }
    }

    /**
     * Error callback of the same request; every Throwable goes to handleLoadError, which does not
     * inspect it.
     */
    public static final class PayOrderErrorAction implements rx.functions.Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final OrderCenterTrainBuyTransferActivity activity;

        public PayOrderErrorAction(OrderCenterTrainBuyTransferActivity activity) {
            this.activity = activity;
        }

        public final void call(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ac41b6f308c6d2f86dd8df7f73079862", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ac41b6f308c6d2f86dd8df7f73079862", new Class[]{Throwable.class}, Void.TYPE);
            } else {
                OrderCenterTrainBuyTransferActivity.handleLoadError(this.activity, throwable);
            }
        }
    }

    /**
     * Button listener for the message dialog; it keeps the same PayOrderInfo whose message was
     * shown so payment continues with that response.
     */
    public static final class ContinueToPayClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final OrderCenterTrainBuyTransferActivity activity;
        public final PayOrderInfo payOrderInfo;

        public ContinueToPayClickListener(OrderCenterTrainBuyTransferActivity activity, PayOrderInfo payOrderInfo) {
            this.activity = activity;
            this.payOrderInfo = payOrderInfo;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "7c3c2ec99240b5d9f22b038db6ca430b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "7c3c2ec99240b5d9f22b038db6ca430b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The dialog is dismissed before the cashier is launched, so it does not remain over
            // the activity.
            dialogInterface.dismiss();
            this.activity.payWithCashier(this.payOrderInfo);
        }
    }
}
