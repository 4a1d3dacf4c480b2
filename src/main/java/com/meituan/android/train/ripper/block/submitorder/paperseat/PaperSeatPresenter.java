/*
 * Drives the paper-ticket and seat-selection block of the order form. It builds a PaperSeatBlock3
 * view around a PaperSeatData model and keeps that model in step with whiteboard events. When
 * order data arrives, applySubmitOrderInfo copies paper, address and seat fields into the model
 * and builds the PaperMsg for paper or low-seat mode. It then sizes the seat grid through
 * applySeatSelectBarState and calcSeatRowCount. Seat, passenger, address and login events update
 * the model, and handleViewEvent turns the view's extraFlags into posted events or the address
 * picker, whose callbacks convert addresses with convertAddress and post them back under the
 * address-changed key.
 */
package com.meituan.android.train.ripper.block.submitorder.paperseat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.block.TrainPaperTicketAddressBlock;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.filter.TrainType;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderParam;
import com.meituan.android.train.ripper.fragment.SubmitOrderFragment;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.utils.TrainPassengerStore;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Presenter half of the block; the constructor creates the view and gives it the model, and every
 * method here reads and writes that shared model through view.getModel().
 */
public class PaperSeatPresenter extends ViewPresenter<PaperSeatBlock3> {
    public static ChangeQuickRedirect patchRedirect18;//热修复需要的字段声明
    /**
     * Set from the constructor's context cast and used only by the login listener to build the
     * login-state string.
     */
    private Activity activity;

