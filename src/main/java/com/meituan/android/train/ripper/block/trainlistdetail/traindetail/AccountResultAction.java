/*
 * Handles the result of an account lookup for the train detail block. It first tells the page to
 * stop loading and clears the grab-ticket click flag on the block's whiteboard. It then either
 * refreshes the seats or asks for a 12306 login. The choice depends on the active seat channel and
 * on whether the block accepts the returned Account12306Info, while a Throwable marks a failed
 * lookup.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.Account12306Info;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel.Exempt12306SeatChannel;
import com.meituan.android.train.ripper.key.TicketKeys;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 检查12306账号登录情况
 */
public final class AccountResultAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainDetailBlock2 block;

    public AccountResultAction(TrainDetailBlock2 block) {
        this.block = block;
    }

    @Override
    public void call(Object param) {
        // When PatchProxy reports a patch for this method, the call is forwarded to it and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[] {param}, this, changeQuickRedirect, false, "aff2efb1677059a49cef8bacf70dc321", 4611686018427387904L, new Class[] {Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "aff2efb1677059a49cef8bacf70dc321", new Class[] {Object.class}, void.class);
        } else {
            // Both events are posted before any branch, so loading stops and the grab flag resets
            // even when param is null or of an unexpected type.
            RipperEventUtils.postEvent(block.getWhiteBoard(), "LIST_DETAIL_FRAGMENT_KEY_STOP_LOADING", null);
            RipperEventUtils.postEvent(block.getWhiteBoard(), TicketKeys.GrabLoginKeys.KEY_IS_GRAB_TICKET_CLICK, false);
            // In the exempt seat channel no login is ever requested. An invalid or missing account
            // only clears the account before the seats are refreshed.
            if (block.view.viewModel.domainService instanceof Exempt12306SeatChannel) {
                boolean valid = false;

                if (param instanceof Account12306Info) {
                    Account12306Info info = (Account12306Info) param;
                    valid = block.hasValidAccount(info);
                }

                if (!valid) {
                    block.view.viewModel.account12306 = "";
                }
                block.refreshSeat();
                return;
            }

            // Outside the exempt channel, a valid account refreshes the seats, and an invalid
            // account or a Throwable posts the login request. Any other param, null included, does
            // nothing more.
            if (param instanceof Account12306Info) {
                Account12306Info info = (Account12306Info) param;
                boolean valid = block.hasValidAccount(info);

                if (valid) {
                    block.refreshSeat();
                } else {
                    RipperEventUtils.postEvent(block.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306, null);
                }
            } else if (param instanceof Throwable) {
                RipperEventUtils.postEvent(block.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306, null);
            }
        }
    }
}
