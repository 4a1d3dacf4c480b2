/*
 * Drives the train-ticket search card on a traffic home page. The user picks departure and arrival
 * stations, a date, a high-speed filter and a student option, then searches. The fragment owns the
 * views and the selected route. TrainHomeCardPresenter is built in onCreate and bound to this
 * fragment. It holds the front data, passenger type and search records, and it calls back into the
 * fragment's setters. Child screens are opened with request codes 300, 304, 308 and 503, and
 * onActivityResult writes their answers back into the same fields. Most methods first ask
 * PatchProxy.isSupport and run their own body only when it declines.
 */
package com.meituan.android.train.homecards.train;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.base.abtestsupport.ABTestBean;
import com.meituan.android.base.abtestsupport.ABTestManager;
import com.meituan.android.offline.base.OfflineManager;
import com.meituan.android.train.abtest.TrainAbTests;
import com.meituan.android.trafficayers.business.homepage.CardHeightChangedListener;
import com.meituan.android.trafficayers.business.homepage.TrafficHomeCard;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.debug.TrafficDebugCallback;
import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ProgressDialogUtils;
import com.meituan.android.trafficayers.utils.StringListUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.trafficayers.views.TrafficAutoCenterTipView;
import com.meituan.android.trafficayers.views.TrafficCityAnimTextView;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.city.TrainCityListActivity;
import com.meituan.android.train.model.SearchRecordStore;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainCommonTipInfo;
import com.meituan.android.train.request.bean.nativetrain.TrainListParam;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.android.train.request.param.GrabTicketHomePageRedirectParam;
import com.meituan.android.train.request.param.StationInfo;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainNumberListType;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.RequestCache;
import com.meituan.android.train.utils.TrainDateUtils;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainListHelper;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.TrainSwitchHelper;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.hotel.android.compat.passport.PassportCenter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.template.rx.RxBaseFragment;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.metrics.speedmeter.SpeedMeterTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as a home card (height reporting), a debug-menu source and a report source whose
 * getUserTrainInfo snapshots the current route. State lives in plain fields that the presenter and
 * the nested handlers read and write directly.
 */
public class TrainCardFragment extends RxBaseFragment implements TrafficHomeCard, TrafficDebugCallback, TrainReportSource {
    /**
     * Redirect object handed to this class's PatchProxy.isSupport and accessDispatch calls. When
     * those calls report support, the method body that follows is skipped entirely.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Filled by the static initializer with the class's canonical name. onCreate uses it as the
     * SpeedMeterTask name, and showExtraBottomTipView passes it to renderIcons.
     */
    private static String TAG;
    TrafficCityAnimTextView departCityText;
    TrafficCityAnimTextView arriveCityText;
    ImageView exchangeCityIcon;
    /**
     * The SearchRecordStore singleton obtained in onCreate. PaperOnlineHandler reads the adult
     * records from it to hand them to the paper screen.
     */
    public SearchRecordStore trainDataModel;
    public PassportCenter passportManager;
    public GeoLocation locationManager;
    private LinearLayout bottomContainer;
    /**
     * Set to true only when the calendar screen returns a non-empty selection under request code
     * 503. Nothing in this class clears it again.
     */
    AtomicBoolean dateChanged;
    /**
     * Progress dialog shown while grab-ticket front data loads. Before a new one is shown, any
     * dialog still showing is dismissed, so at most one is referenced here. dismissLoading closes
     * it.
     */
    ProgressDialog loadingDialog;
    /**
     * Created in onCreate with the passenger type taken from businessType. Every search, calendar
     * and icon action goes through it, so methods that run before onCreate would meet null.
     */
    private TrainHomeCardPresenter presenter;
    private CheckBox studentCheckBox;
    private CheckBox highSpeedCheckBox;
    View studentBlock;
    /**
     * Serializable argument "paper_online_common_data". When it carries a select date, that date
     * wins in onCreate. Only the paper presenter receives it.
     */
    private TrainFrontCommonBean paperCommonData;
    /**
     * Defaults to true; the "is_service_available" argument may override it. The paper and
     * train-list deep links forward it as an intent extra.
     */
    boolean isServiceAvailable;
    private String comeFrom;
    /**
     * Remembers which side the city list was opened for. openCityList sets it, and a successful
     * result 300 reads it and then resets it to false. A cancelled pick leaves it as it was until
     * the next openCityList overwrites it.
     */
    private boolean pickingArriveCity;
    private TrainCardBottomView iconTipsHelper;
    /**
     * True only when a start_code argument is present and start_date parses to a day no earlier
     * than today. It then decides the initial departDate and the presenter's selectDate.
     */
    private boolean startDateValid;
    private String terminalName;
    /**
     * Cached pixel size of getDefaultCardHeightDip(). It stays 0 until getDefaultHeightPx runs
     * with a context, and it is never recomputed once positive.
     */
    protected int defaultCardHeight;
    /**
     * True only when all four route arguments (start and terminal name and code) are non-empty.
     * onViewCreated then fills the cities from them instead of from the search records.
     */
    boolean hasRouteParams;
    /**
     * Last height reported to the listener. A value of 0 means none yet, and getCardHeight then
     * seeds it with the default pixel height.
     */
    protected int cardHeight;
    private CardHeightChangedListener cardHeightListener;
    /**
     * Set when the city list returns a departure city. The arrival twin is arriveCityChanged.
     * Neither flag is cleared here.
     */
    AtomicBoolean departCityChanged;
    /**
     * Current selection. A null value or an empty stationName makes the setters show the
     * placeholder text. swapCities exchanges the two fields without touching the views.
     */
    public TrainCity departCity;
    public TrainCity arriveCity;
    String terminalCode;
    /**
     * Toggled through setStudentMode. openSearchResult turns it into the "student" or "adult"
     * passenger type for the prefetch helpers.
     */
    boolean isStudentMode;
    AtomicBoolean arriveCityChanged;
    private View highSpeedBlock;
    private Space bottomSpace;
    /**
     * Selected travel day. It is set in onCreate, then replaced by onViewCreated through
     * setDepartDate, and later by calendar, list and paper results.
     */
    public Calendar departDate;
    Button searchButton;
    /**
     * Kept as strings, empty until onCreate reads the location provider. They are appended as the
     * lng and lat query parameters of web pages.
     */
    public String longitude;
    public String latitude;
    private String startName;
    private String trafficSource;
    /**
     * High-speed filter state. The block click and setHighSpeedChecked keep it in step with
     * highSpeedCheckBox.
     */
    boolean isHighSpeed;
    /**
     * Records returned by the paper screen (result 308). They are saved straight into the adult
     * record list.
     */
    private List<TrainCitySearchRecordBean> citiesRecord;
    private TrafficAutoCenterTipView tipView;
    /**
     * Public flag read once in onActivityCreated. The student block shows only when this is true
     * and businessType is not "paper".
     */
    public boolean showStudentBlock;
    private View highSpeedLayout;
    private SpeedMeterTask speedMeter;
    /**
     * Route arguments from onCreate. openSearchResult falls back to startCode, terminalCode and
     * startDate when no city or date is selected.
     */
    String startCode;
    private TextView dateDepartText;
    private TextView dateWeekText;
    String startDate;
    private RelativeLayout dateLayout;
    /**
     * Built only when come_from is "hold_seat". It is then installed as the presenter's
     * searchParam.
     */
    private StationInfo holdSeatParam;
    /**
     * Argument "business_type", defaulting to "adult". The values "student" and "paper" select the
     * matching presenter type. Any other value behaves as adult.
     */
    private String businessType;
    /**
     * One listener shared by the two city texts, the swap icon and the date layout. It dispatches
     * on the clicked view's id.
     */
    private View.OnClickListener clickListener;

    /**
     * These static accessors let anonymous and nested classes, and outside callers, reach this
     * fragment's private members and helpers.
     */
    public static TrainHomeCardPresenter getPresenter(TrainCardFragment fragment) {
        return fragment.presenter;
    }

    public static String buildHomeUrl(TrainCardFragment fragment, String url) {
        return fragment.buildHomeUrl(url);
    }

