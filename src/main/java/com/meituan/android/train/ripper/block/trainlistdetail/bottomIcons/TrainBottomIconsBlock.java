/*
 * Presents the bottom row of icons on a train list-detail screen. The constructor builds a
 * BottomIconsBlock view, points it back at this presenter and seeds the view's model from the
 * order entry info and the optional 12306 switch. onCreate registers two whiteboard listeners.
 * When detail data arrives, server icons are copied into front-end icon beans, train and station
 * fields and the seats above ticketThreshold are written into the view model and this block, and
 * the view builds its icons with the stored booking window. A calendar change only updates the
 * depart date in both places.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.bottomIcons;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrainBottomIconsBlock extends ViewPresenter<BottomIconsBlock> {
    /**
     * Passed as the redirect holder to every PatchProxy.isSupport call in this class; when a
     * redirect applies, accessDispatch takes over and the method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirectHolder;
    /**
     * Booking window read once in the constructor from the 12306 switch; both stay null when the
     * switch or its book time is null, and both are handed to initIcons as they are.
     */
    public String bookEndTime;
    public String bookStartTime;

    /**
     * Filtered seats, replaced on each data-loaded event; null until the first event arrives.
     */
    ArrayList<Seat> seatList;
    /**
     * Copied from the train info in the constructor; a seat counts as available only when its
     * leftSeatCount is strictly greater than this value.
     */
    private int ticketThreshold;
    /**
     * Kept in step with the view model's departDate: set in the constructor and replaced on each
     * calendar change.
     */
    String departDate;
    String departTime;
    /**
     * Starts at 24 in the constructor and is overwritten by the detail data's value once that data
     * loads.
     */
    int paperAdvanceHour;

    /**
     * Maps each server BottomIcon to a new IconInfosBean field by field, keeping both order and
     * count. An empty input gives an empty list, and a null list would throw on iterator(). The
     * cast assumes every element is a BottomIcon.
     */
    public static List convertBottomIcons(TrainBottomIconsBlock trainBottomIconsBlock, List bottomIcon) {
        // If a redirect is registered for this method, its result is returned instead of the
        // mapping below.
        if (PatchProxy.isSupport(new Object[]{bottomIcon}, trainBottomIconsBlock, quickRedirectHolder, false, "0aaab0f2d8b7b4142b5532168923cf19", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{bottomIcon}, trainBottomIconsBlock, quickRedirectHolder, false, "0aaab0f2d8b7b4142b5532168923cf19", new Class[]{List.class}, List.class);
        }
        List<TrainFrontDataBean.IconInfosBean> arrayList = new ArrayList<>();
        Iterator it = bottomIcon.iterator();
        while (it.hasNext()) {
            TrainListDetailInfo.BottomIcon bottomIcon2 = (TrainListDetailInfo.BottomIcon) it.next();
            TrainFrontDataBean.IconInfosBean iconInfosBean = new TrainFrontDataBean.IconInfosBean();
            iconInfosBean.setIconId(bottomIcon2.iconId);
            iconInfosBean.setIconType(bottomIcon2.iconType);
            iconInfosBean.setDesc(bottomIcon2.desc);
            iconInfosBean.setIconColor(bottomIcon2.iconColor);
            iconInfosBean.setIconImageUrl(bottomIcon2.iconImageUrl);
            iconInfosBean.setIconName(bottomIcon2.iconName);
            iconInfosBean.setIconRedirectUrl(bottomIcon2.iconRedirectUrl);
            iconInfosBean.setIsLimitBySaleTime(bottomIcon2.isLimitBySaleTime);
            iconInfosBean.setTipMessage(bottomIcon2.tipMessage);
            iconInfosBean.setIconWidth(bottomIcon2.iconWidth);
            iconInfosBean.setIconHeight(bottomIcon2.iconHeight);
            arrayList.add(iconInfosBean);
        }
        return arrayList;
    }

    /**
     * Keeps the seats whose leftSeatCount exceeds the block's ticketThreshold, in input order.
     * With threshold 5, seats with 3, 5 and 8 left give only the one with 8. With threshold 0,
     * only seats with 0 or fewer left are dropped.
     */
    public static ArrayList filterAvailableSeats(TrainBottomIconsBlock trainBottomIconsBlock, List seatList) {
        ArrayList arrayList;
        if (PatchProxy.isSupport(new Object[]{seatList}, trainBottomIconsBlock, quickRedirectHolder, false, "c4f250445885c8f87d57c18e5c007d54", 4611686018427387904L, new Class[]{List.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{seatList}, trainBottomIconsBlock, quickRedirectHolder, false, "c4f250445885c8f87d57c18e5c007d54", new Class[]{List.class}, ArrayList.class);
        }
        arrayList = new ArrayList();
        Iterator it = seatList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Seat seat = (Seat) it.next();
            if (seat.leftSeatCount > trainBottomIconsBlock.ticketThreshold) {
                arrayList.add(seat);
            }
        }
        return arrayList;
    }

    /**
     * Stores the list on the given block and returns it, so the caller can assign and use the
     * value in one expression.
     */
    public static ArrayList setSeatList(TrainBottomIconsBlock trainBottomIconsBlock, ArrayList seatList) {
        trainBottomIconsBlock.seatList = seatList;
        return seatList;
    }

    /**
     * Same store-and-return pattern as setSeatList, used by the calendar listener.
     */
    public static String setDepartDate(TrainBottomIconsBlock trainBottomIconsBlock, String departDate) {
        trainBottomIconsBlock.departDate = departDate;
        return departDate;
    }

    /**
     * Same store-and-return pattern, used once the detail data supplies its advance hour.
     */
    public static int setPaperAdvanceHour(TrainBottomIconsBlock trainBottomIconsBlock, int paperAdvanceHour) {
        trainBottomIconsBlock.paperAdvanceHour = paperAdvanceHour;
        return paperAdvanceHour;
    }

    /**
     * Passes the application context to the base presenter but the activity itself to the view.
     * trainSubmitOrderEntryInfo and its trainInfo are dereferenced without checks, so both must be
     * non-null. trainSwitch12306 may be null, which leaves both booking times null.
     */
    public TrainBottomIconsBlock(FragmentActivity fragmentActivity, TrainSwitch12306 trainSwitch12306, TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo) {
        super(fragmentActivity.getApplicationContext());
        if (PatchProxy.isSupport(new Object[]{fragmentActivity, trainSwitch12306, trainSubmitOrderEntryInfo}, this, quickRedirectHolder, false, "5963c8f9e5db2f39da02a9fdba245746", 6917529027641081856L, new Class[]{FragmentActivity.class, TrainSwitch12306.class, TrainSubmitOrderEntryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentActivity, trainSwitch12306, trainSubmitOrderEntryInfo}, this, quickRedirectHolder, false, "5963c8f9e5db2f39da02a9fdba245746", new Class[]{FragmentActivity.class, TrainSwitch12306.class, TrainSubmitOrderEntryInfo.class}, Void.TYPE);
            return;
        }
        this.paperAdvanceHour = 24;
        this.view = new BottomIconsBlock(fragmentActivity);
        // Links the view back to this presenter before any model field is filled.
        this.view.presenter = this;
        this.departDate = trainSubmitOrderEntryInfo.trainInfo.departDate;
        this.departTime = trainSubmitOrderEntryInfo.trainInfo.departTime;
        this.view.getModel().departDate = this.departDate;
        this.ticketThreshold = trainSubmitOrderEntryInfo.trainInfo.ticketThreshold;
        this.view.getModel().ticketThreshold = this.ticketThreshold;
        this.view.getModel().trainSwitch = trainSwitch12306;
        if (trainSwitch12306 != null) {
            // Each time is null-guarded on its own, so a switch without book time data gives null
            // for both start and end.
            this.bookStartTime = trainSwitch12306.getBook12306Time() == null ? null : trainSwitch12306.getBook12306Time().getBookStartTime();
            this.bookEndTime = trainSwitch12306.getBook12306Time() == null ? null : trainSwitch12306.getBook12306Time().getBookEndTime();
        }
    }

    @Override
    public final void onCreate(BlockContext blockContext) {
        if (PatchProxy.isSupport(new Object[]{blockContext}, this, quickRedirectHolder, false, "47ae362b0de885ea331e17adbab13452", 4611686018427387904L, new Class[]{BlockContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockContext}, this, quickRedirectHolder, false, "47ae362b0de885ea331e17adbab13452", new Class[]{BlockContext.class}, Void.TYPE);
            return;
        }
        // Base setup runs before the listeners are registered on the whiteboard.
        super.onCreate(blockContext);
        // On LIST_DETAIL_FRAGMENT_KEY_DATA_LOADED, a null payload or an empty icon list leaves the
        // view untouched; otherwise the model is filled and the icons are built. Once icons exist,
        // trainDetail and its seatList are read without a null check.
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_DETAIL_FRAGMENT_KEY_DATA_LOADED", TrainListDetailInfo.class, new Action1<TrainListDetailInfo>() {
            public static ChangeQuickRedirect quickRedirectHolder;

            @Override // rx.functions.Action1
            public final void call(TrainListDetailInfo trainListDetailInfo) {
                TrainListDetailInfo trainListDetailInfo2 = trainListDetailInfo;
                if (PatchProxy.isSupport(new Object[]{trainListDetailInfo2}, this, quickRedirectHolder, false, "27086c5ad5a56da305bacc09df9cbe4d", 4611686018427387904L, new Class[]{TrainListDetailInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainListDetailInfo2}, this, quickRedirectHolder, false, "27086c5ad5a56da305bacc09df9cbe4d", new Class[]{TrainListDetailInfo.class}, Void.TYPE);
                } else if (trainListDetailInfo2 != null) {
                    List<TrainListDetailInfo.BottomIcon> bottomIconList = trainListDetailInfo2.getBottomIconList();
                    TrainListDetailInfo.TrainDetail trainDetail = trainListDetailInfo2.getTrainDetail();
                    if (!CollectionUtils2.isEmpty(bottomIconList)) {
                        List convertBottomIcons = TrainBottomIconsBlock.convertBottomIcons(TrainBottomIconsBlock.this, bottomIconList);
                        TrainBottomIconsBlock.this.view.getModel().startTime = trainDetail.startTime;
                        TrainBottomIconsBlock.this.view.getModel().arriveTime = trainDetail.arriveTime;
                        TrainBottomIconsBlock.this.view.getModel().departStationName = trainDetail.departStationName;
                        TrainBottomIconsBlock.this.view.getModel().arriveStationName = trainDetail.arriveStationName;
                        TrainBottomIconsBlock.this.view.getModel().trainCode = trainDetail.trainCode;
                        TrainBottomIconsBlock.this.view.getModel().departStationCode = trainDetail.departStationCode;
                        TrainBottomIconsBlock.this.view.getModel().arriveStationCode = trainDetail.arriveStationCode;
                        // The advance hour and the filtered seats go to both the view model and
                        // this block. The filter runs once for each target, so each one gets its
                        // own list with the same seats.
                        TrainBottomIconsBlock.this.view.getModel().paperAdvanceHour = trainListDetailInfo2.getPaperAdvanceHour();
                        TrainBottomIconsBlock.setPaperAdvanceHour(TrainBottomIconsBlock.this, trainListDetailInfo2.getPaperAdvanceHour());
                        TrainBottomIconsBlock.this.view.getModel().seatList = TrainBottomIconsBlock.filterAvailableSeats(TrainBottomIconsBlock.this, trainDetail.seatList);
                        TrainBottomIconsBlock.setSeatList(TrainBottomIconsBlock.this, TrainBottomIconsBlock.filterAvailableSeats(TrainBottomIconsBlock.this, trainDetail.seatList));
                        // initIcons runs only after every model field above is set, using the
                        // booking times captured in the constructor.
                        TrainBottomIconsBlock.this.view.initIcons(convertBottomIcons, false, null, TrainBottomIconsBlock.this.bookStartTime, TrainBottomIconsBlock.this.bookEndTime);
                    }
                }
            }
        });
        // On LIST_CALENDAR_CHANGED, the new date string replaces departDate in the view model and
        // in this block. The icons are not rebuilt here.
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_CALENDAR_CHANGED", String.class, new Action1<String>() {
            public static ChangeQuickRedirect quickRedirectHolder;

            @Override // rx.functions.Action1
            public final void call(String str) {
                String str2 = str;
                if (PatchProxy.isSupport(new Object[]{str2}, this, quickRedirectHolder, false, "25644b91108b16e12802b9ca1a8c76ab", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str2}, this, quickRedirectHolder, false, "25644b91108b16e12802b9ca1a8c76ab", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The model is updated before the block's own field; no other state depends on
                // this order.
                TrainBottomIconsBlock.this.view.getModel().departDate = str2;
                TrainBottomIconsBlock.setDepartDate(TrainBottomIconsBlock.this, str2);
            }
        });
    }
}
