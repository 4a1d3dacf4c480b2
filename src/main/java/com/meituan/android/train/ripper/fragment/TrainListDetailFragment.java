/*
 * Shows the seat and price detail for one train in a pull-to-refresh fragment whose header, detail
 * and bottom-icon containers are filled with blocks. The data comes either from a direct 12306
 * script request or from the backend REST API. onCreate reads the train, calendar and switch data
 * from the arguments, and createBlocks hands them to blocks that talk to the fragment over the one
 * RipperModel bus returned by createEventBus. LoaderWrapper.requestData asks TrainListDetailLoader
 * for an Observable and passes the data or error to onLoadResult, which shows the empty, error or
 * data state and posts follow-up events. Calendar changes arrive as LIST_CALENDAR_CHANGED events;
 * they set selectedDate, which overrides the entry date in detail and special-flight queries, and
 * then reload.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adjustticket.AdjustTicketErrorFallback;
import com.meituan.android.train.adjustticket.AdjustTicketListModel;
import com.meituan.android.train.adjustticket.TrainAdjustTicketDataBean;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.TrainContainerPullToRefreshFragment;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.JsCodeMissingException;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainDirectConnectModel;
import com.meituan.android.train.dialog.TrainConfigDialog;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.VoucherStatisticBean;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.ripper.block.trainlistdetail.bottomIcons.TrainSeatListBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.calendar.CalendarBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.calendar.CalendarEntryBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.calendar.CalendarModel;
import com.meituan.android.train.ripper.block.trainlistdetail.head.TrainListDetailHeadBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.head.TrainListDetailHeadData;
import com.meituan.android.train.ripper.block.trainlistdetail.head.TrainListDetailHeadSimpleBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailListBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.model.SpecialPriceModel;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.ThemeBackgroundUtils;
import com.meituan.android.train.utils.ThrowableUtils;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.TrainLoadingTimer;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.android.train.views.TrainPullToRefreshScrollView;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.template.base.DataLoader;
import com.meituan.hotel.android.compat.template.base.DataLoaderCallback;
import com.meituan.hotel.android.compat.template.rx.RxLoaderFragment;
import com.meituan.hotel.android.compat.util.PageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Implements TrainReportSource through getUserTrainInfo, so reporting code can read the route,
 * train and entry date of the page.
 */
