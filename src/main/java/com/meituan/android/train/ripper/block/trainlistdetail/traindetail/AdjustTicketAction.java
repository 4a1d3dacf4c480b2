/*
 * Receives adjust-ticket data, shows its first item on the detail view, stores the data's guide
 * URL in the view model's errorMessage field and then redraws.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.android.train.adjustticket.TrainAdjustTicketDataBean;
import com.meituan.android.train.adjustticket.TrainAdjustTicketItemBean;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class AdjustTicketAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainDetailBlock2 block;

    public AdjustTicketAction(TrainDetailBlock2 block) {
        this.block = block;
    }

    @Override
    public void call(Object p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, false, "256d5b3efd7841c8d0d5cf5803c1379b", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, changeQuickRedirect, false, "256d5b3efd7841c8d0d5cf5803c1379b", new Class[]{Object.class}, void.class);
        } else if (p != null && block.view != null && p instanceof TrainAdjustTicketDataBean && !CollectionUtils2.isEmpty(((TrainAdjustTicketDataBean) p).getItems())) {
            TrainAdjustTicketDataBean dataBean = (TrainAdjustTicketDataBean) p;
            // Only the first item is kept; with three items, the second and third are dropped.
            block.view.viewModel.adjustTicketItem = dataBean.getItems().get(0);
            block.view.viewModel.errorMessage = dataBean.getGuideUrl();
            block.view.refreshView();
        }
    }
}
