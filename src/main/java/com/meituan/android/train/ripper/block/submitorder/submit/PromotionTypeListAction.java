/*
 * Stores a list of promotion types on the submit-order model of the enclosing SubmitOrderBlock2's
 * view, but only when the list has at least one entry.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PromotionTypeListAction implements rx.functions.Action1<List<SubmitOrderInfo.PromotionType>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public PromotionTypeListAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(List<SubmitOrderInfo.PromotionType> t) {
        List<SubmitOrderInfo.PromotionType> promotionTypes = t;
        if (PatchProxy.isSupport(new Object[]{promotionTypes}, this, changeQuickRedirect, false, "fd739d372150ddf9ddae105cd69335d9", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{promotionTypes}, this, changeQuickRedirect, false, "fd739d372150ddf9ddae105cd69335d9", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(promotionTypes)) {
            // The list reference itself is kept, so later changes made to that list by its sender
            // show up in the model.
            this.outer.view.getModel().promotionTypes = promotionTypes;
        }
    }
}
