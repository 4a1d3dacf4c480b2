/*
 * Handles the result of a Weixin bind request. Failures lead to the bind-error callback or an
 * error dialog. Success installs a new selected pay channel built from the returned weiXinId and
 * then queries the bind status for that id.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.request.bean.GrabSubmitWeixinBandResult;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WeixinBindCallback implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public WeixinBindCallback(GrabSubmitOrderBlock block) {
        this.block = block;
    }

    @Override
    public final void call(Object obj) {
        // If a patch redirect supports this method, the result goes there and none of the branches
        // run.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "62b59a530dbad2675b2f8bfe8b1d6cb8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "62b59a530dbad2675b2f8bfe8b1d6cb8", new Class[]{Object.class}, Void.TYPE);
        } else if (obj == null) {
            GrabSubmitOrderBlock.onWeixinBindError(this.block);
        } else if (!(obj instanceof GrabSubmitWeixinBandResult)) {
            GrabSubmitOrderBlock.onWeixinBindError(this.block);
        } else {
            GrabSubmitWeixinBandResult result = (GrabSubmitWeixinBandResult) obj;
            // Success needs both non-null data and status 0. Otherwise the server message is shown
            // in the bind error dialog, with 2 as its third argument.
            if (result.data == null || result.status != 0) {
                GrabSubmitOrderBlock.displayBindErrorDialog(this.block, result.message, 2);
                return;
            }
            // A fresh PayChannelBean replaces any earlier selection. It takes the returned id as
            // card id and is marked as no-pass pay channel 2.
            this.block.view.getModel().selectedPayChannel = new GrabTicketGetSubmitOrderInfo.PayChannelBean();
            this.block.view.getModel().selectedPayChannel.setCardId(result.data.weiXinId);
            this.block.view.getModel().selectedPayChannel.isNoPassPay = true;
            this.block.view.getModel().selectedPayChannel.setNoPassPayChannel(2);
            // The status query starts only after the new channel is fully set on the model.
            GrabSubmitOrderBlock.queryWeixinBindStatus(this.block, result.data.weiXinId);
        }
    }
}
