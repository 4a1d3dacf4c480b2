/*
 * Applies a grab mode chosen on the page to the submit bar's model. It stores the mode, sets
 * enabled only for PAY_FIRST, selects a matching pay channel, and sets pendingRenderFlag to 1 so
 * GrabSubmitBlock.onBindView refreshes buttons and price on its next bind. Nothing happens if the
 * block has no view or the view has no model.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public final class GrabSubmitOrderBlock$4 implements rx.functions.Action1<PayModel.GrabMode> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public GrabSubmitOrderBlock$4(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    public final void call(PayModel.GrabMode grabMode) {
        if (PatchProxy.isSupport(new Object[]{grabMode}, this, patchRedirect, false, "2b7981a081ffd347a0f38e8c4b1b8b66", 4611686018427387904L, new Class[]{PayModel.GrabMode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabMode}, this, patchRedirect, false, "2b7981a081ffd347a0f38e8c4b1b8b66", new Class[]{PayModel.GrabMode.class}, Void.TYPE);
        } else if (this.block.view != null && this.block.view.getModel() != null) {
            SubmitOrderModel model = this.block.view.getModel();
            if (PatchProxy.isSupport(new Object[]{grabMode}, model, SubmitOrderModel.patchRedirect, false, "09408c71675708ef306564efc244ad86", 4611686018427387904L, new Class[]{PayModel.GrabMode.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{grabMode}, model, SubmitOrderModel.patchRedirect, false, "09408c71675708ef306564efc244ad86", new Class[]{PayModel.GrabMode.class}, Void.TYPE);
            } else {
                model.payModel = grabMode;
                // enabled drives GrabSubmitBlock.refreshButtons: true shows the price area and
                // submit button, while any other mode shows the start-grab button.
                model.enabled = PayModel.GrabMode.PAY_FIRST.equals(model.payModel);
                if (!CollectionUtils2.isEmpty(model.payChannels)) {
                    // select the first pay channel whose type matches the chosen mode
                    Iterator<GrabTicketGetSubmitOrderInfo.PayChannelBean> iterator = model.payChannels.iterator();
                    // The first non-null channel whose type equals grabMode.payType wins, so types
                    // [2, 3, 3] with payType 3 select the second entry. With no match or no
                    // channels, selectedPayChannel keeps its earlier value.
                    while (iterator.hasNext()) {
                        GrabTicketGetSubmitOrderInfo.PayChannelBean bean = iterator.next();
                        if (bean != null && bean.getType() == grabMode.payType) {
                            model.selectedPayChannel = bean;
                            break;
                        }
                    }
                }
            }
            (this.block.view.getModel()).pendingRenderFlag = 1;
        }
    }
}
