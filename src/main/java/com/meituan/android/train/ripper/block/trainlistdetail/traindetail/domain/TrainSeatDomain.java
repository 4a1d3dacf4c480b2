/*
 * Derives the display state of one seat row from its TrainNumberDetailInfo, the presenter's ticket
 * threshold and its grab setting. The constructor stores its inputs. init then fills the public
 * fields: seat type, bookability, label, colour, background, arrow and remaining-ticket text.
 * After that, initHandler picks a booking or grab action as seatHandler according to the seat
 * type. Nearly every decision comes down to two tests: hasEnoughTickets, which checks whether the
 * remaining count exceeds the threshold, and presenter.canGrabTicket. The getters recompute these
 * on each call, so the cached fields reflect the state at construction. Each method starts with
 * the PatchProxy dispatch check.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain;

import android.content.Context;

import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seat.SeatBookingAction;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seat.SeatGrabAction;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TrainSeatDomain {
    public static ChangeQuickRedirect patchRedirect;
    protected Context context;
    public String remainTicketText;
    public String buttonText;
    public int seatType;
    public boolean canBook;
    public TrainDetailViewModel.TrainNumberDetailInfo detailInfo;
    public int textColor;
    public int backgroundRes;
    public int arrowRes;
    public DetailUpdateCallback seatHandler;
    protected TrainDetailDomain presenter;
    public TrainDetailBlock2 callback;

    public TrainSeatDomain(TrainDetailViewModel.TrainNumberDetailInfo detailInfo, TrainDetailDomain presenter, Context context, TrainDetailBlock2 callback) {
        if (PatchProxy.isSupport(new Object[]{detailInfo, presenter, context, callback}, this, patchRedirect, false, "3885099e7764b7465d9e964768e36269", 6917529027641081856L, new Class[]{TrainDetailViewModel.TrainNumberDetailInfo.class, TrainDetailDomain.class, Context.class, TrainDetailBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{detailInfo, presenter, context, callback}, this, patchRedirect, false, "3885099e7764b7465d9e964768e36269", new Class[]{TrainDetailViewModel.TrainNumberDetailInfo.class, TrainDetailDomain.class, Context.class, TrainDetailBlock2.class}, void.class);
            return;
        }
        this.detailInfo = detailInfo;
        this.presenter = presenter;
        this.context = context;
        this.callback = callback;
        // init runs first, so when initHandler passes this object to an action constructor, every
        // field set in init is already filled.
        init();
        initHandler();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f71ca48caf503defec1c49ca4e8fc0c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f71ca48caf503defec1c49ca4e8fc0c", new Class[0], void.class);
            return;
        }
        // Each later getter calls getSeatType or hasEnoughTickets again instead of reading
        // seatType. These seven values are therefore computed independently from the same state.
        this.seatType = getSeatType();
        this.canBook = canBook();
        this.buttonText = buildButtonText();
        this.textColor = getTextColor();
        this.backgroundRes = getBackgroundRes();
        this.arrowRes = getArrowIcon();
        this.remainTicketText = getRemainTicketText();
    }

    public void initHandler() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0df64212a71b1ed89066d49136cce03d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0df64212a71b1ed89066d49136cce03d", new Class[0], void.class);
        } else if (getSeatType() == 1) {
            seatHandler = new SeatBookingAction(presenter, this, callback);
        } else if (getSeatType() == 0) {
            seatHandler = new SeatGrabAction(presenter, callback, this);
        }
    }

    private String getRemainTicketText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "41dd3f7ad172580a212e2e3281f6f99b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "41dd3f7ad172580a212e2e3281f6f99b", new Class[0], String.class);
        }
        // Missing info or context gives an empty string. A count of 0 or below shows the no-ticket
        // text, and 9999 or more shows the has-ticket text without a number. Anything between is
        // formatted into the remaining-ticket string; for example, 37 fills it with "37".
        if (detailInfo == null || context == null) {
            return "";
        } else if (detailInfo.leftSeatCount <= 0) {
            return context.getString(R.string.trip_train_seat_no_ticket);
        } else if (detailInfo.leftSeatCount >= 9999) {
            return context.getString(R.string.trip_train_seat_has_ticket);
        } else {
            return String.format(context.getString(R.string.trip_train_train_number_seat_remain_ticket), detailInfo.leftSeatCount + "");
        }
    }

    private int getBackgroundRes() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e82a9146a47dfedd4f29c0e141f441ee", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e82a9146a47dfedd4f29c0e141f441ee", new Class[0], Integer.TYPE)).intValue();
        }
        // Only type-1 rows get a background: yellow when tickets exceed the threshold and gray
        // otherwise. Grab rows return 0.
        if (getSeatType() == 1) {
            return getBookBackgroundRes();
        }
        return 0;
    }

    private int getBookBackgroundRes() {
        int i;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7098584b060ae93ef2dad8d064d6aabb", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7098584b060ae93ef2dad8d064d6aabb", new Class[0], Integer.TYPE)).intValue();
        }
        if (isEnough()) {
            i = R.drawable.trip_train_bg_yellow_radius;
        } else {
            i = R.drawable.trip_train_bg_gray_radius;
        }
        return i;
    }

    public final boolean hasEnoughTickets() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "594f35663072679d274ebbb30624160b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "594f35663072679d274ebbb30624160b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The comparison is strictly greater than the threshold. With ticketThreshold 10, 11 seats
        // counts as enough but 10 does not. Any null in the chain from detailInfo to
        // getTrainInfoBean() makes the result false.
        return detailInfo != null && presenter != null && presenter.viewModel != null && presenter.viewModel.orderEntryInfo != null && presenter.viewModel.orderEntryInfo.getTrainInfoBean() != null && detailInfo.leftSeatCount > presenter.viewModel.orderEntryInfo.getTrainInfoBean().ticketThreshold;
    }

    // 1: the seat can be booked directly, 0: only ticket grabbing is offered
    public int getSeatType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "58e4a8e92d50c33649243ae0952bfe5f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "58e4a8e92d50c33649243ae0952bfe5f", new Class[0], Integer.TYPE)).intValue();
        }
        // This reduces to: 1 when tickets are enough or the presenter cannot grab, otherwise 0.
        // For example, with threshold 10, 5 seats gives 0 if canGrabTicket() is true and 1 if it
        // is false. 20 seats gives 1 either way.
        if (hasEnoughTickets() || !hasEnoughTickets() && !presenter.canGrabTicket()) {
            return 1;
        }
        if (!hasEnoughTickets() && presenter.canGrabTicket()) {
            return 0;
        }
        return 0;
    }

    public final boolean isEnough() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "218dc8f8ab3cf9c4e5bfe648916d698f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "218dc8f8ab3cf9c4e5bfe648916d698f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Gives the same answer as hasEnoughTickets. It serves the type-1 checks in canBook and
        // the background choice.
        return hasEnoughTickets();
    }

    public final boolean canGrab() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "51adac1293540a36a3e87a9f792ad8d7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "51adac1293540a36a3e87a9f792ad8d7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True exactly when getSeatType() would return 0, given the same answer from the
        // presenter.
        return !hasEnoughTickets() && presenter.canGrabTicket();
    }

    public boolean canBook() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "04b231c7aaa1a9af7d5c291d6f73fe33", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "04b231c7aaa1a9af7d5c291d6f73fe33", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A type-1 row is bookable only with enough tickets. So a row that is type 1 only because
        // grabbing is unavailable, such as 5 seats against threshold 10, yields false. A type-0
        // row yields canGrab().
        if (detailInfo == null) {
            return false;
        }
        if (1 == getSeatType()) {
            return isEnough();
        }
        if (getSeatType() == 0) {
            return canGrab();
        }
        return false;
    }

    public String buildButtonText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "87d87b5df318c66a1e6035f6fe08a09b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "87d87b5df318c66a1e6035f6fe08a09b", new Class[0], String.class);
        }
        // The condition reduces to "not enough tickets and presenter.canGrabTicket()", which
        // selects the grab text; otherwise the book text is used. getSeatType uses the same test
        // to choose type 0, so the label follows the seat type.
        return !hasEnoughTickets() && (hasEnoughTickets() || presenter.canGrabTicket()) ? !hasEnoughTickets() ? context.getString(R.string.trip_train_grab_ticket) : null : context.getString(R.string.trip_train_book);
    }

    public int getTextColor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2cd3dcb7e7403c6f2cfaa2c019e48a31", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2cd3dcb7e7403c6f2cfaa2c019e48a31", new Class[0], Integer.TYPE)).intValue();
        }
        // Type-1 rows use white text on their coloured background. Type-0 rows use orange when
        // grabbing is possible and black4 otherwise.
        if (getSeatType() == 1) {
            return R.color.white;
        }
        return getGrabTextColor();
    }

    private int getGrabTextColor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "078b3abe51b4537dcbab0bf741b722ee", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "078b3abe51b4537dcbab0bf741b722ee", new Class[0], Integer.TYPE)).intValue();
        }
        return canGrab() ? R.color.trip_train_orange_text_color : R.color.trip_train_black4;
    }

    public int getArrowIcon() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0c71df64f4de78a066bb1b86aba9fcc3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0c71df64f4de78a066bb1b86aba9fcc3", new Class[0], Integer.TYPE)).intValue();
        }
        // Only type-0 (grab) rows get the right arrow. A null detailInfo or any other type returns
        // 0 instead of a drawable.
        if (detailInfo == null || 1 == getSeatType() || getSeatType() != 0) {
            return 0;
        }
        return R.drawable.trip_train_ic_arrow_right_able;
    }

    public boolean isMultiChannelAvailable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "28c5ca703744d7a669f10b38239c9638", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "28c5ca703744d7a669f10b38239c9638", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Requires both more than one purchase channel and tickets above the threshold. detailInfo
        // is read directly, so callers must have it set.
        if (!hasMultipleChannels(detailInfo.purchaseChannels) || !hasEnoughTickets()) {
            return false;
        }
        return true;
    }

    public final boolean hasMultipleChannels(List<TrainDetailViewModel.PurchaseChannelDetail> purChannelList) {
        if (PatchProxy.isSupport(new Object[]{purChannelList}, this, patchRedirect, false, "28830548f835151b205c8453237a638e", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{purChannelList}, this, patchRedirect, false, "28830548f835151b205c8453237a638e", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // A single channel, or a list that CollectionUtils2.isEmpty reports as empty, gives false.
        // Two or more channels give true.
        return !CollectionUtils2.isEmpty(purChannelList) && purChannelList.size() > 1;
    }

    public final Seat buildSeat() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3a62f7a497ee25a880354e8593fc2b6f", 4611686018427387904L, new Class[0], Seat.class)) {
            return (Seat) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3a62f7a497ee25a880354e8593fc2b6f", new Class[0], Seat.class);
        }
        // Copies the name, price, bookable flag and remaining count into a new Seat. Returns null
        // when there is no detail info.
        if (detailInfo != null) {
            Seat seat = new Seat();
            seat.seatTypeName = detailInfo.seatTypeName;
            seat.seatPrice = detailInfo.seatPrice;
            seat.seatBookable = detailInfo.seatBookable;
            seat.leftSeatCount = detailInfo.leftSeatCount;
            return seat;
        }
        return null;
    }

    public final String getChannelDisableMessage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "068581e2cf87a6db35604a0f1e910907", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "068581e2cf87a6db35604a0f1e910907", new Class[0], String.class);
        }
        // Returns an empty string when info, channels or context are missing.
        if (detailInfo == null || CollectionUtils2.isEmpty(detailInfo.purchaseChannels) || context == null) {
            return "";
        }
        // The first non-null channel with typeId 2 supplies its channelName to the formatted
        // disable message. Later matches are ignored, and no match gives an empty string.
        for (TrainDetailViewModel.PurchaseChannelDetail detail : detailInfo.purchaseChannels) {
            if (detail != null && detail.typeId == 2) {
                return String.format(context.getString(R.string.trip_train_12306_channel_disable), detail.channelName);
            }
        }
        return "";
    }
}
