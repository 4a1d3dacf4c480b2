/*
 * Handles a tap on the book button for one seat type. onUpdate rejects the tap when the seat
 * domain, its detail info or enough tickets are missing, and shows a no-ticket message. Otherwise,
 * when hasMultipleChannels is false, it builds a channel object from the first purchase channel's
 * typeId and passes the tap to that object's onClick. The tap is then recorded as enabled. The
 * detail domain, seat domain and view are fixed at construction and are handed on to the chosen
 * channel.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seat;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.DetailUpdateCallback;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainDetailDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel.DoorDeliverySeatChannel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel.Exempt12306SeatChannel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel.OfficialPurchaseSeatChannel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class SeatBookingAction implements DetailUpdateCallback {

    /**
     * Read by each PatchProxy check in this class. When PatchProxy.isSupport reports a redirect,
     * the call goes through PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    private TrainDetailDomain state;
    private TrainSeatDomain seatDomain;
    private TrainDetailBlock2 view;

    /**
     * Stores the three collaborators as given. onUpdate tests seatDomain and view for null itself
     * before using them.
     */
    public SeatBookingAction(TrainDetailDomain trainDetailPresenter, TrainSeatDomain trainSeatDomain, TrainDetailBlock2 trainDetailBlock) {
        if (PatchProxy.isSupport(new Object[]{trainDetailPresenter, trainSeatDomain, trainDetailBlock}, this, changeRedirect, false, "ba00fd8054d6e99885283443a43b7f3b", 6917529027641081856L, new Class[]{TrainDetailDomain.class, TrainSeatDomain.class, TrainDetailBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainDetailPresenter, trainSeatDomain, trainDetailBlock}, this, changeRedirect, false, "ba00fd8054d6e99885283443a43b7f3b", new Class[]{TrainDetailDomain.class, TrainSeatDomain.class, TrainDetailBlock2.class}, Void.TYPE);
        } else {
            this.state = trainDetailPresenter;
            this.seatDomain = trainSeatDomain;
            this.view = trainDetailBlock;
        }
    }

    @Override
    public void onUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "aba3d4595bd82677ed577b4a5994464f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "aba3d4595bd82677ed577b4a5994464f", new Class[0], Void.TYPE);
            return;
        }
        // seatDomain is tested first, so the later calls on it never run on null. A null domain,
        // too few tickets or null detail info all take the rejection path.
        if (this.seatDomain == null || !this.seatDomain.hasEnoughTickets() || this.seatDomain.detailInfo == null) {
            // Without a view or a context no message can be built, so the method returns before
            // the disabled-click tracking as well.
            if (this.view == null || this.state.context == null) {
                return;
            }
            // The seat type name fills the placeholder of the no-ticket string. An empty string is
            // used when the seat domain or its detail info is null.
            this.view.showMessage(String.format(this.state.context.getString(R.string.trip_train_current_seat_no_ticket), new Object[]{(this.seatDomain == null || this.seatDomain.detailInfo == null) ? "" : this.seatDomain.detailInfo.seatTypeName}));
            HashMap hashMap = new HashMap();
            hashMap.put("status", "disable");
            TrackingUtils.trackClick("b_BWjzC", "车次详情页-火车票", "点击预订按钮", hashMap);
            return;
        }
        TrainDetailViewModel.TrainNumberDetailInfo trainNumberDetailInfo = this.seatDomain.detailInfo;
        // Everything that follows, including the enabled-click tracking, runs only when
        // hasMultipleChannels reports false for the channel list.
        if (!this.seatDomain.hasMultipleChannels(trainNumberDetailInfo.purchaseChannels)) {
            // This redirect check covers only the channel choice. When it dispatches, the
            // selection and onClick are skipped, but the tracking after the block still runs.
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "2488152217c97fa64b18e746688b3014", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "2488152217c97fa64b18e746688b3014", new Class[0], Void.TYPE);
            } else {
                // 只有一个购票渠道时，直接交给第一个渠道处理
                SeatActionBase seatChannel = null;
                if (this.seatDomain != null && this.seatDomain.detailInfo != null) {
                    TrainDetailViewModel.TrainNumberDetailInfo trainNumberDetailInfo2 = this.seatDomain.detailInfo;
                    // A null or empty list yields no channel. Otherwise entry 0 is used; for
                    // example, a first entry with typeId 2 builds an Exempt12306SeatChannel.
                    TrainDetailViewModel.PurchaseChannelDetail purchaseChannel = CollectionUtils2.isEmpty(trainNumberDetailInfo2.purchaseChannels) ? null : trainNumberDetailInfo2.purchaseChannels.get(0);
                    if (purchaseChannel != null) {
                        switch (purchaseChannel.typeId) {
                            case 1:
                                seatChannel = new OfficialPurchaseSeatChannel(this.state, purchaseChannel, this.view, this.seatDomain);
                                break;
                            case 2:
                                seatChannel = new Exempt12306SeatChannel(this.state, purchaseChannel, this.view, this.seatDomain);
                                break;
                            case 3:
                                seatChannel = new DoorDeliverySeatChannel(this.state, purchaseChannel, this.view, this.seatDomain);
                                break;
                            // Any typeId other than 1, 2 or 3 leaves seatChannel null, so the tap
                            // is only tracked.
                            default:
                                seatChannel = null;
                                break;
                        }
                    }
                }
                if (seatChannel != null) {
                    seatChannel.onClick();
                }
            }
            HashMap hashMap2 = new HashMap();
            hashMap2.put("status", "able");
            TrackingUtils.trackClick("b_BWjzC", "车次详情页-火车票", "点击预订按钮", hashMap2);
            // Sent on every single-channel tap, whether or not a channel object was built.
            TrackingUtils.trackEvents(new String[]{"mtagent_traindetail_up"});
        }
    }
}
