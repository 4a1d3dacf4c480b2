/*
 * Rx callback that stores a new promotion list in the submit-order model, recomputes prices, and
 * flags the model for re-rendering.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.bean.PromotionInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PromotionInfoHandler implements Action1<List<PromotionInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public PromotionInfoHandler(SubmitOrderBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(List<PromotionInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d4028391d6b1427b4d37a141d0a59c49", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d4028391d6b1427b4d37a141d0a59c49", new Class[]{List.class}, Void.TYPE);
        } else if (this.block.view != null) {
            this.block.view.getModel().promotionInfoList = list;
            this.block.updatePriceInfo();
            this.block.view.getModel().pendingRenderFlag = 3;
        }
    }
}
