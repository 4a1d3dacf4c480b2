/*
 * Applies each HoldSeatPollingStatus from the polling key to the view's model: it stores the
 * status, puts its status code in lastMessage, runs the model's updateStatus and then sets the
 * polled total price. Payloads of any other type are ignored. Unlike OrderInfoAction, it leaves
 * orderInfo alone, so polling does not change whether isLink12306 sees the order as linked.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PollingStatusAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatOrderHandleBlock2 block;

    public PollingStatusAction(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2) {
        this.block = holdSeatOrderHandleBlock2;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a56ab2699f0ec0fb38d6aa8a80b04d0a", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a56ab2699f0ec0fb38d6aa8a80b04d0a", new Class[]{Object.class}, void.class);
        } else if (obj != null && obj instanceof HoldSeatPollingStatus) {
            // block.view and its model must be non-null here, because they are read without a
            // check.
            HoldSeatOrderModel model = this.block.view.model;
            HoldSeatPollingStatus status = (HoldSeatPollingStatus) obj;
            // The model has its own changeQuickRedirect guard, so a replacement for this update takes over
            // here.
            if (PatchProxy.isSupport(new Object[]{status}, model, HoldSeatOrderModel.changeQuickRedirect, false, "02442f66e0e1c21f81e24c9b2f130d37", 4611686018427387904L, new Class[]{HoldSeatPollingStatus.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{status}, model, HoldSeatOrderModel.changeQuickRedirect, false, "02442f66e0e1c21f81e24c9b2f130d37", new Class[]{HoldSeatPollingStatus.class}, void.class);
            } else if (status != null) {
                model.pollingStatus = status;
                // lastMessage is the value LoginCancelAction compares against "60", so each poll
                // can change whether a later login cancel rewrites the status.
                model.lastMessage = status.getOrderStatusCode();
                model.updateStatus(status);
                // Set after updateStatus, so totalPrice ends as the polled value whatever
                // that call does.
                model.totalPrice = status.getTotalPrice();
            }
        }
    }
}
