/*
 * Puts the hold-seat info screen into status 1 with status code "70" and a pay countdown. Unlike
 * the terminal actions, it calls neither cancelCountdown nor showCompleteState. It calls
 * shutdownExecutor and cancelViewTimer, then startCountdown with the remaining pay time and the
 * new status object, then showLoadingAnimation. FailureStatusAction runs the same steps and
 * differs only in its code, "80".
 */
package com.meituan.android.train.ripper.block.holdseat.info.actions;

import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoCell;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoPresenter;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 状态 1，状态码 "70"
 */
public final class ConfirmSeatAction implements HoldSeatAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfirmSeatAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e99120c54144f9803577cb77c28a8068", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e99120c54144f9803577cb77c28a8068", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void apply(HoldSeatInfoPresenter presenter, Object data) {
        // A registered patch takes over apply here, and the return skips the rest.
        if (PatchProxy.isSupport(new Object[]{presenter, data}, this, changeQuickRedirect, false, "5ec0189cc6671b8cf89f816952f53ebe", 4611686018427387904L, new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, this, changeQuickRedirect, false, "5ec0189cc6671b8cf89f816952f53ebe", new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE);
            return;
        }
        HoldSeatInfoCell.OrderInfo orderInfo = presenter.buildDetailInfo(data);
        HoldSeatInfoCell.StatusInfo statusInfo = presenter.buildStatusInfo(data);
        presenter.shutdownExecutor();
        presenter.cancelViewTimer();
        statusInfo.status = 1;
        // getPayRemainTime2 is multiplied by 1000L before formatting, so a remaining value of 90
        // reaches formatCountdown as 90000. It is read a second time for startCountdown, without
        // the scaling.
        statusInfo.message = DateUtils.formatCountdown(presenter.getPayRemainTime2(data) * 1000L);
        statusInfo.statusCode = "70";
        presenter.startCountdown(presenter.getPayRemainTime2(data), statusInfo);
        presenter.showLoadingAnimation();
        presenter.setStatusInfo(statusInfo);
        presenter.setDetailInfo(orderInfo);
    }
}
