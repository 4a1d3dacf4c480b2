/*
 * Takes a voucher list posted on the whiteboard and stores it in the model. It then re-filters the
 * loaded promotions, so any whose id equals a voucher code is removed, and posts an update-view
 * event to re-render.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class VoucherListener implements Action1<List<TrainVoucherResult>>
{
    public static ChangeQuickRedirect patchRedirect;
    public final PromotionPandoraBlock block;
    
    public VoucherListener(final PromotionPandoraBlock block) {
        this.block = block;
    }
    
    public final void call(final List<TrainVoucherResult> list) {
        if (PatchProxy.isSupport(new Object[] { list }, this, VoucherListener.patchRedirect, false, "bc2474ba1741097f7a262c453976886f", 4611686018427387904L, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { list }, this, VoucherListener.patchRedirect, false, "bc2474ba1741097f7a262c453976886f", new Class[] { List.class }, Void.TYPE);
            return;
        }
        // A null or empty list is ignored, so a post with no vouchers leaves the earlier voucher
        // list in the model.
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        this.block.view.getModel().vouchers = list;
        // filterPromotions returns null for a null or empty list, so an empty promotion list
        // becomes null here.
        this.block.view.getModel().promotions = this.block.filterPromotions(this.block.view.getModel().promotions);
        RipperEventUtils.postEvent(this.block.getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_UPDATE_VIEW", null);
    }
}
