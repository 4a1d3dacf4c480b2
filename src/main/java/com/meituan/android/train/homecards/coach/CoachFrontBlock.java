/*
 * Drives the coach-ticket search card through a CoachHomeCardBlock view whose model, a
 * CoachCardData, is the one state this class reads and writes. attach registers whiteboard
 * listeners that merge server front info, a newly chosen departure date, station-picker results
 * and history changes into that model, and each listener stamps pendingRenderFlag with its own
 * code. handleViewEvent dispatches on the model's extraFlags to do one of several things: open the
 * station picker or calendar, swap cities, run a checked search, apply or clear history, or show
 * tips. It then resets extraFlags to 0. Every web page opens through openWebPage, which wraps the
 * built URL in a hybrid web intent.
 */
package com.meituan.android.train.homecards.coach;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.coach.CoachRecord;
import com.meituan.android.train.coach.request.bean.CoachCity;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.android.train.coach.request.bean.CoachSearchRecordBean;
import com.meituan.android.train.coach.request.bean.CoachStationResult;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Presenter half of the coach card: the view is created here and holds the model, and this class
 * mutates that model in place through getState.
 */
public final class CoachFrontBlock extends ViewPresenter<CoachHomeCardBlock> {
    /**
     * Redirect handle that every PatchProxy.isSupport check in this class receives; when a check
     * succeeds, the call is forwarded through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static accessor so the anonymous whiteboard listeners can reach the private getState of the
     * enclosing block; it returns the live model, not a copy made here.
     */
    public static CoachCardData stateOf(CoachFrontBlock block) {
        return block.getState();
    }

    /**
     * Builds the view, links it back to this presenter, and seeds it with the initial model, so
     * the view holds the model and getState reads it from there.
     */
    public CoachFrontBlock(Context context, CoachCardData initState) {
        super(context);
        // Same guard pattern used throughout: if a replacement is registered for this method,
        // dispatch to it and return without running the body.
        if (PatchProxy.isSupport(new Object[]{context, initState}, this, changeQuickRedirect, false, "0d91e1dd3b3f7a72ba748ff94db04e46", 6917529027641081856L, new Class[]{Context.class, CoachCardData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, initState}, this, changeQuickRedirect, false, "0d91e1dd3b3f7a72ba748ff94db04e46", new Class[]{Context.class, CoachCardData.class}, Void.TYPE);
            return;
        }
        this.view = new CoachHomeCardBlock(context);
        this.view.presenter = this;
        this.view.setModel(initState);
    }

