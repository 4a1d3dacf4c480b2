/*
 * Drives the list of transfer-trip options on the transfer process screen, using whiteboard events
 * to talk to the rest of the screen. The START event posts state 0, attaches click and scroll
 * listeners to the list and reads route, date and booking options from the activity's intent URI.
 * It then shows the repository's cached trips or queries the repository, and either way posts the
 * trips as a LOADED event. A separate FILTERED event, handled by FilteredTripsAction, turns a trip
 * list into a state code and, when non-empty, into the model's rows. Calendar changes and
 * pull-down refresh query again, and tapping a row opens the transfer detail screen with a
 * TrainListFilterParam built from the stored fields.
 */
package com.meituan.android.train.ripper.transferprocess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.presenter.trainlist.TransferTripRepository;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainListFilterParam;
import com.meituan.android.train.request.param.TrainNumberListType;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Presenter for a TransferListBlock view and pull-to-refresh listener for its ListView; only the
 * pull-down callback does any work.
 */
public final class TransferProcessListBlock extends ViewPresenter<TransferListBlock> implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from URI query parameters by parseIntentData; startDate is also replaced by each
     * LIST_CALENDAR_CHANGED event. A query is only sent while fromCode, toCode and startDate are
     * all non-empty.
     */
    private String startDate, fromCode, toCode, trainType, seatMode;
    /**
     * Set to 0 in the constructor and keeps its current value when the paper_limit_hour parameter
     * is missing or not an integer.
     */
    private int paperLimitHour;
    private TrainFrontDataBean.CalendarInfosBean calendarInfosBean;
    private TrainSwitch12306 switch12306;
    /**
     * Decoded from JSON query parameters and copied into the filter param when a row is tapped.
     */
    private TrainListResult.TransferTrip transferTrip;
    /**
     * Left at the int default 0 unless submit_order_config_strategy parses as an integer; sent to
     * the detail screen as transferIndex.
     */
    private int submitOrderConfigStrategy;
    private String isPaperOnlineEntry;
    /**
     * Despite the field name this is the repository, whose queryTransferTrips supplies the trip
     * stream.
     */
    private TransferTripRepository presenter;

    /**
     * Builds the view, links it back to this presenter and hands it the model whose trips list the
     * click handler and setTransferTrips use; calendarInfosBean is only passed on to the detail
     * screen.
     */
    public TransferProcessListBlock(Context context, TransferProcessModel transferProcessModel, TrainFrontDataBean.CalendarInfosBean calendarInfosBean) {
        super(context);
        // When PatchProxy reports a redirect, the call is handed to accessDispatch and the body is
        // skipped; most methods below open with the same gate.
        if (PatchProxy.isSupport(new Object[]{context, transferProcessModel, calendarInfosBean}, this, changeQuickRedirect, false, "686027dc331af2020c9a93022b695981", 6917529027641081856L, new Class[]{Context.class, TransferProcessModel.class, TrainFrontDataBean.CalendarInfosBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, transferProcessModel, calendarInfosBean}, this, changeQuickRedirect, false, "686027dc331af2020c9a93022b695981", new Class[]{Context.class, TransferProcessModel.class, TrainFrontDataBean.CalendarInfosBean.class}, Void.TYPE);
            return;
        }
        this.paperLimitHour = 0;
        this.calendarInfosBean = calendarInfosBean;
        this.view = new TransferListBlock(context);
        // The view keeps this back-reference to reach its presenter.
        this.view.presenter = this;
        this.view.setModel(transferProcessModel);
        this.presenter = new TransferTripRepository(context);
    }

    /**
     * Pull-down always triggers a refresh-mode query, so success and error both end the spinner
     * through finishRefresh instead of posting state 3.
     */
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "ef6aef11a9577d9afb2851498f68925d", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "ef6aef11a9577d9afb2851498f68925d", new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            requestTransferTrips(true);
        }
    }

    /**
     * Pull-up loading is not supported; the callback is empty.
     */
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public final void onAttach(BlockContainer container) {
        // First gate replaces the whole attach step, including super.onAttach.
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "511518501e6c072221f1a798355e8806", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "511518501e6c072221f1a798355e8806", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onAttach(container);
        // Second gate covers only the event registration; if it redirects, super.onAttach has
        // already run but none of the three subscriptions below is made.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "341ae2f5a47ebd4c5cd3c8001271d6d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "341ae2f5a47ebd4c5cd3c8001271d6d3", new Class[0], Void.TYPE);
            return;
        }
        // START sets up the list in order: state 0 first, then both listeners, then
        // parseIntentData, whose cache path can post trips before this call returns.
        RipperEventUtils.registerEvent(getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_START", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ac45e85fe324fc14021ab655c885b28d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ac45e85fe324fc14021ab655c885b28d", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                TransferProcessListBlock.setState(TransferProcessListBlock.this, 0);
                TransferProcessListBlock.bindItemClickListener(TransferProcessListBlock.this);
                TransferProcessListBlock.bindScrollListener(TransferProcessListBlock.this);
                TransferProcessListBlock.parseIntentData(TransferProcessListBlock.this);
            }
        });
        // A calendar change with a String payload resets to state 0, stores the new date and
        // queries in refresh mode; other payload types are ignored.
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_CALENDAR_CHANGED", String.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ea532d5a680b3fa7133cf1cef316cf4d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ea532d5a680b3fa7133cf1cef316cf4d", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof String) {
                    TransferProcessListBlock.setState(TransferProcessListBlock.this, 0);
                    TransferProcessListBlock.setStartDate(TransferProcessListBlock.this, (String) obj);
                    TransferProcessListBlock.requestTransferTrips(TransferProcessListBlock.this, true);
                }
            }
        });
        // FILTERED payloads are turned into a state code and the model's rows by
        // FilteredTripsAction.
        RipperEventUtils.registerEvent(getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_FILTERED", List.class, new FilteredTripsAction(this));
    }

    /**
     * Static accessors such as this let the anonymous listeners and FilteredTripsAction read and
     * write private fields.
     */
    public static String getStartDate(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.startDate;
    }

    /**
     * Returns the value it stored, as a plain assignment expression would.
     */
    public static String setStartDate(TransferProcessListBlock transferProcessListBlock, String startDate) {
        transferProcessListBlock.startDate = startDate;
        return startDate;
    }

    /**
     * Posts a state code to the whiteboard: 0 before a load, 1, 2 or 3 from FilteredTripsAction,
     * and 3 also when an initial load fails.
     */
    public static void setState(TransferProcessListBlock transferProcessListBlock, int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, transferProcessListBlock, changeQuickRedirect, false, "cff453d4263ca43996447bf15ddcbbd9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, transferProcessListBlock, changeQuickRedirect, false, "cff453d4263ca43996447bf15ddcbbd9", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            RipperEventUtils.postEvent(transferProcessListBlock.getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_STATE", Integer.valueOf(state));
        }
    }

    // Always requests as a refresh, whatever the flag says.
    public static void requestTransferTrips(TransferProcessListBlock transferProcessListBlock, boolean isRefresh) {
        // Because of this, the calendar-change path takes the refresh branch on errors: the
        // spinner is finished and no state 3 is posted.
        transferProcessListBlock.requestTransferTrips(true);
    }

    /**
     * Marks the view to clear on the next update even when no query is sent. Nothing is queried
     * unless fromCode, toCode and startDate are non-empty and the context is a
     * TrainTransferProcessListActivity.
     */
    private void requestTransferTrips(final boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9c3aa510be33a09ee5c2283d832fb21d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9c3aa510be33a09ee5c2283d832fb21d", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.view.setClearOnUpdate(true);
        if (!TextUtils.isEmpty(this.fromCode) && !TextUtils.isEmpty(this.toCode) && !TextUtils.isEmpty(this.startDate) && (getContext() instanceof TrainTransferProcessListActivity)) {
            // The filtered result is delivered on the Android main thread, subscription is delayed
            // by 500 ms so the query starts half a second after this call, and the chain is
            // composed with the activity's lifecycle transformer.
            this.presenter.queryTransferTrips(this.fromCode, this.toCode, this.startDate).map(new Func1<List<TransferTripShowBean>, List<TransferTripShowBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Keeps only the trips that name a transfer city.
                @Override // rx.functions.Func1
                public final List<TransferTripShowBean> call(List<TransferTripShowBean> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "04a0d1efcc13485c9d2ebd0ad6b24fe8", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                        return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "04a0d1efcc13485c9d2ebd0ad6b24fe8", new Class[]{List.class}, List.class);
                    }
                    // Example: [null, trip with transferCityName "X", trip with empty
                    // transferCityName] becomes a one-item list holding only the second element.
                    ArrayList arrayList = new ArrayList();
                    for (TransferTripShowBean transferTripShowBean : list) {
                        if (transferTripShowBean != null && !TextUtils.isEmpty(transferTripShowBean.transferCityName)) {
                            arrayList.add(transferTripShowBean);
                        }
                    }
                    return arrayList;
                }
            }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).delaySubscription(500, TimeUnit.MILLISECONDS).compose(((TrainTransferProcessListActivity) getContext()).<List<TransferTripShowBean>>getLifecycleTransformer()).subscribe(new Action1<List<TransferTripShowBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(List<TransferTripShowBean> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f52f6db2ffb537b8ef13c087f40d1076", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f52f6db2ffb537b8ef13c087f40d1076", new Class[]{List.class}, Void.TYPE);
                    } else {
                        // Passes on the isRefresh captured from the request so showTransferTrips
                        // knows whether to end the spinner.
                        TransferProcessListBlock.showTransferTrips(TransferProcessListBlock.this, list, isRefresh);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "618e23dfc1932bb7ce229bffddc32a67", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "618e23dfc1932bb7ce229bffddc32a67", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Every failure shows the retry toast before the branch below picks how to
                    // finish.
                    ToastUtils.showToast((Activity) TransferProcessListBlock.getContextForToast(TransferProcessListBlock.this), Integer.valueOf(R.string.trip_train_load_data_failed_and_please_retry));
                    // Only parseIntentData queries with isRefresh false, so only a failed first
                    // load shows state 3; refresh failures just stop the spinner and leave the
                    // current rows in place.
                    if (!isRefresh) {
                        TransferProcessListBlock.setState(TransferProcessListBlock.this, 3);
                    } else {
                        TransferProcessListBlock.this.view.finishRefresh();
                    }
                }
            });
        }
    }

    /**
     * Replaces the model's trip list outright and asks the view to redraw; called with the
     * non-empty FILTERED list.
     */
    public static void setTransferTrips(TransferProcessListBlock transferProcessListBlock, List list) {
        if (PatchProxy.isSupport(new Object[]{list}, transferProcessListBlock, changeQuickRedirect, false, "f945c22c2b0d31a5c9b93e605021f8fb", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, transferProcessListBlock, changeQuickRedirect, false, "f945c22c2b0d31a5c9b93e605021f8fb", new Class[]{List.class}, Void.TYPE);
            return;
        }
        transferProcessListBlock.view.getModel().trips = list;
        transferProcessListBlock.view.updateData();
    }

    public static void showTransferTrips(TransferProcessListBlock transferProcessListBlock, List list, boolean isRefresh) {
        transferProcessListBlock.showTransferTrips(list, isRefresh);
    }

    /**
     * Posts the trips unchanged as LOADED and sets no state itself; states follow from the
     * FILTERED event that FilteredTripsAction handles.
     */
    private void showTransferTrips(List<TransferTripShowBean> list, boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(isRefresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "459153ebfaca4d02df43ee44acc77d77", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(isRefresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "459153ebfaca4d02df43ee44acc77d77", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (isRefresh) {
            this.view.finishRefresh();
        }
        RipperEventUtils.postEvent(getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_LOADED", list);
    }

    /**
     * Does nothing when the view is null; otherwise builds a row-click listener that opens the
     * detail screen for the tapped trip.
     */
    public static void bindItemClickListener(final TransferProcessListBlock transferProcessListBlock) {
        if (PatchProxy.isSupport(new Object[0], transferProcessListBlock, changeQuickRedirect, false, "7699c9ccf2ec2e4759360dc68aa76e37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], transferProcessListBlock, changeQuickRedirect, false, "7699c9ccf2ec2e4759360dc68aa76e37", new Class[0], Void.TYPE);
        } else if (transferProcessListBlock.view != null) {
            TransferListBlock transferListBlock = transferProcessListBlock.view;
            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.widget.AdapterView.OnItemClickListener
                public final void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, v, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, "e33ac2a8d776eb541118d1c354a44ee5", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapterView, v, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, "e33ac2a8d776eb541118d1c354a44ee5", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // Adapter positions count list headers, so they are subtracted to index the
                    // model list; with one header, tapping position 3 selects trips.get(2).
                    if (adapterView instanceof ListView) {
                        pos -= ((ListView) adapterView).getHeaderViewsCount();
                    }
                    // Taps on headers (negative index) or on rows past the end of the model list
                    // are ignored.
                    if (pos < transferProcessListBlock.view.getModel().trips.size() && pos >= 0) {
                        TransferTripShowBean transferTripShowBean = transferProcessListBlock.view.getModel().trips.get(pos);
                        TrainListFilterParam trainListFilterParam = new TrainListFilterParam();
                        trainListFilterParam.departDate = TransferProcessListBlock.getStartDate(transferProcessListBlock);
                        // Departure and arrival come from the tapped trip's own stations, not from
                        // the fromCode and toCode read from the URI.
                        trainListFilterParam.departCity = new TrainCity(transferTripShowBean.fromStationName, transferTripShowBean.fromStationTelecode, false);
                        trainListFilterParam.arriveCity = new TrainCity(transferTripShowBean.toStationName, transferTripShowBean.toStationTelecode, false);
                        // transfer is true only when train_type is exactly "1"; a missing
                        // parameter gives false.
                        trainListFilterParam.transfer = TextUtils.equals("1", TransferProcessListBlock.getTrainType(transferProcessListBlock));
                        trainListFilterParam.listType = new TrainNumberListType();
                        trainListFilterParam.listType.listType = TransferProcessListBlock.getSeatMode(transferProcessListBlock);
                        trainListFilterParam.listType.paperLimitHour = TransferProcessListBlock.getPaperLimitHour(transferProcessListBlock);
                        trainListFilterParam.listType.calendarInfosBean = TransferProcessListBlock.getCalendarInfosBean(transferProcessListBlock);
                        trainListFilterParam.switch12306 = TransferProcessListBlock.getSwitch12306(transferProcessListBlock);
                        trainListFilterParam.transferTrip = TransferProcessListBlock.getTransferTrip(transferProcessListBlock);
                        trainListFilterParam.transferIndex = TransferProcessListBlock.getSubmitOrderConfigStrategy(transferProcessListBlock);
                        trainListFilterParam.transferTripShow = transferTripShowBean;
                        trainListFilterParam.remark = TransferProcessListBlock.getIsPaperOnlineEntry(transferProcessListBlock);
                        // The detail screen is only started, and the click only reported, when the
                        // context is an Activity.
                        if (TransferProcessListBlock.getContextForCheck(transferProcessListBlock) instanceof Activity) {
                            Intent transferDetailIntent = TrainIntents.transferDetailIntent(TransferProcessListBlock.getContextForIntent(transferProcessListBlock), trainListFilterParam);
                            TransferProcessListBlock.getContextForStart(transferProcessListBlock).startActivity(transferDetailIntent);
                            MgeUtil.reportBid("c_8lxn1tjk", "b_m7t4mlyg");
                            TrackingUtils.reportClick((Activity) TransferProcessListBlock.getContextForTracking(transferProcessListBlock), "b_m7t4mlyg", "c_8lxn1tjk", null);
                        }
                    }
                }
            };
            // This gate belongs to the view's own listener setter; without a redirect the listener
            // is attached only if listView exists.
            if (PatchProxy.isSupport(new Object[]{listener}, transferListBlock, TransferListBlock.changeQuickRedirect, false, "04597b2b9a11327b0d88d6b3189ea415", 4611686018427387904L, new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, transferListBlock, TransferListBlock.changeQuickRedirect, false, "04597b2b9a11327b0d88d6b3189ea415", new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE);
            } else if (transferListBlock.listView != null) {
                transferListBlock.listView.setOnItemClickListener(listener);
            }
        }
    }

    public static String getTrainType(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.trainType;
    }

    public static String getSeatMode(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.seatMode;
    }

    public static int getPaperLimitHour(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.paperLimitHour;
    }

    public static TrainFrontDataBean.CalendarInfosBean getCalendarInfosBean(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.calendarInfosBean;
    }

    public static TrainSwitch12306 getSwitch12306(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.switch12306;
    }

    public static TrainListResult.TransferTrip getTransferTrip(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.transferTrip;
    }

    public static int getSubmitOrderConfigStrategy(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.submitOrderConfigStrategy;
    }

    public static String getIsPaperOnlineEntry(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.isPaperOnlineEntry;
    }

    /**
     * This and the other getContextFor accessors all return the same getContext(); they differ
     * only in which call site uses them.
     */
    public static Context getContextForCheck(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.getContext();
    }

    public static Context getContextForIntent(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.getContext();
    }

    public static Context getContextForStart(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.getContext();
    }

    public static Context getContextForTracking(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.getContext();
    }

    /**
     * Wires scroll direction to the bottom bar: forward scrolling posts HIDE_BOTTOM, backward
     * scrolling posts SHOW_BOTTOM, and any movement or active scroll state turns off
     * clear-on-update.
     */
    public static void bindScrollListener(final TransferProcessListBlock transferProcessListBlock) {
        if (PatchProxy.isSupport(new Object[0], transferProcessListBlock, changeQuickRedirect, false, "d61440df9e667ffa1541f6098c698e62", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], transferProcessListBlock, changeQuickRedirect, false, "d61440df9e667ffa1541f6098c698e62", new Class[0], Void.TYPE);
        } else if (transferProcessListBlock.view != null) {
            TransferListBlock transferListBlock = transferProcessListBlock.view;
            TransferScrollListener scrollListener = new TransferScrollListener(new TransferScrollListener.ScrollCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.train.ripper.transferprocess.TransferScrollListener.ScrollCallback
                public final void onScrollForward() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "808e883c2d5af4253decfbb8e07c2589", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "808e883c2d5af4253decfbb8e07c2589", new Class[0], Void.TYPE);
                    } else {
                        RipperEventUtils.postEvent(transferProcessListBlock.getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_HIDE_BOTTOM", (Object) null);
                    }
                }

                @Override // com.meituan.android.train.ripper.transferprocess.TransferScrollListener.ScrollCallback
                public final void onScrollBackward() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5455bd6d6e8e42cdb8659d2649746c0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5455bd6d6e8e42cdb8659d2649746c0a", new Class[0], Void.TYPE);
                    } else {
                        RipperEventUtils.postEvent(transferProcessListBlock.getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_SHOW_BOTTOM", (Object) null);
                    }
                }

                @Override // com.meituan.android.train.ripper.transferprocess.TransferScrollListener.ScrollCallback
                public final void onScrollMoved() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a739644e2754c7e5ef1f896349b34ff4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a739644e2754c7e5ef1f896349b34ff4", new Class[0], Void.TYPE);
                    } else {
                        // Clear-on-update stays false until the next requestTransferTrips or
                        // parseIntentData sets it back to true.
                        transferProcessListBlock.view.setClearOnUpdate(false);
                    }
                }

                @Override // com.meituan.android.train.ripper.transferprocess.TransferScrollListener.ScrollCallback
                public final void onScrollStateActive() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03589d663d54b3cb3837929262e6593a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03589d663d54b3cb3837929262e6593a", new Class[0], Void.TYPE);
                    } else {
                        transferProcessListBlock.view.setClearOnUpdate(false);
                    }
                }
            });
            if (PatchProxy.isSupport(new Object[]{scrollListener}, transferListBlock, TransferListBlock.changeQuickRedirect, false, "0e5b5203c390d652e9effaaf81a60ff5", 4611686018427387904L, new Class[]{TransferScrollListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{scrollListener}, transferListBlock, TransferListBlock.changeQuickRedirect, false, "0e5b5203c390d652e9effaaf81a60ff5", new Class[]{TransferScrollListener.class}, Void.TYPE);
            } else if (transferListBlock.listView != null) {
                transferListBlock.listView.setOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * Reads the launch URI and then loads trips; runs once per START event.
     */
    public static void parseIntentData(TransferProcessListBlock transferProcessListBlock) {
        if (PatchProxy.isSupport(new Object[0], transferProcessListBlock, changeQuickRedirect, false, "c8311c7daf7075eaa78c456dc334030c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], transferProcessListBlock, changeQuickRedirect, false, "c8311c7daf7075eaa78c456dc334030c", new Class[0], Void.TYPE);
            return;
        }
        // Set before loading so the first data shown replaces whatever the view held.
        transferProcessListBlock.view.setClearOnUpdate(true);
        if (transferProcessListBlock.getContext() instanceof TrainTransferProcessListActivity) {
            // URI fields are read only when the context is a TrainTransferProcessListActivity;
            // otherwise every field keeps its current value and only the cache can supply trips.
            Uri data = ((TrainTransferProcessListActivity) transferProcessListBlock.getContext()).getIntent().getData();
            if (PatchProxy.isSupport(new Object[]{data}, transferProcessListBlock, changeQuickRedirect, false, "b90eb639cb67d4fd7dbd640e77cf9fc4", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, transferProcessListBlock, changeQuickRedirect, false, "b90eb639cb67d4fd7dbd640e77cf9fc4", new Class[]{Uri.class}, Void.TYPE);
            } else {
                // Each getQueryParameter returns null for an absent key, which leaves that field
                // null.
                transferProcessListBlock.startDate = data.getQueryParameter("startdate");
                transferProcessListBlock.fromCode = data.getQueryParameter("fromcode");
                transferProcessListBlock.toCode = data.getQueryParameter("tocode");
                transferProcessListBlock.trainType = data.getQueryParameter("train_type");
                transferProcessListBlock.seatMode = data.getQueryParameter("s_mode");
                try {
                    // Integer.parseInt throws NumberFormatException on null or non-numeric text;
                    // the catch keeps the current value, 0 on first use.
                    transferProcessListBlock.paperLimitHour = Integer.parseInt(data.getQueryParameter("paper_limit_hour"));
                } catch (Exception e) {
                }
                Gson gson = new Gson();
                // Gson.fromJson returns null for a null string, so an absent parameter leaves
                // switch12306 or transferTrip null.
                transferProcessListBlock.switch12306 = gson.fromJson(data.getQueryParameter("KEY_SUBMIT_INIT_DATA_SWITCH"), TrainSwitch12306.class);
                transferProcessListBlock.transferTrip = gson.fromJson(data.getQueryParameter("transfer-trip"), TrainListResult.TransferTrip.class);
                try {
                    transferProcessListBlock.submitOrderConfigStrategy = Integer.parseInt(data.getQueryParameter("submit_order_config_strategy"));
                } catch (Exception e) {
                }
                transferProcessListBlock.isPaperOnlineEntry = data.getQueryParameter("is_paper_online_entry");
            }
        }
        // The repository's static cache, when non-null, is shown as-is without a network query and
        // without needing fromCode, toCode or startDate.
        if (TransferTripRepository.transferTripCache != null) {
            transferProcessListBlock.showTransferTrips(TransferTripRepository.transferTripCache, false);
        } else {
            // First load without a cache uses isRefresh false, so a failure posts state 3 instead
            // of ending a spinner.
            transferProcessListBlock.requestTransferTrips(false);
        }
    }

    /**
     * Context used for the error toast; it is cast to Activity at that call site.
     */
    public static Context getContextForToast(TransferProcessListBlock transferProcessListBlock) {
        return transferProcessListBlock.getContext();
    }

  /**
   * Whiteboard subscriber for FILTERED events that holds its block in owner and maps the payload
   * to a state.
   */
  public static final class FilteredTripsAction
    implements Action1
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose state and trips this action updates.
     */
    public final TransferProcessListBlock owner;

    public FilteredTripsAction(TransferProcessListBlock paramTransferProcessListBlock)
    {
      this.owner = paramTransferProcessListBlock;
    }

    /**
     * Example: a two-trip list posts state 1 and then sets those trips on the model; an empty list
     * posts 2 and leaves the rows unchanged; a null or non-List payload posts 3.
     */
    public void call(Object paramObject)
    {
      if (PatchProxy.isSupport(new Object[] { paramObject }, this, changeQuickRedirect, false, "c0dcdf64ae10334be600da4b1ba24767", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[] { paramObject }, this, changeQuickRedirect, false, "c0dcdf64ae10334be600da4b1ba24767", new Class[] { Object.class }, Void.TYPE);
      }
      else if ((paramObject != null) && ((paramObject instanceof List)))
      {
        // 1: trips found, 2: empty result, 3: no usable result
        if (((List)paramObject).size() > 0)
        {
          // The state is posted before the rows are set, so state listeners run before the view
          // redraws with the new list.
          TransferProcessListBlock.setState(this.owner, 1);
          TransferProcessListBlock.setTransferTrips(this.owner, (List)paramObject);
        }
        else
        {
          TransferProcessListBlock.setState(this.owner, 2);
        }
      }
      else
      {
        TransferProcessListBlock.setState(this.owner, 3);
      }
    }
  }
}
