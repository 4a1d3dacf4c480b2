/*
 * Handles the result of a bank card bind step. A usable card id becomes the selected no-pass pay
 * channel and starts a status query for that card; anything else reports a bind error.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabSubmitOrderBlock$6 implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public GrabSubmitOrderBlock$6(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "01cf885c59522884ea1626e24fe4d178", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "01cf885c59522884ea1626e24fe4d178", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A null, a Throwable and, below, an empty string all go to onBankCardBindError; any other
        // value is cast to String and used as the card id.
        if (obj == null || (obj instanceof Throwable)) {
            GrabSubmitOrderBlock.onBankCardBindError(this.block);
            return;
        }
        String str = (String) obj;
        if (str.isEmpty()) {
            GrabSubmitOrderBlock.onBankCardBindError(this.block);
            return;
        }
        // A new PayChannelBean replaces the selection rather than editing it, and it is marked
        // no-pass with channel 1 before the query starts. GrabSubmitOrderBlock$8 reads that
        // channel back from selectedPayChannel.
        this.block.view.getModel().selectedPayChannel = new GrabTicketGetSubmitOrderInfo.PayChannelBean();
        this.block.view.getModel().selectedPayChannel.setCardId(str);
        this.block.view.getModel().selectedPayChannel.isNoPassPay = true;
        this.block.view.getModel().selectedPayChannel.setNoPassPayChannel(1);
        GrabSubmitOrderBlock.queryBankCardBindStatus(this.block, str);
    }
}
