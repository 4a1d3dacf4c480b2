package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.request.bean.CheckHoldSeatDiff;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the continue button of the same seat-check dialog: logs the seat-difference message,
 * closes the dialog, then asks for the pay info without the check (the block's hideLoading()).
 */
public final class PayClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatOrderHandleBlock2 block;
    public final CheckHoldSeatDiff diff;

    public PayClickListener(HoldSeatOrderHandleBlock2 block, CheckHoldSeatDiff diff) {
        this.block = block;
        this.diff = diff;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "bc2ae76208722cc5e7bdfa5e6b87a2ce", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "bc2ae76208722cc5e7bdfa5e6b87a2ce", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Map map = new HashMap<>();
        map.put("text", this.diff.getSeatDiffMessage());
        TrackingUtils.trackEvent("0102101109", "先占座订单详情页-火车票", "点击支付前校验弹窗去支付", map);
        // Dismissed before the pay request, so the dialog is already closed whatever it answers.
        dialog.dismiss();
        this.block.hideLoading();
    }
}
