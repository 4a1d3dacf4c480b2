/*
 * Presents the train detail list. It owns the TrainDetailListBlock view and the
 * TrainDetailViewModel shared with it, and it registers on the block's whiteboard a 12306 status
 * model plus one Action per event key, with TrainDetailAction handling the loaded detail.
 * bindDetail stores the chosen seat domain and fires the 12306 status request, and the result is
 * delivered to AccountResultAction under the same key. Every order path copies
 * TrainSubmitOrderEntryInfo through a Gson round trip, applies channel data to the copy and hands
 * it to startOrderActivity, which copies it again and adds the seat before opening the order
 * screen.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adjustticket.TrainAdjustTicketDataBean;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.AbstractPresenter;
import com.meituan.android.train.base.ripper.block.Converter2;
import com.meituan.android.train.directconnect12306.TrainStorageModule;
import com.meituan.android.train.request.bean.Account12306Info;
import com.meituan.android.train.request.bean.AccountInfo;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.android.train.ripper.key.TicketKeys;
import com.meituan.android.train.ripper.model.Login12306Model;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.LoginListener;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;

/**
 * 逻辑
 */
public class TrainDetailBlock2 extends AbstractPresenter<TrainDetailListBlock, Converter2> {
    /**
     * Redirect slot checked by PatchProxy.isSupport at the top of each method here; when a
     * redirect applies, accessDispatch handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect26;
    /**
     * Created in registerAsyncModel during onBlockCreate and null before that, so bindDetail,
     * which sets its accountToken, must run only after the block is created.
     */
    public Login12306Model statusRequest;

