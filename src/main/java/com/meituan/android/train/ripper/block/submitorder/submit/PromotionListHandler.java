/*
 * Rx callback that stores the promotion list in the submit-order model, derives an extra discount
 * from it, and rebuilds the passenger price groups. It then recomputes prices and flags the model
 * for re-rendering. The model step and the discount sum are written inline here, and each has its
 * own PatchProxy check that can hand that step to a patch instead.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.train.request.bean.PromotionListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PromotionListHandler implements Action1<List<PromotionListInfo.PromotionBaseInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public PromotionListHandler(SubmitOrderBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(List<PromotionListInfo.PromotionBaseInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "55eb48d3e4bf63e33e49b4c34ad4c03b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "55eb48d3e4bf63e33e49b4c34ad4c03b", new Class[]{List.class}, Void.TYPE);
        } else if (this.block.view != null) {
            SubmitOrderState state = this.block.view.getModel();
            Context context = this.block.getContext();
            if (PatchProxy.isSupport(new Object[]{context, list}, state, SubmitOrderState.changeQuickRedirect, false, "89b932f06a6b792e5aa3df2ca740add9", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, list}, state, SubmitOrderState.changeQuickRedirect, false, "89b932f06a6b792e5aa3df2ca740add9", new Class[]{Context.class, List.class}, Void.TYPE);
            } else {
                state.promotionBaseList = list;
                double serviceFee;
                // When a patch handles the sum, its boxed Double result is used instead of the
                // loop below.
                if (PatchProxy.isSupport(new Object[]{list}, null, SubmitOrderPriceUtils.changeQuickRedirect, true, "a8513a9e2e6c4654e9e3eecb13426538", 4611686018427387904L, new Class[]{List.class}, Double.TYPE)) {
                    serviceFee = (Double) PatchProxy.accessDispatch(new Object[]{list}, null, SubmitOrderPriceUtils.changeQuickRedirect, true, "a8513a9e2e6c4654e9e3eecb13426538", new Class[]{List.class}, Double.TYPE);
                } else if (!com.meituan.android.trafficayers.utils.CollectionUtils.isEmpty(list)) {
                    serviceFee = 0.0d;
                    // sums the positive discounts of titled promotions of type 4
                    for (PromotionListInfo.PromotionBaseInfo info : list) {
                        if (info != null && 4 == info.getPromotionType() && info.getDiscount() > 0.0d && !TextUtils.isEmpty(info.getTitle())) {
                            serviceFee += info.getDiscount();
                        }
                    }
                } else {
                    serviceFee = 0.0d;
                }
                state.extraDiscount = serviceFee;
                // The groups are rebuilt after extraDiscount is set, so buildPassengerGroups,
                // which receives the whole state, sees the new list and the new discount.
                state.items = SubmitOrderPriceUtils.buildPassengerGroups(context, state);
            }
            // This runs whether the model step took the patched path or the inline path.
            this.block.updatePriceInfo();
            this.block.view.getModel().pendingRenderFlag = 3;
        }
    }
}
