/*
 * An abstract layer that adds no behaviour of its own: its constructor passes the callback, order
 * model and context straight to the class of the same simple name in the parent package.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.OderHandlerFactoryImpl;

import android.content.Context;

import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;

public abstract class BaseOrderHandler extends com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.BaseOrderHandler {
    public BaseOrderHandler(OrderHandleContract.OrderHandleCallback orderHandleCallback, final HoldSeatOrderModel orderHandle, Context context) {
      super( orderHandleCallback, orderHandle, context);
    }
}
