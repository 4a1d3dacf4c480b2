/*
 * Handles a 12306 login success on the hold-seat screen: it first ends the progress, then acts
 * only when the payload is a Login12306SuccessInfo. For an order not linked to 12306 with a
 * non-empty account, it routes home through the block's handleIntent. For a linked order that was
 * waiting for login, it resumes payment through cancelCountdown.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.text.TextUtils;

import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginSuccessAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatOrderHandleBlock2 block;

    public LoginSuccessAction(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2) {
        this.block = holdSeatOrderHandleBlock2;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7b7d150cbc7988ca37a882c14495c7a9", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7b7d150cbc7988ca37a882c14495c7a9", new Class[]{Object.class}, void.class);
            return;
        }
        com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(this.block.getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_END", "");
        if (obj instanceof Login12306SuccessInfo) {
            Login12306SuccessInfo login12306SuccessInfo = (Login12306SuccessInfo) obj;
            if (!HoldSeatOrderHandleBlock2.isLinkedTo12306(this.block)) {
                if (TextUtils.isEmpty(login12306SuccessInfo.getAccount12306())) {
                    return;
                }
                // A missing view, model or orderInfo still leads home, with a null order passed to
                // the intent builder.
                if (this.block.view == null || this.block.view.model == null || this.block.view.model.orderInfo == null) {
                    this.block.handleIntent(TrainIntents.trafficHomeIntent((HoldSeatOrderInfo) null));
                    return;
                } else {
                    this.block.handleIntent(TrainIntents.trafficHomeIntent(this.block.view.model.orderInfo));
                    return;
                }
            }
            // Example: showLoading set the flag, so here the flag is cleared and then
            // cancelCountdown runs, which for a linked order calls hideLoading and notifies the
            // pay order request; a second success then finds the flag false and does nothing.
            if (HoldSeatOrderHandleBlock2.isWaitingForLogin(this.block)) {
                HoldSeatOrderHandleBlock2.resetWaitingForLogin(this.block, false);
                this.block.cancelCountdown();
            }
        }
    }
}
