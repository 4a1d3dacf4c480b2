/*
 * Shows a train-detail screen: it reads launch data from the intent's URI and extras, then hosts
 * one TrainListDetailFragment that is configured through a Bundle. onCreate runs checkIntentData
 * first. If that fails, it reports invalid params and finishes; otherwise it builds, in order, the
 * share helper, the action bar, the fragment and the 12306 login manager. Fields filled by
 * checkIntentData (submitInitData, the paper flags, trainDetail, submitOrderEntryInfo, departDate)
 * are read later by initRipperModel, the share menu and getActivityParam. Pressing back returns
 * the fragment's selected date as the activity result, and the nested classes route login outcomes
 * into ripperModel events and let other code change departDate.
 */
package com.meituan.android.train.ripper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.debug.TrafficDebugCallback;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainListBackgroundActivity;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.common.ContextProvider;
import com.meituan.android.train.directconnect12306.TrainVerificationCodeModule;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.model.ConfigRegistry;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainDetailActivityParam;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.fragment.TrainListDetailFragment;
import com.meituan.android.train.ripper.key.TicketKeys;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.TrainPassengerStore;
import com.meituan.android.train.utils.TrainShareHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.OnBackPressedAspect;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.functions.Action1;

public class TrainListDetailActivity extends TrainListBackgroundActivity implements TrafficDebugCallback {
    /**
     * Describes the execution of onBackPressed. It is built in the static initializer and handed
     * to Factory.makeJP each time back is pressed, so it must be set before the first back press.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * In each method that tests it, a non-null value plus a true PatchProxy.isSupport sends the
     * arguments to PatchProxy.accessDispatch and skips the method's own body. A null value lets
     * the body below run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by Login12306EventCallback through getRipperModel; each callback posts nothing while
     * this is null.
     */
    public RipperModel ripperModel;
    /**
     * JSON for the order entry. For paper_entry_passenger it comes from TrainPassengerStore;
     * otherwise it comes from the URI "param". It is forwarded to the fragment and also parsed
     * into submitOrderEntryInfo.
     */
    private String submitInitData;
    private String calendarBean;
    private String submitInitDataSwitch;
    /**
     * Created only in init12306Helper, which runs after checkIntentData succeeds, so it stays null
     * when onCreate bails out early; onActivityResult and onDestroy check for that.
     */
    private Login12306Manager helper;
    private String paperOnlineEntry;
    private boolean grabTicketSwitch;
    /**
     * Stays 0 when the "submit_order_config_strategy" query value is missing or not numeric,
     * because parse failures are caught and the field keeps its default.
     */
    private int submitOrderConfigStrategy;
    private SearchConfig submitOrderConfig;
    public TrainSubmitOrderEntryInfo submitOrderEntryInfo;
    private TrainSwitch12306.BookTime bookTime;
    private TrainShareHelper presenter;
    /**
     * Starts as the entry's trainInfo.departDate. CalendarDateChangedAction can replace it, and
     * the share click reads the current value.
     */
    private String departDate;
    /**
     * True for either of the two paper entry values of paperOnlineEntry, checked in
     * checkIntentData.
     */
    public boolean isPaper;
    /**
     * Parsed from the URI's KEY_DATA_FROM_LIST and serialized again into the fragment's Bundle.
     */
    private TrainListDetailInfo.TrainDetail trainDetail;

    /**
     * Created in the constructor, so onDestroy always finds it non-null even though registration
     * happens only on the successful path of checkIntentData.
     */
    private FinishActivityBroadcastReceiver finishReceiver;

    private boolean fromRecommend;

