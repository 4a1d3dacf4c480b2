/*
 * Success handler for the order-submit stream: it picks one of three outcomes for the returned
 * pay-order info, records a tracking event, and then ends the loading state. An unauthorized
 * status opens a relogin dialog, a non-empty message opens a dialog whose confirm button hands the
 * info to PayConfirmListener, and any other result goes straight to payment through payOrder2. A
 * null result skips all three outcomes but still runs the tracking and stop-loading steps.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.TransferPayOrderInfo;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Action1;

public final class SubmitOrderResultAction implements Action1<TransferPayOrderInfo> {
    public static ChangeQuickRedirect patchRedirect;
    public final TransferSubmitBlock transferSubmitBlock;
    /**
     * Read for the insurance price and the submit scene in the tracking step.
     */
    public final SubmitOrderState state;

    public SubmitOrderResultAction(TransferSubmitBlock transferSubmitBlock, SubmitOrderState state) {
        this.transferSubmitBlock = transferSubmitBlock;
        this.state = state;
    }

    @Override
    public final void call(final TransferPayOrderInfo transferPayOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{transferPayOrderInfo}, this, patchRedirect, false, "e8959f3fe238d4d6508fbf0ded11110b", 4611686018427387904L, new Class[]{TransferPayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferPayOrderInfo}, this, patchRedirect, false, "e8959f3fe238d4d6508fbf0ded11110b", new Class[]{TransferPayOrderInfo.class}, Void.TYPE);
            return;
        }
        if (transferPayOrderInfo != null) {
            // Unauthorized is tested before the message, so a relogin response that also carries a
            // message never reaches the message dialog.
            if (TrainLoginUtils.isUnauthorized(transferPayOrderInfo.status)) {
                TrainLoginUtils.showReloginDialog(this.transferSubmitBlock.getActivity(), transferPayOrderInfo.message, null);
                // The report text is the message prefixed with 401:, e.g. 401:expired for a
                // message of expired.
                TrainPageReporter.getInstance().reportPageEvent(this.transferSubmitBlock.getActivity(), false, 610, "401:" + transferPayOrderInfo.message);
            } else if (!TextUtils.isEmpty(transferPayOrderInfo.message)) {
                ToastUtils.showDialog(this.transferSubmitBlock.getActivity(), null, transferPayOrderInfo.message, 0, TransferSubmitBlock.contextOf(this.transferSubmitBlock).getResources().getString(R.string.trip_train_i_know_it), new PayConfirmListener(this, transferPayOrderInfo));
                TrainPageReporter.getInstance().reportPageEvent(this.transferSubmitBlock.getActivity(), true, 100, "");
            } else {
                TransferSubmitBlock.payOrder2(this.transferSubmitBlock, transferPayOrderInfo);
                TrainPageReporter.getInstance().reportPageEvent(this.transferSubmitBlock.getActivity(), true, 100, "");
            }
        }
        double insurancePrice = SubmitOrderParamUtils.getInsurancePrice(this.state);
        // The transfer id becomes order_id with a t_ prefix, e.g. t_123; a null result gives t_0.
        String str = transferPayOrderInfo != null ? transferPayOrderInfo.transferId : "0";
        // Tracking is skipped for submit scenes 1 and 4 and runs for every other scene.
        if (!(this.state.submitScene == 1 || this.state.submitScene == 4)) {
            HashMap hashMap = new HashMap();
            hashMap.put("order_id", "t_" + str);
            hashMap.put("show_ins_price", Double.valueOf(insurancePrice));
            TrackingUtils.trackEvent("0102101201", "\u8ba2\u5355\u586b\u5199\u9875-\u706b\u8f66\u7968", "\u4e0b\u5355\u65f6\u9ed8\u8ba4\u52fe\u9009\u4fdd\u9669\u4ef7\u683c", hashMap);
        }
        // Reached on every path through this method, null result included, so the page leaves its
        // loading state whatever the outcome.
        RipperEventUtils.postEvent(this.transferSubmitBlock.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
    }
}
