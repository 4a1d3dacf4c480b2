/*
 * Builds three order handlers at once from one callback, order model and context, and exposes them
 * through public fields. All three get the same three arguments, so they act on the same order and
 * report to the same callback.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.OderHandlerFactoryImpl;

import android.content.Context;

import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler.HoldingViewFactory;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler.PayViewFactory;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler.ReBookOrderHandler;

public final class OrderHandlerFactory {

    /**
     * Typed with the parent package's base class. The name is written in full because this package
     * has its own class with that simple name.
     */
    public com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.BaseOrderHandler grabTicketHandler;
    public com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.BaseOrderHandler changeTrainHandler;
    public com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.BaseOrderHandler rebookHandler;
    public OrderHandlerFactory(OrderHandleContract.OrderHandleCallback orderHandleCallback, final HoldSeatOrderModel orderHandle, Context context) {
        // Each handler is created eagerly here, before any caller reads its field.
        grabTicketHandler = new PayViewFactory( orderHandleCallback, orderHandle, context);
        changeTrainHandler = new HoldingViewFactory( orderHandleCallback, orderHandle, context);
        rebookHandler = new ReBookOrderHandler(orderHandleCallback, orderHandle, context);
    }
}
