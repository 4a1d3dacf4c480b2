/*
 * Picks the view shown for a hold-seat order from the model's lastMessage code. The constructor
 * builds two factories from the same callback, model and context. createHandlerView then matches
 * the code to one of their handlers, or to a RebookViewFactory, and returns that handler's
 * createView result. For some codes it also logs a tracking event naming the guide buttons shown.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.OderHandlerFactoryImpl.OrderHandlerContext;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.OderHandlerFactoryImpl.OrderHandlerFactory;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler.RebookViewFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:根据不同的错误码显示不同的View
 */
public final class OrderHandlerCreator {
    public static ChangeQuickRedirect redirect;
    /**
     * Built once in the constructor; its create() yields the handler used for code "90".
     */
    private OrderHandlerContext pollingHandlerFactory;
    /**
     * Holds prebuilt handlers for codes "60", "70" and "80", built with the constructor's model,
     * not the one later passed to createHandlerView.
     */
    private OrderHandlerFactory seatHandlerFactory;
    private Context context;
    private OrderHandleContract.OrderHandleCallback callback;
    /**
     * Set only by createHandlerView, so it holds the last model passed there.
     */
    private HoldSeatOrderModel block;

    public OrderHandlerCreator(OrderHandleContract.OrderHandleCallback callback, HoldSeatOrderModel holdSeatOrderModel, Context context) {
        if (PatchProxy.isSupport(new Object[]{callback, holdSeatOrderModel, context}, this, redirect, false, "2326f9d4299f986fc64ccccc90804704", 6917529027641081856L, new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, holdSeatOrderModel, context}, this, redirect, false, "2326f9d4299f986fc64ccccc90804704", new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, Void.TYPE);
            return;
        }
        this.seatHandlerFactory = new OrderHandlerFactory(callback, holdSeatOrderModel, context);
        this.pollingHandlerFactory = new OrderHandlerContext(callback, holdSeatOrderModel, context);
        this.callback = callback;
        this.context = context;
    }

    public final ViewGroup createHandlerView(HoldSeatOrderModel holdSeatOrderModel, ViewGroup viewGroup, Context context) {
        BaseOrderHandler baseOrderHandler;
        if (PatchProxy.isSupport(new Object[]{holdSeatOrderModel, viewGroup, context}, this, redirect, false, "bf0bc76880310fb43826696ec17abfa5", 4611686018427387904L, new Class[]{HoldSeatOrderModel.class, ViewGroup.class, Context.class}, ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{holdSeatOrderModel, viewGroup, context}, this, redirect, false, "bf0bc76880310fb43826696ec17abfa5", new Class[]{HoldSeatOrderModel.class, ViewGroup.class, Context.class}, ViewGroup.class);
        }
        // A missing model or parent gives an empty vertical container instead of null.
        if (holdSeatOrderModel == null || viewGroup == null) {
            return HoldSeatUtils.createContainer(context);
        }
        this.block = holdSeatOrderModel;
        String str2 = holdSeatOrderModel.lastMessage;
        // An empty or null code shows the rebook view; this checks this.block, which was just set
        // to the same model.
        if (TextUtils.isEmpty(this.block.lastMessage)) {
            return new RebookViewFactory(this.callback, this.block, this.context).createView(context, viewGroup);
        } else if ("60".equals(str2)) {
            return this.seatHandlerFactory.changeTrainHandler.createView(context, viewGroup);
        } else if ("70".equals(str2)) {
            return this.seatHandlerFactory.rebookHandler.createView(context, viewGroup);
        } else if ("80".equals(str2)) {
            return this.seatHandlerFactory.grabTicketHandler.createView(context, viewGroup);
        } else if ("90".equals(str2)) {
            // Code "90" asks the polling factory for a handler at call time; if it gives none,
            // null is returned and nothing is tracked.
            baseOrderHandler = this.pollingHandlerFactory.create();
            if (baseOrderHandler == null) {
                return null;
            }
            Map hashMap = new HashMap();
            // Every non-empty name goes under the same key, so only the last one survives: names
            // ["A", "", "B"] send "B".
            for (String str3 : baseOrderHandler.buttonNames) {
                if (!TextUtils.isEmpty(str3)) {
                    hashMap.put("按钮名称", str3);
                }
            }
            TrackingUtils.trackEvent("0102101104", "先占座订单详情页-火车票", "展示占座失败引导按钮", hashMap);
            return baseOrderHandler.createView(context, viewGroup);
        } else if ("110".equals(str2)) {
            // Code "110" also uses a RebookViewFactory, with a fixed button name for tracking.
            baseOrderHandler = new RebookViewFactory(this.callback, this.block, this.context);
            Map hashMap = new HashMap();
            hashMap.put("按钮名称", "重新预订");
            TrackingUtils.trackEvent("0102101104", "先占座订单详情页-火车票", "展示占座失败引导按钮", hashMap);
            return baseOrderHandler.createView(context, viewGroup);
        }
        // Any other code gives null, so callers must handle a null view.
        return null;
    }
}