    /**
     * Registers the whiteboard listeners after the base attach has run; each later event changes
     * the shared model and records which event did so in pendingRenderFlag.
     */
    @Override
    public final void attach(RipperBlock rootBlock) {
        if (PatchProxy.isSupport(new Object[]{rootBlock}, this, changeQuickRedirect, false, "8d5d33876d4b053c5cab1d1d87532fae", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootBlock}, this, changeQuickRedirect, false, "8d5d33876d4b053c5cab1d1d87532fae", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.attach(rootBlock);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af3d9810688e6774e291e485fdcb27f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af3d9810688e6774e291e485fdcb27f5", new Class[0], Void.TYPE);
            return;
        }
        // Server front info: may seed default cities, fixes the date against the pre-sale window,
        // and always replaces tips and redirect URLs, which the search and station-picker paths
        // need later.
        RipperEventUtils.registerEvent(getWhiteBoard(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_LOADED", CoachFrontInfoResult.CoachFrontInfoBean.class, new Action1<CoachFrontInfoResult.CoachFrontInfoBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(CoachFrontInfoResult.CoachFrontInfoBean frontInfoBean) {
                if (PatchProxy.isSupport(new Object[]{frontInfoBean}, this, changeQuickRedirect, false, "9a83a904302f5a7d61a83f20ff3baadc", 4611686018427387904L, new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{frontInfoBean}, this, changeQuickRedirect, false, "9a83a904302f5a7d61a83f20ff3baadc", new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, Void.TYPE);
                    return;
                }
                // Server cities are applied only if the card is not yet visible, neither current
                // city is valid, and both server cities are valid. A station-picker result sets
                // visible to true, so after one arrives, later front info never overwrites the
                // user's choice.
                if (!CoachFrontBlock.stateOf(CoachFrontBlock.this).visible && !CoachCity.isCoachCityValidate(CoachFrontBlock.stateOf(CoachFrontBlock.this).departCity) && !CoachCity.isCoachCityValidate(CoachFrontBlock.stateOf(CoachFrontBlock.this).arriveCity) && CoachCity.isCoachCityValidate(frontInfoBean.getDeparture()) && CoachCity.isCoachCityValidate(frontInfoBean.getArrival())) {
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).departCity = frontInfoBean.getDeparture();
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).arriveCity = frontInfoBean.getArrival();
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).title = CoachFrontBlock.stateOf(CoachFrontBlock.this).departCity.getCityName();
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).subtitle = CoachFrontBlock.stateOf(CoachFrontBlock.this).arriveCity.getCityName();
                }
                // A null calendar or a zero day count leaves both date and intervalSeconds
                // untouched.
                if (!(frontInfoBean.getCalendar() == null || frontInfoBean.getCalendar().getDays() == 0)) {
                    // A stored date outside the pre-sale period falls back to today; one inside it
                    // is kept. Either way, intervalSeconds then takes the calendar's day count.
                    if (!frontInfoBean.getCalendar().isInPreSalePeriod(CoachFrontBlock.stateOf(CoachFrontBlock.this).date)) {
                        CoachFrontBlock.stateOf(CoachFrontBlock.this).date = DateUtils.getCurrentDate();
                    }
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).intervalSeconds = frontInfoBean.getCalendar().getDays();
                }
                CoachFrontBlock.stateOf(CoachFrontBlock.this).tipsInfo = frontInfoBean.getTips();
                CoachFrontBlock.stateOf(CoachFrontBlock.this).redirectUrl = frontInfoBean.getRedirectUrl();
                // Tips and redirect URLs are assigned even when they are null, so a response
                // without them clears the earlier values.
                CoachFrontBlock.stateOf(CoachFrontBlock.this).pendingRenderFlag = 2;
            }
        });
        // New departure date from the calendar: stored as given, with no range check here.
        RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.DEPART_DATE_BLOCK_KEY_CHANGED_DEPART_DATE", Calendar.class, new Action1<Calendar>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Calendar calendar) {
                if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, false, "da710ef8930a30f35bfdd2bf3df17046", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, false, "da710ef8930a30f35bfdd2bf3df17046", new Class[]{Calendar.class}, Void.TYPE);
                    return;
                }
                CoachFrontBlock.stateOf(CoachFrontBlock.this).date = calendar;
                CoachFrontBlock.stateOf(CoachFrontBlock.this).pendingRenderFlag = 1;
            }
        });
        // Result from the web station picker: only the fields it fills in are applied, so picking
        // only an arrival city keeps the current departure city.
        RipperEventUtils.registerEvent(getWhiteBoard(), "CoachFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", CoachStationResult.class, new Action1<CoachStationResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(CoachStationResult coachStationResult) {
                if (PatchProxy.isSupport(new Object[]{coachStationResult}, this, changeQuickRedirect, false, "7877e0ac05548f518fcb5a97714f7531", 4611686018427387904L, new Class[]{CoachStationResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{coachStationResult}, this, changeQuickRedirect, false, "7877e0ac05548f518fcb5a97714f7531", new Class[]{CoachStationResult.class}, Void.TYPE);
                    return;
                }
                // Any non-empty city name marks the card visible, which then blocks the
                // server-default city logic in the front info listener.
                if (!TextUtils.isEmpty(coachStationResult.departureCityName)) {
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).visible = true;
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).title = coachStationResult.departureCityName;
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).departCity = new CoachCity(coachStationResult.departureCityName, coachStationResult.departureCityCode);
                }
                if (!TextUtils.isEmpty(coachStationResult.arrivalCityName)) {
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).visible = true;
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).subtitle = coachStationResult.arrivalCityName;
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).arriveCity = new CoachCity(coachStationResult.arrivalCityName, coachStationResult.arrivalCityCode);
                }
                // An unparsable startDate is logged and ignored, so the previous date stays in
                // place.
                if (!TextUtils.isEmpty(coachStationResult.startDate)) {
                    try {
                        CoachFrontBlock.stateOf(CoachFrontBlock.this).date = DateUtils.parseDate(coachStationResult.startDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Code 3 is stamped even when every field was empty and nothing changed.
                CoachFrontBlock.stateOf(CoachFrontBlock.this).pendingRenderFlag = 3;
            }
        });
        // History changed: the payload is ignored and the tips are rebuilt from searchRecords
        // already in the model, so any poster must update the model before it posts.
        RipperEventUtils.registerEvent(getWhiteBoard(), "CoachFrontFragmentKey.COACH_HISTORY_SEARCH_RECORD_CHANGED", Object.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "141650ad294e8c65b5ff9cafe5f8eea0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "141650ad294e8c65b5ff9cafe5f8eea0", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                CoachFrontBlock.stateOf(CoachFrontBlock.this).tips = CoachCardData.toHistoryItems(CoachFrontBlock.stateOf(CoachFrontBlock.this).searchRecords);
                CoachFrontBlock.stateOf(CoachFrontBlock.this).pendingRenderFlag = 4;
            }
        });
        // History item applied: the cities were already copied into the model by case 6 of
        // handleViewEvent, so this only records the render code.
        RipperEventUtils.registerEvent(getWhiteBoard(), "CoachFrontFragmentKey.KEY_COACH_HISTORY_SEARCH_RECORD_SELECTED", Object.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "db42a5a69dbfc40cc4de67d76d49a413", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "db42a5a69dbfc40cc4de67d76d49a413", new Class[]{Object.class}, Void.TYPE);
                } else {
                    CoachFrontBlock.stateOf(CoachFrontBlock.this).pendingRenderFlag = 5;
                }
            }
        });
    }

    /**
     * The view stores a pending action code in extraFlags before this runs; codes 1 to 8 select a
     * branch, any other value does nothing, and the code is cleared at the end whichever branch
     * ran.
     */
    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e35d3005b7151d5ffabb4564c19baa2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e35d3005b7151d5ffabb4564c19baa2", new Class[0], Void.TYPE);
            return;
        }
        // handle the pending user action recorded in the model, then clear it
        switch (getState().extraFlags) {
            // Codes 1 and 2 open the same picker page and differ only in the stationType parameter
            // that is sent.
            case 1:
                TrackingUtils.trackClick("b_07iMj", "前置筛选页-汽车票", "出发城市点击数_click");
                openStationSelection("fromStation");
                break;
            case 2:
                TrackingUtils.trackClick("b_9GabB", "前置筛选页-汽车票", "到达城市点击数_click");
                openStationSelection("toStation");
                break;
            // Code 3 swaps only the two CoachCity objects; title and subtitle, which feed the URLs
            // and calendar, are not reassigned here.
            case 3:
                TrackingUtils.trackClick("b_QKcYy", "前置筛选页-汽车票", "出发到达切换按钮点击数_click");
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c3eee4734e1c425f9bc826394debf78", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    CoachCity coachCity = getState().departCity;
                    getState().departCity = getState().arriveCity;
                    getState().arriveCity = coachCity;
                    break;
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c3eee4734e1c425f9bc826394debf78", new Class[0], Void.TYPE);
                    break;
                }
            // Code 4 asks the calendar to open, passing the current date as text, intervalSeconds
            // as the day span, and the two city names; no calendar tip is sent.
            case 4:
                TrackingUtils.trackClick("b_EncHA", "前置筛选页-汽车票", "日期点击数_click");
                String dateText = DateUtils.formatDate(getState().date);
                int i = getState().intervalSeconds;
                if (!PatchProxy.isSupport(new Object[]{dateText, Integer.valueOf(i), null}, this, changeQuickRedirect, false, "e8741bf8cd0ad5e7107e3f744fabb8d5", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class}, Void.TYPE)) {
                    ShipCalendarParams shipCalendarParams = new ShipCalendarParams(dateText, i, 3, getState().title, getState().subtitle);
                    shipCalendarParams.tip = null;
                    RipperEventUtils.postEvent(getWhiteBoard(), "TRAIN_OPEN_CALENDAR", shipCalendarParams);
                    break;
                } else {
                    PatchProxy.accessDispatch(new Object[]{dateText, Integer.valueOf(i), null}, this, changeQuickRedirect, false, "e8741bf8cd0ad5e7107e3f744fabb8d5", new Class[]{String.class, Integer.TYPE, CalendarTip.class}, Void.TYPE);
                    break;
                }
            // Code 5 is the search. It does nothing at all without a context or a list-page URL;
            // otherwise it checks the inputs in order and stops at the first failure with a toast.
            case 5:
                TrackingUtils.trackClick("b_7VBDd", "前置筛选页-汽车票", "点击搜索_click");
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "228352ce5b00faaf3d9fce9229d58b86", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    if (getContext() != null && getState().redirectUrl != null && !TextUtils.isEmpty(getState().redirectUrl.getCoachListPageUrl())) {
                        // A city counts as chosen only when both its display name and its
                        // CoachCity object are present; the arrival check below uses the same
                        // rule.
                        if (TextUtils.isEmpty(getState().title) || getState().departCity == null) {
                            ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_coach_please_select_depart_city));
                            break;
                        } else if (TextUtils.isEmpty(getState().subtitle) || getState().arriveCity == null) {
                            ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_coach_please_select_depart_city));
                            break;
                        } else if (TextUtils.equals(getState().departCity.getCityName(), getState().arriveCity.getCityName())) {
                            ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_coach_depart_and_arrive_can_not_equal));
                            break;
                        } else {
                            // Page-level click tracking; the title is the search button's current
                            // label, or a fixed default if the button is missing.
                            Map hashMap = new HashMap();
                            hashMap.put("module", "coach");
                            hashMap.put("id", "b_7VBDd");
                            hashMap.put("title", this.view.searchButton == null ? "查询" : this.view.searchButton.getText());
                            TrackingUtils.trackPageClick("frontPage", hashMap);
                            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0b960cabe6c1b4139bda72d407a779b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                // The search is saved before the page opens. The refreshed records
                                // are stored in the model first and then announced, because the
                                // history listener reads the model and not the event payload.
                                CoachRecord instance = CoachRecord.getInstance(this.context);
                                if (instance != null) {
                                    instance.saveSearchRecord(new CoachSearchRecordBean(getState().departCity, getState().arriveCity, getState().date));
                                    getState().searchRecords = instance.getSearchRecords();
                                    RipperEventUtils.postEvent(getWhiteBoard(), "CoachFrontFragmentKey.COACH_HISTORY_SEARCH_RECORD_CHANGED", getState().searchRecords);
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0b960cabe6c1b4139bda72d407a779b", new Class[0], Void.TYPE);
                            }
                            // Builds the list page URL. For example, with title "A", subtitle "B"
                            // and the chosen date, the query gets departureCityName=A,
                            // departureCityCode, arrivalCityName=B, arrivalCityCode, startDate in
                            // DateUtils.formatDate form, and pageSource=native.
                            openWebPage(Uri.parse(getState().redirectUrl.getCoachListPageUrl()).buildUpon().appendQueryParameter("departureCityName", getState().title).appendQueryParameter("departureCityCode", getState().departCity.getCityCode()).appendQueryParameter("arrivalCityName", getState().subtitle).appendQueryParameter("arrivalCityCode", getState().arriveCity.getCityCode()).appendQueryParameter("startDate", DateUtils.formatDate(getState().date)).appendQueryParameter("pageSource", "native"));
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "228352ce5b00faaf3d9fce9229d58b86", new Class[0], Void.TYPE);
                    break;
                }
            // Code 6 applies a history record. With no records, or with selectedIndex outside 0 to
            // size−1, it does nothing.
            case 6:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "959acdb1b57d1c16835be3409b254322", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "959acdb1b57d1c16835be3409b254322", new Class[0], Void.TYPE);
                    break;
                } else if (!CollectionUtils2.isEmpty(getState().searchRecords) && getState().selectedIndex >= 0 && getState().selectedIndex <= getState().searchRecords.size() - 1) {
                    Map hashMap2 = new HashMap();
                    JsonObject jsonObject = new JsonObject();
                    // Tracked position is 1-based: selectedIndex 0 is sent as "1".
                    jsonObject.addProperty("pos", "" + (getState().selectedIndex + 1));
                    hashMap2.put("custom", jsonObject);
                    TrackingUtils.trackClickWithExtras("b_lpgnmtzz", "前置筛选页-汽车票", "点击历史记录", hashMap2);
                    // The record's cities replace both the city objects and the display names,
                    // keeping them in step, before the selection event is posted.
                    CoachSearchRecordBean coachSearchRecordBean = getState().searchRecords.get(getState().selectedIndex);
                    getState().departCity = coachSearchRecordBean.departCity;
                    getState().arriveCity = coachSearchRecordBean.arriveCity;
                    getState().title = coachSearchRecordBean.departCity.getCityName();
                    getState().subtitle = coachSearchRecordBean.arriveCity.getCityName();
                    RipperEventUtils.postEvent(getWhiteBoard(), "CoachFrontFragmentKey.KEY_COACH_HISTORY_SEARCH_RECORD_SELECTED", (Object) null);
                    break;
                }
                break;
            // Code 7 clears saved history. If CoachRecord has no instance, nothing in the model
            // changes and no event is posted.
            case 7:
                TrackingUtils.trackClick("b_ha8uxunt", "前置筛选页-汽车票", "点击全部清除");
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55ee81dc0727202a2cc9e03e09660af6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    CoachRecord instance2 = CoachRecord.getInstance(this.context);
                    if (instance2 != null) {
                        instance2.clearSearchRecords();
                        // The model is cleared before posting so that the history listener
                        // rebuilds tips from the cleared list.
                        getState().searchRecords = null;
                        RipperEventUtils.postEvent(getWhiteBoard(), "CoachFrontFragmentKey.COACH_HISTORY_SEARCH_RECORD_CHANGED", getState().searchRecords);
                        break;
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55ee81dc0727202a2cc9e03e09660af6", new Class[0], Void.TYPE);
                    break;
                }
                break;
            // Code 8 shows the tips in a full-screen dialog. The content view scrolls, and only
            // the close area dismisses the dialog here.
            case 8:
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2a511413da91e01abac20f7fb96ea43", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    Dialog dialog = new Dialog(this.context, R.style.dialog_full_screen);
                    dialog.setContentView(R.layout.trip_train_dialog_show_tip_message);
                    TextView textView = (TextView) dialog.findViewById(R.id.title_tv);
                    TextView textView2 = (TextView) dialog.findViewById(R.id.content_tv);
                    View findViewById = dialog.findViewById(R.id.close_layout);
                    textView.setText(getContext().getString(R.string.trip_train_tip_message_title));
                    // The text comes from the view's model, which is the same object getState
                    // returns.
                    textView2.setText(joinParagraphs(this.view.getModel().tipsInfo.getContent()));
                    textView2.setMovementMethod(new ScrollingMovementMethod());
                    findViewById.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6207dd3f0be8bc687b273f5a1aafa345", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6207dd3f0be8bc687b273f5a1aafa345", new Class[]{View.class}, Void.TYPE);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                    break;
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2a511413da91e01abac20f7fb96ea43", new Class[0], Void.TYPE);
                    break;
                }
        }
        // Reset so the same action does not run again on the next call.
        getState().extraFlags = 0;
    }

    /**
     * Opens the web route picker for the given stationType, prefilled with current names and
     * codes; if no picker URL is known, nothing happens.
     */
    private void openStationSelection(String stationType) {
        if (PatchProxy.isSupport(new Object[]{stationType}, this, changeQuickRedirect, false, "7f7289dc7c016f52dc557f0cefd5e7bd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stationType}, this, changeQuickRedirect, false, "7f7289dc7c016f52dc557f0cefd5e7bd", new Class[]{String.class}, Void.TYPE);
        } else if (getState().redirectUrl != null && !TextUtils.isEmpty(getState().redirectUrl.getCocahRouteSelectionUrl())) {
            // A missing city object sends an empty code instead of failing; names and searchKey
            // are passed as stored.
            openWebPage(Uri.parse(getState().redirectUrl.getCocahRouteSelectionUrl()).buildUpon().appendQueryParameter("stationType", stationType).appendQueryParameter("departureCityName", getState().title).appendQueryParameter("departureCityCode", getState().departCity == null ? "" : getState().departCity.getCityCode()).appendQueryParameter("arrivalCityName", getState().subtitle).appendQueryParameter("arrivalCityCode", getState().arriveCity == null ? "" : getState().arriveCity.getCityCode()).appendQueryParameter("currentCity", getState().searchKey).appendQueryParameter("pageSource", "native"));
        }
    }

    /**
     * Opens a URL in the in-app hybrid web page by passing the whole built URL as one "url" query
     * parameter.
     */
    private void openWebPage(Uri.Builder uriBuilder) {
        if (PatchProxy.isSupport(new Object[]{uriBuilder}, this, changeQuickRedirect, false, "a847a58e0e1d63525d7abcf1c6297e93", 4611686018427387904L, new Class[]{Uri.Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uriBuilder}, this, changeQuickRedirect, false, "a847a58e0e1d63525d7abcf1c6297e93", new Class[]{Uri.Builder.class}, Void.TYPE);
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The built URL, including its own query string, becomes the value of a single parameter,
        // so its parameters travel encoded inside the outer intent URI.
        linkedHashMap.put("url", uriBuilder.build().toString());
        Intent intentWithQueryParams = TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap);
        // If starting the activity fails, for example because no activity handles the intent, the
        // error is printed and the tap has no visible effect.
        try {
            this.context.startActivity(intentWithQueryParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The model lives on the view, so every write through this getter changes what the view holds
     * directly.
     */
    private CoachCardData getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "953a50f0a766b1b993486b97b0312953", 4611686018427387904L, new Class[0], CoachCardData.class)) {
            return (CoachCardData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "953a50f0a766b1b993486b97b0312953", new Class[0], CoachCardData.class);
        }
        return this.view.getModel();
    }

    /**
     * Joins the tip paragraphs by putting a blank line after each one. For example, ["a", "b"]
     * gives "a\n\nb\n\n", and an empty list gives "".
     */
    private String joinParagraphs(List<String> content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "d99aeb08af006b543e7548edfb112051", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "d99aeb08af006b543e7548edfb112051", new Class[]{List.class}, String.class);
        }
        StringBuilder sb = new StringBuilder();
        // The separator is also appended after the last item, so the text ends with a trailing
        // blank line.
        for (int i = 0; i < content.size(); i++) {
            sb.append(content.get(i));
            sb.append("\n\n");
        }
        return sb.toString();
    }
}
