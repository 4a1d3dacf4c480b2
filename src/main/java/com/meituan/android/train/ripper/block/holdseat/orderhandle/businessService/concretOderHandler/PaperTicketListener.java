/*
 * Handles the paper-ticket button of the failed hold-seat view. A click records the same
 * button-click event as the passport buttons, with "试试送票上门" as the button name, plus a suffixed
 * event. It then converts the handler's order info into a TrainFrontCommonBean through
 * HoldSeatUtils and builds a paper-ticket intent with the handler's context. Unlike the passport
 * listeners, it hands that intent to callback.handleResult instead of handleIntent.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.content.Intent;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.HoldSeatUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class PaperTicketListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ReBookOrderHandler handler;


    public PaperTicketListener(ReBookOrderHandler handler) {
        this.handler = handler;
    }


    @Override
    public final void onClick(View v) {
        // When PatchProxy reports a redirect, accessDispatch handles the click and none of the
        // tracking or intent building below runs.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                false, "24579023a49d52f10cbdc8355b3f00b6",
                4611686018427387906L, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "24579023a49d52f10cbdc8355b3f00b6", new Class[]{View.class},
                    Void.TYPE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("按钮名称", "试试送票上门");
        TrackingUtils.track("0102101105", "先占座订单详情页-火车票",
                "点击占座失败引导按钮", params);
        // The suffix follows isLink12306 at click time: true sends holdseatdetail_fail_paper_zl
        // and false sends holdseatdetail_fail_paper_mt.
        TrackingUtils.track("E",
                new String[]{"holdseatdetail_fail_paper_" + (ReBookOrderHandler.orderInfoOf(handler).isLink12306() ? "zl"
                        : "mt")});
        // Order info and context are both read from the handler's inherited fields through the
        // static accessors at click time, so the bean uses the order as it is when tapped.
        TrainFrontCommonBean commonBean = HoldSeatUtils
                .toCommonBean(ReBookOrderHandler.orderInfoOf(handler));
        Intent intent = TrainIntents.paperTicketFrontIntent(ReBookOrderHandler.contextOf(handler), commonBean);
        handler.callback.handleResult(intent);

    }
}
