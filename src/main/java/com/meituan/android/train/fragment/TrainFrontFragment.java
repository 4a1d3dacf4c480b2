/*
 * Drives the train ticket search front page: it keeps the departure city, arrival city, date,
 * high-speed flag and paper seat choice, and it shows them in the inflated form. onCreate reads
 * preset values from the arguments, including query parameters that copyH5Params copied from a
 * deep link, and then builds a TrainFrontPresenter for the "adult", "student" or "paper" business
 * type. The presenter keeps a reference back to the fragment and calls its public setters and
 * openers, while the fragment forwards lifecycle events to it. Taps open the city list (request
 * 300) or the calendar (request 503), and onActivityResult writes the returned values back through
 * the same setters. Links from the bottom icons go through handleLink, either to a UrlHandler
 * strategy or to a web page opened under "train/hybrid/web".
 */
package com.meituan.android.train.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.offline.base.OfflineManager;
import com.meituan.android.trafficayers.debug.TrafficDebugCallback;
import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ProgressDialogUtils;
import com.meituan.android.trafficayers.utils.StringListUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.trafficayers.views.TrafficAutoCenterTipView;
import com.meituan.android.trafficayers.views.TrafficCityAnimTextView;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.activity.TrainGrabTaskListActivity;
import com.meituan.android.train.city.TrainCityListActivity;
import com.meituan.android.train.model.SearchRecordStore;
import com.meituan.android.train.presenter.TrainFrontPresenter;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainCommonTipInfo;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.android.train.request.param.StationInfo;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.android.train.views.TrainBottomIconsView;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.template.rx.RxBaseFragment;
import com.meituan.metrics.speedmeter.SpeedMeterTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the search form state that the presenter and the numbered listener classes read and write,
 * partly through public fields and partly through the static accessors further down. onCreate must
 * run before any view or presenter method, because it creates the presenter that every later
 * lifecycle callback uses.
 */
public class TrainFrontFragment extends RxBaseFragment implements TrafficDebugCallback, TrainReportSource {
    /**
     * Shared by every PatchProxy guard in this class. Each guarded method passes the same
     * arguments to isSupport and to accessDispatch, and it runs its own body only when isSupport
     * returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static block and never changed afterwards. It keys the SpeedMeterTask
     * created in onCreate and is passed to the icon bar binding in showIconBar.
     */
    private static String className;
    private String trafficSource;
    /**
     * Preset route strings. initArguments reads them from the underscore keys first, and
     * samsungDatepickerParam then fills any empty ones from the H5 query keys. They later seed
     * initTicketTypeFromH5, the hold-seat parameter and resetCities.
     */
    private String startName;
    private String startCode;
    private String terminalName;
    private String terminalCode;
    private String startDate;
    private String comeFrom;
    /**
     * Marks whether each preset end is a city rather than a single station. Both default to true
     * when the argument key is missing.
     */
    private boolean isFromCity;
    private boolean isToCity;
    /**
     * Created in onCreate. onStart, onStop, onDestroy and onViewCreated use it without a null
     * check, so these callbacks depend on onCreate having already run.
     */
    private TrainFrontPresenter presenter;
    private List<TrainCitySearchRecordBean> citiesRecord;
    private RelativeLayout selectInfoLayout;
    private CheckBox studentCheckBox;
    private CheckBox highSpeedCheckBox;
    private RelativeLayout dateLayout;
    private TextView dateDepart;
    private TextView dateWeek;
    private LinearLayout bottomEntranceLayout;
    private View highSpeedBlock;
    /**
     * A form snapshot that comes either from the arguments or from buildCommonBean on the H5 path.
     * onCreate uses it for the starting date, and it is handed to the presenter only in paper
     * mode.
     */
    private TrainFrontCommonBean paperCommonData;
    private StationInfo holdSeatParam;
    private TipViewCallback tipHelper;
    private SpeedMeterTask speedMeter;
    /**
     * Current form values, null until they are preset or picked. They are public, so the presenter
     * can read them directly, but code that changes them directly skips the label updates made by
     * setDepartCity and setArriveCity.
     */
    public TrainCity departCity;
    public TrainCity arriveCity;
    public Calendar selectedDate;
    public boolean needRefresh;
    public SearchRecordStore trainModel;
    public UserCenter passportService;
    public GeoLocation geoService;
    public TrafficAutoCenterTipView tipView;
    TrafficCityAnimTextView departCityView;
    TrafficCityAnimTextView arriveCityView;
    ImageView exchangeCityIcon;
    public View shakeView;
    public Animation shakeAnimation;
    public TextView bottomTips;
    public TextView paperBottomTip;
    public Button searchButton;
    public View studentBlock;
    public ProgressDialog progressDialog;
    /**
     * String forms of the location taken once in onCreate; both stay empty when there is no geo
     * service. They are appended as lng and lat to the web search URL and the front URL.
     */
    public String longitude;
    public String latitude;
    /**
     * Chooses the layout, the presenter mode and which optional views exist. "paper" and "student"
     * are matched exactly, and any other value is treated as "adult" by the presenter and as
     * non-paper by the layout code.
     */
    private String businessType;
    /**
     * High-speed-only filter. setHighSpeed sets it, the listeners set it through setEmu, and it is
     * sent as train_type in web searches.
     */
    private boolean emu;
    private boolean autoSearch;
    /**
     * Records which end the pending city-list result (request 300) belongs to. openCityList sets
     * it, and it is reset to false after each successful result, so a result with no pending pick
     * goes to the departure end.
     */
    private boolean pickingArrive;
    /**
     * Become true when a value arrives through onActivityResult. Nothing in this class clears
     * them, and setting a field directly or calling a setter leaves them as they are.
     */
    public AtomicBoolean departPicked;
    public AtomicBoolean arrivePicked;
    public AtomicBoolean datePicked;
    public boolean hasPresetCities;
    /**
     * Defaults to true. The H5 path and setServiceStatus overwrite it, and TrainListHandler and
     * PaperOnlineHandler pass it on in the intents they start.
     */
    public boolean serviceAvailable;
    /**
     * Paper seat choice. The layout starts it at 2 (lower sleeper), and the seat toggles change it
     * through setPaperStatus. trackSearch maps 2 to "bed", 1 to "seat" and any other value to
     * "normal".
     */
    private int paperStatus;
    private View.OnClickListener clickListener;

    /**
     * The in-app link strategies. handleInnerLinkWithParam creates one implementation per call,
     * chosen by link type, and calls handleUrl on it exactly once.
     */
    private interface UrlHandler {
        void handleUrl(String str);
    }

