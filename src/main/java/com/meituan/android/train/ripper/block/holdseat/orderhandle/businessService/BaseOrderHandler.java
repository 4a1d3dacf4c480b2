/*
 * Base type for the views offered for a hold-seat order. The constructor captures the callback,
 * context and model, and copies the model's order info and polling status into fields that
 * subclasses read when createView builds their view. OrderHandlerCreator reads a handler's
 * buttonNames for tracking before it calls createView, so subclasses fill that list before then.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Item基础类
 */

public abstract class BaseOrderHandler {
    public static ChangeQuickRedirect redirect;
    protected HoldSeatOrderInfo orderInfo;
    protected List<String> buttonNames;
    public OrderHandleContract.OrderHandleCallback callback;
    protected HoldSeatPollingStatus pollingStatus;
    protected HoldSeatOrderModel block;
    protected Context context;

    public BaseOrderHandler(OrderHandleContract.OrderHandleCallback callBack, HoldSeatOrderModel block, Context context) {
        // When a patch is registered through PatchProxy, construction is handed to it and none of
        // the fields below are set.
        if (PatchProxy.isSupport(new Object[]{callBack, block, context}, this, redirect, false, "07b4843db3b6e6834ddff26a0f9215da", 6917529027641081856L, new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callBack, block, context}, this, redirect, false, "07b4843db3b6e6834ddff26a0f9215da", new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, Void.TYPE);
            return;
        }
        this.callback = callBack;
        this.context = context;
        // Starts empty; nothing in this class adds names to it.
        this.buttonNames = new ArrayList();
        this.block = block;
        // With a null model, orderInfo and pollingStatus stay null, so subclasses must allow for
        // that.
        if (this.block != null) {
            this.orderInfo = block.orderInfo;
            this.pollingStatus = block.pollingStatus;
        }
    }

    public abstract ViewGroup createView(Context context, ViewGroup viewGroup);
}
