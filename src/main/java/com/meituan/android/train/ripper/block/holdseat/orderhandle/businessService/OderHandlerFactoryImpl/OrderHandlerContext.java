/*
 * Holds the callback, order model and context needed to build an order handler, and turns them
 * into a hold-seat-failed handler on demand. The constructor either stores the three values or,
 * when PatchProxy.isSupport reports a redirect, dispatches through PatchProxy.accessDispatch and
 * skips the assignments. create reads the public fields at call time, so reassigning a field after
 * construction changes the next handler it builds.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.OderHandlerFactoryImpl;

import android.content.Context;

import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderHandlerContext {
    public static ChangeQuickRedirect patchRedirect;
    public OrderHandleContract.OrderHandleCallback holdSeatBlock;
    public HoldSeatOrderModel orderHandle;
    public Context context;
    public OrderHandlerContext(OrderHandleContract.OrderHandleCallback holdSeatBlock, final HoldSeatOrderModel orderHandle, Context context) {
        if (PatchProxy.isSupport(new Object[]{holdSeatBlock, orderHandle, context}, this, patchRedirect, false, "7e676c70f1f8c3fd6d7a7ae91d34f8a5", 6917529027641081856L, new Class[]{OrderHandleContract.OrderHandleCallback.class,  HoldSeatOrderModel.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holdSeatBlock, orderHandle, context}, this, patchRedirect, false, "7e676c70f1f8c3fd6d7a7ae91d34f8a5", new Class[]{OrderHandleContract.OrderHandleCallback.class,  HoldSeatOrderModel.class, Context.class}, Void.TYPE);
        } else {
            this.holdSeatBlock = holdSeatBlock;
            this.orderHandle = orderHandle;
            this.context= context;
        }
    }

    /** The handler of an order whose seats could not be held (status 90). */
    public final BaseOrderHandler create() {
        // Each call builds a new instance from the current field values. No state picks the
        // handler type, so every call yields the same kind.
        return new com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler.HoldSeatFailedHandler(this.holdSeatBlock, this.orderHandle, this.context);
    }
}
