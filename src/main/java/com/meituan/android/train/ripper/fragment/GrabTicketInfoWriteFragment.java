/*
 * Hosts the grab-ticket entry form. It reads the route, depart date, train codes and seat types
 * from the fragment arguments and builds a GrabTicketInfoWriteBlock2 holding that form state,
 * which a single GrabTicketInfoWriteBlock inside middleContainer edits through its controller. The
 * fragment and the block talk only through string-keyed events on the one RipperModel returned by
 * createModel: registerEvent wires the block's clicks and requests to fragment actions before the
 * sale-calendar switch and the train list are requested. Results from the city, train list and
 * calendar pickers come back through onActivityResult and are re-posted as events. The next button
 * validates the form, fetches next-page data and opens either the recommendation screen or the
 * submit screen with an assembled GrabTicketSubmitOrderEntryInfo.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.city.TrainCityListActivity;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.nethawk.request.AdvertUsingGET;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSeatInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainListResult;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainMsgNextPage;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderParam;
import com.meituan.android.train.request.param.TrainListRequestParam;
import com.meituan.android.train.request.param.TrainMsgNextPageParams;
import com.meituan.android.train.request.param.TrainSuccessRateParams;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.activity.GrabTicketRcmdActivity;
import com.meituan.android.train.ripper.activity.GrabTicketTrainListActivity;
import com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite.GrabTicketInfoWriteBlock;
import com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite.GrabTicketInfoWriteBlock2;
import com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite.GrabTicketInfoWriteController;
import com.meituan.android.train.ripper.filter.GrabTicketFilter;
import com.meituan.android.train.ripper.model.GrabTicketTrainListModel;
import com.meituan.android.train.ripper.model.RipperListener;
import com.meituan.android.train.ripper.model.SuccessRateModel;
import com.meituan.android.train.ripper.model.TrainMsgNextPageModel;
import com.meituan.android.train.ripper.model.TrainSwitchModel;
import com.meituan.android.train.utils.AppInfo;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.TrainDateUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.util.StatisticsEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class GrabTicketInfoWriteFragment extends RxRipperBaseDetailContentFragment {
  /**
   * Redirect hook read by the PatchProxy check at the top of each method here. When
   * PatchProxy.isSupport reports support, accessDispatch receives the same arguments and the
   * method body after the check does not run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Request code for GrabTicketTrainListActivity; onActivityResult turns its result into a
   * selected-train event.
   */
  private static final int REQUEST_TRAIN_LIST = 400;
  /**
   * Request code used by both the depart and the arrive city pickers; departCitySelecting tells
   * the two apart when the result arrives.
   */
  private static final int REQUEST_DEPART_SELECT_CODE = 300;
  /**
   * Request code whose result onActivityResult forwards as a picked depart date.
   */
  private static final int REQUEST_CALENDER_ROUTER = 503;
  // stations that may share a city with the other end of the trip
  private static final List<String> specialCityStations = Arrays.asList("三亚", "海口东");
  /**
   * The only group returned by getGroups and the only parent getBlocks fills.
   */
  private LinearLayout middleContainer;
  /**
   * Route ends taken from the arguments. Each stays null unless both its station name and its code
   * were non-empty; buildInfoWriteBlock2 copies them into infoWriteModel.
   */
  private TrainCity departCity;
  private TrainCity arriveCity;
  /**
   * Parsed from the startDate argument; null when the argument is absent or fails to parse, and
   * then buildInfoWriteBlock2 uses today.
   */
  private Calendar startDate;
  /**
   * Train codes and seat types decoded from JSON string arguments; they become the initial
   * selection in infoWriteModel.
   */
  private List<String> trainCodes;
  private List<String> seats;
  private ImageView backButton;
  /**
   * Form state that every request, validation and navigation step here reads, and that the block
   * edits through its controller. Each buildInfoWriteBlock2 call replaces it, so requestTrainList
   * and the event handlers need getBlocks to have run first.
   */
  private GrabTicketInfoWriteBlock2 infoWriteModel;
  /**
   * True while the depart city picker is open, false for the arrive one; it chooses the event key
   * for the city picker's result.
   */
  private boolean departCitySelecting;
  /**
   * Caller tag from the arguments. reportPage maps it to a numeric page, and it is also forwarded
   * with train list requests, the train list screen and the submit entry.
   */
  private String pageFrom;
  public StatisticsEvent pageEvent = new StatisticsEvent("train", "grab_write_next");
  /**
   * At most one dialog is tracked, because showLoadingDialog closes a visible one before creating
   * the next.
   */
  private ProgressDialog loadingDialog;
  /**
   * Set by requestTrainList when either route end is missing, so that a failed list load then
   * shows no failure toast.
   */
  private boolean stationMissing;
  /**
   * Set to true once the next button passes isInputValid.
   */
  private boolean msgNextPageRequested;

  /**
   * Builds the fragment with the given bundle as its arguments. initData later reads
   * fromStationName, fromStationCode, toStationName, toStationCode, startDate, trainCodes, seats
   * and pageFrom from it.
   */
  public static GrabTicketInfoWriteFragment newInstance(Bundle argument) {
    if (PatchProxy.isSupport(new Object[]{argument}, null, changeQuickRedirect, true, "738b166454b3df28f8824ffb7f229a7f", 4611686018427387904L, new Class[]{Bundle.class}, GrabTicketInfoWriteFragment.class)) {
      return (GrabTicketInfoWriteFragment) PatchProxy.accessDispatch(new Object[]{argument}, null, changeQuickRedirect, true, "738b166454b3df28f8824ffb7f229a7f", new Class[]{Bundle.class}, GrabTicketInfoWriteFragment.class);
    }
    GrabTicketInfoWriteFragment fragment = new GrabTicketInfoWriteFragment();
    fragment.setArguments(argument);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a3fbeab083121bc7e45a86bdbe0c3582", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a3fbeab083121bc7e45a86bdbe0c3582", new Class[]{Bundle.class}, void.class);
      return;
    }
    super.onCreate(savedInstanceState);
    // Arguments are decoded before any view or block exists, so buildInfoWriteBlock2 later sees
    // the parsed values.
    initData();
  }

  /**
   * Leaves every field untouched when there are no arguments. Each of the three parses has its own
   * try, so a bad date does not stop the train codes or seats from being read. A failure only
   * prints its stack trace and leaves that one field unset.
   */
  private void initData() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95fdb7019a4f1f2e90f48a5b712ed353", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95fdb7019a4f1f2e90f48a5b712ed353", new Class[0], void.class);
      return;
    }
    if (getArguments() != null) {
      String departCityName = getArguments().getString("fromStationName", "");
      String departCityCode = getArguments().getString("fromStationCode", "");
      // The third argument is the same flag onActivityResult fills from is_city; cities built from
      // arguments always pass false. A name with no code, for example, leaves departCity null.
      if (!TextUtils.isEmpty(departCityName) && !TextUtils.isEmpty(departCityCode)) {
        departCity = new TrainCity(departCityName, departCityCode, false);
      }
      String arriveCityName = getArguments().getString("toStationName", "");
      String arriveCityCode = getArguments().getString("toStationCode", "");
      if (!TextUtils.isEmpty(arriveCityName) && !TextUtils.isEmpty(arriveCityCode)) {
        arriveCity = new TrainCity(arriveCityName, arriveCityCode, false);
      }
      try {
        startDate = DateUtils.parseDate(getArguments().getString("startDate", ""));
      } catch (Exception e) {
        e.printStackTrace();
      }
      Gson gson = new Gson();
      try {
        // Expects a JSON array of strings; for example ["G1","G3"] yields a two-element list.
        trainCodes = gson.fromJson(getArguments().getString("trainCodes", ""), new TypeToken<List<String>>() {
        }.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        seats = gson.fromJson(getArguments().getString("seats", ""), new TypeToken<List<String>>() {
        }.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
      pageFrom = getArguments().getString("pageFrom", "");
    }
  }

  /**
   * Inflates the page layout without attaching it to a parent; onViewCreated then looks up
   * middle_container and iv_back in it.
   */
  public final View createContentView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f3e23b6dae0ccdab54449a4d452f27f", 4611686018427387904L, new Class[0], View.class)) {
      return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f3e23b6dae0ccdab54449a4d452f27f", new Class[0], View.class);
    }
    return View.inflate(getActivity(), R.layout.trip_train_fragment_grab_ticket_info_write, null);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d92d6a6d24634b98f4abddf914a44be6", 4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d92d6a6d24634b98f4abddf914a44be6", new Class[]{View.class, Bundle.class}, void.class);
      return;
    }
    super.onViewCreated(view, savedInstanceState);
    middleContainer = (LinearLayout) view.findViewById(R.id.middle_container);
    backButton = (ImageView) view.findViewById(R.id.iv_back);
    // The back arrow finishes the hosting activity.
    backButton.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "48be2f90ad309e8d458ad5763f15178a", 4611686018427387906L, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "48be2f90ad309e8d458ad5763f15178a", new Class[]{View.class}, void.class);
          return;
        }
        getActivity().finish();
      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "75a14549892c3008f64dc418b491698f", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "75a14549892c3008f64dc418b491698f", new Class[]{Bundle.class}, void.class);
      return;
    }
    super.onActivityCreated(savedInstanceState);
    // Startup order matters here. Listeners are registered before any request is fired, so
    // responses and block events find their handlers. The loading dialog shown here is closed by
    // the train list listener's onDone. requestTrainList reads infoWriteModel, so getBlocks must
    // already have built it.
    setViewState(1);
    registerEvent();
    showLoadingDialog();
    reportPage();
    requestTrainSwitch();
    requestTrainList();
  }

  /**
   * Fires one advert request carrying location, city id, user id, uuid, app version and agent
   * name. Both its result and any error go to empty actions, so nothing on this page depends on
   * the response.
   */
  private void reportPage() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c51ed9b6dc6478794b8610ac389fee98", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c51ed9b6dc6478794b8610ac389fee98", new Class[0], void.class);
      return;
    }
    AdvertUsingGET advertUsingGET = new AdvertUsingGET();
    double longitude = LocationProvider.getInstance(getContext()).getLongitude();
    double latitude = LocationProvider.getInstance(getContext()).getLatitude();
    long cityId = CityIdProvider.getInstance(getContext()).getCityId();
    String trainUtm = TrainAgentUtils.getAgentName();
    String userId = "" + UserManager.getInstance(getContext()).getUserId(getContext());
    String uuid = AppConfigManager.getInstance().getUuid();
    String version = AppConfigManager.getInstance().getVersionName();
    String utmTerm = AppInfo.getUtmTerm();
    // fromPage encodes pageFrom as follows: trainlist gives 5, grabtasklist 4, listdetail 6,
    // nativesubmitorder 7, and any other value 0. advertLocalId is fixed at 1.
    int advertLocalId = 1;
    int fromPage = 0;
    if (pageFrom.equals("trainlist")) {
      fromPage = 5;
    } else if (pageFrom.equals("grabtasklist")) {
      fromPage = 4;
    } else if (pageFrom.equals("listdetail")) {
      fromPage = 6;
    } else if (pageFrom.equals("nativesubmitorder")) {
      fromPage = 7;
    }
    advertUsingGET.advertLocalId = advertLocalId;
    advertUsingGET.fromPage = fromPage;
    advertUsingGET.utmTerm = utmTerm;
    advertUsingGET.versionName = version;
    // The city id is narrowed from long to int to fit the request field.
    advertUsingGET.ci = (int) cityId;
    advertUsingGET.uuid = uuid;
    advertUsingGET.userId = userId;
    advertUsingGET.trainSource = trainUtm;
    advertUsingGET.latitude = latitude;
    advertUsingGET.longitude = longitude;
    advertUsingGET.request(TrainRestAdapter.getInstance(getContext()).mainRetrofit).subscribe(new rx.functions.Action1<Object>() {
      @Override
      public void call(Object o) {
      }
    }, new rx.functions.Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
      }
    });
  }

  /**
   * Lazily creates the single RipperModel with a cache size of 50 and returns the same instance
   * afterwards. As a result, every registerEvent, postEvent, obtainRequest and registerAsyncModel
   * call in this class targets one shared model.
   */
  @Override
  public final RipperModel createModel() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10df91a0a2e139a6a82b5f336da128a3", 4611686018427387904L, new Class[0], RipperModel.class)) {
      return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10df91a0a2e139a6a82b5f336da128a3", new Class[0], RipperModel.class);
    }
    if (model == null) {
      model = new RipperModel();
      model.setCacheSize(50);
    }
    return model;
  }

  @Override
  public final List<ViewGroup> getGroups() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1baa3eea513d3cd36c2992d4554c0e5b", 4611686018427387904L, new Class[0], List.class)) {
      return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1baa3eea513d3cd36c2992d4554c0e5b", new Class[0], List.class);
    }
    // A single group, so the base class asks getBlocks only for middleContainer.
    List<ViewGroup> list = new LinkedList<>();
    list.add(middleContainer);
    return list;
  }

  @Override
  public final List<Block> getBlocks(ViewGroup parent) {
    if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "528cc68d42ad62570724ded141a7f77b", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
      return (List) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "528cc68d42ad62570724ded141a7f77b", new Class[]{ViewGroup.class}, List.class);
    }
    List<Block> blocks = new LinkedList<>();
    // Only middleContainer gets a block. Building it also builds infoWriteModel, and the
    // success-rate request is tried right away; that request returns early unless the route, date,
    // trains and seats are already known.
    if (parent == middleContainer) {
      GrabTicketInfoWriteController presenter = new GrabTicketInfoWriteController(getContext(), buildInfoWriteBlock2());
      RipperModel model = createModel();
      blocks.add(new GrabTicketInfoWriteBlock(presenter, model));
      requestSuccessRate();
    }
    return blocks;
  }

  /**
   * Creates a fresh form state from the parsed arguments. The depart date is startDate, or today
   * when startDate is null, and it falls back to today again if it fails isTicketBuyDateInRange.
   * For example, a startDate of yesterday fails the not-in-the-past check and becomes today.
   */
  private GrabTicketInfoWriteBlock2 buildInfoWriteBlock2() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b961502770de8b32c1a5acda378db6ba", 4611686018427387904L, new Class[0], GrabTicketInfoWriteBlock2.class)) {
      return (GrabTicketInfoWriteBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b961502770de8b32c1a5acda378db6ba", new Class[0], GrabTicketInfoWriteBlock2.class);
    }
    infoWriteModel = new GrabTicketInfoWriteBlock2();
    infoWriteModel.departCity = departCity;
    infoWriteModel.arriveCity = arriveCity;
    infoWriteModel.departDate = startDate != null ? startDate : DateUtils.today();
    Calendar selectedCalendar = infoWriteModel.departDate;
    if (!isTicketBuyDateInRange(selectedCalendar)) {
      infoWriteModel.departDate = DateUtils.today();
    }
    infoWriteModel.selectedTrains = trainCodes;
    infoWriteModel.seatTypeList = seats;
    return infoWriteModel;
  }

  /**
   * Without calendarInfo only one rule applies: the date must not be before today. With
   * calendarInfo the date must also meet two more rules. Its DateUtils.daysBetween count from
   * today must be below calendarInfo.getDays(); with 30 days, a count of 29 passes and 30 fails.
   * Its range date must also fall in one of the buy or reserve ranges, which are merged into one
   * list.
   */
  private boolean isTicketBuyDateInRange(final Calendar selectedCalendar) {
    if (PatchProxy.isSupport(new Object[]{selectedCalendar}, this, changeQuickRedirect, false, "3003810b20a9e2e4de0f447becf5ea9d", 4611686018427387904L, new Class[]{Calendar.class}, boolean.class)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{selectedCalendar}, this, changeQuickRedirect, false, "3003810b20a9e2e4de0f447becf5ea9d", new Class[]{Calendar.class}, boolean.class);
    }
    List<RangeItem> ranges = new ArrayList<>();
    if (infoWriteModel.calendarInfo != null) {
      ranges.addAll(infoWriteModel.calendarInfo.getBuyRange());
      ranges.addAll(infoWriteModel.calendarInfo.getReserveRange());
      boolean insideBuyRange = DateUtils.today().compareTo(selectedCalendar) <= 0 && DateUtils.daysBetween(selectedCalendar, DateUtils.today()) < infoWriteModel.calendarInfo.getDays();
      return insideBuyRange && TrainDateUtils.isDateInRanges(DateUtils.toRangeDate(selectedCalendar), ranges);
    } else {
      return DateUtils.today().compareTo(selectedCalendar) <= 0;
    }
  }

  /**
   * Each picker result is re-posted on the shared model under its own key so that the block can
   * pick it up. A result that is not RESULT_OK, or a null intent, posts nothing.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "88d9a1eccfa76704e494370086ebc8b3", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "88d9a1eccfa76704e494370086ebc8b3", new Class[]{int.class, int.class, Intent.class}, void.class);
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_DEPART_SELECT_CODE) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        String code = data.getStringExtra("station_code");
        String name = data.getStringExtra("station_name");
        // is_city defaults to true when the picker leaves it out.
        boolean isCity = data.getBooleanExtra("is_city", true);
        TrainCity city = new TrainCity(name, code, isCity);
        // departCitySelecting was set by the click listener that opened the picker. For example,
        // after a depart-area click it is true, so the picked city goes to the depart key.
        String key = departCitySelecting ? "GrabTicketInfoWriteKey.KEY_DEPART_CITY_RESULT_RETURN" : "GrabTicketInfoWriteKey.KEY_ARRIVE_CITY_RESULT_RETURN";
        RipperEventUtils.postEvent(createModel(), key, city);
      }
    } else if (requestCode == REQUEST_TRAIN_LIST) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        String resultSelectedTrains = data.getStringExtra("resultSelectedTrains");
        List<GrabTicketTrainInfo> selectedTrains = null;
        // An empty or missing extra still posts the event, with a null list as its payload.
        if (!TextUtils.isEmpty(resultSelectedTrains)) {
          Type listType = new TypeToken<List<GrabTicketTrainInfo>>() {
          }.getType();
          selectedTrains = new Gson().fromJson(resultSelectedTrains, listType);
        }
        RipperEventUtils.postEvent(createModel(), "GrabTicketInfoWriteKey.KEY_TRAIN_LIST_DATE_RESULT_RETURN", selectedTrains);
      }
    } else if (requestCode == REQUEST_CALENDER_ROUTER) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        String result = data.getStringExtra("extra_selected");
        // The calendar result is posted as its raw string, without being parsed here, and only
        // when it is non-empty.
        if (!TextUtils.isEmpty(result)) {
          RipperEventUtils.postEvent(createModel(), "GrabTicketInfoWriteKey.KEY_DEPART_DATE_RESULT_RETURN", result);
        }
      }
    }
  }

  /**
   * Opens the train city list with the station code of the opposite route end, as the click
   * listeners pass it, or an empty string when that end is unset. Both ends share
   * REQUEST_DEPART_SELECT_CODE.
   */
  public final void openCityList(final String stationCode, final boolean isDepart) {
    if (PatchProxy.isSupport(new Object[]{stationCode, new Byte(isDepart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb1c29f9b4141d360bd8d73928a05453", 4611686018427387904L, new Class[]{String.class, boolean.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{stationCode, new Byte(isDepart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb1c29f9b4141d360bd8d73928a05453", new Class[]{String.class, boolean.class}, void.class);
      return;
    }
    TrainCityListActivity.ListParams listParams = new TrainCityListActivity.ListParams();
    listParams.isTrain = true;
    listParams.stationCode = stationCode;
    Intent intent = TrainCityListActivity.buildCityListIntent(listParams);
    startActivityForResult(intent, REQUEST_DEPART_SELECT_CODE);
  }

  /**
   * Sends the list request even when a route end is missing, using an empty code for that end, and
   * records stationMissing to silence the failure toast. Only the single depart date is sent,
   * formatted by DateUtils.formatDate. The async model is registered first, and obtainRequest then
   * fires it under the list key.
   */
  private void requestTrainList() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94a809499dce1273a3f869b8513fac8d", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94a809499dce1273a3f869b8513fac8d", new Class[0], void.class);
      return;
    }
    String departStationCode = "";
    String arriveStationCode = "";
    stationMissing = false;
    if (infoWriteModel.departCity == null || infoWriteModel.arriveCity == null) {
      stationMissing = true;
    }
    if (infoWriteModel.departCity != null) {
      departStationCode = infoWriteModel.departCity.stationCode;
    }
    if (infoWriteModel.arriveCity != null) {
      arriveStationCode = infoWriteModel.arriveCity.stationCode;
    }
    TrainListRequestParam trainListRequestParam = TrainListRequestParam.create(getContext(), departStationCode, arriveStationCode, Arrays.asList(DateUtils.formatDate(infoWriteModel.departDate)), null, pageFrom);
    requestTrainList(trainListRequestParam);
    RipperEventUtils.obtainRequest(createModel(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_TRAIN_LIST_DATA_REQUEST");
  }

  /**
   * Static entry used by the train-area click. It passes the current route, the formatted depart
   * date, the loaded trainInfoList and pageFrom, and the selection comes back under
   * REQUEST_TRAIN_LIST.
   */
  public static void startTrainListActivity(GrabTicketInfoWriteFragment fragment) {
    if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "ed8b9bb8430764b447ac630ee9cd2325", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "ed8b9bb8430764b447ac630ee9cd2325", new Class[0], void.class);
      return;
    }
    final String departDateStr = DateUtils.formatDate(fragment.infoWriteModel.departDate);
    fragment.startActivityForResult(GrabTicketTrainListActivity.buildIntent(fragment.getActivity(), fragment.infoWriteModel.departCity, fragment.infoWriteModel.arriveCity, departDateStr, fragment.infoWriteModel.trainInfoList, fragment.pageFrom), REQUEST_TRAIN_LIST);
  }

  /**
   * Checks run in this order and only the first failure is toasted. Both ends must be present. The
   * ends must not match under TrainCity.isTheSameIgnoreCity, unless the depart station is in
   * specialCityStations. A date must be set, with at least one train and at least one seat type.
   * For example, both ends set but no trains chosen shows the choose-trains toast and returns
   * false.
   */
  private boolean isInputValid() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "673e2a794e4ef75d9d3d47cc51c4f31e", 4611686018427387904L, new Class[0], boolean.class)) {
      return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "673e2a794e4ef75d9d3d47cc51c4f31e", new Class[0], boolean.class);
    }
    if (infoWriteModel.departCity != null && infoWriteModel.arriveCity != null) {
      if (TrainCity.isTheSameIgnoreCity(infoWriteModel.departCity, infoWriteModel.arriveCity) && !specialCityStations.contains(infoWriteModel.departCity.stationName)) {
        ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_depart_arrive_city_cannot_same));
      } else if (infoWriteModel.departDate == null) {
        ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_please_choose_date));
      } else if (CollectionUtils2.isEmpty(infoWriteModel.selectedTrains)) {
        ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_please_choose_trains));
      } else if (CollectionUtils2.isEmpty(infoWriteModel.seatTypeList)) {
        ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_please_choose_seats));
      } else {
        return true;
      }
    } else {
      ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_city_is_null));
    }
    return false;
  }

  /**
   * ======================================================
   * Ripper organiser code begins here
   * ======================================================
   */
  private void registerEvent() {
    // Wires block events to fragment actions on the shared model. Clicks open the city picker, the
    // train list or the calendar. The next button validates the form and then requests next-page
    // data. The request keys re-run the train list, switch and success-rate requests, and the
    // next-page key shows the loading dialog.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b95a42693b83fad5bdb1ea5502d65e33", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b95a42693b83fad5bdb1ea5502d65e33", new Class[0], void.class);
      return;
    }
    // events registering
    RipperEventUtils.registerEvent(createModel(), "GrabTicketInfoWriteKey.KEY_CLICK_DEPART_CITY_AREA", TrainCity.class, new RipperEventUtils.Listener<TrainCity>() {
      @Override
      public void onEvent(TrainCity argument) {
        // The flag is set before the picker opens, so onActivityResult sends the picked city to
        // the depart key.
        departCitySelecting = true;
        openCityList(infoWriteModel.arriveCity == null ? "" : infoWriteModel.arriveCity.stationCode, true);
      }
    });
    RipperEventUtils.registerEvent(createModel(), "GrabTicketInfoWriteKey.KEY_CLICK_ARRIVE_CITY_AREA", TrainCity.class, new RipperEventUtils.Listener<TrainCity>() {
      @Override
      public void onEvent(TrainCity argument) {
        departCitySelecting = false;
        openCityList(infoWriteModel.departCity == null ? "" : infoWriteModel.departCity.stationCode, false);
      }
    });
    RipperEventUtils.registerEvent(createModel(), "GrabTicketInfoWriteKey.KEY_CLICK_TRAIN_CODE_LIST_AREA", Object.class, new RipperEventUtils.Listener<Object>() {
      @Override
      public void onEvent(Object argument) {
        startTrainListActivity(GrabTicketInfoWriteFragment.this);
      }
    });
    RipperEventUtils.registerEvent(createModel(), "GrabTicketInfoWriteKey.KEY_CLICK_NEXT_BUTTON", Object.class, new RipperEventUtils.Listener<Object>() {
      @Override
      public void onEvent(Object argument) {
        // Invalid input stops here, after the toast from isInputValid. requestTrainMsgNextPage
        // reads the station codes of both ends, so it relies on this check having passed.
        if (isInputValid()) {
          msgNextPageRequested = true;
          requestTrainMsgNextPage();
        }
      }
    });
    RipperEventUtils.registerEvent(createModel(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_TRAIN_LIST_DATA_REQUEST", Object.class, new RipperEventUtils.Listener<Object>() {
      @Override
      public void onEvent(Object argument) {
        requestTrainList();
      }
    });
    RipperEventUtils.registerEvent(createModel(), "GrabTicketMsgNextPageModel.KEY_REQUEST_TRAIN_MSG_TO_NEXT_PAGE", Object.class, new RipperEventUtils.Listener<Object>() {
      @Override
      public void onEvent(Object argument) {
        // A dialog shown on this key is closed by the next-page listener's onDone.
        showLoadingDialog();
      }
    });
    RipperEventUtils.registerEvent(createModel(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_TRAIN_SWITCH_REQUEST", Object.class, new RipperEventUtils.Listener<Object>() {
      @Override
      public void onEvent(Object argument) {
        requestTrainSwitch();
      }
    });
    RipperEventUtils.registerEvent(createModel(), "TRAIN_OPEN_CALENDAR", ShipCalendarParams.class, new RipperEventUtils.Listener<ShipCalendarParams>() {
      @Override
      public void onEvent(ShipCalendarParams argument) {
        TrainCalendarLauncher.launchCalendar(GrabTicketInfoWriteFragment.this, argument);
      }
    });
    RipperEventUtils.registerEvent(createModel(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_SUCCESS_RATE_REQUEST", null, new RipperEventUtils.Listener<Object>() {
      @Override
      public void onEvent(Object argument) {
        // Skipped while no seat list exists; requestSuccessRate applies the remaining checks.
        if (infoWriteModel.seatTypeList != null) {
          requestSuccessRate();
        }
      }
    });
  }

  /**
   * Builds a listener whose results pass through the fragment's state-loss transformer, then
   * registers a GrabTicketTrainListModel under the list key; the caller fires it afterwards.
   * onDone closes the loading dialog.
   */
  private void requestTrainList(TrainListRequestParam trainListRequestParam) {
    if (PatchProxy.isSupport(new Object[]{trainListRequestParam}, this, changeQuickRedirect, false, "2cf2c911d8bf58a1f2b0fcda276ee0e4", 4611686018427387904L, new Class[]{TrainListRequestParam.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{trainListRequestParam}, this, changeQuickRedirect, false, "2cf2c911d8bf58a1f2b0fcda276ee0e4", new Class[]{TrainListRequestParam.class}, void.class);
      return;
    }
    RipperListener<GrabTicketTrainListResult> listener = new RipperListener<GrabTicketTrainListResult>(new TrainListStateLossAvoider(this)) {
      @Override
      public void onNext(GrabTicketTrainListResult argument) {
        // Success hands the data on to notifyTrainListLoaded, which posts it on the shared model.
        notifyTrainListLoaded(argument.data);
      }

      @Override
      public void onError(GrabTicketTrainListResult errorResult) {
        notifyTrainListFailed(errorResult);
        if (!stationMissing) {
          ToastUtils.showToast(getActivity(), getString(R.string.trip_train_load_data_failed_and_please_retry));
        }
      }

      @Override
      protected void onDone() {
        dismissLoadingDialog();
      }
    };
    GrabTicketTrainListModel model = new GrabTicketTrainListModel("GrabTicketInfoWriteKey.KEY_GRAB_TICKET_TRAIN_LIST_DATA_REQUEST", listener, getContext(), trainListRequestParam);
    RipperEventUtils.registerAsyncModel(createModel(), model);
  }

  /**
   * Builds next-page parameters from the validated form. It adds one InternalTrainReq per
   * trainInfoList entry, holding its from, to and train codes. A null or empty trainInfoList
   * leaves intervalTrainInfoReqs empty, but not null. obtainRequest then fires the request under
   * the next-page key, which is the key whose registered listener shows the loading dialog.
   */
  private void requestTrainMsgNextPage() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5947afe0779d9df447a1b321051ba71", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5947afe0779d9df447a1b321051ba71", new Class[0], void.class);
      return;
    }
    TrainMsgNextPageParams params = new TrainMsgNextPageParams(infoWriteModel.departCity.stationCode, infoWriteModel.arriveCity.stationCode, Arrays.asList(DateUtils.formatDate(infoWriteModel.departDate)), infoWriteModel.dateList, infoWriteModel.selectedTrains, infoWriteModel.seatTypeList);
    params.intervalTrainInfoReqs = new ArrayList<>();
    if (!CollectionUtils2.isEmpty(infoWriteModel.trainInfoList)) {
      for (GrabTicketTrainInfo train : infoWriteModel.trainInfoList) {
        TrainMsgNextPageParams.InternalTrainReq req = new TrainMsgNextPageParams.InternalTrainReq();
        req.fromStationTelecode = train.getFromStationCode();
        req.toStationTelecode = train.getToStationCode();
        req.trainCode = train.getTrainCode();
        params.intervalTrainInfoReqs.add(req);
      }
    }
    requestTrainMsgNextPage(params);
    RipperEventUtils.obtainRequest(createModel(), "GrabTicketMsgNextPageModel.KEY_REQUEST_TRAIN_MSG_TO_NEXT_PAGE");
  }

  private void requestTrainMsgNextPage(TrainMsgNextPageParams params) {
    if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "fbe517fe013acddaea2f80195050fcc5", 4611686018427387904L, new Class[]{TrainMsgNextPageParams.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "fbe517fe013acddaea2f80195050fcc5", new Class[]{TrainMsgNextPageParams.class}, void.class);
      return;
    }
    // Success goes to navigateToSubmitOrder and failure to showNextPageError; onDone closes the
    // loading dialog.
    RipperListener<GrabTicketTrainMsgNextPage> listener = new RipperListener<GrabTicketTrainMsgNextPage>(new TrainMsgNextPageStateLossAvoider(this)) {
      @Override
      public void onNext(GrabTicketTrainMsgNextPage result) {
        navigateToSubmitOrder(result.data);
      }

      @Override
      public void onError(GrabTicketTrainMsgNextPage errorResult) {
        showNextPageError(errorResult);
      }

      @Override
      protected void onDone() {
        dismissLoadingDialog();
      }
    };
    TrainMsgNextPageModel model = new TrainMsgNextPageModel("GrabTicketMsgNextPageModel.KEY_REQUEST_TRAIN_MSG_TO_NEXT_PAGE", listener, getContext(), params);
    RipperEventUtils.registerAsyncModel(createModel(), model);
  }

  /**
   * Registers the switch model and fires it at once. This listener defines no onDone, so it never
   * closes the loading dialog. Once calendarInfo is stored, later isTicketBuyDateInRange calls
   * also check the day limit and the buy and reserve ranges.
   */
  private void requestTrainSwitch() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d07855d2ecbc7515de7f8ac4a843632e", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d07855d2ecbc7515de7f8ac4a843632e", new Class[0], void.class);
      return;
    }
    RipperListener<Object> listener = new RipperListener<Object>(new TrainSwitchStateLossAvoider(this)) {
      @Override
      public void onNext(Object result) {
        // The switch carries the sale calendar and how many dates a grab task may take.
        if (result instanceof TrainSwitch12306 && ((TrainSwitch12306) result).getCalendar() != null) {
          infoWriteModel.calendarInfo = ((TrainSwitch12306) result).getCalendar();
          if (((TrainSwitch12306) result).getGrabSwitch() != null) {
            // selectionMode is updated only when a grab switch is present; otherwise it keeps its
            // previous value.
            infoWriteModel.selectionMode = ((TrainSwitch12306) result).getGrabSwitch().getOptionalDatesLimit();
          }
        }
      }
    };
    TrainSwitchModel model = new TrainSwitchModel("GrabTicketInfoWriteKey.KEY_GRAB_TICKET_TRAIN_SWITCH_REQUEST", listener, getContext());
    RipperEventUtils.registerAsyncModel(createModel(), model);
    RipperEventUtils.obtainRequest(createModel(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_TRAIN_SWITCH_REQUEST");
  }

  /**
   * Returns silently unless both ends have station codes and a date, trains and seats are all
   * present. Calling it early, such as from getBlocks before anything is chosen, therefore sends
   * nothing.
   */
  private void requestSuccessRate() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3d8b72932f99a25e63da79b67188c01", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3d8b72932f99a25e63da79b67188c01", new Class[0], void.class);
      return;
    }
    if (infoWriteModel.departCity == null || infoWriteModel.arriveCity == null || infoWriteModel.departDate == null || infoWriteModel.departCity.stationCode == null || infoWriteModel.arriveCity.stationCode == null || CollectionUtils2.isEmpty(infoWriteModel.selectedTrains) || CollectionUtils2.isEmpty(infoWriteModel.seatTypeList)) {
      return;
    }
    TrainSuccessRateParams params = new TrainSuccessRateParams(infoWriteModel.departCity.stationCode, infoWriteModel.arriveCity.stationCode, Arrays.asList(DateUtils.formatDate(infoWriteModel.departDate)), infoWriteModel.dateList, infoWriteModel.selectedTrains, infoWriteModel.seatTypeList);
    requestTrainSuccessRate(params);
    RipperEventUtils.obtainRequest(createModel(), "GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE");
  }

  private void requestTrainSuccessRate(TrainSuccessRateParams param) {
    if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "ec66ff565a8a57a82b158f7a67b711b4", 4611686018427387904L, new Class[]{TrainSuccessRateParams.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "ec66ff565a8a57a82b158f7a67b711b4", new Class[]{TrainSuccessRateParams.class}, void.class);
      return;
    }
    // onNext does nothing with the result; the listener only carries the state-loss transformer
    // for the success-rate model.
    RipperListener<Object> listener = new RipperListener<Object>(new SuccessRateStateLossAvoider(this)) {
      @Override
      public void onNext(Object result) {
      }
    };
    SuccessRateModel model = new SuccessRateModel("GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE", listener, getContext(), param);
    RipperEventUtils.registerAsyncModel(createModel(), model);
  }

  /**
   * Reports the page cells, then posts the loaded data under the CoachFrontFragmentKey success key
   * on the shared model.
   */
  private void notifyTrainListLoaded(GrabTicketTrainListResult.DataBean dataBean) {
    if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, "f13fd182cbddcfc28ce6ad8363c2badd", 4611686018427387904L, new Class[]{GrabTicketTrainListResult.DataBean.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{dataBean}, this, changeQuickRedirect, false, "f13fd182cbddcfc28ce6ad8363c2badd", new Class[]{GrabTicketTrainListResult.DataBean.class}, void.class);
      return;
    }
    TrainPageReporter.getInstance().reportPageCells("GrabTicketWritePage");
    RipperEventUtils.postEvent(createModel(), "CoachFrontFragmentKey.KEY_GRAB_TICKET_TRAIN_LIST_DATA_LOADED_SUCCESS", dataBean);
  }

  private void notifyTrainListFailed(GrabTicketTrainListResult result) {
    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "97b08b87df1ab6311b7d7cf9a1bb7acb", 4611686018427387904L, new Class[]{GrabTicketTrainListResult.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "97b08b87df1ab6311b7d7cf9a1bb7acb", new Class[]{GrabTicketTrainListResult.class}, void.class);
      return;
    }
    // Posts the failure key with a null payload. navigateToSubmitOrder also calls this when no
    // usable top-priced seat or train is found.
    RipperEventUtils.postEvent(createModel(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_TRAIN_LIST_DATA_LOADED_FAIL", (Object) null);
  }

  /**
   * Assembles the submit entry. Route, date and seats come from the form, and train codes come
   * from trainInfoList or from this answer's chosen trains. The top price is the dearest of the
   * per-train cheapest seats among the chosen seat types. If no such seat or owning train exists,
   * a failure event is posted and no screen opens. needToRecommend chooses between the
   * recommendation screen and the submit screen.
   */
  private void navigateToSubmitOrder(GrabTicketTrainMsgNextPage.DataBean dataBean) {
    if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, "df91bb9d83291fedff911c807ad5c4b6", 4611686018427387904L, new Class[]{GrabTicketTrainMsgNextPage.DataBean.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{dataBean}, this, changeQuickRedirect, false, "df91bb9d83291fedff911c807ad5c4b6", new Class[]{GrabTicketTrainMsgNextPage.DataBean.class}, void.class);
      return;
    }
    GrabTicketSubmitOrderEntryInfo entryInfo = new GrabTicketSubmitOrderEntryInfo();
    // departStationName
    entryInfo.departStationName = infoWriteModel.departCity.stationName;
    // departStationCode
    entryInfo.departStationCode = infoWriteModel.departCity.stationCode;
    // arriveStationName
    entryInfo.arriveStationName = infoWriteModel.arriveCity.stationName;
    // arriveStationCode
    entryInfo.arriveStationCode = infoWriteModel.arriveCity.stationCode;
    // startDate
    entryInfo.setStartDate(DateUtils.formatDate(infoWriteModel.departDate));
    // seatTypeList
    entryInfo.seatTypeList = infoWriteModel.seatTypeList;
    // trainCodes
    List<GrabTicketTrainInfo> allTrains = GrabTicketFilter.filterTrainsByCode(dataBean.trainList, infoWriteModel.selectedTrains);
    // Before the train list has been loaded into the model, trainInfoList is null; the chosen
    // trains of this answer are taken instead, as the loaded list would have held them.
    List<GrabTicketTrainInfo> trainList = infoWriteModel.trainInfoList != null ? infoWriteModel.trainInfoList : allTrains != null ? allTrains : new ArrayList<GrabTicketTrainInfo>();
    // One TrainCodeInfo per train, carrying its code, control day, sale time, start time and from
    // and to station codes.
    List<GrabTicketSubmitOrderParam.TrainCodeInfo> trainCodes = new ArrayList<>();
    for (int k = 0, len = trainList.size(); k < len; k++) {
      GrabTicketTrainInfo train = trainList.get(k);
      GrabTicketSubmitOrderParam.TrainCodeInfo trainCodeInfo = new GrabTicketSubmitOrderParam.TrainCodeInfo(train.getTrainCode(), train.getControlDay(), train.getSaleTime(), train.getStartTime(), train.getFromStationCode(), train.getToStationCode());
      trainCodes.add(trainCodeInfo);
    }
    entryInfo.trainCodes = trainCodes;
    entryInfo.pagefrom = pageFrom;
    // mostExpensiveTicketPrice, mostExpensiveTrainCode, mostExpensiveSeatType
    List<GrabTicketSeatInfo> cheapestList = GrabTicketFilter.findCheapestSeats(allTrains);
    // Cheapest seats are kept only for the seat types the user chose; if none remain, the flow
    // ends with the failure event.
    cheapestList = GrabTicketFilter.filterSeatsByType(cheapestList, infoWriteModel.seatTypeList);
    if (CollectionUtils2.isEmpty(cheapestList)) {
      notifyTrainListFailed(null);
      return;
    }
    // The last entry is the reference top price. filteredList gathers every seat at exactly that
    // price by walking from the end, so it holds them in reverse order, and it always contains the
    // reference seat itself.
    GrabTicketSeatInfo mostExpensiveSeat = cheapestList.get(cheapestList.size() - 1);
    List<GrabTicketSeatInfo> filteredList = new ArrayList<>();
    for (int k = cheapestList.size() - 1; k >= 0; k--) {
      GrabTicketSeatInfo seatInfo = cheapestList.get(k);
      if (Double.compare(seatInfo.getSeatPrice(), mostExpensiveSeat.getSeatPrice()) == 0) {
        filteredList.add(seatInfo);
      }
    }
    // For example, prices 100, 200 of type A and 200 of type 无座 give 无座 as the reference and a
    // filteredList of 无座 then type A. Walking from the end of the list picks type A. If every tied
    // seat is 无座, the reference seat stays.
    if (filteredList.size() != 1) {
      // several seats share the top price: prefer one that is not a standing ticket
      for (int k = filteredList.size() - 1; k >= 0; k--) {
        GrabTicketSeatInfo seatInfo = filteredList.get(k);
        if (!TextUtils.equals(seatInfo.getSeatTypeName(), "无座")) {
          mostExpensiveSeat = seatInfo;
          break;
        }
      }
    }
    entryInfo.mostExpensiveTicketPrice = mostExpensiveSeat.getSeatPrice();
    // The train owning the chosen seat supplies mostExpensiveTrainCode; a null lookup ends the
    // flow with the failure event.
    GrabTicketTrainInfo mostExpensiveTrain = GrabTicketFilter.findTrainWithSeat(allTrains, mostExpensiveSeat);
    if (mostExpensiveTrain == null) {
      notifyTrainListFailed(null);
      return;
    }
    entryInfo.mostExpensiveTrainCode = mostExpensiveTrain.getTrainCode();
    entryInfo.mostExpensiveSeatType = mostExpensiveSeat.getSeatTypeName();
    // optionalDateList
    List<Calendar> calendarList = infoWriteModel.dateList;
    // Optional dates are sent only when dateList has entries; otherwise optionalDateList stays
    // unset.
    if (!CollectionUtils2.isEmpty(calendarList)) {
      List<String> strDateList = new ArrayList<>();
      for (Calendar calendar : calendarList) {
        strDateList.add(DateUtils.formatDate(calendar));
      }
      entryInfo.optionalDateList = strDateList;
    }
    // departTime, arriveTime, diffDay
    if (trainList.size() == 1) {
      // Depart time, arrive time and day difference are filled only when trainList holds exactly
      // one train.
      GrabTicketTrainInfo train = trainList.get(0);
      entryInfo.departTime = train.getStartTime();
      entryInfo.arriveTime = train.getArriveTime();
      entryInfo.diffDay = train.getDayDiff();
    }
    Intent intent;
    // The server's needToRecommend flag picks GrabTicketRcmdActivity, which also receives the
    // whole form state; otherwise the submit intent gets only the entry.
    if (dataBean.needToRecommend) {
      intent = GrabTicketRcmdActivity.buildIntent(getActivity(), entryInfo, infoWriteModel);
    } else {
      intent = TrainIntents.grabTicketSubmitIntent(getActivity(), entryInfo);
    }
    startActivity(intent);
  }

  private void showNextPageError(GrabTicketTrainMsgNextPage errorResult) {
    if (PatchProxy.isSupport(new Object[]{errorResult}, this, changeQuickRedirect, false, "49910ae0b418177c3d88ceaed717fe86", 4611686018427387904L, new Class[]{GrabTicketTrainMsgNextPage.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{errorResult}, this, changeQuickRedirect, false, "49910ae0b418177c3d88ceaed717fe86", new Class[]{GrabTicketTrainMsgNextPage.class}, void.class);
      return;
    }
    // A generic retry toast appears when there is no result, the status is 0 or the message is
    // empty. Otherwise the server's message is shown in an alert dialog using the
    // trip_train_i_know_it text.
    if (errorResult == null || errorResult.status == 0 || TextUtils.isEmpty(errorResult.message)) {
      ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
    } else {
      ToastUtils.showAlertDialog(getActivity(), errorResult.message, false, R.string.trip_train_i_know_it, null);
    }
  }

  public final void showLoadingDialog() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6b6992564ac111ee773771c62ad2a50", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6b6992564ac111ee773771c62ad2a50", new Class[0], void.class);
      return;
    }
    // Closes a still-visible dialog first so that only the newest one is tracked.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    loadingDialog = ToastUtils.showProgressDialog(getContext(), "", getString(R.string.trip_train_is_querying), false, false);
  }

  public final void dismissLoadingDialog() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a7228c11fff378e9de3b85854efa058", 4611686018427387904L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a7228c11fff378e9de3b85854efa058", new Class[0], void.class);
      return;
    }
    // Does nothing when no dialog was created or it is already closed, so repeated onDone calls
    // are harmless.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Rx action that launches the calendar for the held fragment when it receives
   * ShipCalendarParams; any other object is ignored. This is the same effect as the
   * TRAIN_OPEN_CALENDAR listener.
   */
  public static final class OpenCalendarAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public OpenCalendarAction(GrabTicketInfoWriteFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * The PatchProxy check uses patchRedirect here instead of the fragment's hook; when it
     * dispatches, the calendar is not launched.
     */
    public final void call(Object obj) {
      if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "b10171f2514698ae906dfd0b6b0dba8a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "b10171f2514698ae906dfd0b6b0dba8a", new Class[]{Object.class}, Void.TYPE);
      } else if (obj instanceof ShipCalendarParams) {
        TrainCalendarLauncher.launchCalendar(this.fragment, (ShipCalendarParams) obj);
      }
    }
  }

  /**
   * Delegates to the held fragment's avoidStateLoss transformer, which the train list listener
   * applies to its results. The next-page, switch and success-rate avoiders below do the same for
   * their listeners.
   */
  public static final class TrainListStateLossAvoider implements StateLossAvoider {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public TrainListStateLossAvoider(GrabTicketInfoWriteFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
      if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d9a16bffb331c291d41d9cfc40f2762", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
        return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d9a16bffb331c291d41d9cfc40f2762", new Class[0], Observable.Transformer.class);
      }
      return this.fragment.avoidStateLoss();
    }
  }

  /**
   * Gives the next-page listener the fragment's state-loss transformer.
   */
  public static final class TrainMsgNextPageStateLossAvoider implements StateLossAvoider {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public TrainMsgNextPageStateLossAvoider(GrabTicketInfoWriteFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
      if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bc279a24136a50bbab2bad3447d128c7", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
        return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bc279a24136a50bbab2bad3447d128c7", new Class[0], Observable.Transformer.class);
      }
      return this.fragment.avoidStateLoss();
    }
  }

  /**
   * Gives the switch listener the fragment's state-loss transformer.
   */
  public static final class TrainSwitchStateLossAvoider implements StateLossAvoider {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public TrainSwitchStateLossAvoider(GrabTicketInfoWriteFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
      if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6ae2fe547e2a0917939de09e5d748fe4", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
        return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6ae2fe547e2a0917939de09e5d748fe4", new Class[0], Observable.Transformer.class);
      }
      return this.fragment.avoidStateLoss();
    }
  }

  /**
   * Error action whose call discards the throwable and keeps only a fragment reference.
   */
  public static final class IgnoredErrorAction implements Action1<Throwable> {
    public final GrabTicketInfoWriteFragment fragment;

    public IgnoredErrorAction(GrabTicketInfoWriteFragment fragment) {
      this.fragment = fragment;
    }

    public final void call(Throwable th) {
    }
  }

  /**
   * Gives the success-rate listener the fragment's state-loss transformer.
   */
  public static final class SuccessRateStateLossAvoider implements StateLossAvoider {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public SuccessRateStateLossAvoider(GrabTicketInfoWriteFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
      if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0552f5025f2f0487cf5a5a48e9c466e5", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
        return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0552f5025f2f0487cf5a5a48e9c466e5", new Class[0], Observable.Transformer.class);
      }
      return this.fragment.avoidStateLoss();
    }
  }

  /**
   * Gson type token for a list of strings, the same type initData uses to decode trainCodes; it
   * also keeps a fragment reference.
   */
  public static final class TrainCodesTypeToken extends TypeToken<List<String>> {
    public final GrabTicketInfoWriteFragment fragment;

    public TrainCodesTypeToken(GrabTicketInfoWriteFragment fragment) {
      this.fragment = fragment;
    }
  }

  /**
   * Gson type token for a list of strings, matching the seats decoding in initData; it also keeps
   * a fragment reference.
   */
  public static final class SeatsTypeToken extends TypeToken<List<String>> {
    public final GrabTicketInfoWriteFragment fragment;

    public SeatsTypeToken(GrabTicketInfoWriteFragment fragment) {
      this.fragment = fragment;
    }
  }
}
