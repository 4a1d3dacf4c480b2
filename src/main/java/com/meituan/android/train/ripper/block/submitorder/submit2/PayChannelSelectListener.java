/*
 * Routes a pick from the card pay-channel list dialog. Depending on the item's actionType, it
 * applies the channel and submits, shows the no-pass pay authorize dialog first, or opens a bank
 * or redirect page. A null item means no channel was chosen, and the order is still submitted. The
 * real work lives in static helpers on GrabSubmitOrderBlock, which each case calls in a fixed
 * order.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import android.app.Activity;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.android.train.ripper.block.submitorder.submit2.paychannel.GrabSubmitCardPayChannelListDialog;
import com.meituan.android.train.ripper.block.submitorder.submit2.paychannel.PayChannelList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayChannelSelectListener implements GrabSubmitCardPayChannelListDialog.OnPayChannelSelectedListener {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public PayChannelSelectListener(GrabSubmitOrderBlock block) {
        this.block = block;
    }

    @Override
    public final void onPayChannelSelected(PayChannelList.ChannelItem item) {
        // A supporting patch redirect takes over the selection and the return skips the routing
        // below.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "bc73a78c3b29ea8cf5d8e48716568c04", 4611686018427387904L, new Class[]{PayChannelList.ChannelItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "bc73a78c3b29ea8cf5d8e48716568c04", new Class[]{PayChannelList.ChannelItem.class}, Void.TYPE);
            return;
        }
        // Null item: log the click, apply null with flag false, and submit at once. The return
        // keeps the switch from reading actionType on null.
        if (item == null) {
            TrackingUtils.trackClick((Activity) GrabSubmitOrderBlock.getPageContext(this.block), "b_ds809i3z", "c_1esceq2c", null);
            GrabSubmitOrderBlock.applyPayChannel(this.block, item, false);
            this.block.sendSubmitRequest();
            return;
        }
        // actionType picks the flow. Values other than 0 to 4 fall to default and do nothing.
        switch (item.actionType) {
            case 0:
                // Apply and track before deciding, so the branch below reads the newly selected
                // channel from the model.
                GrabSubmitOrderBlock.applyPayChannel(this.block, item, true);
                GrabSubmitOrderBlock.trackPayChannelClick(this.block, item);
                // Submit directly if there is no no-pass pay message, if its agreement is already
                // signed, or if actionType equals GrabMode.GRAB_FIRST's value. Otherwise open the
                // authorize dialog for the selected channel's no-pass pay channel.
                if (this.block.view.getModel().noPassPayMsg == null || this.block.view.getModel().noPassPayMsg.isSignAgreement() || PayModel.GrabMode.GRAB_FIRST.value == item.actionType) {
                    this.block.sendSubmitRequest();
                    return;
                } else {
                    GrabSubmitOrderBlock.openPayModelAuthorizeDialog(this.block, this.block.view.getModel().selectedPayChannel.getNoPassPayChannel());
                    return;
                }
            // Types 1 and 2 share one path: track, then open the bank page without applying the
            // channel or submitting.
            case 1:
            case 2:
                TrackingUtils.trackClick((Activity) GrabSubmitOrderBlock.getViewContext(this.block), "b_lygminmx", "c_1esceq2c", null);
                GrabSubmitOrderBlock.openBankJumpPage(this.block);
                return;
            // Type 3 tracks and opens the redirect URL and leaves the current channel as it is.
            case 3:
                TrackingUtils.trackClick((Activity) GrabSubmitOrderBlock.getBlockContext(this.block), "b_kso8wgwz", "c_1esceq2c", null);
                GrabSubmitOrderBlock.openRedirectUrl(this.block);
                return;
            // Type 4 applies the channel first, then opens the redirect URL, then tracks.
            case 4:
                GrabSubmitOrderBlock.applyPayChannel(this.block, item, true);
                GrabSubmitOrderBlock.openRedirectUrl(this.block);
                GrabSubmitOrderBlock.trackPayChannelClick(this.block, item);
                return;
            default:
                return;
        }
    }
}
