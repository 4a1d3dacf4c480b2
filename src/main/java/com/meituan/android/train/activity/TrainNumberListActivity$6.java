/*
 * Reacts to each presenter state change by rebuilding the train list's options menu and wiring its
 * three items. The change-city item opens a TrainChangeCityDialog, the right_menu item reverses
 * the route and its station filters and then reloads, and the share item shares the route. The
 * dialog and the activity pass a filter flag back and forth: the dialog's state listener stores it
 * with setFilterEnabled, and each tap on change-city copies isFilterEnabled into the dialog's
 * highSpeed. Which items are visible depends on isHomepage and the static isActivity flag, and the
 * homepage case is applied after a delay.
 */
package com.meituan.android.train.activity;

import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.dialog.TrainChangeCityDialog;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.presenter.trainlist.TrainListPresenter2;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.param.TrainBusinessType;
import com.meituan.android.train.request.param.TrainNumberListType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Builds the options menu of the train list whenever the presenter's state changes. In
 * change-train mode nothing is added; otherwise the full setup below runs again on every call,
 * into the same Menu, its own items taken out first.
 */
public final class TrainNumberListActivity$6 implements TrainListPresenter2.OnStateChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainNumberListActivity activity;
    /**
     * The same Menu instance is edited on every state change, and the delayed runnable and the
     * click subscriptions also capture it.
     */
    public final Menu menu;

    public TrainNumberListActivity$6(TrainNumberListActivity trainNumberListActivity, Menu menu) {
        this.activity = trainNumberListActivity;
        this.menu = menu;
    }

    @Override
    @RequiresApi
    public final void onStateChanged(boolean isHomepage) {
        // A registered patch takes over through accessDispatch, with isHomepage passed as a Byte
        // of 1 or 0, and this code then leaves the menu untouched.
        if (PatchProxy.isSupport(new Object[]{new Byte(isHomepage ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "d914fde5167ed8589b5fa29acaad7db4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isHomepage ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "d914fde5167ed8589b5fa29acaad7db4", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!TrainNumberListActivity.getTransferParams(this.activity).isChangeTrainMode()) {
            // A new state (a return trip or another city asks for the switch again) builds these items anew.
            this.menu.removeItem(R.id.change_city);
            this.menu.removeItem(R.id.right_menu);
            this.menu.removeItem(R.id.journey_share_button);
            this.activity.getMenuInflater().inflate(R.menu.trip_train_menu_number_list, this.menu);
            // This layout is inflated with no parent, and only its tv_change_city child is used,
            // as the action view of the change_city item.
            View changeCityView = this.activity.getLayoutInflater().inflate(R.layout.trip_train_action_change_city, null);
            // Captured for the touch handler below, which shows the dialog through this manager
            // under the tag change_city.
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            // A new dialog replaces the one from the previous state change, so the launcher, the
            // presenter link and the state listener below are set on it every time.
            TrainNumberListActivity.setChangeCityDialog(this.activity, new TrainChangeCityDialog());
            TrainNumberListActivity.getChangeCityDialog(this.activity).trainListLauncher = new TrainChangeCityDialog.TrainListLauncher() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void startTrainList(TrainCity from, TrainCity to, Calendar calendar, TrainNumberListType trainNumberListType, boolean choiceNoUseHint, boolean userfulAllT) {
                    if (PatchProxy.isSupport(new Object[]{from, to, calendar, trainNumberListType, new Byte(choiceNoUseHint ? (byte) 1 : (byte) 0), new Byte(userfulAllT ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "9a51e6b0eee5d57af9acf4d0d210fa93", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Calendar.class, TrainNumberListType.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{from, to, calendar, trainNumberListType, new Byte(choiceNoUseHint ? (byte) 1 : (byte) 0), new Byte(userfulAllT ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "9a51e6b0eee5d57af9acf4d0d210fa93", new Class[]{TrainCity.class, TrainCity.class, Calendar.class, TrainNumberListType.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    // When the dialog launches a list, the title and filter are updated first;
                    // then the presenter queries the new pair of cities and the new date, and
                    // shows its loading state.
                    TrainNumberListActivity.updateTitleAndFilter(activity, from, to, calendar, userfulAllT);
                    // The Calendar is formatted into the date string that updateQuery takes; the
                    // student-ticket and paper-ticket settings are passed as they are, from the
                    // static business type and the activity's fields.
                    TrainNumberListActivity.getPresenter(activity).updateQuery(TrainBusinessType.isStudentTicket, from, to, DateUtils.formatDate(calendar), activity.isPaperTicket, activity.paperLimitHour);
                    TrainNumberListActivity.getPresenter(activity).showLoading();
                }
            };
            TrainChangeCityDialog changeCityDialog = TrainNumberListActivity.getChangeCityDialog(this.activity);
            TrainListPresenter2 presenter = TrainNumberListActivity.getPresenter(this.activity);
            // Unless a patch is registered for this step, the dialog is linked to the presenter:
            // homeParams is set to the presenter and frontData to its search-page data, both
            // before fillCitiesFromHome is called.
            if (PatchProxy.isSupport(new Object[]{presenter}, changeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "e541638b99ecdc3918595686180a9f19", 4611686018427387904L, new Class[]{TrainListPresenter2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{presenter}, changeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "e541638b99ecdc3918595686180a9f19", new Class[]{TrainListPresenter2.class}, Void.TYPE);
            } else {
                changeCityDialog.homeParams = presenter;
                // presenter.trainSwitch is dereferenced here without a check, so the presenter and
                // its trainSwitch must already be set when a state change arrives.
                changeCityDialog.frontData = presenter.trainSwitch.getSearchPage();
                changeCityDialog.fillCitiesFromHome();
            }
            MenuItem item = this.menu.findItem(R.id.change_city);
            View view = changeCityView.findViewById(R.id.tv_change_city);
            // The change_city item shows the tv_change_city view, and the touch subscription
            // further down listens on this same view.
            item.setActionView(view);
            // The delayed reveal happens only in the homepage state and only while the static
            // isActivity flag is set; every other case sets visibility at once, the opposite way
            // round.
            if (isHomepage && TrainNumberListActivity.isActivity) {
                // Timing example: delay holds just(1) for 1000 ms, then the callback sleeps
                // another 1000 ms on a computation thread, so the items change about 2 s after the
                // state change. The subscription is stored on the activity through
                // setSubscription.
                TrainNumberListActivity.setSubscription(this.activity, rx.Observable.just(Integer.valueOf(1)).delay(1000L, TimeUnit.MILLISECONDS).observeOn(rx.schedulers.Schedulers.computation()).subscribe(new Action1<Integer>() {
                    public static ChangeQuickRedirect quickRedirect;

                    public final void call(Integer num) {
                        if (PatchProxy.isSupport(new Object[]{num}, this, quickRedirect, false, "309840d473d8af973d896a5a935adc7f", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{num}, this, quickRedirect, false, "309840d473d8af973d896a5a935adc7f", new Class[]{Integer.class}, Void.TYPE);
                            return;
                        }
                        SystemClock.sleep(1000L);
                        // Views and menu items belong to the main thread, so the visibility switch
                        // is posted back to it from the computation thread.
                        activity.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "afcd9d425a31aa5ca585df70b9d4408e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "afcd9d425a31aa5ca585df70b9d4408e", new Class[0], Void.TYPE);
                                    return;
                                }
                                // Until this runs, the three items keep the visibility given by
                                // the menu resource that was just inflated.
                                menu.findItem(R.id.journey_share_button).setVisible(false);
                                menu.findItem(R.id.right_menu).setVisible(false);
                                menu.findItem(R.id.change_city).setVisible(true);
                                // item and view are the change_city item and the tv_change_city
                                // view from the setup above; they are animated once change_city is
                                // visible.
                                TrainNumberListActivity.animateMenuItem(activity, item, view);
                            }
                        });
                    }
                }));
            } else {
                // This branch runs when the state is not the homepage or isActivity is unset: the
                // share and right_menu items are shown and change-city is hidden right away, with
                // no delay.
                this.menu.findItem(R.id.journey_share_button).setVisible(true);
                this.menu.findItem(R.id.right_menu).setVisible(true);
                this.menu.findItem(R.id.change_city).setVisible(false);
            }
            // Unless a patch is registered, each report from the dialog overwrites the activity's
            // filter flag with isFilter, whether true or false.
            TrainNumberListActivity.getChangeCityDialog(this.activity).stateListener = new TrainChangeCityDialog.StateListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onStateChanged(boolean isFilter) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(isFilter ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "71efa54d13a5d54e7f0fe902034044b8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(isFilter ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "71efa54d13a5d54e7f0fe902034044b8", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else {
                        TrainNumberListActivity.setFilterEnabled(activity, isFilter);
                    }
                }
            };
            // This is the tv_change_city view attached above; both checks throw
            // NullPointerException before anything subscribes if that view or the handled function
            // is null.
            View actionView = item.getActionView();
            // FUNC1_ALWAYS_TRUE makes the touch listener report every event as handled, so the
            // view consumes all of its touches.
            Func1<Object, Boolean> handled = com.jakewharton.rxbinding.internal.Functions.FUNC1_ALWAYS_TRUE;
            if (actionView == null) {
                throw new NullPointerException("view == null");
            } else if (handled == null) {
                throw new NullPointerException("handled == null");
            } else {
                // touches emits every MotionEvent of a gesture, and throttleFirst lets only the
                // first one through in each 1-second window. Example: events at 0 ms, 300 ms and
                // 1200 ms open the dialog at 0 ms and at 1200 ms only.
                RxView.touches(actionView, handled).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<MotionEvent>() {
                    public static ChangeQuickRedirect quickRedirect;

                    public final void call(MotionEvent motionEvent) {
                        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, quickRedirect, false, "2ecedff3c3ccf1d8c50bf730a3b65ab0", 4611686018427387904L, new Class[]{MotionEvent.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{motionEvent}, this, quickRedirect, false, "2ecedff3c3ccf1d8c50bf730a3b65ab0", new Class[]{MotionEvent.class}, Void.TYPE);
                            return;
                        }
                        TrackingUtils.trackClick(activity, "b_qx3t2cua", "40000226", null);
                        // highSpeed is refreshed on every tap, so the dialog always opens with the
                        // activity's current filter flag.
                        TrainNumberListActivity.getChangeCityDialog(activity).highSpeed = TrainNumberListActivity.isFilterEnabled(activity);
                        TrainNumberListActivity.getChangeCityDialog(activity).show(fragmentManager, "change_city");
                    }
                });
                // Swap button: a click is ignored unless the presenter exists and isFirstLoad
                // holds, and clicks are throttled the same way, so a repeat within a second is
                // dropped.
                RxView.clicks(this.menu.findItem(R.id.right_menu).getActionView()).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                    public static ChangeQuickRedirect quickRedirect;

                    public final void call(Void aVoid) {
                        if (PatchProxy.isSupport(new Object[]{aVoid}, this, quickRedirect, false, "11f059b5849c26a6e98d258fc508d2c9", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{aVoid}, this, quickRedirect, false, "11f059b5849c26a6e98d258fc508d2c9", new Class[]{Void.class}, Void.TYPE);
                        } else if (TrainNumberListActivity.getPresenter(activity) != null && TrainNumberListActivity.isFirstLoad(activity)) {
                            TrainListPresenter2 listPresenter = TrainNumberListActivity.getPresenter(activity);
                            // If a patch is registered for the presenter's swap step, it replaces
                            // the local steps below, and the tracking event after them still
                            // fires.
                            if (PatchProxy.isSupport(new Object[0], listPresenter, TrainListPresenter2.quickRedirect, false, "6bc29a77f9deb135cf6549ac594545ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], listPresenter, TrainListPresenter2.quickRedirect, false, "6bc29a77f9deb135cf6549ac594545ad", new Class[0], Void.TYPE);
                            } else {
                                // Swap departure and arrival, including the station filters, then reload
                                listPresenter.clearResults();
                                // Old results are cleared and the list view is given code 5 before
                                // the fields are swapped and the list reloads.
                                listPresenter.listView.showErrorCode(5);
                                String fromStationCode = listPresenter.fromStationCode;
                                listPresenter.fromStationCode = listPresenter.toStationCode;
                                listPresenter.toStationCode = fromStationCode;
                                String fromStationName = listPresenter.fromStationName;
                                listPresenter.fromStationName = listPresenter.toStationName;
                                listPresenter.toStationName = fromStationName;
                                // The detail view gets the names after the swap, so it shows the
                                // new departure station first.
                                listPresenter.detailView.showMessage(listPresenter.fromStationName, listPresenter.toStationName);
                                boolean fromIsCity = listPresenter.fromIsCity;
                                listPresenter.fromIsCity = listPresenter.toIsCity;
                                listPresenter.toIsCity = fromIsCity;
                                // The new FilterParams gets only the train-code types, seat types
                                // and departure slots, assigned by reference from the old filter,
                                // with the from and to station filters exchanged. Any other field,
                                // filterMode included, keeps whatever a fresh FilterParams holds.
                                TrainFilter.FilterParams swappedFilter = new TrainFilter.FilterParams();
                                swappedFilter.trainCodeTypes = listPresenter.filter.trainCodeTypes;
                                swappedFilter.seatTypes = listPresenter.filter.seatTypes;
                                swappedFilter.departureSlots = listPresenter.filter.departureSlots;
                                swappedFilter.toStation = listPresenter.filter.fromStation;
                                swappedFilter.fromStation = listPresenter.filter.toStation;
                                listPresenter.filter = swappedFilter;
                                // The detail view is refreshed from the swapped filter; after that
                                // the presenter enters its loading state for the reversed route.
                                listPresenter.detailView.applyFilter(listPresenter.filter);
                                listPresenter.showLoading();
                            }
                            // The event is logged after either the local swap or the patched one.
                            TrackingUtils.trackEvent(activity.getString(R.string.trip_train_bid_click_train_list_page_search_return_train), null, activity.getString(R.string.trip_train_act_click_train_list_page_search_return_train));
                        }
                    }
                });
                // Share button: it needs only a non-null presenter and uses the same 1-second
                // throttle.
                RxView.clicks(this.menu.findItem(R.id.journey_share_button).getActionView()).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                    public static ChangeQuickRedirect quickRedirect;

                    public final void call(Void aVoid) {
                        if (PatchProxy.isSupport(new Object[]{aVoid}, this, quickRedirect, false, "e2909e519c080f60a7211b81998a9349", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{aVoid}, this, quickRedirect, false, "e2909e519c080f60a7211b81998a9349", new Class[]{Void.class}, Void.TYPE);
                        } else if (TrainNumberListActivity.getPresenter(activity) != null) {
                            TrackingUtils.trackEvent("b_k1lhjo5w", "\u8f66\u6b21\u5217\u8868\u9875-\u706b\u8f66\u7968", "\u70b9\u51fb\u5206\u4eab");
                            // Both ends of the route are rebuilt as TrainCity objects from the
                            // presenter's current names, codes and isCity flags, so a share made
                            // after a swap sends the reversed route. The list type and train type
                            // come from the activity, and the date from the presenter.
                            TrainNumberListActivity.getRequestHelper(activity).shareTrip(0, new TrainCity(TrainNumberListActivity.getPresenter(activity).fromStationName, TrainNumberListActivity.getPresenter(activity).fromStationCode, TrainNumberListActivity.getPresenter(activity).fromIsCity), new TrainCity(TrainNumberListActivity.getPresenter(activity).toStationName, TrainNumberListActivity.getPresenter(activity).toStationCode, TrainNumberListActivity.getPresenter(activity).toIsCity), TrainNumberListActivity.getListType(activity), TrainNumberListActivity.getTrainType(activity), TrainNumberListActivity.getPresenter(activity).date);
                        }
                    }
                });
            }
        }
    }
}
