/*
 * Stores the order detail response in the view's HoldSeatOrderModel. Only a HoldSeatOrderInfoBean
 * with non-null data is used; any other payload, including a bean without data, leaves the model
 * untouched.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatOrderInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderInfoAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatOrderHandleBlock2 block;

    public OrderInfoAction(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2) {
        this.block = holdSeatOrderHandleBlock2;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c5617f0903c9172e41c0563db39d116c", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c5617f0903c9172e41c0563db39d116c", new Class[]{Object.class}, void.class);
        } else if (obj instanceof HoldSeatOrderInfoBean && ((HoldSeatOrderInfoBean) obj).getData() != null) {
            HoldSeatOrderModel model = this.block.view.model;
            HoldSeatOrderInfo data = ((HoldSeatOrderInfoBean) obj).getData();
            // HoldSeatOrderModel's own changeQuickRedirect guards this update, with the model as
            // the target, so a redirect there replaces the whole model update.
            if (PatchProxy.isSupport(new Object[]{data}, model, HoldSeatOrderModel.changeQuickRedirect, false, "5984aac39cd5d5e95178db37efb430fe", 4611686018427387904L, new Class[]{HoldSeatOrderInfo.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{data}, model, HoldSeatOrderModel.changeQuickRedirect, false, "5984aac39cd5d5e95178db37efb430fe", new Class[]{HoldSeatOrderInfo.class}, void.class);
            } else if (data != null) {
                // orderInfo is what isLink12306 and onRelease read, so until this runs the block
                // treats the order as not linked to 12306 and sends a pay request through the seat
                // check.
                model.orderInfo = data;
                // Same update order as PollingStatusAction: info, status code, apply, then total
                // price last so it overrides updateStatus.
                model.lastMessage = data.getOrderStatusCode();
                model.updateStatus(data);
                model.totalPrice = data.getTotalPrice();
            }
        }
    }
}