    /**
     * 根据订单结果信息，更新纸票配送信息，显示逻辑
     */
    public static void applySubmitOrderInfo(PaperSeatPresenter presenter, SubmitOrderInfo submitOrderInfo) {
        // Static, so the presenter comes in as an argument. This guard opens every method here:
        // when PatchProxy.isSupport accepts the call, accessDispatch handles it with the same
        // arguments and the method returns at once, so the body runs only otherwise.
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, presenter, patchRedirect18, false, "132185738edd05f2ee26a278bd7c4985", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, presenter, patchRedirect18, false, "132185738edd05f2ee26a278bd7c4985", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        // A null result only hides the bar; every other model field keeps its earlier value.
        if (submitOrderInfo == null) {
            //订单信息为空时，不显示选座条
            presenter.view.getModel().seatsChosenBarVisible = false;
        } else {

            // These fields are copied first because the PaperMsg step and applySeatSelectBarState
            // below read them from the model, not from submitOrderInfo.
            presenter.view.getModel().seatsChosenMsg = submitOrderInfo.seatsChosenMsg;
            presenter.view.getModel().paperInfo = submitOrderInfo.getPaperInfo();
            presenter.view.getModel().paperSelectSeats = submitOrderInfo.getPaperSelectSeats();
            //model中记录已收到订单结果信息
            presenter.view.getModel().updatingOrderInfo = true;
            //显示选座条
            if(!presenter.view.getModel().useChannelSeatsChosenBar) {
                // Without channel bars one flag decides. With them, channel 0 takes the first flag
                // and channel 1 the second, and any other channel leaves showSeatsChosenBar
                // unchanged.
                presenter.view.getModel().showSeatsChosenBar = submitOrderInfo.isShowSeatsChosenBar();
            }else{
                if(presenter.view.getModel().seatsChosenChannel == 0) {
                    presenter.view.getModel().showSeatsChosenBar = submitOrderInfo.showFristSeatsChosenBar;
                }else if(presenter.view.getModel().seatsChosenChannel == 1){
                    presenter.view.getModel().showSeatsChosenBar = submitOrderInfo.showSecondSeatsChosenBar;
                }
            }
            //选座开关
            presenter.view.getModel().chooseSeatsChannelSwitch = submitOrderInfo.getChooseSeatsChannelSwitch();
            if (submitOrderInfo.getPaperInfo() != null) {
                TrainPaperInfo trainPaperInfo = submitOrderInfo.getPaperInfo();
                //最近使用的纸质票地址
                presenter.view.getModel().paperAddressInfo = trainPaperInfo.getLatestPaperAddressInfo();
                //是否提供纸质票
                presenter.view.getModel().supportPaper = trainPaperInfo.isPaper();
                // The server offer is masked by the local exclusion: isPaper true with
                // paperExcluded true gives supportPaper false.
                presenter.view.getModel().supportPaper = presenter.view.getModel().supportPaper && !presenter.view.getModel().paperExcluded;

                if (presenter.view.getModel().isPaperTicket()) {
                    // Paper mode builds a full PaperMsg; transport price and address id are filled
                    // only when their sources are present.
                    TrainSubmitOrderParam.PaperMsg paperMsg = new TrainSubmitOrderParam.PaperMsg();
                    paperMsg.isPaper = true;
                    if(presenter.view.getModel().paperInfo.getPaperTicket() != null){
                        paperMsg.transportPrice = presenter.view.getModel().paperInfo.getPaperTicket().transportPrice;
                    }
                    if(presenter.view.getModel().paperInfo.getLatestPaperAddressInfo() != null){
                        paperMsg.addressId = presenter.view.getModel().paperInfo.getLatestPaperAddressInfo().id;
                    }
                    // A missing selectedPaperType sends paperType 0.
                    paperMsg.paperType = presenter.view.getModel().selectedPaperType == null ? 0 : presenter.view.getModel().selectedPaperType.getId();
                    paperMsg.paperBackup = presenter.view.getModel().paperBackup;
                    paperMsg.paperLowSeat = presenter.view.getModel().paperLowSeat;

                    // Kept on the model so handleViewEvent and the address listener can post or
                    // update it later.
                    presenter.view.getModel().paperMsg = paperMsg;
                }
                else if (presenter.view.getModel().isLowSeatMode()) {
                    // Low-seat mode replaces any earlier PaperMsg with one that carries only
                    // paperLowSeat, and hides the address title.
                    TrainSubmitOrderParam.PaperMsg paperMsg = new TrainSubmitOrderParam.PaperMsg();
                    //选择的备用纸质票信息
                    paperMsg.paperLowSeat = presenter.view.getModel().paperLowSeat;
                    presenter.view.getModel().paperMsg = paperMsg;
                    presenter.view.hideAddressTitle();
                }
                // The passenger store is re-enabled or disabled only on this branch;
                // updatingOrderInfo is cleared once the PaperMsg is in place.
                presenter.setEnabled(submitOrderInfo);
                presenter.view.getModel().updatingOrderInfo = false;
            } else if (presenter.view.getModel().isLowSeatMode()) {
                // Same low-seat handling as above, for replies that carry no paper info.
                TrainSubmitOrderParam.PaperMsg paperMsg = new TrainSubmitOrderParam.PaperMsg();
                //选择的备用纸质票信息
                paperMsg.paperLowSeat = presenter.view.getModel().paperLowSeat;
                presenter.view.getModel().paperMsg = paperMsg;
                presenter.view.hideAddressTitle();
                presenter.view.getModel().updatingOrderInfo = false;
            }

            //根据席别是否是商务座、一二等做座型图显示
            if (PaperSeatData.SELECTABLE_SEAT_NAMES.contains(presenter.view.getModel().selectedSeat.seatName)) {
                // Selectable classes get a seat grid and never the many-tips flag.
                presenter.applySeatSelectBarState(submitOrderInfo);
                presenter.view.getModel().hasManyCustomizedTips = false;
            } else if (presenter.view.getModel().paperInfo != null && presenter.view.getModel().paperInfo.getSeatCustomizedTips() != null && !presenter.view.getModel().paperInfo.getSeatCustomizedTips().isEmpty()){
                TrainSubmitOrderEntryInfo.TrainSeatInfo selectedSeat = presenter.view.getModel().selectedSeat;
                // The map value is cast to a raw list because only its size is used; a seat name
                // with no entry counts as few tips.
                List<?> seatCustomizedTips = (List<?>) presenter.view.getModel().paperInfo.getSeatCustomizedTips().get(selectedSeat.seatName);
                // More than three tips set the flag: 4 tips gives true, 3 gives false.
                if(seatCustomizedTips != null && seatCustomizedTips.size() > 3){
                    presenter.view.getModel().hasManyCustomizedTips = true;
                }else{
                    presenter.view.getModel().hasManyCustomizedTips = false;
                }
            }
            // Paper tickets show the bar whenever showSeatsChosenBar is true; electronic tickets
            // show it only when the constructor also classed the train as high-speed.
            presenter.view.getModel().seatsChosenBarVisible = presenter.view.getModel().showSeatsChosenBar && (presenter.view.getModel().isPaperTicket() || (presenter.view.getModel().isHighSpeedTrain && presenter.view.getModel().isElectronicTicket()));
        }
    }

