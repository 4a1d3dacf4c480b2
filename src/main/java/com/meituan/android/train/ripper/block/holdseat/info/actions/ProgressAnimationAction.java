/*
 * Moves the hold-seat info screen to status 3 and ends the holding flow with the same teardown as
 * the cancel and time-out actions. Before building new models, it blanks the message on the status
 * object the presenter currently holds. The newly built status gets only its status field set, so
 * its message is whatever buildStatusInfo produced.
 */
package com.meituan.android.train.ripper.block.holdseat.info.actions;

import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoCell;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 状态 3：清空当前状态文案并播放进度条动画
 */
public final class ProgressAnimationAction implements HoldSeatAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProgressAnimationAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a43b1c78de3c7b7217d3a81fe0780bfc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a43b1c78de3c7b7217d3a81fe0780bfc", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void apply(HoldSeatInfoPresenter presenter, Object data) {
        if (PatchProxy.isSupport(new Object[]{presenter, data}, this, changeQuickRedirect, false, "cbe2c843c8c757360b49cb3b7d84ad97", 4611686018427387904L, new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, this, changeQuickRedirect, false, "cbe2c843c8c757360b49cb3b7d84ad97", new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE);
            return;
        }
        HoldSeatInfoCell.OrderInfo orderInfo;
        HoldSeatInfoCell.StatusInfo statusInfo;
        // When getStatusInfo returns null there is nothing to clear, and the rest of apply
        // proceeds as usual.
        HoldSeatInfoCell.StatusInfo currentStatus = presenter.getStatusInfo();
        if (currentStatus != null) {
            currentStatus.message = "";
        }
        orderInfo = presenter.buildDetailInfo(data);
        statusInfo = presenter.buildStatusInfo(data);
        statusInfo.status = 3;
        // cancelCountdown, shutdownExecutor and cancelViewTimer all run before showCompleteState,
        // and the new models are handed over only afterwards.
        presenter.cancelCountdown();
        presenter.shutdownExecutor();
        presenter.cancelViewTimer();
        presenter.showCompleteState();
        presenter.setStatusInfo(statusInfo);
        presenter.setDetailInfo(orderInfo);
    }
}
