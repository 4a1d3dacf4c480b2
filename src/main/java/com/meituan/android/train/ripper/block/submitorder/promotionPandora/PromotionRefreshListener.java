/*
 * Turns a refresh event on the whiteboard into a new promotion request. The event's payload is
 * ignored, so any post of that key triggers a request using the model's current values.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PromotionRefreshListener implements Action1<Object>
{
    public static ChangeQuickRedirect patchRedirect;
    public final PromotionPandoraBlock block;
    
    public PromotionRefreshListener(final PromotionPandoraBlock block) {
        this.block = block;
    }
    
    public final void call(final Object o) {
        if (PatchProxy.isSupport(new Object[] { o }, this, PromotionRefreshListener.patchRedirect, false, "f50fbad06b46ba6b9f263fb958ff5119", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, PromotionRefreshListener.patchRedirect, false, "f50fbad06b46ba6b9f263fb958ff5119", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // Each call stamps a new request id, so responses to requests sent before this refresh are
        // dropped as stale.
        this.block.requestPromotions();
    }
}
