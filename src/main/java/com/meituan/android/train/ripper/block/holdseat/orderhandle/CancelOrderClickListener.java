/*
 * Handles the cancel-order button of the pre-payment check dialog. It logs a tracking event
 * carrying the seat-difference message, closes the dialog, posts a progress event with a
 * cancelling text, then asks for the cancel-order request. Both the event and the request go
 * through the block's whiteboard.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.CheckHoldSeatDiff;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class CancelOrderClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatOrderHandleBlock2 block;
    public final CheckHoldSeatDiff diff;

    public CancelOrderClickListener(HoldSeatOrderHandleBlock2 block, CheckHoldSeatDiff diff) {
        this.block = block;
        this.diff = diff;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With a patch installed the patch handles the click and returns early, so none of the
        // steps below run.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "85b5e2529dd730687c2bf9608b03af9c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "85b5e2529dd730687c2bf9608b03af9c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The message is read from the diff at click time, so the event reports the difference
        // that the dialog showed.
        Map map = new HashMap<>();
        map.put("text", this.diff.getSeatDiffMessage());
        TrackingUtils.trackEvent("0102101108", "先占座订单详情页-火车票", "点击支付前校验弹窗取消订单", map);
        dialog.dismiss();
        // The progress event is posted before the cancel request is obtained, so the loading text
        // goes out ahead of the request.
        RipperEventUtils.postEvent(HoldSeatOrderHandleBlock2.peekWhiteBoard(this.block), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_START", "正在取消订单");
        RipperEventUtils.obtainRequest(HoldSeatOrderHandleBlock2.readWhiteBoard(this.block), "HoldSeatStatusKey.KEY_CANCEL_HOLD_SEAT_ORDER_REQUEST");
    }
}
