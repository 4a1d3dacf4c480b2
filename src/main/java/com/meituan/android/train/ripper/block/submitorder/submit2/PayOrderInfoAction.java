/*
 * Handles the pay-order response after a grab-ticket order is submitted. It reports the page
 * event, then either shows the server message in a dialog whose button continues to the cashier,
 * or goes straight to the cashier. The submit result captured at construction stays with this
 * action, so PayOrderMessageClickListener can start the cashier later. Loading is stopped on the
 * block's white board on each path that is not patched.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.GrabTicketSubmitOrderResult;
import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PayOrderInfoAction implements Action1<PayOrderInfo> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;
    /**
     * Submit result passed to startCashier, either here or later through
     * PayOrderMessageClickListener.
     */
    public final GrabTicketSubmitOrderResult result;

    public PayOrderInfoAction(GrabSubmitOrderBlock grabSubmitOrderBlock, GrabTicketSubmitOrderResult grabTicketSubmitOrderResult) {
        this.block = grabSubmitOrderBlock;
        this.result = grabTicketSubmitOrderResult;
    }

    @Override
    public final void call(PayOrderInfo payOrderInfo) {
        // A patch redirect that supports this method handles the response and the return skips
        // reporting and loading stop.
        if (PatchProxy.isSupport(new Object[]{payOrderInfo}, this, patchRedirect, false, "7481b6960b990e150a473ef1fddcd192", 4611686018427387904L, new Class[]{PayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payOrderInfo}, this, patchRedirect, false, "7481b6960b990e150a473ef1fddcd192", new Class[]{PayOrderInfo.class}, Void.TYPE);
            return;
        }
        // Reported as success with code 100 before the null check, so it fires even for a null
        // payOrderInfo.
        TrainPageReporter.getInstance().reportPageEvent(GrabSubmitOrderBlock.getScreenContext(this.block), true, 100, "");
        // A null payOrderInfo skips both the dialog and the cashier, and only the stop-loading
        // event follows.
        if (payOrderInfo != null) {
            // A non-empty message must be acknowledged first, so the cashier starts from that
            // dialog's button rather than here.
            if (!TextUtils.isEmpty(payOrderInfo.getMessage())) {
                ToastUtils.showDialog((FragmentActivity) GrabSubmitOrderBlock.getActivityContext(this.block), null, payOrderInfo.getMessage(), 0, GrabSubmitOrderBlock.getHostContext(this.block).getResources().getString(R.string.trip_train_i_know_it), new PayOrderMessageClickListener(this, payOrderInfo));
            } else {
                GrabSubmitOrderBlock.startCashier(this.block, payOrderInfo, this.result);
            }
        }
        // Posted after either branch, so loading stops even while the message dialog is still
        // showing.
        RipperEventUtils.postEvent((RipperModel) this.block.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
    }
}