    private void setEnabled(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, patchRedirect18, false, "e129991474085c46eec364f013abbbc3", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, patchRedirect18, false, "e129991474085c46eec364f013abbbc3", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        // Only order channel 0 counts as default; a null info gives false.
        boolean defaultOrderChannel = submitOrderInfo != null && submitOrderInfo.selectOrderChannel == 0;
        // The store is enabled only when paper is supported, the channel is default and paper is
        // not excluded; any one failing disables it.
        TrainPassengerStore.setEnabled(view.getModel().supportPaper && defaultOrderChannel && !view.getModel().paperExcluded);
    }

    private void applySeatSelectBarState(final SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, patchRedirect18, false, "7538cd787aba84cdeaa306b6a16d248b", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, patchRedirect18, false, "7538cd787aba84cdeaa306b6a16d248b", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        TrainSubmitOrderEntryInfo.TrainSeatInfo selectedSeat = view.getModel().selectedSeat;
        // Returns with the model untouched for a missing seat, an empty name or a class outside
        // SELECTABLE_SEAT_NAMES.
        if (selectedSeat == null || TextUtils.isEmpty(selectedSeat.seatName) || !PaperSeatData.SELECTABLE_SEAT_NAMES.contains(view.getModel().selectedSeat.seatName)) {
            return;
        }

        ArrayList<String> seatRanges;
        int splitIndex = 3;

        // Business, first and special class split their column labels after two entries; any other
        // selectable class is treated as second class and splits after three.
        if ("商务座".equals(selectedSeat.seatName)) {
            seatRanges = view.getModel().paperSelectSeats.getBusinessSeatRange();
            splitIndex = 2;
            view.getModel().seatClass = PaperSeatData.SeatClass.BUSINESS;
        } else if ("一等座".equals(selectedSeat.seatName)) {
            seatRanges = view.getModel().paperSelectSeats.getFirstSeatRanges();
            splitIndex = 2;
            view.getModel().seatClass = PaperSeatData.SeatClass.FIRST;
        } else if ("特等座".equals(selectedSeat.seatName)) {
            seatRanges = view.getModel().paperSelectSeats.getTeDengSeatRange();
            splitIndex = 2;
            view.getModel().seatClass = PaperSeatData.SeatClass.SPECIAL;
        } else {
            //默认二等座
            seatRanges = view.getModel().paperSelectSeats.getSecondSeatRanges();
            splitIndex = 3;
            view.getModel().seatClass = PaperSeatData.SeatClass.SECOND;
        }

        // subList needs at least splitIndex entries and returns views backed by seatRanges. With
        // five labels and split 3, left holds 3, right holds 2, and seatColumnCount is 5, which
        // always equals seatRanges.size().
        view.getModel().leftSeatRange = seatRanges.subList(0, splitIndex);
        view.getModel().rightSeatRange = seatRanges.subList(splitIndex, seatRanges.size());
        view.getModel().seatColumnCount = view.getModel().leftSeatRange.size() + view.getModel().rightSeatRange.size();

        // Row counts come from the passenger limit for the ticket type: a limit of 5 gives 5*2-2 =
        // 8 seats to lay out, and a limit of 1 gives 0.
        int maxPaperSeatRows = submitOrderInfo.getPaperSelectSeats().getPaperMaxPassengerNum() * 2 - 2;
        int maxElectricSeatRows = submitOrderInfo.getElectricMaxPassengerNum() * 2 - 2;
        if (view.getModel().isPaperTicket()) {
            view.getModel().seatRowCount = calcSeatRowCount(maxPaperSeatRows, view.getModel().seatColumnCount);
        } else {
            view.getModel().seatRowCount = calcSeatRowCount(maxElectricSeatRows, view.getModel().seatColumnCount);
        }
        // A fresh grid replaces any earlier one, so cells chosen before are dropped whenever order
        // data is applied.
        view.getModel().selectedSeatGrid = new String[view.getModel().seatRowCount][view.getModel().seatColumnCount];
    }

