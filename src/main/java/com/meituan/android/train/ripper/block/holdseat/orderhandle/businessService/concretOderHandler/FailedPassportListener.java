/*
 * Handles the passport button that appears when a hold seat fails on an order linked to 12306 with
 * paper tickets open. A click records two tracking events. It then asks the owning
 * ReBookOrderHandler's callback to handle the traffic home intent built from the handler's order
 * info, which it reads through ReBookOrderHandler.orderInfoOf.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class FailedPassportListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReBookOrderHandler handler;

    public FailedPassportListener(ReBookOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        // A redirect reported by PatchProxy replaces the whole click handling, so in that case no
        // tracking or navigation happens here.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                false, "c99a1b42408c8abd3d64ed6f3152118f",
                4611686018427387906L, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "c99a1b42408c8abd3d64ed6f3152118f", new Class[]{View.class},
                    Void.TYPE);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("按钮名称", "使用护照购票");
        TrackingUtils.track("0102101105", "先占座订单详情页-火车票",
                "点击占座失败引导按钮", params);
        // The event suffix comes from isLink12306, read at click time: true gives
        // holdseatdetail_fail_usepassport_zl and false gives holdseatdetail_fail_usepassport_mt.
        TrackingUtils.track("E",
                new String[]{"holdseatdetail_fail_usepassport_" + (ReBookOrderHandler.orderInfoOf(handler).isLink12306()
                        ? "zl" : "mt")});
        handler.callback
                .handleIntent(TrainIntents.trafficHomeIntent(ReBookOrderHandler.orderInfoOf(handler)));
    }
}
