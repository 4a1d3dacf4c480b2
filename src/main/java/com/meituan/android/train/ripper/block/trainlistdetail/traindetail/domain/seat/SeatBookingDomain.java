/*
 * Defines the seat domain for a directly bookable seat: seat type 1, a white button labelled with
 * the book string, no arrow icon and no multi-channel choice. canBook requires both enough tickets
 * and an open booking window. initHandler installs a SeatReserveAction built from this domain as
 * the tap handler. isBookingOpen is static and is also called by SeatReserveAction to explain why
 * a booking is blocked.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seat;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainDetailDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;

public final class SeatBookingDomain extends TrainSeatDomain {

    /**
     * When PatchProxy.isSupport reports a redirect for a method, the call goes through
     * PatchProxy.accessDispatch instead of the local body.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * The superclass constructor must run first with all four arguments. The redirect check after
     * it can add work, but it cannot skip the super call.
     */
    public SeatBookingDomain(TrainDetailViewModel.TrainNumberDetailInfo trainNumberDetailInfo, TrainDetailDomain trainDetailPresenter, Context context, TrainDetailBlock2 trainDetailBlock) {
        super(trainNumberDetailInfo, trainDetailPresenter, context, trainDetailBlock);
        if (PatchProxy.isSupport(new Object[]{trainNumberDetailInfo, trainDetailPresenter, context, trainDetailBlock}, this, changeRedirect, false, "4c75fd8cafcd71961a75003470150d9a", 6917529027641081856L, new Class[]{TrainDetailViewModel.TrainNumberDetailInfo.class, TrainDetailDomain.class, Context.class, TrainDetailBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainNumberDetailInfo, trainDetailPresenter, context, trainDetailBlock}, this, changeRedirect, false, "4c75fd8cafcd71961a75003470150d9a", new Class[]{TrainDetailViewModel.TrainNumberDetailInfo.class, TrainDetailDomain.class, Context.class, TrainDetailBlock2.class}, Void.TYPE);
        }
    }

    @Override
    public final int getSeatType() {
        return 1;
    }

    @Override
    public final String buildButtonText() {
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "54bd406761a39fbf15356ea751ecee68", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "54bd406761a39fbf15356ea751ecee68", new Class[0], String.class) : this.context.getString(R.string.trip_train_book);
    }

    @Override
    public final int getTextColor() {
        return android.R.color.white;
    }

    @Override
    public final int getArrowIcon() {
        // Zero is not a valid resource id, so no arrow resource is named.
        return 0;
    }

    @Override
    public final boolean isMultiChannelAvailable() {
        return false;
    }

    @Override
    public final boolean canBook() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "701d77cd54b47a58bb0a9885877b0408", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "701d77cd54b47a58bb0a9885877b0408", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // hasEnoughTickets is evaluated first, so the date parsing in isBookingOpen runs only when
        // tickets remain.
        return hasEnoughTickets() && isBookingOpen(this.presenter);
    }

    @Override
    public final void initHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "3c5110373391e80b8f387558900eee9a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "3c5110373391e80b8f387558900eee9a", new Class[0], Void.TYPE);
        } else {
            // Replaces any earlier handler. The inherited callback is passed in the position where
            // SeatReserveAction expects its view.
            this.seatHandler = new SeatReserveAction(this.presenter, this, this.callback);
        }
    }

    /**
     * Decides whether the train's departure lies within the booking period for viewModel.index. A
     * null presenter or a null view model gives false, and so does any exception thrown while
     * parsing or checking.
     */
    public static boolean isBookingOpen(TrainDetailDomain trainDetailPresenter) {
        if (PatchProxy.isSupport(new Object[]{trainDetailPresenter}, null, changeRedirect, true, "84f102c1c378630447ec4702e141ede8", 4611686018427387904L, new Class[]{TrainDetailDomain.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trainDetailPresenter}, null, changeRedirect, true, "84f102c1c378630447ec4702e141ede8", new Class[]{TrainDetailDomain.class}, Boolean.TYPE)).booleanValue();
        }
        if (trainDetailPresenter == null || trainDetailPresenter.viewModel == null) {
            return false;
        }
        // 出发日期与发车时间拼成完整的发车时刻
        String departTime = new StringBuilder().append(trainDetailPresenter.viewModel.departDate).append(" ").append(trainDetailPresenter.viewModel.trainDetail.startTime).toString();
        if (TextUtils.isEmpty(departTime)) {
            return false;
        }
        try {
            // Both the parsed departure and viewModel.index go to DateUtils.isInBookingPeriod,
            // which decides whether the window is open.
            return DateUtils.isInBookingPeriod(DateUtils.parseDateTime(departTime), trainDetailPresenter.viewModel.index);
        } catch (Exception e) {
            // A failure is printed and reported as a closed window, so it is not thrown to callers
            // such as canBook.
            e.printStackTrace();
            return false;
        }
    }
}
