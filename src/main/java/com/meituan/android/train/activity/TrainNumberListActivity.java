/*
 * Drives the train list screen: it reads route, date, ticket mode and transfer data from the
 * launching URI, builds a TrainListPresenter2 and a RipperModel of request flags, hosts the list
 * and title fragments, and answers presenter calls by opening the detail, transfer, grab-ticket
 * and filter screens. buildUrlBuilder writes the query keys that initParams and parseListParam
 * read back. Fragments reach shared state through getPresenterModel and the TrainListContract
 * getters, and the numbered listener classes use the static accessors at the end. Most methods
 * start with a PatchProxy guard: when a patch is installed, the guard forwards the call to
 * accessDispatch and skips the body.
 */
package com.meituan.android.train.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.offline.base.OfflineManager;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.debug.TrafficDebugCallback;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.common.ContextProvider;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.dialog.TrainChangeCityDialog;
import com.meituan.android.train.dialog.TrainNumberListFilterDialog;
import com.meituan.android.train.directconnect12306.TrainVerificationCodeModule;
import com.meituan.android.train.filter.SeatLevel;
import com.meituan.android.train.filter.SeatType;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.filter.TrainType;
import com.meituan.android.train.fragment.FragmentActionListener;
import com.meituan.android.train.fragment.TrainListMainContentV2Fragment;
import com.meituan.android.train.fragment.TrainListTitleFragment;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.presenter.trainlist.TrainListContract;
import com.meituan.android.train.presenter.trainlist.TrainListPresenter2;
import com.meituan.android.train.presenter.trainlist.TransferTripRepository;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainDetailActivityParam;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListParam;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainBusinessType;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainNumberListType;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainTransferProcessParams;
import com.meituan.android.train.request.param.TrainListFilterParam;
import com.meituan.android.train.request.param.TransferFilterParam;
import com.meituan.android.train.utils.CacheModeMatcher;
import com.meituan.android.train.utils.CacheRouteMatcher;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.RequestCache;
import com.meituan.android.train.utils.SchemeUtils;
import com.meituan.android.train.utils.ThemeBackgroundUtils;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.TrainShareHelper;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.android.train.views.TrainFilterAndSortView;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.ActivityAspect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Subscription;

/**
 * Implements the filter dialog callback, the fragment action callback, the presenter's filter
 * view, the report-source hook and the debug-menu callback, so the presenter, dialogs and
 * fragments all call back into this one instance.
 */
