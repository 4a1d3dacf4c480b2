/*
 * Presenter for a train-list screen. It fetches a TrainSwitch12306 for the query, then runs a list
 * request through a TrainListPresenter helper, filters the response with the current FilterParams,
 * and pushes trains, transfer trips, flight prices, tips and error codes to a list view, a
 * filter/detail view and a transfer view. A load runs reload or showLoading, then
 * requestTrainList, then the switch-success handler, then hideLoading, then the helper's
 * onSuccess, then updateResult. When shouldUse12306Connect allows, a transfer-trip query follows
 * and its trips reach showTrains. The methods share trainSwitch, trainListResult, transferTrips,
 * filter, date and needsRefresh. needsRefresh stays true until the first list response or failure,
 * so some fallbacks only run on the first load. updateQuery, filter and transferParams have to be
 * set before the first reload, because later code reads them without null checks.
 */
package com.meituan.android.train.presenter.trainlist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.filter.SeatType;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.filter.TrainSaleStatus;
import com.meituan.android.train.filter.TrainType;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainListFilterParam;
import com.meituan.android.train.request.param.TrainTransferProcessParams;
import com.meituan.android.train.request.param.TransferFilterParam;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.RequestCache;
import com.meituan.android.train.utils.TrainLoadingTimer;
import com.meituan.android.train.views.TrainFilterAndSortView;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the TrainListContract.TrainListView that views call back for dates, row labels, filter
 * state and day stepping, while it also drives those views itself.
 */
public final class TrainListPresenter2 implements TrainListContract.TrainListView {
    /**
     * When PatchProxy.isSupport matches a method's key against this redirect,
     * PatchProxy.accessDispatch runs instead and the method body below the guard is skipped;
     * methods that open with that guard all follow this rule.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Source of both asynchronous queries made here: queryTrainSwitch, keyed by isStudent, and
     * queryTransferTrips, keyed by the two station codes and the date.
     */
    TrainListContract.TransferTripDataSource model;

    /**
     * Gets showTransferError with the current date whenever a switch arrives or the date moves,
     * and is told to start or finish the transfer process on each updateResult.
     */
    private TrainListContract.TransferProcessView transferView;

    /**
     * Filter, dialog, hint and navigation target; it also supplies the lifecycle transformer for
     * the switch query and the RipperModel read by getPageModel and shouldUse12306Connect.
     */
    public TrainListContract.TrainFilterView detailView;

    private Context context;

    /**
     * Target for error codes, tips, train rows, transfer trips and flight prices.
     */
    public TrainListContract.TrainListResultView listView;

    /**
     * Latest list response, set in onSuccess and set back to null by hideLoading before every
     * request, so isResultEmpty reports empty while a request is in flight.
     */
    public TrainListResult trainListResult;

    /**
     * Null until the first queryTrainSwitch success; reload and hideLoading branch on it and fetch
     * the switch first while it is missing.
     */
    public TrainSwitch12306 trainSwitch;

    /**
     * Student query flag: it selects ticketType "student", turns off connectTo12306 on the list
     * request and stops transfer-trip loading in shouldUse12306Connect.
     */
    public boolean isStudent;

    public String fromStationName;

    public String fromStationCode;

    public boolean fromIsCity;

    public String toStationName;

    public String toStationCode;

    public boolean toIsCity;

    /**
     * Travel date string in the form DateUtils parses; showEmpty, showError and setStartDate
     * rewrite it, and getTrainStatusText joins it with a train's departTime.
     */
    public String date;

    /**
     * Current filter selection; it is dereferenced without a null check when the switch arrives
     * and on every filtering pass, and updateResult may clear parts of it and push it back through
     * detailView.applyFilter.
     */
    public TrainFilter.FilterParams filter;

    /**
     * Lead time in hours required for paper tickets; getTrainStatusText turns it into milliseconds
     * by multiplying by 3600000.
     */
    private int advanceHours;

    /**
     * Paper-ticket flag: it selects ticketType "paper" unless isStudent is set, blocks grabbing in
     * canGrabTicket2 and turns on the lead-time check for available trains.
     */
    public boolean isPaper;

    public TrainFrontDataBean.CalendarInfosBean calendarInfo;

    /**
     * Change-train context; isChangeTrainMode is read without a null check in updateResult,
     * canGrabTicket2, shouldUse12306Connect and the date-conflict check, so this must be assigned
     * before any result arrives.
     */
    public TrainTransferProcessParams transferParams;

    public OnStateChangeListener listener;

    /**
     * Receives true when the switch carries a search page and false otherwise, both from the
     * switch-success handler and from setListener.
     */
    public interface OnStateChangeListener {
        void onStateChanged(boolean ifCollapse);
    }

    /**
     * True from construction until the first list success or failure, or a failed switch query.
     * While true, applyPendingState disables the filter, hideLoading leaves RequestCache.changed
     * as it is, and updateResult may drop a high-speed-only filter.
     */
    private boolean needsRefresh;

    /**
     * Raised by updateResult when there are no trains, a flight price exists and transfer trips
     * will load; showTrains then adds that flight price beside the trips. Every updateResult
     * lowers it first.
     */
    private boolean specialPriceFlag;

    /**
     * Helper built anew by each hideLoading that already has a switch; it runs the list request
     * and reports to the callback created there.
     */
    private TrainListPresenter trainListRequest;

    /**
     * Holds the transfer-trip query only; cancelRequest unsubscribes it at each hideLoading and
     * before a train detail is opened.
     */
    Subscription subscription;

    /**
     * Gathers the list-request and transfer-trip subscriptions so that refreshList can end all of
     * them in one call.
     */
    CompositeSubscription compositeSubscription;

    private UserCenter passport;

    /**
     * trainCode and trainNumber come from the last TrainInfo passed to formatLabel and are what
     * getFromStation and getToStation return.
     */
    private String trainCode;

    private String trainNumber;

    /**
     * Whole transfer-trip list from the last query, before the result's limit is applied;
     * hideLoading clears it, showTrains falls back to it, and the sort entry in formatLabel hands
     * it on.
     */
    private List<TransferTripShowBean> transferTrips;

    public TrainListPresenter2(TrainListContract.TransferTripDataSource model, TrainListContract.TransferProcessView transferView, TrainListContract.TrainListResultView listView, TrainListContract.TrainFilterView detailView, Context context) {
        if (PatchProxy.isSupport(new Object[]{model, transferView, listView, detailView, context}, this, quickRedirect, false, "dbcd452590a60524250c4d93724b0ff9", 6917529027641081856L, new Class[]{TrainListContract.TransferTripDataSource.class, TrainListContract.TransferProcessView.class, TrainListContract.TrainListResultView.class, TrainListContract.TrainFilterView.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, transferView, listView, detailView, context}, this, quickRedirect, false, "dbcd452590a60524250c4d93724b0ff9", new Class[]{TrainListContract.TransferTripDataSource.class, TrainListContract.TransferProcessView.class, TrainListContract.TrainListResultView.class, TrainListContract.TrainFilterView.class, Context.class}, Void.TYPE);
            return;
        }
        // Both ends start as cities and needsRefresh starts true; nothing is requested here, so no
        // data loads until reload or showLoading.
        this.fromIsCity = true;
        this.toIsCity = true;
        this.needsRefresh = true;
        this.compositeSubscription = new CompositeSubscription();
        this.model = model;
        this.transferView = transferView;
        this.listView = listView;
        this.detailView = detailView;
        this.context = context;
        this.passport = UserManager.getUserCenter(context);
    }

