/*
 * Applies the loaded submit-order info to SpeedPackageData. It records whether a 12306 account is
 * attached and, when a speed-up pack config is present, whether buying is supported and the tip
 * text. It then recomputes visibility and requests a render, like the other event actions of
 * SpeedPackageBlock2.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.text.TextUtils;

import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DataLoadedAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final SpeedPackageBlock2 block;

    public DataLoadedAction(SpeedPackageBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "8b76b810c9bd8359667ef446e242a020",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false,
                    "8b76b810c9bd8359667ef446e242a020", new Class[]{Object.class}, void.class);
            return;
        }
        // A null or foreign payload changes no field, but visibility is still recomputed and a
        // render still requested below.
        if (obj != null && obj instanceof GrabTicketGetSubmitOrderInfo) {
            // account bind
            block.view.getModel().account12306Bound = !(TextUtils
                    .isEmpty(((GrabTicketGetSubmitOrderInfo) obj).getAccount12306()));
            // Without a pack config, canSupportBuy and tips keep their previous values. On a fresh
            // model those are false and null, so the cell stays hidden.
            if (((GrabTicketGetSubmitOrderInfo) obj).getSpeedUpPackConfig() != null) {
                block.view.getModel().canSupportBuy = ((GrabTicketGetSubmitOrderInfo) obj)
                        .getSpeedUpPackConfig().isCanSupportBuy();
                block.view.getModel().tips = ((GrabTicketGetSubmitOrderInfo) obj)
                        .getSpeedUpPackConfig().getTag();
            }
        }
        block.view.getModel().updateVisible();

        block.view.getModel().pendingRenderFlag = 0;
        block.view.getModel().pendingRenderFlag = 11;
    }
}
