/*
 * Handles a card info reply for the selected no-pass channel. It stops the page's loading
 * indicator, then shows a bind error dialog on failure, shows a toast on an unauthorized status,
 * or applies the card details and refreshes the no-pass pay list.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.grabticket.CardInfoDetail;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabSubmitOrderBlock$8 implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public GrabSubmitOrderBlock$8(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "79aae98748a5fd7ca4b9a50792145527", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "79aae98748a5fd7ca4b9a50792145527", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Posted before any branch, so loading ends on failure, on an unauthorized status and on
        // success alike.
        RipperEventUtils.postEvent(this.block.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", null);
        if (obj == null || (obj instanceof Throwable)) {
            // The error dialog gets no detail, only the no-pass channel stored on
            // selectedPayChannel, which GrabSubmitOrderBlock$6 sets to 1 for a newly bound card.
            GrabSubmitOrderBlock.displayBindErrorDialog(this.block, null, this.block.view.getModel().selectedPayChannel.getNoPassPayChannel());
        } else if (TrainLoginUtils.isUnauthorized(((CardInfoDetail) obj).status)) {
            GrabSubmitOrderBlock.displayErrorToast(this.block, ((CardInfoDetail) obj).message);
        } else {
            // Card details are applied before the list refresh, and both use the same reply.
            GrabSubmitOrderBlock.handleCardInfoDetail(this.block, (CardInfoDetail) obj, this.block.view.getModel().selectedPayChannel.getNoPassPayChannel());
            GrabSubmitOrderBlock.refreshNoPassPayList(this.block, ((CardInfoDetail) obj).data.noPassPayList);
        }
    }
}
