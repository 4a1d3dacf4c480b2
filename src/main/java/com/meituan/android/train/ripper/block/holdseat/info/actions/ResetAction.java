/*
 * Moves the hold-seat info screen to status 6 with an empty message and ends the holding flow. It
 * follows the same order as CancelAction and TimeOutAction. It builds both models from data and
 * sets the status fields. It then calls cancelCountdown, shutdownExecutor, cancelViewTimer and
 * showCompleteState, and passes the status model and then the detail model to the presenter.
 */
package com.meituan.android.train.ripper.block.holdseat.info.actions;

import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoCell;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 状态 6：清空状态文案并结束锁座流程
 */
public final class ResetAction implements HoldSeatAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ResetAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "249e77fe9192a5901fe19c13f5189988", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "249e77fe9192a5901fe19c13f5189988", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void apply(HoldSeatInfoPresenter presenter, Object data) {
        // If a patch claims apply, the call is dispatched there, and the return keeps the body
        // below from also running.
        if (PatchProxy.isSupport(new Object[]{presenter, data}, this, changeQuickRedirect, false, "6afb62661a070bd5d5a82a7dfa8e6139", 4611686018427387904L, new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, this, changeQuickRedirect, false, "6afb62661a070bd5d5a82a7dfa8e6139", new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE);
            return;
        }
        HoldSeatInfoCell.OrderInfo orderInfo = presenter.buildDetailInfo(data);
        HoldSeatInfoCell.StatusInfo statusInfo = presenter.buildStatusInfo(data);
        statusInfo.status = 6;
        // The message is set to an empty string explicitly, unlike ProgressAnimationAction, which
        // leaves the built value in place.
        statusInfo.message = "";
        presenter.cancelCountdown();
        presenter.shutdownExecutor();
        presenter.cancelViewTimer();
        presenter.showCompleteState();
        presenter.setStatusInfo(statusInfo);
        presenter.setDetailInfo(orderInfo);
    }
}