    /**
     * When the dispatch path is taken, finishReceiver is never created and fromRecommend keeps its
     * default.
     */
    public TrainListDetailActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb8a38a6a31f9049fa8a109501ce9360", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb8a38a6a31f9049fa8a109501ce9360", new Class[0], void.class);
            return;
        }
        finishReceiver = new FinishActivityBroadcastReceiver();
        fromRecommend = false;
    }

    /**
     * The static accessors below let the anonymous and nested classes reach this instance's
     * private state.
     */
    public static RipperModel getRipperModel(TrainListDetailActivity activity) {
        return activity.ripperModel;
    }

    /**
     * Stores the date and returns the same value, so a caller can chain on it.
     */
    public static String setDepartDate(TrainListDetailActivity activity, String departDate) {
        activity.departDate = departDate;
        return departDate;
    }

    public static TrainSubmitOrderEntryInfo getSubmitOrderEntryInfo(TrainListDetailActivity activity) {
        return activity.submitOrderEntryInfo;
    }

    public static boolean isPaperTicket(TrainListDetailActivity activity) {
        return activity.isPaper;
    }

    public static String getDepartDate(TrainListDetailActivity activity) {
        return activity.departDate;
    }

    public static TrainShareHelper getPresenter(TrainListDetailActivity activity) {
        return activity.presenter;
    }

    /**
     * Order matters here. checkIntentData fills the fields that initContentView puts into the
     * fragment Bundle, so it must run first. The share presenter and the login helper are created
     * only when the launch data is valid.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5baa8e364bbe0f9d107ef67822b1c996", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5baa8e364bbe0f9d107ef67822b1c996", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        TrainPageReporter.getInstance().reportPage(this, "TrainListDetailPage");
        this.setContentView(R.layout.trip_train_activity_ripper_base_transparent);
        // On invalid data, ActivityRouter is told about the bad params and the activity finishes.
        // The return keeps the rest of the setup from running on empty fields.
        if (!checkIntentData()) {
            ActivityRouter.onInvalidParams(TrainListDetailActivity.class, "train", this);
            finish();
            return;
        }
        // This provider hands out the activity itself as the Context and the activity's lifecycle
        // transformer, so the share helper's Rx streams follow this screen's lifecycle.
        presenter = new TrainShareHelper(this, new ContextProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Context getContext() {
                return TrainListDetailActivity.this;
            }

            @Override
            public final <T> Observable.Transformer<T, T> getRxTransformer() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51ec923cbc08bde10e6f847ef62def84", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
                    return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51ec923cbc08bde10e6f847ef62def84", new Class[0], Observable.Transformer.class);
                }
                return TrainListDetailActivity.this.getLifecycleTransformer();
            }
        });
        initActionBar();
        initContentView();
        init12306Helper();
        ConfigurationSystem.getInstance().reportJSLoadStatus(getApplicationContext());
        ConfigurationSystem.getInstance().setCurrentPage(2);
    }

    /**
     * Paints the dark blue background and sets the title text on the middle_text view of the
     * action bar.
     */
    private void initActionBar() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3634c587ee7e9d2ec7f8873a7291f721", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3634c587ee7e9d2ec7f8873a7291f721", new Class[0], void.class);
            return;
        }
        setBackgroundColorRes(R.color.trip_train_dark_blue_background_color);
        ((TextView) getActionBarView().findViewById(R.id.middle_text)).setText(getString(R.string.trip_train_list_detail_title));
    }

    private void initContentView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec1769d383d04a7684e718a9daeb5449", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec1769d383d04a7684e718a9daeb5449", new Class[0], void.class);
            return;
        }
        initRipperModel();
    }

    /**
     * The callback posts login results into ripperModel, and the provider gives the helper the
     * application context. Receivers registered here are released in onDestroy.
     */
    private void init12306Helper() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "549d40a192ad7c840f3cef1d28ce6a2b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "549d40a192ad7c840f3cef1d28ce6a2b", new Class[0], void.class);
            return;
        }
        helper = new Login12306Manager(this, new Login12306EventCallback(this), new ApplicationContextProvider(this));
        helper.registerReceivers();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.trip_train_layout_actionbar_submit_order;
    }

    /**
     * Registers the verification-code dialog on every start, then stops the page-speed measurement
     * for the same page name reported in onCreate.
     */
    @Override
    public void onStart() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b16adb477a4edc8f66db8f53d3d568d5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b16adb477a4edc8f66db8f53d3d568d5", new Class[0], void.class);
            return;
        }
        super.onStart();
        TrainVerificationCodeModule.registerDialog(this);
        TrainPageReporter.getInstance().stopPageSpeed("TrainListDetailPage");
    }

    /**
     * Passes the result to the login helper only when it exists. Both outcomes of
     * helper.onActivityResult end the method, so its return value changes nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "10390fdf548c360ea8bb88e86197c881", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "10390fdf548c360ea8bb88e86197c881", new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (helper == null) {
            return;
        }
        if (helper.onActivityResult(data, requestCode, resultCode)) {
            return;
        }
    }

    /**
     * Inflates the share menu and subscribes to clicks on its action view. throttleFirst keeps
     * only the first click in each 1-second window: taps at 0 ms and 400 ms start one share, and a
     * tap at 1200 ms starts a second.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "e74cd250d3f54cf55ecece4301124caf", 4611686018427387904L, new Class[]{Menu.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "e74cd250d3f54cf55ecece4301124caf", new Class[]{Menu.class}, boolean.class);
        }
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.trip_train_share_menu, menu);
        com.jakewharton.rxbinding.view.RxView.clicks(menu.findItem(R.id.journey_share_button).getActionView()).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Void aVoid) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "97829367f991ec3b73ecd1f173c94ae2", 4611686018427387904L, new Class[]{Void.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "97829367f991ec3b73ecd1f173c94ae2", new Class[]{Void.class}, void.class);
                    return;
                }
                // Station names and codes come from submitOrderEntryInfo's train info, which
                // checkIntentData required to be non-null before setup went on.
                String fromStation = TrainListDetailActivity.getSubmitOrderEntryInfo(TrainListDetailActivity.this).getTrainInfoBean().departStation;
                String fromCode = TrainListDetailActivity.getSubmitOrderEntryInfo(TrainListDetailActivity.this).getTrainInfoBean().departStationCode;
                String toStation = TrainListDetailActivity.getSubmitOrderEntryInfo(TrainListDetailActivity.this).getTrainInfoBean().arriveStation;
                String toCode = TrainListDetailActivity.getSubmitOrderEntryInfo(TrainListDetailActivity.this).getTrainInfoBean().arriveStationCode;
                String passengerType;
                // The student flag wins over paper: a student entry shares as "student" even when
                // isPaper is true. Otherwise isPaper picks "paper" over "adult".
                if (TrainListDetailActivity.getSubmitOrderEntryInfo(TrainListDetailActivity.this).getTrainInfoBean().isStudent) {
                    passengerType = "student";
                } else {
                    passengerType = TrainListDetailActivity.isPaperTicket(TrainListDetailActivity.this) ? "paper" : "adult";
                }
                TrackingUtils.trackClick("b_4wuupn6x", "车次详情页-火车票", "点击分享");
                // Shares with the depart and arrive cities, the passenger type and the current
                // departDate. That date may differ from the launch date if
                // CalendarDateChangedAction has changed it.
                TrainListDetailActivity.getPresenter(TrainListDetailActivity.this).shareTrip(1, new TrainCity(fromStation, fromCode, true), new
                        TrainCity(toStation, toCode, true), passengerType, "0", TrainListDetailActivity.getDepartDate(TrainListDetailActivity
                        .this));
            }
        });
        return true;
    }

    /**
     * Packs the launch state into a Bundle and swaps the fragment into R.id.content under the tag
     * "tag_train_list_detail". onBackPressed finds the fragment by that tag. commit schedules the
     * transaction, so the fragment is not attached yet when this method returns.
     */
    private void initRipperModel() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c061203755693e5f6528e6a87c1a6abd", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c061203755693e5f6528e6a87c1a6abd", new Class[0], void.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_submit_init_data", submitInitData);
        bundle.putString("is_paper_online_entry", paperOnlineEntry);
        bundle.putBoolean("is_12306_grab_switch", grabTicketSwitch);
        bundle.putInt("submit_order_config_strategy", submitOrderConfigStrategy);
        bundle.putString("KEY_CALENDAR_BEAN", calendarBean);
        bundle.putString("KEY_SUBMIT_INIT_DATA_SWITCH", submitInitDataSwitch);
        // Both values are looked up from ConfigurationSystem under the "TRAIN_NUMBER_DETAIL" key
        // on every call, not stored on the activity.
        bundle.putBoolean("KEY_CONNECT_TO_12306", ConfigurationSystem.getInstance().isConnectTo12306("TRAIN_NUMBER_DETAIL"));
        bundle.putInt("KEY_REQUEST_TYPE", ConfigurationSystem.getInstance().getRequestType("TRAIN_NUMBER_DETAIL"));
        // When trainDetail is null, Gson writes the text "null", so the fragment always receives a
        // string for this key.
        bundle.putString("KEY_DATA_FROM_LIST", new Gson().toJson(trainDetail));
        bundle.putBoolean("KEY_FROM_RECOMMEND", fromRecommend);
        TrainListDetailFragment trainListDetailFragment = TrainListDetailFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, trainListDetailFragment, "tag_train_list_detail").commit();
    }

    /**
     * Builds a join point for this call and runs the advice method, which then runs the real
     * back-press body.
     */
    @Override
    public void onBackPressed() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d843d34f1d1a846222a4714c27a47b85", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d843d34f1d1a846222a4714c27a47b85", new Class[0], void.class);
            return;
        }
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, makeJP, OnBackPressedAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Always finishes with RESULT_OK. The selected date is added as KEY_ON_BACK_PRESS_SELECT_DATE
     * only when the tagged fragment exists and is a TrainListDetailFragment; otherwise the result
     * intent has no extras.
     */
    private static final void onBackPressed_aroundBody0(TrainListDetailActivity trainListDetailActivity, org.aspectj.lang.JoinPoint joinPoint) {
        Intent intent = new Intent();
        TrainListDetailFragment listDetailFragment;
        Fragment detailFragment = trainListDetailActivity.getSupportFragmentManager().findFragmentByTag("tag_train_list_detail");
        if (detailFragment != null && detailFragment instanceof TrainListDetailFragment) {
            listDetailFragment = (TrainListDetailFragment) detailFragment;
            String selectDate = TrainListDetailFragment.getSelectedDate(listDetailFragment);
            intent.putExtra("KEY_ON_BACK_PRESS_SELECT_DATE", selectDate);
        }
        trainListDetailActivity.setResult(Activity.RESULT_OK, intent);
        trainListDetailActivity.finish();
    }

    /**
     * Before the body runs, uses reflection to set mStateSaved to false on the framework
     * FragmentManager of the activity. Any failure there, such as the class or field not existing,
     * is swallowed, and the body still runs. The getArgs result is not used.
     */
    private static final void onBackPressed_aroundBody1$advice(TrainListDetailActivity activity, JoinPoint joinPoint, OnBackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Field field = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            field.setAccessible(true);
            field.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable throwable) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(activity, proceedingJoinPoint);
    }

    static {
        // Builds ajc$tjp_0 unless the static dispatch path is taken. In that case the field stays
        // null until something else sets it.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "992e88e678121e8cd4da34667d34eb3f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "992e88e678121e8cd4da34667d34eb3f", new Class[0], void.class);
        } else {
            Factory factory = new Factory("TrainListDetailActivity.java", TrainListDetailActivity.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.train" +
                    ".ripper.activity.TrainListDetailActivity", "", "", "", "void"), 263);
        }
    }

    /**
     * Returns true only when the intent has a data URI and the parsed order entry has train info
     * and a non-empty seat list. fromRecommend is read from the extras even when the URI is
     * missing and the method then returns false.
     */
    private boolean checkIntentData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "294f920429a223ed429c984d6d7db5d0", 4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "294f920429a223ed429c984d6d7db5d0", new Class[0], boolean.class);
        }
        if (getIntent() == null) {
            return false;
        }

        Map<String, Object> eventInfoMap = new HashMap<>();
        Uri data = getIntent().getData();

        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();

            if (extras.containsKey("KEY_FROM_RECOMMEND")) {
                fromRecommend = extras.getBoolean("KEY_FROM_RECOMMEND");
            }
        }

        if (data != null) {
            // A missing extra leaves bookTime null; an extra of another Serializable type would
            // make this cast throw.
            bookTime = (TrainSwitch12306.BookTime) getIntent().getSerializableExtra("12306_book_time");
            paperOnlineEntry = data.getQueryParameter("is_paper_online_entry");
            // Boolean.valueOf gives true only for "true" in any case; a missing parameter (null)
            // gives false.
            grabTicketSwitch = Boolean.valueOf(data.getQueryParameter("is_12306_grab_switch"));

            try {
                submitOrderConfigStrategy = Integer.parseInt(data.getQueryParameter("submit_order_config_strategy"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Looks up the config for the parsed strategy, or for 0 when parsing failed.
            submitOrderConfig = ConfigRegistry.getConfig(submitOrderConfigStrategy);
            isPaper = TextUtils.equals("paper_entry_passenger", paperOnlineEntry) || TextUtils.equals("paper_entry_online", paperOnlineEntry);
            // A passenger-type paper entry reuses the travel date stored earlier. Every other
            // entry takes "param" and writes it to TrainPassengerStore, which is where a later
            // passenger-type launch reads it back from.
            if (TextUtils.equals("paper_entry_passenger", paperOnlineEntry)) {
                submitInitData = TrainPassengerStore.getTravelDate();
            } else {
                submitInitData = data.getQueryParameter("param");
                TrainPassengerStore.setTravelDate(submitInitData);
            }
            submitInitDataSwitch = data.getQueryParameter("KEY_SUBMIT_INIT_DATA_SWITCH");

            eventInfoMap.put("isPaperTicket", isPaper);
            eventInfoMap.put("isInitDataNull", TextUtils.isEmpty(submitInitData));

            Gson gson = new Gson();
            // A missing KEY_DATA_FROM_LIST parameter is a null string, for which Gson returns
            // null, so trainDetail can be null here.
            trainDetail = gson.fromJson(data.getQueryParameter("KEY_DATA_FROM_LIST"), TrainListDetailInfo.TrainDetail.class);
            calendarBean = data.getQueryParameter("KEY_CALENDAR_BEAN");
            submitOrderEntryInfo = gson.fromJson(submitInitData, new TypeToken<TrainSubmitOrderEntryInfo>() {
            }.getType());
            // Rejects the entry when it is null, has no train info, or has an empty seat list. The
            // tracking event records which check failed; for example, an entry with train info but
            // no seats sends false, false, true. The same event id is also sent on success with
            // all three flags false.
            if (submitOrderEntryInfo == null || submitOrderEntryInfo.getTrainInfoBean() == null || CollectionUtils2.isEmpty(submitOrderEntryInfo.getSeatInfoList())) {
                if (submitOrderEntryInfo == null) {
                    eventInfoMap.put("isEntryInfoNull", true);
                    eventInfoMap.put("isTrainInfoBeanNull", true);
                    eventInfoMap.put("isSeatInfoListEmpty", true);
                } else {
                    eventInfoMap.put("isEntryInfoNull", false);
                    eventInfoMap.put("isTrainInfoBeanNull", submitOrderEntryInfo.getTrainInfoBean() == null);
                    eventInfoMap.put("isSeatInfoListEmpty", CollectionUtils2.isEmpty(submitOrderEntryInfo.getSeatInfoList()));
                }
                TrackingUtils.trackEvent("0102100794", null, "车次详情页seatInfoList空指针错误捕捉", eventInfoMap);
                return false;
            }
            // The date comes from the entry's trainInfo field, and only after the checks above
            // have passed.
            departDate = submitOrderEntryInfo.trainInfo.departDate;
            eventInfoMap.put("isEntryInfoNull", false);
            eventInfoMap.put("isTrainInfoBeanNull", false);
            eventInfoMap.put("isSeatInfoListEmpty", false);
            TrackingUtils.trackEvent("0102100794", null, "车次详情页seatInfoList空指针错误捕捉", eventInfoMap);

            try {
                // Registered only on this success path; onDestroy catches the
                // IllegalArgumentException raised when unregistering a receiver that was never
                // registered.
                IntentFilter intentFilter = new IntentFilter("com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished");
                registerReceiver(finishReceiver, intentFilter);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Parses the URI again on every call instead of reusing fields. The entry comes straight from
     * "param", so for a passenger-type paper entry it can differ from submitOrderEntryInfo.
     * isPaper, grabTicketSwitch and the strategy are copied from fields. Any exception during
     * parsing makes the whole result null, and a missing intent or URI also returns null.
     */
    public final TrainDetailActivityParam getActivityParam() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e95940f3ddb0ed7fc132c0867166792", 4611686018427387904L, new Class[0], TrainDetailActivityParam.class)) {
            return (TrainDetailActivityParam) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e95940f3ddb0ed7fc132c0867166792", new Class[0], TrainDetailActivityParam.class);
        }
        if (getIntent() == null) {
            return null;
        }
        Uri data = getIntent().getData();
        TrainDetailActivityParam activityParam = null;
        if (data != null) {
            try {
                Gson gson = new Gson();
                activityParam = new TrainDetailActivityParam();
                activityParam.submitOrderEntryInfo = gson.fromJson(data.getQueryParameter("param"), TrainSubmitOrderEntryInfo.class);
                activityParam.trainInfo = gson.fromJson(data.getQueryParameter("KEY_DATA_FROM_LIST"), TrainListResult.TrainInfo.class);
                activityParam.calendarInfoBean = gson.fromJson(data.getQueryParameter("KEY_CALENDAR_BEAN"), TrainFrontDataBean.CalendarInfosBean.class);
                activityParam.isPaper = isPaper;
                activityParam.grabTicketSwitch = grabTicketSwitch;
                activityParam.submitOrderConfigStrategy = submitOrderConfigStrategy;
                activityParam.trainSwitch12306 = gson.fromJson(data.getQueryParameter("KEY_SUBMIT_INIT_DATA_SWITCH"), TrainSwitch12306.class);

                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    // getBoolean returns false when KEY_FROM_RECOMMEND is absent.
                    activityParam.isFromRecommend = extras.getBoolean("KEY_FROM_RECOMMEND");
                }
            } catch (Exception e) {
                activityParam = null;
            }

        }
        return activityParam;
    }

    /**
     * Unregisters the finish receiver, reporting the error when it was never registered, and
     * releases the login helper's receivers when the helper was created.
     */
    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9b4884a585203760b827f86b4d04662", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9b4884a585203760b827f86b4d04662", new Class[0], void.class);
            return;
        }
        super.onDestroy();

        if (finishReceiver != null) {
            try {
                unregisterReceiver(finishReceiver);
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
        if (helper != null) {
            helper.unregisterReceivers(this);
        }
    }

    //Debug相关功能

    @Override
    public final List<DebugItem> getDebugItems() {
        return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ce53fb15c3e0e7495d6b4ecd8a0308a", 4611686018427387904L, new Class[0], List.class)) ? TrainDebugMenu.getDebugItems() : (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ce53fb15c3e0e7495d6b4ecd8a0308a", new Class[0], List.class);
    }

    /**
     * Hands the clicked item and this activity to TrainDebugMenu and returns its answer.
     */
    @Override
    public final boolean onDebugItemClick(DebugItem item) {
        return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "0208bc98f3312e5a9af805ba615ffae6", 4611686018427387904L, new Class[]{DebugItem.class}, Boolean.TYPE)) ? TrainDebugMenu.onItemClicked(item, this) : ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "0208bc98f3312e5a9af805ba615ffae6", new Class[]{DebugItem.class}, Boolean.TYPE)).booleanValue();
    }

    /**
     * Turns login outcomes into events on the activity's ripperModel: account login success
     * carries the success info, while failure and the buy-platform choice post null payloads.
     * Retries post nothing. Each post is skipped while ripperModel is null.
     */
    public static final class Login12306EventCallback extends Login12306Manager.LoginCallback {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainListDetailActivity activity;

        public Login12306EventCallback(TrainListDetailActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onLoginWithAccount(Login12306SuccessInfo totalInfo) {
            // Unlike the outer class, these callbacks do not first check patchRedirect for null
            // before asking PatchProxy.
            if(PatchProxy.isSupport(new Object[]{totalInfo}, (Object)this, patchRedirect, false, "3529eba505d969a5162516bcf7a2d399", 4611686018427387904L, new Class[]{Login12306SuccessInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{totalInfo}, (Object)this, patchRedirect, false, "3529eba505d969a5162516bcf7a2d399", new Class[]{Login12306SuccessInfo.class}, Void.TYPE);
            }
            else if(TrainListDetailActivity.getRipperModel(this.activity) != null) {
                RipperEventUtils.postEvent(TrainListDetailActivity.getRipperModel(this.activity), TicketKeys.GrabLoginKeys.KEY_12306_LOGIN_SUCCESSED, totalInfo);
            }
        }

        @Override
        public final void onLoginRetry(int retryTimes) {
        }

        @Override
        public final void onLoginFailed() {
            if(PatchProxy.isSupport(new Object[0], (Object)this, patchRedirect, false, "bf366303c8f7902b81ef5d508ff6ae81", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], (Object)this, patchRedirect, false, "bf366303c8f7902b81ef5d508ff6ae81", new Class[0], Void.TYPE);
            }
            else if(TrainListDetailActivity.getRipperModel(this.activity) != null) {
                RipperEventUtils.postEvent(TrainListDetailActivity.getRipperModel(this.activity), TicketKeys.GrabLoginKeys.KEY_12306_LOGIN_FAILED, (Object) null);
            }
        }

        @Override
        public final void onMTBuyLogin() {
            if(PatchProxy.isSupport(new Object[0], (Object)this, patchRedirect, false, "d4bb47bb7e613ff2a721f674eb2e6a0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], (Object)this, patchRedirect, false, "d4bb47bb7e613ff2a721f674eb2e6a0a", new Class[0], Void.TYPE);
            }
            else if(TrainListDetailActivity.getRipperModel(this.activity) != null) {
                RipperEventUtils.postEvent(TrainListDetailActivity.getRipperModel(this.activity), TicketKeys.GrabLoginKeys.KEY_12306_LOGIN_CHOOSE_PLATFORM_BUY, (Object) null);
            }
        }
    }

    /**
     * Gives the login helper the application context instead of the activity, while Rx work still
     * uses the activity's lifecycle transformer.
     */
    public static final class ApplicationContextProvider implements ContextProvider {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainListDetailActivity activity;

        public ApplicationContextProvider(TrainListDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final Context getContext() {
            return PatchProxy.isSupport(new Object[0], (Object)this, patchRedirect, false, "807aaffd1cd85b8736271e06dca27587", 4611686018427387904L, new Class[0], Context.class) ? (Context) PatchProxy.accessDispatch(new Object[0], (Object)this, patchRedirect, false, "807aaffd1cd85b8736271e06dca27587", new Class[0], Context.class) : this.activity.getApplicationContext();
        }

        @Override
        public final <T> Observable.Transformer<T, T> getRxTransformer() {
            return PatchProxy.isSupport(new Object[0], (Object)this, patchRedirect, false, "bbc377abc85a93bdb63f32cf5d2f79f4", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], (Object)this, patchRedirect, false, "bbc377abc85a93bdb63f32cf5d2f79f4", new Class[0], Observable.Transformer.class) : this.activity.getLifecycleTransformer();
        }
    }

    /**
     * Stores a changed calendar date into the activity's departDate, so the next share click uses
     * the new date.
     */
    public static final class CalendarDateChangedAction implements Action1<String> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainListDetailActivity activity;

        public CalendarDateChangedAction(TrainListDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void call(String date) {
            if(PatchProxy.isSupport(new Object[]{date}, (Object)this, patchRedirect, false, "b8a3d6f847205eabe27f938dc7f4ecbb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{date}, (Object)this, patchRedirect, false, "b8a3d6f847205eabe27f938dc7f4ecbb", new Class[]{String.class}, Void.TYPE);
            }
            else {
                // Goes through the static setter because departDate is private to the outer class.
                TrainListDetailActivity.setDepartDate(this.activity, date);
            }
        }
    }
}
