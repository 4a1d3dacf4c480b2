/*
 * Moves the hold-seat info screen into its cancelled state, status 2, with the cancel text from
 * app resources as the status message. Both models are built from data first. Then
 * cancelCountdown, shutdownExecutor and cancelViewTimer run ahead of showCompleteState, and the
 * status and detail models are handed to the presenter last. TimeOutAction, ResetAction and
 * ProgressAnimationAction use the same teardown sequence with their own status values.
 */
package com.meituan.android.train.ripper.block.holdseat.info.actions;

import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoCell;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 状态 2：显示取消文案并结束锁座流程
 */
public final class CancelAction implements HoldSeatAction {

    /**
     * Static patch hook that PatchProxy checks on each call; the methods' own bodies run only
     * while isSupport reports false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CancelAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8429626948346bb63acfd5a846d2d19d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8429626948346bb63acfd5a846d2d19d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void apply(HoldSeatInfoPresenter presenter, Object data) {
        // When a patch handles apply, it is dispatched there and the return skips the whole body
        // below.
        if (PatchProxy.isSupport(new Object[]{presenter, data}, this, changeQuickRedirect, false, "b257cc1073329f10f5ffc7ea85e3b7f0", 4611686018427387904L, new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, this, changeQuickRedirect, false, "b257cc1073329f10f5ffc7ea85e3b7f0", new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE);
            return;
        }
        HoldSeatInfoCell.OrderInfo orderInfo = presenter.buildDetailInfo(data);
        HoldSeatInfoCell.StatusInfo statusInfo = presenter.buildStatusInfo(data);
        statusInfo.status = 2;
        statusInfo.message = presenter.appContext.getString(R.string.trip_train_on_cancel_text);
        presenter.cancelCountdown();
        presenter.shutdownExecutor();
        presenter.cancelViewTimer();
        presenter.showCompleteState();
        presenter.setStatusInfo(statusInfo);
        presenter.setDetailInfo(orderInfo);
    }
}