public class TrainNumberListActivity extends BaseTrainListActivity
        implements TrainNumberListFilterDialog.FilterResultListener, FragmentActionListener,
        TrainListContract.TrainFilterView, TrainReportSource, TrafficDebugCallback {

    /**
     * Redirect object passed to every PatchProxy guard in this class; PatchProxy.isSupport decides
     * from it whether a guard dispatches or falls through to the normal body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the same canonical class name as activityCanonicalName; this one names the SpeedMeter
     * created in onCreate.
     */
    private static final String activityName = TrainNumberListActivity.class.getCanonicalName();
    /**
     * Static, so every instance shares it: onCreate sets it to TrainTransferListPage in
     * change-train mode and TrainListPage otherwise, and the most recently created instance wins.
     */
    public static String pageName = "";
    private static final String activityCanonicalName = TrainNumberListActivity.class.getCanonicalName();
    /**
     * Static flag read from the isActivity query parameter in initParams, false when absent; it
     * keeps its value for later instances until one overwrites it.
     */
    public static boolean isActivity = false;

    static {
        // Runs once at class load; on the normal path initJoinPoints prepares the join-point
        // description that onBackPressed passes to its advice, so it has to run before any back
        // press.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "173bb53f143ddb219b78196e66ce5b8c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "173bb53f143ddb219b78196e66ce5b8c", new Class[0], void.class);
        } else {
            initJoinPoints();
        }
    }

    /**
     * Route fields come from the URI in initParams and are replaced by fillChangeTrainParams in
     * change-train mode; the IsCity flags are true only for the exact string "1".
     */
    public String arriveCode;
    public String arriveName;
    public boolean arriveIsCity;
    public boolean isStudentTicket;
    public boolean isPaperTicket;
    /**
     * Hour limit for paper tickets: 0 until initParams runs, the parsed paper_limit_hour
     * afterwards, or 24 when that parsing block fails.
     */
    public int paperLimitHour;
    /**
     * Decoded backstack URI; when non-empty, onBackPressedBody launches it before leaving the
     * page.
     */
    private String backStack;
    /**
     * Travel date as epoch milliseconds; initParams falls back to the current time when startdate
     * cannot be parsed, and it stays 0 when the intent carries no data URI.
     */
    public long dateMillis;
    public TrainFrontDataBean.CalendarInfosBean calendarInfo;
    public String departCode;
    public String departName;
    public boolean departIsCity;
    /**
     * Raw s_mode value: "student" and "paper" set the two ticket flags, and the value is also
     * passed to the cache matchers and the transfer screens.
     */
    private String listType;
    /**
     * Raw train_type value; only "1" makes the transfer flag true in applyTrainParams and
     * applyTrainSortParams.
     */
    private String trainType;
    private ProgressDialog loadingDialog;
    private LinearLayout filterLayout;
    private CheckBox filterCheckBox;
    private LinearLayout bottomIconsLayout;
    private LinearLayout recommendedSortLayout;
    private CheckBox recommendedSortCheckBox;
    private LinearLayout earliestDepartLayout;
    private CheckBox earliestDepartCheckBox;
    private LinearLayout shortestTimeLayout;
    private CheckBox shortestTimeCheckBox;
    /**
     * Train types preselected when train_type is "1"; null otherwise, which leaves the initial
     * type filter empty.
     */
    private ArrayList<TrainType> filterTypes;
    /**
     * canAnimate and pendingShow form a two-state toggle: playShowAnimation needs canAnimate and
     * flips both, playHideAnimationIfCan needs pendingShow and flips them back, so show and hide
     * can only alternate.
     */
    private boolean canAnimate;
    private boolean pendingShow;
    /**
     * Both animators stay null until the post in applyUIParams runs after layout; the animation
     * methods check for null and do nothing before then.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Distance in pixels the bottom icons move: bar height minus the shadow height, so a 150 px
     * bar with a 12 px shadow moves 138 px.
     */
    private int translationOffset;
    private FinishActivityBroadcastReceiver finishReceiver;
    private TrainShareHelper requestHelper;
    /**
     * Key-value bag handed to the fragments through getPresenterModel; onCreate stores the
     * CONNECT_TO_12306 and REQUEST_TYPE entries in it.
     */
    private RipperModel dataBundle;
    /**
     * Set true in the constructor and never changed in this class; listeners read it through the
     * static isFirstLoad accessor.
     */
    private boolean isFirstLoad;
    /**
     * Sort mode parsed from sort_type and copied into the initial FilterParams; stays 0 when that
     * parse fails or is skipped.
     */
    private int sortType;
    private GeoLocation geoLocator;
    private PassportManager passportManager;
    /**
     * Wall-clock time of the last onStart, used by onStop to report how long the page was on
     * screen.
     */
    private long startTime;
    /**
     * Set only by showTrainSwitch; openTrainDetail dereferences it, so the presenter has to
     * deliver a switch before a train is opened.
     */
    private TrainSwitch12306 switch12306;
    private SpeedMeter perfMonitor;
    private TrainFilterAndSortView bottomFilterView;
    /**
     * Created in the constructor so initParams can store enter_mode and extra_transfer_data into
     * it; its isChangeTrainMode result decides the page name, the cache use and the 12306 flag.
     */
    private TrainTransferProcessParams transferParams;

    /**
     * Last first argument given to setFilterEnabled; onCancel and onRetry pass it back so that
     * only the second argument changes.
     */
    private boolean isFilterVisible;
    private TrainChangeCityDialog changeCityDialog;
    private TrainListPresenter2 presenter;
    private Subscription subscription;

    /**
     * Read and written only through the static accessors, by the listener classes.
     */
    private boolean filterEnabled;

    public TrainNumberListActivity() {
        // When the patch dispatch handles construction it returns here and none of the defaults
        // below are assigned.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "de051ab20db5a68b9a7060c5cc3e32ae", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "de051ab20db5a68b9a7060c5cc3e32ae", new Class[0], void.class);
            return;
        }
        paperLimitHour = 0;
        canAnimate = true;
        pendingShow = false;
        // Created here, registered in onCreate and unregistered in onDestroy.
        finishReceiver = new FinishActivityBroadcastReceiver();
        isFirstLoad = true;
        sortType = 0;
        transferParams = new TrainTransferProcessParams();
        isFilterVisible = false;
        filterEnabled = false;
        subscription = null;
    }

    /**
     * Same dark blue that initToolbar applies to the status bar.
     */
    public final int getToolbarColor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3003c434705e5b6d3105ba3ce7cbd5fa", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3003c434705e5b6d3105ba3ce7cbd5fa", new Class[0], int.class)).intValue();
        }
        return getResources().getColor(R.color.trip_train_dark_blue_background_color);
    }

    public final int getLayoutId() {
        return R.layout.trip_train_layout_actionbar_number_list;
    }


    /**
     * Serialises a TrainListParam into the train/train_list scheme query: booleans become "1" or
     * "0", the calendar bean becomes JSON or null, and hidden_nav_bar and external_jump get fixed
     * values.
     */
    public static SchemeUtils.SchemeIntentBuilder buildUrlBuilder(TrainListParam params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, patchRedirect, true, "75bce16ffbbfc176eb51a5111bed3072", 4611686018427387904L, new Class[]{TrainListParam.class}, SchemeUtils.SchemeIntentBuilder.class)) {
            return (SchemeUtils.SchemeIntentBuilder) PatchProxy.accessDispatch(new Object[]{params}, null, patchRedirect, true, "75bce16ffbbfc176eb51a5111bed3072", new Class[]{TrainListParam.class}, SchemeUtils.SchemeIntentBuilder.class);
        }
        SchemeUtils.SchemeIntentBuilder builder = new SchemeUtils.SchemeIntentBuilder("train/train_list");

        Gson gson = new Gson();
        // initParams reads back the route, date, s_mode, paper_limit_hour, sort_type, train_type
        // and calendar_bean keys; parseListParam reads every key except sort_type, hidden_nav_bar
        // and external_jump.
        builder
                .appendParam("startdate", DateUtils.formatDate(params.calendar))
                .appendParam("toname", params.arriveCity.stationName)
                .appendParam("tocode", params.arriveCity.stationCode)
                .appendParam("fromname", params.departCity.stationName)
                .appendParam("fromcode", params.departCity.stationCode)
                .appendParam("train_type", params.onlyEMU ? "1" : "0")
                .appendParam("s_mode", params.numberListType.listType)
                .appendParam("paper_limit_hour", Integer.valueOf(params.numberListType.paperLimitHour))
                .appendParam("hidden_nav_bar", "2")
                .appendParam("lng", params.longitude)
                .appendParam("lat", params.latitude)
                .appendParam("external_jump", "1")
                .appendParam("isFromCity", Integer.valueOf(params.departCity.isCity ? 1 : 0))
                .appendParam("isToCity", Integer.valueOf(params.arriveCity.isCity ? 1 : 0))
                .appendParam("calendar_bean", params.numberListType.calendarInfosBean == null ? null : gson.toJson(params.numberListType.calendarInfosBean))
                .appendParam("sort_type", Integer.valueOf(params.numberListType.sortType));
        return builder;
    }

    /**
     * Rebuilds a TrainListParam from a URI made by buildUrlBuilder. Any exception, such as a
     * missing data URI or an absent paper_limit_hour making Integer.parseInt throw, is printed and
     * the method returns null, so callers must handle null.
     */
    public static TrainListParam parseListParam(Intent i) {
        if (PatchProxy.isSupport(new Object[]{i}, null, patchRedirect, true, "7c19ed79890297aba03628df3cc04cfb", 4611686018427387904L, new Class[]{Intent.class}, TrainListParam.class)) {
            return (TrainListParam) PatchProxy.accessDispatch(new Object[]{i}, null, patchRedirect, true, "7c19ed79890297aba03628df3cc04cfb", new Class[]{Intent.class}, TrainListParam.class);
        }
        try {
            TrainCity departCity = new TrainCity(i.getData().getQueryParameter("fromname"), i.getData().getQueryParameter("fromcode"), "1".equals(i.getData().getQueryParameter("isFromCity")));
            TrainCity arriveCity = new TrainCity(i.getData().getQueryParameter("toname"), i.getData().getQueryParameter("tocode"), "1".equals(i.getData().getQueryParameter("isToCity")));
            TrainNumberListType listType = new TrainNumberListType();
            listType.listType = i.getData().getQueryParameter("s_mode");
            listType.paperLimitHour = Integer.parseInt(i.getData().getQueryParameter("paper_limit_hour"));
            // Gson returns null for a null or empty calendar_bean, so the list type can end up
            // without a calendar.
            listType.calendarInfosBean = new Gson().fromJson(i.getData().getQueryParameter("calendar_bean"), TrainFrontDataBean.CalendarInfosBean.class);

            boolean onlyEMU = "1".equals(i.getData().getQueryParameter("train_type"));
            String lng = i.getData().getQueryParameter("lng");
            String lat = i.getData().getQueryParameter("lat");
            Calendar calendar = DateUtils.toCalendar(i.getData().getQueryParameter("startdate"));

            TrainListParam listParam = new TrainListParam(departCity, arriveCity, listType, onlyEMU, calendar, lng, lat);
            return listParam;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the list intent, sets the business key for the ticket mode through addTrackingSwitch
     * and reports the page visit, all before the caller starts the intent.
     */
    public static Intent buildIntent(Context context, TrainListParam params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, null, patchRedirect, true, "215e49076e7d47e0ea44a2237c945745", 4611686018427387904L, new Class[]{Context.class, TrainListParam.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, params}, null, patchRedirect, true, "215e49076e7d47e0ea44a2237c945745", new Class[]{Context.class, TrainListParam.class}, Intent.class);
        }
        SchemeUtils.SchemeIntentBuilder builder = buildUrlBuilder(params);
        addTrackingSwitch(builder, params);
        Intent listIntent = builder.buildIntent();
        TrainPageReporter.getInstance().reportPage(context, "TrainListPage");
        return listIntent;
    }

    /**
     * Works only by side effect: it sets the global business key on AppConfigManager from the list
     * type and leaves the builder unchanged.
     */
    public static void addTrackingSwitch(SchemeUtils.SchemeIntentBuilder builder, TrainListParam params) {
        if (PatchProxy.isSupport(new Object[]{builder, params}, null, patchRedirect, true, "65a528ef940a52c197484466bcd98f58", 4611686018427387904L, new Class[]{SchemeUtils.SchemeIntentBuilder.class, TrainListParam.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{builder, params}, null, patchRedirect, true, "65a528ef940a52c197484466bcd98f58", new Class[]{SchemeUtils.SchemeIntentBuilder.class, TrainListParam.class}, void.class);
            return;
        }
        Uri uriPara = Uri.parse(builder.toString());
        String switchParam = TextUtils.equals("student", params.numberListType.listType) ? "_k2002" : "_k2001";
        AppConfigManager.getInstance().setBusinessKey(switchParam);
    }

    /**
     * Same URI as buildIntent plus enter_mode and the transfer data as JSON, which initParams
     * parses back into transferParams; the reported page is the transfer list page.
     */
    public static Intent buildTransferIntent(Context context, TrainListParam params, TrainTransferProcessParams processParams) {
        if (PatchProxy.isSupport(new Object[]{context, params, processParams}, null, patchRedirect, true, "766796409a69c6653b054a69734fd2a3", 4611686018427387904L, new Class[]{Context.class, TrainListParam.class, TrainTransferProcessParams.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, params, processParams}, null, patchRedirect, true, "766796409a69c6653b054a69734fd2a3", new Class[]{Context.class, TrainListParam.class, TrainTransferProcessParams.class}, Intent.class);
        }
        SchemeUtils.SchemeIntentBuilder builder = buildUrlBuilder(params);

        Gson gson = new Gson();
        builder.appendParam("enter_mode", Integer.valueOf(processParams.mode));
        builder.appendParam("extra_transfer_data", gson.toJson(processParams.data));

        addTrackingSwitch(builder, params);
        Intent listIntent = builder.buildIntent();
        TrainPageReporter.getInstance().reportPage(context, "TrainTransferListPage");
        return listIntent;
    }

    /**
     * Step order matters: initParams fills the fields the presenter and filter read, the content
     * view must exist before any findViewById, and applyUIParams must create the checkboxes before
     * applyFilter sets them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "cbafc94cffba8a286a54f6c2f7f91169", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "cbafc94cffba8a286a54f6c2f7f91169", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        MgeUtil.initStatistics(this);
        TrainCommonUtils.startMonitorEvent("meituan.traffic.train.trainListConnect12306", getApplicationContext());
        // 离线请求
        OfflineManager.getInstance(this).requestBusinesses(new String[]{"traffic"});
        geoLocator = LocationProvider.getGeoLocation(getApplicationContext());
        passportManager = UserManager.getPassportManager(getApplicationContext());
        Intent mainIntent = getIntent();

        // When the configuration supplies a web list page URL, the same query is forwarded to the
        // hybrid web page and this activity finishes before any view, presenter or receiver is set
        // up.
        if (mainIntent != null) {
            Uri theUri = mainIntent.getData();
            String webUri = uriToWebUri(theUri);

            if (!TextUtils.isEmpty(webUri)) {
                Intent webIntent = new SchemeUtils.SchemeIntentBuilder("train/hybrid/web").appendParam("url", webUri).buildIntent();
                AppConfigManager.getInstance().setBusinessKey("_k2001");
                startActivity(webIntent);
                finish();
                // After this early return the receiver was never registered, so onDestroy reports
                // the IllegalArgumentException from unregisterReceiver.
                return;
            }
        }

        // 日志初始化
        perfMonitor = SpeedMeter.create(activityName);
        setContentView(R.layout.trip_train_activity_train_list);
        // Runs before the page name is chosen and before the presenter is built, because it fills
        // transferParams and the route fields from the URI.
        initParams();

        if (transferParams.isChangeTrainMode()) {
            pageName = "TrainTransferListPage";
        } else {
            pageName = "TrainListPage";
        }
        TrainPageReporter.getInstance().reportPageSpeed(this, pageName);
        // Formatted once; the same string goes to the presenter query and to the filter's
        // trainNumber field.
        String date = DateUtils.formatMillis(dateMillis);

        // The activity fills all four non-repository constructor arguments, so the presenter
        // reaches views and context through this instance.
        presenter = new TrainListPresenter2(new TransferTripRepository(this), this, this, this, this);

        dataBundle = new RipperModel();
        //解析配置是否走12306提交订单流程。isChangeTrainMode时不允许走
        dataBundle.put("CONNECT_TO_12306", Boolean.valueOf(ConfigurationSystem.getInstance().isConnectTo12306("TRAIN_NUMBER_LIST") && !transferParams.isChangeTrainMode()));
        // Read back from the bundle so the cache check below uses exactly the stored flag.
        boolean connectTo12306 = dataBundle.get("CONNECT_TO_12306", Boolean.class).booleanValue();

        //缓存可用性判断，接入12306时不使用缓存
        updateCacheUsability(connectTo12306);

        dataBundle.put("REQUEST_TYPE", Integer.valueOf(ConfigurationSystem.getInstance().getRequestType("TRAIN_NUMBER_LIST")));

        // update params
        presenter.updateQuery(isStudentTicket,
                new TrainCity(departName, departCode, departIsCity),
                new TrainCity(arriveName, arriveCode, arriveIsCity),
                date, isPaperTicket, paperLimitHour);
        presenter.calendarInfo = calendarInfo;
        presenter.transferParams = transferParams;
        // Initial filter: earliest-departure mode levelZero, the preselected types when train_type
        // was "1", and the sort mode from the URI.
        final TrainFilter.FilterParams fp = new TrainFilter.FilterParams();
        fp.sortBySeatType = isStudentTicket;
        fp.trainNumber = date;
        fp.filterMode = SeatLevel.levelZero;
        fp.trainCodeTypes = filterTypes;
        fp.sortMode = sortType;
        // A fixed station is set only for an endpoint that is a station; a city endpoint leaves
        // the field unset.
        if (!arriveIsCity) {
            fp.toStation = new TrainListResult.Station(arriveName, arriveCode);
        }
        if (!departIsCity) {
            fp.fromStation = new TrainListResult.Station(departName, departCode);
        }
        presenter.filter = fp;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // bottom sheet
        bottomFilterView = (TrainFilterAndSortView) findViewById(R.id.trip_train_transfer_bottom_view);
        // Results picked in the bottom sheet are pushed to the presenter through updateTrainList.
        bottomFilterView.setListener(new TrainFilterAndSortView.OnFilterResultListener() {
            @Override
            public final void onResultChanged(List<TransferTripShowBean> trips) {
                updateTrainList(trips);
            }
        });
        bottomFilterView.setPageId(0);
        // The sheet starts GONE; setFilterVisible(true) makes it visible again before showing it.
        bottomFilterView.setVisibility(View.GONE);

        // The list fragment is told whether this is change-train mode; both fragments are later
        // found by container id in getFilterView and getTransferView.
        ft.replace(R.id.fl_list_container, TrainListMainContentV2Fragment.newInstance(transferParams.isChangeTrainMode()));
        ft.replace(R.id.ll_title_container, new TrainListTitleFragment());
        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // can then be lost on restore.
        ft.commitAllowingStateLoss();

        // applyUIParams finds the checkboxes and sets the click listeners; applyFilter then
        // rewrites their checked state and would throw NullPointerException if it ran first.
        applyUIParams(fp);
        applyFilter(fp);

        // A registration failure is only printed; onDestroy reports the matching failure when
        // unregistering.
        try {
            registerReceiver(finishReceiver, new IntentFilter("com.meituan.android.train.activity.TrainNumberList.finished"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Runs after the presenter exists because updateTitle reads presenter fields.
        initToolbar();

        // The helper gets this activity as its context and the activity's lifecycle transformer
        // for its Rx work.
        requestHelper = new TrainShareHelper(this, new ContextProvider() {
            @Override
            public final Context getContext() {
                return TrainNumberListActivity.this;
            }

            @Override
            public final <T> rx.Observable.Transformer<T, T> getRxTransformer() {
                return TrainNumberListActivity.this.getLifecycleTransformer();
            }
        });

        // Configuration is fetched only when ConfigurationSystem reports that a request is needed;
        // the current page is set to 1 in both cases.
        if (ConfigurationSystem.getInstance().isNeedRequest()) {
            ConfigurationSystem.getInstance().fetchConfiguration(this);
        }
        ConfigurationSystem.getInstance().setCurrentPage(1);
    }

    /**
     * Decides whether the cached list response may be used. Trace: a non-paper list with a ready
     * cache and matching route, date and mode gives changed true, and the second assignment keeps
     * it true only without 12306 and outside change-train mode. When the cache is not ready the
     * result is always false; for paper tickets with a ready cache the earlier changed value is
     * kept and then filtered the same way.
     */
    private void updateCacheUsability(boolean connectTo12306) {
        if (PatchProxy.isSupport(new Object[]{new Byte(connectTo12306 ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1e99faac6db84ee07cdd10b9d1164ce7", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(connectTo12306 ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1e99faac6db84ee07cdd10b9d1164ce7", new Class[]{boolean.class}, void.class);
            return;
        }
        if (!isPaperTicket && RequestCache.getInstance().ready) {
            RequestCache cache = RequestCache.getInstance();
            cache.changed = CacheRouteMatcher.getInstance().matches(departCode, arriveCode, DateUtils.formatMillis(dateMillis), listType)
                    && CacheModeMatcher.getInstance().matches(listType);
        }
        RequestCache.getInstance().changed = !connectTo12306 && RequestCache.getInstance().changed
                && !transferParams.isChangeTrainMode() && RequestCache.getInstance().ready;
    }

    /**
     * The title fragment doubles as the transfer process view; findFragmentById can return null
     * until the transaction committed in onCreate has executed, and any other fragment type there
     * would cause ClassCastException.
     */
    @Override
    public final TrainListContract.TransferProcessView getTransferView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "11daa96971d1c214ad6cc73c9ed1ae3b", 4611686018427387904L, new Class[0], TrainListContract.TransferProcessView.class)) {
            return (TrainListContract.TransferProcessView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "11daa96971d1c214ad6cc73c9ed1ae3b", new Class[0], TrainListContract.TransferProcessView.class);
        }
        return (TrainListContract.TransferProcessView) getSupportFragmentManager().findFragmentById(R.id.ll_title_container);
    }

    /**
     * The list fragment in fl_list_container serves as the result view, with the same null and
     * cast caveats as getTransferView.
     */
    @Override
    public final TrainListContract.TrainListResultView getFilterView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "63a74d75d37e8f508a89ffe6d0e8a5ea", 4611686018427387904L, new Class[0], TrainListContract.TrainListResultView.class)) {
            return (TrainListContract.TrainListResultView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "63a74d75d37e8f508a89ffe6d0e8a5ea", new Class[0], TrainListContract.TrainListResultView.class);
        }
        return (TrainListContract.TrainListResultView) getSupportFragmentManager().findFragmentById(R.id.fl_list_container);
    }

    /**
     * The presenter itself is the list view, so calls through this interface go straight back into
     * it.
     */
    @Override
    public final TrainListContract.TrainListView getTrainInfoView() {
        return presenter;
    }

    /**
     * Same transformer the share helper receives, so streams bound here follow this activity's
     * lifecycle.
     */
    @Override
    public final <T> rx.Observable.Transformer<T, T> bindToLifecycle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c14d33bc17273819d8d11ba8600f0453", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c14d33bc17273819d8d11ba8600f0453", new Class[0], rx.Observable.Transformer.class);
        }
        return getLifecycleTransformer();
    }

    /**
     * Each menu creation dismisses a showing change-city dialog and installs a new presenter
     * listener holding this menu; returning true keeps the menu shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect, false, "b4e33ffa6e029c6b93f47b8ee142ca2c", 4611686018427387904L, new Class[]{Menu.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect, false, "b4e33ffa6e029c6b93f47b8ee142ca2c", new Class[]{Menu.class}, boolean.class);
        }
        super.onCreateOptionsMenu(menu);
        if (changeCityDialog != null && changeCityDialog.isAdded()) {
            changeCityDialog.dismiss();
        }
        presenter.setListener(new TrainNumberListActivity$6(this, menu));
        return true;
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver was never registered,
     * for example after the web redirect in onCreate; the exception is reported and
     * presenter.refreshList is skipped in that case.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e58fe4890abe63fb3f6774a4d1636a65", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e58fe4890abe63fb3f6774a4d1636a65", new Class[0], void.class);
            return;
        }
        super.onDestroy();
        TrainVerificationCodeModule.unregisterDialog();
        if (finishReceiver != null) {
            try {
                unregisterReceiver(finishReceiver);
                if (presenter != null) {
                    presenter.refreshList();
                }
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
        // Unsubscribes the subscription a listener stored through setSubscription, if there is
        // one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Holds the flags written in onCreate; null if onCreate redirected to the web page before
     * creating it.
     */
    @Override
    public final RipperModel getPresenterModel() {
        return dataBundle;
    }

    /**
     * Mirrors the filter onto the bottom bar: the filter box is checked when any filter is active,
     * and exactly one sort box is checked, with levelThree selecting recommended, levelZero
     * earliest departure and any other mode shortest time.
     */
    @Override
    public final void applyFilter(TrainFilter.FilterParams filters) {
        if (PatchProxy.isSupport(new Object[]{filters}, this, patchRedirect, false, "d967bf224367ce24a0f942e9c4f992b2", 4611686018427387904L, new Class[]{TrainFilter.FilterParams.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{filters}, this, patchRedirect, false, "d967bf224367ce24a0f942e9c4f992b2", new Class[]{TrainFilter.FilterParams.class}, void.class);
            return;
        }
        if (filters.hasFilters()) {
            filterCheckBox.setChecked(true);
        } else {
            filterCheckBox.setChecked(false);
        }
        if (filters.filterMode == SeatLevel.levelThree) {
            recommendedSortCheckBox.setChecked(true);
            earliestDepartCheckBox.setChecked(false);
            shortestTimeCheckBox.setChecked(false);
        } else if (filters.filterMode == SeatLevel.levelZero) {
            recommendedSortCheckBox.setChecked(false);
            earliestDepartCheckBox.setChecked(true);
            shortestTimeCheckBox.setChecked(false);
        } else {
            recommendedSortCheckBox.setChecked(false);
            earliestDepartCheckBox.setChecked(false);
            shortestTimeCheckBox.setChecked(true);
        }
    }

    @Override
    public final void showToast(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "55d6bd9eb9806dae7f64e6a5a2a0cece", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "55d6bd9eb9806dae7f64e6a5a2a0cece", new Class[]{String.class}, void.class);
            return;
        }
        ToastUtils.showToast(this, str);
    }

    /**
     * Keeps at most one loading dialog: a showing one is dismissed before the replacement is
     * created and stored.
     */
    public final void showLoading(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "99b8d8bf848e17fba66298f3d1e86e1f", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "99b8d8bf848e17fba66298f3d1e86e1f", new Class[]{String.class}, void.class);
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = ToastUtils.showProgressDialog(this, "", msg, false, false);
    }

    /**
     * Only logs a view event; the filter values themselves are not changed here.
     */
    @Override
    public final void resetFilter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "215ac6ac7d95fba2b978118e271c1a49", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "215ac6ac7d95fba2b978118e271c1a49", new Class[0], void.class);
            return;
        }
        MgeUtil.logModelView((Object) this, "b_96wm0nn7", "40000226", (Map) null);
    }

    /**
     * Shown as a message dialog with an empty title string.
     */
    @Override
    public final void showHint(String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, patchRedirect, false, "97b8f5012627a43a51a8313188e43dc0", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, patchRedirect, false, "97b8f5012627a43a51a8313188e43dc0", new Class[]{String.class}, void.class);
            return;
        }
        ToastUtils.showMessageDialog(this, "", hint, 0);
    }

    @Override
    public final void showAlertDialog(String title, String content, DialogInterface.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{title, content, listener}, this, patchRedirect, false, "4d622b3f60cb54877e9c7c46102da4b8", 4611686018427387904L, new Class[]{String.class, String.class, DialogInterface.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title, content, listener}, this, patchRedirect, false, "4d622b3f60cb54877e9c7c46102da4b8", new Class[]{String.class, String.class, DialogInterface.OnClickListener.class}, void.class);
            return;
        }
        ToastUtils.showSingleButtonDialog(this, "", title, 0, content, listener);
    }

    @Override
    public final void showConfirmDialog(String title, String content, String action,
                                        DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        if (PatchProxy.isSupport(new Object[]{title, content, action, listener, listener2}, this, patchRedirect, false, "97f8491f9bc9a2c71c46a044ce879582", 4611686018427387904L, new Class[]{String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title, content, action, listener, listener2}, this, patchRedirect, false, "97f8491f9bc9a2c71c46a044ce879582", new Class[]{String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, void.class);
            return;
        }
        ToastUtils.showDoubleButtonDialog(this, "", title, 0, content, action, listener, listener2);
    }

    /**
     * Reads every launch parameter from the data URI. A missing intent or URI returns at once and
     * leaves all fields at their constructor defaults, including dateMillis at 0.
     */
    private void initParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8115eacdadffb7406cedaf9debf10474", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8115eacdadffb7406cedaf9debf10474", new Class[0], void.class);
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri data_uri = intent.getData();
        if (data_uri == null) {
            return;
        }
        try {
            // A missing or unparsable startdate falls back to the current time and is reported.
            dateMillis = DateUtils.parseDate(data_uri.getQueryParameter("startdate")).getTimeInMillis();
        } catch (Exception e) {
            dateMillis = TimeUtils.currentTimeMillis();
            ExceptionReporter.report(e);
        }

        isActivity = data_uri.getBooleanQueryParameter("isActivity", false);
        listType = data_uri.getQueryParameter("s_mode");
        // TrainBusinessType.isStudentTicket is a static flag, so the most recently created list
        // activity sets it for all code that reads it, including updateTitleAndFilter.
        isStudentTicket = TextUtils.equals("student", listType);
        TrainBusinessType.isStudentTicket = isStudentTicket;
        isPaperTicket = TextUtils.equals("paper", listType);
        // A failure in any of the three parses skips the ones after it, reports the exception and
        // sets paperLimitHour to 24.
        try {
            paperLimitHour = Integer.parseInt(data_uri.getQueryParameter("paper_limit_hour"));
            sortType = Integer.parseInt(data_uri.getQueryParameter("sort_type"));
            transferParams.mode = Integer.parseInt(data_uri.getQueryParameter("enter_mode"));
        } catch (Exception e) {
            paperLimitHour = 24;
            ExceptionReporter.report(e);
        }

        Gson gson = new Gson();
        // Both JSON values share one try, so a malformed calendar_bean also skips the transfer
        // data; absent values parse to null.
        try {
            calendarInfo = gson.fromJson(data_uri.getQueryParameter("calendar_bean"),
                    new TypeToken<TrainFrontDataBean.CalendarInfosBean>() {
                    }.getType());
            transferParams.data = gson.fromJson(data_uri.getQueryParameter("extra_transfer_data"),
                    new TypeToken<TransferTripShowBean>() {
                    }.getType());
        } catch (Exception e) {
            ExceptionReporter.report(e);
        }

        departCode = data_uri.getQueryParameter("fromcode");
        departName = data_uri.getQueryParameter("fromname");
        departIsCity = "1".equals(data_uri.getQueryParameter("isFromCity"));
        arriveCode = data_uri.getQueryParameter("tocode");
        arriveName = data_uri.getQueryParameter("toname");
        arriveIsCity = "1".equals(data_uri.getQueryParameter("isToCity"));
        trainType = data_uri.getQueryParameter("train_type");
        // train_type "1" preselects the highSpeed, bullet and Intercity types;
        // updateTitleAndFilter rebuilds the same set when the EMU-only option is chosen.
        if ("1".equals(data_uri.getQueryParameter("train_type"))) {
            filterTypes = new ArrayList<>();
            filterTypes.add(TrainType.highSpeed);
            filterTypes.add(TrainType.bullet);
            filterTypes.add(TrainType.Intercity);
        }

        // Uri.decode returns null for a null backstack, which onBackPressedBody treats as having
        // no back target.
        backStack = data_uri.getQueryParameter("backstack");
        backStack = Uri.decode(backStack);
        // Called last so change-train data overrides the route and date just read from the URI.
        fillChangeTrainParams();
    }

    /**
     * Uses the same dark blue as getToolbarColor; updateTitle is skipped while the presenter is
     * still null.
     */
    private void initToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "512a4dc20dbd36a241abe9f1d329d30c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "512a4dc20dbd36a241abe9f1d329d30c", new Class[0], void.class);
            return;
        }
        setStatusBarColor(R.color.trip_train_dark_blue_background_color);
        Toolbar toolbar = getToolbar();
        if (presenter != null) {
            updateTitle();
        }
        toolbar.setNavigationIcon(R.drawable.trip_train_ic_white_back_arrow);
    }

    /**
     * In change-train mode the route and date come from the train being changed, and a station
     * type of 1 marks a city. dateMillis is assigned first, so if the date cannot be parsed none
     * of the route fields change.
     */
    private void fillChangeTrainParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c1e6b982e225d24987da8742d42e48e0", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c1e6b982e225d24987da8742d42e48e0", new Class[0], void.class);
            return;
        }
        if (transferParams.isChangeTrainMode()) {
            TrainListResult.TrainInfo info = transferParams.getQueryTrainInfo();
            try {
                dateMillis = DateUtils.toCalendar(info.startDateTime).getTimeInMillis();
                departCode = info.fromStationCode;
                departName = info.fromStationName;
                departIsCity = 1 == info.fromStationType;
                arriveCode = info.toStationCode;
                arriveName = info.toStationName;
                arriveIsCity = 1 == info.toStationType;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the last visible state and passes isActive true, which hides the sheet and may run the
     * hide animation when that state is false.
     */
    @Override
    public final void onCancel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "43e101919bf0539db56c8bcbea852e31", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "43e101919bf0539db56c8bcbea852e31", new Class[0], void.class);
        } else {
            setFilterEnabled(isFilterVisible, true);
        }
    }

    /**
     * Writes the chosen criteria into the presenter's existing filter object and hands it back
     * through setFilter; the sort mode and other fields are kept as they were.
     */
    @Override
    public final void onFilterChanged(List<TrainType> filterTypes, List<SeatType> filterSeatTypes, List<TrainListResult.Station> filterStations, List<Integer> departureSlots, List<Integer> arrivalSlots) {
        if (PatchProxy.isSupport(new Object[]{filterTypes, filterSeatTypes, filterStations, departureSlots, arrivalSlots}, this, patchRedirect, false, "3c532ef51c82bf719debbfeb2b0cfef6", 4611686018427387904L, new Class[]{List.class, List.class, List.class, List.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{filterTypes, filterSeatTypes, filterStations, departureSlots, arrivalSlots}, this, patchRedirect, false, "3c532ef51c82bf719debbfeb2b0cfef6", new Class[]{List.class, List.class, List.class, List.class, List.class}, void.class);
            return;
        }
        TrainFilter.FilterParams params = presenter.filter;
        params.trainCodeTypes = filterTypes;
        params.seatTypes = filterSeatTypes;
        params.stations = filterStations;
        params.departureSlots = departureSlots;
        params.arrivalSlots = arrivalSlots;
        if (presenter != null) {
            presenter.setFilter(params);
        }
    }

    /**
     * Like onCancel but with isActive false, which hides the sheet and tries the show animation
     * when the stored state is false.
     */
    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d9e3409b7b76378ba6156209e3ce52fb", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d9e3409b7b76378ba6156209e3ce52fb", new Class[0], void.class);
        } else {
            setFilterEnabled(isFilterVisible, false);
        }
    }

    /**
     * Scales the view from 0.3 to full size while fading it in over 450 ms, then sets it visible
     * when the set ends.
     */
    private void animateMenuItem(MenuItem menuItem, final View view) {
        if (PatchProxy.isSupport(new Object[]{menuItem, view}, this, patchRedirect, false, "8e61eaef958716d90766c4963723a65f", 4611686018427387904L, new Class[]{MenuItem.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{menuItem, view}, this, patchRedirect, false, "8e61eaef958716d90766c4963723a65f", new Class[]{MenuItem.class, View.class}, void.class);
            return;
        }

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 0.6f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 0.6f, 1.0f),
                ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.5f, 1.0f));
        animationSet.setDuration(450);

        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }
        });

        animationSet.start();
    }

    /**
     * Runs only when both animators exist, neither is running and the last toggle was a hide;
     * posting start to the UI thread lets callers on any thread use it.
     */
    private void playShowAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6d19f242d17c16bbb76e1ba19e675357", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6d19f242d17c16bbb76e1ba19e675357", new Class[0], void.class);
            return;
        }
        if (canAnimate && hideAnimator != null && showAnimator != null && !hideAnimator.isRunning() && !showAnimator.isRunning()) {
            canAnimate = false;
            pendingShow = true;
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    showAnimator.start();
                }
            });
        }
    }

    @Override
    public final void showMessage(String departStation, String arriveStation) {
        if (PatchProxy.isSupport(new Object[]{departStation, arriveStation}, this, patchRedirect, false, "ba3d2cf8c3164c2be8ec5f5160022773", 4611686018427387904L, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{departStation, arriveStation}, this, patchRedirect, false, "ba3d2cf8c3164c2be8ec5f5160022773", new Class[]{String.class, String.class}, void.class);
            return;
        }
        updateTitle();
    }

    /**
     * Student lists use the three-argument title string with the student label, other lists the
     * two-station string; the presenter must already be set.
     */
    private void updateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "08c101d01839f9a0b75fb05e5455174c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "08c101d01839f9a0b75fb05e5455174c", new Class[0], void.class);
            return;
        }
        if (presenter.isStudent) {
            ((TextView) getToolbar().findViewById(R.id.tv_title)).setText(
                    getString(R.string.trip_train_from_to_city_new,
                            presenter.fromStationName, presenter.toStationName, getString(R.string.trip_train_student_ticket)));
        } else {
            ((TextView) getToolbar().findViewById(R.id.tv_title)).setText(
                    getString(R.string.trip_train_from_to_city,
                            presenter.fromStationName, presenter.toStationName));
        }
    }

    /**
     * Sets the title from the given stations and the static student flag, then edits
     * presenter.filter in place: EMU-only selects the highSpeed, bullet and Intercity types,
     * otherwise the type list becomes null; sortBySeatType follows the student flag in both cases.
     */
    private void updateTitleAndFilter(final TrainCity fromStation, final TrainCity toStation, Calendar listDate, boolean isEmuOnly) {
        if (PatchProxy.isSupport(new Object[]{fromStation, toStation, listDate, new Byte(isEmuOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "9b12d2c1f2e62994ccb81db92e7d8b65", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Calendar.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fromStation, toStation, listDate, new Byte(isEmuOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "9b12d2c1f2e62994ccb81db92e7d8b65", new Class[]{TrainCity.class, TrainCity.class, Calendar.class, boolean.class}, void.class);
            return;
        }
        if (TrainBusinessType.isStudentTicket) {
            ((TextView) getToolbar().findViewById(R.id.tv_title)).setText(
                    getString(R.string.trip_train_from_to_city_new,
                            fromStation.stationName, toStation.stationName, getString(R.string.trip_train_student_ticket)));
        } else {
            ((TextView) getToolbar().findViewById(R.id.tv_title)).setText(
                    getString(R.string.trip_train_from_to_city,
                            fromStation.stationName, toStation.stationName));
        }
        if (isEmuOnly) {
            TrainFilter.FilterParams filterParams = presenter.filter;
            filterParams.trainCodeTypes = new ArrayList<>();
            filterParams.trainCodeTypes.add(TrainType.highSpeed);
            filterParams.trainCodeTypes.add(TrainType.bullet);
            filterParams.trainCodeTypes.add(TrainType.Intercity);
            filterParams.sortBySeatType = TrainBusinessType.isStudentTicket;
            presenter.filter = filterParams;
        } else {
            TrainFilter.FilterParams filterParams = presenter.filter;
            filterParams.trainCodeTypes = null;
            filterParams.sortBySeatType = TrainBusinessType.isStudentTicket;
            presenter.filter = filterParams;
        }
    }

    /**
     * Stores the first argument as isFilterVisible. With false, the sheet is hidden and isActive
     * picks the hide animation when true or the show animation when false; with true, the show
     * animation runs and isActive decides whether the sheet is shown or hidden.
     */
    @Override
    public final void setFilterEnabled(boolean isLoading, boolean isActive) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0), new Byte(isActive ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d57e378933ceb6c0b04a1c8589722b01", 4611686018427387904L, new Class[]{boolean.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0), new Byte(isActive ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d57e378933ceb6c0b04a1c8589722b01", new Class[]{boolean.class, boolean.class}, void.class);
            return;
        }
        this.isFilterVisible = isLoading;
        if (!isLoading) {
            setFilterVisible(false);
            if (isActive) {
                playHideAnimationIfCan();
            } else {
                playShowAnimation();
            }
        } else {
            playShowAnimation();
            setFilterVisible(isActive);
        }
    }

    /**
     * Reverses playShowAnimation only while the sheet is marked hidden and a show is pending, with
     * both animators idle; it resets the toggle so the next show can run.
     */
    private void playHideAnimationIfCan() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "587bad6b6f0f1f3c1df798b4a60646bb", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "587bad6b6f0f1f3c1df798b4a60646bb", new Class[0], void.class);
            return;
        }
        if (!isFilterVisible && pendingShow && hideAnimator != null && showAnimator != null && !hideAnimator.isRunning() && !showAnimator.isRunning()) {
            pendingShow = false;
            canAnimate = true;
            hideAnimator.start();
        }
    }

    /**
     * Showing sets VISIBLE first because onCreate leaves the view GONE; hiding is left entirely to
     * bottomFilterView.hide.
     */
    private void setFilterVisible(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a1b9224a05f3b7e66bb0c182688f2a5b", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a1b9224a05f3b7e66bb0c182688f2a5b", new Class[]{boolean.class}, void.class);
            return;
        }
        if (isVisible) {
            bottomFilterView.setVisibility(View.VISIBLE);
            bottomFilterView.show2();
        } else {
            bottomFilterView.hide();
        }
    }

    @Override
    public final void showTrainSwitch(TrainSwitch12306 trainSwitch) {
        switch12306 = trainSwitch;
    }

    /**
     * Strategy is 0 for a signed-in user and 1 otherwise. The calendar is the presenter's own only
     * for paper lists that have one; otherwise it comes from presenter.trainSwitch, which must
     * then be non-null.
     */
    @Override
    public final void showTrainDetailWithOptions(TrainListResult.TrainInfo trainInfo, boolean isPaper, boolean isTransfer) {
        if (PatchProxy.isSupport(new Object[]{trainInfo, new Byte(isPaper ? (byte) 1 : (byte) 0), new Byte(isTransfer ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d65bae098c6b9c0017e0fbe0807dbc4e", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, boolean.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{trainInfo, new Byte(isPaper ? (byte) 1 : (byte) 0), new Byte(isTransfer ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d65bae098c6b9c0017e0fbe0807dbc4e", new Class[]{TrainListResult.TrainInfo.class, boolean.class, boolean.class}, void.class);
            return;
        }
        int strategy = passportManager.isLogin(getApplicationContext()) ? 0 : 1;
        TrainFrontDataBean.CalendarInfosBean calendarInfo = presenter.isPaper && presenter.calendarInfo != null ? presenter.calendarInfo : presenter.trainSwitch.getCalendar();
        openTrainDetail(trainInfo, isPaper, isTransfer, strategy, calendarInfo);
    }

    /**
     * Builds the detail screen parameters from the presenter's switch, student flag, date and
     * left-ticket threshold. It returns silently when no submit-order entry can be made or no
     * activity resolves the intent; otherwise it starts the detail with request code 520, which
     * onActivityResult handles.
     */
    private void openTrainDetail(TrainListResult.TrainInfo trainInfo, boolean isPaper, boolean isTransfer, int submitOrderConfigStrategy, TrainFrontDataBean.CalendarInfosBean calendarInfo) {
        if (PatchProxy.isSupport(new Object[]{trainInfo, new Byte(isPaper ? (byte) 1 : (byte) 0), new Byte(isTransfer ? (byte) 1 : (byte) 0), new Integer(submitOrderConfigStrategy), calendarInfo}, this, patchRedirect, false, "656413824e7cb35b092d76996e71f622", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, boolean.class, boolean.class, int.class, TrainFrontDataBean.CalendarInfosBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{trainInfo, new Byte(isPaper ? (byte) 1 : (byte) 0), new Byte(isTransfer ? (byte) 1 : (byte) 0), new Integer(submitOrderConfigStrategy), calendarInfo}, this, patchRedirect, false, "656413824e7cb35b092d76996e71f622", new Class[]{TrainListResult.TrainInfo.class, boolean.class, boolean.class, int.class, TrainFrontDataBean.CalendarInfosBean.class}, void.class);
            return;
        }
        TrainSubmitOrderEntryInfo entryInfo = TrainSubmitOrderEntryInfo.getInSubmitOrderParam(trainInfo, presenter.trainSwitch, presenter.isStudent,
                presenter.trainSwitch.getLeftTicketThreshold(), presenter.date, false);
        if (entryInfo == null) {
            return;
        }
        entryInfo.setSeatInfoList(TrainSubmitOrderEntryInfo.covertSeatList2TrainSeatInfo(trainInfo.displaySeats));
        TrainDetailActivityParam detailActivityParam = new TrainDetailActivityParam();
        detailActivityParam.trainInfo = trainInfo;
        detailActivityParam.submitOrderEntryInfo = entryInfo;
        detailActivityParam.calendarInfoBean = calendarInfo;
        detailActivityParam.isPaper = isPaper;
        // Uses the field set by showTrainSwitch, while the entry info above uses
        // presenter.trainSwitch; both need to be non-null here.
        detailActivityParam.grabTicketSwitch = switch12306.getGrabSwitch().canGrabTicket();
        detailActivityParam.submitOrderConfigStrategy = submitOrderConfigStrategy;
        detailActivityParam.trainSwitch12306 = switch12306;

        Intent intent = TrainIntents.trainDetailIntent(this, detailActivityParam);
        if (intent.resolveActivity(this.getPackageManager()) == null) {
            return;
        }
        startActivityForResult(intent, 520);
    }

    /**
     * Fills the transfer request from the current route and presenter state, then opens the
     * transfer detail with request code 100, which only the base class sees in onActivityResult.
     */
    @Override
    public final void applyTrainParams(TrainListFilterParam params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, "e2cb751d8ce8a1df07f71914c5d33736", 4611686018427387904L, new Class[]{TrainListFilterParam.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, "e2cb751d8ce8a1df07f71914c5d33736", new Class[]{TrainListFilterParam.class}, void.class);
            return;
        }
        params.arriveCity = new TrainCity(arriveName, arriveCode, arriveIsCity);
        params.departCity = new TrainCity(departName, departCode, departIsCity);
        params.calendarInfo = presenter.calendarInfo != null ? presenter.calendarInfo : presenter.trainSwitch.getCalendar();
        params.transfer = "1".equals(trainType);
        params.remark = "";

        params.departDate = presenter.getStartDate();
        // 4 when the user is not signed in, 0 when signed in.
        params.transferIndex = !passportManager.isLogin(getApplicationContext()) ? 4 : 0;

        params.listType = new TrainNumberListType();
        // Calendar choice: the presenter's calendar for paper lists that have one, else the switch
        // calendar, else none when trainSwitch is null.
        if (presenter.isPaper && presenter.calendarInfo != null) {
            params.listType.calendarInfosBean = presenter.calendarInfo;
        } else if (presenter.trainSwitch != null) {
            params.listType.calendarInfosBean = presenter.trainSwitch.getCalendar();
        }
        params.listType.listType = listType;

        Intent intent = TrainIntents.transferDetailIntent(this, params);
        startActivityForResult(intent, 100);
    }

    /**
     * Same parameter filling as applyTrainParams, but with an empty transfer station and the
     * transfer sort screen; transferIndex follows the same login rule.
     */
    @Override
    public final void applyTrainSortParams(TransferFilterParam params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, "a6a7476ad5cca8a2238255b6412f6d8a", 4611686018427387904L, new Class[]{TransferFilterParam.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, "a6a7476ad5cca8a2238255b6412f6d8a", new Class[]{TransferFilterParam.class}, void.class);
            return;
        }
        params.arriveCity = new TrainCity(arriveName, arriveCode, arriveIsCity);
        params.departCity = new TrainCity(departName, departCode, departIsCity);
        params.transfer = "1".equals(trainType);
        params.transferStation = "";

        params.departDate = presenter.getStartDate();
        params.transferIndex = passportManager.isLogin(getApplicationContext()) ? 0 : 4;

        params.listType = new TrainNumberListType();
        if (presenter.isPaper && presenter.calendarInfo != null) {
            params.listType.calendarInfosBean = presenter.calendarInfo;
        } else if (presenter.trainSwitch != null) {
            params.listType.calendarInfosBean = presenter.trainSwitch.getCalendar();
        }
        params.listType.listType = listType;

        Intent intent = TrainIntents.transferSortIntent(this, params);
        startActivityForResult(intent, 100);
    }

    /**
     * Returns the picked train and enter_mode to the caller with RESULT_OK and closes this page,
     * instead of opening a detail page.
     */
    @Override
    public final void showTrainDetail(TrainListResult.TrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{trainInfo}, this, patchRedirect, false, "f1df68eb21524e46f5b50b37327b2275", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{trainInfo}, this, patchRedirect, false, "f1df68eb21524e46f5b50b37327b2275", new Class[]{TrainListResult.TrainInfo.class}, void.class);
            return;
        }
        Intent i = new Intent();
        i.putExtra("enter_mode", transferParams.mode);
        i.putExtra("arg_select_train", trainInfo);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Finds the bottom bar views, checks the box matching the initial sort mode and wires each
     * layout to a numbered listener class. The checkboxes are made non-clickable, so taps reach
     * the surrounding layout's listener.
     */
    private void applyUIParams(TrainFilter.FilterParams filters) {
        if (PatchProxy.isSupport(new Object[]{filters}, this, patchRedirect, false, "deb6a139cd5c7dec3263bf2b83af81b1", 4611686018427387904L, new Class[]{TrainFilter.FilterParams.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{filters}, this, patchRedirect, false, "deb6a139cd5c7dec3263bf2b83af81b1", new Class[]{TrainFilter.FilterParams.class}, void.class);
            return;
        }
        bottomIconsLayout = (LinearLayout) findViewById(R.id.ll_bottom_icons);
        // Posted so the height is read after layout; before that getHeight returns 0 and the
        // animators do not exist yet.
        bottomIconsLayout.post(new Runnable() {
            @Override
            public void run() {
                //初始化偏移量
                translationOffset = bottomIconsLayout.getHeight() - getResources().getDimensionPixelSize(R.dimen.trip_train_bottom_shadow_height);
                //初始化动画
                initAnimators();
            }
        });
        // getContext here returns the application context, not this activity.
        ThemeBackgroundUtils.applyThemeBottomColor(getContext(), bottomIconsLayout);

        recommendedSortLayout = (LinearLayout) findViewById(R.id.ll_recommended_sort_train);
        recommendedSortCheckBox = (CheckBox) recommendedSortLayout.findViewById(R.id.rb_recommended_sort_train);
        recommendedSortCheckBox.setClickable(false);
        if (SeatLevel.isSameLevel(filters.filterMode, SeatLevel.levelThree)) {
            recommendedSortCheckBox.setChecked(true);
        }
        recommendedSortLayout.setOnClickListener(new TrainNumberListActivity$9(this));

        earliestDepartLayout = (LinearLayout) findViewById(R.id.ll_earliest_depart_train);
        earliestDepartCheckBox = (CheckBox) earliestDepartLayout.findViewById(R.id.rb_earliest_depart_train);
        earliestDepartCheckBox.setClickable(false);
        if (SeatLevel.isSameLevel(filters.filterMode, SeatLevel.levelZero)) {
            earliestDepartCheckBox.setChecked(true);
        }
        earliestDepartLayout.setOnClickListener(new TrainNumberListActivity$10(this));

        shortestTimeLayout = (LinearLayout) findViewById(R.id.ll_shortest_train_time);
        shortestTimeCheckBox = (CheckBox) shortestTimeLayout.findViewById(R.id.rb_shortest_train_time);
        shortestTimeCheckBox.setClickable(false);
        if (SeatLevel.isSameLevel(filters.filterMode, SeatLevel.levelOne)) {
            shortestTimeCheckBox.setChecked(true);
        }
        shortestTimeLayout.setOnClickListener(new TrainNumberListActivity$11(this));

        filterLayout = (LinearLayout) findViewById(R.id.ll_filter_train);
        filterCheckBox = (CheckBox) filterLayout.findViewById(R.id.rb_filter_train);
        filterLayout.setOnClickListener(new TrainNumberListActivity$12(this));
    }

    /**
     * Show slides the bottom icons down by translationOffset and hide returns them to 0, each in
     * 100 ms with acceleration. A second call replaces both animators, which is how the
     * setFilterOffset and initAnimators accessors apply a new offset.
     */
    private void initAnimators() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a48174747fb97f308bea7b83a27febec", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a48174747fb97f308bea7b83a27febec", new Class[0], void.class);
            return;
        }
        showAnimator = ObjectAnimator.ofFloat(bottomIconsLayout, "translationY", translationOffset);
        showAnimator.setInterpolator(new AccelerateInterpolator());
        showAnimator.setDuration(100);
        hideAnimator = ObjectAnimator.ofFloat(bottomIconsLayout, "translationY", 0);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        hideAnimator.setDuration(100);
    }

    /**
     * Opens the grab-ticket form for one train: both stations are marked as stations rather than
     * cities, and the train code and departure code become single-item lists, with trainlist as
     * the source tag.
     */
    @Override
    public final void showStationPicker(String trainDate, String trainCode, String depCode, TrainListResult.Station departureStation, TrainListResult.Station arrivalStation) {
        if (PatchProxy.isSupport(new Object[]{trainDate, trainCode, depCode, departureStation, arrivalStation}, this, patchRedirect, false, "4f1243493be82834e6609a95b29c1fc4", 4611686018427387904L, new Class[]{String.class, String.class, String.class, TrainListResult.Station.class, TrainListResult.Station.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{trainDate, trainCode, depCode, departureStation, arrivalStation}, this, patchRedirect, false, "4f1243493be82834e6609a95b29c1fc4", new Class[]{String.class, String.class, String.class, TrainListResult.Station.class, TrainListResult.Station.class}, void.class);
            return;
        }
        TrainCity departCity = new TrainCity(departureStation.getStationName(), departureStation.getStationCode(), false);
        TrainCity arriveCity = new TrainCity(arrivalStation.getStationName(), arrivalStation.getStationCode(), false);
        Intent intent = TrainIntents.grabTicketWriteIntent(this, departCity, arriveCity, DateUtils.toCalendar(trainDate),
                Arrays.asList(new String[]{trainCode}), Arrays.asList(new String[]{depCode}), "trainlist");
        startActivity(intent);
    }

    /**
     * Opens the filter dialog only when none is already added under the same tag and a list result
     * exists to supply departure and arrival stations; otherwise the tap is ignored.
     */
    private void showFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b737b5f1839c7a4f23991557dff7c1b3", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b737b5f1839c7a4f23991557dff7c1b3", new Class[0], void.class);
            return;
        }
        Fragment f = getSupportFragmentManager().findFragmentByTag("train_list_filter");
        if ((f == null || !(f instanceof TrainNumberListFilterDialog) || !f.isAdded())
                && presenter != null && presenter.trainListResult != null) {
            TrainNumberListFilterDialog dialog = TrainNumberListFilterDialog.newInstance(presenter.filter.trainCodeTypes,
                    presenter.filter.seatTypes, presenter.filter.stations,
                    presenter.trainListResult.getDepartureStations(), presenter.trainListResult.getArrivalStations(),
                    presenter.filter.departureSlots, presenter.filter.arrivalSlots);
            dialog.show(getSupportFragmentManager(), "train_list_filter");
        }
    }

    /**
     * Bottom sheet results go straight to the presenter.
     */
    private void updateTrainList(List<TransferTripShowBean> trips) {
        if (PatchProxy.isSupport(new Object[]{trips}, this, patchRedirect, false, "80911ab64525871956d1b8920abcee8e", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{trips}, this, patchRedirect, false, "80911ab64525871956d1b8920abcee8e", new Class[]{List.class}, void.class);
            return;
        }
        presenter.showTransferTrips(trips);
    }

    /**
     * Built once in initJoinPoints and reused for every back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;

    /**
     * Records onBackPressed of this class as a method-execution join point for ActivityAspect.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TrainNumberListActivity.java", TrainNumberListActivity.class);
        onBackPressedJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.train.activity.TrainNumberListActivity", "", "", "", "void"), 1221);
    }


    /**
     * Back handling is routed through onBackPressedAdvice so the fragment-manager flag is reset
     * before onBackPressedBody runs.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "66e8bf653dde68e56c56d1136ae62ddf", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "66e8bf653dde68e56c56d1136ae62ddf", new Class[0], void.class);
            return;
        }
        JoinPoint point = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, point, ActivityAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // 在 onBackPressed 之前把 FragmentManager 的 mStateSaved 置为 false
    private static final void onBackPressedAdvice(TrainNumberListActivity t, JoinPoint j, ActivityAspect aspect, ProceedingJoinPoint pjp) {
        try {
            Class mStateSavedField_Class = Class.forName("android.app.FragmentManagerImpl");
            Field mStateSavedField = mStateSavedField_Class.getDeclaredField("mStateSaved");
            mStateSavedField.setAccessible(true);
            FragmentManager fragmentManager = ((FragmentActivity) pjp.getThis()).getFragmentManager();
            mStateSavedField.set(fragmentManager, false);
        } catch (Throwable e) {
        }
        Object[] objects = pjp.getArgs();
        t.onBackPressedBody(pjp);
    }

    /**
     * Returns the current route and date to the caller with result code 150, then, if a backstack
     * URI exists, starts it inside this package with CLEAR_TOP before finishing through
     * super.onBackPressed.
     */
    private void onBackPressedBody(JoinPoint pjp) {
        TrackingUtils.logClick(getString(R.string.trip_train_bid_click_train_list_page_back), null, getString(R.string.trip_train_act_click_train_list_page_back));
        Intent intent = new Intent();
        if (presenter != null) {
            Gson gson = new Gson();
            // Cities travel as Gson JSON strings, so the receiver has to parse them back into
            // TrainCity.
            intent.putExtra("arg_depart_city", gson.toJson(new TrainCity(presenter.fromStationName, presenter.fromStationCode, presenter.fromIsCity)));
            intent.putExtra("arg_arrive_city", gson.toJson(new TrainCity(presenter.toStationName, presenter.toStationCode, presenter.toIsCity)));
            intent.putExtra("extra_list_date", presenter.date);
        }
        setResult(150, intent);
        if (!TextUtils.isEmpty(backStack)) {
            Uri backUri = Uri.parse(backStack);
            Intent backIntent = new Intent();
            backIntent.setData(backUri);
            backIntent.setPackage(getPackageName());
            backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(backIntent);
            } catch (Exception e) {
                ExceptionReporter.report(e);
            }
        }
        // super.onBackPressed can throw IllegalStateException after state is saved; it is reported
        // instead of crashing the page.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            ExceptionReporter.report(e);
        }
    }


    /**
     * Marks the start time for the dwell report and registers the verification-code dialog;
     * onDestroy unregisters it.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3241eb7a5267eda6106d2b4ff05762f4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3241eb7a5267eda6106d2b4ff05762f4", new Class[0], void.class);
            return;
        }
        super.onStart();
        startTime = System.currentTimeMillis();
        TrainVerificationCodeModule.registerDialog(this);
    }

    /**
     * Reports the SpeedMeter steps and the milliseconds since onStart, so a start at 10000 and
     * stop at 25000 logs "15000".
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4e1e8f2fdc009b6b7b7d4331da738f1a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4e1e8f2fdc009b6b7b7d4331da738f1a", new Class[0], void.class);
            return;
        }
        super.onStop();
        perfMonitor.recordStep("End done").report();
        long usedInAll = System.currentTimeMillis() - startTime;
        Map<String, String> customObj = new HashMap<>();
        customObj.put("time", String.valueOf(usedInAll));
        //跳出后失效
        RequestCache.getInstance().ready = false;
        TrackingUtils.logCustomEvent("0102100722", "车次列表页-火车票", "用户在页面停留时间", customObj);

        // Both page names are stopped because pageName can hold either one.
        TrainPageReporter.getInstance().stopPageSpeed("TrainListPage");
        TrainPageReporter.getInstance().stopPageSpeed("TrainTransferListPage");
    }

    /**
     * Records the total load step whenever an error code is shown, after the base class has
     * handled it.
     */
    @Override
    public final void showErrorCode(int code) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code)}, this, patchRedirect, false, "589c56b930f4eef0e974e9a49783b644", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code)}, this, patchRedirect, false, "589c56b930f4eef0e974e9a49783b644", new Class[]{Integer.TYPE}, void.class);
            return;
        }
        super.showErrorCode(code);
        perfMonitor.recordStep("TotalLoadTime done");
    }

    @Override
    public final TrainFilterAndSortView getFilterAndSortView() {
        return bottomFilterView;
    }

    /**
     * Only request code 520 from openTrainDetail is handled here: on RESULT_OK a non-empty
     * selected date becomes the presenter's start date. Every result, including code 100, is also
     * passed to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "33a55baaa1565cd8ea1fed4569f860f8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "33a55baaa1565cd8ea1fed4569f860f8", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class);
            return;
        }
        if (520 == requestCode) {
            if (RESULT_OK == resultCode && !TextUtils.isEmpty(data.getStringExtra("KEY_ON_BACK_PRESS_SELECT_DATE"))) {
                presenter.setStartDate(data.getStringExtra("KEY_ON_BACK_PRESS_SELECT_DATE"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final List<DebugItem> getDebugItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "673ac50a04282580791c24d12c108990", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "673ac50a04282580791c24d12c108990", new Class[0], List.class);
        }
        return TrainDebugMenu.getDebugItems();
    }

    /**
     * Debug menu clicks are handled by TrainDebugMenu with this activity as context.
     */
    public final boolean onDebugItemClick(DebugItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, patchRedirect, false, "642c88042adc5939c7bca6528e5c0d98", 4611686018427387904L, new Class[]{DebugItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, patchRedirect, false, "642c88042adc5939c7bca6528e5c0d98", new Class[]{DebugItem.class}, Boolean.TYPE)).booleanValue();
        }
        return TrainDebugMenu.onItemClicked(menuItem, this);
    }

    /**
     * Returns the application context, not this activity.
     */
    @Override
    public Context getContext() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "24c9dd52b959505403a8bb05687c69e5", 4611686018427387904L, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "24c9dd52b959505403a8bb05687c69e5", new Class[0], Context.class);
        }
        return getApplicationContext();
    }

    /**
     * Builds the hybrid page URL from the configured trainListPageUrl plus each query parameter of
     * the incoming URI under its own name, so fromcode=X&tocode=Y becomes the configured URL with
     * ?fromcode=X&tocode=Y. A null URI or empty configuration gives null, which keeps the native
     * page; for a repeated name only the first value is copied.
     */
    private String uriToWebUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, patchRedirect, false, "65ea0148047f6de9cd180e46880e7846", 4611686018427387904L, new Class[]{Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, this, patchRedirect, false, "65ea0148047f6de9cd180e46880e7846", new Class[]{Uri.class}, String.class);
        }
        if (uri == null) {
            return null;
        }
        String host = ConfigurationSystem.getInstance().getUrl("trainListPageUrl");
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        Uri.Builder uriBuilder = Uri.parse(host).buildUpon();
        String theQuery = uri.getQuery();
        Set<String> theParams = getQueryParamNames(theQuery);
        if (theParams != null) {
            for (String param : theParams) {
                uriBuilder.appendQueryParameter(param, uri.getQueryParameter(param));
            }
        }
        return uriBuilder.build().toString();
    }

    // 按出现顺序取出 query 中的参数名
    private Set<String> getQueryParamNames(String query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, patchRedirect, false, "e76899db300b21b7db04c853a69b864e", 4611686018427387904L, new Class[]{String.class}, Set.class)) {
            return (Set<String>) PatchProxy.accessDispatch(new Object[]{query}, this, patchRedirect, false, "e76899db300b21b7db04c853a69b864e", new Class[]{String.class}, Set.class);
        }
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        Set<String> theParams = new LinkedHashSet<>();
        String[] paramArray = query.split("&");
        for (String param : paramArray) {
            theParams.add(param.split("=")[0]);
        }
        return theParams;
    }

    /**
     * Builds logging info from the current route fields, the student flag and the formatted date.
     */
    @Override
    public final UserTrainInfo getUserTrainInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5f274bce799b57f59b3ddeb468196c90", 4611686018427387904L, new Class[0], UserTrainInfo.class)) {
            return (UserTrainInfo) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5f274bce799b57f59b3ddeb468196c90", new Class[0], UserTrainInfo.class);
        }
        return new UserTrainInfo(new TrainLog.Station(departName, departCode),
                new TrainLog.Station(arriveName, arriveCode),
                null, null, isStudentTicket, DateUtils.formatMillis(dateMillis));
    }

    // Accessors for the listener classes TrainNumberListActivity$N, which live in their own files.
    public static TrainListPresenter2 getPresenter(TrainNumberListActivity activity) {
        return activity.presenter;
    }

    public static TrainTransferProcessParams getTransferParams(TrainNumberListActivity activity) {
        return activity.transferParams;
    }

    public static TrainChangeCityDialog getChangeCityDialog(TrainNumberListActivity activity) {
        return activity.changeCityDialog;
    }

    public static void setChangeCityDialog(TrainNumberListActivity activity, TrainChangeCityDialog dialog) {
        activity.changeCityDialog = dialog;
    }

    public static boolean isFilterEnabled(TrainNumberListActivity activity) {
        return activity.filterEnabled;
    }

    public static void setFilterEnabled(TrainNumberListActivity activity, boolean enabled) {
        activity.filterEnabled = enabled;
    }

    public static boolean isFirstLoad(TrainNumberListActivity activity) {
        return activity.isFirstLoad;
    }

    public static TrainShareHelper getRequestHelper(TrainNumberListActivity activity) {
        return activity.requestHelper;
    }

    public static String getListType(TrainNumberListActivity activity) {
        return activity.listType;
    }

    public static String getTrainType(TrainNumberListActivity activity) {
        return activity.trainType;
    }

    /**
     * Only the most recently stored subscription is unsubscribed in onDestroy.
     */
    public static void setSubscription(TrainNumberListActivity activity, Subscription subscription) {
        activity.subscription = subscription;
    }

    public static CheckBox getRecommendedCheckBox(TrainNumberListActivity activity) {
        return activity.recommendedSortCheckBox;
    }

    public static CheckBox getEarliestCheckBox(TrainNumberListActivity activity) {
        return activity.earliestDepartCheckBox;
    }

    public static CheckBox getShortestCheckBox(TrainNumberListActivity activity) {
        return activity.shortestTimeCheckBox;
    }

    public static LinearLayout getBottomIconsLayout(TrainNumberListActivity activity) {
        return activity.bottomIconsLayout;
    }

    /**
     * A new offset affects nothing until initAnimators rebuilds the animators.
     */
    public static void setFilterOffset(TrainNumberListActivity activity, int offset) {
        activity.translationOffset = offset;
    }

    public static void initAnimators(TrainNumberListActivity activity) {
        activity.initAnimators();
    }

    public static void showFilterDialog(TrainNumberListActivity activity) {
        activity.showFilterDialog();
    }

    public static void animateMenuItem(TrainNumberListActivity activity, MenuItem menuItem, View view) {
        activity.animateMenuItem(menuItem, view);
    }

    /**
     * Lets listeners apply a new route and EMU choice to the title and the presenter's filter.
     */
    public static void updateTitleAndFilter(TrainNumberListActivity activity, TrainCity from, TrainCity to, Calendar date, boolean isEmuOnly) {
        activity.updateTitleAndFilter(from, to, date, isEmuOnly);
    }
}
