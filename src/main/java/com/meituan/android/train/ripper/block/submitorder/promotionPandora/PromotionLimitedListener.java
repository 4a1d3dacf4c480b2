/*
 * Applies a list of limited promotion ids. It records them as the selected ids and drops matching
 * promotions from the loaded list. It then marks the model for re-render and posts the remaining
 * promotions as changed.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PromotionLimitedListener implements Action1<List<String>>
{
    public static ChangeQuickRedirect patchRedirect;
    public final PromotionPandoraBlock block;
    
    public PromotionLimitedListener(final PromotionPandoraBlock block) {
        this.block = block;
    }
    
    public final void call(final List<String> list) {
        if (PatchProxy.isSupport(new Object[] { list }, this, PromotionLimitedListener.patchRedirect, false, "172c95f5ea42b9159ce2aab1805ba048", 4611686018427387904L, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { list }, this, PromotionLimitedListener.patchRedirect, false, "172c95f5ea42b9159ce2aab1805ba048", new Class[] { List.class }, Void.TYPE);
            return;
        }
        // A null or empty list leaves the selection and the promotions untouched, but the render
        // flag and the change event below still follow.
        if (!CollectionUtils2.isEmpty(list)) {
            // Clearing before addAll replaces the earlier selection instead of adding to it.
            // requestPromotions later reapplies these same ids to fresh results.
            this.block.view.getModel().selectedPromotionIds.clear();
            this.block.view.getModel().selectedPromotionIds.addAll(list);
            PromotionPandoraBlock.removeLimitedPromotions(this.block, list);
        }
        // The flag is raised on every call, with or without ids.
        this.block.view.getModel().pendingRenderFlag = 1;
        RipperEventUtils.postEvent(this.block.getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_INFO_CHANGED", this.block.view.getModel().promotions);
    }
}
