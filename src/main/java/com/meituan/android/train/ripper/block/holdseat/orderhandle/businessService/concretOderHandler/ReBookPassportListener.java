/*
 * Handles the single passport button shown for a 12306-linked order without paper tickets. A click
 * sends a button-click event naming "使用护照购票" and a suffixed event. It then passes the traffic home
 * intent for the handler's order info to the handler's callback. Its body matches
 * FailedPassportListener; only the view that installs it differs.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ReBookPassportListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReBookOrderHandler handler;

    public ReBookPassportListener(ReBookOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports a redirect, accessDispatch takes over the click and the tracking
        // and navigation below are skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                false, "d9c1cc6b26fea2e5165e896fec818861",
                4611686018427387906L, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "d9c1cc6b26fea2e5165e896fec818861", new Class[]{View.class},
                    Void.TYPE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("按钮名称", "使用护照购票");
        TrackingUtils.track("0102101105", "先占座订单详情页-火车票",
                "点击占座失败引导按钮", params);
        // The suffix comes from isLink12306 at click time: true gives
        // holdseatdetail_fail_usepassport_zl and false gives the _mt form. For the view this
        // listener is attached to, the order was linked when the view was built.
        TrackingUtils.track("E",
                new String[]{"holdseatdetail_fail_usepassport_" + (ReBookOrderHandler.orderInfoOf(handler).isLink12306()
                        ? "zl" : "mt")});

        handler.callback
                .handleIntent(TrainIntents.trafficHomeIntent(ReBookOrderHandler.orderInfoOf(handler)));
    }
}