    /**
     * Shows a full-screen dialog with a fixed title and the message lines joined by
     * StringListUtils.join. The text scrolls when long, and the close layout dismisses the dialog.
     * The title argument is not shown; the string resource is used instead.
     */
    public static void showTipDialog(TrainCardFragment fragment, String title, List content) {
        if (PatchProxy.isSupport(new Object[]{title, content}, fragment, quickRedirect, false, "bcef99a19c449ee70c18b6257a50da01", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, content}, fragment, quickRedirect, false, "bcef99a19c449ee70c18b6257a50da01", new Class[]{String.class, List.class}, Void.TYPE);
        } else {
            final Dialog dialog = new Dialog(fragment.getActivity(), R.style.dialog_full_screen);
            dialog.setContentView(R.layout.trip_train_dialog_show_tip_message);
            ((TextView) dialog.findViewById(R.id.title_tv)).setText(fragment.getString(R.string.trip_train_tip_message_title));
            TextView contentView = (TextView) dialog.findViewById(R.id.content_tv);
            View closeLayout = dialog.findViewById(R.id.close_layout);
            contentView.setText(StringListUtils.join(content));
            contentView.setMovementMethod(new ScrollingMovementMethod());
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Returns the value it stored so the caller can use it inline.
     */
    public static boolean setStudentMode(TrainCardFragment fragment, boolean isStudentMode) {
        fragment.isStudentMode = isStudentMode;
        return isStudentMode;
    }

    public static Space getBottomSpace(TrainCardFragment fragment) {
        return fragment.bottomSpace;
    }

    public static boolean setHighSpeed(TrainCardFragment fragment, boolean isHighSpeed) {
        fragment.isHighSpeed = isHighSpeed;
        return isHighSpeed;
    }

    /**
     * Delegates to updateCardHeight, which measures after the next layout pass.
     */
    public static void refreshCardHeight(TrainCardFragment fragment) {
        fragment.updateCardHeight();
    }

    public static CheckBox getStudentCheckBox(TrainCardFragment fragment) {
        return fragment.studentCheckBox;
    }

    public static Button getSearchButton(TrainCardFragment fragment) {
        return fragment.searchButton;
    }

    public static CheckBox getHighSpeedCheckBox(TrainCardFragment fragment) {
        return fragment.highSpeedCheckBox;
    }

    /**
     * Runs when the search button is tapped. It tracks the click, validates the route and date
     * through the presenter's search logic, saves the route as a record, and then opens one of
     * three list targets: a direct-connect web URL, a configured list page URL, or the native
     * TrainNumberListActivity. The final click tracking runs whatever the outcome.
     */
    public static void searchTrains(TrainCardFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, quickRedirect, false, "c588e9aae5ff4b00b1a2cb5d48167aad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, quickRedirect, false, "c588e9aae5ff4b00b1a2cb5d48167aad", new Class[0], Void.TYPE);
        } else {
            Map params = new HashMap();
            JSONObject custom = new JSONObject();

            try {
                // If either city is null, this field access throws. The catch prints the trace,
                // and the click is tracked without the custom entry.
                boolean isStation = !fragment.departCity.isCity || !fragment.arriveCity.isCity;

                if (isStation) {
                    custom.put("isStation", "1");
                } else {
                    custom.put("isStation", "0");
                }

                params.put("custom", custom);
            } catch (Exception e) {
                e.printStackTrace();
            }

            TrackingUtils.trackClickEvent(fragment.getActivity(), fragment.getString(R.string.trip_train_bid_click_front_fragment_page_search_station_button), fragment.getString(R.string.trip_train_cid_click_front_fragment_page_search_station_button), params);
            HashMap moduleParams = new HashMap();
            moduleParams.put("module", "train");
            moduleParams.put("id", fragment.getString(R.string.trip_train_bid_click_front_fragment_page_search_station_button));
            Object title;
            // Before onCreateView binds the button, a literal fallback title is reported instead
            // of the button text.
            if (fragment.searchButton == null) {
                title = "查询";
            } else {
                title = fragment.searchButton.getText();
            }

            moduleParams.put("title", title);
            TrackingUtils.trackModuleClick("frontPage", moduleParams);
            TrainHomeCardPresenter cardPresenter = fragment.presenter;
            TrainCity departCity = fragment.departCity;
            TrainCity arriveCity = fragment.arriveCity;
            boolean isHighSpeed = fragment.isHighSpeed;
            Calendar date = fragment.departDate;
            // This labeled block holds the presenter's search step. "break search" leaves it when
            // a student date is rejected, yet the trailing trackClick below still runs.
            search: {
                if (PatchProxy.isSupport(new Object[]{departCity, arriveCity, Byte.valueOf((byte) (isHighSpeed ? 1 : 0)), date}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "0e850b51c280c65cc98aabfd60be4705", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Boolean.TYPE, Calendar.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{departCity, arriveCity, Byte.valueOf((byte) (isHighSpeed ? 1 : 0)), date}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "0e850b51c280c65cc98aabfd60be4705", new Class[]{TrainCity.class, TrainCity.class, Boolean.TYPE, Calendar.class}, Void.TYPE);
                } else if (cardPresenter.cardFragment != null && cardPresenter.cardFragment.isAdded()) {
                    // The business tag follows the presenter's passenger type, so "paper" is
                    // tagged as adult.
                    if (TextUtils.equals("student", cardPresenter.passengerType)) {
                        TrackingUtils.setBusinessTags(new String[]{"student"});
                    } else {
                        TrackingUtils.setBusinessTags(new String[]{"adult"});
                    }

                    // A missing city or station name on either side shows the city-is-null prompt
                    // instead of searching.
                    if (departCity != null && arriveCity != null && departCity.stationName != null && arriveCity.stationName != null) {
                        // The same station on both sides is rejected, unless the name is listed in
                        // TrainHomeCardPresenter.cityNames.
                        if (TextUtils.equals(departCity.stationName, arriveCity.stationName) && !cardPresenter.containsValue(departCity.stationName, TrainHomeCardPresenter.cityNames)) {
                            cardPresenter.cardFragment.showToast(R.string.trip_train_depart_arrive_city_cannot_same);
                        } else {
                            // Only student searches are checked against the student calendar.
                            // Adult and paper dates go through unchecked here.
                            if (TextUtils.equals(cardPresenter.passengerType, "student")) {
                                String dateText = DateUtils.formatDate(date);
                                boolean dateValid;
                                if (PatchProxy.isSupport(new Object[]{dateText}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "b6365f880ab1209befbe3e8f7d856800", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                                    dateValid = ((Boolean) PatchProxy.accessDispatch(new Object[]{dateText}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "b6365f880ab1209befbe3e8f7d856800", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                                } else {
                                    // Collects the buy ranges and the reserve ranges into one
                                    // list. The date is valid when it falls in any of them and is
                                    // within the allowed day window.
                                    List<RangeItem> ranges = new ArrayList<>();
                                    if (cardPresenter.frontData != null && cardPresenter.frontData.getStudentCalendarInfos() != null) {
                                        if (cardPresenter.frontData.getStudentCalendarInfos().getBuyRange() != null) {
                                            ranges.addAll(cardPresenter.frontData.getStudentCalendarInfos().getBuyRange());
                                        }

                                        if (cardPresenter.frontData.getStudentCalendarInfos().getReserveRange() != null) {
                                            ranges.addAll(cardPresenter.frontData.getStudentCalendarInfos().getReserveRange());
                                        }

                                        // Example: with the default data from onCreate, getDays()
                                        // is 60. A date is accepted only if
                                        // DateUtils.daysBetween(date, today) is below 60 and
                                        // TrainDateUtils.isDateInRanges finds it in a range.
                                        // Without student calendar data the date is always
                                        // invalid.
                                        dateValid = DateUtils.daysBetween(dateText, DateUtils.formatDate(DateUtils.today())) < cardPresenter.frontData.getStudentCalendarInfos().getDays() && TrainDateUtils.isDateInRanges(dateText, ranges);
                                    } else {
                                        dateValid = false;
                                    }
                                }

                                // An invalid student date shows a prompt, records a dedicated
                                // click and abandons the search.
                                if (!dateValid) {
                                    cardPresenter.cardFragment.showToast(R.string.trip_train_front_student_depart_date_invalid_message);
                                    TrackingUtils.trackClick("0102101203", "前置筛选页-火车票", "学生票乘车时间区间弹窗提示");
                                    break search;
                                }
                            }

                            // The record is saved under the current passenger type before any
                            // navigation. A search that later fails the city or date check still
                            // leaves this record behind.
                            TrainCitySearchRecordBean record = new TrainCitySearchRecordBean();
                            record.departCity = departCity;
                            record.arriveCity = arriveCity;
                            record.isHighSpeedTrain = isHighSpeed;
                            record.date = date.getTimeInMillis();
                            cardPresenter.searchRecords.saveRecord(record, cardPresenter.passengerType);
                            TrainNumberListType listType = new TrainNumberListType();
                            listType.listType = cardPresenter.passengerType;
                            // Paper searches also carry the paper advance-hour limit and the adult
                            // calendar infos to the list.
                            if (TextUtils.equals(cardPresenter.passengerType, "paper") && cardPresenter.frontData.getPaperTicketRelations() != null) {
                                listType.paperLimitHour = cardPresenter.frontData.getPaperTicketRelations().getPaperAdvanceHour();
                                listType.calendarInfosBean = cardPresenter.frontData.getCalendarInfos();
                            }

                            String directConnectUrl;
                            // The direct-connect list is used only when all of these hold: the
                            // configuration routes TRAIN_NUMBER_LIST directly, the passenger type
                            // is adult, calendar infos exist, the date does not need the MT
                            // server, and a direct URL is configured. Student and paper searches
                            // never take this path.
                            if (ConfigurationSystem.getInstance().isConnectToI("TRAIN_NUMBER_LIST") && TextUtils.equals("adult", listType.listType) && cardPresenter.frontData != null && cardPresenter.frontData.getCalendarInfos() != null && !cardPresenter.frontData.getCalendarInfos().needToSwitchToMTServer(DateUtils.formatDate(date)) && !TextUtils.isEmpty(directConnectUrl = ConfigurationSystem.getInstance().getDirectConnectUrl("TRAIN_NUMBER_LIST"))) {
                                cardPresenter.cardFragment.openTrainList(departCity, arriveCity, date, true, isHighSpeed, directConnectUrl);
                            } else {
                                TextUtils.isEmpty(cardPresenter.frontData == null ? null : cardPresenter.frontData.getTrainIListURL());
                                // Otherwise a configured "trainListPageUrl" opens as a web list.
                                // Only when that is empty does the native list screen open.
                                String listUrl = ConfigurationSystem.getInstance().getUrl("trainListPageUrl");
                                if (!TextUtils.isEmpty(listUrl)) {
                                    cardPresenter.cardFragment.openTrainList(departCity, arriveCity, date, true, isHighSpeed, listUrl);
                                } else {
                                    // Sets the shared RequestCache ready flag before the native
                                    // list opens. The list is started for result code 304, so its
                                    // answer (result 150) comes back to onActivityResult.
                                    RequestCache.getInstance().ready = true;
                                    TrainCardFragment cardFragment = cardPresenter.cardFragment;
                                    if (PatchProxy.isSupport(new Object[]{departCity, arriveCity, date, listType, Byte.valueOf((byte) 1), Byte.valueOf((byte) (isHighSpeed ? 1 : 0))}, cardFragment, quickRedirect, false, "296efd1320efd42c9e9aa0667410ca2f", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Calendar.class, TrainNumberListType.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{departCity, arriveCity, date, listType, Byte.valueOf((byte) 1), Byte.valueOf((byte) (isHighSpeed ? 1 : 0))}, cardFragment, quickRedirect, false, "296efd1320efd42c9e9aa0667410ca2f", new Class[]{TrainCity.class, TrainCity.class, Calendar.class, TrainNumberListType.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                                    } else if (!cardFragment.isCityMissing(departCity, arriveCity) && !cardFragment.isDateMissing(date)) {
                                        TrainListParam listParam = new TrainListParam(departCity, arriveCity, listType, isHighSpeed, date, cardFragment.longitude, cardFragment.latitude);
                                        cardFragment.startActivityForResult(TrainNumberListActivity.buildIntent(cardFragment.getActivity(), listParam), 304);
                                    }
                                }
                            }
                        }
                    } else {
                        cardPresenter.cardFragment.showToast(R.string.trip_train_city_is_null);
                    }
                }
            }

            // Always tracked, even after a validation failure or an early break out of the search
            // block.
            TrackingUtils.trackClick(fragment.getString(R.string.trip_train_bid_click_front_fragment_page_search_button), fragment.getString(R.string.trip_train_cid_front_fragment_page), fragment.getString(R.string.trip_train_act_click_front_fragment_page_search_button));
        }
    }

    public static ImageView getExchangeCityIcon(TrainCardFragment fragment) {
        return fragment.exchangeCityIcon;
    }

    public static TrafficCityAnimTextView getDepartCityText(TrainCardFragment fragment) {
        return fragment.departCityText;
    }

    public static TrafficCityAnimTextView getArriveCityText(TrainCardFragment fragment) {
        return fragment.arriveCityText;
    }

    /**
     * Only swaps the fields. Callers must re-run setDepartCity and setArriveCity to refresh the
     * texts, as the swap animation does.
     */
    public static void swapCities(TrainCardFragment fragment) {
        TrainCity city = fragment.departCity;
        fragment.departCity = fragment.arriveCity;
        fragment.arriveCity = city;
    }

    public static CardHeightChangedListener getCardHeightListener(TrainCardFragment fragment) {
        return fragment.cardHeightListener;
    }

    public static boolean isServiceAvailable(TrainCardFragment fragment) {
        return fragment.isServiceAvailable;
    }

    static {
        // Sets TAG once when the class loads, unless PatchProxy handles the initializer.
        if (PatchProxy.isSupport(new Object[0], (Object) null, quickRedirect, true, "c27bc075d57466c4313e4a3b6dfc1ec6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object) null, quickRedirect, true, "c27bc075d57466c4313e4a3b6dfc1ec6", new Class[0], Void.TYPE);
        } else {
            TAG = TrainCardFragment.class.getCanonicalName();
        }
    }

    /**
     * Sets the defaults before any lifecycle call. These are: empty coordinates, adult business
     * type, filters off, service available, no route arguments, and the shared click listener.
     */
    public TrainCardFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e1c6b1e1ad2e8bcef03af0dd7933fd9c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e1c6b1e1ad2e8bcef03af0dd7933fd9c", new Class[0], Void.TYPE);
        } else {
            this.longitude = "";
            this.latitude = "";
            this.businessType = "adult";
            this.isHighSpeed = false;
            this.isStudentMode = false;
            this.pickingArriveCity = false;
            this.departCityChanged = new AtomicBoolean(false);
            this.arriveCityChanged = new AtomicBoolean(false);
            this.dateChanged = new AtomicBoolean(false);
            this.hasRouteParams = false;
            this.isServiceAvailable = true;
            this.startDateValid = false;
            // Each branch tracks its own click first, then acts. The date branch asks the
            // presenter which calendar to open, and the city branches open the city list seeded
            // with the current station code.
            this.clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @RequiresApi(
                        api = 16
                )
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0eee2becd4e693dd1aa4aaca24284c4f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0eee2becd4e693dd1aa4aaca24284c4f", new Class[]{View.class}, Void.TYPE);
                    } else if (view.getId() == R.id.exchange_city_iv) {
                        TrackingUtils.trackClick(TrainCardFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_exchange_city_icon), TrainCardFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainCardFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_exchange_city_icon));
                        final TrainCardFragment fragment = TrainCardFragment.this;
                        if (PatchProxy.isSupport(new Object[0], fragment, TrainCardFragment.quickRedirect, false, "9aebfed11399d07958f1ebff7538e20e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], fragment, TrainCardFragment.quickRedirect, false, "9aebfed11399d07958f1ebff7538e20e", new Class[0], Void.TYPE);
                        } else {
                            final AnimatorSet fadeSet = new AnimatorSet();
                            // fade both city names out, then back in once they have swapped places
                            fadeSet.play(ObjectAnimator.ofFloat(fragment.departCityText, "alpha", new float[]{0.0F, 1.0F})).with(ObjectAnimator.ofFloat(fragment.arriveCityText, "alpha", new float[]{0.0F, 1.0F})).after(ObjectAnimator.ofFloat(fragment.arriveCityText, "alpha", new float[]{1.0F, 0.0F})).after(ObjectAnimator.ofFloat(fragment.departCityText, "alpha", new float[]{1.0F, 0.0F}));
                            fadeSet.setDuration(150L);
                            // Example: depart left 0, arrive right 1000, depart content 200 and
                            // arrive content 300 wide. departOffset is 800, so the depart text
                            // slides right until its text ends at 1000. arriveOffset is 700, and
                            // the right-aligned arrive text slides left until its text starts at
                            // 0.
                            int departOffset = fragment.arriveCityText.getRight() - fragment.departCityText.getLeft() - fragment.departCityText.getContentWidth();
                            int arriveOffset = fragment.arriveCityText.getRight() - fragment.departCityText.getLeft() - fragment.arriveCityText.getContentWidth();
                            AnimatorSet moveSet = new AnimatorSet();
                            // TranslationX targets are end values relative to each view's own
                            // position, so one value per animator is enough. The rotation starts
                            // at 0 each time because onAnimationEnd resets it.
                            moveSet.playTogether(ObjectAnimator.ofFloat(fragment.arriveCityText, "TranslationX", new float[]{(float) -arriveOffset}), ObjectAnimator.ofFloat(fragment.departCityText, "TranslationX", new float[]{(float) departOffset}), ObjectAnimator.ofFloat(fragment.exchangeCityIcon, "rotation", new float[]{0.0F, 180.0F}));
                            moveSet.setDuration(300L);
                            // The views are put back where they were before the swap is applied.
                            // Each text therefore sits in its own place showing the other's former
                            // name, and the fade set hides the jump.
                            moveSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    TrainCardFragment.getDepartCityText(fragment).setTranslationX(0.0F);
                                    TrainCardFragment.getArriveCityText(fragment).setTranslationX(0.0F);
                                    TrainCardFragment.getExchangeCityIcon(fragment).setRotation(0.0F);
                                    TrainCardFragment.swapCities(fragment);
                                    fragment.setDepartCity(fragment.departCity);
                                    fragment.setArriveCity(fragment.arriveCity);
                                    fadeSet.start();
                                }
                            });
                            moveSet.setInterpolator(new AccelerateDecelerateInterpolator());
                            moveSet.start();
                        }
                    } else if (view.getId() == R.id.date_layout) {
                        TrackingUtils.trackClick(TrainCardFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_choose_date_area), TrainCardFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainCardFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_choose_date_area));
                        // Calendar choice is made by the presenter. It uses the student or adult
                        // ranges, day count and tips, falling back to tomorrow when no date is
                        // formatted.
                        TrainHomeCardPresenter cardPresenter = TrainCardFragment.getPresenter(TrainCardFragment.this);
                        String date = DateUtils.formatDate(TrainCardFragment.this.departDate);
                        if (PatchProxy.isSupport(new Object[]{date}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "8c3659411becafe187ca03bd602079dd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{date}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "8c3659411becafe187ca03bd602079dd", new Class[]{String.class}, Void.TYPE);
                        } else if (cardPresenter.cardFragment != null) {
                            if (TextUtils.isEmpty(date)) {
                                date = DateUtils.formatDate(cardPresenter.getTomorrow());
                            }

                            // The special calendars need front data with both calendar infos.
                            // Without them, a plain 60-day calendar without tips or ranges opens.
                            if (cardPresenter.frontData != null && cardPresenter.frontData.getCalendarInfos() != null && cardPresenter.frontData.getStudentCalendarInfos() != null) {
                                boolean isStudent = TextUtils.equals("student", cardPresenter.passengerType);
                                List<RangeItem> reserveRange;
                                if (isStudent) {
                                    reserveRange = cardPresenter.frontData.getStudentCalendarInfos().getReserveRange();
                                } else {
                                    reserveRange = cardPresenter.frontData.getCalendarInfos().getReserveRange();
                                }

                                List<RangeItem> buyRange;
                                if (isStudent) {
                                    buyRange = cardPresenter.frontData.getStudentCalendarInfos().getBuyRange();
                                } else {
                                    buyRange = cardPresenter.frontData.getCalendarInfos().getBuyRange();
                                }

                                int days;
                                if (isStudent) {
                                    days = cardPresenter.frontData.getStudentCalendarInfos().getDays();
                                } else {
                                    days = cardPresenter.frontData.getCalendarInfos().getDays();
                                }

                                CalendarTip tips;
                                if (isStudent) {
                                    tips = cardPresenter.frontData.getStudentCalendarInfos().getTips();
                                } else {
                                    tips = cardPresenter.frontData.getCalendarInfos().getTips();
                                }

                                // When reserve ranges exist, the calendar opens with both buy and
                                // reserve ranges. Both calendar paths here use request code 503,
                                // which onActivityResult reads back as the chosen date.
                                if (!CollectionUtils2.isEmpty(reserveRange)) {
                                    TrainCardFragment cardFragment = cardPresenter.cardFragment;
                                    if (PatchProxy.isSupport(new Object[]{date, Integer.valueOf(days), tips, null, buyRange, reserveRange}, cardFragment, TrainCardFragment.quickRedirect, false, "7efd6db3744395768718ff417147115e", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class, List.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{date, Integer.valueOf(days), tips, null, buyRange, reserveRange}, cardFragment, TrainCardFragment.quickRedirect, false, "7efd6db3744395768718ff417147115e", new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class, List.class}, Void.TYPE);
                                    } else if (!TextUtils.isEmpty(date) && cardFragment.getActivity() != null) {
                                        cardFragment.startActivityForResult(TrainCalendarActivity.buildIntent(date, days, 1, tips, buyRange, reserveRange, null), 503);
                                    }
                                } else if (isStudent) {
                                    TrainCardFragment cardFragment = cardPresenter.cardFragment;
                                    if (PatchProxy.isSupport(new Object[]{date, Integer.valueOf(days), tips, null, buyRange}, cardFragment, TrainCardFragment.quickRedirect, false, "d44a9e4700d74ae52b5676b0352da2c2", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{date, Integer.valueOf(days), tips, null, buyRange}, cardFragment, TrainCardFragment.quickRedirect, false, "d44a9e4700d74ae52b5676b0352da2c2", new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE);
                                    } else if (!TextUtils.isEmpty(date) && cardFragment.getActivity() != null) {
                                        cardFragment.startActivityForResult(TrainCalendarActivity.buildIntent(date, days, 1, tips, buyRange, null, null), 503);
                                    }
                                } else {
                                    // openCalendar ignores the tips title and passes no reserve
                                    // range.
                                    cardPresenter.cardFragment.openCalendar(date, days, tips, null, buyRange);
                                }
                            } else {
                                cardPresenter.cardFragment.openCalendar(date, 60, null, null, null);
                            }
                        }
                    } else if (view.getId() == R.id.depart_city) {
                        TrackingUtils.trackClick(TrainCardFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_dapart_city), TrainCardFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainCardFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_dapart_city));
                        // The city list is seeded with the current station code, or null when no
                        // city is set. The boolean marks which side is being picked.
                        String stationCode = null;
                        if (TrainCardFragment.this.departCity != null) {
                            stationCode = TrainCardFragment.this.departCity.stationCode;
                        }

                        TrainCardFragment.this.openCityList(stationCode, true);
                    } else if (view.getId() == R.id.arrive_city) {
                        TrackingUtils.trackClick(TrainCardFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_arrive_city), TrainCardFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainCardFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_arrive_city));
                        String stationCode = null;
                        if (TrainCardFragment.this.arriveCity != null) {
                            stationCode = TrainCardFragment.this.arriveCity.stationCode;
                        }

                        TrainCardFragment.this.openCityList(stationCode, false);
                    }

                }
            };
        }
    }

    /**
     * Kept so it can be looked up by name. The bundle becomes the fragment's arguments, unless
     * setArguments filters it out.
     */
    @Keep
    public static TrainCardFragment newInstance(Bundle bundle) {
        TrainCardFragment fragment;
        if (PatchProxy.isSupport(new Object[]{bundle}, (Object) null, quickRedirect, true, "a84230b4f0d2ef8ef0f8ce95d30e9397", 4611686018427387904L, new Class[]{Bundle.class}, TrainCardFragment.class)) {
            fragment = (TrainCardFragment) PatchProxy.accessDispatch(new Object[]{bundle}, (Object) null, quickRedirect, true, "a84230b4f0d2ef8ef0f8ce95d30e9397", new Class[]{Bundle.class}, TrainCardFragment.class);
        } else {
            fragment = new TrainCardFragment();
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Keep
    public void setCardHeightChangedListener(CardHeightChangedListener listener) {
        this.cardHeightListener = listener;
    }

    /**
     * Default card height in dp. getDefaultHeightPx converts and caches it.
     */
    @Keep
    public int getDefaultCardHeightDip() {
        return 270;
    }

    /**
     * Returns the last reported height. On first use it seeds cardHeight with the default pixel
     * height, but only once a context exists, so before attach it can return 0.
     */
    public final int getCardHeight() {
        int height;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bc57eb15cbb1e3d29252bcbf067feae1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            height = ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bc57eb15cbb1e3d29252bcbf067feae1", new Class[0], Integer.TYPE)).intValue();
        } else {
            if (this.cardHeight == 0 && this.getContext() != null) {
                this.cardHeight = this.getDefaultHeightPx();
            }

            height = this.cardHeight;
        }

        return height;
    }

    /**
     * Converts 270 dp once through ScreenUtils.dp2px. Example: if dp2px doubles the value, the
     * cache holds 540. Without a context it returns 0 and retries on the next call.
     */
    @Keep
    public int getDefaultHeightPx() {
        int height;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3f6e5d7ecd5f2995536b27d30dc3723d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            height = ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3f6e5d7ecd5f2995536b27d30dc3723d", new Class[0], Integer.TYPE)).intValue();
        } else {
            if (this.defaultCardHeight <= 0 && this.getContext() != null) {
                this.defaultCardHeight = ScreenUtils.dp2px(this.getContext(), (float) this.getDefaultCardHeightDip());
            }

            height = this.defaultCardHeight;
        }

        return height;
    }

    /**
     * Sets up everything that does not need views. It reads arguments, obtains the record store,
     * location and passport singletons, chooses the initial date, builds and binds the presenter
     * with default front data, and creates the bottom icon helper. This order matters because the
     * presenter setup reads the fragment's context and activity.
     */
    @Override
    @RequiresApi(
            api = 16
    )
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "a4aa7353c7a3e6bc2d8a45904f7583bd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "a4aa7353c7a3e6bc2d8a45904f7583bd", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Statistics setup runs before any tracking call made by this fragment.
            MgeUtil.initStatistics(this.getActivity());
            if (PatchProxy.isSupport(new Object[0], (Object) null, TrainAbTests.patchRedirect, true, "b5b4c784df16075e906ed94edf41071b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], (Object) null, TrainAbTests.patchRedirect, true, "b5b4c784df16075e906ed94edf41071b", new Class[0], Void.TYPE);
            } else {
                // Registers two A/B test keys with three variants each, scoped to the traffic home
                // activity.
                ABTestManager.register("com.meituan.android.traffichome.TrafficHomePageActivity", new ABTestBean("ab_a_group_91_paperticket_rn", "Android\u706b\u8f66\u7968RN\u5c55\u793a\u914d\u7f6e", new String[]{"null", "a", "b"}));
                ABTestManager.register("com.meituan.android.traffichome.TrafficHomePageActivity", new ABTestBean("ab_a_group_91_xt", "Android\u706b\u8f66\u7968\u55c5\u63a2\u4e0a\u62a5\u914d\u7f6e", new String[]{"null", "a", "b"}));
                TrafficLogger.log("\u8c03\u7528\u4e86TrainABTestKeys:addAllAbTest");
            }

            // Asks the offline manager to prefetch the "traffic" resources while the card is
            // built.
            OfflineManager.getInstance(this.getContext()).prefetch(new String[]{"traffic"});
            this.speedMeter = SpeedMeterTask.create(TAG);
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f0b3e05a8e954a0838e5b825a2cad941", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f0b3e05a8e954a0838e5b825a2cad941", new Class[0], Void.TYPE);
            } else if (this.getArguments() != null) {
                this.trafficSource = this.getArguments().getString("trafficsource");
                this.startName = this.getArguments().getString("start_name");
                this.startCode = this.getArguments().getString("start_code");
                this.terminalName = this.getArguments().getString("terminal_name");
                this.terminalCode = this.getArguments().getString("terminal_code");
                this.startDate = this.getArguments().getString("start_date");
                this.comeFrom = this.getArguments().getString("come_from");
                // A start date counts only when a start code is also present and the date parses
                // to today or later. Example: a start_date of yesterday leaves startDateValid
                // false.
                if (!TextUtils.isEmpty(this.startCode)) {
                    Calendar calendar = DateUtils.toCalendar(this.startDate);
                    if (calendar != null && DateUtils.today().compareTo(calendar) <= 0) {
                        this.startDateValid = true;
                    }
                }

                this.businessType = this.getArguments().getString("business_type", "adult");
                this.isServiceAvailable = this.getArguments().getBoolean("is_service_available", true);
                // Route parameters need all four name and code values. A partial route is ignored
                // for the initial cities.
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ca1d25318d5059fc4d17f08183e75f22", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ca1d25318d5059fc4d17f08183e75f22", new Class[0], Boolean.TYPE)).booleanValue() : !TextUtils.isEmpty(this.startName) && !TextUtils.isEmpty(this.startCode) && !TextUtils.isEmpty(this.terminalName) && !TextUtils.isEmpty(this.terminalCode)) {
                    this.hasRouteParams = true;
                }

                this.paperCommonData = (TrainFrontCommonBean) this.getArguments().getSerializable("paper_online_common_data");
                if ("hold_seat".equals(this.comeFrom)) {
                    this.holdSeatParam = new StationInfo();
                    this.holdSeatParam.stationName = this.startName;
                    this.holdSeatParam.stationCode = this.startCode;
                    this.holdSeatParam.cityName = this.terminalName;
                    this.holdSeatParam.cityCode = this.terminalCode;
                    // The hold-seat parameter copies the route argument fields as shown, including
                    // startDate into pinyin.
                    this.holdSeatParam.pinyin = this.startDate;
                }
            }

            // These three singletons are the same instances passed to the presenter below.
            this.trainDataModel = SearchRecordStore.getInstance(this.getContext());
            this.locationManager = LocationProvider.getInstance(this.getContext());
            this.passportManager = UserManager.getInstance(this.getContext());
            // Coordinates are read once here and are not refreshed later in this class.
            if (this.locationManager != null) {
                this.longitude = Double.toString(this.locationManager.getLongitude());
                this.latitude = Double.toString(this.locationManager.getLatitude());
            }

            // Initial date priority: the paper data's select date first, then tomorrow when no
            // valid start date exists, otherwise the parsed start date. The field 5 passed to add
            // is Calendar.DATE, so one day is added.
            if (this.paperCommonData != null && this.paperCommonData.getSelectDate() != null) {
                this.departDate = this.paperCommonData.getSelectDate();
            } else if (!this.startDateValid) {
                this.departDate = DateUtils.today();
                this.departDate.add(5, 1);
            } else {
                this.departDate = DateUtils.toCalendar(this.startDate);
            }

            // Only the paper presenter receives paperCommonData. The student and adult presenters
            // get null.
            if (TextUtils.equals("student", this.businessType)) {
                this.presenter = new TrainHomeCardPresenter("student", this.trainDataModel, this.passportManager, this.locationManager, (TrainFrontCommonBean) null);
            } else if (TextUtils.equals("paper", this.businessType)) {
                this.presenter = new TrainHomeCardPresenter("paper", this.trainDataModel, this.passportManager, this.locationManager, this.paperCommonData);
            } else {
                this.presenter = new TrainHomeCardPresenter("adult", this.trainDataModel, this.passportManager, this.locationManager, (TrainFrontCommonBean) null);
            }

            // The hold-seat station info replaces the presenter's search parameter, and a valid
            // start date becomes its selected date string.
            if (this.holdSeatParam != null) {
                this.presenter.searchParam = this.holdSeatParam;
            }

            if (this.startDateValid) {
                this.presenter.selectDate = this.startDate;
            }

            TrainHomeCardPresenter cardPresenter = this.presenter;
            if (PatchProxy.isSupport(new Object[]{this}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "dabc4362ba8602016e816eca0e6da272", 4611686018427387904L, new Class[]{TrainCardFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "dabc4362ba8602016e816eca0e6da272", new Class[]{TrainCardFragment.class}, Void.TYPE);
            } else {
                // Binds the presenter to this fragment. It keeps the application context plus the
                // activity, and onDestroy later clears cardFragment.
                cardPresenter.cardFragment = this;
                cardPresenter.context = this.getContext().getApplicationContext();
                cardPresenter.activity = this.getActivity();
                if (PatchProxy.isSupport(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "be6ce941bc849c9b3a428dba974048bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "be6ce941bc849c9b3a428dba974048bd", new Class[0], Void.TYPE);
                } else {
                    // default front data until the server data arrives
                    Resources resources = cardPresenter.context.getResources();
                    // The same CalendarInfosBean with 60 days serves both the adult and the
                    // student calendar until other data replaces frontData.
                    cardPresenter.frontData = new TrainFrontDataBean();
                    cardPresenter.frontData.setSaleStartTime(resources.getString(R.string.trip_train_sale_start_time));
                    cardPresenter.frontData.setSaleEndTime(resources.getString(R.string.trip_train_sale_end_time));
                    TrainFrontDataBean.CalendarInfosBean calendarInfos = new TrainFrontDataBean.CalendarInfosBean();
                    calendarInfos.setDays(60);
                    cardPresenter.frontData.setCalendarInfos(calendarInfos);
                    cardPresenter.frontData.setStudentCalendarInfos(calendarInfos);
                }
            }

            // Reaches the presenter's dispatch check, with no local body behind it.
            TrainHomeCardPresenter initPresenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], initPresenter, TrainHomeCardPresenter.quickRedirect, false, "4df39b7f1d6caa62a5f2166a6f02d9ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], initPresenter, TrainHomeCardPresenter.quickRedirect, false, "4df39b7f1d6caa62a5f2166a6f02d9ca", new Class[0], Void.TYPE);
            }

            // For a logged-in user, a remembered icon selection is replayed. Its redirect URL goes
            // through handleLink, or the presenter reloads with that icon when no URL is set.
            if (this.passportManager.isLogin(this.getActivity())) {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "33a29765b8b4965618e77818a2cff0e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "33a29765b8b4965618e77818a2cff0e0", new Class[0], Void.TYPE);
                } else {
                    TrainHomeCardPresenter iconPresenter = this.presenter;
                    if (PatchProxy.isSupport(new Object[0], iconPresenter, TrainHomeCardPresenter.quickRedirect, false, "12b8c60c4f432439e074d764ff1e0474", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], iconPresenter, TrainHomeCardPresenter.quickRedirect, false, "12b8c60c4f432439e074d764ff1e0474", new Class[0], Void.TYPE);
                    } else if (iconPresenter.selectedIconId != -1 && iconPresenter.cardFragment != null) {
                        TrainFrontDataBean.IconInfosBean iconInfo = iconPresenter.findIconInfo(iconPresenter.selectedIconId);
                        if (iconInfo != null && !TextUtils.isEmpty(iconInfo.getIconRedirectUrl())) {
                            iconPresenter.cardFragment.handleLink(iconInfo.getIconRedirectUrl(), iconPresenter.selectedIconId);
                        } else {
                            iconPresenter.reloadWithIcon(iconPresenter.selectedIconId);
                        }
                    }
                }
            }

            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cc0ca6eafbe65b21e086c96a311953c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cc0ca6eafbe65b21e086c96a311953c8", new Class[0], Void.TYPE);
            } else {
                // The bottom icon helper must exist before onViewCreated, because the presenter
                // renders the default icons through showExtraBottomTipView.
                this.iconTipsHelper = new TrainCardFragment$4(this, this.getActivity(), 1);
            }
        }
    }

    /**
     * After the framework teardown, the presenter drops its fragment reference. Its later
     * callbacks check cardFragment for null and so become no-ops.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c3838d0a29100d87fe3389cbf5994d05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c3838d0a29100d87fe3389cbf5994d05", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            TrainHomeCardPresenter cardPresenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "9c42c02438f1a4b2e0e199298a41c7ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "9c42c02438f1a4b2e0e199298a41c7ac", new Class[0], Void.TYPE);
            } else {
                cardPresenter.cardFragment = null;
                TrainListHelper listHelper = TrainListHelper.getInstance();
                if (PatchProxy.isSupport(new Object[0], listHelper, TrainListHelper.patchRedirect, false, "de098943e06215eff9fc02d444a9f02c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], listHelper, TrainListHelper.patchRedirect, false, "de098943e06215eff9fc02d444a9f02c", new Class[0], Void.TYPE);
                } else {
                    // Both helpers clear the shared RequestCache. They keep no subscription list to
                    // drop: their two pipelines are subscribed once for the helper's lifetime.
                    RequestCache.getInstance().reset();
                }

                TrainSwitchHelper switchHelper = TrainSwitchHelper.getInstance();
                if (PatchProxy.isSupport(new Object[0], switchHelper, TrainSwitchHelper.changeQuickRedirect, false, "67be5cdcafdeff5d6ceee8678bb78ee8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], switchHelper, TrainSwitchHelper.changeQuickRedirect, false, "67be5cdcafdeff5d6ceee8678bb78ee8", new Class[0], Void.TYPE);
                } else {
                    RequestCache.getInstance().reset();
                }
            }
        }
    }

    /**
     * On each start the presenter syncs records. Pending common-bean records are saved once, after
     * which needsUpdate is cleared. Otherwise the records for the current passenger type are read
     * from the store.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e5dbc255c8c724c6978b813dc09a228a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e5dbc255c8c724c6978b813dc09a228a", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            TrainHomeCardPresenter cardPresenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "c9f809b2a65ba74fb7b927e62605fa20", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "c9f809b2a65ba74fb7b927e62605fa20", new Class[0], Void.TYPE);
            } else if (cardPresenter.commonBean != null && cardPresenter.needsUpdate) {
                List<TrainCitySearchRecordBean> records = cardPresenter.commonBean.getCitiesRecord();
                cardPresenter.needsUpdate = false;
                cardPresenter.saveSearchRecords(records, cardPresenter.passengerType);
            } else {
                cardPresenter.searchRecords.getRecords(cardPresenter.passengerType);
            }
        }
    }

    /**
     * Marks the GUI load step on the SpeedMeterTask created in onCreate.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b42fabb53d6f1f664212ffa564584053", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b42fabb53d6f1f664212ffa564584053", new Class[0], Void.TYPE);
        } else {
            super.onResume();
            this.speedMeter.recordStep("GuiLoadTime done");
        }
    }

    /**
     * Marks the end step and then reaches the presenter's stop hook through its dispatch check.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "71755e6ad40b2ef730dd23563968b719", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "71755e6ad40b2ef730dd23563968b719", new Class[0], Void.TYPE);
        } else {
            super.onStop();
            this.speedMeter.recordStep("End done");
            TrainHomeCardPresenter cardPresenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "4cda28dae3fb52b6a901274cbfd3f5e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "4cda28dae3fb52b6a901274cbfd3f5e2", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * A bundle that contains the key "Service_Available" is not stored, so getArguments keeps its
     * previous value. The bundle must be non-null, because containsKey is called on it.
     */
    @Override
    public void setArguments(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "6a2c26e1e2ce9a840a6283f67cfb3508", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "6a2c26e1e2ce9a840a6283f67cfb3508", new Class[]{Bundle.class}, Void.TYPE);
        } else if (!bundle.containsKey("Service_Available")) {
            super.setArguments(bundle);
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "75a142a92c6eb17e398ebd24c101280d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "75a142a92c6eb17e398ebd24c101280d", new Class[0], Void.TYPE);
        } else {
            super.onDetach();
        }
    }

    /**
     * Inflates the card, binds every view field and wires the click handlers. Later calls such as
     * setDepartCity, setDepartDate and the presenter callbacks in onViewCreated depend on these
     * fields being set here.
     */
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "8009376691c13a116cb5f0f084d134f0", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "8009376691c13a116cb5f0f084d134f0", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            LinearLayout root = (LinearLayout) inflater.inflate(R.layout.trip_train_fragment_home_card, container, false);
            // The card is the screen width minus 12 dp, centred horizontally, and sized to its
            // content in height. Example: if dp2px gives 36 for 12 dp, a 1080-pixel screen yields
            // 1044.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(this.getContext()) - ScreenUtils.dp2px(this.getContext(), 12.0F), -2);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            root.setLayoutParams(layoutParams);
            if (PatchProxy.isSupport(new Object[]{root}, this, quickRedirect, false, "bb152737915c9068559ffbd582f5d0f9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{root}, this, quickRedirect, false, "bb152737915c9068559ffbd582f5d0f9", new Class[]{View.class}, Void.TYPE);
            } else {
                this.tipView = (TrafficAutoCenterTipView) root.findViewById(R.id.tips_layout);
                // Removes the tip view's own background so the card's background shows through.
                this.tipView.setTipBackground(null);
                this.departCityText = (TrafficCityAnimTextView) root.findViewById(R.id.depart_city);
                // Left-aligned departure text and right-aligned arrival text are what make the
                // swap animation's offsets line up the text edges.
                this.departCityText.setGravity(Gravity.LEFT);
                this.arriveCityText = (TrafficCityAnimTextView) root.findViewById(R.id.arrive_city);
                this.arriveCityText.setGravity(Gravity.RIGHT);
                this.exchangeCityIcon = (ImageView) root.findViewById(R.id.exchange_city_iv);
                this.dateLayout = (RelativeLayout) root.findViewById(R.id.date_layout);
                this.dateDepartText = (TextView) root.findViewById(R.id.date_depart);
                this.dateWeekText = (TextView) root.findViewById(R.id.date_week);
                this.searchButton = (Button) root.findViewById(R.id.search_btn);
                this.bottomSpace = (Space) root.findViewById(R.id.bottom_space);
                // The bottom space starts hidden and the high-speed row starts visible. Other code
                // can reach the space through getBottomSpace.
                this.bottomSpace.setVisibility(View.GONE);
                this.bottomContainer = (LinearLayout) root.findViewById(R.id.bottom_container);
                this.highSpeedLayout = root.findViewById(R.id.high_speed_layout);
                this.highSpeedLayout.setVisibility(View.VISIBLE);
                this.highSpeedCheckBox = (CheckBox) root.findViewById(R.id.high_speed_checkbox);
                this.studentCheckBox = (CheckBox) root.findViewById(R.id.student_checkbox);
                this.studentBlock = root.findViewById(R.id.student_block);
                // Tapping anywhere in the block flips the checkbox, sets the passenger type the
                // search reads and relabels the search button.
                this.studentBlock.setOnClickListener(new TrainCardFragment$5(this));
                this.highSpeedBlock = root.findViewById(R.id.high_speed_block);
                // Unlike the checkbox alone, a tap anywhere in the block flips the checkbox and
                // copies its new state into isHighSpeed.
                this.highSpeedBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox checkBox = TrainCardFragment.getHighSpeedCheckBox(TrainCardFragment.this);
                        checkBox.setChecked(!checkBox.isChecked());
                        TrainCardFragment.setHighSpeed(TrainCardFragment.this, checkBox.isChecked());
                    }
                });
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5bba3e24dad87204fb38132be2ed3c08", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5bba3e24dad87204fb38132be2ed3c08", new Class[0], Void.TYPE);
                } else {
                    // A search tap runs the static searchTrains with this fragment.
                    this.searchButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrainCardFragment.searchTrains(TrainCardFragment.this);
                        }
                    });
                }

                // All four targets share clickListener, which tells them apart by view id. Each
                // view's id must stay in step with the ids checked there.
                this.departCityText.setOnClickListener(this.clickListener);
                this.arriveCityText.setOnClickListener(this.clickListener);
                this.exchangeCityIcon.setOnClickListener(this.clickListener);
                this.dateLayout.setOnClickListener(this.clickListener);
            }

            view = root;
        }

        return view;
    }

    /**
     * Runs after onCreateView, so studentBlock already exists. Visibility depends on
     * showStudentBlock as set by the host, and paper business always hides it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "41ffafe76b8d5c8302f884f84e16b07f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "41ffafe76b8d5c8302f884f84e16b07f", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            if (!TextUtils.equals("paper", this.businessType) && this.showStudentBlock) {
                this.studentBlock.setVisibility(View.VISIBLE);
            } else {
                this.studentBlock.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Hands the new views to the presenter, which fills in the screen. It fetches configuration,
     * picks the cities and the high-speed state from route arguments or records, sets the date,
     * shows the default icons or the paper message, and then requests tips and the search page.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "c68a12083ebe87b3f4385bd3f05ed690", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "c68a12083ebe87b3f4385bd3f05ed690", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            TrainHomeCardPresenter cardPresenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "0bc675ee825cb41fd2e08c3a13d9f039", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "0bc675ee825cb41fd2e08c3a13d9f039", new Class[0], Void.TYPE);
            } else {
                // Configuration is fetched and the current page set to 0 before any search can
                // consult ConfigurationSystem.
                ConfigurationSystem.getInstance().fetchConfiguration(cardPresenter.context);
                ConfigurationSystem.getInstance().setCurrentPage(0);
                TrainCitySearchRecordBean record;
                // Student mode reuses the latest adult record for its initial cities. Other types
                // read their own record list.
                if (TextUtils.equals(cardPresenter.passengerType, "student")) {
                    record = cardPresenter.searchRecords.getLatestRecord("adult");
                } else {
                    record = cardPresenter.searchRecords.getLatestRecord(cardPresenter.passengerType);
                }

                if (cardPresenter.cardFragment != null) {
                    // Route arguments take priority over common data and records.
                    // initDefaultCities treats both ends as cities.
                    if (cardPresenter.cardFragment.hasRouteParams) {
                        cardPresenter.cardFragment.initDefaultCities();
                    } else if (PatchProxy.isSupport(new Object[]{record}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "895d29fcc05fa641b6094860f4704826", 4611686018427387904L, new Class[]{TrainCitySearchRecordBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{record}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "895d29fcc05fa641b6094860f4704826", new Class[]{TrainCitySearchRecordBean.class}, Void.TYPE);
                    } else if (cardPresenter.cardFragment != null) {
                        // Without common data, the latest record or empty placeholders are used.
                        // With common data, its cities win over the record.
                        if (cardPresenter.commonBean == null) {
                            if (record != null) {
                                cardPresenter.cardFragment.setDepartCity(record.departCity);
                                cardPresenter.cardFragment.setArriveCity(record.arriveCity);
                            } else {
                                cardPresenter.cardFragment.setDepartCity(null);
                                cardPresenter.cardFragment.setArriveCity(null);
                            }
                        } else {
                            cardPresenter.cardFragment.setDepartCity(cardPresenter.commonBean.getDepartCity());
                            cardPresenter.cardFragment.setArriveCity(cardPresenter.commonBean.getArriveCity());
                        }
                    }
                }

                // The record's high-speed flag is forced to false before the next step reads it.
                // The checkbox therefore starts unchecked whenever a record exists.
                if (record != null) {
                    record.isHighSpeedTrain = false;
                }

                if (PatchProxy.isSupport(new Object[]{record}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "01bc77c9c97cfdd7342262fb8cc95bd7", 4611686018427387904L, new Class[]{TrainCitySearchRecordBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{record}, cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "01bc77c9c97cfdd7342262fb8cc95bd7", new Class[]{TrainCitySearchRecordBean.class}, Void.TYPE);
                } else if (record != null && cardPresenter.cardFragment != null) {
                    cardPresenter.cardFragment.setHighSpeedChecked(record.isHighSpeedTrain);
                }

                // A stored date in the past, or no stored date, becomes tomorrow. Example: a
                // record for yesterday opens on tomorrow, and one for next week is kept. This
                // replaces the departDate chosen in onCreate.
                Calendar today = DateUtils.today();
                Calendar recordDate = cardPresenter.getSearchDate(cardPresenter.passengerType);
                if (recordDate == null || recordDate.before(today)) {
                    recordDate = cardPresenter.getTomorrow();
                }

                if (cardPresenter.cardFragment != null) {
                    cardPresenter.cardFragment.setDepartDate(recordDate);
                }

                // Only adult cards get the two default bottom icons. Student and paper cards skip
                // this block.
                if (!TextUtils.equals(cardPresenter.passengerType, "student") && !TextUtils.equals(cardPresenter.passengerType, "paper")) {
                    if (PatchProxy.isSupport(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "028fe8f442512a6b9627268ce6f1d439", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "028fe8f442512a6b9627268ce6f1d439", new Class[0], Void.TYPE);
                    } else if (cardPresenter.context != null) {
                        // default bottom icons: grab ticket and paper ticket
                        Resources resources = cardPresenter.context.getResources();
                        List<TrainFrontDataBean.IconInfosBean> icons = new ArrayList<>();
                        TrainFrontDataBean.IconInfosBean grabTicketIcon = new TrainFrontDataBean.IconInfosBean();
                        // Icon ids 1 and 6 match the handleLink switch and select
                        // GrabTicketHandler and PaperOnlineHandler for ishopapp links.
                        grabTicketIcon.setIconId(1);
                        grabTicketIcon.setIconName(resources.getString(R.string.trip_train_grab_ticket));
                        grabTicketIcon.setIconRedirectUrl("ishopapp://www.shopapp.example/train/grab_ticket/tickets_info");
                        grabTicketIcon.setIconType(1);
                        grabTicketIcon.setIsLimitBySaleTime(1);
                        grabTicketIcon.setTipMessage(resources.getString(R.string.trip_train_grab_ticket_message));
                        TrainFrontDataBean.IconInfosBean paperTicketIcon = new TrainFrontDataBean.IconInfosBean();
                        paperTicketIcon.setIconId(6);
                        paperTicketIcon.setIconName(resources.getString(R.string.trip_train_paper_ticket));
                        paperTicketIcon.setIconRedirectUrl(resources.getString(R.string.trip_train_paper_ticket_url));
                        paperTicketIcon.setIconType(1);
                        paperTicketIcon.setIsLimitBySaleTime(0);
                        icons.add(grabTicketIcon);
                        icons.add(paperTicketIcon);
                        if (cardPresenter.frontData != null) {
                            cardPresenter.frontData.setIconInfos(icons);
                        }

                        if (cardPresenter.cardFragment != null) {
                            // Renders the icons without a sale-time limit, using the tip info and
                            // sale hours from frontData.
                            cardPresenter.cardFragment.showExtraBottomTipView(icons, false, cardPresenter.tipInfo, cardPresenter.frontData.getSaleStartTime(), cardPresenter.frontData.getSaleEndTime());
                        }
                    }
                }

                // Paper cards show the presenter's paper ticket message at the top. showTopMessage
                // then re-measures the card.
                if (TextUtils.equals(cardPresenter.passengerType, "paper") && cardPresenter.cardFragment != null) {
                    cardPresenter.cardFragment.showTopMessage(cardPresenter.createPaperTicketMessage());
                }

                cardPresenter.requestTips();
                // The first-search flag is true when the passenger type has no stored records. The
                // student and paper flags follow the passenger type, with no icon selected (-1).
                cardPresenter.loadSearchPage(cardPresenter.searchRecords.isRecordEmpty(cardPresenter.passengerType), TextUtils.equals(cardPresenter.passengerType, "student"), TextUtils.equals(cardPresenter.passengerType, "paper"), false, -1);
            }
        }
    }

    /**
     * Shows the message as a dismissible dialog, not a toast. Nothing is shown once the fragment
     * has no activity.
     */
    public final void showToast(int messageId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(messageId)}, this, quickRedirect, false, "0a980cd856caf87e80c8e937d4c9536f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(messageId)}, this, quickRedirect, false, "0a980cd856caf87e80c8e937d4c9536f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                TrainDialogUtils.showDismissDialog(activity, this.getString(messageId));
            }
        }

    }

    /**
     * Stores the city and refreshes the text. A null city or a city without a station name shows
     * the placeholder in the default colour, while a named one shows in black. The view must
     * already exist.
     */
    public final void setDepartCity(TrainCity city) {
        if (PatchProxy.isSupport(new Object[]{city}, this, quickRedirect, false, "c9c24caf5515c56421baa7723dadbc5c", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, quickRedirect, false, "c9c24caf5515c56421baa7723dadbc5c", new Class[]{TrainCity.class}, Void.TYPE);
        } else {
            this.departCity = city;
            if (city != null && !TextUtils.isEmpty(city.stationName)) {
                this.departCityText.setText(city.stationName);
                this.departCityText.setTextColor(this.departCityText.getResources().getColor(R.color.black));
            } else {
                this.departCityText.setText(this.getContext().getString(R.string.trip_train_depart_city));
                this.departCityText.setTextColor(this.departCityText.getResources().getColor(R.color.trip_train_home_card_select_city_default));
            }

        }
    }

    /**
     * Same rule as setDepartCity for the arrival side.
     */
    public final void setArriveCity(TrainCity city) {
        if (PatchProxy.isSupport(new Object[]{city}, this, quickRedirect, false, "a08d2658e1586e661569958fa57c2483", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, quickRedirect, false, "a08d2658e1586e661569958fa57c2483", new Class[]{TrainCity.class}, Void.TYPE);
        } else {
            this.arriveCity = city;
            if (city != null && !TextUtils.isEmpty(city.stationName)) {
                this.arriveCityText.setText(city.stationName);
                this.arriveCityText.setTextColor(this.arriveCityText.getResources().getColor(R.color.black));
            } else {
                this.arriveCityText.setText(this.getContext().getString(R.string.trip_train_arrive_city));
                this.arriveCityText.setTextColor(this.arriveCityText.getResources().getColor(R.color.trip_train_home_card_select_city_default));
            }

        }
    }

    /**
     * Stores the Calendar itself, not a copy, and shows it as month and day with the weekday
     * beside it. The date text views must exist, so this is only safe after onCreateView.
     */
    public final void setDepartDate(@NonNull Calendar date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, quickRedirect, false, "401b62cad9f013328bacf4cfc35f76d1", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, quickRedirect, false, "401b62cad9f013328bacf4cfc35f76d1", new Class[]{Calendar.class}, Void.TYPE);
        } else {
            this.departDate = date;
            this.dateDepartText.setText(DateUtils.getDateFormat("M月d日").format(Long.valueOf(date.getTimeInMillis())));
            this.dateWeekText.setText(DateUtils.getWeekDay(date.getTimeInMillis()));
        }
    }

    /**
     * The title argument is dropped. An empty date, or no activity, opens nothing. The calendar
     * result returns under 503.
     */
    public final void openCalendar(String date, int days, CalendarTip tip, String title, List<RangeItem> buyRange) {
        if (PatchProxy.isSupport(new Object[]{date, Integer.valueOf(days), tip, null, buyRange}, this, quickRedirect, false, "8a50ffb8847408e706240cc8e57cf551", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date, Integer.valueOf(days), tip, null, buyRange}, this, quickRedirect, false, "8a50ffb8847408e706240cc8e57cf551", new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(date) && this.getActivity() != null) {
            this.startActivityForResult(TrainCalendarActivity.buildIntent(date, days, 1, tip, buyRange, null, null), 503);
        }

    }

    /**
     * Delegates to the helper created in onCreate, which fills bottomContainer with the icons and
     * the sale-time rules.
     */
    public final void showExtraBottomTipView(List<TrainFrontDataBean.IconInfosBean> icons, boolean limited, TrainCommonTipInfo tipInfo, String saleStartTime, String saleEndTime) {
        if (PatchProxy.isSupport(new Object[]{icons, Byte.valueOf((byte) (limited ? 1 : 0)), tipInfo, saleStartTime, saleEndTime}, this, quickRedirect, false, "2b9fa273df8ae9f86eba323d4c84dca7", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, TrainCommonTipInfo.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{icons, Byte.valueOf((byte) (limited ? 1 : 0)), tipInfo, saleStartTime, saleEndTime}, this, quickRedirect, false, "2b9fa273df8ae9f86eba323d4c84dca7", new Class[]{List.class, Boolean.TYPE, TrainCommonTipInfo.class, String.class, String.class}, Void.TYPE);
        } else {
            this.iconTipsHelper.renderIcons(this.bottomContainer, icons, limited, tipInfo, TAG, saleStartTime, saleEndTime);
        }

    }

    /**
     * An empty title hides the tip view. With a title, the click behaviour depends on the message
     * lines. No lines, or one empty line, give no arrow and tracking only. Any other list shows an
     * arrow and opens the full-screen tip dialog. The card height is re-measured afterwards
     * because the visibility may have changed.
     */
    public final void showTopMessage(final TrainFrontDataBean.TrainMessageBean message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, quickRedirect, false, "999b7120f1adf6b4332f1361414dc691", 4611686018427387904L, new Class[]{TrainFrontDataBean.TrainMessageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, quickRedirect, false, "999b7120f1adf6b4332f1361414dc691", new Class[]{TrainFrontDataBean.TrainMessageBean.class}, Void.TYPE);
        } else {
            if (!TextUtils.isEmpty(message.getTitle())) {
                this.tipView.setVisibility(View.VISIBLE);
                this.tipView.setTipText(message.getTitle());
                if (!CollectionUtils2.isEmpty(message.getContext())) {
                    if (message.getContext().size() == 1 && TextUtils.isEmpty((CharSequence) message.getContext().get(0))) {
                        this.tipView.showArrow(false);
                        this.tipView.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ac53ca7bec4213f72775c19aa4899bdd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ac53ca7bec4213f72775c19aa4899bdd", new Class[]{View.class}, Void.TYPE);
                                } else {
                                    TrackingUtils.trackClick(TrainCardFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_top_tip), TrainCardFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainCardFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_top_tip));
                                }

                            }
                        });
                    } else {
                        this.tipView.showArrow(true);
                        this.tipView.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bc5f1954ef123c0819510e616d5aa94f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bc5f1954ef123c0819510e616d5aa94f", new Class[]{View.class}, Void.TYPE);
                                } else {
                                    TrackingUtils.trackClick(TrainCardFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_top_tip), TrainCardFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainCardFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_top_tip));
                                    TrainCardFragment.showTipDialog(TrainCardFragment.this, message.getTitle(), message.getContext());
                                }

                            }
                        });
                    }
                } else {
                    this.tipView.showArrow(false);
                    this.tipView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a06606bd0e2668e617896c2a2d4d713f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a06606bd0e2668e617896c2a2d4d713f", new Class[]{View.class}, Void.TYPE);
                            } else {
                                TrackingUtils.trackClick(TrainCardFragment.this.getString(R.string.trip_train_bid_click_front_fragment_page_top_tip), TrainCardFragment.this.getString(R.string.trip_train_cid_front_fragment_page), TrainCardFragment.this.getString(R.string.trip_train_act_click_front_fragment_page_top_tip));
                            }

                        }
                    });
                }
            } else {
                this.tipView.setVisibility(View.GONE);
            }

            this.updateCardHeight();
        }
    }

    /**
     * Opens the list URL as a web page only after the city and date checks pass. The navigation
     * bar is always hidden, whatever hideNavBar says.
     */
    public final void openTrainList(@NonNull TrainCity departCity, @NonNull TrainCity arriveCity, Calendar date, boolean hideNavBar, boolean highSpeed, String url) {
        if (PatchProxy.isSupport(new Object[]{departCity, arriveCity, date, Byte.valueOf((byte) 1), Byte.valueOf((byte) (highSpeed ? 1 : 0)), url}, this, quickRedirect, false, "ad660ae4c68ebbfe6978e8209cea2043", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departCity, arriveCity, date, Byte.valueOf((byte) 1), Byte.valueOf((byte) (highSpeed ? 1 : 0)), url}, this, quickRedirect, false, "ad660ae4c68ebbfe6978e8209cea2043", new Class[]{TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
        } else if (!this.isCityMissing(departCity, arriveCity) && !this.isDateMissing(date)) {
            this.openWebPage(url, departCity, arriveCity, date, true, highSpeed);
        }

    }

    /**
     * Shows the city-is-null prompt and returns true when either city or either station name is
     * missing.
     */
    boolean isCityMissing(@NonNull TrainCity departCity, @NonNull TrainCity arriveCity) {
        boolean missing = false;
        if (PatchProxy.isSupport(new Object[]{departCity, arriveCity}, this, quickRedirect, false, "f8bf1026f454c5ba95bfdf2da0bcf2b1", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)) {
            missing = ((Boolean) PatchProxy.accessDispatch(new Object[]{departCity, arriveCity}, this, quickRedirect, false, "f8bf1026f454c5ba95bfdf2da0bcf2b1", new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)).booleanValue();
        } else if (departCity == null || arriveCity == null || departCity.stationName == null || arriveCity.stationName == null) {
            this.showToast(R.string.trip_train_city_is_null);
            missing = true;
        }

        return missing;
    }

    /**
     * Appends the route, date, train type, coordinates and fixed flags to the URL, then opens it
     * through the hybrid web route. Example: hideNavBar true with highSpeed false adds
     * hidden_nav_bar=2 and train_type=0. Null cities or a null date become empty values.
     */
    private void openWebPage(String url, TrainCity departCity, TrainCity arriveCity, Calendar date, boolean hideNavBar, boolean highSpeed) {
        if (PatchProxy.isSupport(new Object[]{url, departCity, arriveCity, date, Byte.valueOf((byte) (hideNavBar ? 1 : 0)), Byte.valueOf((byte) (highSpeed ? 1 : 0))}, this, quickRedirect, false, "fbcdb6a924f857da75a9156e3b9d9a7d", 4611686018427387904L, new Class[]{String.class, TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, departCity, arriveCity, date, Byte.valueOf((byte) (hideNavBar ? 1 : 0)), Byte.valueOf((byte) (highSpeed ? 1 : 0))}, this, quickRedirect, false, "fbcdb6a924f857da75a9156e3b9d9a7d", new Class[]{String.class, TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("startdate", date != null ? DateUtils.formatDate(date) : "").appendQueryParameter("toname", arriveCity != null ? arriveCity.stationName : "").appendQueryParameter("tocode", arriveCity != null ? arriveCity.stationCode : "").appendQueryParameter("fromcode", departCity != null ? departCity.stationCode : "").appendQueryParameter("fromname", departCity != null ? departCity.stationName : "").appendQueryParameter("train_type", highSpeed ? "1" : "0").appendQueryParameter("hidden_nav_bar", hideNavBar ? "2" : "0").appendQueryParameter("page_from", "search").appendQueryParameter("lng", this.longitude).appendQueryParameter("lat", this.latitude).appendQueryParameter("external_jump", "1");
            LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();
            queryParams.put("url", builder.build().toString());
            this.startActivity(TrainIntents.intentWithQueryParams("train/hybrid/web", queryParams));
        }
    }

    /**
     * A null date shows the choose-date prompt and counts as missing.
     */
    boolean isDateMissing(Calendar date) {
        boolean missing = false;
        if (PatchProxy.isSupport(new Object[]{date}, this, quickRedirect, false, "dce1e0e775ff37a9c1dd8ecac98afb3f", 4611686018427387904L, new Class[]{Calendar.class}, Boolean.TYPE)) {
            missing = ((Boolean) PatchProxy.accessDispatch(new Object[]{date}, this, quickRedirect, false, "dce1e0e775ff37a9c1dd8ecac98afb3f", new Class[]{Calendar.class}, Boolean.TYPE)).booleanValue();
        } else if (date == null) {
            this.showToast(R.string.trip_train_please_choose_date);
            missing = true;
        }

        return missing;
    }

    /**
     * Adds pageFrom=home and external_jump=1, then adds only the date and station fields that are
     * present. A null arrival city, for instance, leaves out both of its toStation parameters.
     */
    private String buildHomeUrl(String url) {
        String result;
        if (PatchProxy.isSupport(new Object[]{url}, this, quickRedirect, false, "795e53f48da42d372c88c873ebcdfe7e", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            result = (String) PatchProxy.accessDispatch(new Object[]{url}, this, quickRedirect, false, "795e53f48da42d372c88c873ebcdfe7e", new Class[]{String.class}, String.class);
        } else {
            Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("pageFrom", "home").appendQueryParameter("external_jump", "1");
            if (this.departDate != null) {
                builder.appendQueryParameter("startDate", DateUtils.formatDate(this.departDate));
            }

            if (this.arriveCity != null) {
                builder.appendQueryParameter("toStationName", this.arriveCity.stationName);
                builder.appendQueryParameter("toStationCode", this.arriveCity.stationCode);
            }

            if (this.departCity != null) {
                builder.appendQueryParameter("fromStationName", this.departCity.stationName);
                builder.appendQueryParameter("fromStationCode", this.departCity.stationCode);
            }

            result = builder.build().toString();
        }

        return result;
    }

    /**
     * Writes child-screen answers back into the card. The request codes are 300 (city list), 304
     * with result 150 (train list), 308 (paper screen) and 503 (calendar). The city and date paths
     * then restart the prefetch through openSearchResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, quickRedirect, false, "a22df48b20ee9c1b5339af2cb3194712", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, quickRedirect, false, "a22df48b20ee9c1b5339af2cb3194712", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 300) {
                // Any other result from the city list is only tracked as
                // a close.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String stationCode = data.getStringExtra("station_code");
                        String stationName = data.getStringExtra("station_name");
                        // A missing is_city extra counts as a city, not a station.
                        boolean isCity = data.getBooleanExtra("is_city", true);
                        TrainCity city = new TrainCity(stationName, stationCode, isCity);
                        if (this.pickingArriveCity) {
                            this.arriveCityChanged.set(true);
                            this.setArriveCity(city);
                        } else {
                            this.departCityChanged.set(true);
                            this.setDepartCity(city);
                        }

                        this.pickingArriveCity = false;
                        // A new city triggers a non-forced prefetch not marked as coming from the
                        // list.
                        this.openSearchResult(false, false);
                    }
                } else {
                    TrackingUtils.trackClick(this.getString(R.string.trip_train_bid_close_city_list_page), this.getString(R.string.trip_train_cid_city_list_page), this.getString(R.string.trip_train_act_close_city_list_page));
                }
            } else if (requestCode == 304 && resultCode == 150) {
                if (data != null) {
                    Gson gson = new Gson();
                    String arriveJson = data.getStringExtra("arg_arrive_city");
                    TrainCity arrive;
                    if (!TextUtils.isEmpty(arriveJson)) {
                        arrive = gson.fromJson(arriveJson, TrainCity.class);
                    } else {
                        arrive = null;
                    }

                    String departJson = data.getStringExtra("arg_depart_city");
                    TrainCity depart = null;
                    if (!TextUtils.isEmpty(departJson)) {
                        depart = gson.fromJson(departJson, TrainCity.class);
                    }

                    String dateText = data.getStringExtra("extra_list_date");
                    Calendar date = null;

                    try {
                        // A date that fails to parse is logged and left null, so the current date
                        // is kept.
                        date = DateUtils.parseCalendar(dateText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (arrive != null) {
                        this.setArriveCity(arrive);
                    }

                    if (depart != null) {
                        this.setDepartCity(depart);
                    }

                    if (date != null) {
                        this.setDepartDate(date);
                    }

                    // Marked as coming from the list, so the prefetch request differs from a
                    // card-side change.
                    this.openSearchResult(true, false);
                }
            } else if (308 == requestCode && Activity.RESULT_OK == resultCode) {
                if (data != null) {
                    TrainFrontCommonBean commonData;
                    // The paper data arrives either as a Serializable extra or as a JSON string. A
                    // JSON string that fails to parse is silently left null, and the card is then
                    // unchanged.
                    if (data.getSerializableExtra("paper_online_common_data") != null) {
                        commonData = (TrainFrontCommonBean) data.getSerializableExtra("paper_online_common_data");
                    } else {
                        commonData = null;

                        try {
                            commonData = new Gson().fromJson(data.getStringExtra("paper_online_common_data_string"), TrainFrontCommonBean.class);
                        } catch (Exception e) {
                        }
                    }

                    if (PatchProxy.isSupport(new Object[]{commonData}, this, quickRedirect, false, "504d0990273bd539e6ea2df9dde05a11", 4611686018427387904L, new Class[]{TrainFrontCommonBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{commonData}, this, quickRedirect, false, "504d0990273bd539e6ea2df9dde05a11", new Class[]{TrainFrontCommonBean.class}, Void.TYPE);
                    } else if (commonData != null) {
                        if (commonData.getArriveCity() != null) {
                            this.setArriveCity(commonData.getArriveCity());
                        }

                        if (commonData.getDepartCity() != null) {
                            this.setDepartCity(commonData.getDepartCity());
                        }

                        if (commonData.getSelectDate() != null) {
                            this.setDepartDate(commonData.getSelectDate());
                        }

                        // The high-speed state is always copied, even when the cities and date are
                        // absent. The returned records replace the adult record list.
                        this.setHighSpeedChecked(commonData.isEmu());
                        this.citiesRecord = commonData.getCitiesRecord();
                        this.presenter.saveSearchRecords(this.citiesRecord, "adult");
                    }
                }
            } else if (503 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
                String selected = data.getStringExtra("extra_selected");
                if (!TextUtils.isEmpty(selected)) {
                    this.dateChanged.set(true);
                    // Starts from DateUtils.today() and takes only the parsed time in millis, so
                    // departDate becomes this fresh Calendar rather than the parsed object.
                    Calendar date = DateUtils.today();
                    date.setTimeInMillis(DateUtils.parseDate(selected).getTimeInMillis());
                    this.setDepartDate(date);
                    this.openSearchResult(false, false);
                }
            }

        }
    }

    /**
     * Restarts the shared prefetch after a route change. Both singletons get the same fromList and
     * force flags. A missing city or date falls back to the route arguments from onCreate. The
     * passenger type comes from isStudentMode, not from the presenter.
     */
    public final void openSearchResult(boolean fromList, boolean force) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (fromList ? 1 : 0)), Byte.valueOf((byte) (force ? 1 : 0))}, this, quickRedirect, false, "352e570551d1752e548e333429909e0c", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (fromList ? 1 : 0)), Byte.valueOf((byte) (force ? 1 : 0))}, this, quickRedirect, false, "352e570551d1752e548e333429909e0c", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            String fromCode = this.departCity != null ? this.departCity.stationCode : this.startCode;
            String toCode = this.arriveCity != null ? this.arriveCity.stationCode : this.terminalCode;
            String date = this.departDate != null ? DateUtils.formatDate(this.departDate) : this.startDate;
            String passengerType = this.isStudentMode ? "student" : "adult";
            TrainSwitchHelper.getInstance().publish(this.getContext(), this.isStudentMode, RequestCache.CacheRequest.of(fromList, force));
            TrainListHelper.getInstance().submitRequest(this.getContext(), fromCode, toCode, date, passengerType, RequestCache.CacheRequest.of(fromList, force));
        }
    }

    /**
     * Records the side being picked before launching, because the result 300 carries no side of
     * its own.
     */
    public final void openCityList(String stationCode, boolean isDepart) {
        if (PatchProxy.isSupport(new Object[]{stationCode, Byte.valueOf((byte) (isDepart ? 1 : 0))}, this, quickRedirect, false, "49498ac197ba94369bd200c23c34f735", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stationCode, Byte.valueOf((byte) (isDepart ? 1 : 0))}, this, quickRedirect, false, "49498ac197ba94369bd200c23c34f735", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            this.pickingArriveCity = !isDepart;
            TrainCityListActivity.ListParams listParams = new TrainCityListActivity.ListParams();
            listParams.isTrain = true;
            listParams.stationCode = stationCode;
            this.startActivityForResult(TrainCityListActivity.buildCityListIntent(listParams), 300);
        }
    }

    /**
     * Dispatches an icon's URL by scheme and icon id. An ishopapp link goes to a UrlHandler chosen
     * by id, while an http(s) link opens a web page. Id 1 needs a full route, id 3 needs only a
     * date, and other ids pass the whole route with the navigation bar shown. Empty URLs and other
     * schemes are ignored.
     */
    public final void handleLink(String url, int iconId) {
        if (PatchProxy.isSupport(new Object[]{url, Integer.valueOf(iconId)}, this, quickRedirect, false, "4480ad072c1ed723a6d701f908f549eb", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, Integer.valueOf(iconId)}, this, quickRedirect, false, "4480ad072c1ed723a6d701f908f549eb", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(url)) {
            // ishopapp links are routed by icon id. Any unlisted id opens as a plain deep link.
            if (url.startsWith("ishopapp:")) {
                if (PatchProxy.isSupport(new Object[]{url, Integer.valueOf(iconId), null}, this, quickRedirect, false, "a171cf91d041eb72282e438d5012154a", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url, Integer.valueOf(iconId), null}, this, quickRedirect, false, "a171cf91d041eb72282e438d5012154a", new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
                } else {
                    TrainCardFragment.UrlHandler handler;
                    switch (iconId) {
                        case 1:
                            handler = new TrainCardFragment.GrabTicketHandler();
                            break;
                        case 2:
                            handler = new TrainCardFragment.TrainListHandler();
                            break;
                        case 6:
                            handler = new TrainCardFragment.PaperOnlineHandler();
                            break;
                        default:
                            handler = new TrainCardFragment.NativeSchemeHandler();
                            break;
                    }

                    handler.handle(url);
                }
            } else if (url.startsWith("http") || url.startsWith("https")) {
                if (PatchProxy.isSupport(new Object[]{url, Integer.valueOf(iconId)}, this, quickRedirect, false, "f0d9abd347bc511ba3f859c42e56dd24", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url, Integer.valueOf(iconId)}, this, quickRedirect, false, "f0d9abd347bc511ba3f859c42e56dd24", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                } else {
                    switch (iconId) {
                        case 1:
                            if (PatchProxy.isSupport(new Object[]{url}, this, quickRedirect, false, "f0bea54433b304c4588ce939fb8c69f3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{url}, this, quickRedirect, false, "f0bea54433b304c4588ce939fb8c69f3", new Class[]{String.class}, Void.TYPE);
                                break;
                            }

                            // The grab-ticket web page needs both cities and a date. buildHomeUrl
                            // adds them to the link.
                            if (!this.isCityMissing(this.departCity, this.arriveCity) && !this.isDateMissing(this.departDate)) {
                                LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();
                                queryParams.put("url", this.buildHomeUrl(url));
                                this.startActivity(TrainIntents.intentWithQueryParams("train/hybrid/web", queryParams));
                            }
                            break;
                        case 3: {
                            Calendar date = this.departDate;
                            if (PatchProxy.isSupport(new Object[]{url, date}, this, quickRedirect, false, "f405515b30af3311bb13d3041701e3b1", 4611686018427387904L, new Class[]{String.class, Calendar.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{url, date}, this, quickRedirect, false, "f405515b30af3311bb13d3041701e3b1", new Class[]{String.class, Calendar.class}, Void.TYPE);
                                break;
                            }

                            // Id 3 needs only the date plus the coordinates; the cities are not
                            // sent.
                            if (!this.isDateMissing(date)) {
                                Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("startdate", DateUtils.formatDate(date)).appendQueryParameter("lng", this.longitude).appendQueryParameter("lat", this.latitude).appendQueryParameter("external_jump", "1");
                                LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();
                                queryParams.put("url", builder.build().toString());
                                this.startActivity(TrainIntents.intentWithQueryParams("train/hybrid/web", queryParams));
                            }
                            break;
                        }
                        default:
                            this.openWebPage(url, this.departCity, this.arriveCity, this.departDate, false, this.isHighSpeed);
                            break;
                    }
                }
            }

        }
    }

    /**
     * Keeps the checkbox and isHighSpeed in step. Before onCreateView only the field changes.
     */
    public final void setHighSpeedChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (checked ? 1 : 0))}, this, quickRedirect, false, "627d6d7acda73998daf0cfb5e7452004", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (checked ? 1 : 0))}, this, quickRedirect, false, "627d6d7acda73998daf0cfb5e7452004", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            if (this.highSpeedCheckBox != null) {
                this.highSpeedCheckBox.setChecked(checked);
            }

            this.isHighSpeed = checked;
        }

    }

    /**
     * Builds both ends from the route arguments as cities (isCity true) and shows them.
     */
    public final void initDefaultCities() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "15b5c75e36cee0cdb053d5370f11139f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "15b5c75e36cee0cdb053d5370f11139f", new Class[0], Void.TYPE);
        } else {
            this.departCity = new TrainCity(this.startName, this.startCode, true);
            this.arriveCity = new TrainCity(this.terminalName, this.terminalCode, true);
            this.setDepartCity(this.departCity);
            this.setArriveCity(this.arriveCity);
        }
    }

    /**
     * Snapshot for reporting. Missing cities become empty name and code pairs. The student flag is
     * read from the checkbox, so the view must exist.
     */
    @Override
    public final UserTrainInfo getUserTrainInfo() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4b22796ab4740ab33c895239f065ad98", 4611686018427387904L, new Class[0], UserTrainInfo.class) ? (UserTrainInfo) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4b22796ab4740ab33c895239f065ad98", new Class[0], UserTrainInfo.class) : new UserTrainInfo(new TrainLog.Station(this.departCity != null ? this.departCity.stationName : "", this.departCity != null ? this.departCity.stationCode : ""), new TrainLog.Station(this.arriveCity != null ? this.arriveCity.stationName : "", this.arriveCity != null ? this.arriveCity.stationCode : ""), (String) null, (String) null, this.studentCheckBox.isChecked(), DateUtils.formatDate(this.departDate));
    }

    /**
     * Closes the grab-ticket loading dialog if it is still showing.
     */
    public final void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "10510a30cf70bf92f0ca545d9137f86d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "10510a30cf70bf92f0ca545d9137f86d", new Class[0], Void.TYPE);
        } else if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

    }

    /**
     * Measures after the next layout pass by posting to the root view. A change in height is
     * reported to the listener as a delta plus the new height, and then stored. Example: a stored
     * height of 540 and a measured 600 report (60, 600) and store 600. An equal height reports
     * nothing.
     */
    private void updateCardHeight() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2694dc87c025445fadb7094db0014236", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2694dc87c025445fadb7094db0014236", new Class[0], Void.TYPE);
        } else {
            final View rootView = this.getView();
            if (rootView != null) {
                rootView.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50e8d4c99090615cbd062bb674d3458d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50e8d4c99090615cbd062bb674d3458d", new Class[0], Void.TYPE);
                        } else {
                            int height = rootView.getHeight();
                            int delta = height - TrainCardFragment.this.getCardHeight();
                            if (delta != 0) {
                                if (TrainCardFragment.getCardHeightListener(TrainCardFragment.this) != null) {
                                    TrainCardFragment.getCardHeightListener(TrainCardFragment.this).onCardHeightChanged(delta, height);
                                }

                                TrainCardFragment.this.cardHeight = height;
                            }

                        }
                    }
                });
            }
        }

    }

    /**
     * Debug menu entries and clicks are delegated to TrainDebugMenu.
     */
    public final List<DebugItem> getDebugItems() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7b97e647a595a5f7abc78c78b5abfb2e", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7b97e647a595a5f7abc78c78b5abfb2e", new Class[0], List.class) : TrainDebugMenu.getDebugItems();
    }

    public final boolean onDebugItemClick(DebugItem item) {
        return PatchProxy.isSupport(new Object[]{item}, this, quickRedirect, false, "0d379212f73cf14843a07793672cd003", 4611686018427387904L, new Class[]{DebugItem.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, quickRedirect, false, "0d379212f73cf14843a07793672cd003", new Class[]{DebugItem.class}, Boolean.TYPE)).booleanValue() : TrainDebugMenu.onItemClicked(item, this.getActivity());
    }

    /**
     * Fallback for ishopapp links with unlisted icon ids. The link opens as a deep link, and
     * nothing happens when no intent can be built.
     */
    private final class NativeSchemeHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private NativeSchemeHandler() {
            if (PatchProxy.isSupport(new Object[]{TrainCardFragment.this}, this, changeQuickRedirect, false, "7387060aafb5d0c7eaf3bc65322c02a5", 6917529027641081856L, new Class[]{TrainCardFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainCardFragment.this}, this, changeQuickRedirect, false, "7387060aafb5d0c7eaf3bc65322c02a5", new Class[]{TrainCardFragment.class}, Void.TYPE);
            }

        }

        @Override
        public final void handle(String url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "1424031c46461a6c979066207b3ceff9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "1424031c46461a6c979066207b3ceff9", new Class[]{String.class}, Void.TYPE);
            } else {
                Intent intent = TrainIntents.deepLinkIntent(url);
                if (intent != null) {
                    TrainCardFragment.this.startActivity(intent);
                }

            }
        }
    }

    /**
     * Opens the paper-ticket screen for result 308. It passes the current route, the adult
     * records, the high-speed flag and the date as TrainFrontCommonBean, and the 308 branch of
     * onActivityResult reads the same bean back.
     */
    private final class PaperOnlineHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PaperOnlineHandler() {
            if (PatchProxy.isSupport(new Object[]{TrainCardFragment.this}, this, changeQuickRedirect, false, "b634582fd0915b861fc7cf3731328511", 6917529027641081856L, new Class[]{TrainCardFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainCardFragment.this}, this, changeQuickRedirect, false, "b634582fd0915b861fc7cf3731328511", new Class[]{TrainCardFragment.class}, Void.TYPE);
            }

        }

        @Override
        public final void handle(String url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "8c1fbc003f6c779800ac7fab1b859ab4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "8c1fbc003f6c779800ac7fab1b859ab4", new Class[]{String.class}, Void.TYPE);
            } else {
                Intent intent = TrainIntents.deepLinkIntent(url);
                // Assumes deepLinkIntent returns an intent; unlike NativeSchemeHandler, there is
                // no null check.
                intent.putExtra("is_service_available", TrainCardFragment.isServiceAvailable(TrainCardFragment.this));
                intent.putExtra("is_paper_online", true);
                TrainCardFragment fragment = TrainCardFragment.this;
                TrainFrontCommonBean commonData;
                if (PatchProxy.isSupport(new Object[]{"adult"}, fragment, TrainCardFragment.quickRedirect, false, "4e4afe5517e4befd5ac854b36ccac2b9", 4611686018427387904L, new Class[]{String.class}, TrainFrontCommonBean.class)) {
                    commonData = (TrainFrontCommonBean) PatchProxy.accessDispatch(new Object[]{"adult"}, fragment, TrainCardFragment.quickRedirect, false, "4e4afe5517e4befd5ac854b36ccac2b9", new Class[]{String.class}, TrainFrontCommonBean.class);
                } else {
                    commonData = new TrainFrontCommonBean();
                    commonData.setArriveCity(fragment.arriveCity);
                    commonData.setDepartCity(fragment.departCity);
                    commonData.setCitiesRecord(fragment.trainDataModel.getRecords("adult"));
                    commonData.setEmu(fragment.isHighSpeed);
                    commonData.setSelectDate(fragment.departDate);
                }

                intent.putExtra("paper_online_common_data", commonData);
                TrainPageReporter.getInstance().reportPage(TrainCardFragment.this.getContext(), "TrainOnlineFrontPage");
                TrainCardFragment.this.startActivityForResult(intent, 308);
            }
        }
    }

    /**
     * Opens the train list deep link with the service flag and is_paper_online false, and reports
     * the list page. No result is requested.
     */
    private final class TrainListHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TrainListHandler() {
            if (PatchProxy.isSupport(new Object[]{TrainCardFragment.this}, this, changeQuickRedirect, false, "a291f259cb0ed3e96d24340418b21b82", 6917529027641081856L, new Class[]{TrainCardFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainCardFragment.this}, this, changeQuickRedirect, false, "a291f259cb0ed3e96d24340418b21b82", new Class[]{TrainCardFragment.class}, Void.TYPE);
            }

        }

        @Override
        public final void handle(String url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "f7041ddb83a05ad5935a24445d3fce90", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "f7041ddb83a05ad5935a24445d3fce90", new Class[]{String.class}, Void.TYPE);
            } else {
                Intent intent = TrainIntents.deepLinkIntent(url);
                intent.putExtra("is_service_available", TrainCardFragment.isServiceAvailable(TrainCardFragment.this));
                intent.putExtra("is_paper_online", false);
                TrainPageReporter.getInstance().reportPage(TrainCardFragment.this.getContext(), "TrainListPage");
                TrainCardFragment.this.startActivity(intent);
            }
        }
    }

    /**
     * Decorates the link with the home route. Hybrid web links open directly. For any other link,
     * grab-ticket front data is requested with the user's token and id behind a loading dialog.
     */
    private final class GrabTicketHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private GrabTicketHandler() {
            if (PatchProxy.isSupport(new Object[]{TrainCardFragment.this}, this, changeQuickRedirect, false, "7be694b046a5b0653611b40186166e65", 6917529027641081856L, new Class[]{TrainCardFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainCardFragment.this}, this, changeQuickRedirect, false, "7be694b046a5b0653611b40186166e65", new Class[]{TrainCardFragment.class}, Void.TYPE);
            }

        }

        @Override
        public final void handle(String url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "4b742d992797acff27b85efbb37048dd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "4b742d992797acff27b85efbb37048dd", new Class[]{String.class}, Void.TYPE);
            } else {
                // buildHomeUrl adds only the fields that are set, so the grab page may get a
                // partial route.
                String homeUrl = TrainCardFragment.buildHomeUrl(TrainCardFragment.this, url);
                if (!TextUtils.isEmpty(homeUrl)) {
                    if (homeUrl.contains("/train/hybrid/web")) {
                        TrainCardFragment.this.startActivity(TrainIntents.deepLinkIntent(homeUrl));
                    } else {
                        final TrainHomeCardPresenter cardPresenter = TrainCardFragment.getPresenter(TrainCardFragment.this);
                        if (PatchProxy.isSupport(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "0ed958e0264e5a22d44b9365a96db0a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], cardPresenter, TrainHomeCardPresenter.quickRedirect, false, "0ed958e0264e5a22d44b9365a96db0a1", new Class[0], Void.TYPE);
                        } else if (cardPresenter.context != null) {
                            String token = UserManager.getInstance(cardPresenter.context).getToken(cardPresenter.context);
                            // The user id is turned into a string by concatenation before it goes
                            // into the request parameters.
                            String userId = "" + UserManager.getInstance(cardPresenter.context).getUserId(cardPresenter.context);
                            GrabTicketHomePageRedirectParam redirectParam = new GrabTicketHomePageRedirectParam();
                            redirectParam.setToken(token);
                            redirectParam.setUserid(userId);
                            if (cardPresenter.cardFragment != null) {
                                TrainCardFragment cardFragment = cardPresenter.cardFragment;
                                if (PatchProxy.isSupport(new Object[0], cardFragment, TrainCardFragment.quickRedirect, false, "107d981e2c4f2b3424ffae5ba5814ea0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], cardFragment, TrainCardFragment.quickRedirect, false, "107d981e2c4f2b3424ffae5ba5814ea0", new Class[0], Void.TYPE);
                                } else {
                                    // Any earlier dialog is dismissed before a new non-cancelable
                                    // one is shown, so loadingDialog never loses track of a
                                    // visible dialog.
                                    if (cardFragment.loadingDialog != null && cardFragment.loadingDialog.isShowing()) {
                                        cardFragment.loadingDialog.dismiss();
                                    }

                                    if (cardFragment.getActivity() != null) {
                                        cardFragment.loadingDialog = ProgressDialogUtils.show(cardFragment.getActivity(), "", cardFragment.getString(R.string.trip_train_is_querying), false, false);
                                    }
                                }
                            }

                            if (cardPresenter.cardFragment != null) {
                                // The answer goes on in TrainHomeCardPresenter.GrabOrderResultAction and
                                // GrabOrderErrorAction: the task list for a user with grab orders, else the grab form.
                                TrainRestAdapter.getInstance(cardPresenter.context).getGrabTicketFrontPageData(token, userId, redirectParam).subscribeOn(rx.schedulers.Schedulers.io()).compose(cardPresenter.cardFragment.<GrabTicketFrontPageBean>avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrainHomeCardPresenter.GrabOrderResultAction(cardPresenter), new TrainHomeCardPresenter.GrabOrderErrorAction(cardPresenter));
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * One action per icon kind. handleLink picks the implementation by icon id and passes it the
     * raw URL.
     */
    public interface UrlHandler {
        void handle(String url);
    }
}
