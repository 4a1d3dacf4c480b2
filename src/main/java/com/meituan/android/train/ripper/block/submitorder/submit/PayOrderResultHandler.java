/*
 * Rx callback for the pay-order response. A non-null result takes one of three paths: an
 * unauthorized status opens a relogin dialog, a non-empty message is shown in a dialog whose
 * button later proceeds to payment, and otherwise payment proceeds at once. Every call then may
 * log the default insurance price and always posts a stop-loading event.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Action1;

public final class PayOrderResultHandler implements Action1<PayOrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;
    public final SubmitOrderState state;

    public PayOrderResultHandler(SubmitOrderBlock2 block, SubmitOrderState submitOrderState) {
        this.block = block;
        this.state = submitOrderState;
    }

    @Override
    public final void call(PayOrderInfo payOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "1eac1fd31bf0a46a7592296c25b8b3f4", 4611686018427387904L, new Class[]{PayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "1eac1fd31bf0a46a7592296c25b8b3f4", new Class[]{PayOrderInfo.class}, Void.TYPE);
        } else {
            // A null result skips all three paths but still reaches the tracking and the
            // stop-loading event below, with orderId falling back to 0.
            if (payOrderInfo != null) {
                // The unauthorized path ends here: the order is never handed to handlePayOrder,
                // and the report carries the server message prefixed with 401.
                if (TrainLoginUtils.isUnauthorized(payOrderInfo.getStatus())) {
                    TrainLoginUtils.showReloginDialog(this.block.getActivity(), payOrderInfo.getMessage(), null);
                    TrainPageReporter.getInstance().reportPageEvent(this.block.getActivity(), false, 610, "401:" + payOrderInfo.getMessage());
                } else if (!TextUtils.isEmpty(payOrderInfo.getMessage())) {
                    ToastUtils.showDialog(this.block.getActivity(), null, payOrderInfo.getMessage(), 0, this.block.getContext().getResources().getString(R.string.trip_train_i_know_it), new PayOrderDialogClickListener(this, payOrderInfo));
                    TrainPageReporter.getInstance().reportPageEvent(this.block.getActivity(), true, 100, "");
                } else {
                    TrainPageReporter.getInstance().reportPageEvent(this.block.getActivity(), true, 100, "");
                    SubmitOrderBlock2.handlePayOrder(this.block, payOrderInfo);
                }
            }
            // The insurance price is read from the state given at construction, not from the
            // response.
            double insurancePrice = SubmitOrderParamUtils.getInsurancePrice(this.state);
            long orderId = payOrderInfo != null ? payOrderInfo.getOrderId() : 0;
            // Tracking is skipped when submitScene is 1 or 4. For any other value, the order id
            // and insurance price are logged.
            if (this.state.submitScene != 1 && this.state.submitScene != 4) {
                HashMap hashMap = new HashMap();
                hashMap.put("order_id", Long.valueOf(orderId));
                hashMap.put("show_ins_price", Double.valueOf(insurancePrice));
                StatisticsUtils.trackEvent("0102101201", "订单填写页-火车票", "下单时默认勾选保险价格", hashMap);
            }
            // This event is reached on every non-patched path, including null results and the
            // relogin case, so loading stops whatever the response was.
            RipperEventUtils.postEvent(this.block.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
        }
    }
}
