package com.meituan.android.train.ship;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.android.train.coach.CoachRecord;
import com.meituan.android.train.coach.block.bottomEntrance.CoachBottomEntranceBlock;
import com.meituan.android.train.coach.block.head.CoachFrontBlock;
import com.meituan.android.train.coach.block.head.CoachFrontState;
import com.meituan.android.train.coach.model.CoachHomePresenter;
import com.meituan.android.train.coach.request.bean.CoachCity;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.android.train.coach.request.bean.CoachSearchRecordBean;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.ship.block.bottomEntrance.BottomEntranceBlock;
import com.meituan.android.train.ship.block.bottomEntrance.BottomEntranceData;
import com.meituan.android.train.ship.block.bottomEntrance.BottomEntrancePresenter;
import com.meituan.android.train.ship.block.head.ShipHeadBaseBlock;
import com.meituan.android.train.ship.block.head.ShipHeadBlock;
import com.meituan.android.train.ship.block.head.ShipHeadData;
import com.meituan.android.train.ship.block.head.ShipHeadRedirectData;
import com.meituan.android.train.ship.block.routeList.RouteListModel;
import com.meituan.android.train.ship.block.routeList.ShipRouteListBlock;
import com.meituan.android.train.ship.block.routeList.ShipRouteListController;
import com.meituan.android.train.ship.block.tab.ShipTabBlock;
import com.meituan.android.train.ship.block.tab.ShipTabBlockBase;
import com.meituan.android.train.ship.block.tab.ShipTabModel;
import com.meituan.android.train.ship.block.tip.TipBlock;
import com.meituan.android.train.ship.block.tip.TipModel;
import com.meituan.android.train.ship.block.tip.TipSectionBlock;
import com.meituan.android.train.ship.model.ShipHomeModel;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.hotel.android.compat.bean.CityData;
import com.meituan.hotel.android.compat.geo.CityController;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Supplies the layout, the shared model, the view groups and the blocks to its Ripper base class,
 * and keeps per-tab state (head data, bottom entrance data, fetched info, request flags) in fields
 * so that switching tabs reuses what was already built.
 */
public class ShipFrontFragment extends RxRipperBaseDetailContentFragment {
    /**
     * Static handle passed as the redirect argument to the PatchProxy.isSupport calls made for
     * this class's own methods.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * View tagged bottom_entrance_ship in the parent fragment, looked up in onViewCreated; null
     * when there is no parent view or no view with that tag, in which case getGroups leaves it out
     * and buildBlocks skips its background change.
     */
    private LinearLayout bottomContainer;
    /**
     * Current city id as a string, set in onCreate only when a CityController exists, and passed
     * to ShipHomeModel when the ship data source is built.
     */
    private String cityId;
    /**
     * City name for the coach side: passed to CoachHomePresenter and copied into the coach head as
     * currentCity; stays null when the controller or its CityData is missing.
     */
    private String cityName;
    /**
     * Listener for the /bus/queryDate broadcast, registered on the activity in onActivityCreated
     * and unregistered in onDestroy.
     */
    private BroadcastReceiver busQueryDateReceiver;
    /**
     * Saved coach searches from CoachRecord; buildBlocks treats element 0 as the latest search
     * when prefilling the coach head.
     */
    public List<CoachSearchRecordBean> coachSearchRecords;
    /**
     * True from a coach obtainRequest until the presenter callback fires; while it is set,
     * refreshData neither requests coach data again nor replays cached coach info.
     */
    private boolean coachRequesting;
    /**
     * Coach head state, built on the first coach build in buildBlocks and then reused, so a later
     * switch back to the coach tab keeps the same object instead of rebuilding it from the
     * records.
     */
    private CoachFrontState coachHeadData;
    /**
     * Last coach front info from the presenter callback or setCoachFrontInfo; when non-null,
     * refreshData replays it through handleCoachInfo rather than requesting again.
     */
    private CoachFrontInfoResult.CoachFrontInfoBean coachInfo;
    /**
     * Coach bottom entrance data, created once in buildBlocks from coachDefaultJumpUrl.
     */
    private BottomEntranceData coachBottomEntranceData;
    /**
     * Coach jump URLs read once from CoachRecord in onCreate; handleCoachInfo saves newer URLs to
     * CoachRecord without updating this field.
     */
    public CoachRecord.CoachDefaultJumpUrl coachDefaultJumpUrl;
    /**
     * Value of the default argument, 0 when absent. The value 2 lets non-empty argument names win
     * over the saved ship record and lets startDate set the ship travel date; 4 keeps the argument
     * names for the coach head; with shipCoachType 3, either value also picks the opening tab.
     */
    private int defaultType;
    /**
     * Ship bottom entrance data, created once by getBottomEntranceData from shipDefaultJumpUrl.
     */
    private BottomEntranceData bottomEntranceData;
    /**
     * Ship head state, created once by getHeadData and reused on each ship build.
     */
    private ShipHeadRedirectData shipHeadData;
    /**
     * Latest saved ship search, read in onCreate; it can supply the start and terminal names and
     * the ship head travel date.
     */
    public ShipRecord.ShipSearchRecordBean shipSearchRecord;
    /**
     * Ship jump URLs read in onCreate; they give the ship head its redirect URLs and the ship
     * bottom entrance its order icon.
     */
    public ShipRecord.ShipDefaultJumpUrl shipDefaultJumpUrl;
    /**
     * Route list layout data, created once with the screen width and scale.
     */
    private RouteListModel routeListData;
    /**
     * Container from this fragment's own layout that holds the tip, tab, head and route list
     * blocks.
     */
    private LinearLayout middleContainer;
    /**
     * Last ship front info; handleShipInfo dereferences it, so it must be non-null whenever that
     * method runs.
     */
    private ShipFrontInfoResult.ShipFrontInfoBean shipInfo;
    /**
     * Listener for the /ship/queryDate broadcast, with the same register and unregister points as
     * busQueryDateReceiver.
     */
    private BroadcastReceiver shipQueryDateReceiver;
    /**
     * Ship counterpart of coachRequesting: set when a ship request is sent, cleared by the
     * ShipHomeModel callback.
     */
    private boolean shipRequesting;
    /**
     * Start date argument as text, parsed with DateUtils.parseCalendar into the coach head when
     * defaultType is 4 and into the ship head when defaultType is 2.
     */
    private String startDate;
    /**
     * Starts true and, when a ShipRecord exists, becomes the negation of record.isEmpty() in
     * onCreate.
     */
    private boolean recordFlag;
    /**
     * Source tag from the trafficsource argument, sent with page views as shipsource or
     * coachsource depending on the tab.
     */
    private String trafficSource;
    /**
     * ARG_TAB_CONFIG argument. When true, onActivityCreated forces the ship tab and requests ship
     * data without calling buildBlocks, getBlocks returns a non-empty list, and the ship head gets
     * withTabs false.
     */
    private boolean tabConfig;
    /**
     * Assigned only in setArguments from ARG_SHIP_COACH_TYPE: 1 forces the coach tab, 2 the ship
     * tab, and 3 lets defaultType choose in onActivityCreated and sends a click event there; 0
     * keeps the tab read from the saved record.
     */
    private int shipCoachType;
    /**
     * Selected tab, true for ship. It is first read from the saved ShipRecord preference, then
     * overridden by shipCoachType, tabConfig or defaultType, and later by the tab-selected event
     * or setShipSelected; saveTabState writes it back.
     */
    private boolean isShipTab;
    /**
     * The start and terminal codes are read from arguments and used only when defaultType is 4,
     * paired with the names into CoachCity objects for the coach head.
     */
    private String startCode;
    /**
     * The start and terminal names begin as the arguments and may be replaced by the saved ship
     * record in onCreate; they seed both heads and the ShipHomeModel request.
     */
    private String startName;
    private String terminalCode;
    private String terminalName;

