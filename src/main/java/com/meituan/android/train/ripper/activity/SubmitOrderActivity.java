/*
 * Hosts the train-ticket order-entry screen. onCreate parses the launch URI through
 * initFromIntent, which decides success, decodes the entry JSON into entryInfo and registers a
 * finish receiver. It then sets up the toolbar, mounts SubmitOrderFragment under the tag
 * "tag_order_detail" with a Bundle of the parsed values, and creates a Login12306Manager whose
 * results reach the fragment's RipperModel. Activity results, permission results and back presses
 * are forwarded to that fragment by tag. onStart and onStop bracket a stay-time measurement, and
 * onDestroy unregisters the receivers registered in initFromIntent and onCreate.
 */
package com.meituan.android.train.ripper.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.debug.TrafficDebugCallback;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.common.ContextProvider;
import com.meituan.android.train.directconnect12306.TrainVerificationCodeModule;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.model.ConfigRegistry;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.fragment.SubmitOrderFragment;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.TrainPassengerStore;
import com.meituan.android.train.utils.TrainShareHelper;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.Passport;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

/**
 * Most methods first ask PatchProxy.isSupport; when it reports a redirect, accessDispatch runs
 * instead and the local body is skipped, so each body below applies only when no redirect is
 * present.
 */
public class SubmitOrderActivity extends BaseTrafficActivity implements TrafficDebugCallback {
    public static ChangeQuickRedirect quickRedirect;
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    /**
     * True only when the decoded entry's train info says student; stays false in transfer mode
     * when no entry was decoded.
     */
    public boolean student;
    /**
     * Parsed from the URI "isTransferProcess" flag; Boolean.valueOf yields false when the
     * parameter is missing. When true, startup succeeds without a seat list, the share menu is
     * hidden and the toolbar shows a fixed title instead of the date.
     */
    public boolean transferMode;
    /**
     * True when the paper-online entry value is either "paper_entry_passenger" or
     * "paper_entry_online"; it picks the "paper" share ticket type unless the train is for
     * students.
     */
    public boolean paperTicket;
    /**
     * Login12306EventCallback posts login results onto this model and silently drops them while it
     * is null.
     */
    public RipperModel model;
    /**
     * Created in onCreate only after initFromIntent succeeds, so it stays null if startup fails;
     * onActivityResult and onDestroy check it for null.
     */
    private Login12306Manager resultHandler;
    private String paperOnlineEntry;
    private boolean grabSwitch;
    private String accountOnLogout;
    /**
     * Raw JSON for the order entry: either the URI "param" value or the travel data stored in
     * TrainPassengerStore, depending on the entry type.
     */
    private String initData;
    /**
     * Wall-clock start in milliseconds, set in onStart and subtracted in onStop to get the stay
     * time.
     */
    private long startTime;
    /**
     * Looked up from ConfigRegistry by configStrategy; when null, or when its switches are
     * enabled, the share menu is shown instead of the login menu.
     */
    private SearchConfig userInfo;
    /**
     * Keeps its prior value (0 on a fresh instance) if the URI value is missing or not numeric;
     * values 1 and 4 select the alternate tracking ids in onStop and on back.
     */
    private int configStrategy;
    private FinishActivityBroadcastReceiver finishReceiver;
    private Passport passport;
    private TrainSubmitOrderEntryInfo entryInfo;
    private TrainShareHelper helper;
    /**
     * Defaults to -1 from the constructor and stays -1 when parsing it fails or is skipped.
     */
    private int typeId;

