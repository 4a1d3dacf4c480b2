/*
 * Builds the panel offered after seat holding has failed: a single rebook entry whose click is
 * tracked and then routed by the order's channel. Student-channel orders go to the callback as an
 * intent built from the order info, and all other orders trigger the callback's onRelease. Two
 * static accessors let the anonymous listener read the outer instance's orderInfo. The constructor
 * and the click handler defer to PatchProxy when it reports a redirect.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.OderHandlerFactoryImpl.BaseOrderHandler;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class RebookViewFactory extends BaseOrderHandler {
    public static ChangeQuickRedirect patchRedirect;

    public RebookViewFactory(OrderHandleContract.OrderHandleCallback orderHandleCallback, HoldSeatOrderModel holdSeatOrderModel, Context context) {
        super(orderHandleCallback, holdSeatOrderModel, context);
        if (PatchProxy.isSupport(new Object[]{orderHandleCallback, holdSeatOrderModel, context}, this, patchRedirect, false, "0ea31dcdd9130ac7854327926b3c1fc6", 6917529027641081856L, new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderHandleCallback, holdSeatOrderModel, context}, this, patchRedirect, false, "0ea31dcdd9130ac7854327926b3c1fc6", new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, void.class);
        }
    }

    /**
     * Unlike the pay and holding panels, a null orderInfo returns null rather than an empty
     * layout, so callers must handle a missing view. The listener reads orderInfo again at click
     * time rather than keeping a value taken here.
     */
    @Override
    public final ViewGroup createView(Context context, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{context, viewGroup}, this, patchRedirect, false, "60bbf1f2ef8efc020f23bd69e9b12e4b", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{context, viewGroup}, this, patchRedirect, false, "60bbf1f2ef8efc020f23bd69e9b12e4b", new Class[]{Context.class, ViewGroup.class}, ViewGroup.class);
        }
        if (this.orderInfo == null) {
            return null;
        }
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.trip_train_block_orderhandle_rebook, viewGroup, false);
        TextView titleView = (TextView) rootView.findViewById(R.id.view_single);
        LinearLayout rebookContainer = (LinearLayout) rootView.findViewById(R.id.rebook_container);
        // The title is resolved through the handler's own context field, not the context argument
        // used for inflation.
        titleView.setText(this.context.getString(R.string.trip_train_hold_seat_goto_rebook));
        // Clearing before adding keeps buttonNames at exactly one entry, so calling createView
        // again does not leave a duplicate label.
        this.buttonNames.clear();
        this.buttonNames.add("重新预定");
        rebookContainer.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "ca8607edde63799afe95152e83293888", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "ca8607edde63799afe95152e83293888", new Class[]{View.class}, Void.TYPE);
                    // Ends the handler after a dispatched call, so tracking and routing run only
                    // when no redirect handled the click.
                    return;
                }
                HashMap hashMap = new HashMap();
                // The button label is the only tracking parameter, and it matches the entry added
                // to buttonNames.
                hashMap.put("按钮名称", "重新预定");
                TrackingUtils.trackClickWithParams("0102101105", "先占座订单详情页-火车票", "点击占座失败引导按钮", hashMap);
                // Student-channel orders rebook through their own entry; the others go through the callback
                if (RebookViewFactory.getOrderInfo(RebookViewFactory.this).isStudentChannel()) {
                    RebookViewFactory.this.callback.handleIntent(TrainIntents.trafficHomeIntent(RebookViewFactory.getHoldOrderInfo(RebookViewFactory.this)));
                } else {
                    RebookViewFactory.this.callback.onRelease();
                }
            }
        });
        return rootView;
    }

    /**
     * getOrderInfo and getHoldOrderInfo both return the same orderInfo field; the listener uses
     * the first for the channel test and the second to build the intent.
     */
    public static HoldSeatOrderInfo getOrderInfo(RebookViewFactory rebookViewFactory) {
        return rebookViewFactory.orderInfo;
    }

    public static HoldSeatOrderInfo getHoldOrderInfo(RebookViewFactory rebookViewFactory) {
        return rebookViewFactory.orderInfo;
    }
}
