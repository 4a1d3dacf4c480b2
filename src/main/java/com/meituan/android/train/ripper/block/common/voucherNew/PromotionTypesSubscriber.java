/*
 * Stores a new list of promotion types on the model and republishes the current selection so
 * listeners refresh. Unlike most subscribers in this package it runs whatever the initialized flag
 * is.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PromotionTypesSubscriber implements Action1<List<SubmitOrderInfo.PromotionType>> {
    public final VoucherNewBlock2 owner;

    public PromotionTypesSubscriber(VoucherNewBlock2 block) {
        owner = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final void call(List<SubmitOrderInfo.PromotionType> arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "38211a22daeb77ab0b09d7a4111f9ab2", 4611686018427387904L, new Class[]
                {List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "38211a22daeb77ab0b09d7a4111f9ab2", new Class[]{List.class},
                    Void.TYPE);
            return;
        }
        // Null or empty lists are ignored, so the previous promotion types stay in place and
        // nothing is posted.
        if (!CollectionUtils2.isEmpty(arg)) {
            owner.view.getModel().promotionTypes = arg;
            VoucherNewBlock2.publishVoucherChange(owner);
        }
    }
}
