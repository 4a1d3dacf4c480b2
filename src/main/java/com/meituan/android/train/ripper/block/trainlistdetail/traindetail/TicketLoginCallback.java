/*
 * Waits for a login result and, on success, rebinds the detail block with the seat domain and seat
 * action captured at construction. A failed login changes nothing.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 火车票登录回调通知
 */
public final class TicketLoginCallback implements LoginCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainDetailBlock2 block;
    public final TrainSeatDomain seatDomain;
    /**
     * Domain and action are fixed when the callback is created, so the rebinding uses the ones
     * current when login started, not any set afterwards.
     */
    public final SeatActionBase seatAction;

    public TicketLoginCallback(TrainDetailBlock2 block, TrainSeatDomain seatDomain, SeatActionBase seatAction) {
        this.block = block;
        this.seatDomain = seatDomain;
        this.seatAction = seatAction;
    }

    @Override
    public void onLoginResult(boolean success) {
        if (PatchProxy.isSupport(new Object[] {new Byte(success ? (byte)1 : 0)}, this, changeQuickRedirect, false, "427d8bfbc6af7fb30ec9f65623351e03", 4611686018427387904L, new Class[] {boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {new Byte(success ? (byte)1 : 0)}, this, changeQuickRedirect, false, "427d8bfbc6af7fb30ec9f65623351e03", new Class[] {boolean.class}, void.class);
        } else if (success) {
            // 登录成功后更新进入流程
            if (block.view.viewModel != null) {
                // entryType is reset to 0 before bindDetail, so it already holds the new value
                // when bindDetail runs. With no view model the reset is skipped, but bindDetail
                // still runs.
                block.view.viewModel.entryType = 0;
            }

            block.bindDetail(seatDomain, seatAction);
        }
    }
}
