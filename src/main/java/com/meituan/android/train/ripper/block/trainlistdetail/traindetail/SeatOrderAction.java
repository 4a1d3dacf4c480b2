/*
 * Starts a seat order from the seat shown on the detail page and picks one of three submission
 * paths by login state and the 12306 switch. A logged-in user submits with mode 0. A guest is sent
 * to login when ordering without login is off, and LoginResultCallback then submits with mode 0 on
 * success. In every other case the guest submits with mode 1.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SeatOrderAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainDetailBlock2 block;

    public SeatOrderAction(TrainDetailBlock2 block) {
        this.block = block;
    }

    @Override
    public void call(Object param) {
        if (PatchProxy.isSupport(new Object[] {param}, this, changeQuickRedirect, false, "4c233bbc09e1a05c911b7bf4c07109b4", 4611686018427387904L, new Class[] {Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "4c233bbc09e1a05c911b7bf4c07109b4", new Class[] {Object.class}, void.class);
        } else if (block.view.viewModel.seatDomain != null) {
            TrainDetailViewModel.TrainNumberDetailInfo ticketInfo = block.view.viewModel.seatDomain.detailInfo;
            if (null != ticketInfo) {
                Seat seat = new Seat();
                seat.seatTypeName = (ticketInfo.seatTypeName);
                seat.seatPrice = (ticketInfo.seatPrice);
                seat.seatBookable = (ticketInfo.seatBookable);
                seat.leftSeatCount = (ticketInfo.leftSeatCount);
                seat.discountInfoList = (ticketInfo.discountInfoList);
                // 检查用户登录状态
                if (UserManager.getInstance(block.context).isLogin(block.context)) {
                    block.submitSeat(0, seat);
                } else if (block.view.viewModel.switch12306 == null || !block.view.viewModel.switch12306.isOrderWithoutLogin()) {
                    // The block's context must be a TrainListDetailActivity here, or the cast
                    // throws ClassCastException.
                    UserManager.getInstance(block.context).login((TrainListDetailActivity) block.context, new LoginResultCallback(this, seat));
                } else {
                    block.submitSeat(1, seat);
                }
            }
        }
    }
}
