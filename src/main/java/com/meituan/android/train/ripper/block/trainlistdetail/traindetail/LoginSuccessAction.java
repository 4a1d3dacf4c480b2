/*
 * After a 12306 login succeeds, records the account name and places the order for the seat shown
 * on the detail page. The whiteboard's grab-ticket click flag gates this: when the flag is true,
 * the event is ignored. The seat is rebuilt from the seat domain's detail info and passed to
 * submitOrderWithLogin together with the order entry info and the grab switch state.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import android.text.TextUtils;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.ripper.key.TicketKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 处理登录成功后的自动下单
 */
public final class LoginSuccessAction implements Action1<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainDetailBlock2 block;

    public LoginSuccessAction(TrainDetailBlock2 block) {
        this.block = block;
    }

    @Override
    public void call(Object param) {
        if (PatchProxy.isSupport(new Object[] {param}, this, changeQuickRedirect, false, "dd100dedddf4dbdc2ad604d5a9ce0e54", 4611686018427387904L, new Class[] {Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "dd100dedddf4dbdc2ad604d5a9ce0e54", new Class[] {Object.class}, void.class);
        } else {
            Boolean isGrabTicketClick = block.getWhiteBoard().get(TicketKeys.GrabLoginKeys.KEY_IS_GRAB_TICKET_CLICK, Boolean.class);
            // A missing flag counts as false, so only an explicit true skips the order.
            if (isGrabTicketClick == null || !isGrabTicketClick) {
                if (param instanceof Login12306SuccessInfo) {
                    Login12306SuccessInfo info = (Login12306SuccessInfo) param;
                    // An empty account name keeps the account already known.
                    if (null != block.view.viewModel && !TextUtils.isEmpty(info.getAccount12306())) {
                        block.view.viewModel.account12306 = info.getAccount12306();
                    }
                }

                // Without a view model, domain service or seat domain there is nothing to order
                // from, so the call stops after the account update.
                if (null == block.view.viewModel || null == block.view.viewModel.domainService
                        || null == block.view.viewModel.seatDomain) {
                    return;
                }
                TrainDetailViewModel.TrainNumberDetailInfo ticketInfo = block.view.viewModel.seatDomain.detailInfo;
                if (null != ticketInfo) {
                    // Five fields are copied from the detail info into a new Seat; any other Seat
                    // fields keep their defaults.
                    Seat seat = new Seat();
                    seat.seatTypeName = (ticketInfo.seatTypeName);
                    seat.seatPrice = (ticketInfo.seatPrice);
                    seat.seatBookable = (ticketInfo.seatBookable);
                    seat.leftSeatCount = (ticketInfo.leftSeatCount);
                    seat.discountInfoList = (ticketInfo.discountInfoList);
                    TrainDetailViewModel viewM = block.view.viewModel;
                    // canGrab stays false unless both the 12306 switch and its grab switch exist.
                    boolean canGrab = viewM.switch12306 != null && viewM.switch12306.getGrabSwitch() != null
                            ? viewM.switch12306.getGrabSwitch().canGrabTicket() : false;
                    // 重置抢票点击标记
                    RipperEventUtils.postEvent(block.getWhiteBoard(),
                            TicketKeys.GrabLoginKeys.KEY_IS_GRAB_TICKET_CLICK, false);
                    // The submit comes after the flag reset, so a later login success meets false
                    // and is handled by this path as well.
                    block.submitOrderWithLogin(block.view.viewModel.orderEntryInfo, canGrab, seat);
                }
            }
        }
    }
}