public class TrainListDetailFragment extends TrainContainerPullToRefreshFragment<TrainListDetailInfo>
        implements TrainReportSource {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one loading dialog is tracked across every instance of this fragment. The weak
     * reference lets a closed dialog be collected, and showDialog creates no second dialog while
     * the referenced one is still showing.
     */
    private static WeakReference<Dialog> dialogRef;
    /**
     * Raw is_paper_online_entry argument; onCreate derives isPaperEntry from it.
     */
    private String paperOnlineEntry;
    /**
     * True for either paper entry value; it makes getPurchaseProcess return 3 and turns off the
     * direct path in isConnectTo12306Enabled.
     */
    private boolean isPaperEntry;
    /**
     * Date chosen in the calendar. While it is empty, the detail and special-flight queries use
     * the entry departDate. The calendar listener stores only non-empty values.
     */
    private String selectedDate;
    /**
     * Parsed from the key_submit_init_data argument in onCreate. When it is missing, onCreate
     * finishes the page. createBlocks and formatDateText read it without null checks.
     */
    private TrainSubmitOrderEntryInfo submitOrderEntryInfo;
    /**
     * Set in onAttach only when the host is the list-detail activity. createObservable reads the
     * login token from it and sends an empty token while it is null.
     */
    private UserCenter passportManager;
    /**
     * Child fragment that createLoader adds once under the tag data; LoaderWrapper takes its
     * avoidStateLoss transformer.
     */
    private RxLoaderFragment rxLoaderFragment;
    /**
     * Views kept so that showState(5) can hide them together; each stays null until its create
     * method runs.
     */
    private LinearLayout progressLayout;
    private TextView titleView;
    /**
     * Filled by createErrorView; showError writes into it, so an error view must exist before any
     * error is shown.
     */
    private TextView errorMessageView;
    private View errorView;
    /**
     * Deserialized from KEY_SUBMIT_INIT_DATA_SWITCH. A null value makes isConnectTo12306Enabled
     * choose the backend.
     */
    private TrainSwitch12306 switch12306;
    /**
     * Adjust-ticket result stored by the backend zip in createObservable, unless the page came
     * from a recommendation. A failed load clears it. onLoadResult posts it when the result
     * carries a recommendation description.
     */
    private TrainAdjustTicketDataBean adjustTicketData;
    /**
     * Calendar configuration from KEY_CALENDAR_BEAN, needed by the calendar block; onCreate
     * finishes the page when it is missing.
     */
    private TrainFrontDataBean.CalendarInfosBean calendarInfo;
    /**
     * Passed unchanged to the header data and the detail view model; it is 0 when the argument is
     * absent.
     */
    private int submitOrderConfigStrategy;
    /**
     * From KEY_FROM_RECOMMEND. When true, the backend zip neither stores adjust data nor sets a
     * recommendation, and from_page is sent as 1.
     */
    private boolean fromRecommend;
    /**
     * Created lazily in onAttach and registered with LocalBroadcastManager; onDetach unregisters
     * the same instance.
     */
    private BroadcastReceiver refreshReceiver;
    /**
     * Header container, built in code in onViewCreated. bottomIconsContainer is found in
     * createMainView and detailContainer in onViewCreated.
     */
    private LinearLayout headerContainer;
    private LinearLayout bottomIconsContainer;
    private ViewGroup detailContainer;
    /**
     * Last value passed to onLoadResult, which includes null after an error.
     * createObservableForType treats null as a first load and zips the direct request with the
     * backend request. Otherwise it copies the old recommendation onto the new direct result.
     */
    private TrainListDetailInfo detailInfo;
    /**
     * From KEY_CONNECT_TO_12306. It is set to false for the rest of the fragment's life when the
     * direct request fails with JsCodeMissingException. It also decides the api_type tracking
     * value and how onLoadResult picks error text.
     */
    private boolean connectTo12306;
    /**
     * Created by the first loadAdjustTicket call and reused with fresh query fields; onDestroy
     * cancels its request.
     */
    private AdjustTicketListModel adjustTicketLoader;
    /**
     * Created in onActivityCreated; loadSpecialFlight does nothing while it is still null.
     */
    private SpecialPriceModel specialFlightLoader;
    /**
     * Detail block made in createBlocks for the detail container; onLoadResult writes the no-train
     * text into its view.
     */
    private TrainDetailBlock2 trainDetailBlock;
    private TrainPullToRefreshScrollView scrollView;
    /**
     * From KEY_REQUEST_TYPE. getConfigRequestType returns it, and requestData passes it to
     * createObservableForType as request_type.
     */
    private int requestType;
    /**
     * Set by the refresh broadcast and cleared in onResume, so a broadcast received in the
     * background causes one reload when the page returns.
     */
    private boolean needRefresh;

    public TrainListDetailFragment() {
        // When PatchProxy.isSupport reports a redirect for this member, the call goes to
        // accessDispatch and the body is skipped. Most methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1596a2143050ce928b4f7cc9e23b3c2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1596a2143050ce928b4f7cc9e23b3c2", new Class[0], Void.TYPE);
            return;
        }
        // Empty, not null, so TextUtils.isEmpty checks in the request builders fall back to the
        // entry departDate.
        this.selectedDate = "";
        this.fromRecommend = false;
        this.refreshReceiver = null;
        this.needRefresh = false;
    }

    /**
     * Static accessors like this one let the inner loader and listener classes reach private
     * fields. Each setter returns the value it stored.
     */
    public static TrainAdjustTicketDataBean setAdjustTicketData(TrainListDetailFragment trainListDetailFragment, TrainAdjustTicketDataBean trainAdjustTicketDataBean) {
        trainListDetailFragment.adjustTicketData = trainAdjustTicketDataBean;
        return trainAdjustTicketDataBean;
    }

    public static TrainSubmitOrderEntryInfo getSubmitOrderEntryInfo(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.submitOrderEntryInfo;
    }

    public static String setSelectedDate(TrainListDetailFragment trainListDetailFragment, String str) {
        trainListDetailFragment.selectedDate = str;
        return str;
    }

    /**
     * Refreshes the special-price loader's query fields and posts its load key, so the registered
     * SpecialPriceModel fetches flights for the same route as the current train query.
     */
    public static void loadSpecialFlight(TrainListDetailFragment trainListDetailFragment, TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean) {
        if (PatchProxy.isSupport(new Object[]{trainInfoBean}, trainListDetailFragment, changeQuickRedirect, false, "2269a9c7c2d24819af8de12711ce7ad1", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfoBean}, trainListDetailFragment, changeQuickRedirect, false, "2269a9c7c2d24819af8de12711ce7ad1", new Class[]{TrainSubmitOrderEntryInfo.TrainInfoBean.class}, Void.TYPE);
        } else {
            if (trainListDetailFragment.specialFlightLoader == null) {
                return;
            }
            trainListDetailFragment.specialFlightLoader.ticketType = 1;
            // Uses the calendar choice when there is one, so special prices follow the date being
            // queried rather than the original departure date.
            trainListDetailFragment.specialFlightLoader.travelDate = TextUtils.isEmpty(trainListDetailFragment.selectedDate) ? trainInfoBean.departDate : trainListDetailFragment.selectedDate;
            trainListDetailFragment.specialFlightLoader.departureStation = trainInfoBean.departStationCode;
            trainListDetailFragment.specialFlightLoader.arrivalStation = trainInfoBean.arriveStationCode;
            // The post comes after the four fields are set, so the loader sees the new query when
            // it handles the key.
            RipperEventUtils.post(trainListDetailFragment.createEventBus(), "LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT");
        }
    }

    /**
     * Any payload that is not a String, including null, falls back to an empty message, which
     * showDialog replaces with the default processing text.
     */
    public static void showLoadingDialog(TrainListDetailFragment trainListDetailFragment, Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, trainListDetailFragment, changeQuickRedirect, false, "75a9c93f176f9189cb01cc985c0aff20", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, trainListDetailFragment, changeQuickRedirect, false, "75a9c93f176f9189cb01cc985c0aff20", new Class[]{Object.class}, Void.TYPE);
        } else if (obj == null || !(obj instanceof String)) {
            trainListDetailFragment.showDialog("");
        } else {
            trainListDetailFragment.showDialog((String) obj);
        }
    }

    /**
     * Called by the refresh broadcast receiver; onResume reloads once and then clears the flag.
     */
    public static boolean markNeedRefresh(TrainListDetailFragment trainListDetailFragment, boolean z) {
        trainListDetailFragment.needRefresh = true;
        return true;
    }

    public static TrainSwitch12306 getSwitch12306(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.switch12306;
    }

    /**
     * Called when the direct script is missing. From then on, onLoadResult tracks loads as backend
     * ones and picks error text by backend rules.
     */
    public static boolean disableConnectTo12306(TrainListDetailFragment trainListDetailFragment, boolean z) {
        trainListDetailFragment.connectTo12306 = false;
        return false;
    }

    public static String getSelectedDate(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.selectedDate;
    }

    public static boolean isConnectTo12306(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.connectTo12306;
    }

    public static boolean isPaperEntry(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.isPaperEntry;
    }

    public static int getRequestType(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.requestType;
    }

    public static TrainListDetailInfo getDetailInfo(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.detailInfo;
    }

    // 3: paper ticket entry, 2: student ticket, 1: normal ticket
    public static int getPurchaseProcess(TrainListDetailFragment trainListDetailFragment) {
        // Paper entry takes precedence over the student flag, so a paper-entry student ticket
        // still yields 3. The student branch reads the entry info without a null check;
        // createObservable checks it before calling.
        return PatchProxy.isSupport(new Object[0], trainListDetailFragment, changeQuickRedirect, false, "8e24c027699f5d785ab8e200d4ba06b0", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], trainListDetailFragment, changeQuickRedirect, false, "8e24c027699f5d785ab8e200d4ba06b0", new Class[0], Integer.TYPE)).intValue() : trainListDetailFragment.isPaperEntry ? 3 : trainListDetailFragment.submitOrderEntryInfo.getTrainInfoBean().isStudent ? 2 : 1;
    }

    public static UserCenter getPassportManager(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.passportManager;
    }

    public static boolean isFromRecommend(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.fromRecommend;
    }

    /**
     * Returns null when the entry train data is missing. Otherwise it returns an Observable of the
     * adjust-ticket list for the entry route, date and train, run on the io scheduler and
     * delivered on the main thread.
     */
    public static Observable loadAdjustTicket(TrainListDetailFragment trainListDetailFragment) {
        if (PatchProxy.isSupport(new Object[0], trainListDetailFragment, changeQuickRedirect, false, "0ee1acf4dff1852826ec5bfa481b37f7", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], trainListDetailFragment, changeQuickRedirect, false, "0ee1acf4dff1852826ec5bfa481b37f7", new Class[0], Observable.class);
        }
        if (trainListDetailFragment.submitOrderEntryInfo == null || trainListDetailFragment.submitOrderEntryInfo.getTrainInfoBean() == null) {
            return null;
        }
        TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = trainListDetailFragment.submitOrderEntryInfo.getTrainInfoBean();
        if (trainListDetailFragment.adjustTicketLoader == null) {
            // The loader is built once against the current activity and reused by later loads,
            // which only refresh its query fields.
            trainListDetailFragment.adjustTicketLoader = new AdjustTicketListModel("LIST_DETAIL_FRAGMENT_KEY_LOAD_ADJUST_TICKET", null, trainListDetailFragment.getActivity());
        }
        if (trainListDetailFragment.adjustTicketLoader == null) {
            return null;
        }
        trainListDetailFragment.adjustTicketLoader.fromStation = trainInfoBean.departStationCode;
        trainListDetailFragment.adjustTicketLoader.toStation = trainInfoBean.arriveStationCode;
        // Uses the entry departDate, not selectedDate, so adjust tickets are queried for the
        // original date even after a calendar change.
        trainListDetailFragment.adjustTicketLoader.travelDate = trainInfoBean.departDate;
        trainListDetailFragment.adjustTicketLoader.trainCode = trainInfoBean.trainCode;
        trainListDetailFragment.adjustTicketLoader.trainNo = trainInfoBean.trainNo;
        AdjustTicketListModel adjustTicketListModel = trainListDetailFragment.adjustTicketLoader;
        // The request is built from the loader's own fields, so the five assignments above must
        // come first.
        if (PatchProxy.isSupport(new Object[0], adjustTicketListModel, AdjustTicketListModel.quickRedirect, false, "07c81e537e93c2df57001526fe0b26fc", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], adjustTicketListModel, AdjustTicketListModel.quickRedirect, false, "07c81e537e93c2df57001526fe0b26fc", new Class[0], Observable.class);
        }
        // onErrorReturn replaces a failure with the value from AdjustTicketErrorFallback, so an
        // adjust-ticket error does not end the backend zip in createObservable with an error.
        return TrainRestAdapter.getInstance(adjustTicketListModel.context.getApplicationContext()).getAdjustTicketList(adjustTicketListModel.fromStation, adjustTicketListModel.toStation, adjustTicketListModel.travelDate, TrainAgentUtils.getAgentName(), adjustTicketListModel.trainCode, adjustTicketListModel.trainNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new AdjustTicketErrorFallback(adjustTicketListModel));
    }

    /**
     * getPageHelper and pageHelperOf return the same inherited pageHelper; the error view's click
     * handler uses both to let the page helper intercept a retry.
     */
    public static PageInfo getPageHelper(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.pageHelper;
    }

    public static PageInfo pageHelperOf(TrainListDetailFragment trainListDetailFragment) {
        return trainListDetailFragment.pageHelper;
    }

    /**
     * refresh and reload both run the inherited refreshData; the error view calls the first and
     * the calendar listener the second.
     */
    public static void refresh(TrainListDetailFragment trainListDetailFragment) {
        trainListDetailFragment.refreshData();
    }

    public static void reload(TrainListDetailFragment trainListDetailFragment) {
        trainListDetailFragment.refreshData();
    }

    /**
     * Dismisses the dialog held by the static weak reference only if it still exists and is
     * showing. A collected or already closed dialog is left alone.
     */
    public static void dismissLoadingDialog(TrainListDetailFragment trainListDetailFragment) {
        if (PatchProxy.isSupport(new Object[0], trainListDetailFragment, changeQuickRedirect, false, "013dbe21c15e51f229a3b8200343718e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], trainListDetailFragment, changeQuickRedirect, false, "013dbe21c15e51f229a3b8200343718e", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], trainListDetailFragment, changeQuickRedirect, false, "c670798f36a27ff4a812c826049eecbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], trainListDetailFragment, changeQuickRedirect, false, "c670798f36a27ff4a812c826049eecbb", new Class[0], Void.TYPE);
        } else if (dialogRef != null) {
            Dialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final View createView(Context context) {
        // The progress layout is this container's loading view; createProgressLayout also stores
        // it so that showState(5) can hide it.
        return createProgressLayout(context);
    }

    @Override
    public final void onLoadResult(TrainListDetailInfo trainListDetailInfo, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{trainListDetailInfo, th}, this, changeQuickRedirect, false, "b13d3e0b28f5bb600e4b02fb1fca27d4", 4611686018427387904L, new Class[]{TrainListDetailInfo.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainListDetailInfo, th}, this, changeQuickRedirect, false, "b13d3e0b28f5bb600e4b02fb1fca27d4", new Class[]{TrainListDetailInfo.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Stops the loading timeout started in onViewCreated, so its callback cannot reset the
        // state after a result has arrived.
        TrainLoadingTimer.cancelTimer();
        // Stored before branching, so a later direct load can tell a first load (null) from a
        // refresh and keep the old recommendation.
        this.detailInfo = trainListDetailInfo;
        if (trainListDetailInfo != null) {
            TrainPageReporter.getInstance().reportPageCells("TrainListDetailPage");
            // A missing detail or an empty seat list counts as no trains for the queried date.
            if (trainListDetailInfo.getTrainDetail() == null || (trainListDetailInfo.getTrainDetail() != null && CollectionUtils2.isEmpty(trainListDetailInfo.getTrainDetail().seatList))) {
                // Reads the last calendar value held on the bus; formatDateText falls back to the
                // entry departDate when that value is empty.
                String formatDateText = formatDateText(createEventBus().getData("LIST_CALENDAR_CHANGED", String.class));
                // The display pattern in formatDateText contains this text, so any date that
                // parses comes here. An unparseable date is returned unchanged and goes to the
                // error branch.
                if (formatDateText.contains("无车次")) {
                    TrainDetailListBlock trainDetailListBlock = this.trainDetailBlock.view;
                    if (PatchProxy.isSupport(new Object[]{formatDateText}, trainDetailListBlock, TrainDetailListBlock.patchRedirect, false, "a5e20f0fd60278313c53a8a75b9f5e20", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{formatDateText}, trainDetailListBlock, TrainDetailListBlock.patchRedirect, false, "a5e20f0fd60278313c53a8a75b9f5e20", new Class[]{String.class}, Void.TYPE);
                    } else {
                        // A special flight price that has already arrived turns the empty state
                        // into a flight suggestion. Otherwise the plain empty view is shown under
                        // the date text.
                        FlightSpecialPrice flightSpecialPrice = trainDetailListBlock.viewModel.flightSpecialPrice;
                        trainDetailListBlock.emptyText.setText(formatDateText);
                        if (flightSpecialPrice != null) {
                            FlightSpecialPrice.FlightDataBean flightData = trainDetailListBlock.viewModel.flightSpecialPrice.getFlightData();
                            if (flightSpecialPrice == null || flightData == null) {
                                trainDetailListBlock.showEmpty();
                            } else {
                                trainDetailListBlock.showFlightSuggest(flightData);
                            }
                        } else {
                            trainDetailListBlock.showEmpty();
                        }
                    }
                } else {
                    // The unparseable date string itself becomes the error message.
                    showError(formatDateText);
                    showState(3);
                }
            } else {
                // Null sets the default failure text, so a later error state does not show a
                // message left over from an earlier one.
                showError(null);
                // Blocks subscribed to this key receive the new detail data.
                RipperEventUtils.post(createEventBus(), "LIST_DETAIL_FRAGMENT_KEY_DATA_LOADED", trainListDetailInfo);
                if (PatchProxy.isSupport(new Object[]{trainListDetailInfo}, this, changeQuickRedirect, false, "af3b8dded881e5ca03fe89cd3846a9d0", 4611686018427387904L, new Class[]{TrainListDetailInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainListDetailInfo}, this, changeQuickRedirect, false, "af3b8dded881e5ca03fe89cd3846a9d0", new Class[]{TrainListDetailInfo.class}, Void.TYPE);
                } else {
                    // 1 when one of the purchase channels has type 2
                    int hasTypeTwoChannel;
                    // Scans every channel, and the flag stays 1 once any channel has typeId 2. For
                    // example, types 1, 2, 3 give 1 and types 1, 3 give 0; an empty or missing
                    // list gives 0.
                    if (!CollectionUtils2.isEmpty(trainListDetailInfo.getPurchaseChannelList())) {
                        hasTypeTwoChannel = 0;
                        for (TrainListDetailInfo.PurchaseChannel purchaseChannel : trainListDetailInfo.getPurchaseChannelList()) {
                            hasTypeTwoChannel = purchaseChannel.typeId == 2 ? 1 : hasTypeTwoChannel;
                        }
                    } else {
                        hasTypeTwoChannel = 0;
                    }
                    // Only the list-detail activity takes part in the 12306 login check.
                    FragmentActivity activity = getActivity();
                    if (activity != null && (activity instanceof TrainListDetailActivity)) {
                        TrainListDetailActivity trainListDetailActivity = (TrainListDetailActivity) activity;
                        int channelFlag;
                        if (hasTypeTwoChannel != 0) {
                            channelFlag = 1;
                        } else {
                            channelFlag = 0;
                        }
                        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(channelFlag)}, trainListDetailActivity, TrainListDetailActivity.changeQuickRedirect, false, "97b6660cb7851d4917fa31b625fa20a1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(channelFlag)}, trainListDetailActivity, TrainListDetailActivity.changeQuickRedirect, false, "97b6660cb7851d4917fa31b625fa20a1", new Class[]{Integer.TYPE}, Void.TYPE);
                        } else {
                            // The login prompt is allowed only for a non-paper, non-student order
                            // whose train info is present on the activity.
                            boolean showLogin = !trainListDetailActivity.isPaper && trainListDetailActivity.submitOrderEntryInfo != null && trainListDetailActivity.submitOrderEntryInfo.trainInfo != null && !trainListDetailActivity.submitOrderEntryInfo.trainInfo.isStudent;
                            Login12306Manager.launchLoginIfConnected(trainListDetailActivity, trainListDetailActivity.ripperModel, showLogin, channelFlag);
                        }
                    }
                }
                // Posts the stored adjust-ticket data only when the detail carries a
                // recommendation with a non-empty description. The posted value can be null, for
                // example for pages opened from a recommendation.
                if (!(trainListDetailInfo.getRecommendation() == null || TextUtils.isEmpty(trainListDetailInfo.getRecommendation().getDesc()))) {
                    RipperEventUtils.post(createEventBus(), "LIST_DETAIL_FRAGMENT_KEY_LOAD_ADJUST_TICKET", this.adjustTicketData);
                }
            }
            // Tracking runs for every non-null result, with or without seats. The activities entry
            // is a one-element list holding the JSON of the active group and strategy ids.
            Map hashMap = new HashMap();
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Gson().toJson(new VoucherStatisticBean(trainListDetailInfo.getActiveGroupId(), trainListDetailInfo.getStrategyId(), null)));
            hashMap.put("activities", arrayList);
            // Reads connectTo12306 at result time, so a load that fell back after
            // JsCodeMissingException is tracked as mt.
            hashMap.put("api_type", this.connectTo12306 ? "zl" : "mt");
            TrackingUtils.track(getActivity(), "40001299_2", hashMap);
        } else {
            // Backend path. The HTTP status is looked for on the throwable, its cause, or its
            // cause's cause. Status 99 shows the root message; any other status, or none, shows
            // the default text.
            if (!this.connectTo12306) {
                int statusCode;
                // Statuses are -1 when th is null or no RetrofitException is found within two
                // cause levels.
                if (PatchProxy.isSupport(new Object[]{th}, null, ThrowableUtils.patchRedirect, true, "bd56e0042ab4285696217b5ee8e7d1a8", 4611686018427387904L, new Class[]{Throwable.class}, Integer.TYPE)) {
                    statusCode = ((Integer) PatchProxy.accessDispatch(new Object[]{th}, null, ThrowableUtils.patchRedirect, true, "bd56e0042ab4285696217b5ee8e7d1a8", new Class[]{Throwable.class}, Integer.TYPE)).intValue();
                } else if (th != null) {
                    RetrofitException retrofitException = null;
                    if (th instanceof RetrofitException) {
                        retrofitException = (RetrofitException) th;
                    } else if (th.getCause() != null && (th.getCause() instanceof RetrofitException)) {
                        retrofitException = (RetrofitException) th.getCause();
                    } else if (th.getCause() != null && th.getCause().getCause() != null && (th.getCause().getCause() instanceof RetrofitException)) {
                        retrofitException = (RetrofitException) th.getCause().getCause();
                    }
                    if (retrofitException != null) {
                        statusCode = retrofitException.statusCode;
                    } else {
                        statusCode = -1;
                    }
                } else {
                    statusCode = -1;
                }
                showError(99 == statusCode ? ThrowableUtils.getRootMessage(th) : null);
            } else {
                // Direct path. Only a RetrofitException's own message is shown, and other
                // throwables get the default text.
                showError(th instanceof RetrofitException ? th.getMessage() : null);
            }
            // Both error paths end in state 3, the same state used for an unparseable date.
            showState(3);
        }
        // For direct loads, internal builds log the raw exception and the received data, or a null
        // marker, through JsLogUtils.
        if (this.connectTo12306 && TrainCommonUtils.isInternalBuild()) {
            if (th != null) {
                JsLogUtils.log("trainDetailFragment_exception", th.toString());
            }
            if (this.detailInfo != null) {
                JsLogUtils.log("trainDetailFragment_receive", new Gson().toJson(this.detailInfo));
            } else {
                JsLogUtils.log("trainDetailFragment_receive", "data is null");
            }
        }
    }

    @Override
    public final RipperModel createEventBus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c9d50e280b36f023333bc1cf0752c16", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c9d50e280b36f023333bc1cf0752c16", new Class[0], RipperModel.class);
        }
        if (this.eventBus == null) {
            this.eventBus = new RipperModel();
        }
        return this.eventBus;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "28762d67040bf9b5af892ca03e289d3b", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "28762d67040bf9b5af892ca03e289d3b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // super.onAttach runs first so that getActivity returns the host below.
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof TrainListDetailActivity)) {
            TrainListDetailActivity trainListDetailActivity = (TrainListDetailActivity) activity;
            // Hands this fragment's bus to the activity and subscribes its calendar action, so
            // both the activity and the listener added in onActivityCreated react to
            // LIST_CALENDAR_CHANGED.
            RipperModel ripperModel = createEventBus();
            if (PatchProxy.isSupport(new Object[]{ripperModel}, trainListDetailActivity, TrainListDetailActivity.changeQuickRedirect, false, "0af7fa5f2422ad724c9ae1568743bcbb", 4611686018427387904L, new Class[]{RipperModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ripperModel}, trainListDetailActivity, TrainListDetailActivity.changeQuickRedirect, false, "0af7fa5f2422ad724c9ae1568743bcbb", new Class[]{RipperModel.class}, Void.TYPE);
            } else {
                trainListDetailActivity.ripperModel = ripperModel;
                RipperEventUtils.subscribe(ripperModel, "LIST_CALENDAR_CHANGED", String.class, new TrainListDetailActivity.CalendarDateChangedAction(trainListDetailActivity));
            }
            // passportManager is set only in this branch; with any other host, createObservable
            // sends an empty token.
            this.passportManager = UserManager.getInstance(context);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e7284ca03502aa1adf52da653d2a6f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e7284ca03502aa1adf52da653d2a6f2", new Class[0], Void.TYPE);
            return;
        }
        // One receiver is reused across attach cycles, and onDetach unregisters that same
        // instance.
        if (this.refreshReceiver == null) {
            this.refreshReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    markNeedRefresh(TrainListDetailFragment.this, true);
                }
            };
        }
        // Registered on the application context's LocalBroadcastManager. A refresh broadcast only
        // marks needRefresh, and onResume does the reload.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(this.refreshReceiver, new IntentFilter("TrainListDetailActivity.ACTION_TRAIN_DETAIL_NEED_REFRESH"));
    }

    @Override
    public final List<ViewGroup> getContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9dc3e874f5c663364ec43e40c4969cf", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9dc3e874f5c663364ec43e40c4969cf", new Class[0], List.class);
        }
        ArrayList<ViewGroup> arrayList = new ArrayList<>();
        arrayList.add(this.headerContainer);
        arrayList.add(this.detailContainer);
        arrayList.add(this.bottomIconsContainer);
        return arrayList;
    }

    @Override
    public final List<Block> createBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "4a32bd33f7989d78d837f724389dac1e", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "4a32bd33f7989d78d837f724389dac1e", new Class[]{ViewGroup.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        if (viewGroup == this.headerContainer) {
            // The header data gets the entry info and config strategy; seatType is then fixed
            // before the block is built.
            TrainListDetailHeadData trainListDetailHeadData = new TrainListDetailHeadData(this.submitOrderEntryInfo, this.submitOrderConfigStrategy);
            trainListDetailHeadData.seatType = 2;
            arrayList.add(new TrainListDetailHeadSimpleBlock(new TrainListDetailHeadBlock(getContext(), trainListDetailHeadData), createEventBus()));
            // Gives the calendar the calendar info from the arguments, the entry departDate as its
            // start, and the student and paper flags. It reads submitOrderEntryInfo.trainInfo
            // directly.
            arrayList.add(new CalendarEntryBlock(new CalendarBlock(getContext(), new CalendarModel(this.calendarInfo, this.submitOrderEntryInfo.trainInfo.departDate, this.submitOrderEntryInfo.trainInfo.isStudent, this.isPaperEntry)), createEventBus()));
        } else if (viewGroup == this.detailContainer) {
            // The detail block is stored in trainDetailBlock so that onLoadResult can put the
            // no-train state into its view.
            this.trainDetailBlock = new TrainDetailBlock2(getContext(), new TrainDetailViewModel(this.submitOrderEntryInfo, this.submitOrderConfigStrategy, this.switch12306, this.isPaperEntry, this.connectTo12306, getContext()));
            arrayList.add(new TrainDetailBlock(this.trainDetailBlock, createEventBus()));
        } else if (viewGroup == this.bottomIconsContainer) {
            arrayList.add(new TrainSeatListBlock(getActivity(), this.switch12306, this.submitOrderEntryInfo, createEventBus()));
        }
        return arrayList;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f8d2aff952f55049b34a1f43a00ae69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f8d2aff952f55049b34a1f43a00ae69", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Reloads once after a refresh broadcast. The flag is cleared after refreshData, so later
        // resumes do not reload again.
        if (this.needRefresh) {
            showState(0);
            refreshData();
            this.needRefresh = false;
        }
    }

    @Override
    public final void showState(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e133d2b9f3e07f949a3cfdcc6f9fb766", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e133d2b9f3e07f949a3cfdcc6f9fb766", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // States 0 to 3 go to the base class. State 5 hides the progress, title and error views
        // together, and 4 or any other value does nothing.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                super.showState(i);
                break;
            case 5:
                // hide every state view
                if (this.progressLayout != null) {
                    this.progressLayout.setVisibility(View.GONE);
                }
                if (this.titleView != null) {
                    this.titleView.setVisibility(View.GONE);
                }
                if (this.errorView != null) {
                    this.errorView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final LinearLayout createProgressLayout(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8156f738ce9547d9da2444b50194d013", 4611686018427387904L, new Class[]{Context.class}, LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8156f738ce9547d9da2444b50194d013", new Class[]{Context.class}, LinearLayout.class);
        }
        // Inflated without a parent and stored for showState(5).
        this.progressLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_train_progress_layout, null);
        return this.progressLayout;
    }

    @Override
    public final View createTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b4bd21d7f1acdd40be490a75da34b6b", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b4bd21d7f1acdd40be490a75da34b6b", new Class[0], View.class);
        }
        // Text from getTitleText; stored so that showState(5) can hide it.
        this.titleView = new TextView(getActivity());
        this.titleView.setText(getTitleText());
        return this.titleView;
    }

    public final boolean isDataMissing() {
        // True before the first result and after any failed load, because onLoadResult stores null
        // on error.
        return this.detailInfo == null;
    }

    @Override
    public final DataLoader<TrainListDetailInfo> createLoader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0b54ad8b99275dc5fbe422fc658655b", 4611686018427387904L, new Class[0], DataLoader.class)) {
            return (DataLoader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0b54ad8b99275dc5fbe422fc658655b", new Class[0], DataLoader.class);
        }
        // The RxLoaderFragment is created once and added under the tag data only if no fragment
        // with that tag exists. The wrapper returned below takes its transformer.
        if (this.rxLoaderFragment == null) {
            this.rxLoaderFragment = new RxLoaderFragment();
        }
        if (getChildFragmentManager().findFragmentByTag("data") == null) {
            getChildFragmentManager().beginTransaction().add(this.rxLoaderFragment, "data").commit();
        }
        return new LoaderWrapper(this.rxLoaderFragment);
    }

    @Override
    public final UserTrainInfo getUserTrainInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c0ef94f5760774c634c725f06e14a32", 4611686018427387904L, new Class[0], UserTrainInfo.class)) {
            return (UserTrainInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c0ef94f5760774c634c725f06e14a32", new Class[0], UserTrainInfo.class);
        }
        // Returns null without entry train data. Otherwise it returns station names with codes,
        // train code, train number, student flag and the entry departDate rather than
        // selectedDate.
        if (this.submitOrderEntryInfo == null || this.submitOrderEntryInfo.getTrainInfoBean() == null) {
            return null;
        }
        TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = this.submitOrderEntryInfo.getTrainInfoBean();
        return new UserTrainInfo(new TrainLog.Station(trainInfoBean.departStation, trainInfoBean.departStationCode), new TrainLog.Station(trainInfoBean.arriveStation, trainInfoBean.arriveStationCode), trainInfoBean.trainCode, trainInfoBean.trainNo, trainInfoBean.isStudent, trainInfoBean.departDate);
    }

    @Override
    public final View createMainView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c6e5d6e9e8c901f6310e21cf8cdb003", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c6e5d6e9e8c901f6310e21cf8cdb003", new Class[0], View.class);
        }
        // Inflates the page frame and places the pull-to-refresh scroll view, holding the train
        // detail layout, in the seat-detail root at match-parent size (-1, -1). It also keeps the
        // bottom icon row for getContainers.
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getActivity());
        FrameLayout frameLayout = (FrameLayout) layoutInflaterFrom.inflate(R.layout.trip_train_list_detail, null);
        LinearLayout linearLayout = (LinearLayout) frameLayout.findViewById(R.id.ll_seat_detail_root);
        this.scrollView = (TrainPullToRefreshScrollView) layoutInflaterFrom.inflate(R.layout.trip_train_fragment_pull_to_refresh, null);
        View viewCreateTrainDetailView = createTrainDetailView();
        this.scrollView.getRefreshableView().addView(viewCreateTrainDetailView);
        linearLayout.addView(this.scrollView, new FrameLayout.LayoutParams(-1, -1));
        this.bottomIconsContainer = (LinearLayout) frameLayout.findViewById(R.id.ll_bottom_icon);
        return frameLayout;
    }

    public final View createTrainDetailView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35072111c85dec39fac50d85d1b72b88", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35072111c85dec39fac50d85d1b72b88", new Class[0], View.class) : View.inflate(getContext(), R.layout.trip_train_fragment_train_list_detail, null);
    }

    public static TrainListDetailFragment newInstance(Bundle bundle) {
        // The arguments must carry the key_submit_init_data and KEY_CALENDAR_BEAN JSON strings, or
        // onCreate shows a toast and finishes the activity.
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "8a4c83343d0219eeb8c613b12feae978", 4611686018427387904L, new Class[]{Bundle.class}, TrainListDetailFragment.class)) {
            return (TrainListDetailFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "8a4c83343d0219eeb8c613b12feae978", new Class[]{Bundle.class}, TrainListDetailFragment.class);
        }
        TrainListDetailFragment trainListDetailFragment = new TrainListDetailFragment();
        trainListDetailFragment.setArguments(bundle);
        return trainListDetailFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e823a66599db125dca6f2023e28d695e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e823a66599db125dca6f2023e28d695e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setPageInfo(new PageInfo("train", "list_detail"));
        if (getArguments() != null) {
            // Each argument has a default: empty entry text, strategy 0, and fromRecommend left
            // false when the key is absent.
            this.paperOnlineEntry = getArguments().getString("is_paper_online_entry", "");
            this.submitOrderConfigStrategy = getArguments().getInt("submit_order_config_strategy", 0);
            if (getArguments().containsKey("KEY_FROM_RECOMMEND")) {
                this.fromRecommend = getArguments().getBoolean("KEY_FROM_RECOMMEND");
            }
            // Either paper entry value marks a paper entry; any other value, including the empty
            // default, does not.
            this.isPaperEntry = TextUtils.equals(this.paperOnlineEntry, "paper_entry_online") || TextUtils.equals(this.paperOnlineEntry, "paper_entry_passenger");
            this.connectTo12306 = getArguments().getBoolean("KEY_CONNECT_TO_12306");
            this.requestType = getArguments().getInt("KEY_REQUEST_TYPE");
            String string = getArguments().getString("key_submit_init_data");
            if (!TextUtils.isEmpty(string)) {
                // The anonymous TypeToken subclass supplies the full type to Gson; a malformed
                // string makes fromJson throw here.
                this.submitOrderEntryInfo = (TrainSubmitOrderEntryInfo) new Gson().fromJson(string, new TypeToken<TrainSubmitOrderEntryInfo>() {
                }.getType());
            }
            String string2 = getArguments().getString("KEY_SUBMIT_INIT_DATA_SWITCH");
            if (!TextUtils.isEmpty(string)) {
                this.switch12306 = (TrainSwitch12306) new Gson().fromJson(string2, new TypeToken<TrainSwitch12306>() {
                }.getType());
            }
        }
        // The calendar info is required just like the entry data; both are checked together below.
        String string3 = getArguments().getString("KEY_CALENDAR_BEAN");
        if (!TextUtils.isEmpty(string3)) {
            this.calendarInfo = (TrainFrontDataBean.CalendarInfosBean) new Gson().fromJson(string3, new TypeToken<TrainFrontDataBean.CalendarInfosBean>() {
            }.getType());
        }
        // Missing entry or calendar data shows a toast and finishes the host activity. This
        // onCreate itself still returns normally.
        if (this.submitOrderEntryInfo == null || this.calendarInfo == null) {
            ToastUtils.showMessage(getActivity(), "页面出错");
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "31b2860b00a31616f969c68e65b87a9b", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "31b2860b00a31616f969c68e65b87a9b", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // State 5 hides every state view as soon as the base view exists, and onViewCreated hides
        // them again after super.onViewCreated.
        View viewOnCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        showState(5);
        return viewOnCreateView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "8d4a32801caf9a3ba6052f24bfb4118c", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "8d4a32801caf9a3ba6052f24bfb4118c", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        showState(5);
        // The detail container is the base layout's container view, given a transparent background
        // (color 0).
        this.detailContainer = (ViewGroup) view.findViewById(com.meituan.android.train.R.id.container);
        this.detailContainer.setBackgroundColor(0);
        setPullToRefreshEnabled(true);
        // The vertical header container is built in code and added through addContainer rather
        // than inflated.
        this.headerContainer = new LinearLayout(getContext());
        this.headerContainer.setOrientation(LinearLayout.VERTICAL);
        addContainer(this.headerContainer);
        ThemeBackgroundUtils.applyThemeBottomColor(getContext(), this.bottomIconsContainer);
        // If no result arrives before the timer fires, state 0 is shown. onLoadResult and
        // onDestroy cancel this timer.
        TrainLoadingTimer.startTimer(new TrainLoadingTimer.TimeoutCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTimeout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e3c550aa2e3de8a0abaafa14e8f1f2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e3c550aa2e3de8a0abaafa14e8f1f2f", new Class[0], Void.TYPE);
                } else {
                    TrainListDetailFragment.this.showState(0);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "caf763619a3d5dead71bae416fb6cb25", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "caf763619a3d5dead71bae416fb6cb25", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "132c373997c311a22ea20afbe8344494", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "132c373997c311a22ea20afbe8344494", new Class[0], Void.TYPE);
        } else {
            // An empty date keeps the earlier selectedDate but still shows state 0 and reloads.
            RipperEventUtils.subscribe(createEventBus(), "LIST_CALENDAR_CHANGED", String.class, new RipperEventUtils.EventListener<String>() {
                @Override
                public void onEvent(String date) {
                    if (!TextUtils.isEmpty(date)) {
                        setSelectedDate(TrainListDetailFragment.this, date);
                    }
                    TrainListDetailFragment.this.showState(0);
                    reload(TrainListDetailFragment.this);
                }
            });
            // Blocks show and hide the shared loading dialog through these two keys; a String
            // payload becomes the dialog text.
            RipperEventUtils.subscribe(createEventBus(), "LIST_DETAIL_FRAGMENT_KEY_START_LOADING", Object.class, new RipperEventUtils.EventListener<Object>() {
                @Override
                public void onEvent(Object obj) {
                    showLoadingDialog(TrainListDetailFragment.this, obj);
                }
            });
            RipperEventUtils.subscribe(createEventBus(), "LIST_DETAIL_FRAGMENT_KEY_STOP_LOADING", Object.class, new RipperEventUtils.EventListener<Object>() {
                @Override
                public void onEvent(Object obj) {
                    dismissLoadingDialog(TrainListDetailFragment.this);
                }
            });
            RipperEventUtils.registerAsyncModel(createEventBus(), this.adjustTicketLoader);
            RipperEventUtils.subscribe(createEventBus(), "TRAIN_OPEN_CALENDAR", ShipCalendarParams.class, new RipperEventUtils.EventListener<ShipCalendarParams>() {
                @Override
                public void onEvent(ShipCalendarParams shipCalendarParams) {
                }
            });
            // The special-price loader answers the LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT
            // key; it is registered before the post below.
            this.specialFlightLoader = new SpecialPriceModel("LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT", null, getActivity());
            RipperEventUtils.registerAsyncModel(createEventBus(), this.specialFlightLoader);
            if (!(this.specialFlightLoader == null || this.submitOrderEntryInfo == null || this.submitOrderEntryInfo.getTrainInfoBean() == null)) {
                // The first special-price query uses the entry departDate; later ones are posted
                // by loadSpecialFlight during backend loads.
                this.specialFlightLoader.ticketType = 1;
                this.specialFlightLoader.travelDate = this.submitOrderEntryInfo.getTrainInfoBean().departDate;
                this.specialFlightLoader.departureStation = this.submitOrderEntryInfo.getTrainInfoBean().departStationCode;
                this.specialFlightLoader.arrivalStation = this.submitOrderEntryInfo.getTrainInfoBean().arriveStationCode;
                RipperEventUtils.post(createEventBus(), "LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT");
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6ed8e7260c6983c77e9e0cf5b3142ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6ed8e7260c6983c77e9e0cf5b3142ea", new Class[0], Void.TYPE);
        } else if (this.submitOrderEntryInfo != null && this.submitOrderEntryInfo.trainInfo != null && !TextUtils.isEmpty(this.submitOrderEntryInfo.trainInfo.originDepartDate) && !TextUtils.isEmpty(this.submitOrderEntryInfo.trainInfo.departDate) && this.submitOrderEntryInfo.trainInfo.originDepartDate.compareTo(this.submitOrderEntryInfo.trainInfo.departDate) > 0) {
            // the adjusted ticket departs on an earlier date than the original one
            try {
                // A parse or formatting failure anywhere in this block is caught below, and then
                // no dialog is shown.
                Calendar dateWithNoZeroTime = DateUtils.parseCalendar(this.submitOrderEntryInfo.trainInfo.originDepartDate);
                Calendar dateWithNoZeroTime2 = DateUtils.parseCalendar(this.submitOrderEntryInfo.trainInfo.departDate);
                // Calendar field 2 is MONTH, counted from 0, hence the +1; field 5 is
                // DAY_OF_MONTH. A MONTH of 0 with day 9 prints as 1 and 9.
                String strFormat = String.format("%d月%d日", Integer.valueOf(dateWithNoZeroTime.get(2) + 1), Integer.valueOf(dateWithNoZeroTime.get(5)));
                String strFormat2 = String.format("%d月%d日", Integer.valueOf(dateWithNoZeroTime2.get(2) + 1), Integer.valueOf(dateWithNoZeroTime2.get(5)));
                // Each route text joins a station name with its time. The message takes the
                // original date, departure and arrival, then the adjusted date, departure and
                // arrival, in that order.
                String str = this.submitOrderEntryInfo.trainInfo.originDepartStation + this.submitOrderEntryInfo.trainInfo.originDepartTime;
                String str2 = this.submitOrderEntryInfo.trainInfo.originArriveStation + this.submitOrderEntryInfo.trainInfo.originArriveTime;
                String str3 = this.submitOrderEntryInfo.trainInfo.departStation + this.submitOrderEntryInfo.trainInfo.departTime;
                String str4 = this.submitOrderEntryInfo.trainInfo.arriveStation + this.submitOrderEntryInfo.trainInfo.arriveTime;
                ToastUtils.showAlertDialog(getActivity(), getString(com.meituan.android.train.R.string.trip_train_adjust_ticket_detail_date_diff_title), getString(com.meituan.android.train.R.string.trip_train_adjust_ticket_detail_date_diff_msg, strFormat, str, str2, strFormat2, str3, str4), 0, true, getString(com.meituan.android.train.R.string.trip_train_adjust_ticket_detail_confirm), "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, null);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "4ea34a76a9eddce1f4f2b16a46de5684", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "4ea34a76a9eddce1f4f2b16a46de5684", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        switch (i) {
            case 503:
                // Only an OK result with a non-empty selection is used. It is re-posted as a
                // calendar change, so the subscriber above updates the date and reloads.
                if (i2 != Activity.RESULT_OK || intent == null) {
                    return;
                }
                String stringExtra = intent.getStringExtra("extra_selected");
                if (TextUtils.isEmpty(stringExtra)) {
                    return;
                }
                RipperEventUtils.post(createEventBus(), "LIST_CALENDAR_CHANGED", stringExtra);
                return;
            default:
                return;
        }
    }

    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "027fab4afd60c057309b90f331ecabcb", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "027fab4afd60c057309b90f331ecabcb", new Class[0], View.class);
        }
        // Inflated without a parent; the message view is found once below, and showError writes
        // into it from then on.
        this.errorView = LayoutInflater.from(getActivity()).inflate(com.meituan.android.train.R.layout.trip_train_error, null);
        this.errorView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b7109587dc9c735cf52115a4140cc8eb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b7109587dc9c735cf52115a4140cc8eb", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A page helper may take over the retry. Only when none does is state 0 shown and
                // the data refreshed.
                boolean intercepted = (getPageHelper(TrainListDetailFragment.this) != null && pageHelperOf(TrainListDetailFragment.this).interceptRetry(TrainListDetailFragment.this.getView())) || false;
                if (intercepted) {
                    return;
                }
                TrainListDetailFragment.this.showState(0);
                refresh(TrainListDetailFragment.this);
            }
        });
        this.errorMessageView = (TextView) this.errorView.findViewById(com.meituan.android.train.R.id.message);
        return this.errorView;
    }

    private void showError(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "87a1ba3116ac94b76609b1fed4835fc6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "87a1ba3116ac94b76609b1fed4835fc6", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(str)) {
            this.errorMessageView.setText("数据获取失败");
        } else {
            this.errorMessageView.setText(str);
        }
    }

    public final String formatDateText(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e3aaa239b38de7b93473394a7538e645", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e3aaa239b38de7b93473394a7538e645", new Class[]{String.class}, String.class);
        }
        // An empty input falls back to the entry departDate, which requires the entry info to be
        // present.
        if (TextUtils.isEmpty(str)) {
            str = this.submitOrderEntryInfo.getTrainInfoBean().departDate;
        }
        Date date;
        try {
            // The input must be a yyyy-MM-dd date. Any other text is returned unchanged, and
            // onLoadResult then shows it as an error.
            date = DateUtils.getDateFormat("yyyy-MM-dd").parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        Calendar calendar = DateUtils.getCalendar(date.getTime());
        // The M and d pattern letters print without leading zeros, so single-digit months and days
        // show as one digit before the fixed text.
        return DateUtils.getDisplayFormat("M月d日查询无车次").format(calendar.getTime());
    }

    public final void showDialog(String str) {
        Dialog dialogCreateDialog;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c8577eafc9ff3746e301990a73657c9e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c8577eafc9ff3746e301990a73657c9e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // At most one loading dialog exists. If the earlier one is still showing, the call returns
        // and the new text is dropped.
        if (dialogRef != null) {
            Dialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }
        if (TextUtils.isEmpty(str)) {
            // Empty text uses the default processing string resource.
            dialogCreateDialog = createDialog(getString(com.meituan.android.train.R.string.trip_train_processing));
        } else {
            dialogCreateDialog = createDialog(str);
        }
        // Only a weak reference to the new dialog is kept; dismissLoadingDialog reads it later.
        dialogRef = new WeakReference<>(dialogCreateDialog);
    }

    public final Dialog createDialog(String str) {
        // Builds the dialog through ToastUtils.showProgressDialog with no title and the given
        // message.
        return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e06e38e87fa649bef7e64f48d0ad5d53", 4611686018427387904L, new Class[]{String.class}, Dialog.class) ? (Dialog) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e06e38e87fa649bef7e64f48d0ad5d53", new Class[]{String.class}, Dialog.class) : ToastUtils.showProgressDialog(getActivity(), null, str, false, false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "802f7f132fa732f3d6ee0018efe62af2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "802f7f132fa732f3d6ee0018efe62af2", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Stops the loading timer and the work of both side loaders when the fragment is
        // destroyed.
        TrainLoadingTimer.cancelTimer();
        if (this.adjustTicketLoader != null) {
            this.adjustTicketLoader.cancelRequest();
        }
        if (this.specialFlightLoader != null) {
            this.specialFlightLoader.cancelSubscription();
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fa9f61fa83ffcb5c710c559c9ad03c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fa9f61fa83ffcb5c710c559c9ad03c6", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Unregisters the refresh receiver from the same application-context LocalBroadcastManager
        // used in onAttach.
        if (this.refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(this.refreshReceiver);
        }
    }

    /**
     * Adapts TrainListDetailLoader to the DataLoader interface the base fragment drives. A
     * callback is set, then requestData or refresh starts a load whose data or error goes to the
     * callback's onLoadResult.
     */
    public final class LoaderWrapper implements DataLoader<TrainListDetailInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set by setCallback; results are dropped while it is null.
         */
        public DataLoaderCallback<TrainListDetailInfo> callback;
        /**
         * Taken once from the RxLoaderFragment and applied to every request. The loader also
         * receives it through its StateLossAvoider.
         */
        private Observable.Transformer<TrainListDetailInfo, TrainListDetailInfo> transformer;
        public TrainListDetailLoader loader;

        public static Observable.Transformer getTransformer(LoaderWrapper loaderWrapper) {
            return loaderWrapper.transformer;
        }

        public LoaderWrapper(RxLoaderFragment rxLoaderFragment) {
            if (PatchProxy.isSupport(new Object[]{TrainListDetailFragment.this, rxLoaderFragment}, this, changeQuickRedirect, false, "d89b625d3d468fc5be80a104a39b8a46", 6917529027641081856L, new Class[]{TrainListDetailFragment.class, RxLoaderFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainListDetailFragment.this, rxLoaderFragment}, this, changeQuickRedirect, false, "d89b625d3d468fc5be80a104a39b8a46", new Class[]{TrainListDetailFragment.class, RxLoaderFragment.class}, Void.TYPE);
                return;
            }
            this.transformer = rxLoaderFragment.avoidStateLoss();
            // The StateLossAvoider returns this wrapper's transformer, so the loader and
            // requestData apply the same one.
            this.loader = new TrainListDetailLoader("fetchTrainSeat", new StateLossAvoider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final <T> Observable.Transformer<T, T> avoidStateLoss() {
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b43214e59b67229c0523139693adf3e", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b43214e59b67229c0523139693adf3e", new Class[0], Observable.Transformer.class) : LoaderWrapper.getTransformer(LoaderWrapper.this);
                }
            });
        }

        @Override
        public final void setCallback(DataLoaderCallback<TrainListDetailInfo> dataLoaderCallback) {
            this.callback = dataLoaderCallback;
        }

        @Override
        public final void requestData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c4dddcf96034122de8f12a2d11f606d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c4dddcf96034122de8f12a2d11f606d", new Class[0], Void.TYPE);
                return;
            }
            // Work runs on the io scheduler, results are observed on the main thread, and the
            // shared transformer wraps them before they reach the callback.
            TrainDirectConnectModel<TrainListDetailInfo> model = this.loader;
            // request 12306 directly when allowed, otherwise the backend
            (PatchProxy.isSupport(new Object[0], model, TrainDirectConnectModel.changeQuickRedirect, false, "70c1b7d48a57d16001db0d6512fb834e", 4611686018427387904L, new Class[0], Observable.class) ? (Observable<TrainListDetailInfo>) PatchProxy.accessDispatch(new Object[0], model, TrainDirectConnectModel.changeQuickRedirect, false, "70c1b7d48a57d16001db0d6512fb834e", new Class[0], Observable.class) : model.isConnectTo12306Enabled() ? model.createObservableForType(model.getConfigRequestType()) : model.createObservable()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.transformer).subscribe(new Action1<TrainListDetailInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(TrainListDetailInfo trainListDetailInfo) {
                    if (PatchProxy.isSupport(new Object[]{trainListDetailInfo}, this, changeQuickRedirect, false, "64a60d7d46c7bbf203ce8af865271a01", 4611686018427387904L, new Class[]{TrainListDetailInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainListDetailInfo}, this, changeQuickRedirect, false, "64a60d7d46c7bbf203ce8af865271a01", new Class[]{TrainListDetailInfo.class}, Void.TYPE);
                    } else if (LoaderWrapper.this.callback != null) {
                        // A success passes the data with no throwable.
                        LoaderWrapper.this.callback.onLoadResult(trainListDetailInfo, null);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "487de892dd472667fd09e5d87247d2c5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "487de892dd472667fd09e5d87247d2c5", new Class[]{Throwable.class}, Void.TYPE);
                    } else if (LoaderWrapper.this.callback != null) {
                        // A failure clears any stored adjust-ticket data before reporting, so data
                        // from an earlier load does not outlive the failed one.
                        setAdjustTicketData(TrainListDetailFragment.this, (TrainAdjustTicketDataBean) null);
                        LoaderWrapper.this.callback.onLoadResult(null, th);
                    }
                }
            });
        }

        @Override
        public final void refresh() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4330cff3675962bfcda9dbbe6f0daa37", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4330cff3675962bfcda9dbbe6f0daa37", new Class[0], Void.TYPE);
            } else {
                // A refresh is a new request built from the current fragment state, including any
                // new selectedDate.
                requestData();
            }
        }
    }

    /**
     * Supplies both request paths for the train detail. It reads query fields from the fragment at
     * call time, so a date chosen after construction is used by the next request.
     */
    final class TrainListDetailLoader extends TrainDirectConnectModel<TrainListDetailInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        final TrainListDetailFragment fragment = TrainListDetailFragment.this;

        public TrainListDetailLoader(String str, StateLossAvoider stateLossAvoider) {
            // The name and state-loss avoider come from LoaderWrapper; the third argument is fixed
            // for this page.
            super(str, stateLossAvoider, "TRAIN_NUMBER_DETAIL");
            if (PatchProxy.isSupport(new Object[]{TrainListDetailFragment.this, str, stateLossAvoider}, this, changeQuickRedirect, false, "fd21e8b3851b12332f8c29bf1eedf013", 6917529027641081856L, new Class[]{TrainListDetailFragment.class, String.class, StateLossAvoider.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainListDetailFragment.this, str, stateLossAvoider}, this, changeQuickRedirect, false, "fd21e8b3851b12332f8c29bf1eedf013", new Class[]{TrainListDetailFragment.class, String.class, StateLossAvoider.class}, Void.TYPE);
            }
        }

        @Override
        public final int getConfigRequestType() {
            // Returns the KEY_REQUEST_TYPE argument, which requestData passes to
            // createObservableForType.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7484ce13c3e99a848a199024274bb710", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7484ce13c3e99a848a199024274bb710", new Class[0], Integer.TYPE)).intValue() : TrainListDetailFragment.getRequestType(TrainListDetailFragment.this);
        }

        @Override
        public final boolean isConnectTo12306Enabled() {
            boolean isStudent;
            boolean needSwitchToMTServer;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee3cdbbcf3f0c0cd1a3f801960f95199", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee3cdbbcf3f0c0cd1a3f801960f95199", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // The student flag is false when the entry data is missing.
            if (getSubmitOrderEntryInfo(TrainListDetailFragment.this) != null && getSubmitOrderEntryInfo(TrainListDetailFragment.this).getTrainInfoBean() != null) {
                isStudent = getSubmitOrderEntryInfo(TrainListDetailFragment.this).getTrainInfoBean().isStudent;
            } else {
                isStudent = false;
            }
            // Missing switch or entry data forces the backend. missingData true makes
            // needSwitchToMTServer true and the result false.
            boolean missingData = getSwitch12306(TrainListDetailFragment.this) == null || getSubmitOrderEntryInfo(TrainListDetailFragment.this) == null;
            if (!missingData) {
                TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = getSubmitOrderEntryInfo(TrainListDetailFragment.this).getTrainInfoBean();
                TrainSwitch12306 trainSwitch12306 = getSwitch12306(TrainListDetailFragment.this);
                // The switch is asked about selectedDate when it is set, otherwise about the entry
                // departDate.
                if (TextUtils.isEmpty(getSelectedDate(TrainListDetailFragment.this))) {
                    needSwitchToMTServer = trainSwitch12306.needToSwitchToMTServer(trainInfoBean.departDate);
                } else {
                    needSwitchToMTServer = trainSwitch12306.needToSwitchToMTServer(getSelectedDate(TrainListDetailFragment.this));
                }
            } else {
                needSwitchToMTServer = missingData;
            }
            // The direct path needs the fragment flag on, a non-paper, non-student order, and no
            // switch request for the backend. Any one failing gives false.
            return TrainListDetailFragment.isConnectTo12306(TrainListDetailFragment.this) && !TrainListDetailFragment.isPaperEntry(TrainListDetailFragment.this) && !isStudent && !needSwitchToMTServer;
        }

        @Override
        public final Observable<TrainListDetailInfo> createObservableForType(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6e3603b0a0f8b7630c5b6d346fb1f2c2", 4611686018427387904L, new Class[]{Integer.TYPE}, Observable.class)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6e3603b0a0f8b7630c5b6d346fb1f2c2", new Class[]{Integer.TYPE}, Observable.class);
            }
            // Returns null without entry train data; the direct parameters below all come from it.
            if (getSubmitOrderEntryInfo(TrainListDetailFragment.this) == null || getSubmitOrderEntryInfo(TrainListDetailFragment.this).getTrainInfoBean() == null) {
                return null;
            }
            Map hashMap = new HashMap();
            TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = getSubmitOrderEntryInfo(TrainListDetailFragment.this).getTrainInfoBean();
            hashMap.put("from_station_telecode", trainInfoBean.departStationCode);
            hashMap.put("to_station_telecode", trainInfoBean.arriveStationCode);
            hashMap.put("train_code", trainInfoBean.trainCode);
            // The calendar choice overrides the entry date for the direct query.
            hashMap.put("start_date", TextUtils.isEmpty(getSelectedDate(TrainListDetailFragment.this)) ? trainInfoBean.departDate : getSelectedDate(TrainListDetailFragment.this));
            hashMap.put("request_type", Integer.valueOf(i));
            // Internal builds with the toast switch on show which source serves the page. i
            // indexes TrainConfigDialog.allSourceKeys, so it must lie within that array.
            if (TrainCommonUtils.isInternalBuild() && ConfigurationSystem.getInstance().isToastConfigOpen()) {
                ToastUtils.showMessage(TrainListDetailFragment.this.getActivity(), "当前车次详情页数据是:" + TrainConfigDialog.allSourceKeys[i] + "请求");
            }
            // The parameters are wrapped as JSON for the fetchTrainSeat script call, with the
            // configured timeout and a bundle built from the lowercase name, user train info and
            // request type.
            Observable<TrainListDetailInfo> directObservable = DirectRequestManager.getInstance().loadData(TrainListDetailFragment.this.getContext(), "fetchTrainSeat", JsRuntimeHelper.wrapDataToJson(hashMap), TrainListDetailInfo.class, getConfigTimeout(), DirectRequestManager.buildBundle("fetchTrainSeat".toLowerCase(), TrainListDetailFragment.this.getUserTrainInfo(), i)).flatMap(new Func1<TrainBaseModel<TrainListDetailInfo>, Observable<TrainListDetailInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Observable<TrainListDetailInfo> call(TrainBaseModel<TrainListDetailInfo> trainBaseModel) {
                    if (PatchProxy.isSupport(new Object[]{trainBaseModel}, this, changeQuickRedirect, false, "db8e5075bb844c1243229fe247ed51ef", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Observable.class)) {
                        return (Observable) PatchProxy.accessDispatch(new Object[]{trainBaseModel}, this, changeQuickRedirect, false, "db8e5075bb844c1243229fe247ed51ef", new Class[]{TrainBaseModel.class}, Observable.class);
                    }
                    // A wrapper without data becomes an error carrying its exception, so
                    // downstream sees either data or a throwable.
                    return trainBaseModel.data != null ? Observable.just(trainBaseModel.data) : Observable.<TrainListDetailInfo>error(trainBaseModel.exception);
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends TrainListDetailInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Observable<? extends TrainListDetailInfo> call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "79eb0a757627c8befe38c215e004d91f", 4611686018427387904L, new Class[]{Throwable.class}, Observable.class)) {
                        return (Observable) PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "79eb0a757627c8befe38c215e004d91f", new Class[]{Throwable.class}, Observable.class);
                    }
                    // Only a missing script is recovered. Every other error passes to the
                    // subscriber unchanged.
                    if (th instanceof JsCodeMissingException) {
                        // fall back to the backend when the 12306 script is missing
                        disableConnectTo12306(TrainListDetailFragment.this, false);
                        if (TrainCommonUtils.isInternalBuild()) {
                            ToastUtils.showMessage(TrainListDetailFragment.this.getActivity(), "js文件下载失败，切换到后台接口");
                        }
                        // From here on connectTo12306 is false, so this load's result is tracked
                        // and its errors are handled by backend rules.
                        return TrainListDetailLoader.this.createObservable();
                    }
                    return Observable.error(th);
                }
            });
            if (PatchProxy.isSupport(new Object[]{directObservable}, this, changeQuickRedirect, false, "4921c189257f5525ca9bb3ef4730640a", 4611686018427387904L, new Class[]{Observable.class}, Observable.class)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{directObservable}, this, changeQuickRedirect, false, "4921c189257f5525ca9bb3ef4730640a", new Class[]{Observable.class}, Observable.class);
            }
            // First load only: both requests run, and zip waits for both. The direct value is
            // preferred and the backend one is used only when the direct value is null. Running
            // createObservable here also posts its special-flight query and starts the
            // adjust-ticket request.
            if (getDetailInfo(TrainListDetailFragment.this) == null) {
                return Observable.zip(directObservable, createObservable(), new Func2<TrainListDetailInfo, TrainListDetailInfo, TrainListDetailInfo>() {
                    @Override
                    public final TrainListDetailInfo call(TrainListDetailInfo directInfo, TrainListDetailInfo backendInfo) {
                        return directInfo != null ? directInfo : backendInfo;
                    }
                });
            }
            // Later loads keep the recommendation from the previous result, because the direct
            // response is not combined with adjust-ticket data.
            return directObservable.map(new Func1<TrainListDetailInfo, TrainListDetailInfo>() {
                @Override
                public final TrainListDetailInfo call(TrainListDetailInfo trainListDetailInfo) {
                    TrainListDetailInfo previousInfo = getDetailInfo(TrainListDetailFragment.this);
                    if (trainListDetailInfo != null && previousInfo != null) {
                        trainListDetailInfo.setRecommendation(previousInfo.getRecommendation());
                    }
                    return trainListDetailInfo;
                }
            });
        }

        @Override
        public final Observable<TrainListDetailInfo> createObservable() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15a8d86bcd44e72b3c13b8316ab69bed", 4611686018427387904L, new Class[0], Observable.class)) {
                return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15a8d86bcd44e72b3c13b8316ab69bed", new Class[0], Observable.class);
            }
            // Backend path: returns null without entry train data. Otherwise it zips the
            // train-detail REST call with the adjust-ticket query and merges the two.
            if (getSubmitOrderEntryInfo(TrainListDetailFragment.this) == null || getSubmitOrderEntryInfo(TrainListDetailFragment.this).getTrainInfoBean() == null) {
                return null;
            }
            // Internal builds with the toast switch on announce the backend source when the direct
            // path is off.
            if (TrainCommonUtils.isInternalBuild() && !isConnectTo12306Enabled() && ConfigurationSystem.getInstance().isToastConfigOpen()) {
                ToastUtils.showToast(TrainListDetailFragment.this.getContext(), "当前车次详情页数据是:后端请求");
            }
            Map hashMap = new HashMap();
            TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = getSubmitOrderEntryInfo(TrainListDetailFragment.this).getTrainInfoBean();
            // purchase_process is sent as a string: 3 for paper, 2 for student, 1 otherwise.
            hashMap.put("purchase_process", "" + getPurchaseProcess(TrainListDetailFragment.this));
            hashMap.put("from_station_telecode", trainInfoBean.departStationCode);
            hashMap.put("to_station_telecode", trainInfoBean.arriveStationCode);
            hashMap.put("train_code", trainInfoBean.trainCode);
            hashMap.put("start_date", TextUtils.isEmpty(getSelectedDate(TrainListDetailFragment.this)) ? trainInfoBean.departDate : getSelectedDate(TrainListDetailFragment.this));
            hashMap.put("train_source", TrainAgentUtils.getAgentName());
            // Login data goes with the request. The token is empty when onAttach set no
            // passportManager.
            hashMap.put("userid", String.valueOf(UserManager.getInstance(TrainListDetailFragment.this.getContext()).getUserId(TrainListDetailFragment.this.getContext())));
            hashMap.put("token", getPassportManager(TrainListDetailFragment.this) != null ? getPassportManager(TrainListDetailFragment.this).getToken(TrainListDetailFragment.this.getActivity()) : "");
            // Tells the backend whether the direct path is currently allowed; after a
            // JsCodeMissingException fallback this is already 0.
            hashMap.put("use12306Directly", isConnectTo12306Enabled() ? "1" : "0");
            hashMap.put("from_page", isFromRecommend(TrainListDetailFragment.this) ? "1" : "0");
            // Each backend load also queries special prices again for the same route and date.
            loadSpecialFlight(TrainListDetailFragment.this, trainInfoBean);
            // zip emits once both the detail and the adjust-ticket Observable have emitted.
            // loadAdjustTicket returns non-null here, because the entry data was checked above.
            return Observable.zip(TrainRestAdapter.getInstance(TrainListDetailFragment.this.getContext()).getTrainListDetail(hashMap), loadAdjustTicket(TrainListDetailFragment.this), new Func2<TrainListDetailInfo, TrainAdjustTicketDataBean, TrainListDetailInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TrainListDetailInfo call(TrainListDetailInfo trainListDetailInfo, TrainAdjustTicketDataBean trainAdjustTicketDataBean) {
                    if (PatchProxy.isSupport(new Object[]{trainListDetailInfo, trainAdjustTicketDataBean}, this, changeQuickRedirect, false, "6dafb8bdf8c5c4139608a5c1ac125dbb", 4611686018427387904L, new Class[]{TrainListDetailInfo.class, TrainAdjustTicketDataBean.class}, TrainListDetailInfo.class)) {
                        return (TrainListDetailInfo) PatchProxy.accessDispatch(new Object[]{trainListDetailInfo, trainAdjustTicketDataBean}, this, changeQuickRedirect, false, "6dafb8bdf8c5c4139608a5c1ac125dbb", new Class[]{TrainListDetailInfo.class, TrainAdjustTicketDataBean.class}, TrainListDetailInfo.class);
                    }
                    // Stations and recommendation from the backend response are dropped; only
                    // adjust-ticket data can set them again.
                    if (trainListDetailInfo != null) {
                        trainListDetailInfo.setStations(null);
                        trainListDetailInfo.setRecommendation(null);
                    }
                    // For pages opened from a recommendation, no adjust data is stored or merged.
                    // Their backend result therefore has no recommendation, and onLoadResult posts
                    // no adjust-ticket event.
                    if (!isFromRecommend(TrainListDetailFragment.this)) {
                        setAdjustTicketData(TrainListDetailFragment.this, trainAdjustTicketDataBean);
                        if (!(trainListDetailInfo == null || trainAdjustTicketDataBean == null)) {
                            // Both values are copied only when the detail and the adjust data are
                            // non-null.
                            trainListDetailInfo.setRecommendation(trainAdjustTicketDataBean.getRecommendation());
                            trainListDetailInfo.setStations(trainAdjustTicketDataBean.getTrainStations());
                        }
                    }
                    return trainListDetailInfo;
                }
            });
        }
    }
}