    private int calcSeatRowCount(int num, int colCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(num), new Integer(colCount)}, this, patchRedirect18, false, "97162224653ee09ebab6d406a2eb4dbe", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(num), new Integer(colCount)}, this, patchRedirect18, false, "97162224653ee09ebab6d406a2eb4dbe", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }

        // Once more than one seat is needed, there are at least 2 rows. With 5 columns, num 8 is
        // below 10 and gives 2 rows, num 12 gives 12/5+1 = 3, num 15 gives 4, and num 0 or 1 gives
        // 1.
        if (num > 1) {
            return num < (2 * colCount) ? 2 : num / colCount + 1;
        }
        return 1;
    }

    public PaperSeatPresenter(Context context, PaperSeatData model) {
        // super(context) must come first in a constructor, so here the guard follows it.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, model}, this, patchRedirect18, false, "0b081c39c85378269f69a7c5642beb73", 6917529027641081856L, new Class[]{Context.class, PaperSeatData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, patchRedirect18, false, "0b081c39c85378269f69a7c5642beb73", new Class[]{Context.class, PaperSeatData.class}, Void.TYPE);
            return;
        }

        // context must be an Activity or this cast throws ClassCastException.
        this.activity = (Activity) context;
        // The train class is fixed once from model.trainCode; the bar-visibility rule in
        // applySubmitOrderInfo reads this flag.
        model.isHighSpeedTrain = isHighTrainCode(model.trainCode);
        this.view = new PaperSeatBlock3(context);
        // The view holds a back reference so it can call the presenter, for example through
        // handleViewEvent.
        this.view.presenter = this;
        this.view.setModel(model);
    }

    private boolean isHighTrainCode(String trainCode) {
        if (PatchProxy.isSupport(new Object[]{trainCode}, this, patchRedirect18, false, "4544f0c25c14678b248302eeb9a23594", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trainCode}, this, patchRedirect18, false, "4544f0c25c14678b248302eeb9a23594", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }

        // True for high-speed, intercity and bullet types as TrainType.parse classifies the code;
        // every other type gives false.
        TrainType trainType = TrainType.parse(trainCode);
        return TrainType.sameType(TrainType.highSpeed, trainType) || TrainType.sameType(TrainType.Intercity, trainType) || TrainType.sameType(TrainType.bullet, trainType);
    }

    @Override
    public void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect18, false, "11fac1cb08da0d20c3f48c72e12f664e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect18, false, "11fac1cb08da0d20c3f48c72e12f664e", new Class[0], Void.TYPE);
            return;
        }

        // extraFlags selects the action: 1 posts paperMsg under the paper-message key, 2 opens the
        // address picker, 3 posts it under the native key, and any other value does nothing.
        switch (view.getModel().extraFlags) {
            case 1:
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAPER_MSG", view.getModel().paperMsg);
                break;
            case 2:
                showAddressPicker();
                break;
            case 3:
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAPER_MSG_NATIVE", view.getModel().paperMsg);
                break;
        }
        // Reset so that a later call without a new flag takes no action.
        view.getModel().extraFlags = 0;
    }

    @Override
    public void onAttach(com.meituan.android.hplus.ripper.block.Block manager) {
        if (PatchProxy.isSupport(new Object[]{manager}, this, patchRedirect18, false, "a02a1f3fb8715b362d9dc2e40fee25e6", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager}, this, patchRedirect18, false, "a02a1f3fb8715b362d9dc2e40fee25e6", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
            return;
        }

        // Listeners are added only after the base attach has run, once per onAttach call.
        super.onAttach(manager);
        registerListeners();
    }

    private void registerListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect18, false, "dae1eded7dd636b91334b5c8436ff87e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect18, false, "dae1eded7dd636b91334b5c8436ff87e", new Class[0], Void.TYPE);
            return;
        }

        // Most handlers below write to the shared model and raise pendingRenderFlag instead of
        // drawing themselves.
        RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(SubmitOrderInfo submitOrderInfo) {
                if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, patchRedirect, false, "484e7137f66dfbc1805e832f41fe132a", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, patchRedirect, false, "484e7137f66dfbc1805e832f41fe132a", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                    return;
                }

                // Order data is applied before the render flag is raised, so the next render sees
                // the finished model.
                applySubmitOrderInfo(PaperSeatPresenter.this, submitOrderInfo);
                view.getModel().pendingRenderFlag = 3;
            }
        });

        RipperEventUtils.registerEvent(getWhiteBoard(), "SEAT_LIST_BLOCK_KEY_CHANGED_SEAT_TYPE", TrainSubmitOrderEntryInfo.TrainSeatInfo.class, new Action1<TrainSubmitOrderEntryInfo.TrainSeatInfo>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo) {
                if (PatchProxy.isSupport(new Object[]{trainSeatInfo}, this, patchRedirect, false, "870f16cb9960b8ab3eccbc03a1d70763", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainSeatInfo}, this, patchRedirect, false, "870f16cb9960b8ab3eccbc03a1d70763", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE);
                    return;
                }

                // Only the seat is stored; the seat grid is rebuilt the next time order data is
                // applied.
                view.getModel().selectedSeat = trainSeatInfo;
                view.getModel().pendingRenderFlag = 3;
            }
        });

        RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class, new Action1<List<PassengerContactInfo>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(List<PassengerContactInfo> passengerContactInfo) {
                if (PatchProxy.isSupport(new Object[]{passengerContactInfo}, this, patchRedirect, false, "81ee15a7d857c59421eafb758a1c845b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{passengerContactInfo}, this, patchRedirect, false, "81ee15a7d857c59421eafb758a1c845b", new Class[]{List.class}, Void.TYPE);
                    return;
                }

                // A null or empty list counts as 0 passengers.
                view.getModel().passengerCount = CollectionUtils.isEmpty(passengerContactInfo) ? 0 : passengerContactInfo.size();

                view.getModel().pendingRenderFlag = 3;
            }
        });
        
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_ADDRESS_CHANGED", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "216e105d2f7f252036d11fe12703b809", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "216e105d2f7f252036d11fe12703b809", new Class[]{Object.class}, Void.TYPE);
                    return;
                }

                // The payload is cast to the address type; a null payload clears the address.
                view.getModel().paperAddressInfo = (TrainPaperInfo.PaperAddressInfo) o;
                // Uses render flag 4, unlike the value 3 set by the other handlers.
                view.getModel().pendingRenderFlag = 4;
                if (view.getModel().paperMsg != null) {
                    // A cleared address sends addressId "0"; when paperMsg is null it is left null
                    // and still posted below.
                    view.getModel().paperMsg.addressId = view.getModel().paperAddressInfo != null ? view.getModel().paperAddressInfo.id : "0";
                }
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAPER_MSG", view.getModel().paperMsg);
            }
        });

        RipperEventUtils.registerEvent(this.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object o) {
                if(PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "a173ee9ddae3cbca4c1b4d7be7dd42b7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "a173ee9ddae3cbca4c1b4d7be7dd42b7", new Class[]{Object.class}, Void.TYPE);
                    return ;
                }
                // Does nothing when no SubmitOrderFragment is stored on the whiteboard; otherwise
                // it refreshes with a login-state string built from the activity.
                SubmitOrderFragment submitOrderFragment = getWhiteBoard().findData(SubmitOrderFragment.class);
                if (submitOrderFragment != null) {
                    submitOrderFragment.refresh(TrainCommonUtils.getLoginStateString(activity));
                }
            }
        });
    }

    public final void showAddressPicker() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect18, false, "f39bfa84db6a54c41cf1739f672ccd6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect18, false, "f39bfa84db6a54c41cf1739f672ccd6b", new Class[0], Void.TYPE);
            return;
        }

        // A missing address, or an id that is not a decimal long, leaves 0, and the parse error is
        // only printed.
        long paperAddressId = 0;
        if (view.getModel().paperAddressInfo != null) {
            try {
                paperAddressId = Long.parseLong(view.getModel().paperAddressInfo.id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Copied to a final local so the callbacks compare against the id selected when the picker
        // opened, not the current one.
        final long addressId = paperAddressId;
        // The current address goes in converted to an AddressBean, with the SubmitOrderFragment
        // from the whiteboard as host fragment.
        TrainCommonUtils.showAddressPicker(context, (Fragment) getWhiteBoard().getData("SubmitOrderFragment", SubmitOrderFragment.class),
                TrainPaperTicketAddressBlock.toAddressBean(view.getModel().paperAddressInfo), new com.meituan.hotel.android.compat.address.AddressCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onAddressListLoaded(List<AddressBean> addressList) {
                if (PatchProxy.isSupport(new Object[]{addressList}, this, patchRedirect, false, "90bc6f1188c3c1fe6b91c6fae7e41a9a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{addressList}, this, patchRedirect, false, "90bc6f1188c3c1fe6b91c6fae7e41a9a", new Class[]{List.class}, Void.TYPE);
                    return;
                }

                // A non-empty list puts its first entry in place of the current address; an empty
                // or null list keeps it.
                if (!CollectionUtils.isEmpty(addressList)) {
                    view.getModel().paperAddressInfo = convertAddress(PaperSeatPresenter.this, addressList.get(0));
                }
                // The result goes out on the address-changed key, which registerListeners
                // subscribes to for updating paperMsg.addressId.
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_ADDRESS_CHANGED", view.getModel().paperAddressInfo);
            }

            @Override
            public final void onAddressChanged(AddressBean addressBean, int actionType) {
                if (PatchProxy.isSupport(new Object[]{addressBean, new Integer(actionType)}, this, patchRedirect, false, "61671e3858cb239d43273023d82277c8", 4611686018427387904L, new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{addressBean, new Integer(actionType)}, this, patchRedirect, false, "61671e3858cb239d43273023d82277c8", new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                //判断该条数据是否是被选中的数据
                if (actionType == 1 && addressBean != null && view.getModel().paperAddressInfo != null && addressBean.getId() == addressId) {
                    // actionType 1 on the address selected when the picker opened clears it, since
                    // convertAddress(null) returns null.
                    view.getModel().paperAddressInfo = convertAddress(PaperSeatPresenter.this, null);
                } else if (actionType == 2 && addressBean != null && view.getModel().paperAddressInfo != null && addressBean.getId() == addressId) {
                    // actionType 2 with a matching id swaps in the new bean's fields; any other
                    // action or id leaves the address as it is.
                    view.getModel().paperAddressInfo = convertAddress(PaperSeatPresenter.this, addressBean);
                }
                // Posted in every case, even when the address did not change.
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_ADDRESS_CHANGED", view.getModel().paperAddressInfo);
            }
        });
    }

    public static TrainPaperInfo.PaperAddressInfo convertAddress(PaperSeatPresenter block, AddressBean addressBean) {
        // The presenter argument serves only as the target of the dispatch guard.
        if (PatchProxy.isSupport(new Object[]{addressBean}, block, patchRedirect18, false, "cc86faad54a31f4307aa52b132e4d5a6", 4611686018427387904L, new Class[]{AddressBean.class}, TrainPaperInfo.PaperAddressInfo.class)) {
            return (TrainPaperInfo.PaperAddressInfo) PatchProxy.accessDispatch(new Object[]{addressBean}, block, patchRedirect18, false, "cc86faad54a31f4307aa52b132e4d5a6", new Class[]{AddressBean.class}, TrainPaperInfo.PaperAddressInfo.class);
        }

        // A null bean yields null, which the picker callbacks use to clear the address.
        TrainPaperInfo.PaperAddressInfo paperAddressInfo = null;
        if (addressBean != null) {
            paperAddressInfo = new TrainPaperInfo.PaperAddressInfo();
            // The numeric id becomes a string, the form that showAddressPicker parses back with
            // Long.parseLong.
            paperAddressInfo.id = Long.toString(addressBean.getId());
            paperAddressInfo.paperPostProvince = addressBean.getProvinceName();
            paperAddressInfo.paperPostCity = addressBean.getCityName();
            paperAddressInfo.paperPostDistrict = addressBean.getDistrictName();
            paperAddressInfo.paperPostAddr = addressBean.getAddress();
            paperAddressInfo.paperPostCode = addressBean.getZipcode();
            paperAddressInfo.paperPostName = addressBean.getName();
            paperAddressInfo.paperPostPhone = addressBean.getPhoneNumber();
        }
        return paperAddressInfo;
    }
}
