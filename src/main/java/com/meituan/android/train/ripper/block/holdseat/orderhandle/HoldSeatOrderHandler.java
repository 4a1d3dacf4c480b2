/*
 * Holds what is needed to handle a hold-seat order: the context, the model, a callback for UI and
 * routing actions, and the order info and polling status taken from the model at construction.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatOrderHandler {

    /**
     * Passed to PatchProxy.isSupport in the constructor; when that returns false, the normal
     * assignments in the else branch run.
     */
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    HoldSeatOrderModel model;
    OrderHandleContract.OrderHandleCallback callback;
    private HoldSeatOrderInfo orderInfo;
    private HoldSeatPollingStatus pollingStatus;
    ViewGroup container;

    public HoldSeatOrderHandler(Context context, HoldSeatOrderModel holdSeatOrderModel, OrderHandleContract.OrderHandleCallback callback) {
        // Robust hot-patch dispatch: a patched constructor body replaces the original one
        if (PatchProxy.isSupport(new Object[]{context, holdSeatOrderModel, callback}, this, patchRedirect, false, "35f53320d1dbbc51d2b5dac1d3fee128", 6917529027641081856L, new Class[]{Context.class, HoldSeatOrderModel.class, OrderHandleContract.OrderHandleCallback.class}, Void.TYPE)) {
            // When the dispatch path is taken, none of the fields below are set here, so they stay
            // null unless the patched body sets them.
            PatchProxy.accessDispatch(new Object[]{context, holdSeatOrderModel, callback}, this, patchRedirect, false, "35f53320d1dbbc51d2b5dac1d3fee128", new Class[]{Context.class, HoldSeatOrderModel.class, OrderHandleContract.OrderHandleCallback.class}, Void.TYPE);
        } else {
            this.context = context;
            this.model = holdSeatOrderModel;
            // These are read once, so they keep the objects the model held at this moment;
            // holdSeatOrderModel must be non-null or this throws NullPointerException.
            orderInfo = holdSeatOrderModel.orderInfo;
            pollingStatus = holdSeatOrderModel.pollingStatus;
            this.callback = callback;
        }

    }
}
