/*
 * Handles a tap on the book button for the seat domain that SeatBookingDomain.initHandler wires it
 * to. When booking is blocked, onUpdate explains why: either there are no tickets or the booking
 * window is closed. Otherwise it makes sure the user is logged in before refreshAfterLogin submits
 * the seat order through the view. If login is needed, it is requested through the view with a
 * callback that submits only on success.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seat;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.DetailUpdateCallback;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainDetailDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class SeatReserveAction implements DetailUpdateCallback {

    /**
     * When PatchProxy.isSupport reports a redirect, the method runs through
     * PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    private TrainDetailDomain state;
    private TrainSeatDomain seatDomain;
    private TrainDetailBlock2 view;

    public SeatReserveAction(TrainDetailDomain trainDetailPresenter, TrainSeatDomain trainSeatDomain, TrainDetailBlock2 trainDetailBlock) {
        if (PatchProxy.isSupport(new Object[]{trainDetailPresenter, trainSeatDomain, trainDetailBlock}, this, changeRedirect, false, "acb9fe455cbb3a0040404bdd965aedfd", 6917529027641081856L, new Class[]{TrainDetailDomain.class, TrainSeatDomain.class, TrainDetailBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainDetailPresenter, trainSeatDomain, trainDetailBlock}, this, changeRedirect, false, "acb9fe455cbb3a0040404bdd965aedfd", new Class[]{TrainDetailDomain.class, TrainSeatDomain.class, TrainDetailBlock2.class}, Void.TYPE);
        } else {
            this.state = trainDetailPresenter;
            this.seatDomain = trainSeatDomain;
            this.view = trainDetailBlock;
        }
    }

    @Override
    public void onUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "9524a1803bca15811c2fd61df73861a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "9524a1803bca15811c2fd61df73861a2", new Class[0], Void.TYPE);
            return;
        }
        // canBook here is a field read from the seat domain, not the canBook() method. When it is
        // false, the tap ends in one of the blocked outcomes below.
        if (!this.seatDomain.canBook) {
            if (this.seatDomain.hasEnoughTickets()) {
                // With tickets left, the only cause reported is a closed booking window. If the
                // window is open, the tap ends at the inner return with no message and no
                // tracking.
                if (!SeatBookingDomain.isBookingOpen(this.state)) {
                    // Opening and closing times are computed for the current moment and fill the
                    // two placeholders of the channel-disabled message.
                    String openTime = DateUtils.getOpenTime(DateUtils.currentTime());
                    String closeTime = DateUtils.getCloseTime(DateUtils.currentTime());
                    if (this.state != null && this.state.context != null && this.view != null) {
                        this.view.showMessage(String.format(this.state.context.getString(R.string.trip_train_choose_channel_disable), openTime, closeTime));
                    }
                    HashMap hashMap = new HashMap();
                    hashMap.put("status", "disable");
                    TrackingUtils.trackClick("b_BWjzC", "车次详情页-火车票", "点击预订按钮", hashMap);
                    return;
                }
                return;
            }
            // With no tickets, the seat type name fills the no-ticket message. The disabled click
            // is still recorded when no view or context is present.
            if (this.view != null && this.state.context != null) {
                this.view.showMessage(String.format(this.state.context.getString(R.string.trip_train_current_seat_no_ticket), new Object[]{this.seatDomain.detailInfo.seatTypeName}));
            }
            HashMap hashMap2 = new HashMap();
            hashMap2.put("status", "disable");
            TrackingUtils.trackClick("b_BWjzC", "车次详情页-火车票", "点击预订按钮", hashMap2);
            return;
        }
        // 未登录时先登录，登录成功后再提交
        if (UserManager.getInstance(this.state.context).isLogin(this.state.context)) {
            refreshAfterLogin();
        } else if (this.view != null) {
            this.view.onPassportResult(new LoginCallback() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void onLoginResult(boolean z) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "5515f04d63e26f230d21c8113b4b1335", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "5515f04d63e26f230d21c8113b4b1335", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else if (z) {
                        SeatReserveAction.this.refreshAfterLogin();
                    }
                }
            });
        }
        // Recorded as able as soon as the tap passes the checks, even while a login is still
        // pending.
        HashMap hashMap3 = new HashMap();
        hashMap3.put("status", "able");
        TrackingUtils.trackClick("b_BWjzC", "车次详情页-火车票", "点击预订按钮", hashMap3);
    }

    /**
     * Runs either directly or from the login callback. It resets viewModel.entryType to 0 before
     * submitting.
     */
    final void refreshAfterLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "aa1b2eb112f99fc6d205480ce21065d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "aa1b2eb112f99fc6d205480ce21065d3", new Class[0], Void.TYPE);
            return;
        }
        if (this.state != null && this.state.viewModel != null) {
            this.state.viewModel.entryType = 0;
        }
        if (this.view != null) {
            // The seat that the seat domain builds at this moment is sent together with the view
            // model's order entry info.
            this.view.submitSeatOrder(this.state.viewModel.orderEntryInfo, this.seatDomain.buildSeat());
        }
    }
}
