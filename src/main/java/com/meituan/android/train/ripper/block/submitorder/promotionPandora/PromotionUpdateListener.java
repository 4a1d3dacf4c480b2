/*
 * Bridges the block's update-view event to the promotion-changed event. Whenever an update is
 * posted, it marks the model for re-render and republishes the current promotions, which may be
 * null.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PromotionUpdateListener implements Action1
{
    public static ChangeQuickRedirect patchRedirect;
    public final PromotionPandoraBlock block;
    
    public PromotionUpdateListener(final PromotionPandoraBlock block) {
        this.block = block;
    }
    
    public final void call(final Object o) {
        if (PatchProxy.isSupport(new Object[] { o }, this, PromotionUpdateListener.patchRedirect, false, "2f2a5f861390961383f69396b3162482", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, PromotionUpdateListener.patchRedirect, false, "2f2a5f861390961383f69396b3162482", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // The incoming payload is never read; the block itself posts null for this key. The flag
        // is set before the change event is posted.
        this.block.view.getModel().pendingRenderFlag = 1;
        RipperEventUtils.postEvent(this.block.getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_INFO_CHANGED", this.block.view.getModel().promotions);
    }
}