    /**
     * The constructor creates the view and links it both ways, so the presenter and the view read
     * and write the same TrainDetailViewModel instance the caller passes in.
     */
    public TrainDetailBlock2(Context context, TrainDetailViewModel trainDetailViewModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, trainDetailViewModel}, this, patchRedirect26, false, "f2a649670c5b1e28adec5e5765f532f2", 6917529027641081856L, new Class[]{Context.class, TrainDetailViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, trainDetailViewModel}, this, patchRedirect26, false, "f2a649670c5b1e28adec5e5765f532f2", new Class[]{Context.class, TrainDetailViewModel.class}, Void.TYPE);
            return;
        }
        this.view = new TrainDetailListBlock(context);
        this.view.presenter = this;
        this.view.viewModel = trainDetailViewModel;
    }

    @Override
    public final void onBlockCreate(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect26, false, "b39dd5b28028c1da807acd9c4308e75b", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect26, false, "b39dd5b28028c1da807acd9c4308e75b", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onBlockCreate(container);
        registerAsyncModel(container);
        registerEventHandler();
        registerGrabEventHandler2();
    }

    private void registerAsyncModel(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect26, false, "7f4cadbbba66881375da40bf44c3821f", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect26, false, "7f4cadbbba66881375da40bf44c3821f", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        // false for student tickets or when skipAccountCheck is set
        boolean needCheckStatus = this.view.viewModel == null ? true : this.view.viewModel.orderEntryInfo == null || this.view.viewModel.orderEntryInfo.getTrainInfoBean() == null ? !this.view.viewModel.fromSearch : (this.view.viewModel.fromSearch || this.view.viewModel.orderEntryInfo.getTrainInfoBean().isStudent) ? false : true;
        // This key string must match the one passed to obtainRequest in bindDetail and the one
        // AccountResultAction is registered on.
        this.statusRequest = new Login12306Model("TRAIN_NUMBER_LIST_BLOCK_KEY_GET_12306_STATUS", this.context, (com.meituan.android.hplus.ripper.block.Block) container, needCheckStatus);
        RipperEventUtils.registerAsyncModel(getWhiteBoard(), this.statusRequest);
    }

    private void registerEventHandler() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect26, false, "e08190ff6f134577b0371b0951d75cfb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect26, false, "e08190ff6f134577b0371b0951d75cfb", new Class[0], Void.TYPE);
            return;
        }
        // Each whiteboard key is bound to one Action that receives this presenter; the class given
        // is the payload type the action is registered for, e.g. TrainListDetailInfo for the
        // loaded detail.
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_DETAIL_FRAGMENT_KEY_DATA_LOADED", TrainListDetailInfo.class, new TrainDetailAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT", FlightSpecialPrice.class, new FlightSpecialPriceAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_DETAIL_FRAGMENT_KEY_LOAD_ADJUST_TICKET", TrainAdjustTicketDataBean.class, new AdjustTicketAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_CALENDAR_CHANGED", String.class, new UrlAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "TRAIN_NUMBER_LIST_BLOCK_KEY_GET_12306_STATUS", Object.class, new AccountResultAction(this));
    }

    private void registerGrabEventHandler2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect26, false, "3713087ff89044e387fbd1167e6178af", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect26, false, "3713087ff89044e387fbd1167e6178af", new Class[0], Void.TYPE);
            return;
        }
        // These keys come from TicketKeys; only the paper-ticket key carries a typed payload, the
        // Seat, and the others are registered with Object.
        RipperEventUtils.registerEvent(getWhiteBoard(), TicketKeys.GrabLoginKeys.KEY_KEY_WITHOUT_12306_LOGIN, Object.class, new SeatOrderAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), TicketKeys.GrabLoginKeys.KEY_12306_LOGIN_SUCCESSED, Object.class, new LoginSuccessAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), TicketKeys.GrabLoginKeys.KEY_12306_LOGIN_CHOOSE_PLATFORM_BUY, Object.class, new RefreshAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), TicketKeys.PaperTicketKeys.KEY_JUMP_TO_PAPER_TICKET, Seat.class, new SeatSelectedAction(this));
    }

    @Override
    public final Converter2 createConverter() {
        return null;
    }

    /**
     * Orders the seat under the view model's order entry info with the default channel: not a
     * paper ticket, grab switch from switch12306, the caller's mode, and source 2. The grab-click
     * flag is posted as false first.
     */
    public final void submitSeat(int mode, Seat seat) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), seat}, this, patchRedirect26, false, "5a9e3fa0992146ef483e67ca8d243b1b", 4611686018427387904L, new Class[]{Integer.TYPE, Seat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode), seat}, this, patchRedirect26, false, "5a9e3fa0992146ef483e67ca8d243b1b", new Class[]{Integer.TYPE, Seat.class}, Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(this.whiteBoard, TicketKeys.GrabLoginKeys.KEY_IS_GRAB_TICKET_CLICK, false);
        TrainDetailViewModel viewModel = this.view.viewModel;
        // canGrabTicket decides only when both switch12306 and its grab switch exist; otherwise
        // grabSwitchOn is false.
        boolean grabSwitchOn = viewModel.switch12306 != null && viewModel.switch12306.getGrabSwitch() != null ? viewModel.switch12306.getGrabSwitch().canGrabTicket() : false;
        Gson gson = new Gson();
        // The JSON round trip through Gson builds a separate TrainSubmitOrderEntryInfo, so
        // prepareForSeatSubmit changes only this object and viewModel.orderEntryInfo stays as loaded.
        TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo = (TrainSubmitOrderEntryInfo) gson.fromJson(gson.toJson(viewModel.orderEntryInfo), new TypeToken<TrainSubmitOrderEntryInfo>() {
        }.getType());
        TrainDetailViewModel.setDefaultOrderChannel(trainSubmitOrderEntryInfo);
        startOrderActivity(trainSubmitOrderEntryInfo, false, grabSwitchOn, mode, seat, 2);
    }

    /**
     * Paper-ticket path: copies the given entry info, resets its order channel on the copy and
     * opens the order screen with paperTicket true, the grab switch off, mode 0 and source 3; the
     * caller's object is left as it was.
     */
    public final void submitSeatOrder(TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo, Seat seat) {
        if (PatchProxy.isSupport(new Object[]{trainSubmitOrderEntryInfo, seat}, this, patchRedirect26, false, "042300aa39ade9999ccc6e5362af4e50", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class, Seat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSubmitOrderEntryInfo, seat}, this, patchRedirect26, false, "042300aa39ade9999ccc6e5362af4e50", new Class[]{TrainSubmitOrderEntryInfo.class, Seat.class}, Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(this.whiteBoard, TicketKeys.GrabLoginKeys.KEY_IS_GRAB_TICKET_CLICK, false);
        Gson gson = new Gson();
        TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo2 = (TrainSubmitOrderEntryInfo) gson.fromJson(gson.toJson(trainSubmitOrderEntryInfo), new TypeToken<TrainSubmitOrderEntryInfo>() {
        }.getType());
        TrainDetailViewModel.resetOrderChannel(trainSubmitOrderEntryInfo2);
        startOrderActivity(trainSubmitOrderEntryInfo2, true, false, 0, seat, 3);
    }

    /**
     * Login-aware path used by refreshSeat: mode is 4 when the passport user is not logged in and
     * 0 otherwise, the copy gets its order channel reset, and source is 1.
     */
    public final void submitOrderWithLogin(TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo, boolean grabSwitchOn, Seat seat) {
        if (PatchProxy.isSupport(new Object[]{trainSubmitOrderEntryInfo, new Byte(grabSwitchOn ? (byte) 1 : (byte) 0), seat}, this, patchRedirect26, false, "c395fb706863da174c886c7485860b70", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class, Boolean.TYPE, Seat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSubmitOrderEntryInfo, new Byte(grabSwitchOn ? (byte) 1 : (byte) 0), seat}, this, patchRedirect26, false, "c395fb706863da174c886c7485860b70", new Class[]{TrainSubmitOrderEntryInfo.class, Boolean.TYPE, Seat.class}, Void.TYPE);
            return;
        }
        // The login state is read on each call, so a login made after the screen opened changes
        // the mode.
        int mode = !UserManager.getUserCenter(this.context).isLogin(this.context) ? 4 : 0;
        Gson gson = new Gson();
        TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo2 = (TrainSubmitOrderEntryInfo) gson.fromJson(gson.toJson(trainSubmitOrderEntryInfo), new TypeToken<TrainSubmitOrderEntryInfo>() {
        }.getType());
        TrainDetailViewModel.resetOrderChannel(trainSubmitOrderEntryInfo2);
        startOrderActivity(trainSubmitOrderEntryInfo2, false, grabSwitchOn, mode, seat, 1);
    }

    /**
     * Makes one more Gson copy, so setSeatInfo writes the seat onto that copy and never onto the
     * object a caller holds. The intent also carries the view model's account12306, which
     * bindDetail fills in. The screen opens only when context2 is an Activity; otherwise the
     * intent is built and dropped.
     */
    public final void startOrderActivity(TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo, boolean paperTicket, boolean grabSwitchOn, int mode, Seat seat, int source) {
        if (PatchProxy.isSupport(new Object[]{trainSubmitOrderEntryInfo, new Byte(paperTicket ? (byte) 1 : (byte) 0), new Byte(grabSwitchOn ? (byte) 1 : (byte) 0), new Integer(mode), seat, new Integer(source)}, this, patchRedirect26, false, "d4672146f9eedc25310ef53895acb089", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Seat.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSubmitOrderEntryInfo, new Byte(paperTicket ? (byte) 1 : (byte) 0), new Byte(grabSwitchOn ? (byte) 1 : (byte) 0), new Integer(mode), seat, new Integer(source)}, this, patchRedirect26, false, "d4672146f9eedc25310ef53895acb089", new Class[]{TrainSubmitOrderEntryInfo.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Seat.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Gson gson = new Gson();
        TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo2 = (TrainSubmitOrderEntryInfo) gson.fromJson(gson.toJson(trainSubmitOrderEntryInfo), new TypeToken<TrainSubmitOrderEntryInfo>() {
        }.getType());
        TrainDetailViewModel.setSeatInfo(trainSubmitOrderEntryInfo2, seat);
        Intent intent = TrainIntents.submitOrderIntent(this.view.context2, trainSubmitOrderEntryInfo2, paperTicket, grabSwitchOn, mode, this.view.viewModel.account12306, source);
        if (this.view.context2 instanceof Activity) {
            ((Activity) this.view.context2).startActivity(intent);
        }
    }

    /**
     * Starts the passport login with the given callback only when a UserCenter exists and the
     * context is an Activity; in any other case it returns without calling the callback.
     */
    public final void onPassportResult(LoginListener callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect26, false, "ae0ca292b59856bc2965b41fe47ed27f", 4611686018427387904L, new Class[]{LoginListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect26, false, "ae0ca292b59856bc2965b41fe47ed27f", new Class[]{LoginListener.class}, Void.TYPE);
            return;
        }
        UserCenter userCenter = UserManager.getUserCenter(this.context);
        Context context = this.context;
        if (userCenter == null || !(context instanceof Activity)) {
            return;
        }
        userCenter.login((Activity) context, callback);
    }

    /**
     * Saves the seat domain and its action on the view model only when the domain is non-null; the
     * loading message, account refresh and status request below run either way.
     */
    public final void bindDetail(TrainSeatDomain trainSeatDomain, SeatActionBase seatActionBase) {
        if (PatchProxy.isSupport(new Object[]{trainSeatDomain, seatActionBase}, this, patchRedirect26, false, "5ad900f736eb1c9db05127782b1eadd2", 4611686018427387904L, new Class[]{TrainSeatDomain.class, SeatActionBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSeatDomain, seatActionBase}, this, patchRedirect26, false, "5ad900f736eb1c9db05127782b1eadd2", new Class[]{TrainSeatDomain.class, SeatActionBase.class}, Void.TYPE);
            return;
        }
        if (trainSeatDomain != null && this.view != null && this.view.viewModel != null) {
            this.view.viewModel.seatDomain = trainSeatDomain;
            this.view.viewModel.domainService = seatActionBase;
        }
        RipperEventUtils.postEvent(getWhiteBoard(), "LIST_DETAIL_FRAGMENT_KEY_START_LOADING", this.context.getString(R.string.trip_train_list_detail_logging_12306));
        // getAccount12306 is evaluated twice: once for the request and once for the view model
        // that startOrderActivity later reads. accountToken is set before obtainRequest fires the
        // request under the same key.
        this.statusRequest.accountToken = getAccount12306();
        this.view.viewModel.account12306 = getAccount12306();
        RipperEventUtils.obtainRequest(getWhiteBoard(), "TRAIN_NUMBER_LIST_BLOCK_KEY_GET_12306_STATUS");
    }

    /**
     * Opens the grab-ticket form for this train and the chosen seat type. The grab-click flag is
     * posted as true before the null checks, so it is set even when the method returns early.
     */
    public final void grabTicket(TrainSeatDomain trainSeatDomain) {
        if (PatchProxy.isSupport(new Object[]{trainSeatDomain}, this, patchRedirect26, false, "fc82ee07dd66dc8195fd15992862a61b", 4611686018427387904L, new Class[]{TrainSeatDomain.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSeatDomain}, this, patchRedirect26, false, "fc82ee07dd66dc8195fd15992862a61b", new Class[]{TrainSeatDomain.class}, Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(this.whiteBoard, TicketKeys.GrabLoginKeys.KEY_IS_GRAB_TICKET_CLICK, true);
        TrainDetailViewModel trainDetailViewModel = this.view.viewModel;
        if (trainDetailViewModel == null || trainDetailViewModel.trainDetail == null || trainSeatDomain == null || trainSeatDomain.detailInfo == null) {
            return;
        }
        // A departDate that fails to parse leaves calendar null, and the null is still passed to
        // the intent builder.
        Calendar calendar = null;
        try {
            calendar = DateUtils.parseCalendar(trainDetailViewModel.departDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Station names and codes come from the loaded trainDetail, and the train code and the
        // seat type name each go in as a one-element list.
        Intent intent = TrainIntents.grabTicketWriteIntent(this.context, new TrainCity(trainDetailViewModel.trainDetail.departStationName, trainDetailViewModel.trainDetail.departStationCode, false), new TrainCity(trainDetailViewModel.trainDetail.arriveStationName, trainDetailViewModel.trainDetail.arriveStationCode, false), calendar, Arrays.asList(trainDetailViewModel.trainDetail.trainCode), Arrays.asList(trainSeatDomain.detailInfo.seatTypeName), "listdetail");
        // The tracking event is logged only when the screen is actually started, that is, when
        // context is an Activity.
        if (this.context instanceof Activity) {
            TrackingUtils.logEvent("qiangpiao_traindetail_up");
            this.context.startActivity(intent);
        }
    }

    private String getAccount12306() {
        // When fromHistory (connected to 12306) is set, the stored 12306 account is used. Otherwise the not-logged-in
        // account from Login12306Manager is used.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect26, false, "1e98f15ec168096cd6b83a79fcc1614d", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect26, false, "1e98f15ec168096cd6b83a79fcc1614d", new Class[0], String.class) : this.view.viewModel.fromHistory ? TrainStorageModule.getAccount12306(this.context) : Login12306Manager.getNotLoginAccount(this.context);
    }

    /**
     * Returns true at the first account that is not invalid and has a non-empty 12306 account
     * string; a null info, or a list with no such entry, gives false. Example: entries [invalid
     * with an account, valid with an empty account] give false.
     */
    public boolean hasValidAccount(Account12306Info account12306Info) {
        if (PatchProxy.isSupport(new Object[]{account12306Info}, this, patchRedirect26, false, "faa6eebbfc77c3753363421e24e05b0f", 4611686018427387904L, new Class[]{Account12306Info.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{account12306Info}, this, patchRedirect26, false, "faa6eebbfc77c3753363421e24e05b0f", new Class[]{Account12306Info.class}, Boolean.TYPE)).booleanValue();
        }
        if (account12306Info != null) {
            Iterator<AccountInfo> it = account12306Info.getAccountList().iterator();
            while (it.hasNext()) {
                AccountInfo next = it.next();
                if (!next.isInvalid() && !TextUtils.isEmpty(next.getAccount12306())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The toast is shown only when a view exists and the context is an Activity; otherwise the
     * message is dropped.
     */
    public final void showMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect26, false, "37877b56777e189ede0abc46e7f522a6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect26, false, "37877b56777e189ede0abc46e7f522a6", new Class[]{String.class}, Void.TYPE);
        } else if (this.view != null && (this.context instanceof Activity)) {
            ToastUtils.showToast((Activity) this.context, message);
        }
    }

    /**
     * Resubmits the seat stored by bindDetail. It does nothing until seatDomain is set, then
     * rebuilds a Seat from the domain's row and sends it through submitOrderWithLogin with the
     * view model's order entry info.
     */
    public void refreshSeat() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect26, false, "8cbb215ac7f094241e6eaf0f064ae173", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect26, false, "8cbb215ac7f094241e6eaf0f064ae173", new Class[0], Void.TYPE);
        } else {
            if (this.view.viewModel == null || this.view.viewModel.seatDomain == null) {
                return;
            }
            TrainDetailViewModel.TrainNumberDetailInfo trainNumberDetailInfo = this.view.viewModel.seatDomain.detailInfo;
            // Only the type name, price, bookable flag and left count are copied; any other Seat
            // field keeps its default.
            Seat seat = new Seat();
            seat.seatTypeName = trainNumberDetailInfo.seatTypeName;
            seat.seatPrice = trainNumberDetailInfo.seatPrice;
            seat.seatBookable = trainNumberDetailInfo.seatBookable;
            seat.leftSeatCount = trainNumberDetailInfo.leftSeatCount;
            TrainDetailViewModel viewModel = this.view.viewModel;
            // Same grab-switch rule as in submitSeat: false unless both switch12306 and its grab
            // switch exist.
            boolean grabSwitchOn = viewModel.switch12306 != null && viewModel.switch12306.getGrabSwitch() != null ? viewModel.switch12306.getGrabSwitch().canGrabTicket() : false;
            submitOrderWithLogin(this.view.viewModel.orderEntryInfo, grabSwitchOn, seat);
        }
    }
}
