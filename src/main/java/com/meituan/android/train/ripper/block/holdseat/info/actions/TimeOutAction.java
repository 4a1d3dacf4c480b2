/*
 * Moves the hold-seat info screen to status 4, showing the time-out text read from app resources
 * through presenter.appContext, and ends the holding flow. Both models are built from data before
 * any teardown. Then cancelCountdown, shutdownExecutor and cancelViewTimer run ahead of
 * showCompleteState, and the status and detail models are set last.
 */
package com.meituan.android.train.ripper.block.holdseat.info.actions;

import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoCell;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 状态 4：显示超时文案并结束锁座流程
 */
public final class TimeOutAction implements HoldSeatAction {

    /**
     * Static patch hook; the constructor and apply both check it through PatchProxy.isSupport
     * before running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TimeOutAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12ad12ba7039d9d6f175e9922b3855ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12ad12ba7039d9d6f175e9922b3855ab", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void apply(HoldSeatInfoPresenter presenter, Object data) {
        if (PatchProxy.isSupport(new Object[]{presenter, data}, this, changeQuickRedirect, false, "7520de2a74c625cbfbc6e88008d96f3b", 4611686018427387904L, new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, this, changeQuickRedirect, false, "7520de2a74c625cbfbc6e88008d96f3b", new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE);
            return;
        }
        HoldSeatInfoCell.OrderInfo orderInfo = presenter.buildDetailInfo(data);
        HoldSeatInfoCell.StatusInfo statusInfo = presenter.buildStatusInfo(data);
        // Status 4 here, like 2 for cancel and 6 for reset, is written on the object returned by
        // buildStatusInfo before that object is passed to setStatusInfo.
        statusInfo.status = 4;
        statusInfo.message = presenter.appContext.getString(R.string.trip_train_on_time_out_text);
        presenter.cancelCountdown();
        presenter.shutdownExecutor();
        presenter.cancelViewTimer();
        presenter.showCompleteState();
        presenter.setStatusInfo(statusInfo);
        presenter.setDetailInfo(orderInfo);
    }
}