    static {
        // When isSupport returns true, accessDispatch runs in place of the class setup and the
        // assignment of className below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8dadacc05edb0fd0e46b096102d1f03c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8dadacc05edb0fd0e46b096102d1f03c", new Class[0], Void.TYPE);
        } else {
            className = TrainFrontFragment.class.getCanonicalName();
        }
    }

    public TrainFrontFragment() {
        // Field defaults for the guarded construction path: adult type, service available, nothing
        // picked, and paper status 0. The guard returns before the dispatch line, so each
        // construction takes exactly one of the two paths.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf802f2b8ee13216c5dee68c39809172", 6917529027641081856L, new Class[0], Void.TYPE)) {
            this.longitude = "";
            this.latitude = "";
            this.businessType = "adult";
            this.emu = false;
            this.autoSearch = false;
            this.pickingArrive = false;
            this.departPicked = new AtomicBoolean(false);
            this.arrivePicked = new AtomicBoolean(false);
            this.datePicked = new AtomicBoolean(false);
            this.hasPresetCities = false;
            this.serviceAvailable = true;
            this.paperStatus = 0;
            // A single listener serves the four tappable parts of the form, which it tells apart
            // by view id. Every branch records a click with a bid, cid and act string before it
            // acts. Ids that match none of the branches do nothing.
            this.clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9813ab2ed23aa4dad3fecc5256e46150", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9813ab2ed23aa4dad3fecc5256e46150", new Class[]{View.class}, Void.TYPE);
                    } else if (view.getId() == R.id.exchange_city_iv) {
                        TrackingUtils.trackClick(TrainFrontFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_exchange_city_icon), TrainFrontFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainFrontFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_exchange_city_icon));
                        TrainFrontFragment.this.startExchangeAnimation();
                    } else if (view.getId() == R.id.date_layout) {
                        TrackingUtils.trackClick(TrainFrontFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_choose_date_area), TrainFrontFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainFrontFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_choose_date_area));
                        // Passes the current date as a formatted string so the presenter can open
                        // the selector on it. selectedDate has been set in onCreate before any
                        // view exists to be tapped.
                        TrainFrontFragment.this.presenter.openDateSelector(DateUtils.formatDate(TrainFrontFragment.this.selectedDate));
                    } else if (view.getId() == R.id.depart_city) {
                        TrackingUtils.trackClick(TrainFrontFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_dapart_city), TrainFrontFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainFrontFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_dapart_city));
                        // Passes the current station code, or null when no city is set yet. The
                        // true flag marks the departure end, and openCityList turns that flag into
                        // pickingArrive.
                        TrainFrontFragment.this.openCityList(TrainFrontFragment.this.departCity == null ? null : TrainFrontFragment.this.departCity.stationCode, true);
                    } else if (view.getId() == R.id.arrive_city) {
                        TrackingUtils.trackClick(TrainFrontFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_arrive_city), TrainFrontFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainFrontFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_arrive_city));
                        TrainFrontFragment.this.openCityList(TrainFrontFragment.this.arriveCity == null ? null : TrainFrontFragment.this.arriveCity.stationCode, false);
                    }
                }
            };
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf802f2b8ee13216c5dee68c39809172", new Class[0], Void.TYPE);
    }

    // Copies the H5 deep-link query parameters into the fragment arguments.
    public static void copyH5Params(Intent intent, Bundle bundle) {
        // Becomes true once any query parameter has been copied, and feeds the isFromH5 flag
        // written at the end.
        boolean z = false;
        if (!PatchProxy.isSupport(new Object[]{intent, bundle}, null, changeQuickRedirect, true, "36aad73fb826aac924c1a6389c6c0bde", 4611686018427387904L, new Class[]{Intent.class, Bundle.class}, Void.TYPE)) {
            // Lowercase query keys from the deep link. samsungDatepickerParam reads the first five
            // back as fallbacks, and readCityFlag reads the last two. The loop bound 7 equals the
            // length of this array.
            String[] keys = {"fromcode", "fromname", "tocode", "toname", "startdate", "isFromCity", "isToCity"};
            // When the intent, the bundle or the intent's data URI is null, nothing is written,
            // not even isFromH5.
            if (intent != null && bundle != null && intent.getData() != null) {
                for (int i = 0; i < 7; i++) {
                    String key = keys[i];
                    String queryParameter = intent.getData().getQueryParameter(key);
                    // Absent or empty parameters are skipped, so they never overwrite a value the
                    // bundle already holds under the same key.
                    if (!TextUtils.isEmpty(queryParameter)) {
                        bundle.putString(key, queryParameter);
                        z = true;
                    }
                }
                // isFromH5 is true only if at least one key was copied. For example, a link with
                // only fromcode and toname copies two strings and stores true.
                // initTicketTypeFromH5 reads this flag to switch the page into paper mode.
                bundle.putBoolean("isFromH5", z);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{intent, bundle}, null, changeQuickRedirect, true, "36aad73fb826aac924c1a6389c6c0bde", new Class[]{Intent.class, Bundle.class}, Void.TYPE);
    }

    // Bundles flagged with "Service_Available" are ignored.
    @Override // android.support.v4.app.Fragment
    public void setArguments(Bundle bundle) {
        // When the flag is present the call is dropped, so a fragment from newInstance keeps no
        // arguments and getArguments returns null. initArguments and initTicketTypeFromH5 both
        // handle a null bundle.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b299fc71806baacd3fbaf84ef3933294", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b299fc71806baacd3fbaf84ef3933294", new Class[]{Bundle.class}, Void.TYPE);
        } else if (!bundle.containsKey("Service_Available")) {
            super.setArguments(bundle);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onDetach() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c984233e09210301001d359f54574632", 4611686018427387904L, new Class[0], Void.TYPE)) {
            super.onDetach();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c984233e09210301001d359f54574632", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the two keys that initArguments reads for the business type and the service flag. The
     * service flag here is stored under is_service_available, not under the Service_Available key
     * that setArguments rejects.
     */
    public static Bundle buildArguments(String str, boolean z) {
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ff6b750b758ab89b62e67f8a0290f9e4", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ff6b750b758ab89b62e67f8a0290f9e4", new Class[]{String.class, Boolean.TYPE}, Bundle.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("business_type", str);
        bundle.putBoolean("is_service_available", z);
        return bundle;
    }

    @Keep
    public static TrainFrontFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "6e0d50c1448a1e0dd2e58b2c1d1abb8a", 4611686018427387904L, new Class[]{Bundle.class}, TrainFrontFragment.class)) {
            return (TrainFrontFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "6e0d50c1448a1e0dd2e58b2c1d1abb8a", new Class[]{Bundle.class}, TrainFrontFragment.class);
        }
        TrainFrontFragment trainFrontFragment = new TrainFrontFragment();
        // Goes through the overridden setArguments, so a bundle holding Service_Available leaves
        // the new fragment without arguments.
        trainFrontFragment.setArguments(bundle);
        return trainFrontFragment;
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "cadf49f9191af4b0fcc2d5bd2282487c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(bundle);
            // Starts preloading the "traffic" offline package when the fragment is created, before
            // any view exists.
            OfflineManager.getInstance(getContext()).preload(new String[]{"traffic"});
            // The timer started here gets a step recorded in onResume and is reported in onStop.
            this.speedMeter = SpeedMeterTask.create(className);
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "524259daf8494beb7b2220472468d5e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // Must run before anything else below. It fills businessType, the preset strings,
                // paperCommonData and holdSeatParam, and the presenter choice and the date
                // defaults depend on those.
                initArguments();
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "524259daf8494beb7b2220472468d5e1", new Class[0], Void.TYPE);
            }
            TrainPageReporter.getInstance().reportPageCells("TrainOnlineFrontPage");
            // The services are fetched before initTicketTypeFromH5 on purpose, because its
            // buildCommonBean call reads trainModel.getRecords.
            this.trainModel = SearchRecordStore.getInstance(getContext());
            this.geoService = LocationProvider.getInstance(getContext());
            this.passportService = UserManager.getInstance(getContext());
            if (!PatchProxy.isSupport(new Object[]{getArguments()}, this, changeQuickRedirect, false, "8dcadd15e189aa23ab686763c6412cdb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
                // Runs after initArguments because it reads the preset strings, and it may
                // overwrite businessType with "paper" before the presenter is chosen. The date it
                // parses survives because buildCommonBean copies it into paperCommonData, which
                // the next block reads back.
                initTicketTypeFromH5(getArguments());
            } else {
                PatchProxy.accessDispatch(new Object[]{getArguments()}, this, changeQuickRedirect, false, "8dcadd15e189aa23ab686763c6412cdb", new Class[]{Bundle.class}, Void.TYPE);
            }
            // Captures the location once, as strings built with Double.toString. When geoService
            // is null, both stay as the empty strings set in the constructor.
            if (this.geoService != null) {
                this.longitude = Double.toString(this.geoService.getLongitude());
                this.latitude = Double.toString(this.geoService.getLatitude());
            }
            // When no snapshot date exists, the default is tomorrow: field 5 of Calendar is
            // DAY_OF_MONTH, and add rolls the month over. For example, on the 31st of a 31-day
            // month the result is the 1st of the next month.
            if (this.paperCommonData == null || this.paperCommonData.getSelectDate() == null) {
                this.selectedDate = DateUtils.today();
                this.selectedDate.add(5, 1);
            } else {
                this.selectedDate = this.paperCommonData.getSelectDate();
            }
            // Only the paper presenter receives paperCommonData; the student and adult presenters
            // get null. The strings are compared exactly, so a type such as "Paper" builds the
            // adult presenter.
            if (TextUtils.equals("student", this.businessType)) {
                this.presenter = new TrainFrontPresenter("student", this.trainModel, this.passportService, this.geoService, null);
            } else if (TextUtils.equals("paper", this.businessType)) {
                this.presenter = new TrainFrontPresenter("paper", this.trainModel, this.passportService, this.geoService, this.paperCommonData);
            } else {
                this.presenter = new TrainFrontPresenter("adult", this.trainModel, this.passportService, this.geoService, null);
            }
            // The hold-seat entry replaces the presenter's own search parameter with the
            // StationInfo built in initArguments.
            if (this.holdSeatParam != null) {
                this.presenter.searchParam = this.holdSeatParam;
            }
            // The fragment must be attached to the presenter before setSearchButtonStatus, because
            // that call can act on the fragment's fields.
            this.presenter.setFragmentInPresenter(this);
            this.presenter.setSearchButtonStatus();
            // The new icon bar is loaded only for a logged-in user, and that load has its own
            // guard.
            if (this.passportService.isLogin(getActivity())) {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41f65b386e1b9f3373579b7e9b13a1c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    this.presenter.checkAndLoadNewIconBar();
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41f65b386e1b9f3373579b7e9b13a1c0", new Class[0], Void.TYPE);
                }
            }
            // Created last, with the host activity, and used by showIconBar to bind the bottom
            // icons.
            this.tipHelper = new TipViewCallback(getActivity());
        } else {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "cadf49f9191af4b0fcc2d5bd2282487c", new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroy() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "068658be7de92a431e022e5e14748ee2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            super.onDestroy();
            // Detaches the presenter from the fragment, so presenter work that finishes later does
            // not call back into a destroyed page.
            this.presenter.detachFragment();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "068658be7de92a431e022e5e14748ee2", new Class[0], Void.TYPE);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onStart() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0b56dfcfffa2b001d538c788414d3a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            super.onStart();
            // Runs on every start, so the configuration is reloaded each time the page becomes
            // visible again after onStop destroyed the presenter's work.
            this.presenter.loadConfig();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0b56dfcfffa2b001d538c788414d3a8", new Class[0], Void.TYPE);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39b3263469e3c0c9b0b4b3dbb8b980ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            super.onResume();
            // Marks the end of GUI loading in the timer created in onCreate. The timer is not
            // reset here, so later resumes record further steps on the same task.
            this.speedMeter.recordStep("GuiLoadTime done");
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39b3263469e3c0c9b0b4b3dbb8b980ae", new Class[0], Void.TYPE);
    }

    @Override // android.support.v4.app.Fragment
    public void onStop() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe30f076565946e6d3ce57ba27587bbf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            super.onStop();
            // Reports the timer first and then tears down the presenter's running work. onStart
            // starts it again through loadConfig.
            this.speedMeter.recordStep("end done").report();
            this.presenter.destroy();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe30f076565946e6d3ce57ba27587bbf", new Class[0], Void.TYPE);
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3d8b1f5aa0af5d966d47b4007a21731d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3d8b1f5aa0af5d966d47b4007a21731d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "4d9b9712a06fad9cf02bf1e941ffe79e", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            super.onViewCreated(view, bundle);
            // Runs after onCreateView has filled the view fields, so the presenter's view setup
            // can call setDepartCity, setSelectedDate and the other setters that need those views.
            this.presenter.initView();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "4d9b9712a06fad9cf02bf1e941ffe79e", new Class[]{View.class, Bundle.class}, Void.TYPE);
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view;
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "a8272d3a308d58d37be42aa3d376ed1e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "a8272d3a308d58d37be42aa3d376ed1e", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The paper layout lacks the tip view, the checkboxes and the student block, and the
        // non-paper layout lacks the seat toggles. initHolderOnCreateView branches on the same
        // type check.
        if (TextUtils.equals("paper", this.businessType)) {
            view = layoutInflater.inflate(R.layout.trip_train_fragment_paper_front_page_main, viewGroup, false);
        } else {
            view = layoutInflater.inflate(R.layout.trip_train_fragment_front_page_main, viewGroup, false);
        }
        // Registers the root view for page reporting before the view fields are bound.
        TrainPageReporter.getInstance().reportView(view, "TrainOnlineFrontPage", "OnlineSearchCell");
        initHolderOnCreateView(view);
        return view;
    }

    /**
     * Has no guard of its own and is called only from the guarded call in onCreate. It does
     * nothing when the fragment has no arguments.
     */
    private void initArguments() {
        if (getArguments() != null) {
            this.trafficSource = getArguments().getString("trafficsource");
            this.startName = getArguments().getString("start_name");
            this.startCode = getArguments().getString("start_code");
            this.terminalName = getArguments().getString("terminal_name");
            this.terminalCode = getArguments().getString("terminal_code");
            this.startDate = getArguments().getString("start_date");
            this.comeFrom = getArguments().getString("come_from");
            // Missing business type means "adult", matching the constructor default.
            this.businessType = getArguments().getString("business_type", "adult");
            // Defaults to true, so a missing flag keeps the search available.
            this.serviceAvailable = getArguments().getBoolean("is_service_available", true);
            // Must follow the reads of the underscore keys above, because it fills only the
            // strings those keys left empty.
            samsungDatepickerParam();
            // hasPresetCities needs both names and both codes to be non-empty. The date is not
            // part of the check.
            if (checkTicketAvailable()) {
                this.hasPresetCities = true;
            }
            // May be null. onCreate then falls back to tomorrow as the date, and a paper presenter
            // receives null.
            this.paperCommonData = (TrainFrontCommonBean) getArguments().getSerializable("paper_online_common_data");
            // Only the hold_seat entry builds this parameter. It maps the four route strings onto
            // the StationInfo fields in the order shown and stores start_date in the pinyin field.
            if ("hold_seat".equals(this.comeFrom)) {
                this.holdSeatParam = new StationInfo();
                this.holdSeatParam.stationName = this.startName;
                this.holdSeatParam.stationCode = this.startCode;
                this.holdSeatParam.cityName = this.terminalName;
                this.holdSeatParam.cityCode = this.terminalCode;
                this.holdSeatParam.pinyin = this.startDate;
            }
        }
    }

    private void samsungDatepickerParam() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "018bfddf7e83b13acfdeff49983d4915", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // The underscore keys take priority. Each H5 key only fills an empty slot; for
            // example, a start_name with a value keeps it even if fromname is also present.
            if (TextUtils.isEmpty(this.startName)) {
                this.startName = getArguments().getString("fromname");
            }
            if (TextUtils.isEmpty(this.startCode)) {
                this.startCode = getArguments().getString("fromcode");
            }
            if (TextUtils.isEmpty(this.terminalName)) {
                this.terminalName = getArguments().getString("toname");
            }
            if (TextUtils.isEmpty(this.terminalCode)) {
                this.terminalCode = getArguments().getString("tocode");
            }
            if (TextUtils.isEmpty(this.startDate)) {
                this.startDate = getArguments().getString("startdate");
            }
            // Always reread from the arguments, whether or not the other strings were filled
            // above.
            this.isFromCity = readCityFlag("isFromCity");
            this.isToCity = readCityFlag("isToCity");
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "018bfddf7e83b13acfdeff49983d4915", new Class[0], Void.TYPE);
    }

    // copyH5Params stores the flags as the link's strings ("1" or "0"), other callers may store booleans.
    private boolean readCityFlag(String key) {
        // For example, "1" and "true" in any letter case give true, while "0", "false" or "no"
        // give false. A missing key is null, which fails the instanceof test, so getBoolean
        // returns its default of true.
        Object value = getArguments().get(key);
        if (value instanceof String) {
            return "1".equals(value) || Boolean.parseBoolean((String) value);
        }
        return getArguments().getBoolean(key, true);
    }

    private boolean checkTicketAvailable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed0f7de7a9d1638f36d89d5d7fdc9e9e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed0f7de7a9d1638f36d89d5d7fdc9e9e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Returns true only when all four strings are non-empty; for example, a name with no code
        // makes it false.
        return (TextUtils.isEmpty(this.startName) || TextUtils.isEmpty(this.startCode) || TextUtils.isEmpty(this.terminalName) || TextUtils.isEmpty(this.terminalCode)) ? false : true;
    }

    // Arguments opened from an H5 page switch the page to paper tickets and preset the search.
    private void initTicketTypeFromH5(Bundle bundle) {
        // Runs only when copyH5Params found at least one parameter. It forces paper mode and
        // service availability no matter what the arguments said.
        if (bundle != null && bundle.getBoolean("isFromH5", false)) {
            this.businessType = "paper";
            this.serviceAvailable = true;
            // The date is parsed only when startdate was given; otherwise selectedDate stays null
            // here and onCreate later defaults it to tomorrow.
            if (!TextUtils.isEmpty(this.startDate)) {
                this.selectedDate = DateUtils.toCalendar(this.startDate);
            }
            // A city is built only when both its name and its code are present; otherwise that end
            // stays null and the label shows the placeholder.
            if (!TextUtils.isEmpty(this.startName) && !TextUtils.isEmpty(this.startCode)) {
                this.departCity = new TrainCity(this.startName, this.startCode, this.isFromCity);
            }
            if (!TextUtils.isEmpty(this.terminalName) && !TextUtils.isEmpty(this.terminalCode)) {
                this.arriveCity = new TrainCity(this.terminalName, this.terminalCode, this.isToCity);
            }
            // Built last, so the snapshot includes the cities and date just set. onCreate then
            // reads its date and gives the bean to the paper presenter.
            this.paperCommonData = buildCommonBean("paper");
        }
    }

    private void initHolderOnCreateView(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e6313c7801f94cf3a2faf98e823f2e26", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            this.selectInfoLayout = (RelativeLayout) view.findViewById(R.id.select_info_layout);
            if (!TextUtils.equals("paper", this.businessType)) {
                // The tip view exists only in the non-paper layout. showTrainMessage returns early
                // while this field is null, so the paper page never shows a message.
                this.tipView = (TrafficAutoCenterTipView) view.findViewById(R.id.tips_layout);
                this.tipView.setTipBackground(null);
            }
            this.departCityView = (TrafficCityAnimTextView) view.findViewById(R.id.depart_city);
            // The departure text hugs the left edge and the
            // arrival text the right, which the exchange offsets rely on.
            this.departCityView.setGravity(Gravity.LEFT);
            this.arriveCityView = (TrafficCityAnimTextView) view.findViewById(R.id.arrive_city);
            this.arriveCityView.setGravity(Gravity.RIGHT);
            this.exchangeCityIcon = (ImageView) view.findViewById(R.id.exchange_city_iv);
            this.dateLayout = (RelativeLayout) view.findViewById(R.id.date_layout);
            this.dateDepart = (TextView) view.findViewById(R.id.date_depart);
            this.dateWeek = (TextView) view.findViewById(R.id.date_week);
            this.searchButton = (Button) view.findViewById(R.id.search_btn);
            // Needs the parent fragment's view to exist already; if it does not,
            // bottomEntranceLayout stays null.
            initBottomEntranceBlock();
            this.bottomTips = (TextView) view.findViewById(R.id.bottom_tips);
            if (TextUtils.equals("paper", this.businessType)) {
                // Only the paper layout has this tip. showPaperBottomTip skips the call while the
                // field is null.
                this.paperBottomTip = (TextView) view.findViewById(R.id.tv_front_bottom_tip);
            }
            if (!TextUtils.equals("paper", this.businessType)) {
                // The checkboxes and the student block exist only outside paper mode.
                // setHighSpeed, setStudentSwitchVisible and getUserTrainInfo check for null before
                // they use them.
                this.highSpeedCheckBox = (CheckBox) view.findViewById(R.id.high_speed_checkbox);
                this.studentCheckBox = (CheckBox) view.findViewById(R.id.student_checkbox);
                this.studentBlock = view.findViewById(R.id.student_block);
                this.studentBlock.setOnClickListener(new TrainFrontFragment$5(this));
                this.highSpeedBlock = view.findViewById(R.id.high_speed_block);
                this.highSpeedBlock.setOnClickListener(new TrainFrontFragment$6(this));
            }
            // The search listener is given the fragment itself, so it reads the current form
            // fields at tap time rather than values captured here.
            this.searchButton.setOnClickListener(new TrainFrontFragment$7(this));
            // All four form parts share clickListener, which tells them apart by view id.
            this.departCityView.setOnClickListener(this.clickListener);
            this.arriveCityView.setOnClickListener(this.clickListener);
            this.exchangeCityIcon.setOnClickListener(this.clickListener);
            this.dateLayout.setOnClickListener(this.clickListener);
            // A separate guard covers only the paper seat toggle block, so it can be redirected on
            // its own while the rest of the view binding runs normally.
            if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a5af6fb9e2c552859ce26b262fff729f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_lower_sleeper_seat);
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rl_seat);
                // The toggle is wired only when both seat layouts exist and the type is paper;
                // otherwise paperStatus keeps its constructor value of 0.
                if (relativeLayout != null && relativeLayout2 != null && TextUtils.equals("paper", this.businessType)) {
                    RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.select_info_layout);
                    // Lower sleeper starts selected, which matches paperStatus 2 and the "bed"
                    // value in trackSearch.
                    this.paperStatus = 2;
                    relativeLayout.setSelected(true);
                    relativeLayout2.setSelected(false);
                    // throttleFirst lets only the first tap in each one-second window through.
                    // Each subscriber receives the tapped layout first, the other layout second,
                    // and then the info layout.
                    RxView.clicks(relativeLayout).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new TrainFrontFragment$8(this, relativeLayout, relativeLayout2, relativeLayout3));
                    RxView.clicks(relativeLayout2).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new TrainFrontFragment$9(this, relativeLayout2, relativeLayout, relativeLayout3));
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a5af6fb9e2c552859ce26b262fff729f", new Class[]{View.class}, Void.TYPE);
            }
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e81d76a711d20bd260dd267c37936986", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // Loaded at the end of view setup. playAnimation does nothing until this field and
                // selectInfoLayout are both set.
                this.shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.trip_train_bottom_icon_shake_animation);
                return;
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e81d76a711d20bd260dd267c37936986", new Class[0], Void.TYPE);
                return;
            }
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e6313c7801f94cf3a2faf98e823f2e26", new Class[]{View.class}, Void.TYPE);
    }

    private void initBottomEntranceBlock() {
        View view;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c1d07ebda2efde3ba72842fdbe314e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Looks for a view tagged bottom_entrance_train in the parent fragment's view. The
            // field stays null when there is no parent, no view yet or no match, and showIconBar
            // then passes null.
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getView() != null && (view = parentFragment.getView().findViewWithTag("bottom_entrance_train")) != null) {
                this.bottomEntranceLayout = (LinearLayout) view;
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c1d07ebda2efde3ba72842fdbe314e1", new Class[0], Void.TYPE);
    }

    // Swaps both city labels with a fade and slide animation.
    private void startExchangeAnimation() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb4f9865b6f2bd4991897fa123f78a28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // In the builder, the two fade-ins start only after both fade-outs end, and the two
            // fade-outs have no order between them, so they run together. The set is not started
            // here; it is handed to the move set's listener.
            AnimatorSet fadeSet = new AnimatorSet();
            fadeSet.play(ObjectAnimator.ofFloat(this.departCityView, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(this.arriveCityView, "alpha", new float[]{0.0f, 1.0f}))
                    .after(ObjectAnimator.ofFloat(this.arriveCityView, "alpha", new float[]{1.0f, 0.0f}))
                    .after(ObjectAnimator.ofFloat(this.departCityView, "alpha", new float[]{1.0f, 0.0f}));
            // setDuration on the set applies 150 ms to each of its four animators, giving 300 ms
            // for the fade-out and fade-in together.
            fadeSet.setDuration(150L);
            // Depends on the left gravity of the departure text and the right gravity of the
            // arrival text. For example, with a departure left edge of 40, an arrival right edge
            // of 680 and content widths of 120 and 90, departOffset is 520, so the departure text
            // moves from 40–160 to 560–680.
            int departOffset = this.arriveCityView.getRight() - this.departCityView.getLeft() - this.departCityView.getContentWidth();
            // With the same numbers, arriveOffset is 550. The arrival text starts at 680 − 90 =
            // 590, and the negated offset moves it to 40, the departure text's old left edge.
            int arriveOffset = this.arriveCityView.getRight() - this.departCityView.getLeft() - this.arriveCityView.getContentWidth();
            AnimatorSet moveSet = new AnimatorSet();
            // Translation uses single end values, so it animates from wherever each view currently
            // is. The icon spins a half turn at the same time.
            moveSet.playTogether(ObjectAnimator.ofFloat(this.arriveCityView, "TranslationX", new float[]{-arriveOffset}),
                    ObjectAnimator.ofFloat(this.departCityView, "TranslationX", new float[]{departOffset}),
                    ObjectAnimator.ofFloat(this.exchangeCityIcon, "rotation", new float[]{0.0f, 180.0f}));
            moveSet.setDuration(300L);
            // The listener receives fadeSet and the fragment, so the work done when the move ends,
            // such as swapping labels or resetting translations, happens there and not here.
            moveSet.addListener(new TrainFrontFragment$10(this, fadeSet));
            moveSet.setInterpolator(new AccelerateDecelerateInterpolator());
            moveSet.start();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb4f9865b6f2bd4991897fa123f78a28", new Class[0], Void.TYPE);
    }

    void swapCities() {
        // Swaps only the two fields; the labels are neither refreshed nor animated here.
        TrainCity trainCity = this.departCity;
        this.departCity = this.arriveCity;
        this.arriveCity = trainCity;
    }

    /**
     * Static accessors let the listeners in the TrainFrontFragment$N files reach private fields.
     */
    public static ImageView getExchangeCityIcon(TrainFrontFragment fragment) {
        return fragment.exchangeCityIcon;
    }

    public static TrafficCityAnimTextView getDepartCityView(TrainFrontFragment fragment) {
        return fragment.departCityView;
    }

    public static TrafficCityAnimTextView getArriveCityView(TrainFrontFragment fragment) {
        return fragment.arriveCityView;
    }

    public static View getLayoutView(TrainFrontFragment fragment) {
        return fragment.selectInfoLayout;
    }

    public static Animation getShakeAnimation(TrainFrontFragment fragment) {
        return fragment.shakeAnimation;
    }

    public static CheckBox getStudentCheckBox(TrainFrontFragment fragment) {
        return fragment.studentCheckBox;
    }

    public static CheckBox getHighSpeedCheckBox(TrainFrontFragment fragment) {
        return fragment.highSpeedCheckBox;
    }

    public static Button getSearchButton(TrainFrontFragment fragment) {
        return fragment.searchButton;
    }

    public static TrainFrontPresenter getPresenter(TrainFrontFragment fragment) {
        return fragment.presenter;
    }

    /**
     * autoSearch is written only through this accessor; the fragment's own methods never change
     * it.
     */
    public static void setAutoSearch(TrainFrontFragment fragment, boolean autoSearch) {
        fragment.autoSearch = autoSearch;
    }

    public static void setEmu(TrainFrontFragment fragment, boolean emu) {
        fragment.emu = emu;
    }

    public static boolean isEmu(TrainFrontFragment fragment) {
        return fragment.emu;
    }

    /**
     * The paper seat toggles read and write paperStatus through these two accessors, so the bed or
     * seat choice that trackSearch reports reflects their last tap.
     */
    public static int getPaperStatus(TrainFrontFragment fragment) {
        return fragment.paperStatus;
    }

    public static void setPaperStatus(TrainFrontFragment fragment, int paperStatus) {
        fragment.paperStatus = paperStatus;
    }

    /**
     * These three report only the pick flags that onActivityResult sets. A preset city or date
     * leaves them false.
     */
    public final boolean isDatePicked() {
        return this.datePicked.get();
    }

    public final boolean isDepartCityPicked() {
        return this.departPicked.get();
    }

    public final boolean isArrivePicked() {
        return this.arrivePicked.get();
    }

    /**
     * Shakes the search form once, after the first page data arrived.
     */
    public final void playAnimation() {
        // Does nothing until initHolderOnCreateView has bound the layout and loaded the animation.
        // post then defers the shake until the view's message queue runs.
        if (this.selectInfoLayout != null && this.shakeAnimation != null) {
            this.selectInfoLayout.post(new TrainFrontFragment$4(this));
        }
    }

    /**
     * The top tip shows the message title. Tapping it is tracked, and only a message with real
     * content lines opens the tip dialog. An empty title hides the tip.
     */
    public final void showTrainMessage(TrainFrontDataBean.TrainMessageBean trainMessageBean) {
        if (this.tipView == null) {
            return;
        }
        // A null message or an empty title hides the tip, so an earlier message is cleared rather
        // than left on screen.
        if (trainMessageBean == null || TextUtils.isEmpty(trainMessageBean.getTitle())) {
            this.tipView.setVisibility(View.GONE);
            return;
        }
        this.tipView.setVisibility(View.VISIBLE);
        this.tipView.setTipText(trainMessageBean.getTitle());
        List<String> lines = trainMessageBean.getContext();
        // With no content lines, no arrow is shown and the tap listener gets only the fragment.
        if (lines == null || lines.isEmpty()) {
            this.tipView.showArrow(false);
            this.tipView.setOnClickListener(new TrainFrontFragment$2(this));
        } else if (lines.size() == 1 && TextUtils.isEmpty(lines.get(0))) {
            this.tipView.showArrow(false);
            this.tipView.setOnClickListener(new TrainFrontFragment$11(this));
        } else {
            // Only this branch hands the whole message to its listener, which can then show the
            // content lines.
            this.tipView.showArrow(true);
            this.tipView.setOnClickListener(new TrainFrontFragment$12(this, trainMessageBean));
        }
    }

    /**
     * The paper page shows the seat choice text under the form; an empty text hides it.
     */
    public final void showPaperSeatTip(String str) {
        // bottomTips may be null when the layout has no such view, and the call is then skipped.
        // Visibility follows the text, so passing null or "" hides the tip.
        if (this.bottomTips != null) {
            this.bottomTips.setText(str);
            this.bottomTips.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        }
    }

    public final void showPaperBottomTip(String str) {
        if (this.paperBottomTip != null) {
            this.paperBottomTip.setText(str);
            this.paperBottomTip.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The search button follows the server's service flag.
     */
    public final void setServiceStatus(boolean available) {
        // Stores the flag even before the button exists, so the intents built later by the
        // handlers still carry the latest value.
        this.serviceAvailable = available;
        if (this.searchButton != null) {
            this.searchButton.setEnabled(available);
        }
    }

    public final void setStudentSwitchVisible(boolean visible) {
        // studentBlock is bound only outside paper mode, so the call does nothing on the paper
        // page.
        if (this.studentBlock != null) {
            this.studentBlock.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A user with a grab order goes to the task list for the current form.
     */
    public final void openGrabTaskList() {
        // Does nothing while the fragment is detached. Null cities or a null date are passed on as
        // they are.
        if (getActivity() != null) {
            startActivity(TrainGrabTaskListActivity.buildIntent(getActivity(), this.departCity, this.arriveCity, this.selectedDate, "home"));
        }
    }

    public final void openCalendar(String str, int i, CalendarTip calendarTip, String str2, List<RangeItem> list) {
        if (!PatchProxy.isSupport(new Object[]{str, new Integer(i), calendarTip, null, list}, this, changeQuickRedirect, false, "04b4bc2f61a592e0e0280b5f9fd09a1e", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE)) {
            // Nothing opens when the date string is empty or the fragment is detached. The result
            // comes back under request 503, which the last branch of onActivityResult handles.
            if (!TextUtils.isEmpty(str) && getActivity() != null) {
                startActivityForResult(TrainCalendarActivity.buildIntent(str, i, 1, calendarTip, list, null, null), 503);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, new Integer(i), calendarTip, null, list}, this, changeQuickRedirect, false, "04b4bc2f61a592e0e0280b5f9fd09a1e", new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE);
    }

    public final void openCalendar(String str, int i, CalendarTip calendarTip, String str2, List<RangeItem> list, List<RangeItem> reserveList) {
        if (!PatchProxy.isSupport(new Object[]{str, new Integer(i), calendarTip, null, list, reserveList}, this, changeQuickRedirect, false, "2474b622a748b1da662d649f22538819", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class, List.class}, Void.TYPE)) {
            // Differs from the five-argument overload only in passing reserveList to the calendar
            // intent.
            if (!TextUtils.isEmpty(str) && getActivity() != null) {
                startActivityForResult(TrainCalendarActivity.buildIntent(str, i, 1, calendarTip, list, reserveList, null), 503);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, new Integer(i), calendarTip, null, list, reserveList}, this, changeQuickRedirect, false, "2474b622a748b1da662d649f22538819", new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class, List.class}, Void.TYPE);
    }

    public final void openStudentCalendar(String str, int i, CalendarTip calendarTip, String str2, List<RangeItem> list) {
        // Builds the same calendar intent as the five-argument openCalendar and uses the same
        // request code, 503.
        if (!PatchProxy.isSupport(new Object[]{str, new Integer(i), calendarTip, null, list}, this, changeQuickRedirect, false, "fe049c53c847822d201538b1e9cae811", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE)) {
            if (!TextUtils.isEmpty(str) && getActivity() != null) {
                startActivityForResult(TrainCalendarActivity.buildIntent(str, i, 1, calendarTip, list, null, null), 503);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, new Integer(i), calendarTip, null, list}, this, changeQuickRedirect, false, "fe049c53c847822d201538b1e9cae811", new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE);
    }

    public final void setDepartCity(TrainCity trainCity) {
        if (!PatchProxy.isSupport(new Object[]{trainCity}, this, changeQuickRedirect, false, "3a52b18c1861031f186c88669ac0c252", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
            // Stores the city even when it is null, and then shows either its station name or the
            // choose-city placeholder. departCityView must already be bound, so callers have to
            // wait until onCreateView.
            this.departCity = trainCity;
            if (trainCity == null || TextUtils.isEmpty(trainCity.stationName)) {
                this.departCityView.setText(getContext().getString(R.string.trip_train_choose_city));
            } else {
                this.departCityView.setText(trainCity.stationName);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{trainCity}, this, changeQuickRedirect, false, "3a52b18c1861031f186c88669ac0c252", new Class[]{TrainCity.class}, Void.TYPE);
        }
    }

    public final void setArriveCity(TrainCity trainCity) {
        if (!PatchProxy.isSupport(new Object[]{trainCity}, this, changeQuickRedirect, false, "5906241e5947f43af97a4972ef42db1d", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
            // Mirrors setDepartCity for the arrival end, with the same placeholder rule for a null
            // city or an empty name, and the same need for a bound view.
            this.arriveCity = trainCity;
            if (trainCity == null || TextUtils.isEmpty(trainCity.stationName)) {
                this.arriveCityView.setText(getContext().getString(R.string.trip_train_choose_city));
            } else {
                this.arriveCityView.setText(trainCity.stationName);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{trainCity}, this, changeQuickRedirect, false, "5906241e5947f43af97a4972ef42db1d", new Class[]{TrainCity.class}, Void.TYPE);
        }
    }

    public final void setSelectedDate(@NonNull Calendar calendar) {
        if (!PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, false, "ec62975d5c0fc58ef26b37042acc79c6", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
            // The calendar is stored as given, not copied, so later changes to the caller's object
            // also change selectedDate.
            this.selectedDate = calendar;
            // The M月d日 pattern prints the month and day without zero padding, so 5 March becomes
            // 3月5日. Both date views must already be bound.
            this.dateDepart.setText(DateUtils.getDateFormat("M月d日").format(Long.valueOf(calendar.getTimeInMillis())));
            this.dateWeek.setText(DateUtils.getWeekName(calendar.getTimeInMillis()));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, false, "ec62975d5c0fc58ef26b37042acc79c6", new Class[]{Calendar.class}, Void.TYPE);
    }

    public final void setHighSpeed(boolean z) {
        if (!PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d87789e96aa8f9e2b31e6079d030cdda", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            // The checkbox exists only outside paper mode, while emu is updated in every mode.
            if (this.highSpeedCheckBox != null) {
                this.highSpeedCheckBox.setChecked(z);
            }
            this.emu = z;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d87789e96aa8f9e2b31e6079d030cdda", new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    public final void resetCities() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "778f46797bf0839c1c5aaec666a9f36b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Builds new city objects from the preset strings and the city flags, and then sends
            // them through the setters so the labels refresh.
            this.departCity = new TrainCity(this.startName, this.startCode, this.isFromCity);
            this.arriveCity = new TrainCity(this.terminalName, this.terminalCode, this.isToCity);
            setDepartCity(this.departCity);
            setArriveCity(this.arriveCity);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "778f46797bf0839c1c5aaec666a9f36b", new Class[0], Void.TYPE);
    }

    public final TrainFrontCommonBean buildCommonBean(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "1900ca1177d3ab4798c698ba51d95f23", 4611686018427387904L, new Class[]{String.class}, TrainFrontCommonBean.class)) {
            return (TrainFrontCommonBean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "1900ca1177d3ab4798c698ba51d95f23", new Class[]{String.class}, TrainFrontCommonBean.class);
        }
        // A snapshot of the current form. The records come from trainModel for the given type, so
        // trainModel must already be set, which onCreate does before the H5 path calls this
        // method.
        TrainFrontCommonBean trainFrontCommonBean = new TrainFrontCommonBean();
        trainFrontCommonBean.setArriveCity(this.arriveCity);
        trainFrontCommonBean.setDepartCity(this.departCity);
        trainFrontCommonBean.setCitiesRecord(this.trainModel.getRecords(str));
        trainFrontCommonBean.setEmu(this.emu);
        trainFrontCommonBean.setSelectDate(this.selectedDate);
        return trainFrontCommonBean;
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityResult(int i, int i2, Intent intent) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "1cb2323ba595175d1f4cea647b501dcc", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            super.onActivityResult(i, i2, intent);
            // Four results are handled, each keyed by request code and result code. Any other pair
            // is ignored after the super call.
            if (i == 300) {
                // A cancelled city-list pick only records the close event and leaves pickingArrive
                // set.
                if (i2 == Activity.RESULT_OK) {
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("station_code");
                        String stringExtra2 = intent.getStringExtra("station_name");
                        // is_city defaults to true. The code and name come from the result extras
                        // and may be null.
                        TrainCity trainCity = new TrainCity(stringExtra2, stringExtra, intent.getBooleanExtra("is_city", true));
                        // pickingArrive, set in openCityList, decides which end receives the pick
                        // and which picked flag becomes true.
                        if (this.pickingArrive) {
                            this.arrivePicked.set(true);
                            setArriveCity(trainCity);
                        } else {
                            this.departPicked.set(true);
                            setDepartCity(trainCity);
                        }
                        // Reset after each delivered pick, so a stray later result goes to the
                        // departure end.
                        this.pickingArrive = false;
                        return;
                    }
                    return;
                }
                TrackingUtils.trackClick(getString(R.string.trip_train_bid_close_city_list_page), getString(R.string.trip_train_cid_city_list_page), getString(R.string.trip_train_act_close_city_list_page));
            } else if (i == 304 && i2 == 150) {
                // Result 150 from request 304 returns both cities as JSON strings and the date as
                // a string. Each value is applied only when it is present and, for the date, only
                // when it parses; otherwise the form keeps its value.
                if (intent != null) {
                    Gson gson = new Gson();
                    String stringExtra3 = intent.getStringExtra("arg_arrive_city");
                    TrainCity trainCity2 = TextUtils.isEmpty(stringExtra3) ? null : gson.fromJson(stringExtra3, TrainCity.class);
                    String stringExtra4 = intent.getStringExtra("arg_depart_city");
                    TrainCity trainCity3 = TextUtils.isEmpty(stringExtra4) ? null : gson.fromJson(stringExtra4, TrainCity.class);
                    String stringExtra5 = intent.getStringExtra("extra_list_date");
                    Calendar calendar = null;
                    try {
                        calendar = DateUtils.parseCalendar(stringExtra5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (trainCity2 != null) {
                        setArriveCity(trainCity2);
                    }
                    if (trainCity3 != null) {
                        setDepartCity(trainCity3);
                    }
                    if (calendar != null) {
                        setSelectedDate(calendar);
                    }
                }
            } else if (308 == i && -1 == i2) {
                // The Serializable extra wins when it is present. Otherwise the JSON string is
                // parsed, and a parse failure leaves null, which updatePaperCommonBean ignores.
                if (intent != null) {
                    TrainFrontCommonBean commonBean;
                    if (intent.getSerializableExtra("paper_online_common_data") != null) {
                        commonBean = (TrainFrontCommonBean) intent.getSerializableExtra("paper_online_common_data");
                    } else {
                        commonBean = null;
                        try {
                            commonBean = new Gson().fromJson(intent.getStringExtra("paper_online_common_data_string"), TrainFrontCommonBean.class);
                        } catch (Exception e2) {
                        }
                    }
                    updatePaperCommonBean(commonBean);
                }
            } else if (503 == i && -1 == i2 && intent != null) {
                String stringExtra6 = intent.getStringExtra("extra_selected");
                if (!TextUtils.isEmpty(stringExtra6)) {
                    this.datePicked.set(true);
                    // The parsed time is copied into a fresh Calendar from DateUtils.today, so the
                    // fragment holds its own instance rather than the parser's.
                    Calendar d = DateUtils.today();
                    d.setTimeInMillis(DateUtils.parseDate(stringExtra6).getTimeInMillis());
                    setSelectedDate(d);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "1cb2323ba595175d1f4cea647b501dcc", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        }
    }

    private void updatePaperCommonBean(TrainFrontCommonBean trainFrontCommonBean) {
        if (!PatchProxy.isSupport(new Object[]{trainFrontCommonBean}, this, changeQuickRedirect, false, "4200e1850c4ffe0900d8149d52383098", 4611686018427387904L, new Class[]{TrainFrontCommonBean.class}, Void.TYPE)) {
            // A null bean changes nothing. Inside a bean, each city or date is applied only when
            // it is not null, so missing parts keep the current form values.
            if (trainFrontCommonBean != null) {
                if (trainFrontCommonBean.getArriveCity() != null) {
                    setArriveCity(trainFrontCommonBean.getArriveCity());
                }
                if (trainFrontCommonBean.getDepartCity() != null) {
                    setDepartCity(trainFrontCommonBean.getDepartCity());
                }
                if (trainFrontCommonBean.getSelectDate() != null) {
                    setSelectedDate(trainFrontCommonBean.getSelectDate());
                }
                // The high-speed flag from the bean is applied only outside paper mode.
                if (!TextUtils.equals("paper", this.businessType)) {
                    setHighSpeed(trainFrontCommonBean.isEmu());
                }
                // The records are always replaced, with null if the bean has none, and the
                // presenter is refreshed with them under the "adult" type.
                this.citiesRecord = trainFrontCommonBean.getCitiesRecord();
                this.presenter.refreshSearchRecords(this.citiesRecord, "adult");
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{trainFrontCommonBean}, this, changeQuickRedirect, false, "4200e1850c4ffe0900d8149d52383098", new Class[]{TrainFrontCommonBean.class}, Void.TYPE);
    }

    public final void openCityList(String str, boolean z) {
        if (!PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df994381da7a56b43691692bcd2bd135", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            // z is true for the departure end. pickingArrive holds the opposite until the result
            // arrives under request 300.
            this.pickingArrive = !z;
            TrainCityListActivity.ListParams listParams = new TrainCityListActivity.ListParams();
            listParams.isTrain = true;
            listParams.stationCode = str;
            // The current code is passed so the list can mark the selected station; it is null
            // when no city is set yet.
            startActivityForResult(TrainCityListActivity.buildCityListIntent(listParams), 300);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df994381da7a56b43691692bcd2bd135", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
    }

    public final void search(@NonNull TrainCity trainCity, @NonNull TrainCity trainCity2, Calendar calendar, boolean z, boolean z2, String str) {
        if (!PatchProxy.isSupport(new Object[]{trainCity, trainCity2, calendar, new Byte((byte) 1), new Byte(z2 ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, "a29882a47eeb649d8ab4a318d6dfc623", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
            // Both validators return true on a problem and show a dialog. Because &&
            // short-circuits, a city problem stops the check before the date is examined, so at
            // most one dialog appears.
            if (!validateCities(trainCity, trainCity2) && !validateDate(calendar)) {
                // Always passes true for the hidden nav flag and z2 as the high-speed flag. str is
                // the base web URL that the query parameters are appended to.
                openWebSearch(str, trainCity, trainCity2, calendar, true, z2);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{trainCity, trainCity2, calendar, new Byte((byte) 1), new Byte(z2 ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, "a29882a47eeb649d8ab4a318d6dfc623", new Class[]{TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
    }

    public boolean validateCities(@NonNull TrainCity trainCity, @NonNull TrainCity trainCity2) {
        // Returns true when a problem was shown. For example, a city whose stationName is null
        // fails even if its code is set, while an empty stationName passes.
        if (PatchProxy.isSupport(new Object[]{trainCity, trainCity2}, this, changeQuickRedirect, false, "0cd1587e0242089e5124b7a0159d9015", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trainCity, trainCity2}, this, changeQuickRedirect, false, "0cd1587e0242089e5124b7a0159d9015", new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)).booleanValue();
        } else if (trainCity == null || trainCity2 == null || trainCity.stationName == null || trainCity2.stationName == null) {
            showToast(R.string.trip_train_city_is_null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when a problem was shown. Only a null date fails; the check does not compare
     * the date with today.
     */
    public boolean validateDate(Calendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, false, "23c58ac549aecfce1d999f89fd656683", 4611686018427387904L, new Class[]{Calendar.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, false, "23c58ac549aecfce1d999f89fd656683", new Class[]{Calendar.class}, Boolean.TYPE)).booleanValue();
        } else if (calendar == null) {
            showToast(R.string.trip_train_please_choose_date);
            return true;
        } else {
            return false;
        }
    }

    public final void trackSearch() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20f38ad654b913eee44b5aeb4a2a1977", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Paper mode logs its own event with the seat status, while the other modes log the
            // search button click. The station event below is sent in both cases.
            if (TextUtils.equals("paper", this.businessType)) {
                Map map = new HashMap();
                String str = "normal";
                if (this.paperStatus == 2) {
                    str = "bed";
                } else if (this.paperStatus == 1) {
                    str = "seat";
                }
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("paper_status", str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("custom", jSONObject);
                TrackingUtils.trackEvent(getActivity(), "b_1d8cmeij", "40000246", map);
            } else {
                TrackingUtils.trackClick(getString(R.string.trip_train_bid_click_front_fragment_page_search_button), getString(R.string.trip_train_cid_front_fragment_page), getString(R.string.trip_train_act_click_front_fragment_page_search_button));
            }
            // Expects both cities to be set. If either is null, the exception is caught and the
            // event goes out without the custom entry.
            Map map2 = new HashMap();
            JSONObject jSONObject2 = new JSONObject();
            try {
                // "isStation" is "1" as soon as either end is a station rather than a city.
                boolean z = !this.departCity.isCity || !this.arriveCity.isCity;
                // For example, a city at one end and a station at the other still give "1".
                if (z) {
                    jSONObject2.put("isStation", "1");
                } else {
                    jSONObject2.put("isStation", "0");
                }
                map2.put("custom", jSONObject2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            TrackingUtils.trackEvent(getActivity(), getString(R.string.trip_train_bid_click_front_fragment_page_search_station_button), getString(R.string.trip_train_cid_click_front_fragment_page_search_station_button), map2);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20f38ad654b913eee44b5aeb4a2a1977", new Class[0], Void.TYPE);
        }
    }

    public final void showIconBar(List<TrainFrontDataBean.IconInfosBean> list, boolean z, TrainCommonTipInfo trainCommonTipInfo, String str, String str2) {
        if (!PatchProxy.isSupport(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0), trainCommonTipInfo, str, str2}, this, changeQuickRedirect, false, "df6580fc2472ebf34f9e6060101c67c0", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, TrainCommonTipInfo.class, String.class, String.class}, Void.TYPE)) {
            // Passes the possibly null bottomEntranceLayout and className along with the server
            // data. tipHelper, created in onCreate, receives the icon callbacks.
            this.tipHelper.bindIcons(this.bottomEntranceLayout, list, z, trainCommonTipInfo, className, str, str2);
        } else {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0), trainCommonTipInfo, str, str2}, this, changeQuickRedirect, false, "df6580fc2472ebf34f9e6060101c67c0", new Class[]{List.class, Boolean.TYPE, TrainCommonTipInfo.class, String.class, String.class}, Void.TYPE);
        }
    }

    /**
     * Connects the bottom icon bar to this fragment: URL actions go to handleLink with the icon's
     * type, and id actions reload the presenter's front data.
     */
    final class TipViewCallback extends TrainBottomIconsView {
        public static ChangeQuickRedirect changeQuickRedirect3;

        public TipViewCallback(Activity activity) {
            // The second argument to the TrainBottomIconsView constructor is fixed at 1 for this
            // page.
            super(activity, 1);
            if (!PatchProxy.isSupport(new Object[]{TrainFrontFragment.this, activity}, this, changeQuickRedirect3, false, "3c35099bcc4e1c539cf64871ee16a36d", 6917529027641081856L, new Class[]{TrainFrontFragment.class, Activity.class}, Void.TYPE)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{TrainFrontFragment.this, activity}, this, changeQuickRedirect3, false, "3c35099bcc4e1c539cf64871ee16a36d", new Class[]{TrainFrontFragment.class, Activity.class}, Void.TYPE);
        }

        /**
         * The icon type becomes handleLink's link type, which selects the handler or the web
         * route.
         */
        @Override // com.meituan.android.train.views.TrainBottomIconsView
        public final void onIconUrlAction(String str, int i) {
            if (!PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect3, false, "7c738bc1d28cac529b356835262a4d3b", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                TrainFrontFragment.this.handleLink(str, i);
            } else {
                PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect3, false, "7c738bc1d28cac529b356835262a4d3b", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            }
        }

        @Override // com.meituan.android.train.views.TrainBottomIconsView
        public final void onIconIdAction(int i) {
            if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect3, false, "1255df49a5cf40098cc0e7873a728f95", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                // The presenter is null only before onCreate has run, and the tap is then dropped.
                if (TrainFrontFragment.this.presenter != null) {
                    TrainFrontFragment.this.presenter.reloadFrontData(i);
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect3, false, "1255df49a5cf40098cc0e7873a728f95", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * "ishopapp:" links are handled in the app by type. Web links of type 1 open the grab-ticket
     * home, type 3 opens the front URL with the date, and every other type becomes a web search
     * from the current form. Empty links and any other scheme are ignored.
     */
    public final void handleLink(String str, int i) {
        if (!PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "724f18d3a41a2d77ca245f48881e09ea", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            if (!TextUtils.isEmpty(str)) {
                // The in-app scheme is checked first. The bundle passed is always null from this
                // path.
                if (str.startsWith("ishopapp:")) {
                    handleInnerLinkWithParam(str, i, null);
                } else if (str.startsWith("http") || str.startsWith("https")) {
                    // The web branch has its own guard, separate from the outer one.
                    if (!PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "c6941966e58a5c5241b26362c8de376a", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                        switch (i) {
                            case 1:
                                handleGrabTicketHomeUrl(str);
                                return;
                            case 3:
                                handleFrontUrl(str, this.selectedDate);
                                return;
                            default:
                                // Any type other than 1 or 3 searches from the current form.
                                // openWebSearch replaces null cities or a null date with empty
                                // strings, and the nav bar stays shown.
                                openWebSearch(str, this.departCity, this.arriveCity, this.selectedDate, false, this.emu);
                                return;
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "c6941966e58a5c5241b26362c8de376a", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "724f18d3a41a2d77ca245f48881e09ea", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        }
    }

    private void handleInnerLinkWithParam(String str, int i, Bundle bundle) {
        UrlHandler urlHandler;
        if (!PatchProxy.isSupport(new Object[]{str, new Integer(i), bundle}, this, changeQuickRedirect, false, "3b1fb90f2cea8864bef78298d2316e40", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            // Type 1 is grab ticket, 2 is train list and 6 is paper online; every other type,
            // including 3, falls back to a plain deep link.
            switch (i) {
                case 1:
                    urlHandler = new GrabTicketHandler();
                    break;
                case 2:
                    urlHandler = new TrainListHandler();
                    break;
                case 6:
                    urlHandler = new PaperOnlineHandler();
                    break;
                default:
                    urlHandler = new NativeSchemeHandler();
                    break;
            }
            urlHandler.handleUrl(str);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, new Integer(i), bundle}, this, changeQuickRedirect, false, "3b1fb90f2cea8864bef78298d2316e40", new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
    }

    private String buildHomeUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "5885cffffe3f023df2a0928b03054ef0", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "5885cffffe3f023df2a0928b03054ef0", new Class[]{String.class}, String.class);
        }
        // Parameters are appended after any existing query in the given URL, in the order shown.
        // The date and each city are added only when set.
        Uri.Builder buildUpon = Uri.parse(str).buildUpon();
        buildUpon.appendQueryParameter("pageFrom", "home");
        buildUpon.appendQueryParameter("external_jump", "1");
        if (this.selectedDate != null) {
            buildUpon.appendQueryParameter("startDate", DateUtils.formatDate(this.selectedDate));
        }
        if (this.arriveCity != null) {
            buildUpon.appendQueryParameter("toStationName", this.arriveCity.stationName);
            buildUpon.appendQueryParameter("toStationCode", this.arriveCity.stationCode);
        }
        if (this.departCity != null) {
            buildUpon.appendQueryParameter("fromStationName", this.departCity.stationName);
            buildUpon.appendQueryParameter("fromStationCode", this.departCity.stationCode);
        }
        return buildUpon.build().toString();
    }

    private void handleGrabTicketHomeUrl(String str) {
        if (!PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2d99be355a21d127248e6fab2761b2dc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            // Needs both cities and a date; a failed check shows its dialog and opens nothing.
            if (!validateCities(this.departCity, this.arriveCity) && !validateDate(this.selectedDate)) {
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                // The built URL travels as the url query parameter of the "train/hybrid/web"
                // intent.
                linkedHashMap.put("url", buildHomeUrl(str));
                startActivity(TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap));
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2d99be355a21d127248e6fab2761b2dc", new Class[]{String.class}, Void.TYPE);
    }

    private void handleFrontUrl(String str, Calendar calendar) {
        if (!PatchProxy.isSupport(new Object[]{str, calendar}, this, changeQuickRedirect, false, "e1bd124f38823bdd1f12f1967c991fd6", 4611686018427387904L, new Class[]{String.class, Calendar.class}, Void.TYPE)) {
            // Only the date is required here. The cities are not sent, but the location strings
            // are, and they may be empty.
            if (!validateDate(calendar)) {
                Uri.Builder buildUpon = Uri.parse(str).buildUpon();
                buildUpon.appendQueryParameter("startdate", DateUtils.formatDate(calendar));
                buildUpon.appendQueryParameter("lng", this.longitude);
                buildUpon.appendQueryParameter("lat", this.latitude);
                buildUpon.appendQueryParameter("external_jump", "1");
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("url", buildUpon.build().toString());
                startActivity(TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap));
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, calendar}, this, changeQuickRedirect, false, "e1bd124f38823bdd1f12f1967c991fd6", new Class[]{String.class, Calendar.class}, Void.TYPE);
    }

    public final void showToast(int i) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "942aa73fafccd5f13ff788f7127177fb", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Shows a dismissible dialog with the string resource, and nothing at all while
                // the fragment is detached.
                TrainDialogUtils.showDismissDialog(activity, getString(i));
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "942aa73fafccd5f13ff788f7127177fb", new Class[]{Integer.TYPE}, Void.TYPE);
    }

    public final void showProgress() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1449fff504c8437e6016eb77c14488cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Dismisses any dialog still showing before opening a new one, so only the newest
            // dialog is referenced and later dismissed.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            if (getActivity() != null) {
                this.progressDialog = ProgressDialogUtils.show(getActivity(), "", getString(R.string.trip_train_is_querying), false, false);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1449fff504c8437e6016eb77c14488cd", new Class[0], Void.TYPE);
    }

    /**
     * Opens the list page from an in-app link and does not wait for a result.
     */
    private final class TrainListHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TrainListHandler() {
            if (!PatchProxy.isSupport(new Object[]{TrainFrontFragment.this}, this, changeQuickRedirect, false, "d44b71dac614e064d26963c5b87617f6", 6917529027641081856L, new Class[]{TrainFrontFragment.class}, Void.TYPE)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{TrainFrontFragment.this}, this, changeQuickRedirect, false, "d44b71dac614e064d26963c5b87617f6", new Class[]{TrainFrontFragment.class}, Void.TYPE);
        }

        @Override // com.meituan.android.train.fragment.TrainFrontFragment.UrlHandler
        public final void handleUrl(String str) {
            if (!PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "03171e24ae5d66ae9a7b3f769c96dd12", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                Intent deepLinkIntent = TrainIntents.deepLinkIntent(str);
                deepLinkIntent.putExtra("is_service_available", TrainFrontFragment.this.serviceAvailable);
                // Marks the target as not paper online, unlike PaperOnlineHandler, and reports the
                // list page before starting it.
                deepLinkIntent.putExtra("is_paper_online", false);
                TrainPageReporter.getInstance().reportPage(TrainFrontFragment.this.getContext(), "TrainListPage");
                TrainFrontFragment.this.startActivity(deepLinkIntent);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "03171e24ae5d66ae9a7b3f769c96dd12", new Class[]{String.class}, Void.TYPE);
        }
    }

    private final class PaperOnlineHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PaperOnlineHandler() {
            if (!PatchProxy.isSupport(new Object[]{TrainFrontFragment.this}, this, changeQuickRedirect, false, "4181f3b1c8d4a7d8fead5c229b0ae9e8", 6917529027641081856L, new Class[]{TrainFrontFragment.class}, Void.TYPE)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{TrainFrontFragment.this}, this, changeQuickRedirect, false, "4181f3b1c8d4a7d8fead5c229b0ae9e8", new Class[]{TrainFrontFragment.class}, Void.TYPE);
        }

        @Override // com.meituan.android.train.fragment.TrainFrontFragment.UrlHandler
        public final void handleUrl(String str) {
            if (!PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f9fcb0f895f79b3a05b056e38178ec84", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                Intent deepLinkIntent = TrainIntents.deepLinkIntent(str);
                deepLinkIntent.putExtra("is_service_available", TrainFrontFragment.this.serviceAvailable);
                deepLinkIntent.putExtra("is_paper_online", true);
                // Sends a snapshot of the form built with the "adult" records, so the paper page
                // starts from the same cities, date and high-speed flag.
                deepLinkIntent.putExtra("paper_online_common_data", TrainFrontFragment.this.buildCommonBean("adult"));
                TrainPageReporter.getInstance().reportPage(TrainFrontFragment.this.getContext(), "TrainOnlineFrontPage");
                // Request 308 brings the edited snapshot back, and onActivityResult applies it
                // through updatePaperCommonBean.
                TrainFrontFragment.this.startActivityForResult(deepLinkIntent, 308);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f9fcb0f895f79b3a05b056e38178ec84", new Class[]{String.class}, Void.TYPE);
        }
    }

    private final class GrabTicketHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GrabTicketHandler() {
            if (!PatchProxy.isSupport(new Object[]{TrainFrontFragment.this}, this, changeQuickRedirect, false, "42bfee4559dbd90b468329fbaac71cdc", 6917529027641081856L, new Class[]{TrainFrontFragment.class}, Void.TYPE)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{TrainFrontFragment.this}, this, changeQuickRedirect, false, "42bfee4559dbd90b468329fbaac71cdc", new Class[]{TrainFrontFragment.class}, Void.TYPE);
        }

        @Override // com.meituan.android.train.fragment.TrainFrontFragment.UrlHandler
        public final void handleUrl(String str) {
            if (!PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "539968776efa641e252166cef68d4e51", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                // Adds the home parameters before routing. A URL containing /train/hybrid/web is
                // opened directly, and any other URL goes to the presenter's grab ticket front
                // action.
                String homeUrl = TrainFrontFragment.this.buildHomeUrl(str);
                if (!TextUtils.isEmpty(homeUrl)) {
                    if (homeUrl.contains("/train/hybrid/web")) {
                        TrainFrontFragment.this.startActivity(TrainIntents.deepLinkIntent(homeUrl));
                    } else {
                        TrainFrontFragment.this.presenter.goGrabTicketFrontPageAction(homeUrl);
                    }
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "539968776efa641e252166cef68d4e51", new Class[]{String.class}, Void.TYPE);
            }
        }
    }

    private final class NativeSchemeHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NativeSchemeHandler() {
            if (!PatchProxy.isSupport(new Object[]{TrainFrontFragment.this}, this, changeQuickRedirect, false, "e3c1871a0b5233389dd0b2794b7a6552", 6917529027641081856L, new Class[]{TrainFrontFragment.class}, Void.TYPE)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{TrainFrontFragment.this}, this, changeQuickRedirect, false, "e3c1871a0b5233389dd0b2794b7a6552", new Class[]{TrainFrontFragment.class}, Void.TYPE);
        }

        @Override // com.meituan.android.train.fragment.TrainFrontFragment.UrlHandler
        public final void handleUrl(String str) {
            if (!PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f0e8e9ea8abdcd294c421f55b4ceb493", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                Intent deepLinkIntent = TrainIntents.deepLinkIntent(str);
                // Starts nothing when no intent can be built from the link.
                if (deepLinkIntent != null) {
                    TrainFrontFragment.this.startActivity(deepLinkIntent);
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f0e8e9ea8abdcd294c421f55b4ceb493", new Class[]{String.class}, Void.TYPE);
        }
    }

    private void openWebSearch(String str, TrainCity trainCity, TrainCity trainCity2, Calendar calendar, boolean z, boolean z2) {
        if (!PatchProxy.isSupport(new Object[]{str, trainCity, trainCity2, calendar, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "18813acd49ea806400cf80b0a2a86de6", 4611686018427387904L, new Class[]{String.class, TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            // Appends to any existing query. A null city or date becomes an empty string, so the
            // keys are always present.
            Uri.Builder buildUpon = Uri.parse(str).buildUpon();
            buildUpon.appendQueryParameter("startdate", calendar != null ? DateUtils.formatDate(calendar) : "");
            buildUpon.appendQueryParameter("toname", trainCity2 != null ? trainCity2.stationName : "");
            buildUpon.appendQueryParameter("tocode", trainCity2 != null ? trainCity2.stationCode : "");
            buildUpon.appendQueryParameter("fromcode", trainCity != null ? trainCity.stationCode : "");
            buildUpon.appendQueryParameter("fromname", trainCity != null ? trainCity.stationName : "");
            // z2 maps to train_type "1" or "0", and z maps to hidden_nav_bar "2" or "0". search
            // passes true for z; handleLink passes false.
            buildUpon.appendQueryParameter("train_type", z2 ? "1" : "0");
            buildUpon.appendQueryParameter("hidden_nav_bar", z ? "2" : "0");
            buildUpon.appendQueryParameter("page_from", "search");
            buildUpon.appendQueryParameter("lng", this.longitude);
            buildUpon.appendQueryParameter("lat", this.latitude);
            buildUpon.appendQueryParameter("external_jump", "1");
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("url", buildUpon.build().toString());
            Intent intentWithQueryParams = TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap);
            // Starts the page only if some activity resolves the intent; otherwise the call does
            // nothing.
            if (intentWithQueryParams.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(intentWithQueryParams);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, trainCity, trainCity2, calendar, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "18813acd49ea806400cf80b0a2a86de6", new Class[]{String.class, TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
    }

    @Override // com.meituan.android.trafficayers.debug.TrafficDebugCallback
    public final List<DebugItem> getDebugItems() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3f543a3f00ebe26eb2ff5fea6a6ee81", 4611686018427387904L, new Class[0], List.class)) {
            // The debug menu entries come from TrainDebugMenu, and clicks on them are handled by
            // it with the host activity.
            return TrainDebugMenu.getDebugItems();
        }
        return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3f543a3f00ebe26eb2ff5fea6a6ee81", new Class[0], List.class);
    }

    @Override // com.meituan.android.trafficayers.debug.TrafficDebugCallback
    public final boolean onDebugItemClick(DebugItem debugItem) {
        boolean onItemClicked;
        if (!PatchProxy.isSupport(new Object[]{debugItem}, this, changeQuickRedirect, false, "bd8f55529f4782ee89409cbbfb41907c", 4611686018427387904L, new Class[]{DebugItem.class}, Boolean.TYPE)) {
            onItemClicked = TrainDebugMenu.onItemClicked(debugItem, getActivity());
        } else {
            onItemClicked = ((Boolean) PatchProxy.accessDispatch(new Object[]{debugItem}, this, changeQuickRedirect, false, "bd8f55529f4782ee89409cbbfb41907c", new Class[]{DebugItem.class}, Boolean.TYPE)).booleanValue();
        }
        return onItemClicked;
    }

    @Override // com.meituan.android.train.utils.cat.TrainReportSource
    public final UserTrainInfo getUserTrainInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a948a2f24b8051727faf8caceb084fd", 4611686018427387904L, new Class[0], UserTrainInfo.class)) {
            return (UserTrainInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a948a2f24b8051727faf8caceb084fd", new Class[0], UserTrainInfo.class);
        }
        // Missing cities are reported as empty names and codes rather than null.
        TrainLog.Station station = new TrainLog.Station(this.departCity != null ? this.departCity.stationName : "", this.departCity != null ? this.departCity.stationCode : "");
        TrainLog.Station station2 = new TrainLog.Station(this.arriveCity != null ? this.arriveCity.stationName : "", this.arriveCity != null ? this.arriveCity.stationCode : "");
        String station3 = null;
        String station4 = null;
        // The student flag is false on the paper page, where the checkbox is never bound.
        boolean isChecked = this.studentCheckBox != null ? this.studentCheckBox.isChecked() : false;
        // The two middle station values are always null. The date is formatted from selectedDate
        // as it currently stands.
        return new UserTrainInfo(station, station2, station3, station4, isChecked, DateUtils.formatDate(this.selectedDate));
    }

    public final void dismissProgress() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f64a7886cf169a14184bf1905da9292e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Safe to call when no dialog was ever shown: a null or hidden dialog is left alone.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f64a7886cf169a14184bf1905da9292e", new Class[0], Void.TYPE);
    }

    void showTipMessage(String str, List<String> list) {
        if (!PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "7c9dce8e6e679d6743f857c278f49ba7", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            // Needs an attached activity for the dialog. The title comes from a string resource,
            // not from str.
            Dialog dialog = new Dialog(getActivity(), R.style.dialog_full_screen);
            dialog.setContentView(R.layout.trip_train_dialog_show_tip_message);
            ((TextView) dialog.findViewById(R.id.title_tv)).setText(getString(R.string.trip_train_tip_message_title));
            TextView textView = (TextView) dialog.findViewById(R.id.content_tv);
            View findViewById = dialog.findViewById(R.id.close_layout);
            // StringListUtils.join combines all the content lines, and the scrolling movement
            // method lets long content scroll inside the text view.
            textView.setText(StringListUtils.join(list));
            textView.setMovementMethod(new ScrollingMovementMethod());
            // The close listener receives the dialog so it can close this specific instance.
            findViewById.setOnClickListener(new TrainFrontFragment$3(this, dialog));
            dialog.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "7c9dce8e6e679d6743f857c278f49ba7", new Class[]{String.class, List.class}, Void.TYPE);
    }
}
