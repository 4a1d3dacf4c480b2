/*
 * Drives the coach-ticket search header. Whiteboard events fill the CoachFrontState that serves as
 * the view's model, and click codes from the view become navigation, tracking and history changes.
 * All state is read through view.getModel(), so the data given to the constructor must be a
 * CoachFrontState or getState's cast fails. Station picking and search open hybrid web pages built
 * from the redirect URLs stored by the front-info event, so both do nothing until that event has
 * arrived. Saving or clearing history goes through CoachRecord and is re-posted on the whiteboard
 * so the history handler can rebuild the display list.
 */
package com.meituan.android.train.coach.block.head;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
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
import com.meituan.android.train.ship.block.head.ShipHeadBlock2;
import com.meituan.android.train.ship.block.head.ShipHeadData;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Presenter for the coach-ticket head view. It listens for whiteboard events and writes each
 * result into the view's CoachFrontState. It then sets pendingRenderFlag to record what changed: 1
 * date, 2 front info, 3 web city pick, 4 history list, 5 history item picked. It runs the click
 * action coded in extraFlags when handleViewEvent is called.
 */
public final class CoachFrontBlock extends ViewPresenter<ShipHeadBlock2> {
    /**
     * Static hook passed to every PatchProxy.isSupport check in this class. When a check succeeds,
     * the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 供匿名内部类读取状态
     *
     * @param coachFrontBlock the block
     * @return state
     */
    public static CoachFrontState stateOf(CoachFrontBlock coachFrontBlock) {
        return coachFrontBlock.getState();
    }

    /**
     * 构造
     *
     * @param context context
     * @param data    data
     */
    public CoachFrontBlock(Context context, ShipHeadData data) {
        super(context);

        // When this check succeeds the constructor returns before view is created, and getState
        // needs view to read the model.
        if (PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "1f110c4da0e01008b9be3135106ed256", 6917529027641081856L, new Class[]{Context.class, ShipHeadData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "1f110c4da0e01008b9be3135106ed256", new Class[]{Context.class, ShipHeadData.class}, void.class);
            return;
        }

        // The view keeps this presenter as a back-reference, and data becomes its model. getState
        // later casts that model to CoachFrontState, so data must be one.
        view = new ShipHeadBlock2(context);
        view.presenter = this;
        view.setModel(data);
    }

    @Override
    public final void subscribeEvents(com.meituan.android.hplus.ripper.block.BlockContainer board) {
        if (PatchProxy.isSupport(new Object[]{board}, this, changeQuickRedirect, false, "3d478160e33e4221c8eda3d1b6fe02fa", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.BlockContainer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{board}, this, changeQuickRedirect, false, "3d478160e33e4221c8eda3d1b6fe02fa", new Class[]{com.meituan.android.hplus.ripper.block.BlockContainer.class}, void.class);
            return;
        }

        // Base subscriptions are registered first, so they stay in place even if the patch check
        // below returns early.
        super.subscribeEvents(board);

        // This second check guards only the five registrations below. If it dispatches, none of
        // these handlers are registered for this board.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dec0bb018f246a65f74bef0149a0d9fa", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dec0bb018f246a65f74bef0149a0d9fa", new Class[0], void.class);
            return;
        }