    static {
        // Builds the static back-press join point unless the static initializer itself is
        // redirected.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "524c2b60a5f8c754e035673f2be0b357", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "524c2b60a5f8c754e035673f2be0b357", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    // Builds the join point used to weave the back-press advice.
    private static void initJoinPoints() {
        Factory factory = new Factory("SubmitOrderActivity.java", SubmitOrderActivity.class);
        // The signature describes the public no-argument void onBackPressed of this class, which
        // onBackPressed passes to Factory.makeJP.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.train.ripper.activity.SubmitOrderActivity", "", "", "", "void"), 120);
    }

    /**
     * Creating the receiver here, rather than in initFromIntent, means onDestroy always has a
     * non-null receiver to unregister, even when startup failed.
     */
    public SubmitOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a34173b2dce8eeb9a25575707d4f9563", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a34173b2dce8eeb9a25575707d4f9563", new Class[0], Void.TYPE);
            return;
        }
        this.finishReceiver = new FinishActivityBroadcastReceiver();
        // -1 marks "no type id" until initFromIntent parses one.
        this.typeId = -1;
    }

    /**
     * The order matters: initFromIntent must succeed before the share helper, toolbar, fragment
     * and 12306 manager are set up, because they read the fields it fills in.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "d2dae27f9b104637fd893378719330e2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "d2dae27f9b104637fd893378719330e2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        TrainPageReporter.getInstance().reportPageSpeed(this, "SubmitOrderPage");
        setContentView(R.layout.trip_train_activity_ripper_base);
        // On failure the start failure is routed through ActivityRouter and the activity finishes
        // before any view or receiver beyond setContentView is set up.
        if (!initFromIntent()) {
            ActivityRouter.handleStartFailure(SubmitOrderActivity.class, "train", this);
            finish();
            return;
        }
        // The share helper's provider hands out the activity's lifecycle transformer, so
        // share-related Rx work is tied to this activity's lifecycle.
        this.helper = new TrainShareHelper(this, new ContextProvider() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final <T> rx.Observable.Transformer<T, T> getRxTransformer() {
                return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1e21da0157b2609183d6d9726819312e", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1e21da0157b2609183d6d9726819312e", new Class[0], rx.Observable.Transformer.class) : SubmitOrderActivity.this.getLifecycleTransformer();
            }

            @Override
            public final Context getContext() {
                return SubmitOrderActivity.this;
            }
        });
        // Toolbar setup: the status bar takes the same color that getToolbarColor returns.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "706f0fa18d04aaccaa70b5116a7f3b44", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "706f0fa18d04aaccaa70b5116a7f3b44", new Class[0], Void.TYPE);
        } else {
            setStatusBarColor(R.color.trip_train_hold_seat_top_bg);
            Toolbar toolbar = getToolbar();
            // The middle text is set only when a depart date is present; otherwise it keeps
            // whatever the layout provides.
            TrainSubmitOrderEntryInfo.TrainInfoBean trainInfo = this.entryInfo != null ? this.entryInfo.trainInfo : null;
            if (trainInfo != null && !TextUtils.isEmpty(trainInfo.departDate)) {
                String departDate = DateUtils.formatDate(trainInfo.departDate, 0);
                // Outside transfer mode the date, formatted by DateUtils with style 0, is shown;
                // in transfer mode a fixed title string is shown instead.
                if (!this.transferMode) {
                    ((TextView) toolbar.findViewById(R.id.middle_text)).setText(departDate);
                } else {
                    ((TextView) toolbar.findViewById(R.id.middle_text)).setText("订单填写");
                }
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b612b982a1fa6a4e041e923913e9d8e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b612b982a1fa6a4e041e923913e9d8e7", new Class[0], Void.TYPE);
        } else {
            setTitle(getString(R.string.trip_train_submit_title));
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a0121a1690bcb30560db74ce990f813a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a0121a1690bcb30560db74ce990f813a", new Class[0], Void.TYPE);
            } else {
                // Every value parsed from the URI is copied into the fragment's arguments, so the
                // fragment does not read the intent itself.
                Bundle bundle = new Bundle();
                bundle.putString("key_submit_init_data", this.initData);
                bundle.putString("is_paper_online_entry", this.paperOnlineEntry);
                bundle.putBoolean("is_12306_grab_switch", this.grabSwitch);
                bundle.putInt("submit_order_config_strategy", this.configStrategy);
                bundle.putString("account12306OnLogout", this.accountOnLogout);
                bundle.putBoolean("key_transfer_mode", this.transferMode);
                bundle.putInt("KEY_TYPE_ID", this.typeId);
                // The "tag_order_detail" tag is how onActivityResult, onRequestPermissionsResult
                // and the back handler find this fragment again; changing it breaks all three.
                getSupportFragmentManager().beginTransaction().replace(R.id.content, SubmitOrderFragment.newInstance(bundle), "tag_order_detail").commit();
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5feffe1c9dadbff2c109f9f44e1929e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5feffe1c9dadbff2c109f9f44e1929e3", new Class[0], Void.TYPE);
        } else {
            // 12306 login outcomes are posted on the fragment's model (Login12306EventCallback).
            this.resultHandler = new Login12306Manager(this, new Login12306EventCallback(this), new ContextProvider() {
                @Override
                public final <T> rx.Observable.Transformer<T, T> getRxTransformer() {
                    return SubmitOrderActivity.this.getLifecycleTransformer();
                }

                @Override
                public final Context getContext() {
                    return SubmitOrderActivity.this;
                }
            });
            // Registration here is paired with unregisterReceivers in onDestroy.
            this.resultHandler.registerReceivers();
        }
        ConfigurationSystem.getInstance().setCurrentPage(3);
    }

    /**
     * Results go first to the 12306 login manager; only when it does not consume them are selected
     * request codes, or result code 20, forwarded to the order fragment, and only then is super
     * called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, "412a84c3d4d7e54aab30836d9f80cc08", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, "412a84c3d4d7e54aab30836d9f80cc08", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (this.resultHandler == null || !this.resultHandler.onActivityResult(data, requestCode, resultCode)) {
            if (requestCode == 4001 || requestCode == 3001 || requestCode == 1212 || requestCode == 53 || requestCode == 54 || requestCode == 55 || resultCode == 20) {
                getSupportFragmentManager().findFragmentByTag("tag_order_detail").onActivityResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Every permission result is handed to the order fragment, and super is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, quickRedirect, false, "721a292a6f2d13415d738d08d0ba3c69", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, quickRedirect, false, "721a292a6f2d13415d738d08d0ba3c69", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else {
            getSupportFragmentManager().findFragmentByTag("tag_order_detail").onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Matches the status bar color set in onCreate so the bar and toolbar share one color.
     */
    @Override
    public final int getToolbarColor() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8f248fdd4ea4ac1683c59808734d2693", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8f248fdd4ea4ac1683c59808734d2693", new Class[0], Integer.TYPE)).intValue() : getResources().getColor(R.color.trip_train_hold_seat_top_bg);
    }

    @Override
    public final int getActionBarLayoutId() {
        return R.layout.trip_train_layout_actionbar_submit_order;
    }

    /**
     * Two menus are mutually exclusive: share when no config was found or its switches are enabled
     * (and not in transfer mode), otherwise a login entry. Always returns true so the menu is
     * shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, quickRedirect, false, "2f1ea1406eb48a3cdf7fb050d9b76c09", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, quickRedirect, false, "2f1ea1406eb48a3cdf7fb050d9b76c09", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        if (this.userInfo == null || this.userInfo.switches.enabled) {
            if (!this.transferMode) {
                getMenuInflater().inflate(R.menu.trip_train_share_menu, menu);
                // throttleFirst keeps only the first click in each one-second window, so rapid
                // taps start one share.
                RxView.clicks(menu.findItem(R.id.journey_share_button).getActionView()).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void call(Void event) {
                        String ticketType;
                        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "4616b8d286580fc6e70a42e7e78065b4", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "4616b8d286580fc6e70a42e7e78065b4", new Class[]{Void.class}, Void.TYPE);
                            return;
                        }
                        String startStationName = SubmitOrderActivity.this.entryInfo.getTrainInfoBean().departStation;
                        String startStationCode = SubmitOrderActivity.this.entryInfo.getTrainInfoBean().departStationCode;
                        String endStationName = SubmitOrderActivity.this.entryInfo.getTrainInfoBean().arriveStation;
                        String endStationCode = SubmitOrderActivity.this.entryInfo.getTrainInfoBean().arriveStationCode;
                        // Ticket type precedence: student wins over paper, and paper over adult.
                        if (SubmitOrderActivity.this.entryInfo.getTrainInfoBean().isStudent) {
                            ticketType = "student";
                        } else {
                            ticketType = SubmitOrderActivity.this.paperTicket ? "paper" : "adult";
                        }
                        TrackingUtils.trackClick("b_3lqtmp7k", "订单填写页-火车票", "点击分享");
                        SubmitOrderActivity.this.helper.shareTrip(2, new TrainCity(startStationName, startStationCode, true), new TrainCity(endStationName, endStationCode, true), ticketType, "0", SubmitOrderActivity.this.entryInfo.trainInfo.departDate);
                    }
                });
            }
        } else {
            // Login menu for configs whose switches are disabled; nothing happens on click if no
            // Passport was obtained in initFromIntent.
            getMenuInflater().inflate(R.menu.trip_train_menu_no_login_submit_order, menu);
            menu.findItem(R.id.login_menu).getActionView().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f70ddb5ae1954ab446d04f1d5505b4d2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f70ddb5ae1954ab446d04f1d5505b4d2", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    TrackingUtils.trackClick("b_UDyF9", "填单页_Native版_未登录-火车票", "点击Acme登录");
                    if (SubmitOrderActivity.this.passport != null) {
                        // After a successful login the page restarts itself with the same entry
                        // info, grab switch and type id, then finishes this instance; a failed
                        // login leaves the page as it is.
                        SubmitOrderActivity.this.passport.login(SubmitOrderActivity.this, new LoginCallback() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public final void onLoginResult(boolean isLogin) {
                                if (PatchProxy.isSupport(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "daa9b6bb0525262d22be92cfa7bcb813", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "daa9b6bb0525262d22be92cfa7bcb813", new Class[]{Boolean.TYPE}, Void.TYPE);
                                } else if (isLogin) {
                                    SubmitOrderActivity.this.startActivity(TrainIntents.submitOrderIntent(SubmitOrderActivity.this, SubmitOrderActivity.this.entryInfo, false, SubmitOrderActivity.this.grabSwitch, 0, null, SubmitOrderActivity.this.typeId));
                                    SubmitOrderActivity.this.finish();
                                }
                            }
                        });
                    }
                }
            });
        }
        return true;
    }

    /**
     * Both debug hooks delegate to TrainDebugMenu.
     */
    @Override
    public final List<DebugItem> getDebugItems() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5bb7d9546b51a246709e4094a2a9345c", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5bb7d9546b51a246709e4094a2a9345c", new Class[0], List.class) : TrainDebugMenu.getDebugItems();
    }

    @Override
    public final boolean onDebugItemClick(DebugItem debugItem) {
        return PatchProxy.isSupport(new Object[]{debugItem}, this, quickRedirect, false, "464109e29f319f514da322c949c527cb", 4611686018427387904L, new Class[]{DebugItem.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{debugItem}, this, quickRedirect, false, "464109e29f319f514da322c949c527cb", new Class[]{DebugItem.class}, Boolean.TYPE)).booleanValue() : TrainDebugMenu.onItemClicked(debugItem, this);
    }

    /**
     * Returns true only when the intent has a data URI and either transfer mode is on or the
     * decoded entry has train info and a non-empty seat list. A missing intent or URI returns
     * false without tracking; other failures are tracked with which piece was missing.
     */
    private boolean initFromIntent() {
        boolean trainInfoNull;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f23c0017fae22539f60256c23a53942f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f23c0017fae22539f60256c23a53942f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (getIntent() != null) {
            Map<String, Object> params = new HashMap<>();
            Uri uri = getIntent().getData();
            if (uri != null) {
                // Query parameters that are missing come back as null and are passed through to
                // the fragment arguments as they are.
                this.paperOnlineEntry = uri.getQueryParameter("is_paper_online_entry");
                this.grabSwitch = Boolean.valueOf(uri.getQueryParameter("is_12306_grab_switch")).booleanValue();
                this.accountOnLogout = uri.getQueryParameter("account12306OnLogout");
                // Boolean.valueOf cannot throw, but a missing or non-numeric config strategy
                // throws NumberFormatException before typeId is read, so typeId then stays -1 even
                // if it was valid.
                try {
                    this.transferMode = Boolean.valueOf(uri.getQueryParameter("isTransferProcess")).booleanValue();
                    this.configStrategy = Integer.parseInt(uri.getQueryParameter("submit_order_config_strategy"));
                    this.typeId = Integer.parseInt(uri.getQueryParameter("KEY_TYPE_ID"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Looked up after the try block, so a failed parse uses whatever configStrategy
                // held before.
                this.userInfo = ConfigRegistry.getConfig(this.configStrategy);
                boolean isPassengerEntry = TextUtils.equals("paper_entry_passenger", this.paperOnlineEntry);
                boolean isOnlineEntry = TextUtils.equals("paper_entry_online", this.paperOnlineEntry);
                this.paperTicket = isPassengerEntry || isOnlineEntry;
                // The passenger entry reuses the travel data stored earlier; every other entry
                // takes the URI "param" value and stores it for a later passenger entry.
                if (isPassengerEntry) {
                    this.initData = TrainPassengerStore.getTravelDate();
                } else {
                    this.initData = uri.getQueryParameter("param");
                    TrainPassengerStore.setTravelDate(this.initData);
                }
                params.put("isPaperTicket", Boolean.valueOf(this.paperTicket));
                params.put("isInitDataNull", Boolean.valueOf(TextUtils.isEmpty(this.initData)));
                // Gson returns null for a null or empty string, which leaves entryInfo null and
                // fails the check below unless transfer mode is on.
                this.entryInfo = (TrainSubmitOrderEntryInfo) new Gson().fromJson(this.initData, new TypeToken<TrainSubmitOrderEntryInfo>() {
                }.getType());
                // Transfer mode bypasses the seat-list check, so entryInfo may be null on this
                // success path; later code that reads it checks for null where shown.
                if (this.transferMode || (this.entryInfo != null && this.entryInfo.getTrainInfoBean() != null && !CollectionUtils.isEmpty(this.entryInfo.getSeatInfoList()))) {
                    this.student = (this.entryInfo == null || this.entryInfo.trainInfo == null || !this.entryInfo.trainInfo.isStudent) ? false : true;
                    params.put("isEntryInfoNull", false);
                    params.put("isTrainInfoBeanNull", false);
                    params.put("isSeatInfoListEmpty", false);
                    TrackingUtils.trackEventWithParams("0102100794", null, "seatInfoList空指针错误捕捉", params);
                    // A non-empty utmCtpoi from the entry is pushed into the app config; an empty
                    // or missing one leaves the existing value.
                    String utmCtpoi = this.entryInfo != null ? this.entryInfo.utmCtpoi : null;
                    if (!TextUtils.isEmpty(utmCtpoi)) {
                        AppConfigManager.getInstance().setUtmCtpoi(utmCtpoi);
                    }
                    // Registering the receiver for this action lets a broadcast close the page; an
                    // IllegalArgumentException is only printed.
                    try {
                        registerReceiver(this.finishReceiver, new IntentFilter("com.meituan.android.train.ripper.activity.SubmitOrderActivity.finished"));
                    } catch (IllegalArgumentException e2) {
                        e2.printStackTrace();
                    }
                    // The Passport is obtained only on success, so the login menu's click does
                    // nothing when it is null.
                    this.passport = UserManager.getPassport(getApplicationContext());
                    return true;
                }
                // With no entry all three flags are true; otherwise train info and seat list are
                // checked separately. For example, an entry with train info but no seats tracks
                // false, false, true.
                if (this.entryInfo == null) {
                    params.put("isEntryInfoNull", true);
                    params.put("isTrainInfoBeanNull", true);
                    params.put("isSeatInfoListEmpty", true);
                } else {
                    params.put("isEntryInfoNull", false);
                    if (this.entryInfo.getTrainInfoBean() != null) {
                        trainInfoNull = false;
                    } else {
                        trainInfoNull = true;
                    }
                    params.put("isTrainInfoBeanNull", Boolean.valueOf(trainInfoNull));
                    params.put("isSeatInfoListEmpty", Boolean.valueOf(CollectionUtils.isEmpty(this.entryInfo.getSeatInfoList())));
                }
                TrackingUtils.trackEventWithParams("0102100794", null, "seatInfoList空指针错误捕捉", params);
            }
        }
        return false;
    }

    /**
     * super runs first, then both receiver groups are released.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "598c00a5fc334b657f34b5bc55b96892", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "598c00a5fc334b657f34b5bc55b96892", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The finish receiver is registered only on initFromIntent's success path, so after a
        // failed start unregisterReceiver throws IllegalArgumentException, which is reported
        // rather than rethrown.
        if (this.finishReceiver != null) {
            try {
                unregisterReceiver(this.finishReceiver);
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
        // Null when startup failed, since the manager is created only after initFromIntent
        // succeeds.
        if (this.resultHandler != null) {
            this.resultHandler.unregisterReceivers(this);
        }
    }

    /**
     * Each start resets the stay timer, so a stop/start cycle measures only the latest visible
     * span.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9dbed6fe31740fefc6ba049f49dd648b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9dbed6fe31740fefc6ba049f49dd648b", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Paired with onStop, where the elapsed time is reported.
        this.startTime = System.currentTimeMillis();
        TrainVerificationCodeModule.registerDialog(this);
    }

    /**
     * Reports the time since the last onStart, then stops the page-speed measure begun in
     * onCreate.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "571f0f2f23db06c0315bb31744287201", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "571f0f2f23db06c0315bb31744287201", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // For example, onStart at 1000 ms and onStop at 6500 ms give 5500, sent as the string
        // "5500".
        long processTime = System.currentTimeMillis() - this.startTime;
        // No stay-time event is sent when there is no entry or train info, but the page-speed stop
        // below still runs.
        if (this.entryInfo != null && this.entryInfo.getTrainInfoBean() != null) {
            String trainCode = this.entryInfo.getTrainInfoBean().trainCode;
            // Strategies 1 and 4 report with their own event id and parameter map; all others send
            // a JSON payload built by MgeUtil.
            if (this.configStrategy == 1 || this.configStrategy == 4) {
                Map<String, Object> val = new HashMap<>();
                val.put("train_code", trainCode);
                val.put("time", Long.toString(processTime));
                TrackingUtils.trackEventWithParams("b_1fgfs", "填单页_Native版_未登录-火车票", getString(R.string.trip_train_act_page_stay_time), val);
            } else {
                TrackingUtils.trackEvent(getString(R.string.trip_train_bid_page_stay_time), getString(R.string.trip_train_cid_mix_submit_order), getString(R.string.trip_train_act_page_stay_time), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(trainCode, Long.toString(processTime))));
            }
        }
        TrainPageReporter.getInstance().stopPageSpeed("SubmitOrderPage");
    }

    /**
     * The real work runs through onBackPressedAdvice with a join point built from the static part
     * made in initJoinPoints.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "61f55bc65fe34b8b11117b53cb2894b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "61f55bc65fe34b8b11117b53cb2894b2", new Class[0], Void.TYPE);
            return;
        }
        JoinPoint point = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, point, com.sankuai.meituan.aspect.BackPressedAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * super.onBackPressed is never called: the page tracks the back press and finishes, so any
     * fragment back stack is not popped first.
     */
    private static final void onBackPressedBody(SubmitOrderActivity submitOrderActivity, JoinPoint joinPoint) {
        // Strategies 1 and 4 only track the click; other strategies also track an event and notify
        // the order fragment through onPassengersChanged before finishing.
        if (submitOrderActivity.configStrategy == 1 || submitOrderActivity.configStrategy == 4) {
            TrackingUtils.trackClick("b_EA9MS", "填单页_Native版_未登录-火车票", "点击返回");
        } else {
            TrackingUtils.trackEvent(submitOrderActivity.getString(R.string.trip_train_bid_submit_order_return), submitOrderActivity.getString(R.string.trip_train_cid_mix_submit_order), submitOrderActivity.getString(R.string.trip_train_act_click_submit_return), "");
            Fragment fragment = submitOrderActivity.getSupportFragmentManager().findFragmentByTag("tag_order_detail");
            if (fragment instanceof SubmitOrderFragment) {
                ((SubmitOrderFragment) fragment).onPassengersChanged();
            }
        }
        // Runs on both branches, so back always closes the page.
        submitOrderActivity.finish();
    }

    /**
     * The aspect passed in is not used by the shown body; control goes straight to
     * onBackPressedBody after the reflection step.
     */
    private static final void onBackPressedAdvice(SubmitOrderActivity submitOrderActivity, JoinPoint joinPoint, com.sankuai.meituan.aspect.BackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Resets the platform fragment manager's saved-state flag before handling back.
        try {
            // Any failure, such as the class or field being absent on the running platform, is
            // caught and ignored, so back handling still proceeds.
            Field field = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            field.setAccessible(true);
            field.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable ignored) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressedBody(submitOrderActivity, proceedingJoinPoint);
    }

    /** Scrolls the order form so that the view (a tip's target block) comes to the top. */
    public final void scrollToView(View view) {
        int top = 0;
        // Adds each view's top offset within its parent while walking up, stopping at the direct
        // child of a ScrollView. For example, a view at top 40 inside a block at top 300 in the
        // ScrollView scrolls to 340. Without a ScrollView ancestor nothing scrolls.
        for (View v = view; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            top += v.getTop();
            if (v.getParent() instanceof android.widget.ScrollView) {
                ((android.widget.ScrollView) v.getParent()).smoothScrollTo(0, top);
                return;
            }
        }
    }

    /**
     * Bridges Login12306Manager results to events on the activity's model; it holds a strong
     * reference to the activity for as long as the manager keeps it.
     */
    public static final class Login12306EventCallback extends Login12306Manager.LoginCallback {
        public static ChangeQuickRedirect patchRedirect;
        public final SubmitOrderActivity activity;

        public Login12306EventCallback(SubmitOrderActivity submitOrderActivity) {
            this.activity = submitOrderActivity;
        }

        @Override
        public final void onLoginWithAccount(Login12306SuccessInfo login12306SuccessInfo) {
            if (PatchProxy.isSupport(new Object[]{login12306SuccessInfo}, this, patchRedirect, false, "24c3d2a6cc7ca2693dbc79ad1eb07856", 4611686018427387904L, new Class[]{Login12306SuccessInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{login12306SuccessInfo}, this, patchRedirect, false, "24c3d2a6cc7ca2693dbc79ad1eb07856", new Class[]{Login12306SuccessInfo.class}, Void.TYPE);
            } else if (this.activity.model != null) {
                RipperEventUtils.postEvent(this.activity.model, TrainKeys.LoginKeys.KEY_LOGIN_PAGE_RETURN_SUCCESS, login12306SuccessInfo == null ? null : login12306SuccessInfo.getAccount12306());
            }
        }

        /**
         * Both callbacks intentionally leave the page unchanged.
         */
        @Override
        public final void onMTBuyLogin() {
        }

        @Override
        public final void onLoginFailed() {
        }

        /**
         * The retry count is not used; every retry posts the fail key with a null payload.
         */
        @Override
        public final void onLoginRetry(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "c7a734479b36f50e3639eacd5a9ceaa0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "c7a734479b36f50e3639eacd5a9ceaa0", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (this.activity.model != null) {
                RipperEventUtils.postEvent(this.activity.model, TrainKeys.LoginKeys.KEY_LOGIN_PAGE_RETURN_FAIL, (Object) null);
            }
        }
    }

    /**
     * Unlike the anonymous providers in onCreate, which return the activity, getContext here
     * returns the application context, while the Rx transformer is still the activity's lifecycle
     * transformer.
     */
    public static final class LifecycleContextProvider implements ContextProvider {
        public static ChangeQuickRedirect patchRedirect;
        public final SubmitOrderActivity activity;

        @Override
        public final <T> Observable.Transformer<T, T> getRxTransformer() {
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b4f8f748f64fef8f53452434899fce40", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b4f8f748f64fef8f53452434899fce40", new Class[0], Observable.Transformer.class) : this.activity.getLifecycleTransformer();
        }

        public LifecycleContextProvider(SubmitOrderActivity submitOrderActivity) {
            this.activity = submitOrderActivity;
        }

        @Override
        public final Context getContext() {
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0a00ff49aa13cd192bde431e1866dd6c", 4611686018427387904L, new Class[0], Context.class) ? (Context) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0a00ff49aa13cd192bde431e1866dd6c", new Class[0], Context.class) : this.activity.getApplicationContext();
        }
    }
}
