/*
 * Enters the holding state, status 0. It builds both models from data, stores the elapsed tick
 * read from data, resets the progress bar, calls cancelCountdown and then startCountdown, and
 * finally picks a polling route. An order info that is not linked according to isLink12306 gets
 * startPolling with the presenter's polling duration. Anything else triggers a doPollingQuery
 * call, unless pollingRequested is already true.
 */
package com.meituan.android.train.ripper.block.holdseat.info.actions;

import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoCell;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 状态 0，锁座中：开始倒计时，未关联 12306 的订单定时轮询，否则发起轮询请求
 */
public final class HoldSeatPollingAction implements HoldSeatAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    /** 为 true 时不再发起轮询请求 */
    public boolean pollingRequested;

    public HoldSeatPollingAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71029cefc2250b7bbf4cd10a72893d15", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71029cefc2250b7bbf4cd10a72893d15", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void apply(HoldSeatInfoPresenter presenter, Object data) {
        if (PatchProxy.isSupport(new Object[]{presenter, data}, this, changeQuickRedirect, false, "97acd49801fa9d7bc643c0a9d55c4d91", 4611686018427387904L, new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, this, changeQuickRedirect, false, "97acd49801fa9d7bc643c0a9d55c4d91", new Class[]{HoldSeatInfoPresenter.class, Object.class}, Void.TYPE);
            return;
        }
        HoldSeatInfoCell.OrderInfo orderInfo = presenter.buildDetailInfo(data);
        HoldSeatInfoCell.StatusInfo statusInfo = presenter.buildStatusInfo(data);
        statusInfo.status = 0;
        statusInfo.message = presenter.appContext.getString(R.string.trip_train_holding_seat_message);
        presenter.cancelCountdown();
        // The tick is stored before resetProgressBarOnEnter and startCountdown, so both of those
        // run after the presenter holds the value taken from data.
        presenter.setElaspedTick(presenter.getElaspedTick(data));
        presenter.resetProgressBarOnEnter();
        presenter.startCountdown();
        // For example, a HoldSeatOrderInfo whose isLink12306() is false takes this branch. A null
        // data, a non-order object or a linked order falls through to the pollingRequested check.
        if (data != null && (data instanceof HoldSeatOrderInfo) && !((HoldSeatOrderInfo) data).isLink12306()) {
            presenter.startPolling(presenter.getPollingDuration());
        } else if (!this.pollingRequested) {
            presenter.doPollingQuery();
        }
        presenter.setDetailInfo(orderInfo);
        presenter.setStatusInfo(statusInfo);
    }
}
