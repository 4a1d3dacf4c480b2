/*
 * Reacts to a final-price event that carries a discount rate. It stores the new rate in the shared
 * promotion model and asks the block to fetch promotions again, but only when the value has
 * changed.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DiscountRateListener implements Action1<Double>
{
    public static ChangeQuickRedirect patchRedirect;
    public final PromotionPandoraBlock block;
    
    public DiscountRateListener(final PromotionPandoraBlock block) {
        this.block = block;
    }
    
    public final void call(final Double price) {
        // When PatchProxy reports support for this call, the call is dispatched through it and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[] { price }, this, DiscountRateListener.patchRedirect, false, "5c39847b5df54bf0c6614d333ce63d75", 4611686018427387904L, new Class[] { Double.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { price }, this, DiscountRateListener.patchRedirect, false, "5c39847b5df54bf0c6614d333ce63d75", new Class[] { Double.class }, Void.TYPE);
            return;
        }
        // A null rate or an unchanged rate returns early, so repeated posts of the same value send
        // no new request.
        if (price == null || this.block.view.getModel().discountRate == price.doubleValue()) {
            return;
        }
        this.block.view.getModel().discountRate = price;
        this.block.requestPromotions();
    }
}
