/*
 * Runs a modal train-search dialog where the user picks departure and arrival stations, a travel
 * date, and student or high-speed options, then opens a train list. onCreate reads location and
 * the search-record store. onCreateView binds the views, prefills cities and date from homeParams
 * and wires the click listeners. onViewCreated renders the bottom icon row from frontData. City
 * and date picks come back through onActivityResult under request codes 300 and 503, startSearch
 * validates the shared departCity, arriveCity, selectedDate, passengerType and highSpeed state
 * before routing, and icon taps go through performRedirect to one of the UrlHandler classes.
 */
package com.meituan.android.train.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.business.homepage.CardHeightChangedListener;
import com.meituan.android.trafficayers.business.homepage.TrafficHomeCard;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.trafficayers.views.TrafficCityAnimTextView;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.android.train.activity.GrabTicketFrontPageActivity;
import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.city.TrainCityListActivity;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainVerificationCodeModule;
import com.meituan.android.train.homecards.ButtonPressAnimator;
import com.meituan.android.train.homecards.train.TrainCardBottomView;
import com.meituan.android.train.model.SearchRecordStore;
import com.meituan.android.train.presenter.trainlist.TrainListPresenter2;
import com.meituan.android.train.presenter.trainlist.TransferTripRepository;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainCommonTipInfo;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.android.train.request.param.GrabTicketHomePageRedirectParam;
import com.meituan.android.train.request.param.TrainBusinessType;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainNumberListType;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.TrainDateUtils;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.passport.UserManagerFactory;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import roboguice.util.Ln;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The dialog is its own OnClickListener only for the close icon; the other views use clickListener
 * or their own anonymous listeners. The card-height methods let a host read a pixel height and
 * register a CardHeightChangedListener, as it would for a home card.
 */
public class TrainChangeCityDialog extends TrafficRxBaseDialogFragment implements View.OnClickListener, TrafficHomeCard {
    /**
     * Most methods first pass their arguments to PatchProxy.isSupport with this field; when it
     * reports support, the call goes through accessDispatch and the method's own body is skipped,
     * so every body below runs only on the unpatched path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate to the square of half clickViewHeight, so a 40 px click view gives 20 * 20 =
     * 400; it is static, so the last created dialog's value wins for all instances.
     */
    private static float clickRadius;
    /**
     * Station names for which startSearch still accepts identical departure and arrival names;
     * filled once by the static initializer below.
     */
    private static String[] specialCityNames;
    /**
     * Pixel size of one marker view, read from dimens in onCreate; buildVerificationResult adds
     * half of it to each marker's position to get the marker centre.
     */
    private float clickViewHeight;
    /**
     * Told the dialog's measured height whenever the bottom icon row changes visibility; stays
     * null until setCardHeightChangedListener is called.
     */
    private CardHeightChangedListener cardHeightListener;
    /**
     * When non-null, sendIdentityCode answers it with a JSON result; while it is null, cancelling
     * the dialog sends nothing.
     */
    private com.dianping.picassocontroller.bridge.JsCallback jsBridge;
    /**
     * Its children are the placed markers whose centres become the position string; the cancel
     * listener clears it before reporting, so a cancel always reports an empty position.
     */
    private FrameLayout markerContainer;
    private DisplayMetrics displayMetrics;
    /**
     * Starts true and is copied into the is_service_available extra by the paper-ticket and
     * train-list handlers.
     */
    private boolean serviceAvailable;
    /**
     * Created lazily by initHomeCards; both onCreateView and onViewCreated check for null first,
     * so only one instance is ever built per dialog.
     */
    private TrainCardBottomView homeCardsAdapter;
    /**
     * Divisor that turns marker pixel coordinates into the unit the JS side receives.
     */
    private float density;
    /**
     * Copied into every TrainBaseModel that toJson builds, so each JS answer carries the same id.
     */
    private String requestId;
    /**
     * Empty strings until onCreate finds a location; appended as lng and lat to hybrid URLs, so
     * without a location those parameters go out empty.
     */
    public String longitude;
    public String latitude;
    /**
     * Run by the cancel listener just before the dialog dismisses itself.
     */
    private Runnable dismissCallback;
    /**
     * True only while the slide part of exchangeCity runs; it goes false as soon as the fade
     * starts.
     */
    private boolean animating;
    /**
     * These three flags are set to true only in onActivityResult, once a city or date actually
     * comes back from its picker.
     */
    private AtomicBoolean arriveCityPicked;
    private AtomicBoolean departCityPicked;
    private AtomicBoolean datePicked;
    /**
     * One listener shared by the depart city, arrive city, swap icon and date row; it tells them
     * apart by view id.
     */
    private View.OnClickListener clickListener;
    private float clickViewWidth;
    /**
     * The city list uses request code 300 for both sides, so this remembers which side opened it;
     * onActivityResult reads it and resets it to false.
     */
    private boolean pickingArriveCity;
    private CheckBox studentCheckBox;
    private CheckBox highSpeedCheckBox;
    private RelativeLayout dateLayout;
    private TextView departDateView;
    private TextView dateWeekView;
    private Button searchButton;
    private LinearLayout bottomContainer;
    /**
     * Hidden in onCreateView and shown only when the bottom card reports that its icons are not
     * visible, which changes the dialog height.
     */
    private Space bottomSpace;
    private View highSpeedLayout;
    private View studentBlock;
    private View highSpeedBlock;
    private ImageView closeIcon;
    /**
     * Installed on the Dialog in onCreateDialog, so it runs on back-press cancels; outside touches
     * do not cancel this dialog.
     */
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Cached pixel height shared by getDefaultCardHeightDip and getDefaultHeightPx; a value of
     * zero or less means not yet computed.
     */
    protected int defaultCardHeight;
    /**
     * Separate cache for getCardHeightPx, filled from getDefaultHeightPx on first use.
     */
    protected int cardHeightPx;

    /**
     * Compared against "adult", "student" and "paper"; it picks the calendar rules, the
     * search-record bucket and the list type in startSearch.
     */
    String passengerType;

    TrafficCityAnimTextView departCityView;
    TrafficCityAnimTextView arriveCityView;
    ImageView exchangeIcon;

    /**
     * The selected stations; fillCitiesFromHome, setDepartCity, setArriveCity and swapCities all
     * write here, and startSearch reads them.
     */
    public TrainCity departCity;
    public TrainCity arriveCity;
    /**
     * Null until updateDateDisplay or a calendar result sets it; a null date makes isDateMissing
     * stop navigation with a message.
     */
    public Calendar selectedDate;
    /**
     * Home-page search state; when it is set before the view is created, the cities and date are
     * prefilled from it.
     */
    public TrainListPresenter2 homeParams;
    /**
     * The search-record store, obtained in onCreate; startSearch saves each search into it and the
     * paper handler reads the adult records from it.
     */
    public SearchRecordStore searchModel;
    public UserManager passportManager;
    public GeoLocation geoLocator;
    /**
     * Search-page configuration: calendar and student calendar rules, paper-ticket limits, icon
     * list and sale times; when it is null the calendar falls back to 60 days and the icon row is
     * not rendered.
     */
    public TrainFrontDataBean frontData;
    /** The grab home page answer, whose tips the grab front page shows. */
    public GrabTicketFrontPageBean grabFrontPageData;
    /**
     * Told the new student state every time the student row is tapped.
     */
    public StateListener stateListener;
    /**
     * Receives the native train-list launch in startSearch when no list-page URL is configured.
     */
    public TrainListLauncher trainListLauncher;

    /**
     * High-speed-only filter; it is kept in step with highSpeedCheckBox by the row listener and
     * updateHighSpeediewState, and is sent as train_type.
     */
    public boolean highSpeed;

