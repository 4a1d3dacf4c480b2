/*
 * Puts the hold-seat info screen into status 1 with status code "80", sharing every step with
 * ConfirmSeatAction except that code. Both models come from data, and shutdownExecutor and
 * cancelViewTimer run first. The message is the formatted remaining pay time. startCountdown then
 * receives that remaining time together with the status object whose fields were just set, before
 * showLoadingAnimation and the two setters run.
 */
package com.meituan.android.train.ripper.block.holdseat.info.actions;

import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoCell;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoPresenter;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 状态 1，状态码 "80"
 */
public final class FailureStatusAction implements HoldSeatAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FailureStatusAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2901faab156b5253a7cac11719eb954", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2901faab156b5253a7cac11719eb954", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void apply(HoldSeatInfoPresenter presenter, Object data) {
        if (PatchProxy.isSupport(new Object[]{presenter, data}, this, changeQuickRedirect, false, "23e70885dae1ac38728ac48dfcad4da6", 4611686018427387904L, new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, this, changeQuickRedirect, false, "23e70885dae1ac38728ac48dfcad4da6", new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE);
            return;
        }
        HoldSeatInfoCell.OrderInfo orderInfo = presenter.buildDetailInfo(data);
        HoldSeatInfoCell.StatusInfo statusInfo = presenter.buildStatusInfo(data);
        presenter.shutdownExecutor();
        presenter.cancelViewTimer();
        statusInfo.status = 1;
        // The remaining time is multiplied by 1000L for formatCountdown, so 300 becomes 300000,
        // while startCountdown below gets the unscaled value from a second call.
        statusInfo.message = DateUtils.formatCountdown(presenter.getPayRemainTime2(data) * 1000L);
        // status stays 1 both here and in ConfirmSeatAction, so statusCode is the only field set
        // differently between the two.
        statusInfo.statusCode = "80";
        presenter.startCountdown(presenter.getPayRemainTime2(data), statusInfo);
        presenter.showLoadingAnimation();
        presenter.setStatusInfo(statusInfo);
        presenter.setDetailInfo(orderInfo);
    }
}