    public final void updateQuery(boolean isStudent, TrainCity from, TrainCity to, String date, boolean isPaper, int advanceHours) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isStudent ? (byte) 1 : (byte) 0), from, to, date, new Byte(isPaper ? (byte) 1 : (byte) 0), new Integer(advanceHours)}, this, quickRedirect, false, "7ffe6261d2295b7b8219c54d3ab41005", 4611686018427387904L, new Class[]{Boolean.TYPE, TrainCity.class, TrainCity.class, String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isStudent ? (byte) 1 : (byte) 0), from, to, date, new Byte(isPaper ? (byte) 1 : (byte) 0), new Integer(advanceHours)}, this, quickRedirect, false, "7ffe6261d2295b7b8219c54d3ab41005", new Class[]{Boolean.TYPE, TrainCity.class, TrainCity.class, String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only copies the query; from and to are dereferenced, so both must be non-null, and the
        // new values take effect on the next reload.
        this.isStudent = isStudent;
        this.fromStationCode = from.stationCode;
        this.fromStationName = from.stationName;
        this.fromIsCity = from.isCity;
        this.toStationCode = to.stationCode;
        this.toStationName = to.stationName;
        this.toIsCity = to.isCity;
        this.date = date;
        this.isPaper = isPaper;
        this.advanceHours = advanceHours;
    }

    @Override
    public final void showTransferTrips(List<TransferTripShowBean> transferTrips) {
        if (PatchProxy.isSupport(new Object[]{transferTrips}, this, quickRedirect, false, "75c3c6d76231a365faf1742a858b4514", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferTrips}, this, quickRedirect, false, "75c3c6d76231a365faf1742a858b4514", new Class[]{List.class}, Void.TYPE);
        } else {
            // Passing true tells showTrains the list came from outside, so an empty list falls
            // back to the stored full list and the presenter's own filter pass is skipped.
            showTrains(transferTrips, true);
        }
    }

    @Override
    public final void notifyDataChanged() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cf9266d70f0ab13fa4a51904ef2ec7a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cf9266d70f0ab13fa4a51904ef2ec7a8", new Class[0], Void.TYPE);
            return;
        }
        // Re-sends the stored trips capped at the result's limit, for example limit 3 with 5 trips
        // appends 3 and reports over-limit, while 2 trips append both and report not over.
        // trainListResult.transferTrip is read without a check, so it must be set whenever
        // transferTrips is.
        if (this.transferTrips != null) {
            boolean isTransferOverLimit = isTransferOverLimit(this.transferTrips);
            int size = this.trainListResult.transferTrip.limit;
            List<TransferTripShowBean> list = this.transferTrips;
            listView.appendTransferTrips(list.subList(0, Math.min(size, list.size())), isTransferOverLimit);
        }
    }

    @Override
    public final String getStartDate() {
        return this.date;
    }

    /**
     * Each of these getters returns one stored field as it stands: isTransferMode gives isStudent,
     * getTransferStation fromStationName, getDepartureCity fromStationCode, getArrivalCity
     * toStationName and getTrainDate toStationCode.
     */
    @Override
    public final boolean isTransferMode() {
        return this.isStudent;
    }

    @Override
    public final String getTransferStation() {
        return this.fromStationName;
    }

    @Override
    public final String getDepartureCity() {
        return this.fromStationCode;
    }

    @Override
    public final String getArrivalCity() {
        return this.toStationName;
    }

    @Override
    public final String getTrainDate() {
        return this.toStationCode;
    }

    @Override
    public final TrainSwitch12306 getTrainSwitch() {
        return this.trainSwitch;
    }

    @Override
    public final TrainFilter.FilterParams getFilterSelection() {
        return this.filter;
    }

    @Override
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "18eac6d9a8562abdb4bd68eae62da40c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "18eac6d9a8562abdb4bd68eae62da40c", new Class[0], Void.TYPE);
            return;
        }
        // Error code 5 goes to the list view before any request starts; the view decides what each
        // code shows.
        this.listView.showErrorCode(5);
        // RequestCache's changed flag only picks the boolean handed to requestTrainList; either
        // way the switch is fetched again before the list.
        if (RequestCache.getInstance().changed) {
            requestTrainList(false);
        } else {
            requestTrainList(true);
        }
    }

    private void requestTrainList(boolean isOnline) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOnline ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ab1b329297ee585e8abc3c434c4ddd3d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOnline ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ab1b329297ee585e8abc3c434c4ddd3d", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The transformer ties the switch query to detailView's lifecycle, and the filter stays
        // disabled until a result turns it back on.
        rx.Observable.Transformer lifecycle = this.detailView.bindToLifecycle();
        this.detailView.setFilterEnabled(false, true);
        // Results are observed on the Android main thread because both handlers update views
        // directly.
        this.model.queryTrainSwitch(this.isStudent).observeOn(AndroidSchedulers.mainThread()).compose(lifecycle).subscribe(new Action1<TrainSwitch12306>() {
                                                                                                       public static ChangeQuickRedirect quickRedirect;

                                                                                                       @Override
                                                                                                       public final void call(TrainSwitch12306 switch12306) {
                                                                                                           if (PatchProxy.isSupport(new Object[]{switch12306}, this, quickRedirect, false, "c37b8fbd4046870cd405edbeff09930e", 4611686018427387904L, new Class[]{TrainSwitch12306.class}, Void.TYPE)) {
                                                                                                               PatchProxy.accessDispatch(new Object[]{switch12306}, this, quickRedirect, false, "c37b8fbd4046870cd405edbeff09930e", new Class[]{TrainSwitch12306.class}, Void.TYPE);
                                                                                                               return;
                                                                                                           }
                                                                                                           // On success the loading timer stops and the switch
                                                                                                           // is stored, then the views and the list request
                                                                                                           // follow.
                                                                                                           TrainLoadingTimer.cancelTimer();
                                                                                                           TrainListPresenter2.this.trainSwitch = switch12306;
                                                                                                           // minSeats comes from the switch's left-ticket
                                                                                                           // threshold, so the filter field must already hold a
                                                                                                           // FilterParams here.
                                                                                                           TrainListPresenter2.this.filter.minSeats = TrainListPresenter2.this.trainSwitch.getLeftTicketThreshold();
                                                                                                           TrainListPresenter2.this.transferView.showTransferError(TrainListPresenter2.this.date);
                                                                                                           TrainListPresenter2.this.detailView.showTrainSwitch(TrainListPresenter2.this.trainSwitch);
                                                                                                           // trainSwitch is stored before hideLoading because
                                                                                                           // hideLoading calls requestTrainList again whenever
                                                                                                           // trainSwitch is null; with it set, hideLoading
                                                                                                           // starts the list request instead.
                                                                                                           TrainListPresenter2.this.hideLoading();
                                                                                                           // The listener learns whether the switch has a
                                                                                                           // search page; setListener repeats this for a
                                                                                                           // listener attached later.
                                                                                                           if (switch12306.getSearchPage() != null) {
                                                                                                               TrainListPresenter2.this.notifyListener(true);
                                                                                                           } else {
                                                                                                               TrainListPresenter2.this.notifyListener(false);
                                                                                                           }
                                                                                                           // The book time and the self-agent order flag from
                                                                                                           // the switch go into the ConfigurationSystem
                                                                                                           // singleton for use elsewhere.
                                                                                                           ConfigurationSystem.getInstance().updateBookTime(TrainListPresenter2.this.context, switch12306.getBook12306Time());
                                                                                                           ConfigurationSystem.getInstance().setAllowSelfAgentReceiveOrder(switch12306.getAllowSelfAgentReceiveOrder());
                                                                                                       }
                                                                                                   }
                , new Action1<Throwable>() {
                     public static ChangeQuickRedirect quickRedirect;

                     @Override
                     public final void call(Throwable error) {
                         if (PatchProxy.isSupport(new Object[]{error}, this, quickRedirect, false, "92ad90e4f10265a2e02a31f128091231", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                             PatchProxy.accessDispatch(new Object[]{error}, this, quickRedirect, false, "92ad90e4f10265a2e02a31f128091231", new Class[]{Throwable.class}, Void.TYPE);
                             return;
                         }
                         // applyPendingState runs while needsRefresh is still true, so the first
                         // failure disables the filter; clearing the flag afterwards keeps later
                         // failures from doing so.
                         TrainListPresenter2.this.listView.showErrorCode(4);
                         TrainListPresenter2.this.applyPendingState();
                         TrainListPresenter2.this.needsRefresh = false;
                     }
                 });
    }

    private List<TrainListResult.TrainInfo> filterTrains(TrainListResult trainListResult) {
        if (PatchProxy.isSupport(new Object[]{trainListResult}, this, quickRedirect, false, "644f8c10de900fe71ee96fa9ed430f69", 4611686018427387904L, new Class[]{TrainListResult.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trainListResult}, this, quickRedirect, false, "644f8c10de900fe71ee96fa9ed430f69", new Class[]{TrainListResult.class}, List.class);
        }
        // Applies the current FilterParams to the whole response through TrainFilter; an empty
        // list here leads updateResult into its fallback branches.
        return TrainFilter.filterTrains(trainListResult, this.filter);
    }

    private List<TrainListResult.TrainInfo> filterChangeTrains(List<TrainListResult.TrainInfo> list) {
        // Used only in change-train mode, after filterTrains, to drop trains whose times conflict
        // with transferParams.
        return PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "23519f216ba5c00b5426b04f700fcce0", 4611686018427387904L, new Class[]{List.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "23519f216ba5c00b5426b04f700fcce0", new Class[]{List.class}, List.class) : TrainFilter.removeTimeConflicts(list, this.transferParams);
    }

    private boolean isFilterOnlyTicketType() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4b3838912a410852fcd2652a94a08944", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4b3838912a410852fcd2652a94a08944", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only when at least one train-code type is selected and each is highSpeed, bullet or
        // Intercity; for example [highSpeed, bullet] gives true, adding any other type gives
        // false, and a null filter or empty list gives false.
        if (this.filter != null) {
            TrainFilter.FilterParams filterParams = this.filter;
            if (PatchProxy.isSupport(new Object[0], filterParams, TrainFilter.FilterParams.changeQuickRedirect, false, "f9192decda8364c6c9e3bff4face33d2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], filterParams, TrainFilter.FilterParams.changeQuickRedirect, false, "f9192decda8364c6c9e3bff4face33d2", new Class[0], Boolean.TYPE)).booleanValue();
            } else if (CollectionUtils2.isEmpty(filterParams.trainCodeTypes)) {
                return false;
            } else {
                for (TrainType trainType : filterParams.trainCodeTypes) {
                    if (!TrainType.sameType(TrainType.highSpeed, trainType) && !TrainType.sameType(TrainType.bullet, trainType) && !TrainType.sameType(TrainType.Intercity, trainType)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    private void applyPendingState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3b96ff9d5dd9e9b51a945d567a454012", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3b96ff9d5dd9e9b51a945d567a454012", new Class[0], Void.TYPE);
            return;
        }
        // Disables the filter only before the first load settles, so a later empty or failed
        // result leaves the user's filter controls usable.
        if (this.needsRefresh) {
            this.detailView.setFilterEnabled(false, false);
        }
    }

    public void resetFilterView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1fd81f9391f09d4478f41d86630cda1d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1fd81f9391f09d4478f41d86630cda1d", new Class[0], Void.TYPE);
            return;
        }
        // The filter-and-sort view may be absent, in which case nothing is reset; otherwise its
        // filter is cleared, sortType becomes -1 and the view is redrawn from its criteria.
        TrainFilterAndSortView filterAndSortView = this.detailView.getFilterAndSortView();
        if (filterAndSortView != null) {
            filterAndSortView.resetFilter();
            if (PatchProxy.isSupport(new Object[0], filterAndSortView, TrainFilterAndSortView.quickRedirect, false, "8e90a12ffd4aa2d1df2c83d4e8ccbb96", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], filterAndSortView, TrainFilterAndSortView.quickRedirect, false, "8e90a12ffd4aa2d1df2c83d4e8ccbb96", new Class[0], Void.TYPE);
                return;
            }
            filterAndSortView.filterCriteria.sortType = -1;
            filterAndSortView.updateViews(filterAndSortView.filterCriteria);
        }
    }

    /**
     * isSort is true when only the filter changed, from setFilter, and false for a fresh response;
     * here it only decides whether the seat-type dialog may appear.
     */
    public void updateResult(TrainListResult result, boolean isSort, boolean isChangeStation) {
        if (PatchProxy.isSupport(new Object[]{result, new Byte(isSort ? (byte) 1 : (byte) 0), new Byte(isChangeStation ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "3f30d6aae3b632f5ac0dd52cdba6cd37", 4611686018427387904L, new Class[]{TrainListResult.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, new Byte(isSort ? (byte) 1 : (byte) 0), new Byte(isChangeStation ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "3f30d6aae3b632f5ac0dd52cdba6cd37", new Class[]{TrainListResult.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Tips are shown for any non-null result outside change-train mode.
        if (!(result == null || this.transferParams.isChangeTrainMode())) {
            this.listView.showTips(result.getTipsInfo());
        }
        // Each inner PatchProxy check guards one block under its own key; when it matches, only
        // that block is swapped and the method carries on, or returns where a return follows.
        if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "2145c96e6d4c47e58c06d6c554b692f7", 4611686018427387904L, new Class[]{TrainListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "2145c96e6d4c47e58c06d6c554b692f7", new Class[]{TrainListResult.class}, Void.TYPE);
        } else {
            this.listView.showNoResult();
            this.listView.setLoading(this.transferParams.isChangeTrainMode());
            // Sends "1" when getAnotherTrainIndex is 1 and "2" for any other index.
            this.listView.showErrorMessage(this.transferParams.getAnotherTrainIndex() == 1 ? "1" : "2");
            if (this.transferParams.isChangeTrainMode()) {
                this.transferView.startTransferProcess(this.transferParams);
            } else {
                this.transferView.finishTransferProcess();
            }
        }
        if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "2ce8da83b8e034c312b6ec03fdd8ac7f", 4611686018427387904L, new Class[]{TrainListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "2ce8da83b8e034c312b6ec03fdd8ac7f", new Class[]{TrainListResult.class}, Void.TYPE);
        } else {
            // Refreshing is shown only when no transfer-trip query will follow; isResultEmpty
            // reads the stored trainListResult, not the result argument.
            if (result != null && !this.transferParams.isChangeTrainMode()) {
                this.listView.setRefreshing(!shouldUse12306Connect(result));
            }
            if (!isResultEmpty()) {
                this.detailView.setFilterEnabled(false, true);
            }
            this.specialPriceFlag = false;
        }
        // A null result shows error 3 and skips all filtering below.
        if (result == null) {
            this.listView.showErrorCode(3);
        } else if (CollectionUtils2.isEmpty(result.getTrains())) {
            if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "ecfb11a2c9067b268eaa990d87710839", 4611686018427387904L, new Class[]{TrainListResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "ecfb11a2c9067b268eaa990d87710839", new Class[]{TrainListResult.class}, Void.TYPE);
            } else {
                // With no trains there are four cases: flight data and transfer trips pending
                // raise specialPriceFlag for showTrains; no flight data shows error 3 unless trips
                // are pending; flight data outside change-train mode is shown now; in change-train
                // mode error 3 is shown instead.
                FlightSpecialPrice specialPrice = result.getSpecialPrice();
                if (specialPrice != null && specialPrice.getFlightData() != null && shouldUse12306Connect(result)) {
                    this.specialPriceFlag = true;
                } else if (specialPrice == null || specialPrice.getFlightData() == null) {
                    if (!shouldUse12306Connect(result)) {
                        this.listView.showErrorCode(3);
                        applyPendingState();
                    }
                } else if (!this.transferParams.isChangeTrainMode()) {
                    this.listView.showFlightDataPrice(specialPrice.getFlightData());
                } else {
                    this.listView.showErrorCode(3);
                    applyPendingState();
                }
            }
        } else {
            // Filtering happens before any emptiness check, so an empty list here can mean the
            // filter removed everything rather than an empty response.
            List<TrainListResult.TrainInfo> filterTrains = filterTrains(result);
            if (this.transferParams.isChangeTrainMode()) {
                filterTrains = filterChangeTrains(filterTrains);
            }
            if (CollectionUtils2.isEmpty(filterTrains)) {
                // On the first load only, a filter limited to high-speed, bullet and intercity
                // types that matches nothing is dropped: those types are removed, the view is
                // updated and the list is filtered again.
                if (isFilterOnlyTicketType() && this.needsRefresh) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "26e6fb146ab35010ea0d9b3483bfa7ce", 4611686018427387904L, new Class[]{TrainListResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "26e6fb146ab35010ea0d9b3483bfa7ce", new Class[]{TrainListResult.class}, Void.TYPE);
                        return;
                    }
                    // The grab flag needs a switch with a grab switch before canGrabTicket2 runs,
                    // because canGrabTicket2 dereferences both; the && order supplies that guard.
                    boolean z = this.trainSwitch != null && this.trainSwitch.getGrabSwitch() != null && canGrabTicket2() && !this.transferParams.isChangeTrainMode();
                    this.filter.removeTrainCodeTypes(TrainType.highSpeed, TrainType.bullet, TrainType.Intercity);
                    this.detailView.applyFilter(this.filter);
                    List<TrainListResult.TrainInfo> filterTrains2 = filterTrains(result);
                    if (this.transferParams.isChangeTrainMode()) {
                        filterTrains2 = filterChangeTrains(filterTrains2);
                    }
                    if (CollectionUtils2.isEmpty(filterTrains2)) {
                        // If the wider filter still matches nothing, showEmptyState shows error 3
                        // unless transfer trips will load.
                        showEmptyState(result);
                        return;
                    }
                    showFilteredTrains(filterTrains2, z, result);
                    // The toast names both stations and says ordinary trains are shown instead of
                    // high-speed ones.
                    this.detailView.showToast(String.format("%s到%s没有高铁动车，为您推荐普通车次", this.fromStationName, this.toStationName));
                } else if (this.filter.hasFilters()) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "538467510eb15a674872616158dcbe07", 4611686018427387904L, new Class[]{TrainListResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "538467510eb15a674872616158dcbe07", new Class[]{TrainListResult.class}, Void.TYPE);
                        return;
                    }
                    boolean z2 = this.trainSwitch != null && this.trainSwitch.getGrabSwitch() != null && canGrabTicket2() && !this.transferParams.isChangeTrainMode();
                    TrainFilter.FilterParams filterParams = this.filter;
                    if (PatchProxy.isSupport(new Object[0], filterParams, TrainFilter.FilterParams.changeQuickRedirect, false, "4d693125da734dd3c076ac9a3f535748", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], filterParams, TrainFilter.FilterParams.changeQuickRedirect, false, "4d693125da734dd3c076ac9a3f535748", new Class[0], Void.TYPE);
                    } else {
                        // Only train types, seat types, stations and both time-slot lists are
                        // cleared; minSeats, set from the switch, stays as it was.
                        filterParams.trainCodeTypes = null;
                        filterParams.seatTypes = null;
                        filterParams.stations = null;
                        filterParams.departureSlots = null;
                        filterParams.arrivalSlots = null;
                    }
                    this.detailView.applyFilter(this.filter);
                    TrackingUtils.logEvent("0102100717", "车次列表页-火车票", "展示筛选无结果toast提示");
                    this.detailView.showToast("无符合条件的车次,已为您展示全部结果");
                    List<TrainListResult.TrainInfo> filterTrains3 = filterTrains(result);
                    if (this.transferParams.isChangeTrainMode()) {
                        filterTrains3 = filterChangeTrains(filterTrains3);
                    }
                    if (CollectionUtils2.isEmpty(filterTrains3)) {
                        showEmptyState(result);
                        return;
                    }
                    showFilteredTrains(filterTrains3, z2, result);
                } else if (!shouldUse12306Connect(result)) {
                    this.listView.showErrorCode(3);
                    applyPendingState();
                }
            } else if (PatchProxy.isSupport(new Object[]{result, filterTrains, new Byte(isSort ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "8e0ffd1281fde9c2ebfdcc05d6926dc2", 4611686018427387904L, new Class[]{TrainListResult.class, List.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result, filterTrains, new Byte(isSort ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "8e0ffd1281fde9c2ebfdcc05d6926dc2", new Class[]{TrainListResult.class, List.class, Boolean.TYPE}, Void.TYPE);
            } else {
                boolean z3 = this.trainSwitch != null && this.trainSwitch.getGrabSwitch() != null && canGrabTicket2() && !this.transferParams.isChangeTrainMode();
                // The seat dialog appears only on a fresh response, with seat types selected, when
                // every listed train has those seats sold out; the trains are still shown after
                // it.
                if (!isSort && !CollectionUtils2.isEmpty(this.filter.seatTypes) && isAllFilteredOut(filterTrains)) {
                    resetDisplaySeatTypes(this.filter.seatTypes);
                }
                showFilteredTrains(filterTrains, z3, result);
            }
        }
    }

    private void resetDisplaySeatTypes(List<SeatType> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "efce99da69d387d5463650b98baea80b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "efce99da69d387d5463650b98baea80b", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Builds a comma-separated list of seat names and skips types without a name; for [A, B,
        // C] where A has no name the result is "B,C", since the separator depends on the count of
        // names already added.
        int size = list.size();
        StringBuilder sb = new StringBuilder();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            String seatTypeName = SeatType.getSeatTypeName(list.get(i3));
            if (seatTypeName != null) {
                if (i2 > 0) {
                    sb.append(",");
                }
                i2++;
                sb.append(seatTypeName);
            }
        }
        String seatNames = sb.toString();
        // When grabbing is allowed, a confirm dialog offers a grab button that opens the station
        // picker with the seat names; otherwise a single-button alert is shown.
        if (canGrabTicket2()) {
            TrackingUtils.logEvent("0102100767", "车次列表页-火车票", "展示筛选座席无票弹窗");
            this.detailView.showConfirmDialog(this.context.getString(R.string.trip_train_no_ticket_with_filter_seat), this.context.getString(R.string.trip_train_i_know_it), this.context.getString(R.string.trip_train_go_to_grab_ticket), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "f707e67b2a700689501a7c049f3ccf99", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "f707e67b2a700689501a7c049f3ccf99", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    TrackingUtils.logEvent("0102100769", "车次列表页-火车票", "点击筛选座席无票弹窗-知道了");
                }
            }, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "7a9bb2cf8e97293c2064223c66c8e3bc", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "7a9bb2cf8e97293c2064223c66c8e3bc", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    TrackingUtils.logEvent("0102100768", "车次列表页-火车票", "点击筛选座席无票弹窗-去抢票");
                    // The picker gets the current date, no train, the joined seat names and
                    // station objects for both ends.
                    TrainListPresenter2.this.detailView.showStationPicker(TrainListPresenter2.this.date, null, seatNames, new TrainListResult.Station(TrainListPresenter2.this.fromStationName, TrainListPresenter2.this.fromStationCode), new TrainListResult.Station(TrainListPresenter2.this.toStationName, TrainListPresenter2.this.toStationCode));
                }
            });
            return;
        }
        TrackingUtils.logEvent("0102100767", "车次列表页-火车票", "展示筛选座席无票弹窗");
        this.detailView.showAlertDialog(this.context.getString(R.string.trip_train_no_ticket_with_filter_seat), this.context.getString(R.string.trip_train_i_know_it), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "bd100e90dd8f95b34d3b259eb6e7304f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "bd100e90dd8f95b34d3b259eb6e7304f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                TrackingUtils.logEvent("0102100769", "车次列表页-火车票", "点击筛选座席无票弹窗-知道了");
                // Only the alert's button dismisses its dialog itself after logging.
                dialogInterface.dismiss();
            }
        });
    }

    private boolean isAllFilteredOut(List<TrainListResult.TrainInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "4800f8e73f1dc3ca24ed3c9445e5e861", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "4800f8e73f1dc3ca24ed3c9445e5e861", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(list)) {
            return false;
        } else {
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                TrainListResult.TrainInfo trainInfo = list.get(i2);
                if (trainInfo != null && !trainInfo.isFilteredSeatWithoutTicket) {
                    return false;
                }
            }
            return true;
        }
    }

    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1918845913e8e74c8c9ff3a33632dc28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1918845913e8e74c8c9ff3a33632dc28", new Class[0], Void.TYPE);
        } else if (this.trainSwitch == null) {
            showLoading();
        } else {
            this.listView.showErrorCode(0);
            hideLoading();
        }
    }

    private void cancelRequest() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5f4486b09567687934745e7942d8379c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5f4486b09567687934745e7942d8379c", new Class[0], Void.TYPE);
        } else if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public final void hideLoading() {
        String ticketType;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0968f8737fd796bec7bafe76edc673e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0968f8737fd796bec7bafe76edc673e2", new Class[0], Void.TYPE);
            return;
        }
        // Once the first load has settled, RequestCache's changed flag is cleared here.
        if (!this.needsRefresh) {
            RequestCache.getInstance().changed = false;
        }
        // Old transfer trips are cancelled and both stored results cleared before the new request,
        // so late data from the last query can't mix with the new one.
        cancelRequest();
        this.listView.setLoadMoreEnabled(false);
        this.trainListResult = null;
        this.transferTrips = null;
        // Without a switch the switch is fetched first; its success handler calls this method
        // again with trainSwitch set.
        if (this.trainSwitch == null) {
            requestTrainList(false);
            return;
        }
        // needToSwitchToMTServer is evaluated for the current date and passed to the helper
        // together with the switch's direct-list timeout, the callback below and the page model.
        this.trainListRequest = new TrainListPresenter(this.context, this.trainSwitch.needToSwitchToMTServer(this.date), this.trainSwitch.getDirect12306TrainListTimeout(), new TrainListCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onSuccess(TrainListResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "6fee9b0390e0b655f424020088723bc6", 4611686018427387904L, new Class[]{TrainListResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "6fee9b0390e0b655f424020088723bc6", new Class[]{TrainListResult.class}, Void.TYPE);
                    return;
                }
                // The result is stored before updateResult so that isResultEmpty and showTrains
                // see it.
                TrainListPresenter2.this.trainListResult = result;
                // needsRefresh is still true during the first success, which is what enables the
                // first-load fallbacks inside updateResult.
                TrainListPresenter2.this.updateResult(TrainListPresenter2.this.trainListResult, false, true);
                final TrainListPresenter2 presenter = TrainListPresenter2.this;
                TrainListResult currentResult = presenter.trainListResult;
                // Load the transfer trips when the result allows showing them
                if (PatchProxy.isSupport(new Object[]{currentResult}, presenter, TrainListPresenter2.quickRedirect, false, "2ce17350e584b4593f5528ed96014307", 4611686018427387904L, new Class[]{TrainListResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{currentResult}, presenter, TrainListPresenter2.quickRedirect, false, "2ce17350e584b4593f5528ed96014307", new Class[]{TrainListResult.class}, Void.TYPE);
                } else if (presenter.shouldUse12306Connect(currentResult)) {
                    // The trips are recorded on the presenter on the main thread at delivery.
                    // notifyDataChanged and formatLabel read transferTrips later.
                    presenter.subscription = presenter.model.queryTransferTrips(presenter.fromStationCode, presenter.toStationCode, presenter.date).map(new Func1<List<TransferTripShowBean>, List<TransferTripShowBean>>() {
                        @Override
                        public List<TransferTripShowBean> call(List<TransferTripShowBean> trips) {
                            // Identity mapping; the list is passed on unchanged.
                            return trips;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<TransferTripShowBean>>() {
                        @Override
                        public void call(List<TransferTripShowBean> trips) {
                            // false makes showTrains run the trips through the filter-and-sort
                            // view when no trains exist, and reset the filter views.
                            presenter.transferTrips = trips;
                            presenter.showTrains(trips, false);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            // A failed transfer query is shown as error 3 only when there are no
                            // trains to show either.
                            if (presenter.isResultEmpty()) {
                                presenter.listView.showErrorCode(3);
                                presenter.applyPendingState();
                            }
                        }
                    });
                    // Added to the composite as well so that refreshList also ends this query.
                    presenter.compositeSubscription.add(presenter.subscription);
                }
                // Cleared after updateResult and after the transfer query starts, so the
                // first-load rules applied to this response.
                TrainListPresenter2.this.needsRefresh = false;
                TrainCommonUtils.sendMonitorEvent("meituan.traffic.train.trainListConnect12306", TrainListPresenter2.this.context);
            }

            @Override
            public final void onError(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{null}, this, quickRedirect, false, "69e4d975cf54842d0d901f04407d1897", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{null}, this, quickRedirect, false, "69e4d975cf54842d0d901f04407d1897", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Same handling as a failed switch query: error 4, then the filter is disabled if
                // this was the first load, then needsRefresh is cleared.
                TrainListPresenter2.this.listView.showErrorCode(4);
                TrainListPresenter2.this.applyPendingState();
                TrainListPresenter2.this.needsRefresh = false;
                TrainCommonUtils.sendMonitorEvent("meituan.traffic.train.trainListConnect12306", TrainListPresenter2.this.context);
            }
        }, this.detailView.getPresenterModel());
        TrainListPresenter trainListPresenter = this.trainListRequest;
        boolean studentTicket = this.isStudent;
        boolean paperTicket = this.isPaper;
        String fromCode = this.fromStationCode;
        String toCode = this.toStationCode;
        String queryDate = this.date;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "008cd2124a361d45119ecec0bcbe371e", 4611686018427387904L, new Class[0], String.class)) {
            ticketType = (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "008cd2124a361d45119ecec0bcbe371e", new Class[0], String.class);
        } else {
            // Student takes precedence over paper, so both flags set gives "student"; neither
            // gives "adult".
            ticketType = this.isStudent ? "student" : this.isPaper ? "paper" : "adult";
        }
        TrainListContract.TrainFilterView trainFilterView = this.detailView;
        Subscription requestSubscription;
        if (PatchProxy.isSupport(new Object[]{new Byte(studentTicket ? (byte) 1 : (byte) 0), new Byte(paperTicket ? (byte) 1 : (byte) 0), fromCode, toCode, queryDate, ticketType, trainFilterView}, trainListPresenter, TrainListPresenter.changeQuickRedirect, false, "4ec2bcf41c5019321123724ff72dfe3e", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class, String.class, String.class, String.class, TrainListContract.TrainFilterView.class}, Subscription.class)) {
            requestSubscription = (Subscription) PatchProxy.accessDispatch(new Object[]{new Byte(studentTicket ? (byte) 1 : (byte) 0), new Byte(paperTicket ? (byte) 1 : (byte) 0), fromCode, toCode, queryDate, ticketType, trainFilterView}, trainListPresenter, TrainListPresenter.changeQuickRedirect, false, "4ec2bcf41c5019321123724ff72dfe3e", new Class[]{Boolean.TYPE, Boolean.TYPE, String.class, String.class, String.class, String.class, TrainListContract.TrainFilterView.class}, Subscription.class);
        } else {
            // The helper takes the date and station codes directly.
            trainListPresenter.date = queryDate;
            trainListPresenter.fromStationCode = fromCode;
            trainListPresenter.toStationCode = toCode;
            // connectTo12306 stays true only if it already was and the query is neither student,
            // nor paper, nor from grab ticket.
            trainListPresenter.connectTo12306 = trainListPresenter.connectTo12306 && !studentTicket && !paperTicket && !trainListPresenter.isFromGrabTicket;
            // A request keyed "key_train_list" is registered as an async model and obtained on the
            // helper's config; its subscription is taken from the listener afterwards.
            trainListPresenter.listener = trainListPresenter.new TrainListRequest("key_train_list", new TrainListStateBlock(trainListPresenter, trainFilterView), ticketType);
            RipperEventUtils.registerAsyncModel(trainListPresenter.config, trainListPresenter.listener);
            RipperEventUtils.obtainRequest(trainListPresenter.config, "key_train_list");
            TrainCommonUtils.addMonitorEvent("meituan.traffic.train.trainListConnect12306", 2, trainListPresenter.context);
            requestSubscription = trainListPresenter.listener.subscription;
        }
        // The subscription can be null, so only a real one joins the composite.
        if (requestSubscription != null) {
            this.compositeSubscription.add(requestSubscription);
        }
    }

    private boolean isResultEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "33db1c8db47c57ca4e78171d5d8f84b9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "33db1c8db47c57ca4e78171d5d8f84b9", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reads the stored field, so it reports empty both before any response and after
        // hideLoading clears it.
        return this.trainListResult == null || CollectionUtils2.isEmpty(this.trainListResult.getTrains());
    }

    private void showTrains(List<TransferTripShowBean> list, boolean z) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "1671d685c395cd0d5dce3a6757d22e0d", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "1671d685c395cd0d5dce3a6757d22e0d", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "f9a58ffd88e0089dd62709a909bbf502", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "f9a58ffd88e0089dd62709a909bbf502", new Class[]{List.class, Boolean.TYPE}, List.class);
        } else if (z && CollectionUtils2.isEmpty(list)) {
            this.detailView.showToast("无符合条件的车次,已为您展示全部结果");
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bbeb50f2a3269463d5f9059805b0f500", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bbeb50f2a3269463d5f9059805b0f500", new Class[0], Void.TYPE);
            } else {
                TrainFilterAndSortView filterAndSortView = this.detailView.getFilterAndSortView();
                if (filterAndSortView != null) {
                    filterAndSortView.resetFilter();
                }
            }
            list = this.transferTrips;
        }
        this.listView.showLoadError();
        // No trains and no trips gives error 3; trips without trains become the main list; trips
        // next to trains are appended under the limit; trains without trips need nothing more
        // here.
        if (isResultEmpty() && CollectionUtils2.isEmpty(list)) {
            this.listView.showErrorCode(3);
            applyPendingState();
        } else if (!CollectionUtils2.isEmpty(list) && isResultEmpty()) {
            if (!z) {
                // For the presenter's own trips the filter is enabled and the list is replaced by
                // what the filter-and-sort view returns for it as original data.
                this.detailView.setFilterEnabled(true, true);
                if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "b8144b7bba46b80885f1fb40a0541df0", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                    list = (List) PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "b8144b7bba46b80885f1fb40a0541df0", new Class[]{List.class}, List.class);
                } else if (list != null) {
                    TrainFilterAndSortView filterAndSortView2 = this.detailView.getFilterAndSortView();
                    filterAndSortView2.setOriginalData(list);
                    list = filterAndSortView2.getFilterAndSortResult();
                }
                this.detailView.resetFilter();
            }
            this.listView.showErrorCode(2);
            this.listView.showTripResults(list, false);
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ca4f2225adae4848e93a1d46cb39c76e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ca4f2225adae4848e93a1d46cb39c76e", new Class[0], Void.TYPE);
            } else if (this.specialPriceFlag && this.trainListResult != null && this.trainListResult.getSpecialPrice() != null) {
                this.listView.showFlightPrice(this.trainListResult.getSpecialPrice());
            }
        } else if (!CollectionUtils2.isEmpty(list)) {
            // Example: limit 5 with 7 trips appends the first 5, reports over-limit and calls
            // showNoResult first.
            int size = this.trainListResult.transferTrip.limit;
            List<TransferTripShowBean> subList = list.subList(0, Math.min(size, list.size()));
            boolean isTransferOverLimit = isTransferOverLimit(list);
            if (!z) {
                this.detailView.resetFilter();
            }
            if (isTransferOverLimit) {
                this.listView.showNoResult();
            }
            // The filter-and-sort view is reset every time trips are appended beside trains.
            resetFilterView();
            this.listView.appendTransferTrips(subList, isTransferOverLimit);
        }
    }

    @Override
    public final void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "85b309e2e156a845df3cd0879ed61017", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "85b309e2e156a845df3cd0879ed61017", new Class[0], Void.TYPE);
            return;
        }
        try {
            Calendar calendar = DateUtils.parseDate(this.date);
            // Calendar field 5 is Calendar.DATE, so this moves one day ahead; if the new day
            // conflicts with transferParams, the date stays as it was and only a hint is shown.
            calendar.add(5, 1);
            if (!isDateConflict(calendar)) {
                this.date = DateUtils.formatDate(calendar);
                this.transferView.showTransferError(this.date);
                this.listView.refreshTrainList();
                reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isDateConflict(Calendar date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, quickRedirect, false, "34685aefb00fc1b4033b1b3eab0ddf4b", 4611686018427387904L, new Class[]{Calendar.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{date}, this, quickRedirect, false, "34685aefb00fc1b4033b1b3eab0ddf4b", new Class[]{Calendar.class}, Boolean.TYPE)).booleanValue();
        } else if (this.transferParams.isTimeConflictIgnoreHourAndMinute(date)) {
            this.detailView.showHint(this.transferParams.getTimeConflictMsg(date));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void showError() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "27a8adcb9d314e44c00eca9fc525895f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "27a8adcb9d314e44c00eca9fc525895f", new Class[0], Void.TYPE);
            return;
        }
        try {
            Calendar calendar = DateUtils.parseDate(this.date);
            // Same as showEmpty but one day back, with the same conflict check and parse-failure
            // handling.
            calendar.add(5, -1);
            if (!isDateConflict(calendar)) {
                this.date = DateUtils.formatDate(calendar);
                this.transferView.showTransferError(this.date);
                this.listView.refreshTrainList();
                reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setStartDate(String newDate) {
        if (PatchProxy.isSupport(new Object[]{newDate}, this, quickRedirect, false, "588922e65134c4a4e499ee488337f79e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newDate}, this, quickRedirect, false, "588922e65134c4a4e499ee488337f79e", new Class[]{String.class}, Void.TYPE);
        } else if (!isDateConflict(DateUtils.toCalendar(newDate))) {
            this.date = newDate;
            this.transferView.showTransferError(this.date);
            reload();
        }
    }

    public final boolean isTransferOverLimit(List<TransferTripShowBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "03d3569366e7240fbfe6982f36dbc54b", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "03d3569366e7240fbfe6982f36dbc54b", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else if (list == null || this.trainListResult == null || this.trainListResult.transferTrip == null || list.size() <= this.trainListResult.transferTrip.limit) {
            return false;
        } else {
            return true;
        }
    }

    public final void setFilter(TrainFilter.FilterParams filterParams) {
        if (PatchProxy.isSupport(new Object[]{filterParams}, this, quickRedirect, false, "efad2d856a433c99ee6e9799d1c4b2ce", 4611686018427387904L, new Class[]{TrainFilter.FilterParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterParams}, this, quickRedirect, false, "efad2d856a433c99ee6e9799d1c4b2ce", new Class[]{TrainFilter.FilterParams.class}, Void.TYPE);
        } else if (this.trainSwitch != null && this.trainListResult != null) {
            this.filter = filterParams;
            this.detailView.applyFilter(filterParams);
            updateResult(this.trainListResult, true, false);
        }
    }

    @Override
    public final String formatLabel(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, quickRedirect, false, "3e2e2eafe895a7ffcbb8126b93f9af36", 4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{object}, this, quickRedirect, false, "3e2e2eafe895a7ffcbb8126b93f9af36", new Class[]{Object.class}, String.class);
        } else if (object instanceof TransferTripShowBean) {
            // The context is cast to Activity for click logging, so this presenter needs an
            // Activity context.
            TrackingUtils.logClick((Activity) this.context, "b_m7t4mlyg", "40000226", null);
            MgeUtil.logClick("40000226", "b_m7t4mlyg");
            if (PatchProxy.isSupport(new Object[]{(TransferTripShowBean) object}, this, quickRedirect, false, "aec809d00d6c86fcfceb96f42dde9443", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{(TransferTripShowBean) object}, this, quickRedirect, false, "aec809d00d6c86fcfceb96f42dde9443", new Class[]{TransferTripShowBean.class}, Void.TYPE);
            } else if (((TransferTripShowBean) object) != null && this.trainListResult != null && this.trainListResult.transferTrip != null) {
                TrainListFilterParam trainListFilterParam = new TrainListFilterParam();
                trainListFilterParam.transferTripShow = (TransferTripShowBean) object;
                trainListFilterParam.transferTrip = this.trainListResult.transferTrip;
                trainListFilterParam.switch12306 = this.trainSwitch;
                this.detailView.applyTrainParams(trainListFilterParam);
            }
            return "";
        } else if (object instanceof Boolean) {
            TrackingUtils.logClick((Activity) this.context, "b_17s22fcc", "40000226", null);
            MgeUtil.logClick("40000226", "b_17s22fcc");
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7344a177310d9677e0687679ef680b17", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7344a177310d9677e0687679ef680b17", new Class[0], Void.TYPE);
            } else if (this.trainListResult != null && this.trainListResult.transferTrip != null) {
                TransferFilterParam transferFilterParam = new TransferFilterParam();
                transferFilterParam.transferTripShows = this.transferTrips;
                transferFilterParam.transferTrip = this.trainListResult.transferTrip;
                transferFilterParam.switch12306 = this.trainSwitch;
                // The full trip list is also placed in TransferTripRepository's static cache
                // before the sort screen is opened.
                TransferTripRepository.transferTripCache = this.transferTrips;
                this.detailView.applyTrainSortParams(transferFilterParam);
            }
            return "";
        } else if (object instanceof String) {
            return "";
        } else {
            // Any type not matched above is cast to TrainInfo, so a different type throws
            // ClassCastException.
            TrainListResult.TrainInfo trainInfo = (TrainListResult.TrainInfo) object;
            if (trainInfo != null) {
                this.trainCode = trainInfo.trainCode;
                this.trainNumber = trainInfo.trainNumber;
            }
            return getTrainStatusText(trainInfo);
        }
    }

    @Override
    public final void clearResults() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a5b69867e81d07776feb2c1e49518890", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a5b69867e81d07776feb2c1e49518890", new Class[0], Void.TYPE);
        } else {
            // Only redraws the list; stored results and the date stay as they are.
            this.listView.refreshTrainList();
        }
    }

    @Override
    public final boolean isFilterVisible() {
        // Returns isPaper.
        return this.isPaper;
    }

    @Override
    public final TrainFrontDataBean.CalendarInfosBean getCalendarInfo() {
        return this.calendarInfo;
    }

    @Override
    public final String getFromStation() {
        return this.trainCode;
    }

    @Override
    public final String getToStation() {
        return this.trainNumber;
    }

    @Override
    public final void refreshList() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "934edc3c8f4f26bbb052b39536c18cff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "934edc3c8f4f26bbb052b39536c18cff", new Class[0], Void.TYPE);
        } else if (this.compositeSubscription != null) {
            this.compositeSubscription.unsubscribe();
        }
    }

    public final RipperModel getPageModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e84a415d4b1c06f57c7101e116a7b29d", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e84a415d4b1c06f57c7101e116a7b29d", new Class[0], RipperModel.class);
        } else if (this.detailView != null) {
            return this.detailView.getPresenterModel();
        } else {
            return null;
        }
    }

    private String getTrainStatusText(TrainListResult.TrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{trainInfo}, this, quickRedirect, false, "08ac8bbe1b9efb5112e08beab5a44c85", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{trainInfo}, this, quickRedirect, false, "08ac8bbe1b9efb5112e08beab5a44c85", new Class[]{TrainListResult.TrainInfo.class}, String.class);
        }
        // The label starts as the not-bookable text, so a status that matches no case below
        // returns it without a hint.
        String str = "不可订";
        if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.trainDeparture)) {
            str = "已发车";
            this.detailView.showHint("该车次已发车");
        } else if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.stoppedSelling)) {
            str = "已停售";
            this.detailView.showHint("该车次已停售");
        } else if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.trmpNotBuy)) {
            str = "暂售至";
            this.detailView.showHint("该车次暂售至" + trainInfo.note);
        } else if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.adjustNotBuy)) {
            str = "暂停售";
            this.detailView.showHint("该车次暂停售");
        } else if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.alreadyOutage)) {
            str = "已停运";
            this.detailView.showHint("该车次已停运");
        } else if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.notOnSale)) {
            // A not-yet-on-sale train is labelled bookable-by-reservation when grabbing is
            // allowed; showTrainMessage then opens the detail or shows a hint.
            String label = canGrabTicket2() ? "可预约" : "未开售";
            showTrainMessage("该车次未开售", trainInfo);
            str = label;
        } else if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.notAvailable)) {
            str = "不可订";
            this.detailView.showHint("该车次不可订");
        } else if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.unknownSale)) {
            // An unknown-sale status is labelled grab-ticket or no-ticket in the same way.
            String label2 = canGrabTicket2() ? "去抢票" : "无票";
            showTrainMessage("该车次已无票", trainInfo);
            str = label2;
        } else if (TrainSaleStatus.isAvailable(trainInfo.trainStatus)) {
            // If departTime can't be parsed with the date, the departure stays at the current
            // time, so a paper ticket with positive advanceHours fails the lead-time check.
            Calendar departure = DateUtils.currentCalendar();
            try {
                departure = DateUtils.parseDateTime(this.date + " " + trainInfo.departTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: paper ticket, advanceHours 2, departure 90 minutes away gives 5400000
            // against 7200000 ms, so only the hint is shown; non-paper tickets always open the
            // detail.
            if (!this.isPaper || departure.getTimeInMillis() - TimeUtils.currentTimeMillis() > ((long) (this.advanceHours * 3600000))) {
                if (this.transferParams.isChangeTrainMode()) {
                    this.detailView.showTrainDetail(trainInfo);
                } else {
                    cancelRequest();
                    this.detailView.showTrainDetailWithOptions(trainInfo, this.isPaper, false);
                }
                str = "可订";
            } else {
                // The hint names the earliest allowed time, now plus advanceHours; the label is
                // the bookable text either way.
                this.detailView.showHint(String.format("为确保发车前能及时送达，请您选择%s之后的车票", DateUtils.formatDateTime(TimeUtils.currentTimeMillis() + ((long) (this.advanceHours * 3600000)))));
                str = "可订";
            }
        }
        return str;
    }

    private boolean canGrabTicket2() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "830ae7baa03778355c01d5ceb51d5f61", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "830ae7baa03778355c01d5ceb51d5f61", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // trainSwitch and its grab switch are dereferenced without checks, so callers must make
        // sure a switch exists.
        return this.trainSwitch.getGrabSwitch().canGrabTicket() && !this.isPaper && !this.transferParams.isChangeTrainMode();
    }

    private void showTrainMessage(String str, TrainListResult.TrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{str, trainInfo}, this, quickRedirect, false, "86663608dbb9a105c160b8c253cdd464", 4611686018427387904L, new Class[]{String.class, TrainListResult.TrainInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, trainInfo}, this, quickRedirect, false, "86663608dbb9a105c160b8c253cdd464", new Class[]{String.class, TrainListResult.TrainInfo.class}, Void.TYPE);
        } else if (canGrabTicket2()) {
            TrackingUtils.recordTags(new String[]{"qiangpiao_trainlist"});
            if (PatchProxy.isSupport(new Object[]{trainInfo}, this, quickRedirect, false, "77fa12d07b5c59cf3672259be17264ed", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainInfo}, this, quickRedirect, false, "77fa12d07b5c59cf3672259be17264ed", new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE);
                return;
            }
            cancelRequest();
            this.detailView.showTrainDetailWithOptions(trainInfo, this.isPaper, false);
        } else {
            this.detailView.showHint(str);
        }
    }

    private void showFilteredTrains(List<TrainListResult.TrainInfo> list, boolean z, TrainListResult result) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0), result}, this, quickRedirect, false, "3b8d20f93abb9a8a406aed48fdee2789", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, TrainListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0), result}, this, quickRedirect, false, "3b8d20f93abb9a8a406aed48fdee2789", new Class[]{List.class, Boolean.TYPE, TrainListResult.class}, Void.TYPE);
            return;
        }
        // Error code 2 goes out with the trains, and the flight price is added outside
        // change-train mode.
        this.listView.showErrorCode(2);
        this.listView.showTrainResults(list, z, this.date);
        if (!this.transferParams.isChangeTrainMode()) {
            this.listView.showFlightPrice(result.getSpecialPrice());
        }
    }

    private void showEmptyState(TrainListResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "8b51e8de05bad93a1911e4cedd2162f6", 4611686018427387904L, new Class[]{TrainListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "8b51e8de05bad93a1911e4cedd2162f6", new Class[]{TrainListResult.class}, Void.TYPE);
        } else if (!shouldUse12306Connect(result)) {
            this.listView.showErrorCode(3);
            applyPendingState();
        }
    }

    boolean shouldUse12306Connect(TrainListResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "01e1d4a956b4c434189d2e9479f4daf5", 4611686018427387904L, new Class[]{TrainListResult.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "01e1d4a956b4c434189d2e9479f4daf5", new Class[]{TrainListResult.class}, Boolean.TYPE)).booleanValue();
        } else if (result == null) {
            return false;
        } else {
            // The page model's CONNECT_TO_12306 flag counts only together with a switch whose
            // needToSwitchToMTServer is true for the date.
            boolean booleanValue = getPageModel() != null ? getPageModel().getData("CONNECT_TO_12306", Boolean.class).booleanValue() && this.trainSwitch != null && this.trainSwitch.needToSwitchToMTServer(this.date) : false;
            // Any one of these blocks the query: that combined flag, a paper or student query, a
            // hidden transfer list or change-train mode.
            if (booleanValue || this.isPaper || this.isStudent || !result.isTrainTransferListVisiable() || this.transferParams.isChangeTrainMode()) {
                return false;
            }
            return true;
        }
    }

    public final void notifyListener(boolean collapse) {
        if (PatchProxy.isSupport(new Object[]{new Byte(collapse ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "423334192c88bafd1cc92107b48ed8a2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(collapse ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "423334192c88bafd1cc92107b48ed8a2", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.listener != null) {
            this.listener.onStateChanged(collapse);
        }
    }

    /**
     * Sets the listener and hands it the state of a switch that has already arrived (the switch
     * may answer before the menu that sets the listener is made).
     */
    public final void setListener(OnStateChangeListener listener) {
        this.listener = listener;
        if (this.trainSwitch != null) {
            notifyListener(this.trainSwitch.getSearchPage() != null);
        }
    }

    // Accessors for the stream handlers TransferTrips*Consumer, which live in their own files.
    public static boolean checkResultEmpty(TrainListPresenter2 presenter) {
        return presenter.isResultEmpty();
    }

    public static TrainListContract.TrainListResultView getListView(TrainListPresenter2 presenter) {
        return presenter.listView;
    }

    public static void flushPendingState(TrainListPresenter2 presenter) {
        presenter.applyPendingState();
    }

    /**
     * filtered is passed on as showTrains' second flag, so true takes the empty-list fallback to
     * the stored trips and skips the presenter's own filter pass.
     */
    public static void applyTrainList(TrainListPresenter2 presenter, List<TransferTripShowBean> trips, boolean filtered) {
        presenter.showTrains(trips, filtered);
    }

    public static void setTransferTrips(TrainListPresenter2 presenter, List<TransferTripShowBean> trips) {
        // Only stores the list; nothing is redrawn until notifyDataChanged or showTrains runs.
        presenter.transferTrips = trips;
    }
}