    static {
        // Static initializer: unless a patch takes over, it fills specialCityNames with the
        // station names that may be both departure and arrival.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c5f0b4fecca9c75de84dff2b97523905", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c5f0b4fecca9c75de84dff2b97523905", new Class[0], Void.TYPE);
        } else {
            specialCityNames = new String[]{"三亚", "海口东"};
        }
    }

    /**
     * Sets the defaults: empty coordinates, adult passenger, no high-speed filter, and nothing
     * picked yet. It also builds the listeners that need no views, so they already exist when
     * onCreateView and onCreateDialog attach them.
     */
    public TrainChangeCityDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd688c6be46cb413ba01afc7e54414a6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd688c6be46cb413ba01afc7e54414a6", new Class[0], Void.TYPE);
            return;
        }
        this.longitude = "";
        this.latitude = "";
        this.serviceAvailable = true;
        this.animating = false;
        this.arriveCityPicked = new AtomicBoolean(false);
        this.departCityPicked = new AtomicBoolean(false);
        this.datePicked = new AtomicBoolean(false);
        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "347e97e75311328991232e52d298dc70", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "347e97e75311328991232e52d298dc70", new Class[]{View.class}, Void.TYPE);
                } else if (v.getId() == R.id.exchange_city_iv) {
                    TrainChangeCityDialog.this.exchangeCity();
                } else if (v.getId() == R.id.date_layout) {
                    // Opens the calendar at the current date formatted as a string; openDatePicker
                    // falls back to today when that string is empty.
                    TrainChangeCityDialog.this.openDatePicker(DateUtils.formatDate(TrainChangeCityDialog.this.selectedDate));
                } else if (v.getId() == R.id.depart_city) {
                    // Passes the station code currently on that side, or null when none is chosen,
                    // and tells openCityList which side the result belongs to.
                    TrainChangeCityDialog.this.openCityList(TrainChangeCityDialog.this.departCity == null ? null : TrainChangeCityDialog.this.departCity.stationCode, true);
                } else if (v.getId() == R.id.arrive_city) {
                    TrainChangeCityDialog.this.openCityList(TrainChangeCityDialog.this.arriveCity == null ? null : TrainChangeCityDialog.this.arriveCity.stationCode, false);
                }
            }
        };
        this.pickingArriveCity = false;
        this.highSpeed = false;
        this.passengerType = "adult";
        this.cancelListener = new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "b6663b5fe6ac39567d818e8b7ccd074e", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "b6663b5fe6ac39567d818e8b7ccd074e", new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }
                // Markers are removed first, so the report that follows carries an empty position
                // string and refresh flag 0.
                if (TrainChangeCityDialog.this.markerContainer != null) {
                    TrainChangeCityDialog.this.markerContainer.removeAllViews();
                }
                TrainChangeCityDialog.this.sendIdentityCode(0);
                // The host's callback runs before dismiss, while the dialog is still attached.
                if (TrainChangeCityDialog.this.dismissCallback != null) {
                    TrainChangeCityDialog.this.dismissCallback.run();
                }
                TrainChangeCityDialog.this.dismiss();
            }
        };
    }

    /**
     * Reports the placed markers to the JS caller. It builds a VerificationResult with the given
     * refresh flag, wraps it with requestId through toJson, logs it under identityCodeCallback,
     * and responds on jsBridge. When jsBridge is null it does nothing.
     */
    private void sendIdentityCode(int refreshFlag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false, "3644a98a36b95b833a5123be7c8060e7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false, "3644a98a36b95b833a5123be7c8060e7", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.jsBridge != null) {
            JSONObject result;
            if (PatchProxy.isSupport(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false, "0371fbe9128de80335d43c1a19487cb5", 4611686018427387904L, new Class[]{Integer.TYPE}, JSONObject.class)) {
                result = (JSONObject) PatchProxy.accessDispatch(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false, "0371fbe9128de80335d43c1a19487cb5", new Class[]{Integer.TYPE}, JSONObject.class);
            } else {
                result = toJson(buildVerificationResult(refreshFlag));
            }
            Ln.d("JSLOG---->>js_call_native==========identityCodeCallback===========" + result, new Object[0]);
            JsLogUtils.log("identityCodeCallback", result.toString());
            this.jsBridge.respond(result);
        }
    }

    /**
     * Posting to the view queue delays the height read until after the pending layout pass, so the
     * listener gets the height after the bottom space change rather than before it.
     */
    private void postLayoutUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae28f80dc7151bf1f5f03737fbe48f5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae28f80dc7151bf1f5f03737fbe48f5f", new Class[0], Void.TYPE);
            return;
        }
        final View view = getView();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    // report the new dialog height once the layout has settled
                    if (TrainChangeCityDialog.this.cardHeightListener != null) {
                        TrainChangeCityDialog.this.cardHeightListener.onCardHeightChanged(view.getHeight());
                    }
                }
            });
        }
    }

    /**
     * Fetches the 12306 switch data on an IO thread and stores its search page as frontData on the
     * main thread; avoidStateLoss guards delivery against lifecycle state, and errors are
     * swallowed so the old frontData stays.
     */
    private void loadTrainData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d71f8f68177793155cc4ae7719c2035d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d71f8f68177793155cc4ae7719c2035d", new Class[0], Void.TYPE);
            return;
        }
        TransferTripRepository transferTripRepository = new TransferTripRepository(getContext());
        if (getContext() != null) {
            transferTripRepository.queryTrainSwitch(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<TrainSwitch12306>avoidStateLoss()).subscribe(new Action1<TrainSwitch12306>() {
                @Override
                public void call(TrainSwitch12306 data) {
                    TrainChangeCityDialog.this.frontData = data.getSearchPage();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // on failure the dialog keeps its current data
                }
            });
        }
    }

    /**
     * Static accessors let the listeners in the TrainChangeCityDialog$N files reach private state.
     */
    public static CheckBox getFilterCheckBox(TrainChangeCityDialog dialog) {
        return dialog.highSpeedCheckBox;
    }

    /**
     * Changes only the flag; the checkbox is not updated here, and updateHighSpeediewState is what
     * puts the two back in step.
     */
    public static void setFilterChecked(TrainChangeCityDialog dialog, boolean checked) {
        dialog.highSpeed = checked;
    }

    public static boolean isFilterChecked(TrainChangeCityDialog dialog) {
        return dialog.highSpeed;
    }

    public static StateListener getFilterListener(TrainChangeCityDialog dialog) {
        return dialog.stateListener;
    }

    public static CheckBox getStudentCheckBox(TrainChangeCityDialog dialog) {
        return dialog.studentCheckBox;
    }

    /**
     * Maps the boolean onto the two passenger types this dialog toggles between; "paper" is never
     * set here.
     */
    public static void setStudentTicket(TrainChangeCityDialog dialog, boolean student) {
        dialog.passengerType = student ? "student" : "adult";
    }

    public static Button getSearchButton(TrainChangeCityDialog dialog) {
        return dialog.searchButton;
    }

    public static ImageView getSwapView(TrainChangeCityDialog dialog) {
        return dialog.exchangeIcon;
    }

    public static TrafficCityAnimTextView getDepartCityView(TrainChangeCityDialog dialog) {
        return dialog.departCityView;
    }

    public static TrafficCityAnimTextView getArriveCityView(TrainChangeCityDialog dialog) {
        return dialog.arriveCityView;
    }

    public static CardHeightChangedListener getCardHeightListener(TrainChangeCityDialog dialog) {
        return dialog.cardHeightListener;
    }

    public static void swapCities(TrainChangeCityDialog dialog) {
        dialog.swapCities();
    }

    public static void startSearch(TrainChangeCityDialog dialog) {
        dialog.startSearch();
    }

    /**
     * Swaps the data only; the views keep their old text until setDepartCity and setArriveCity are
     * called, as exchangeCity does after its animation.
     */
    private void swapCities() {
        TrainCity city = this.departCity;
        this.departCity = this.arriveCity;
        this.arriveCity = city;
    }

    /**
     * Validates the current choices and navigates to a train list. The order of checks is: both
     * cities with names; different names unless the name is in specialCityNames; a date present;
     * and, for students, the date inside the student window. It then saves the search record and
     * opens the direct-connect URL, the configured list URL, or the native launcher, in that order
     * of preference.
     */
    private void startSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be0f51ef9a0a9c92160738aa8c70a350", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be0f51ef9a0a9c92160738aa8c70a350", new Class[0], Void.TYPE);
            return;
        }
        // Snapshots the fields so that every later check and the navigation use the same values.
        TrainCity departCity = this.departCity;
        TrainCity arriveCity = this.arriveCity;
        boolean isHighSpeedTrain = this.highSpeed;
        Calendar date = this.selectedDate;
        if (PatchProxy.isSupport(new Object[]{departCity, arriveCity, new Byte(isHighSpeedTrain ? (byte) 1 : (byte) 0), date}, this, changeQuickRedirect, false, "f487e6f6c325a11d28575d7ad04b13c9", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Boolean.TYPE, Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departCity, arriveCity, new Byte(isHighSpeedTrain ? (byte) 1 : (byte) 0), date}, this, changeQuickRedirect, false, "f487e6f6c325a11d28575d7ad04b13c9", new Class[]{TrainCity.class, TrainCity.class, Boolean.TYPE, Calendar.class}, Void.TYPE);
        } else if (departCity != null && arriveCity != null && departCity.stationName != null && arriveCity.stationName != null) {
            // For example, "A" to "A" is refused with a message, while a name listed in
            // specialCityNames may be both ends.
            if (TextUtils.equals(departCity.stationName, arriveCity.stationName) && !containsString(departCity.stationName, specialCityNames)) {
                showToast(R.string.trip_train_depart_arrive_city_cannot_same);
            } else if (!isDateMissing(date)) {
                if (TextUtils.equals(this.passengerType, "student")) {
                    String dateText = DateUtils.formatDate(date);
                    boolean isDateValid;
                    if (PatchProxy.isSupport(new Object[]{dateText}, this, changeQuickRedirect, false, "da3f0e7a6f38fb554899f5cc839b239d", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                        isDateValid = ((Boolean) PatchProxy.accessDispatch(new Object[]{dateText}, this, changeQuickRedirect, false, "da3f0e7a6f38fb554899f5cc839b239d", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                    } else {
                        // The allowed student days are the union of the buy and reserve ranges;
                        // either list may be missing and then adds nothing.
                        List<RangeItem> ranges = new ArrayList<>();
                        if (this.frontData != null && this.frontData.getStudentCalendarInfos() != null) {
                            if (this.frontData.getStudentCalendarInfos().getBuyRange() != null) {
                                ranges.addAll(this.frontData.getStudentCalendarInfos().getBuyRange());
                            }
                            if (this.frontData.getStudentCalendarInfos().getReserveRange() != null) {
                                ranges.addAll(this.frontData.getStudentCalendarInfos().getReserveRange());
                            }
                            // Both conditions must hold: the day gap between the date and today
                            // must be below getDays(), so with 30 days a gap of 29 passes and 30
                            // fails; and the date must fall in a collected range. Without student
                            // calendar info every student date is refused.
                            isDateValid = DateUtils.daysBetween(dateText, DateUtils.formatDate(DateUtils.getCurrentCalendar())) < this.frontData.getStudentCalendarInfos().getDays() && TrainDateUtils.isDateInRanges(dateText, ranges);
                        } else {
                            isDateValid = false;
                        }
                    }
                    // An invalid student date stops the search with a message and a tracking
                    // event; nothing is saved.
                    if (!isDateValid) {
                        showToast(R.string.trip_train_front_student_depart_date_invalid_message);
                        TrackingUtils.trackEvent("0102101203", "前置筛选页-火车票", "学生票乘车时间区间弹窗提示");
                        return;
                    }
                }
                // The record is saved before any navigation, in the bucket of the current
                // passenger type, so it stays even if no page is opened afterwards.
                TrainCitySearchRecordBean record = new TrainCitySearchRecordBean();
                record.departCity = departCity;
                record.arriveCity = arriveCity;
                record.isHighSpeedTrain = isHighSpeedTrain;
                record.date = date.getTimeInMillis();
                this.searchModel.saveRecord(record, this.passengerType);
                // Paper tickets also carry the advance-hour limit and the regular calendar info
                // into the list type.
                TrainNumberListType type = new TrainNumberListType();
                type.listType = this.passengerType;
                if (TextUtils.equals(this.passengerType, "paper") && this.frontData.getPaperTicketRelations() != null) {
                    type.paperLimitHour = this.frontData.getPaperTicketRelations().getPaperAdvanceHour();
                    type.calendarInfosBean = this.frontData.getCalendarInfos();
                }
                // Direct connect is used only when the configuration enables it for the train
                // list, the list type is adult, calendar info exists, and that calendar says this
                // date does not need the other server. An empty direct URL falls through to the
                // ordinary routes.
                if (ConfigurationSystem.getInstance().isConnectToI("TRAIN_NUMBER_LIST") && TextUtils.equals("adult", type.listType) && this.frontData != null && this.frontData.getCalendarInfos() != null && !this.frontData.getCalendarInfos().needToSwitchToMTServer(DateUtils.formatDate(date))) {
                    String directConnectUrl = ConfigurationSystem.getInstance().getDirectConnectUrl("TRAIN_NUMBER_LIST");
                    if (!TextUtils.isEmpty(directConnectUrl)) {
                        openTrainListPage(departCity, arriveCity, date, true, isHighSpeedTrain, directConnectUrl);
                        return;
                    }
                }
                TextUtils.isEmpty(this.frontData == null ? null : this.frontData.getTrainIListURL());
                // A configured list-page URL wins over the native list; the hybrid path dismisses
                // the dialog inside openHybridWeb.
                String url = ConfigurationSystem.getInstance().getUrl("trainListPageUrl");
                if (!TextUtils.isEmpty(url)) {
                    openTrainListPage(departCity, arriveCity, date, true, isHighSpeedTrain, url);
                } else if (PatchProxy.isSupport(new Object[]{departCity, arriveCity, date, type, new Byte((byte) 1), new Byte(isHighSpeedTrain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e2369d24eca3390e4a49fa27e49b1b6f", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Calendar.class, TrainNumberListType.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{departCity, arriveCity, date, type, new Byte((byte) 1), new Byte(isHighSpeedTrain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e2369d24eca3390e4a49fa27e49b1b6f", new Class[]{TrainCity.class, TrainCity.class, Calendar.class, TrainNumberListType.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                } else {
                    // The native path needs trainListLauncher set by the host; the dialog is
                    // dismissed only after the launcher returns.
                    this.trainListLauncher.startTrainList(departCity, arriveCity, date, type, true, isHighSpeedTrain);
                    dismiss();
                }
            }
        } else {
            showToast(R.string.trip_train_city_is_null);
        }
    }

    /**
     * Animates the city swap in two stages. First both city views slide across to each other's
     * side while the swap icon turns 180 degrees, over 300 ms. Then the data swaps, the views snap
     * back with the new texts, and both texts fade out and in again.
     */
    private void exchangeCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8228329079aa0e55a7c552ad6f4f36c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8228329079aa0e55a7c552ad6f4f36c9", new Class[0], Void.TYPE);
            return;
        }
        final AnimatorSet fadeSet = new AnimatorSet();
        // play(...).after(a).after(b) makes the two fade-ins wait for both fade-outs, which start
        // together, so the fade takes 150 ms out and 150 ms in.
        fadeSet.play(ObjectAnimator.ofFloat(this.departCityView, "alpha", 0.0f, 1.0f))
                .with(ObjectAnimator.ofFloat(this.arriveCityView, "alpha", 0.0f, 1.0f))
                .after(ObjectAnimator.ofFloat(this.arriveCityView, "alpha", 1.0f, 0.0f))
                .after(ObjectAnimator.ofFloat(this.departCityView, "alpha", 1.0f, 0.0f));
        fadeSet.setDuration(150L);
        // The depart view moves right until its text ends at the arrive view's right edge. For
        // example, an arrive right of 600, a depart left of 40 and a text width of 120 give a
        // shift of 440. The arrive view moves left by the same span less its own text width, so
        // its text lands at the depart view's left edge.
        int departOffset = this.arriveCityView.getRight() - this.departCityView.getLeft() - this.departCityView.getContentWidth();
        int arriveOffset = this.arriveCityView.getRight() - this.departCityView.getLeft() - this.arriveCityView.getContentWidth();
        AnimatorSet moveSet = new AnimatorSet();
        moveSet.playTogether(ObjectAnimator.ofFloat(this.arriveCityView, "TranslationX", -arriveOffset),
                ObjectAnimator.ofFloat(this.departCityView, "TranslationX", departOffset),
                ObjectAnimator.ofFloat(this.exchangeIcon, "rotation", 0.0f, 180.0f));
        moveSet.setDuration(300L);
        moveSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                TrainChangeCityDialog.this.animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // put the views back in place and show the swapped cities in them
                TrainChangeCityDialog.this.swapCities();
                TrainChangeCityDialog.this.departCityView.setTranslationX(0.0f);
                TrainChangeCityDialog.this.arriveCityView.setTranslationX(0.0f);
                TrainChangeCityDialog.this.exchangeIcon.setRotation(0.0f);
                // Rebinding through the setters repaints the texts and colours, including the
                // placeholder when a side is empty.
                TrainChangeCityDialog.this.setDepartCity(TrainChangeCityDialog.this.departCity);
                TrainChangeCityDialog.this.setArriveCity(TrainChangeCityDialog.this.arriveCity);
                // The fade starts only after the new texts are in place, so the fade-in shows the
                // swapped names.
                fadeSet.start();
                TrainChangeCityDialog.this.animating = false;
            }
        });
        moveSet.setInterpolator(new AccelerateDecelerateInterpolator());
        moveSet.start();
    }

    /**
     * Opens the calendar that fits the passenger type. An empty date becomes today. Without full
     * calendar config it allows 60 days with no tips or ranges. Otherwise student or regular rules
     * supply the ranges, day count and tips; a non-empty reserve range picks the six-argument
     * openCalendar, and the student or regular five-argument form is used otherwise.
     */
    private void openDatePicker(String selectedDate) {
        if (PatchProxy.isSupport(new Object[]{selectedDate}, this, changeQuickRedirect, false, "10e9017e5d2f74c68c7c37a3aa99c443", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedDate}, this, changeQuickRedirect, false, "10e9017e5d2f74c68c7c37a3aa99c443", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = DateUtils.formatDate(DateUtils.getToday());
        }
        if (this.frontData == null || this.frontData.getCalendarInfos() == null || this.frontData.getStudentCalendarInfos() == null) {
            openCalendar(selectedDate, 60, null, null, null);
        } else {
            // Student picks the student calendar rules; every other passenger type, paper
            // included, uses the regular ones.
            boolean isCorrectPassenger = TextUtils.equals("student", this.passengerType);
            List<RangeItem> reserveRange = isCorrectPassenger ? this.frontData.getStudentCalendarInfos().getReserveRange() : this.frontData.getCalendarInfos().getReserveRange();
            List<RangeItem> buyRangeItem = isCorrectPassenger ? this.frontData.getStudentCalendarInfos().getBuyRange() : this.frontData.getCalendarInfos().getBuyRange();
            int days = isCorrectPassenger ? this.frontData.getStudentCalendarInfos().getDays() : this.frontData.getCalendarInfos().getDays();
            CalendarTip tipMessage = isCorrectPassenger ? this.frontData.getStudentCalendarInfos().getTips() : this.frontData.getCalendarInfos().getTips();
            if (!CollectionUtils2.isEmpty(reserveRange)) {
                openCalendar(selectedDate, days, tipMessage, null, buyRangeItem, reserveRange);
            } else if (isCorrectPassenger) {
                openStudentCalendar(selectedDate, days, tipMessage, null, buyRangeItem);
            } else {
                openCalendar(selectedDate, days, tipMessage, null, buyRangeItem);
            }
        }
    }

    /**
     * Reads the marker dimensions and display metrics, applies a no-title dialog style (style
     * value 1 is DialogFragment.STYLE_NO_TITLE), then, unless patched, gets the record store,
     * location and user manager. Coordinates are stored as decimal strings only when a location
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "805760174c6ca2e5d40c77d47f6ed7b2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "805760174c6ca2e5d40c77d47f6ed7b2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.clickViewHeight = getContext().getResources().getDimensionPixelSize(R.dimen.trip_train_click_view_height);
        this.clickViewWidth = getContext().getResources().getDimensionPixelSize(R.dimen.trip_train_click_view_width);
        clickRadius = (this.clickViewHeight / 2.0f) * (this.clickViewHeight / 2.0f);
        this.displayMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        setStyle(1, R.style.TripTrafficNoTitleBar);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "189d656de4a13c64a549fceee9cbe199", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "189d656de4a13c64a549fceee9cbe199", new Class[0], Void.TYPE);
        } else {
            this.searchModel = SearchRecordStore.getInstance(getContext());
            this.geoLocator = LocationProvider.getLocation(getContext());
            this.passportManager = UserManagerFactory.getInstance(getContext());
            if (this.geoLocator != null) {
                this.longitude = Double.toString(this.geoLocator.getLongitude());
                this.latitude = Double.toString(this.geoLocator.getLatitude());
            }
        }
    }

    /**
     * Opens the calendar under request code 503, which onActivityResult handles. It does nothing
     * for an empty date or a detached fragment, and tipImg is not forwarded.
     */
    public final void openCalendar(String selectedDate, int days, CalendarTip tipMsg, String tipImg, List<RangeItem> canBookRangeItems) {
        if (PatchProxy.isSupport(new Object[]{selectedDate, new Integer(days), tipMsg, tipImg, canBookRangeItems}, this, changeQuickRedirect, false, "a3e723fe9fd1b42e373e2e0636820101", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedDate, new Integer(days), tipMsg, tipImg, canBookRangeItems}, this, changeQuickRedirect, false, "a3e723fe9fd1b42e373e2e0636820101", new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(selectedDate) && getActivity() != null) {
            startActivityForResult(TrainCalendarActivity.buildIntent(selectedDate, days, 1, tipMsg, canBookRangeItems, null, null), 503);
        }
    }

    /**
     * Launches the same calendar request as the five-argument openCalendar and follows the same
     * empty-date and detached-fragment rules.
     */
    private void openStudentCalendar(String selectedDate, int days, CalendarTip tipMsg, String tipImg, List<RangeItem> canBookRangeItems) {
        if (PatchProxy.isSupport(new Object[]{selectedDate, new Integer(days), tipMsg, tipImg, canBookRangeItems}, this, changeQuickRedirect, false, "2d53095a932c83a52dacac51d24ea4b5", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedDate, new Integer(days), tipMsg, tipImg, canBookRangeItems}, this, changeQuickRedirect, false, "2d53095a932c83a52dacac51d24ea4b5", new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(selectedDate) && getActivity() != null) {
            startActivityForResult(TrainCalendarActivity.buildIntent(selectedDate, days, 1, tipMsg, canBookRangeItems, null, null), 503);
        }
    }

    /**
     * Same as the five-argument form, but also passes the reserve ranges so that the calendar can
     * show reservable days.
     */
    public final void openCalendar(String selectedDate, int i2, CalendarTip tipInfo, String tipImg, List<RangeItem> canBookRangeItems, List<RangeItem> reserveRange) {
        if (PatchProxy.isSupport(new Object[]{selectedDate, new Integer(i2), tipInfo, tipImg, canBookRangeItems, reserveRange}, this, changeQuickRedirect, false, "65d486af8cb7e8cfd6c07d439c17d4da", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedDate, new Integer(i2), tipInfo, tipImg, canBookRangeItems, reserveRange}, this, changeQuickRedirect, false, "65d486af8cb7e8cfd6c07d439c17d4da", new Class[]{String.class, Integer.TYPE, CalendarTip.class, String.class, List.class, List.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(selectedDate) && getActivity() != null) {
            startActivityForResult(TrainCalendarActivity.buildIntent(selectedDate, i2, 1, tipInfo, canBookRangeItems, reserveRange, null), 503);
        }
    }

    /**
     * Centres a wrap-content window with the push-top animation and a rounded background, and dims
     * what is behind it to 0.6.
     */
    public final void styleWindow(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "1ef8e0b1f3baa883073d1b46c85adce0", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "1ef8e0b1f3baa883073d1b46c85adce0", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.trip_traffic_push_top);
        window.setBackgroundDrawableResource(R.drawable.trip_train_change_city_train_block_bg_content_radius);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -2;
        attributes.gravity = Gravity.CENTER;
        attributes.height = -2;
        // Without this flag, dimAmount has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        attributes.dimAmount = 0.6f;
        window.setAttributes(attributes);
    }

    /**
     * Back-press cancels the dialog through cancelListener, while touches outside are ignored, so
     * the marker report and dismissCallback run only on explicit cancels.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "84203f4c73ba2de12ed73c7e6532cc87", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "84203f4c73ba2de12ed73c7e6532cc87", new Class[]{Bundle.class}, Dialog.class);
        }
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        onCreateDialog.setCancelable(true);
        onCreateDialog.setCanceledOnTouchOutside(false);
        onCreateDialog.setOnCancelListener(this.cancelListener);
        return onCreateDialog;
    }

    /**
     * Inflates and binds the dialog content. The root is as wide as the screen minus 12 dp and
     * centred; on a 1080 px screen at density 3 that is 1080 - 36 = 1044 px. The order matters:
     * city views are bound before fillCitiesFromHome, and date views before updateDateDisplay.
     */
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a230fd9ac8000a559a427869af1566fc", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a230fd9ac8000a559a427869af1566fc", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        LinearLayout changeCityView = (LinearLayout) inflater.inflate(R.layout.trip_train_fragment_change_city, container, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 12.0f), -2);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        changeCityView.setLayoutParams(lp);
        if (PatchProxy.isSupport(new Object[]{changeCityView}, this, changeQuickRedirect, false, "651cf407ef8e14f4f935ec43e0504c3a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changeCityView}, this, changeQuickRedirect, false, "651cf407ef8e14f4f935ec43e0504c3a", new Class[]{View.class}, Void.TYPE);
        } else {
            this.departCityView = (TrafficCityAnimTextView) changeCityView.findViewById(R.id.depart_city);
            // The offsets in exchangeCity rely on the depart text being
            // left-aligned and the arrive text right-aligned.
            this.departCityView.setGravity(Gravity.LEFT);
            this.arriveCityView = (TrafficCityAnimTextView) changeCityView.findViewById(R.id.arrive_city);
            this.arriveCityView.setGravity(Gravity.RIGHT);
            // homeParams is optional; without it the city views keep their layout text and the
            // cities stay as they are.
            if (this.homeParams != null) {
                fillCitiesFromHome();
            }
            this.closeIcon = (ImageView) changeCityView.findViewById(R.id.iv_close);
            this.exchangeIcon = (ImageView) changeCityView.findViewById(R.id.exchange_city_iv);
            this.dateLayout = (RelativeLayout) changeCityView.findViewById(R.id.date_layout);
            this.departDateView = (TextView) changeCityView.findViewById(R.id.date_depart);
            this.dateWeekView = (TextView) changeCityView.findViewById(R.id.date_week);
            if (this.homeParams != null) {
                updateDateDisplay();
            }
            this.searchButton = (Button) changeCityView.findViewById(R.id.search_btn);
            this.bottomSpace = (Space) changeCityView.findViewById(R.id.bottom_space);
            // The space is shown again only when the card view's updateVisibility
            // receives false.
            this.bottomSpace.setVisibility(View.GONE);
            this.bottomContainer = (LinearLayout) changeCityView.findViewById(R.id.bottom_container);
            // Built here so that the card exists before onViewCreated renders icons into
            // bottomContainer.
            if (this.homeCardsAdapter == null) {
                initHomeCards();
            }
            this.highSpeedLayout = changeCityView.findViewById(R.id.high_speed_layout);
            this.highSpeedLayout.setVisibility(View.VISIBLE);
            this.highSpeedCheckBox = (CheckBox) changeCityView.findViewById(R.id.high_speed_checkbox);
            this.studentCheckBox = (CheckBox) changeCityView.findViewById(R.id.student_checkbox);
            this.studentBlock = changeCityView.findViewById(R.id.student_block);
            // The student row toggles its checkbox and writes the static
            // TrainBusinessType.isStudentTicket flag, which is shared by every instance and read
            // back in updateHighSpeediewState. It also updates passengerType, the search button
            // text and stateListener.
            this.studentBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrainChangeCityDialog.this.studentCheckBox.toggle();
                    TrainBusinessType.isStudentTicket = TrainChangeCityDialog.this.studentCheckBox.isChecked();
                    TrainChangeCityDialog.this.passengerType = TrainBusinessType.isStudentTicket ? "student" : "adult";
                    TrainChangeCityDialog.this.searchButton.setText(TrainBusinessType.isStudentTicket ? TrainChangeCityDialog.this.getString(R.string.trip_train_student_ticket_query) : TrainChangeCityDialog.this.getString(R.string.trip_train_search));
                    if (TrainChangeCityDialog.this.stateListener != null) {
                        TrainChangeCityDialog.this.stateListener.onStateChanged(TrainBusinessType.isStudentTicket);
                    }
                }
            });
            this.highSpeedBlock = changeCityView.findViewById(R.id.high_speed_block);
            // Keeps highSpeed equal to the checkbox after each tap on the row.
            this.highSpeedBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrainChangeCityDialog.this.highSpeedCheckBox.toggle();
                    TrainChangeCityDialog.this.highSpeed = TrainChangeCityDialog.this.highSpeedCheckBox.isChecked();
                }
            });
            this.closeIcon.setOnClickListener(this);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62d86c94e8c5571ddd617e850e900a1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62d86c94e8c5571ddd617e850e900a1f", new Class[0], Void.TYPE);
            } else {
                // The press animator runs startSearch through its callback instead of a plain
                // click listener.
                ButtonPressAnimator searchButtonAnimator = new ButtonPressAnimator();
                searchButtonAnimator.animatePress(this.searchButton);
                searchButtonAnimator.callback = new ButtonPressAnimator.ButtonPressCallback() {
                    // the search starts when the button is released
                    @Override
                    public final void onAction() {
                        TrainChangeCityDialog.this.startSearch();
                    }
                };
            }
            this.departCityView.setOnClickListener(this.clickListener);
            this.arriveCityView.setOnClickListener(this.clickListener);
            this.exchangeIcon.setOnClickListener(this.clickListener);
            this.dateLayout.setOnClickListener(this.clickListener);
        }
        return changeCityView;
    }

    /**
     * Renders the bottom icon row once the view exists, then syncs the checkboxes and button text.
     * When frontData is null no icons are rendered, but updateHighSpeediewState still runs, so
     * studentCheckBox and searchButton must already be bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "57ae232123ac26819053c0e482f4e331", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "57ae232123ac26819053c0e482f4e331", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eef606c966d83856144c088da29c531f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eef606c966d83856144c088da29c531f", new Class[0], Void.TYPE);
        } else if (this.frontData != null) {
            // When the config has no icons, two defaults are written into frontData itself: grab
            // ticket (id 1, limited by sale time, with a tip message) and paper ticket (id 6, not
            // limited). Later renders reuse them.
            if (CollectionUtils2.isEmpty(this.frontData.getIconInfos())) {
                Resources res = getActivity().getResources();
                List<TrainFrontDataBean.IconInfosBean> cards = new ArrayList<>();
                TrainFrontDataBean.IconInfosBean grabTicketBannerBean = new TrainFrontDataBean.IconInfosBean();
                grabTicketBannerBean.setIconId(1);
                grabTicketBannerBean.setIconName(res.getString(R.string.trip_train_grab_ticket));
                grabTicketBannerBean.setIconRedirectUrl("ishopapp://www.shopapp.example/train/grab_ticket/tickets_info");
                grabTicketBannerBean.setIconType(1);
                grabTicketBannerBean.setIsLimitBySaleTime(1);
                grabTicketBannerBean.setTipMessage(res.getString(R.string.trip_train_grab_ticket_message));
                TrainFrontDataBean.IconInfosBean paperTicketBannerBean = new TrainFrontDataBean.IconInfosBean();
                paperTicketBannerBean.setIconId(6);
                paperTicketBannerBean.setIconName(res.getString(R.string.trip_train_paper_ticket));
                paperTicketBannerBean.setIconRedirectUrl(res.getString(R.string.trip_train_paper_ticket_url));
                paperTicketBannerBean.setIconType(1);
                paperTicketBannerBean.setIsLimitBySaleTime(0);
                cards.add(grabTicketBannerBean);
                cards.add(paperTicketBannerBean);
                this.frontData.setIconInfos(cards);
            }
            List<TrainFrontDataBean.IconInfosBean> iconInfos = this.frontData.getIconInfos();
            boolean orderWithoutLogin = this.frontData.isOrderWithoutLogin();
            String saleStartTime = this.frontData.getSaleStartTime();
            String saleEndTime = this.frontData.getSaleEndTime();
            if (PatchProxy.isSupport(new Object[]{iconInfos, new Byte(orderWithoutLogin ? (byte) 1 : (byte) 0), null, saleStartTime, saleEndTime}, this, changeQuickRedirect, false, "923db66794758d5a9c1ccfd0c25deb54", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, TrainCommonTipInfo.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{iconInfos, new Byte(orderWithoutLogin ? (byte) 1 : (byte) 0), null, saleStartTime, saleEndTime}, this, changeQuickRedirect, false, "923db66794758d5a9c1ccfd0c25deb54", new Class[]{List.class, Boolean.TYPE, TrainCommonTipInfo.class, String.class, String.class}, Void.TYPE);
            } else {
                if (this.homeCardsAdapter == null) {
                    initHomeCards();
                }
                // Passes the login-free ordering flag and the sale window so the card can decide
                // how each icon behaves.
                this.homeCardsAdapter.renderIcons(this.bottomContainer, iconInfos, orderWithoutLogin, null, "", saleStartTime, saleEndTime);
            }
        }
        updateHighSpeediewState(this.highSpeed);
    }

    /**
     * Builds the bottom card whose redirect and visibility callbacks reach back into this dialog.
     */
    private void initHomeCards() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b720d1ded36b7953e2d455b591df37c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b720d1ded36b7953e2d455b591df37c", new Class[0], Void.TYPE);
        } else {
            this.homeCardsAdapter = new TrainCardBottomView(getActivity(), 1) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Routes an icon tap by URL scheme and type. An empty URL is ignored. An
                // "ishopapp:" URL goes to a UrlHandler chosen by type: 1 grab, 2 list, 6 paper,
                // anything else a plain deep link. An http URL, which also covers https, opens a
                // hybrid web page. Any other scheme does nothing.
                @Override
                public final void performRedirect(String redirectUrl, int type) {
                    if (PatchProxy.isSupport(new Object[]{redirectUrl, new Integer(type)}, this, changeQuickRedirect, false, "ab884e24fb6c90e667150ff7918e11cd", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{redirectUrl, new Integer(type)}, this, changeQuickRedirect, false, "ab884e24fb6c90e667150ff7918e11cd", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    TrainChangeCityDialog trainChangeCityDialog = TrainChangeCityDialog.this;
                    if (PatchProxy.isSupport(new Object[]{redirectUrl, new Integer(type)}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "f7c82f4747ea021863b6cead2b5809da", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{redirectUrl, new Integer(type)}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "f7c82f4747ea021863b6cead2b5809da", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    } else if (!TextUtils.isEmpty(redirectUrl)) {
                        if (redirectUrl.startsWith("ishopapp:")) {
                            if (PatchProxy.isSupport(new Object[]{redirectUrl, new Integer(type), null}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "e3d59cd7d5b60c1e38533e9b4de247f7", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{redirectUrl, new Integer(type), null}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "e3d59cd7d5b60c1e38533e9b4de247f7", new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
                            } else {
                                UrlHandler urlHandler;
                                switch (type) {
                                    case 1:
                                        urlHandler = trainChangeCityDialog.new GrabTicketHandler();
                                        break;
                                    case 2:
                                        urlHandler = trainChangeCityDialog.new TrainListHandler();
                                        break;
                                    case 6:
                                        urlHandler = trainChangeCityDialog.new PaperTicketHandler();
                                        break;
                                    default:
                                        urlHandler = trainChangeCityDialog.new AppSchemeHandler();
                                        break;
                                }
                                urlHandler.handleUrl(redirectUrl);
                            }
                        } else if (redirectUrl.startsWith("http") || redirectUrl.startsWith("https")) {
                            if (PatchProxy.isSupport(new Object[]{redirectUrl, new Integer(type)}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "359be97abe213264796c0dd23c36108d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{redirectUrl, new Integer(type)}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "359be97abe213264796c0dd23c36108d", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            switch (type) {
                                // Type 1 on the web needs both cities and a date, each check
                                // showing its own message, and sends the fuller parameter set from
                                // buildWebUrl.
                                case 1:
                                    if (PatchProxy.isSupport(new Object[]{redirectUrl}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "e9c201deea5f1ff07439706d8106894b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{redirectUrl}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "e9c201deea5f1ff07439706d8106894b", new Class[]{String.class}, Void.TYPE);
                                    } else if (!trainChangeCityDialog.isCityMissing(trainChangeCityDialog.departCity, trainChangeCityDialog.arriveCity) && !trainChangeCityDialog.isDateMissing(trainChangeCityDialog.selectedDate)) {
                                        LinkedHashMap<String, String> params = new LinkedHashMap<>();
                                        params.put("url", trainChangeCityDialog.buildWebUrl(redirectUrl));
                                        trainChangeCityDialog.startActivity(TrainIntents.intentWithQueryParams("train/hybrid/web", params));
                                        trainChangeCityDialog.dismiss();
                                    }
                                    break;
                                // Type 3 needs only a date and appends start date, coordinates and
                                // the external-jump flag, without any station parameters.
                                case 3:
                                    Calendar selectedDate = trainChangeCityDialog.selectedDate;
                                    if (PatchProxy.isSupport(new Object[]{redirectUrl, selectedDate}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "1502b6b132e478fcca6a606513031023", 4611686018427387904L, new Class[]{String.class, Calendar.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{redirectUrl, selectedDate}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "1502b6b132e478fcca6a606513031023", new Class[]{String.class, Calendar.class}, Void.TYPE);
                                    } else if (!trainChangeCityDialog.isDateMissing(selectedDate)) {
                                        String url = Uri.parse(redirectUrl).buildUpon().appendQueryParameter("startdate", DateUtils.formatDate(selectedDate)).appendQueryParameter("lng", trainChangeCityDialog.longitude).appendQueryParameter("lat", trainChangeCityDialog.latitude).appendQueryParameter("external_jump", "1").build().toString();
                                        LinkedHashMap<String, String> params2 = new LinkedHashMap<>();
                                        params2.put("url", url);
                                        trainChangeCityDialog.startActivity(TrainIntents.intentWithQueryParams("train/hybrid/web", params2));
                                        trainChangeCityDialog.dismiss();
                                    }
                                    break;
                                default:
                                    // Other web types go through openHybridWeb with the navigation
                                    // bar shown and the current filter.
                                    trainChangeCityDialog.openHybridWeb(redirectUrl, trainChangeCityDialog.departCity, trainChangeCityDialog.arriveCity, trainChangeCityDialog.selectedDate, false, trainChangeCityDialog.highSpeed);
                                    break;
                            }
                        }
                    }
                }

                @Override
                public final void performIconAction(int position) {
                }

                // true means the icons show, so the spacer is hidden; false shows it. Either way
                // the new height is reported after layout.
                @Override
                public final void updateVisibility(boolean z) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6717cae7ff884337476fb6d7cbe902db", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6717cae7ff884337476fb6d7cbe902db", new Class[]{Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    if (TrainChangeCityDialog.this.bottomSpace != null) {
                        TrainChangeCityDialog.this.bottomSpace.setVisibility(z ? View.GONE : View.VISIBLE);
                    }
                    TrainChangeCityDialog.this.postLayoutUpdate();
                }
            };
        }
    }

    /**
     * Returns the same cached pixel value as getDefaultHeightPx; with no context and no cache it
     * returns 0, and the next call tries again.
     */
    public int getDefaultCardHeightDip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f8c00521572a75e456233fa2a664442", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f8c00521572a75e456233fa2a664442", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.defaultCardHeight <= 0 && getContext() != null) {
            this.defaultCardHeight = getDefaultHeightPx();
        }
        return this.defaultCardHeight;
    }

    @Keep
    public void setCardHeightChangedListener(CardHeightChangedListener cardHeightListener) {
        this.cardHeightListener = cardHeightListener;
    }

    /**
     * Caches the default height in cardHeightPx on first use; a value of 0 means not yet computed,
     * so it stays 0 and is retried until a context exists.
     */
    public final int getCardHeightPx() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48f80131d9b87aae5414993cfa5ef72c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48f80131d9b87aae5414993cfa5ef72c", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.cardHeightPx == 0 && getContext() != null) {
            this.cardHeightPx = getDefaultHeightPx();
        }
        return this.cardHeightPx;
    }

    /**
     * 270 dp in pixels, for example 810 px at density 3; the result is cached in
     * defaultCardHeight.
     */
    @Keep
    public int getDefaultHeightPx() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f8db1b4ce67ea3b17e89a8f01359f64", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f8db1b4ce67ea3b17e89a8f01359f64", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.defaultCardHeight <= 0 && getContext() != null) {
            this.defaultCardHeight = ScreenUtils.dp2px(getContext(), 270.0f);
        }
        return this.defaultCardHeight;
    }

    /**
     * Appends page source, external-jump flag, start date and station names and codes to the URL.
     * Each group is added only when its field is non-null, so a missing arrival city simply leaves
     * out the toStation parameters.
     */
    String buildWebUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "f1848d4f128968a8f18261022dfc7d46", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "f1848d4f128968a8f18261022dfc7d46", new Class[]{String.class}, String.class);
        }
        Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("pageFrom", "home").appendQueryParameter("external_jump", "1");
        if (this.selectedDate != null) {
            builder.appendQueryParameter("startDate", DateUtils.formatDate(this.selectedDate));
        }
        if (this.arriveCity != null) {
            builder.appendQueryParameter("toStationName", this.arriveCity.stationName);
            builder.appendQueryParameter("toStationCode", this.arriveCity.stationCode);
        }
        if (this.departCity != null) {
            builder.appendQueryParameter("fromStationName", this.departCity.stationName);
            builder.appendQueryParameter("fromStationCode", this.departCity.stationCode);
        }
        return builder.build().toString();
    }

    /**
     * Records which side is being picked, then opens the train city list with the current code
     * preselected under request code 300.
     */
    public final void openCityList(String currentLocationCityCode, boolean isDepart) {
        if (PatchProxy.isSupport(new Object[]{currentLocationCityCode, new Byte(isDepart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d326d49df1872bd7a49aa253a96993bb", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentLocationCityCode, new Byte(isDepart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d326d49df1872bd7a49aa253a96993bb", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.pickingArriveCity = !isDepart;
        TrainCityListActivity.ListParams params = new TrainCityListActivity.ListParams();
        params.isTrain = true;
        params.stationCode = currentLocationCityCode;
        startActivityForResult(TrainCityListActivity.buildCityListIntent(params), 300);
    }

    /**
     * Always stores the argument, even null. A null city or empty name shows the departure
     * placeholder in the default colour; a named city is shown in black.
     */
    public final void setDepartCity(TrainCity departCity) {
        if (PatchProxy.isSupport(new Object[]{departCity}, this, changeQuickRedirect, false, "908cbfa8e3e00c37bc4346d4cf196227", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departCity}, this, changeQuickRedirect, false, "908cbfa8e3e00c37bc4346d4cf196227", new Class[]{TrainCity.class}, Void.TYPE);
            return;
        }
        this.departCity = departCity;
        if (departCity == null || TextUtils.isEmpty(departCity.stationName)) {
            this.departCityView.setText(getContext().getString(R.string.trip_train_depart_city));
            this.departCityView.setTextColor(this.departCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
            return;
        }
        this.departCityView.setText(departCity.stationName);
        this.departCityView.setTextColor(this.departCityView.getResources().getColor(R.color.black));
    }

    /**
     * Same rules as setDepartCity, for the arrival side and its placeholder.
     */
    public final void setArriveCity(TrainCity arriveCity) {
        if (PatchProxy.isSupport(new Object[]{arriveCity}, this, changeQuickRedirect, false, "d3f826547a5d5be9713d48bd2b1b0643", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arriveCity}, this, changeQuickRedirect, false, "d3f826547a5d5be9713d48bd2b1b0643", new Class[]{TrainCity.class}, Void.TYPE);
            return;
        }
        this.arriveCity = arriveCity;
        if (arriveCity == null || TextUtils.isEmpty(arriveCity.stationName)) {
            this.arriveCityView.setText(getContext().getString(R.string.trip_train_arrive_city));
            this.arriveCityView.setTextColor(this.arriveCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
            return;
        }
        this.arriveCityView.setText(arriveCity.stationName);
        this.arriveCityView.setTextColor(this.arriveCityView.getResources().getColor(R.color.black));
    }

    /**
     * Builds the comma-separated list of marker centres. Each marker adds x = (left + width/2) /
     * density and y = (top + height/2) / density - 30. For one marker at 100, 200 with a 60 by 60
     * view and density 2, this gives "65.0,85.0". The trailing comma is trimmed, and no markers
     * gives an empty string.
     */
    private TrainVerificationCodeModule.VerificationResult buildVerificationResult(int refreshFlag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false, "412d810696b3834fd851d5b35444b484", 4611686018427387904L, new Class[]{Integer.TYPE}, TrainVerificationCodeModule.VerificationResult.class)) {
            return (TrainVerificationCodeModule.VerificationResult) PatchProxy.accessDispatch(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false, "412d810696b3834fd851d5b35444b484", new Class[]{Integer.TYPE}, TrainVerificationCodeModule.VerificationResult.class);
        }
        TrainVerificationCodeModule.VerificationResult result = new TrainVerificationCodeModule.VerificationResult();
        int childCount = this.markerContainer.getChildCount();
        StringBuilder builder = new StringBuilder();
        // comma-separated marker centers, scaled by the density
        for (int i = 0; i < childCount; i++) {
            builder.append((this.markerContainer.getChildAt(i).getX() + this.clickViewWidth / 2.0f) / this.density);
            builder.append(",");
            builder.append((this.markerContainer.getChildAt(i).getY() + this.clickViewHeight / 2.0f) / this.density - 30.0f);
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }
        result.position = builder.toString();
        result.refreshFlag = refreshFlag;
        return result;
    }

    /**
     * Wraps any payload with requestId in a TrainBaseModel and lets JsRuntimeHelper turn it into
     * the result JSON.
     */
    private <T> JSONObject toJson(T data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d07eb06d60fa439b52ed925b4748ba31", 4611686018427387904L, new Class[]{Object.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d07eb06d60fa439b52ed925b4748ba31", new Class[]{Object.class}, JSONObject.class);
        }
        TrainBaseModel<T> model = new TrainBaseModel<>();
        model.data = data;
        model.requestId = this.requestId;
        return JsRuntimeHelper.toResultJson(model);
    }

    /**
     * Sets selectedDate from homeParams.date and shows it as month-day and weekday. Callers
     * must check that homeParams is non-null.
     */
    private void updateDateDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c62171ecf17a6f828039a7a547145d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c62171ecf17a6f828039a7a547145d1", new Class[0], Void.TYPE);
            return;
        }
        // Any exception while parsing homeParams.date, a null date included, falls back to today,
        // so selectedDate is never left null by this method.
        try {
            Calendar parsedCalendar = DateUtils.parseCalendar(this.homeParams.date);
            this.selectedDate = parsedCalendar;
            this.departDateView.setText(DateUtils.formatMonthDay(parsedCalendar.getTimeInMillis()));
            this.dateWeekView.setText(DateUtils.formatWeekday(parsedCalendar.getTimeInMillis()));
        } catch (Exception e2) {
            Calendar today = DateUtils.getToday();
            this.selectedDate = today;
            this.departDateView.setText(DateUtils.formatMonthDay(today.getTimeInMillis()));
            this.dateWeekView.setText(DateUtils.formatWeekday(today.getTimeInMillis()));
        }
    }

    /**
     * Shows a message and stops when a city or the date is missing; otherwise it opens the hybrid
     * list page, which also dismisses the dialog.
     */
    public final void openTrainListPage(@NonNull TrainCity departCity, @NonNull TrainCity arriveCity, Calendar date, boolean hideNavBar, boolean isHighSpeedTrain, String url) {
        if (PatchProxy.isSupport(new Object[]{departCity, arriveCity, date, new Byte(hideNavBar ? (byte) 1 : (byte) 0), new Byte(isHighSpeedTrain ? (byte) 1 : (byte) 0), url}, this, changeQuickRedirect, false, "d451d5f057766a8aed7e481ffd7e7e12", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departCity, arriveCity, date, new Byte(hideNavBar ? (byte) 1 : (byte) 0), new Byte(isHighSpeedTrain ? (byte) 1 : (byte) 0), url}, this, changeQuickRedirect, false, "d451d5f057766a8aed7e481ffd7e7e12", new Class[]{TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
        } else if (!isCityMissing(departCity, arriveCity) && !isDateMissing(date)) {
            openHybridWeb(url, departCity, arriveCity, date, hideNavBar, isHighSpeedTrain);
        }
    }

    /**
     * Builds the hybrid list URL and opens it, then dismisses. Missing values become empty
     * strings. train_type is "1" or "0"; hidden_nav_bar is "2" when hiding and "0" otherwise. For
     * example, Beijing to Shanghai with high speed gives train_type=1 plus the codes and names of
     * both stations.
     */
    void openHybridWeb(String url, TrainCity departCity, TrainCity arriveCity, Calendar date, boolean hideNavBar, boolean isHighSpeedTrain) {
        if (PatchProxy.isSupport(new Object[]{url, departCity, arriveCity, date, new Byte(hideNavBar ? (byte) 1 : (byte) 0), new Byte(isHighSpeedTrain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea7a34dcd18ca832a875b78f5ca54d04", 4611686018427387904L, new Class[]{String.class, TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, departCity, arriveCity, date, new Byte(hideNavBar ? (byte) 1 : (byte) 0), new Byte(isHighSpeedTrain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea7a34dcd18ca832a875b78f5ca54d04", new Class[]{String.class, TrainCity.class, TrainCity.class, Calendar.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String startDate = date != null ? DateUtils.formatDate(date) : "";
        String toName = arriveCity != null ? arriveCity.stationName : "";
        String toCode = arriveCity != null ? arriveCity.stationCode : "";
        String fromCode = departCity != null ? departCity.stationCode : "";
        String fromName = departCity != null ? departCity.stationName : "";
        Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("startdate", startDate).appendQueryParameter("toname", toName).appendQueryParameter("tocode", toCode).appendQueryParameter("fromcode", fromCode).appendQueryParameter("fromname", fromName).appendQueryParameter("train_type", isHighSpeedTrain ? "1" : "0").appendQueryParameter("hidden_nav_bar", hideNavBar ? "2" : "0").appendQueryParameter("page_from", "search").appendQueryParameter("lng", this.longitude).appendQueryParameter("lat", this.latitude).appendQueryParameter("external_jump", "1");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("url", builder.build().toString());
        startActivity(TrainIntents.intentWithQueryParams("train/hybrid/web", params));
        dismiss();
    }

    /**
     * Returns true and shows the please-choose-date message only for a null date; callers rely on
     * the message and do not show their own.
     */
    boolean isDateMissing(Calendar date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "a96c16ccab5b627c113bf7fb1c912d63", 4611686018427387904L, new Class[]{Calendar.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "a96c16ccab5b627c113bf7fb1c912d63", new Class[]{Calendar.class}, Boolean.TYPE)).booleanValue();
        }
        if (date == null) {
            showToast(R.string.trip_train_please_choose_date);
            return true;
        }
        return false;
    }

    /**
     * Only null cities or null names count as missing; an empty name passes. A missing city shows
     * the city message and returns true.
     */
    boolean isCityMissing(@NonNull TrainCity departCity, @NonNull TrainCity arriveCity) {
        if (PatchProxy.isSupport(new Object[]{departCity, arriveCity}, this, changeQuickRedirect, false, "2b80fb4ea03d9e95574cd3fdc6c20d21", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{departCity, arriveCity}, this, changeQuickRedirect, false, "2b80fb4ea03d9e95574cd3fdc6c20d21", new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)).booleanValue();
        }
        if (departCity == null || arriveCity == null || departCity.stationName == null || arriveCity.stationName == null) {
            showToast(R.string.trip_train_city_is_null);
            return true;
        }
        return false;
    }

    /**
     * Shows the text in a dismissable dialog from TrainDialogUtils, not a toast, and does nothing
     * when the fragment is detached.
     */
    public final void showToast(int msgId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "36ffcf2b67388662880beea79db7f710", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "36ffcf2b67388662880beea79db7f710", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TrainDialogUtils.showDismissDialog(activity, getString(msgId));
        }
    }

    /**
     * Exact, null-safe comparison of origin against each entry; the array itself must be non-null.
     */
    private boolean containsString(@NonNull String origin, String[] comparedArray) {
        if (PatchProxy.isSupport(new Object[]{origin, comparedArray}, this, changeQuickRedirect, false, "425c127fcf29895f4b7c0f18cbd46be5", 4611686018427387904L, new Class[]{String.class, String[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{origin, comparedArray}, this, changeQuickRedirect, false, "425c127fcf29895f4b7c0f18cbd46be5", new Class[]{String.class, String[].class}, Boolean.TYPE)).booleanValue();
        }
        for (String compared : comparedArray) {
            if (TextUtils.equals(compared, origin)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies picker results. For code 300, an OK result with data fills the side recorded in
     * pickingArriveCity, and any other result code only sends a close tracking event. For code
     * 503, a non-empty selected date becomes selectedDate and the two date labels.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "5ceae4d85b649583a7fd1895dde0051a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "5ceae4d85b649583a7fd1895dde0051a", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String station_code = data.getStringExtra("station_code");
                    String station_name = data.getStringExtra("station_name");
                    // is_city defaults to true when the picker leaves it out.
                    TrainCity city = new TrainCity(station_name, station_code, data.getBooleanExtra("is_city", true));
                    if (this.pickingArriveCity) {
                        this.arriveCityPicked.set(true);
                        setArriveCity(city);
                    } else {
                        this.departCityPicked.set(true);
                        setDepartCity(city);
                    }
                    // Reset only when data arrived; a cancelled pick leaves the flag as it was
                    // until the next openCityList sets it again.
                    this.pickingArriveCity = false;
                }
            } else {
                TrackingUtils.trackEvent(getString(R.string.trip_train_bid_close_city_list_page), getString(R.string.trip_train_cid_city_list_page), getString(R.string.trip_train_act_close_city_list_page));
            }
        } else if (503 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            String date = data.getStringExtra("extra_selected");
            if (!TextUtils.isEmpty(date)) {
                this.datePicked.set(true);
                // The parsed date's millis are copied into a current-calendar instance, so
                // selectedDate keeps that calendar's time zone and settings.
                Calendar calendar = DateUtils.getCurrentCalendar();
                calendar.setTimeInMillis(DateUtils.parseDate(date).getTimeInMillis());
                if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, false, "35fadbe0345081f10cb8bdd68598ec3d", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, false, "35fadbe0345081f10cb8bdd68598ec3d", new Class[]{Calendar.class}, Void.TYPE);
                    return;
                }
                this.selectedDate = calendar;
                this.departDateView.setText(DateUtils.getDateFormat("M月d日").format(Long.valueOf(calendar.getTimeInMillis())));
                this.dateWeekView.setText(DateUtils.formatWeekday(calendar.getTimeInMillis()));
            }
        }
    }

    /**
     * Only the close icon is registered with this listener, so any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "980fc25ba24d9a26c2e00d17fe13c281", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "980fc25ba24d9a26c2e00d17fe13c281", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (R.id.iv_close == v.getId()) {
            dismiss();
        }
    }

    /**
     * Shows the home-page station names and creates each city only while its field is still null.
     * A city already set keeps its data even though the view then shows the homeParams name.
     * homeParams must be non-null, and a side whose view is unbound is skipped.
     */
    public void fillCitiesFromHome() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69f8769f0705baaf67f4c086d654bef9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69f8769f0705baaf67f4c086d654bef9", new Class[0], Void.TYPE);
            return;
        }
        if (this.departCityView != null) {
            this.departCityView.setText(this.homeParams.fromStationName);
            if (this.departCity == null) {
                this.departCity = new TrainCity(this.homeParams.fromStationName, this.homeParams.fromStationCode, this.homeParams.fromIsCity);
            }
        }
        if (this.arriveCityView != null) {
            this.arriveCityView.setText(this.homeParams.toStationName);
            if (this.arriveCity == null) {
                this.arriveCity = new TrainCity(this.homeParams.toStationName, this.homeParams.toStationCode, this.homeParams.toIsCity);
            }
        }
    }

    /**
     * Puts the high-speed checkbox, the flag, the student checkbox and the search button text in
     * step. The student state comes from the static TrainBusinessType flag, so it carries over
     * from earlier dialogs; studentCheckBox and searchButton must be bound.
     */
    public void updateHighSpeediewState(boolean isHightSpeed) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isHightSpeed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a1a270ebd8f6d2b06455b568ac29f09", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isHightSpeed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a1a270ebd8f6d2b06455b568ac29f09", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (this.highSpeedCheckBox != null) {
            this.highSpeedCheckBox.setChecked(isHightSpeed);
        }
        this.studentCheckBox.setChecked(TrainBusinessType.isStudentTicket);
        this.searchButton.setText(TrainBusinessType.isStudentTicket ? getString(R.string.trip_train_student_ticket_query) : getString(R.string.trip_train_search));
        this.highSpeed = isHightSpeed;
    }

    /**
     * Host hook for the native train list; startSearch passes the cities, date, list type, true,
     * and the high-speed flag.
     */
    public interface TrainListLauncher {
        void startTrainList(TrainCity trainCity, TrainCity trainCity2, Calendar calendar, TrainNumberListType trainNumberListType, boolean z, boolean z2);
    }

    /**
     * Receives the student-ticket state after each toggle of the student row.
     */
    public interface StateListener {
        void onStateChanged(boolean z);
    }

    /**
     * One strategy per redirect type, chosen in performRedirect for "ishopapp:" URLs.
     */
    public interface UrlHandler {
        void handleUrl(String str);
    }

    /**
     * Opens the URL as a deep link when TrainIntents can build an intent, and dismisses the dialog
     * whether or not it could.
     */
    private final class AppSchemeHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private AppSchemeHandler() {
            if (PatchProxy.isSupport(new Object[]{TrainChangeCityDialog.this}, this, changeQuickRedirect, false, "23ab53b376ac073d7db777c81f454e17", 6917529027641081856L, new Class[]{TrainChangeCityDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainChangeCityDialog.this}, this, changeQuickRedirect, false, "23ab53b376ac073d7db777c81f454e17", new Class[]{TrainChangeCityDialog.class}, Void.TYPE);
            }
        }

        @Override
        public final void handleUrl(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "75cc30af0ecf5ad33e2103d804d459b8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "75cc30af0ecf5ad33e2103d804d459b8", new Class[]{String.class}, Void.TYPE);
                return;
            }
            Intent intent = TrainIntents.deepLinkIntent(str);
            if (intent != null) {
                TrainChangeCityDialog.this.startActivity(intent);
            }
            TrainChangeCityDialog.this.dismiss();
        }
    }

    /**
     * Opens the paper-ticket page through the deep link with service and online-paper extras. A
     * TrainFrontCommonBean carries the current cities, the adult search records, the high-speed
     * flag and the date. The page is started for a result under request code 308, and the dialog
     * then dismisses.
     */
    private final class PaperTicketHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PaperTicketHandler() {
            if (PatchProxy.isSupport(new Object[]{TrainChangeCityDialog.this}, this, changeQuickRedirect, false, "0c1a099e0a2cda40a98d8424de72263e", 6917529027641081856L, new Class[]{TrainChangeCityDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainChangeCityDialog.this}, this, changeQuickRedirect, false, "0c1a099e0a2cda40a98d8424de72263e", new Class[]{TrainChangeCityDialog.class}, Void.TYPE);
            }
        }

        @Override
        public final void handleUrl(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9bf6e54daaf7ef70736383d3d8958b2b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9bf6e54daaf7ef70736383d3d8958b2b", new Class[]{String.class}, Void.TYPE);
                return;
            }
            Intent intent = TrainIntents.deepLinkIntent(str);
            intent.putExtra("is_service_available", TrainChangeCityDialog.this.serviceAvailable);
            intent.putExtra("is_paper_online", true);
            TrainChangeCityDialog trainChangeCityDialog = TrainChangeCityDialog.this;
            TrainFrontCommonBean trainFrontCommonBean;
            if (PatchProxy.isSupport(new Object[]{"adult"}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "3188ae60ddfd2db2c0d0cfc8ab64624d", 4611686018427387904L, new Class[]{String.class}, TrainFrontCommonBean.class)) {
                trainFrontCommonBean = (TrainFrontCommonBean) PatchProxy.accessDispatch(new Object[]{"adult"}, trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "3188ae60ddfd2db2c0d0cfc8ab64624d", new Class[]{String.class}, TrainFrontCommonBean.class);
            } else {
                trainFrontCommonBean = new TrainFrontCommonBean();
                trainFrontCommonBean.setArriveCity(trainChangeCityDialog.arriveCity);
                trainFrontCommonBean.setDepartCity(trainChangeCityDialog.departCity);
                trainFrontCommonBean.setCitiesRecord(trainChangeCityDialog.searchModel.getRecords("adult"));
                trainFrontCommonBean.setEmu(trainChangeCityDialog.highSpeed);
                trainFrontCommonBean.setSelectDate(trainChangeCityDialog.selectedDate);
            }
            intent.putExtra("paper_online_common_data", trainFrontCommonBean);
            TrainPageReporter.getInstance().reportPage(TrainChangeCityDialog.this.getContext(), "TrainOnlineFrontPage");
            TrainChangeCityDialog.this.startActivityForResult(intent, 308);
            TrainChangeCityDialog.this.dismiss();
        }
    }

    /**
     * Opens the train list deep link with is_paper_online false and reports the page before
     * dismissing.
     */
    private final class TrainListHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TrainListHandler() {
            if (PatchProxy.isSupport(new Object[]{TrainChangeCityDialog.this}, this, changeQuickRedirect, false, "2b22be79a08bcecde624a5bee25a64c9", 6917529027641081856L, new Class[]{TrainChangeCityDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainChangeCityDialog.this}, this, changeQuickRedirect, false, "2b22be79a08bcecde624a5bee25a64c9", new Class[]{TrainChangeCityDialog.class}, Void.TYPE);
            }
        }

        @Override
        public final void handleUrl(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "40069101366f00633494e6e8065a8570", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "40069101366f00633494e6e8065a8570", new Class[]{String.class}, Void.TYPE);
                return;
            }
            Intent intent = TrainIntents.deepLinkIntent(str);
            intent.putExtra("is_service_available", TrainChangeCityDialog.this.serviceAvailable);
            intent.putExtra("is_paper_online", false);
            TrainPageReporter.getInstance().reportPage(TrainChangeCityDialog.this.getContext(), "TrainListPage");
            TrainChangeCityDialog.this.startActivity(intent);
            TrainChangeCityDialog.this.dismiss();
        }
    }

    /**
     * Adds the dialog's date and stations to the URL. When the result points at the hybrid web
     * path, it opens that directly. Otherwise it asks the server for grab-ticket front-page data
     * with the user's token and id, and the results are handled by the two subscriber classes.
     */
    private final class GrabTicketHandler implements UrlHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private GrabTicketHandler() {
            if (PatchProxy.isSupport(new Object[]{TrainChangeCityDialog.this}, this, changeQuickRedirect, false, "da8e6ac952209de10ee1ddb67cd92ee4", 6917529027641081856L, new Class[]{TrainChangeCityDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainChangeCityDialog.this}, this, changeQuickRedirect, false, "da8e6ac952209de10ee1ddb67cd92ee4", new Class[]{TrainChangeCityDialog.class}, Void.TYPE);
            }
        }

        @Override
        public final void handleUrl(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "8b79240e7edcec1d84a7d40556f2bab2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "8b79240e7edcec1d84a7d40556f2bab2", new Class[]{String.class}, Void.TYPE);
                return;
            }
            String webUrl = TrainChangeCityDialog.this.buildWebUrl(str);
            if (!TextUtils.isEmpty(webUrl)) {
                if (webUrl.contains("/train/hybrid/web")) {
                    TrainChangeCityDialog.this.startActivity(TrainIntents.deepLinkIntent(webUrl));
                    TrainChangeCityDialog.this.dismiss();
                    return;
                }
                final TrainChangeCityDialog trainChangeCityDialog = TrainChangeCityDialog.this;
                if (PatchProxy.isSupport(new Object[0], trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "4f0277ed463768ecb1f6578c7dc6e2a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "4f0277ed463768ecb1f6578c7dc6e2a6", new Class[0], Void.TYPE);
                    return;
                }
                FragmentActivity activity = trainChangeCityDialog.getActivity();
                String token = UserManagerFactory.getInstance(activity).getToken(activity);
                // The user id is turned into a string by concatenation before it goes into both
                // the request and the param object.
                String userId = "" + UserManagerFactory.getInstance(activity).getUserId(activity);
                GrabTicketHomePageRedirectParam param = new GrabTicketHomePageRedirectParam();
                param.setToken(token);
                param.setUserid(userId);
                // A user with grab orders gets the task list, any other answer or a failure the
                // grab front page; the dialog closes.
                TrainRestAdapter.getInstance(activity).getGrabTicketFrontPageData(token, userId, param).doOnNext(new Action1<GrabTicketFrontPageBean>() {
                    @Override
                    public void call(GrabTicketFrontPageBean bean) {
                        // doOnNext stores the answer before the subscribers run, so
                        // handleNoGrabOrder can pass its tips on.
                        trainChangeCityDialog.grabFrontPageData = bean;
                    }
                }).subscribeOn(Schedulers.io()).compose(trainChangeCityDialog.<GrabTicketFrontPageBean>avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrainChangeCityDialog$7(trainChangeCityDialog), new TrainChangeCityDialog$8(trainChangeCityDialog));
            }
        }
    }

    /**
     * With no grab order yet, the grab entry opens the grab-ticket front page for the dialog's
     * cities and date, with the tips of the grab home page answer; the dialog closes either way.
     */
    public static void handleNoGrabOrder(TrainChangeCityDialog dialog) {
        // A detached dialog opens nothing and is only dismissed.
        if (dialog.getActivity() != null) {
            dialog.getActivity().startActivity(GrabTicketFrontPageActivity.buildIntent(dialog.getActivity(), dialog.departCity, dialog.arriveCity, dialog.selectedDate, dialog.grabFrontPageData));
        }
        dialog.dismiss();
    }
}