    public ShipFrontFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7fa2e8e25fcb079b3149f1fce40d51a4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7fa2e8e25fcb079b3149f1fce40d51a4", new Class[0], Void.TYPE);
            return;
        }
        // Empty defaults keep the name, code and date fields non-null until onCreate; getString
        // there returns null for a missing key and overwrites them, which the TextUtils.isEmpty
        // checks further down accept.
        this.recordFlag = true;
        this.startName = "";
        this.terminalName = "";
        this.startCode = "";
        this.terminalCode = "";
        this.startDate = "";
        this.defaultType = 0;
    }

    @Keep
    public static ShipFrontFragment newInstance(Bundle extraBundle) {
        if (PatchProxy.isSupport(new Object[]{extraBundle}, null, patchRedirect, true, "6c54f159e18999e745bba2bb9bc57781", 4611686018427387904L, new Class[]{Bundle.class}, ShipFrontFragment.class)) {
            return (ShipFrontFragment) PatchProxy.accessDispatch(new Object[]{extraBundle}, null, patchRedirect, true, "6c54f159e18999e745bba2bb9bc57781", new Class[]{Bundle.class}, ShipFrontFragment.class);
        }
        ShipFrontFragment fragment = new ShipFrontFragment();
        // The bundle goes through the overridden setArguments: one that contains
        // ARG_SHIP_COACH_TYPE is treated as a tab switch and not stored, so getArguments then
        // stays null and onCreate reads none of the other keys.
        fragment.setArguments(extraBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "5304ed857e136a48712cc9f54a110b58", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "5304ed857e136a48712cc9f54a110b58", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Steps run in a fixed order: arguments first, then the city, then the ship record, which
        // may overwrite the argument names, then the coach record, and last shipCoachType, which
        // overrides the tab read from the ship record.
        super.onCreate(savedInstanceState);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "53ff3bf64f94b5e1bd9548f07730d251", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "53ff3bf64f94b5e1bd9548f07730d251", new Class[0], Void.TYPE);
        } else if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, replacing the empty defaults set by
            // the constructor.
            this.trafficSource = getArguments().getString("trafficsource");
            this.tabConfig = getArguments().getBoolean("ARG_TAB_CONFIG");
            this.startName = getArguments().getString("start_name");
            this.startCode = getArguments().getString("start_code");
            this.terminalName = getArguments().getString("terminal_name");
            this.terminalCode = getArguments().getString("terminal_code");
            // getInt yields 0 when default is absent, which matches neither 2 nor 4 in the later
            // checks.
            this.defaultType = getArguments().getInt("default");
            this.startDate = getArguments().getString("start_date");
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "875f6576b7aa3857d85c086c86858858", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "875f6576b7aa3857d85c086c86858858", new Class[0], Void.TYPE);
        } else {
            // Without a CityController both cityId and cityName stay null, and the data sources
            // built in onActivityCreated receive null.
            CityController cityController = CityIdProvider.getCityController(getContext());
            if (cityController != null) {
                this.cityId = String.valueOf(cityController.getCityId());
                CityData cityData = cityController.getCity(cityController.getCityId());
                if (cityData != null) {
                    this.cityName = cityData.name;
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c07839152405d58729e1e781a444af22", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c07839152405d58729e1e781a444af22", new Class[0], Void.TYPE);
            } else {
                // The tab written by saveTabState is read back here from the ShipRecord-tab-result
                // preference, defaulting to false, so with nothing saved and no override from
                // shipCoachType, tabConfig or defaultType the coach tab opens.
                ShipRecord record = ShipRecord.getInstance(getContext());
                if (record != null) {
                    this.shipSearchRecord = record.getSearchRecord();
                    this.shipDefaultJumpUrl = record.getJumpUrl();
                    this.isShipTab = PatchProxy.isSupport(new Object[0], record, ShipRecord.changeQuickRedirect, false, "feb8bd15af27512e09ee70891d1607be", 4611686018427387904L, new Class[0], Boolean.TYPE)
                            ? ((Boolean) PatchProxy.accessDispatch(new Object[0], record, ShipRecord.changeQuickRedirect, false, "feb8bd15af27512e09ee70891d1607be", new Class[0], Boolean.TYPE)).booleanValue()
                            : record.preferences.getBoolean("ShipRecord-tab-result", false);
                    this.recordFlag = !record.isEmpty();
                }
                if (this.shipSearchRecord != null) {
                    // With defaultType 2, argument names win and the saved record only fills the
                    // blanks. With defaultType 4 the argument names are kept for the coach head.
                    // In every other case the saved record replaces the argument names.
                    // Example: defaultType 0 with start_name set and a saved record gives the
                    // record's departCityName. With no record at all, the argument names are kept.
                    if (this.defaultType == 2) {
                        this.startName = TextUtils.isEmpty(this.startName) ? this.shipSearchRecord.departCityName : this.startName;
                        this.terminalName = TextUtils.isEmpty(this.terminalName) ? this.shipSearchRecord.arriveCityName : this.terminalName;
                    } else if (this.defaultType != 4) {
                        this.startName = this.shipSearchRecord.departCityName;
                        this.terminalName = this.shipSearchRecord.arriveCityName;
                    }
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c29900bf69474f28c48c8f250cba6ef0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c29900bf69474f28c48c8f250cba6ef0", new Class[0], Void.TYPE);
            } else {
                // Coach records feed the coach head history and the coach bottom order entrance
                // when buildBlocks first builds the coach side.
                CoachRecord coachRecord = CoachRecord.getInstance(getContext());
                if (coachRecord != null) {
                    this.coachSearchRecords = coachRecord.getSearchRecords();
                    this.coachDefaultJumpUrl = coachRecord.getDefaultJumpUrl();
                }
            }
            // A shipCoachType already set through setArguments wins over the saved tab; 0 and 3
            // keep the saved value at this point.
            if (this.shipCoachType == 1) {
                this.isShipTab = false;
            } else if (this.shipCoachType == 2) {
                this.isShipTab = true;
            }
            // Created here but registered in onActivityCreated and unregistered in onDestroy.
            // There is one receiver per broadcast action; each posts the station result (the
            // picked stations and date) that the ship head or the coach head listens for.
            this.shipQueryDateReceiver = new ShipFrontFragment$1(this);
            this.busQueryDateReceiver = new ShipFrontFragment$2(this);
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "2fb5a7dbc5aa5c41b131eb77c37e73d3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "2fb5a7dbc5aa5c41b131eb77c37e73d3", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle.containsKey("ARG_SHIP_COACH_TYPE")) {
            // A bundle holding ARG_SHIP_COACH_TYPE acts as a tab switch and never reaches
            // super.setArguments, so it does not replace the stored arguments. Example: the value
            // 1 sets isShipTab to false and runs refreshData at once; the value 3 is only stored
            // for onActivityCreated.
            this.shipCoachType = bundle.getInt("ARG_SHIP_COACH_TYPE", 0);
            if (this.shipCoachType == 1) {
                this.isShipTab = false;
                refreshData();
            } else if (this.shipCoachType == 2) {
                this.isShipTab = true;
                refreshData();
            }
        } else {
            // Every other bundle is stored normally and read in onCreate.
            super.setArguments(bundle);
        }
    }

    public final View createContentView() {
        // Inflates the page layout with no parent view; onViewCreated then looks up
        // middle_container in it.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6a569b35736dfb0530057f49197593af", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6a569b35736dfb0530057f49197593af", new Class[0], View.class) : View.inflate(getActivity(), R.layout.trip_train_fragment_ship_front, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "39f4ff4c8c7e808f5cd02a4f7ee1dad4", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "39f4ff4c8c7e808f5cd02a4f7ee1dad4", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // middleContainer must be set here before getGroups, getBlocks or buildBlocks use it.
        this.middleContainer = (LinearLayout) view.findViewById(R.id.middle_container);
        LinearLayout bottomLayout;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a6aa4e9d11c80e4b60ec4fe44291eb5e", 4611686018427387904L, new Class[0], LinearLayout.class)) {
            bottomLayout = (LinearLayout) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a6aa4e9d11c80e4b60ec4fe44291eb5e", new Class[0], LinearLayout.class);
        } else {
            // The bottom entrance lives in the parent fragment's layout.
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getView() != null) {
                View entranceView = parentFragment.getView().findViewWithTag("bottom_entrance_ship");
                if (entranceView != null) {
                    bottomLayout = (LinearLayout) entranceView;
                } else {
                    bottomLayout = null;
                }
            } else {
                bottomLayout = null;
            }
        }
        // Stored for getGroups and buildBlocks, which both check it for null before changing its
        // background.
        this.bottomContainer = bottomLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "bcc00a75a72faeda9c658c5d7466c2be", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "bcc00a75a72faeda9c658c5d7466c2be", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        setViewState(1);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f811e7e4fe48964115eb6939ef7418b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f811e7e4fe48964115eb6939ef7418b5", new Class[0], Void.TYPE);
        } else {
            // Each registration calls createModel, which returns the same lazily built
            // RipperModel, so handlers, data sources and blocks share one model. The handler on
            // the ship request key records a page view each time that key fires.
            RipperEventUtils.registerEvent(createModel(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_REQUEST", Object.class, new Action1<Object>() {
                @Override
                public void call(Object param) {
                    trackPageView();
                }
            });
            // A true payload means the coach tab was chosen; false or null selects ship. Example:
            // true sets isShipTab to false, then refreshData rebuilds the coach blocks and
            // requests or replays coach data.
            RipperEventUtils.registerEvent(createModel(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_TAB_SELECTED_COACH", Boolean.class, new Action1<Boolean>() {
                @Override
                public void call(Boolean coachSelected) {
                    isShipTab = !Boolean.TRUE.equals(coachSelected);
                    refreshData();
                }
            });
            // Coach requests record a page view too; trackPageView picks the page name from
            // isShipTab at the moment the key fires.
            RipperEventUtils.registerEvent(createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST", Object.class, new Action1<Object>() {
                @Override
                public void call(Object param) {
                    trackPageView();
                }
            });
            RipperEventUtils.registerEvent(createModel(), "TRAIN_OPEN_CALENDAR", ShipCalendarParams.class, new Action1<ShipCalendarParams>() {
                @Override
                public void call(ShipCalendarParams shipCalendarParams) {
                    // The chosen date comes back through onActivityResult.
                    if (shipCalendarParams != null) {
                        TrainCalendarLauncher.launchCalendar(ShipFrontFragment.this, shipCalendarParams);
                    }
                }
            });
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dde35f91300dca84a6185ad7dce5cab6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dde35f91300dca84a6185ad7dce5cab6", new Class[0], Void.TYPE);
        } else {
            // A failed registration is only printed; the later unregister in onDestroy then fails
            // as well and is caught there.
            try {
                getActivity().registerReceiver(this.shipQueryDateReceiver, new IntentFilter("/ship/queryDate"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cafc747ba6730dfebdba5364ea23aabe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cafc747ba6730dfebdba5364ea23aabe", new Class[0], Void.TYPE);
        } else {
            try {
                getActivity().registerReceiver(this.busQueryDateReceiver, new IntentFilter("/bus/queryDate"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5df4b5b9df030dc0cbb01c7a6a5c5c78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5df4b5b9df030dc0cbb01c7a6a5c5c78", new Class[0], Void.TYPE);
        } else {
            // The callback clears shipRequesting before the null check, so a null result leaves
            // shipInfo null and the next refreshData requests again. cityId, startName and
            // terminalName are passed as their current values; reassigning these fields later does
            // not reach the model.
            ShipHomeModel model = new ShipHomeModel("ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_REQUEST", new Action1<ShipFrontInfoResult.ShipFrontInfoBean>() {
                @Override
                public void call(ShipFrontInfoResult.ShipFrontInfoBean frontInfo) {
                    shipRequesting = false;
                    shipInfo = frontInfo;
                    if (shipInfo != null) {
                        handleShipInfo();
                    }
                }
            }, getContext(), this.cityId, this.startName, this.terminalName);
            // Registered under the same key string that obtainRequest uses further down for the
            // ship request.
            RipperEventUtils.registerAsyncModel(createModel(), model);
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a5595e45259fd8d3f2fa3dc8c2952d79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a5595e45259fd8d3f2fa3dc8c2952d79", new Class[0], Void.TYPE);
        } else {
            // Coach counterpart of the ship source: only cityName is passed, and a non-null result
            // runs handleCoachInfo.
            CoachHomePresenter coachHomePresenter = new CoachHomePresenter("CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST", new Action1<CoachFrontInfoResult.CoachFrontInfoBean>() {
                @Override
                public void call(CoachFrontInfoResult.CoachFrontInfoBean frontInfo) {
                    coachRequesting = false;
                    coachInfo = frontInfo;
                    if (coachInfo != null) {
                        handleCoachInfo();
                    }
                }
            }, getContext(), this.cityName);
            RipperEventUtils.registerAsyncModel(createModel(), coachHomePresenter);
        }
        // tabConfig forces the ship tab, saves it and requests ship data, returning before
        // buildBlocks and without setting shipRequesting.
        if (this.tabConfig) {
            this.isShipTab = true;
            saveTabState();
            RipperEventUtils.obtainRequest(createModel(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_REQUEST");
            return;
        }
        // With shipCoachType 3, defaultType 2 opens the ship tab and 4 the coach tab; any other
        // value keeps the tab settled in onCreate. A click event follows whose custom title
        // depends on the chosen tab.
        if (this.shipCoachType == 3) {
            if (this.defaultType == 4 || this.defaultType == 2) {
                this.isShipTab = this.defaultType == 2;
            }
            Map<String, Object> arg = new HashMap<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", this.isShipTab ? "\u8239\u7968" : "\u6c7d\u8f66\u7968");
            arg.put("custom", jsonObject);
            TrackingUtils.trackClick("b_eqkogo01", "\u524d\u7f6e\u7b5b\u9009\u9875-\u6c7d\u8f66/\u8239\u7968", "\u9ed8\u8ba4\u70b9\u51fb", arg);
        }
        // Blocks for the chosen tab are attached and the tab saved before exactly one data
        // request, ship or coach, is sent and its in-flight flag set.
        buildBlocks();
        saveTabState();
        if (this.isShipTab) {
            RipperEventUtils.obtainRequest(createModel(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_REQUEST");
            this.shipRequesting = true;
            return;
        }
        RipperEventUtils.obtainRequest(createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST");
        this.coachRequesting = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "ca19c8b979b378ba29bf5c9fe21a908b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "ca19c8b979b378ba29bf5c9fe21a908b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled calendar or an empty selection posts nothing.
        if (requestCode == 503 && resultCode == Activity.RESULT_OK && data != null) {
            String dateStr = data.getStringExtra("extra_selected");
            if (!TextUtils.isEmpty(dateStr)) {
                // The extra_selected string is parsed by DateUtils.parseDate and its millis are
                // copied into a calendar from DateUtils.getToday; that calendar is posted under
                // the depart date key for blocks on the shared model.
                Calendar calendar = DateUtils.getToday();
                calendar.setTimeInMillis(DateUtils.parseDate(dateStr).getTimeInMillis());
                RipperEventUtils.postEvent(createModel(), "ShipFrontFragmentKey.DEPART_DATE_BLOCK_KEY_CHANGED_DEPART_DATE", calendar);
            }
        }
    }

    @Override
    public final RipperModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "43cde2e37995ec28910cd4b2cb838383", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "43cde2e37995ec28910cd4b2cb838383", new Class[0], RipperModel.class);
        }
        // Built on the first call with capacity 50 and kept in the inherited model field; every
        // later call, from handlers, data sources and blocks alike, returns the same instance.
        if (this.model == null) {
            this.model = new RipperModel();
            this.model.setCapacity(50);
        }
        return this.model;
    }

    @Override
    public final List<ViewGroup> getGroups() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "643c02d095c847c81bdb5822b02ec37d", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "643c02d095c847c81bdb5822b02ec37d", new Class[0], List.class);
        }
        // middleContainer always comes first; bottomContainer follows only when onViewCreated
        // found it, and here it gets the ship bottom background colour whatever the tab.
        LinkedList<ViewGroup> groups = new LinkedList<>();
        groups.add(this.middleContainer);
        if (this.bottomContainer != null) {
            this.bottomContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trip_train_ship_front_bottom_entrance_background_color));
            groups.add(this.bottomContainer);
        }
        return groups;
    }

    @Override
    public final List<Block> getBlocks(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, patchRedirect, false, "2a620addfa7ccd9f461fe2cc4fe7d198", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{parent}, this, patchRedirect, false, "2a620addfa7ccd9f461fe2cc4fe7d198", new Class[]{ViewGroup.class}, List.class);
        }
        // Returns blocks only when tabConfig is true: tip, ship head and route list for
        // middleContainer, the ship bottom entrance for bottomContainer; any other parent, or
        // tabConfig false, gives an empty list. The data objects come from the same cached getters
        // that buildBlocks uses.
        List<Block> blocks = new LinkedList<>();
        if (this.tabConfig) {
            if (parent == this.middleContainer) {
                blocks.add(new TipSectionBlock(new TipBlock(getContext(), new TipModel()), createModel()));
                if (!this.tabConfig) {
                    blocks.add(new ShipTabBlockBase(new ShipTabBlock(getContext(), new ShipTabModel(false)), createModel()));
                }
                blocks.add(new ShipHeadBaseBlock(new ShipHeadBlock(getContext(), getHeadData()), createModel()));
                blocks.add(new ShipRouteListBlock(new ShipRouteListController(getContext(), getRouteListData()), createModel()));
            } else if (parent == this.bottomContainer) {
                blocks.add(new BottomEntranceBlock(new BottomEntrancePresenter(getContext(), getBottomEntranceData()), createModel()));
            }
        }
        return blocks;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cd1db4c13494a6742766206f666a03d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cd1db4c13494a6742766206f666a03d5", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Each receiver is unregistered in its own try, so a failure on one still lets the other
        // be removed; both are skipped when the fragment has no activity.
        if (!(getActivity() == null || this.shipQueryDateReceiver == null)) {
            try {
                getActivity().unregisterReceiver(this.shipQueryDateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!(getActivity() == null || this.busQueryDateReceiver == null)) {
            try {
                getActivity().unregisterReceiver(this.busQueryDateReceiver);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public final void buildBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "04119ebce5fc791dfcb394bcd3564685", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "04119ebce5fc791dfcb394bcd3564685", new Class[0], Void.TYPE);
            return;
        }
        // Fresh lists and block objects are made on every call, but the data objects behind them
        // (heads, route list, bottom entrances) are cached fields, so state held in them survives
        // tab switches.
        List<Block> middleBlocks = new ArrayList<>();
        List<Block> bottomBlock = new ArrayList<>();
        if (this.isShipTab) {
            // Ship branch: tip, tab block with ShipTabModel(false), ship head, route list, and the
            // ship bottom entrance. The coach branch differs in ShipTabModel(true), a
            // CoachFrontBlock inside the same ShipHeadBaseBlock wrapper, no route list, and a
            // coach bottom entrance.
            middleBlocks.add(new TipSectionBlock(new TipBlock(getContext(), new TipModel()), createModel()));
            middleBlocks.add(new ShipTabBlockBase(new ShipTabBlock(getContext(), new ShipTabModel(false)), createModel()));
            middleBlocks.add(new ShipHeadBaseBlock(new ShipHeadBlock(getContext(), getHeadData()), createModel()));
            middleBlocks.add(new ShipRouteListBlock(new ShipRouteListController(getContext(), getRouteListData()), createModel()));
            bottomBlock.add(new BottomEntranceBlock(new BottomEntrancePresenter(getContext(), getBottomEntranceData()), createModel()));
        } else {
            middleBlocks.add(new TipSectionBlock(new TipBlock(getContext(), new TipModel()), createModel()));
            middleBlocks.add(new ShipTabBlockBase(new ShipTabBlock(getContext(), new ShipTabModel(true)), createModel()));
            Context context = getContext();
            ShipHeadData coachHead;
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3501978d7c49ef2e0c1e7d5269f705d2", 4611686018427387904L, new Class[0], ShipHeadData.class)) {
                coachHead = (ShipHeadData) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3501978d7c49ef2e0c1e7d5269f705d2", new Class[0], ShipHeadData.class);
            } else {
                // Built only once; later coach builds reuse this object, so records or arguments
                // that change afterwards are not applied to it again.
                if (this.coachHeadData == null) {
                    this.coachHeadData = new CoachFrontState();
                    this.coachHeadData.currentCity = this.cityName;
                    // The coach head is given a history limit of 30 entries.
                    this.coachHeadData.historyLimit = 30;
                    if (!CollectionUtils.isEmpty(this.coachSearchRecords)) {
                        // Prefill with the latest coach search.
                        this.coachHeadData.searchRecords = this.coachSearchRecords;
                        this.coachHeadData.historyRecords = CoachFrontState.toRecordItems(this.coachSearchRecords);
                        CoachSearchRecordBean latestRecord = this.coachSearchRecords.get(0);
                        this.coachHeadData.departCity2 = latestRecord.departCity;
                        this.coachHeadData.arriveCity2 = latestRecord.arriveCity;
                        this.coachHeadData.departCity = latestRecord.departCity.getCityName();
                        this.coachHeadData.arriveCity = latestRecord.arriveCity.getCityName();
                        this.coachHeadData.travelDate = latestRecord.departCalendar;
                        // A missing or past travel date falls back to
                        // DateUtils.getDefaultDepartDate. Example: a record dated yesterday gives
                        // compareTo greater than 0 against today and is replaced; a record for
                        // today or later is kept.
                        if (this.coachHeadData.travelDate == null || DateUtils.getToday().compareTo(this.coachHeadData.travelDate) > 0) {
                            this.coachHeadData.travelDate = DateUtils.getDefaultDepartDate();
                        }
                    } else {
                        // With no records only the default date is set; the city fields are left
                        // unset.
                        this.coachHeadData.travelDate = DateUtils.getDefaultDepartDate();
                    }
                    CoachFrontState coachFrontState = this.coachHeadData;
                    if (PatchProxy.isSupport(new Object[]{coachFrontState}, this, patchRedirect, false, "73dcb57879c7691a6ae8ceaf104cb677", 4611686018427387904L, new Class[]{CoachFrontState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{coachFrontState}, this, patchRedirect, false, "73dcb57879c7691a6ae8ceaf104cb677", new Class[]{CoachFrontState.class}, Void.TYPE);
                    } else if (coachFrontState != null && this.defaultType == 4) {
                        // With defaultType 4, each non-empty argument replaces the matching record
                        // value: names override the city texts, each name is paired with its code
                        // into a CoachCity, and a non-empty startDate replaces the travel date
                        // without the past-date check used above.
                        coachFrontState.arriveCity = TextUtils.isEmpty(this.terminalName) ? coachFrontState.arriveCity : this.terminalName;
                        coachFrontState.departCity = TextUtils.isEmpty(this.startName) ? coachFrontState.departCity : this.startName;
                        if (!TextUtils.isEmpty(this.startName)) {
                            coachFrontState.departCity2 = new CoachCity(this.startName, this.startCode);
                        }
                        if (!TextUtils.isEmpty(this.terminalName)) {
                            coachFrontState.arriveCity2 = new CoachCity(this.terminalName, this.terminalCode);
                        }
                        if (!TextUtils.isEmpty(this.startDate)) {
                            coachFrontState.travelDate = DateUtils.parseCalendar(this.startDate);
                        }
                    }
                    if (this.coachDefaultJumpUrl != null) {
                        // Station list and search page URLs come from the coach jump URLs read
                        // from CoachRecord in onCreate.
                        this.coachHeadData.redirectUrl = new CoachFrontInfoResult.RedirectUrlBean(this.coachDefaultJumpUrl.stationListUrl, this.coachDefaultJumpUrl.searchPageUrl);
                    }
                    // The coach head always gets withTabs true, while the ship head's value
                    // follows tabConfig.
                    this.coachHeadData.withTabs = true;
                }
                coachHead = this.coachHeadData;
            }
            middleBlocks.add(new ShipHeadBaseBlock(new CoachFrontBlock(context, coachHead), createModel()));
            Context bottomContext = getContext();
            BottomEntranceData coachBottom;
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b629dac8f153bc7f66e58a8d8be37bca", 4611686018427387904L, new Class[0], BottomEntranceData.class)) {
                coachBottom = (BottomEntranceData) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b629dac8f153bc7f66e58a8d8be37bca", new Class[0], BottomEntranceData.class);
            } else {
                if (this.coachBottomEntranceData == null) {
                    this.coachBottomEntranceData = new BottomEntranceData();
                    if (this.coachDefaultJumpUrl != null) {
                        String orderUrl = this.coachDefaultJumpUrl.orderPageUrl;
                        // The single order icon uses id 1, the id handleCoachInfo looks for when
                        // picking the order URL; without a non-empty order URL, iconInfos is not
                        // set here.
                        if (!TextUtils.isEmpty(orderUrl)) {
                            List<ShipFrontInfoResult.IconInfosBean> iconInfos = new ArrayList<>();
                            iconInfos.add(new ShipFrontInfoResult.IconInfosBean(1, "\u8ba2\u5355", orderUrl, 2));
                            this.coachBottomEntranceData.iconInfos = iconInfos;
                        }
                    }
                }
                coachBottom = this.coachBottomEntranceData;
            }
            bottomBlock.add(new BottomEntranceBlock(new CoachBottomEntranceBlock(bottomContext, coachBottom), createModel()));
        }
        // Both lists are attached only after they are complete, middle first, then bottom.
        attachBlocks(this.middleContainer, middleBlocks);
        attachBlocks(this.bottomContainer, bottomBlock);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b8c863dfff99ae0ad96d60b48db6a834", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b8c863dfff99ae0ad96d60b48db6a834", new Class[0], Void.TYPE);
        } else if (this.bottomContainer != null) {
            // The ship tab sets the ship colour, the same one getGroups applies; the coach tab
            // clears the background.
            if (this.isShipTab) {
                this.bottomContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trip_train_ship_front_bottom_entrance_background_color));
            } else {
                this.bottomContainer.setBackground(null);
            }
        }
    }

    /**
     * Static accessors let the listeners in the ShipFrontFragment$N files reach private state.
     */
    public static void setShipInfoLoading(ShipFrontFragment fragment, boolean loading) {
        fragment.shipRequesting = loading;
    }

    public static void setShipFrontInfo(ShipFrontFragment fragment, ShipFrontInfoResult.ShipFrontInfoBean info) {
        fragment.shipInfo = info;
    }

    public static ShipFrontInfoResult.ShipFrontInfoBean getShipFrontInfo(ShipFrontFragment fragment) {
        return fragment.shipInfo;
    }

    public static void showShipFrontInfo(ShipFrontFragment fragment) {
        // Replays cached ship info through handleShipInfo, which needs shipInfo to be non-null.
        fragment.handleShipInfo();
    }

    public static void setCoachInfoLoading(ShipFrontFragment fragment, boolean loading) {
        fragment.coachRequesting = loading;
    }

    public static void setCoachFrontInfo(ShipFrontFragment fragment, CoachFrontInfoResult.CoachFrontInfoBean info) {
        fragment.coachInfo = info;
    }

    public static CoachFrontInfoResult.CoachFrontInfoBean getCoachFrontInfo(ShipFrontFragment fragment) {
        return fragment.coachInfo;
    }

    public static void showCoachFrontInfo(ShipFrontFragment fragment) {
        // Replays cached coach info through handleCoachInfo, which needs coachInfo to be non-null.
        fragment.handleCoachInfo();
    }

    public static void setShipSelected(ShipFrontFragment fragment, boolean shipTab) {
        // Only changes the field; refreshTabs persists it and refreshFrontInfo rebuilds the page
        // for it.
        fragment.isShipTab = shipTab;
    }

    public static void refreshTabs(ShipFrontFragment fragment) {
        fragment.saveTabState();
    }

    public static void refreshFrontInfo(ShipFrontFragment fragment) {
        // Runs the full rebuild-and-load path of refreshData.
        fragment.refreshData();
    }

    private void trackPageView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d4ab8091d4db90c1183ad6f54febf962", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d4ab8091d4db90c1183ad6f54febf962", new Class[0], Void.TYPE);
            return;
        }
        Map<String, Object> valMap = new HashMap<>();
        String nm;
        // The ship page name is used when the ship tab is selected or tabConfig is set, with the
        // source under shipsource; otherwise the coach name with coachsource. trafficSource may be
        // null when the argument was absent.
        if (this.isShipTab || this.tabConfig) {
            nm = "\u524d\u7f6e\u7b5b\u9009\u9875-\u8239\u7968";
            valMap.put("shipsource", this.trafficSource);
        } else {
            nm = "\u524d\u7f6e\u7b5b\u9009\u9875-\u6c7d\u8f66\u7968";
            valMap.put("coachsource", this.trafficSource);
        }
        // The same key from AppUtil.generatePageInfoKey is used both to attach the page name and
        // to write the page view to the traffic channel.
        Statistics.addPageInfo(AppUtil.generatePageInfoKey(this), nm);
        Statistics.getChannel("traffic").writePageView(AppUtil.generatePageInfoKey(this), nm, valMap);
    }

    private void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f0bcd685ded4c2db3dfa159924feb65b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f0bcd685ded4c2db3dfa159924feb65b", new Class[0], Void.TYPE);
            return;
        }
        // Blocks are rebuilt first, then the selected tab's data is loaded, then the tab is saved.
        buildBlocks();
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "16766ae288a376a525995cc2a0c5762c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "16766ae288a376a525995cc2a0c5762c", new Class[0], Void.TYPE);
        } else if (this.isShipTab && !this.shipRequesting) {
            // Nothing happens while the tab's request is in flight, since its callback delivers
            // the data. Example: a first switch to coach with coachInfo null and coachRequesting
            // false sends one request; switching back to ship with shipInfo cached replays it
            // through handleShipInfo with no request.
            if (this.shipInfo != null) {
                handleShipInfo();
            } else {
                RipperEventUtils.obtainRequest(createModel(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_REQUEST");
                this.shipRequesting = true;
            }
        } else if (!this.isShipTab && !this.coachRequesting) {
            if (this.coachInfo != null) {
                handleCoachInfo();
            } else {
                RipperEventUtils.obtainRequest(createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST");
                this.coachRequesting = true;
            }
        }
        saveTabState();
    }

    private void handleShipInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2aa41d4522aacba355fc7538fe129571", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2aa41d4522aacba355fc7538fe129571", new Class[0], Void.TYPE);
            return;
        }
        // Posts the loaded event first, then stores jump URLs, then posts the tips; shipInfo must
        // be non-null, as getTips at the end dereferences it.
        RipperEventUtils.postEvent(createModel(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_LOADED", this.shipInfo);
        ShipFrontInfoResult.ShipFrontInfoBean shipFrontInfoBean = this.shipInfo;
        if (PatchProxy.isSupport(new Object[]{shipFrontInfoBean}, this, patchRedirect, false, "d5015e4ee7fa00824f183c2751c85ddc", 4611686018427387904L, new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shipFrontInfoBean}, this, patchRedirect, false, "d5015e4ee7fa00824f183c2751c85ddc", new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE);
        } else {
            ShipFrontInfoResult.RedirectUrl redirectUrl = shipFrontInfoBean.getRedirectUrl();
            // Without a redirect URL nothing is saved, but the tips are still posted.
            if (redirectUrl != null) {
                String listPageUrl = redirectUrl.getShipListPageUrl();
                String routeUrl = redirectUrl.getRoutePageUrl();
                String busUrl = redirectUrl.getBusPageUrl();
                String orderUrl = null;
                List<ShipFrontInfoResult.IconInfosBean> icons = shipFrontInfoBean.getIconInfos();
                if (!CollectionUtils.isEmpty(icons)) {
                    int count = icons.size();
                    // The first icon with id 1 supplies the order URL. Example: icons with ids 3,
                    // 1 (url A) and 1 (url B) give A; no icon with id 1 leaves orderUrl null.
                    for (int i = 0; i < count; i++) {
                        ShipFrontInfoResult.IconInfosBean iconInfosBean = icons.get(i);
                        if (iconInfosBean != null && iconInfosBean.getIconId() == 1) {
                            orderUrl = iconInfosBean.getIconRedirectUrl();
                            break;
                        }
                    }
                }
                ShipRecord.ShipDefaultJumpUrl jumpUrl = new ShipRecord.ShipDefaultJumpUrl(routeUrl, listPageUrl, orderUrl, busUrl);
                ShipRecord shipRecord = ShipRecord.getInstance(getContext());
                if (shipRecord != null) {
                    // Saved to ShipRecord only; shipDefaultJumpUrl, read in onCreate, is not
                    // updated here.
                    shipRecord.saveJumpUrl(jumpUrl);
                }
            }
        }
        RipperEventUtils.postEvent(createModel(), "ShipFrontFragmentKey.KEY_TIP_DATA_CHANGED", this.shipInfo.getTips());
    }

    private void saveTabState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ae1b2fff55534e619c54b52d1ee1cc25", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ae1b2fff55534e619c54b52d1ee1cc25", new Class[0], Void.TYPE);
            return;
        }
        // Writes isShipTab to the ShipRecord-tab-result preference that onCreate reads.
        // SharedPreferences.apply updates the in-memory values at once and writes to disk in the
        // background.
        ShipRecord shipRecord = ShipRecord.getInstance(getContext());
        if (shipRecord != null) {
            boolean shipTab = this.isShipTab;
            // The boolean is boxed as a Byte of 1 or 0 for the isSupport argument array.
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) (shipTab ? 1 : 0))}, shipRecord, ShipRecord.changeQuickRedirect, false, "2b1b4cf716efd35dc9b051a781b46069", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte((byte) (shipTab ? 1 : 0))}, shipRecord, ShipRecord.changeQuickRedirect, false, "2b1b4cf716efd35dc9b051a781b46069", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else {
                shipRecord.preferences.edit().putBoolean("ShipRecord-tab-result", shipTab).apply();
            }
        }
    }

    private ShipHeadData getHeadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "741a952d7c40fdee653aad54e6b68aab", 4611686018427387904L, new Class[0], ShipHeadData.class)) {
            return (ShipHeadData) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "741a952d7c40fdee653aad54e6b68aab", new Class[0], ShipHeadData.class);
        }
        if (this.shipHeadData == null) {
            this.shipHeadData = new ShipHeadRedirectData();
            // Names come from startName and terminalName as settled in onCreate, so a defaultType
            // other than 2 or 4 shows the saved record's cities when one exists.
            this.shipHeadData.departCity = this.startName;
            this.shipHeadData.arriveCity = this.terminalName;
            if (this.shipSearchRecord != null) {
                this.shipHeadData.travelDate = this.shipSearchRecord.departCalendar;
            }
            // A missing or past travel date becomes today; the coach head instead falls back to
            // DateUtils.getDefaultDepartDate.
            if (this.shipHeadData.travelDate == null || DateUtils.getToday().compareTo(this.shipHeadData.travelDate) > 0) {
                this.shipHeadData.travelDate = DateUtils.getToday();
            }
            ShipHeadRedirectData shipHeadRedirectData = this.shipHeadData;
            if (PatchProxy.isSupport(new Object[]{shipHeadRedirectData}, this, patchRedirect, false, "cab1a602a2339fb7a2daaa62d8fe9148", 4611686018427387904L, new Class[]{ShipHeadRedirectData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{shipHeadRedirectData}, this, patchRedirect, false, "cab1a602a2339fb7a2daaa62d8fe9148", new Class[]{ShipHeadRedirectData.class}, Void.TYPE);
            } else if (shipHeadRedirectData != null && this.defaultType == 2 && !TextUtils.isEmpty(this.startDate)) {
                // defaultType 2 with a non-empty startDate replaces the date after the past-date
                // check, so a past startDate is kept as parsed.
                shipHeadRedirectData.travelDate = DateUtils.parseCalendar(this.startDate);
            }
            if (this.shipDefaultJumpUrl != null) {
                // Station list and search page URLs from the saved ship jump URLs, with an empty
                // third argument.
                this.shipHeadData.redirectUrl = new ShipFrontInfoResult.RedirectUrl(this.shipDefaultJumpUrl.stationListUrl, this.shipDefaultJumpUrl.searchPageUrl, "");
            }
            // withTabs is the inverse of tabConfig.
            this.shipHeadData.withTabs = !this.tabConfig;
        }
        return this.shipHeadData;
    }

    private RouteListModel getRouteListData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8aa1357c7532b825f475fa1d77d17b21", 4611686018427387904L, new Class[0], RouteListModel.class)) {
            return (RouteListModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8aa1357c7532b825f475fa1d77d17b21", new Class[0], RouteListModel.class);
        }
        if (this.routeListData == null) {
            this.routeListData = new RouteListModel();
            // Screen width and scale are read once at first build and are not refreshed later.
            this.routeListData.screenWidth = ScreenUtils.getScreenWidth(getContext());
            this.routeListData.scale = ScreenUtils.getScale(getContext());
        }
        return this.routeListData;
    }

    private BottomEntranceData getBottomEntranceData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d33fdaeabf5f5f771297f17b3bf7f47", 4611686018427387904L, new Class[0], BottomEntranceData.class)) {
            return (BottomEntranceData) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d33fdaeabf5f5f771297f17b3bf7f47", new Class[0], BottomEntranceData.class);
        }
        if (this.bottomEntranceData == null) {
            this.bottomEntranceData = new BottomEntranceData();
            // A single order icon with id 1 is added only when the saved ship jump URL has a
            // non-empty orderPageUrl; id 1 is also the id handleShipInfo searches for when picking
            // the order URL.
            if (this.shipDefaultJumpUrl != null) {
                String orderUrl = this.shipDefaultJumpUrl.orderPageUrl;
                if (!TextUtils.isEmpty(orderUrl)) {
                    List<ShipFrontInfoResult.IconInfosBean> iconInfos = new ArrayList<>();
                    iconInfos.add(new ShipFrontInfoResult.IconInfosBean(1, "\u8ba2\u5355", orderUrl, 2));
                    this.bottomEntranceData.iconInfos = iconInfos;
                }
            }
        }
        return this.bottomEntranceData;
    }

    private void handleCoachInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0a6a53b2bef1314d79a0522efb032bb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0a6a53b2bef1314d79a0522efb032bb5", new Class[0], Void.TYPE);
            return;
        }
        // Same steps as handleShipInfo for the coach side: loaded event, then CoachRecord jump
        // URLs, then tips; coachInfo must be non-null.
        RipperEventUtils.postEvent(createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_LOADED", this.coachInfo);
        CoachFrontInfoResult.CoachFrontInfoBean coachFrontInfoBean = this.coachInfo;
        if (PatchProxy.isSupport(new Object[]{coachFrontInfoBean}, this, patchRedirect, false, "c5c37b64c00c2496a25580430bb03be3", 4611686018427387904L, new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coachFrontInfoBean}, this, patchRedirect, false, "c5c37b64c00c2496a25580430bb03be3", new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, Void.TYPE);
        } else {
            CoachFrontInfoResult.RedirectUrlBean redirectUrl = coachFrontInfoBean.getRedirectUrl();
            if (redirectUrl != null) {
                String coachListPageUrl = redirectUrl.getCoachListPageUrl();
                String coachRouteSelectionUrl = redirectUrl.getCocahRouteSelectionUrl();
                String orderUrl = null;
                List<ShipFrontInfoResult.IconInfosBean> icons = coachFrontInfoBean.getIconInfoList();
                if (!CollectionUtils.isEmpty(icons)) {
                    int count = icons.size();
                    // The first icon with id 1 gives the order URL, as in handleShipInfo; none
                    // leaves it null.
                    for (int i = 0; i < count; i++) {
                        ShipFrontInfoResult.IconInfosBean iconInfosBean = icons.get(i);
                        if (iconInfosBean != null && iconInfosBean.getIconId() == 1) {
                            orderUrl = iconInfosBean.getIconRedirectUrl();
                            break;
                        }
                    }
                }
                // The route selection URL goes first, then the list page URL, then the order URL;
                // coachDefaultJumpUrl, read in onCreate, is not updated here.
                CoachRecord.CoachDefaultJumpUrl coachDefaultJumpUrl = new CoachRecord.CoachDefaultJumpUrl(coachRouteSelectionUrl, coachListPageUrl, orderUrl);
                CoachRecord coachRecord = CoachRecord.getInstance(getContext());
                if (coachRecord != null) {
                    coachRecord.saveDefaultJumpUrl(coachDefaultJumpUrl);
                }
            }
        }
        // Coach tips go out under the same KEY_TIP_DATA_CHANGED key used for ship tips.
        RipperEventUtils.postEvent(createModel(), "ShipFrontFragmentKey.KEY_TIP_DATA_CHANGED", this.coachInfo.getTips());
    }
}