        // 前置页面查询到的参数
        RipperEventUtils.registerEvent(getWhiteBoard(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_LOADED",
                CoachFrontInfoResult.CoachFrontInfoBean.class,
                new Action1<CoachFrontInfoResult.CoachFrontInfoBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(CoachFrontInfoResult.CoachFrontInfoBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "83866fff2fcec02b91bf31acce41de7c", 4611686018427387904L, new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "83866fff2fcec02b91bf31acce41de7c", new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, void.class);
                            return;
                        }

                        // Cities from front info are applied only while nothing has loaded and
                        // neither stored CoachCity is valid. A city already present, or one set by
                        // the web station result (which sets hasLoaded), is never overwritten by a
                        // later front-info event.
                        if (!stateOf(CoachFrontBlock.this).
                                hasLoaded && !CoachCity.isCoachCityValidate
                                (stateOf(CoachFrontBlock.this).departCity2) && !CoachCity.
                                isCoachCityValidate(stateOf(CoachFrontBlock.this
                                        ).arriveCity2)) {
                            // Both incoming cities must pass isCoachCityValidate. A pair with only
                            // one valid city is dropped whole rather than half applied.
                            if (CoachCity.
                                    isCoachCityValidate(data.getDeparture()) && CoachCity.
                                    isCoachCityValidate(data.getArrival())) {
                                // 正常数据
                                stateOf(CoachFrontBlock.this).departCity2 = data.getDeparture();
                                stateOf(CoachFrontBlock.this).arriveCity2 = data.getArrival();

                                // The name strings are kept in step with the CoachCity objects.
                                // openStationSelection and openWebSearch read names from
                                // departCity/arriveCity and codes from the CoachCity fields.
                                stateOf(CoachFrontBlock.this).departCity = stateOf
                                        (CoachFrontBlock.this).departCity2.getCityName();
                                stateOf(CoachFrontBlock.this).arriveCity = stateOf
                                        (CoachFrontBlock.this).arriveCity2.getCityName();
                            }
                        }

                        // A missing calendar or a day count of 0 keeps the previous historyLimit.
                        // openCalendar later passes that value as its day range.
                        if (data.getCalendar() != null && data.getCalendar().getDays() != 0) {
                            stateOf(CoachFrontBlock.this).historyLimit = data.
                                    getCalendar().getDays();
                        }
                        // Replaced on every front-info event, so a null here makes
                        // openStationSelection and openWebSearch return early until a later event
                        // supplies URLs.
                        stateOf(CoachFrontBlock.this).redirectUrl = data.getRedirectUrl();

                        // pendingRenderFlag is a single field, so a later event that arrives
                        // before rendering overwrites this 2 with its own value.
                        stateOf(CoachFrontBlock.this).pendingRenderFlag = 2;
                    }
                }
        );

        // 航期选择结果
        RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.DEPART_DATE_BLOCK_KEY_CHANGED_DEPART_DATE", Calendar.class,
                new Action1<Calendar>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Calendar data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e3da43248876860091a8880441a00235", 4611686018427387904L, new Class[]{Calendar.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e3da43248876860091a8880441a00235", new Class[]{Calendar.class}, void.class);
                            return;
                        }

                        // Stored as given. openCalendar and openWebSearch format it later with
                        // DateUtils.formatDate.
                        stateOf(CoachFrontBlock.this).travelDate = data;

                        stateOf(CoachFrontBlock.this).pendingRenderFlag = 1;
                    }
                });

        // 从KNB传过来的城市
        RipperEventUtils.registerEvent(getWhiteBoard(),
                "CoachFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", CoachStationResult
                        .class,
                new Action1<CoachStationResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(CoachStationResult data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e17271a8ac7e897ee9f6ab7ab867b39c", 4611686018427387904L, new Class[]{CoachStationResult.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e17271a8ac7e897ee9f6ab7ab867b39c", new Class[]{CoachStationResult.class}, void.class);
                            return;
                        }

                        // Each side is applied on its own, so a result naming only the arrival
                        // city keeps the current departure. Setting hasLoaded stops later
                        // front-info events from replacing the cities.
                        if (!TextUtils.isEmpty(data.departureCityName)) {
                            stateOf(CoachFrontBlock.this).hasLoaded = true;
                            stateOf(CoachFrontBlock.this).departCity = data.departureCityName;
                            stateOf(CoachFrontBlock.this).departCity2 = new CoachCity
                                    (data.departureCityName, data.departureCityCode);
                        }

                        if (!TextUtils.isEmpty(data.arrivalCityName)) {
                            stateOf(CoachFrontBlock.this).hasLoaded = true;
                            stateOf(CoachFrontBlock.this).arriveCity = data.arrivalCityName;
                            stateOf(CoachFrontBlock.this).arriveCity2 = new CoachCity
                                    (data.arrivalCityName, data.arrivalCityCode);
                        }

                        // An unparsable startDate is only logged and the previous travelDate is
                        // kept. The flag below is still set to 3.
                        if (!TextUtils.isEmpty(data.startDate)) {
                            try {
                                stateOf(CoachFrontBlock.this).travelDate = DateUtils
                                        .parseDate(data
                                                .startDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        stateOf(CoachFrontBlock.this).pendingRenderFlag = 3;
                    }
                });

        RipperEventUtils.registerEvent(getWhiteBoard(), "CoachFrontFragmentKey.COACH_HISTORY_SEARCH_RECORD_CHANGED",
                Object.class,
                new Action1<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Object s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "83261dcd391325a5c6fe254b8a745b4b", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "83261dcd391325a5c6fe254b8a745b4b", new Class[]{Object.class}, void.class);
                            return;
                        }

                        // The event payload is ignored. The display list is rebuilt from
                        // state.searchRecords, which saveRecordLogic or clearHistory has already
                        // updated before posting. After a clear, searchRecords is null and
                        // toRecordItems returns null.
                        stateOf(CoachFrontBlock.this).historyRecords = CoachFrontState.toRecordItems
                                (stateOf(CoachFrontBlock.this).searchRecords);

                        stateOf(CoachFrontBlock.this).pendingRenderFlag = 4;

                    }
                });

        // 前置页面中选择的具体某一个记录
        RipperEventUtils.registerEvent(getWhiteBoard(),
                "CoachFrontFragmentKey.KEY_COACH_HISTORY_SEARCH_RECORD_SELECTED", Object.class,
                new Action1() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Object s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "ee1c58745b1e756b31fa61513c3e2326", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "ee1c58745b1e756b31fa61513c3e2326", new Class[]{Object.class}, void.class);
                            return;
                        }

                        // openHistory has already copied the chosen record into state before
                        // posting this event, so the handler only marks the change.
                        stateOf(CoachFrontBlock.this).pendingRenderFlag = 5;
                    }
                });
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93cd9328ceed98a8926985f421cde28b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93cd9328ceed98a8926985f421cde28b", new Class[0], void.class);
            return;
        }

        // extraFlags selects the action: 1 departure pick, 2 arrival pick, 3 swap, 4 date, 5
        // search, 6 history item, 7 clear history. Any other value does nothing.
        switch (getState().extraFlags) {
            case 1:
                // track: click
                TrackingUtils.trackEvent("b_07iMj", "前置筛选页" + "-" + "汽车票", "出发城市点击数" + "_" + "click");
                // stationType tells the web picker which side is being chosen. The current cities
                // and codes go along as query parameters.
                openStationSelection("fromStation");
                break;

            case 2:
                // track: click
                TrackingUtils.trackEvent("b_9GabB", "前置筛选页" + "-" + "汽车票", "到达城市点击数" + "_" + "click");
                openStationSelection("toStation");
                break;

            case 3:
                // track:click
                TrackingUtils.trackEvent("b_QKcYy", "前置筛选页" + "-" + "汽车票", "出发到达切换按钮点击数" + "_" + "click");
                swapStations();
                break;

            case 4:
                // track:click
                TrackingUtils.trackEvent("b_EncHA", "前置筛选页" + "-" + "汽车票", "日期点击数" + "_" + "click");
                // The current travelDate goes in as a formatted string and historyLimit as the day
                // range. No tip is passed.
                openCalendar(DateUtils.formatDate(getState().travelDate), getState().historyLimit, null);
                break;

            case 5:
                // track:click
                TrackingUtils.trackEvent("b_7VBDd", "前置筛选页" + "-" + "汽车票", "点击搜索" + "_" + "click");
                openWebSearch();
                break;

            case 6:
                // openHistory does its own tracking, because the tracked position depends on the
                // selected index.
                openHistory();
                break;

            case 7:
                // track: click
                TrackingUtils.trackEvent("b_ha8uxunt", "前置筛选页" + "-" + "汽车票", "点击全部清除");
                clearHistory();
                break;
            default:
                break;
        }

        // Reset after every dispatch, so a repeated call without a new click code runs nothing.
        getState().extraFlags = 0;
    }

    private void openHistory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9672e5db376def844f9a1b5d1a08f973", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9672e5db376def844f9a1b5d1a08f973", new Class[0], void.class);
            return;
        }

        // Returns on empty or null history, or on an index outside 0..size-1. For example, with 3
        // records, index 3 fails because size()-1 is 2.
        if (CollectionUtils2.isEmpty(getState().searchRecords) || getState().selectedHistoryIndex < 0 || getState().selectedHistoryIndex > getState().searchRecords.size() - 1) {
            return;
        }

        Map<String, Object> custom = new HashMap<>();
        JsonObject param = new JsonObject();
        // The tracked position is 1-based: index 0 is sent as "1".
        param.addProperty("pos", (getState().selectedHistoryIndex + 1) + "");
        // track: 点击历史记录
        custom.put("custom", param);
        TrackingUtils.trackEvent("b_lpgnmtzz", "前置筛选页" + "-" + "汽车票", "点击历史记录", custom);

        CoachSearchRecordBean coachSearchRecord = getState().searchRecords.get(getState()
                .selectedHistoryIndex);

        // Both the CoachCity objects and their names are copied from the record, so a later search
        // uses its cities. The record's date is not applied to travelDate.
        getState().departCity2 = coachSearchRecord.departCity;
        getState().arriveCity2 = coachSearchRecord.arriveCity;

        getState().departCity = coachSearchRecord.departCity.getCityName();
        getState().arriveCity = coachSearchRecord.arriveCity.getCityName();

        // A null payload is enough, because the selected-record handler only sets render flag 5.
        RipperEventUtils.postEvent(getWhiteBoard(), "CoachFrontFragmentKey.KEY_COACH_HISTORY_SEARCH_RECORD_SELECTED",
                null);
    }

    private void clearHistory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4c5bd02d5f94044218c39c4b251905e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4c5bd02d5f94044218c39c4b251905e", new Class[0], void.class);
            return;
        }

        // If getInstance returns null, nothing is cleared, state is untouched and no event is
        // posted.
        CoachRecord coachRecord = CoachRecord.getInstance(context);
        if (coachRecord != null) {
            coachRecord.clearSearchRecords();

            // State is nulled before posting, so the history handler builds a null display list
            // and the view shows no records.
            getState().searchRecords = null;

            RipperEventUtils.postEvent(getWhiteBoard(), "CoachFrontFragmentKey.COACH_HISTORY_SEARCH_RECORD_CHANGED",
                    getState().searchRecords);
        }
    }

    private void swapStations() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70f7140d2bfefa1b8160e58b6ec2125b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70f7140d2bfefa1b8160e58b6ec2125b", new Class[0], void.class);
            return;
        }

        // Exchanges the two CoachCity objects by way of a temporary. No render flag is set here.
        CoachCity temp = getState().departCity2;
        getState().departCity2 = getState().arriveCity2;
        getState().arriveCity2 = temp;
    }

    // 打开选择城市页面
    private void openStationSelection(String stationType) {
        if (PatchProxy.isSupport(new Object[]{stationType}, this, changeQuickRedirect, false, "2495ee9eefe9753769f49d5c5a48e383", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stationType}, this, changeQuickRedirect, false, "2495ee9eefe9753769f49d5c5a48e383", new Class[]{String.class}, void.class);
            return;
        }

        // Without a route-selection URL from front info there is no page to open, so the click is
        // ignored.
        if (getState().redirectUrl == null || TextUtils.isEmpty(getState().redirectUrl
                .getCocahRouteSelectionUrl())) {
            return; // 没有前序页面的请求参数，不需要继续
        }

        // Values are appended from state as they are. A missing CoachCity sends an empty code,
        // while names and currentCity are passed through unchanged. Example:
        // stationType=fromStation then the city parameters, ending with pageSource=native.
        Uri.Builder uriBuilder = Uri.parse(getState().redirectUrl.getCocahRouteSelectionUrl())
                .buildUpon()
                .appendQueryParameter("stationType", stationType)
                .appendQueryParameter("departureCityName", getState().departCity)
                .appendQueryParameter("departureCityCode", getState().departCity2 == null ? ""
                        : getState().departCity2.getCityCode())
                .appendQueryParameter("arrivalCityName", getState().arriveCity)
                .appendQueryParameter("arrivalCityCode", getState().arriveCity2 == null ? ""
                        : getState().arriveCity2.getCityCode())
                .appendQueryParameter("currentCity", getState().currentCity)
                .appendQueryParameter("pageSource", "native");

        openWebPage(uriBuilder);
    }

    // 打开日历页面
    private void openCalendar(String date, int days, CalendarTip tip) {
        if (PatchProxy.isSupport(new Object[]{date, new Integer(days), tip}, this, changeQuickRedirect, false, "b799102d14606283fa81bb735da639f7", 4611686018427387904L, new Class[]{String.class, int.class, CalendarTip.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{date, new Integer(days), tip}, this, changeQuickRedirect, false, "b799102d14606283fa81bb735da639f7", new Class[]{String.class, int.class, CalendarTip.class}, void.class);
            return;
        }

        // The date string, day range and both city names come from state. Whatever handles
        // TRAIN_OPEN_CALENDAR on the whiteboard opens the calendar, and the chosen date returns
        // through the depart-date event.
        ShipCalendarParams params = new ShipCalendarParams(date,
                days, 3,
                getState().departCity, getState().arriveCity);
        params.tip = tip;
        RipperEventUtils.postEvent(getWhiteBoard(), "TRAIN_OPEN_CALENDAR", params);
    }

    // 打开网页搜索结果页
    private void openWebSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9412af0830d62cc7ed018d7b101d4402", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9412af0830d62cc7ed018d7b101d4402", new Class[0], void.class);
            return;
        }

        // Returns silently when there is no context or list-page URL. The checks below instead
        // show a toast explaining what is missing.
        if (getContext() == null || getState().redirectUrl == null || TextUtils.isEmpty(getState().redirectUrl.getCoachListPageUrl())) {
            return;
        }

        // A city counts as chosen only when both its name string and its CoachCity object are set.
        if (TextUtils.isEmpty(getState().departCity) || getState().departCity2 == null) {
            ToastUtils.showToast((Activity) getContext(), getContext().getString(R.string
                    .trip_train_coach_please_select_depart_city));
            return;
        }

        // Arrival is checked the same way as departure.
        if (TextUtils.isEmpty(getState().arriveCity) || getState().arriveCity2 == null) {
            ToastUtils.showToast((Activity) getContext(), getContext().getString(R.string
                    .trip_train_coach_please_select_depart_city));
            return;
        }

        // Compared by CoachCity name, so two entries with the same name but different codes are
        // still rejected as equal.
        if (TextUtils.equals(getState().departCity2.getCityName(), getState().arriveCity2.getCityName())) {
            ToastUtils.showToast((Activity) getContext(), getContext().getString(R.string
                    .trip_train_coach_depart_and_arrive_can_not_equal));
            return;
        }

        // The search is recorded before navigating, so history is updated even if the web page
        // then fails to open.
        saveRecordLogic();

        // The null checks above allow getCityCode to be called directly. travelDate is sent as
        // startDate in DateUtils.formatDate form.
        Uri.Builder uriBuilder = Uri.parse(getState().redirectUrl.getCoachListPageUrl())
                .buildUpon()
                .appendQueryParameter("departureCityName", getState().departCity)
                .appendQueryParameter("departureCityCode", getState().departCity2.getCityCode())
                .appendQueryParameter("arrivalCityName", getState().arriveCity)
                .appendQueryParameter("arrivalCityCode", getState().arriveCity2.getCityCode())
                .appendQueryParameter("startDate", DateUtils.formatDate(getState().travelDate))
                .appendQueryParameter("pageSource", "native");

        openWebPage(uriBuilder);
    }

    private void saveRecordLogic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48445dfe9486bb4f1909f9ebb569e138", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48445dfe9486bb4f1909f9ebb569e138", new Class[0], void.class);
            return;
        }

        // 保存搜索记录:
        CoachRecord coachRecord = CoachRecord.getInstance(context);
        // State is refreshed from getSearchRecords rather than updated locally, so it matches
        // whatever list CoachRecord keeps after saving. The post below makes the history handler
        // set flag 4.
        if (coachRecord != null) {
            coachRecord.saveSearchRecord(new CoachSearchRecordBean(getState().departCity2, getState().arriveCity2, getState().travelDate));
            getState().searchRecords = coachRecord.getSearchRecords();

            RipperEventUtils.postEvent(getWhiteBoard(), "CoachFrontFragmentKey.COACH_HISTORY_SEARCH_RECORD_CHANGED",
                    getState().searchRecords);
        }
    }

    private void openWebPage(Uri.Builder uriBuilder) {
        if (PatchProxy.isSupport(new Object[]{uriBuilder}, this, changeQuickRedirect, false, "f2360ff68255fe7658d914c9f3ea8d13", 4611686018427387904L, new Class[]{Uri.Builder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{uriBuilder}, this, changeQuickRedirect, false, "f2360ff68255fe7658d914c9f3ea8d13", new Class[]{Uri.Builder.class}, void.class);
            return;
        }

        // The full target URL is wrapped as the single url parameter of the train/hybrid/web
        // route.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("url", uriBuilder.build().toString());
        Intent intent = TrainIntents.intentWithQueryParams("train/hybrid/web", param);
        // If the intent cannot be started, for example when no activity resolves it, the exception
        // is only logged and the click does nothing visible.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CoachFrontState getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3e16d93ede46274c995ec0c9c53c931", 4611686018427387904L, new Class[0], CoachFrontState.class)) {
            return (CoachFrontState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3e16d93ede46274c995ec0c9c53c931", new Class[0], CoachFrontState.class);
        }

        // Throws ClassCastException if the view's model is not a CoachFrontState.
        return (CoachFrontState) view.getModel();

    }
}
