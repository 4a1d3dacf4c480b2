/*
 * Turns a train's seat list into per-seat detail rows and then attaches purchase channel details
 * to each row, appending everything to a list the caller owns. The two methods are meant to run in
 * order: addSeatDetails first fills the list, because addPurchaseChannels returns at once when
 * that list is empty. Neither method clears or deduplicates, so calling either twice appends the
 * same data again. Each method first asks PatchProxy whether the static redirect handles the call;
 * if so, the call is dispatched there and the local body is skipped.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TrainDetailDataBuilder {
    /**
     * Redirect handed to PatchProxy.isSupport at the top of every method in this class; while it
     * reports no support, the local bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainDetailDataBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2838e904c1f88fe5221a56b34543468", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2838e904c1f88fe5221a56b34543468", new Class[0], Void.TYPE);
        }
    }

    /**
     * Appends one TrainNumberDetailInfo per non-null seat, in seat order; null seats are skipped
     * and a null or empty seat list adds nothing. details must be non-null whenever seatList has
     * entries.
     */
    public final void addSeatDetails(List<TrainDetailViewModel.TrainNumberDetailInfo> details, List<Seat> seatList) {
        if (PatchProxy.isSupport(new Object[]{details, seatList}, this, changeQuickRedirect, false, "eeea26e5ccbb27c3fc6834545dd51a51", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{details, seatList}, this, changeQuickRedirect, false, "eeea26e5ccbb27c3fc6834545dd51a51", new Class[]{List.class, List.class}, Void.TYPE);
        } else {
            if (CollectionUtils2.isEmpty(seatList)) {
                return;
            }
                for (Seat seat : seatList) {
                    if (seat != null) {
                        TrainDetailViewModel.TrainNumberDetailInfo seatDetail = new TrainDetailViewModel.TrainNumberDetailInfo();
                        seatDetail.seatTypeName = seat.seatTypeName;
                        seatDetail.seatPrice = seat.seatPrice;
                        seatDetail.seatMinPrice = seat.seatMinPrice;
                        seatDetail.seatBookable = seat.seatBookable;
                        seatDetail.leftSeatCount = seat.leftSeatCount;
                        // Plain reference assignment, so the seat and the new row share one
                        // discount list object.
                        seatDetail.discountInfoList = seat.discountInfoList;
                        details.add(seatDetail);
                    }
                }
        }
    }

    /**
     * Gives every non-null row its own copy of each non-null channel; for example 3 seats and 2
     * channels create 6 PurchaseChannelDetail objects, 2 per row. Rows added earlier keep their
     * old channels, so repeated calls duplicate them.
     */
    public final void addPurchaseChannels(List<TrainDetailViewModel.TrainNumberDetailInfo> details, List<TrainListDetailInfo.PurchaseChannel> purchaseChannels) {
        if (PatchProxy.isSupport(new Object[]{details, purchaseChannels}, this, changeQuickRedirect, false, "1b584e363e9766264b717bdc76d5c208", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{details, purchaseChannels}, this, changeQuickRedirect, false, "1b584e363e9766264b717bdc76d5c208", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils2.isEmpty(details) || CollectionUtils2.isEmpty(purchaseChannels)) {
            return;
        }
        for (TrainDetailViewModel.TrainNumberDetailInfo info : details) {
            if (info == null) {
                continue;
            }
            for (TrainListDetailInfo.PurchaseChannel channel : purchaseChannels) {
                if (channel == null) {
                    continue;
                }
                TrainDetailViewModel.PurchaseChannelDetail channelDetail = new TrainDetailViewModel.PurchaseChannelDetail();
                channelDetail.typeId = channel.typeId;
                channelDetail.channelName = channel.name;
                channelDetail.channelDesc = channel.desc;
                channelDetail.channelTag = channel.tag;
                channelDetail.tagColor = channel.tagColor;
                // purchaseChannels is created empty with each row, so it can be appended to
                // without a null check.
                info.purchaseChannels.add(channelDetail);
            }
        }
    }
}
