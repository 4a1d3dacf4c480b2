/*
 * Hosts the hold-seat order status screen: it resolves an order id from the launching intent,
 * shows one status fragment for that order, and routes back presses, activity results and 12306
 * login outcomes. parseOrderIntent fills the id and two display options, and addStatusFragment
 * then copies them into the fragment's arguments, so parsing must come first in both onCreate and
 * onNewIntent. Login results arrive through a Login12306Manager and are forwarded as events on
 * holdSeatModel. Leaving for the order detail or the order list first broadcasts finish actions to
 * other train pages, then starts the target and finishes this activity.
 */
package com.meituan.android.train.ripper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.debug.TrafficDebugCallback;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.common.ContextProvider;
import com.meituan.android.train.directconnect12306.TrainVerificationCodeModule;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.request.param.HoldSeatOrderEntryInfo;
import com.meituan.android.train.ripper.fragment.HoldSeatStatusFragment;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Implementing TrafficDebugCallback lets this page supply debug menu entries through getDebugItems
 * and onDebugItemClick.
 */
public class HoldSeatStatusActivity extends BaseTrafficActivity implements TrafficDebugCallback {
    /**
     * Each PatchProxy.isSupport call in this class checks this field; when a patch supports the
     * method, PatchProxy.accessDispatch runs instead and the body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the intent extra or the URI; it is non-empty after parseOrderIntent returns true
     * and feeds both the fragment arguments and the order detail intent.
     */
    private String holdSeatOrderId;
    /**
     * Never assigned in this class; the login callbacks post to it only when it is non-null, so a
     * login result that arrives while it is null is dropped.
     */
    public RipperModel holdSeatModel;
    /**
     * This and fromSubmitOrder are set only when the URI carries a JSON "param"; otherwise they
     * keep their field defaults of 0 and false.
     */
    private int submitOrderPageConfigMode;
    private boolean fromSubmitOrder;
    /**
     * Stays null when onCreate finishes early, which is why onDestroy and onActivityResult check
     * it before use.
     */
    private Login12306Manager loginHelper;
    private FinishActivityBroadcastReceiver finishReceiver;

    /**
     * When non-empty, onBackPressed opens this URL instead of handing the press to the fragment.
     */
    private String backUrl;

    public HoldSeatStatusActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b15e1ad5bba9d3eada543d26dbb42883", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b15e1ad5bba9d3eada543d26dbb42883", new Class[0], Void.TYPE);
        } else {
            // Created here rather than in onCreate, so onDestroy always has a non-null receiver to
            // unregister, even if it was never registered.
            this.finishReceiver = new FinishActivityBroadcastReceiver();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "598ec7647a8d356102fdf4c04977da2a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "598ec7647a8d356102fdf4c04977da2a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Starts page reporting under "HoldSeatPage"; onStop stops the speed measurement with the
        // same key, so the two strings must match.
        TrainPageReporter.getInstance().reportPage(this, "HoldSeatPage");
        setContentView(R.layout.trip_train_activity_ripper_base);
        // An intent without a usable order id reports an open failure and finishes before the
        // fragment, login manager or receiver are set up.
        if (!parseOrderIntent()) {
            ActivityRouter.reportOpenFailure(HoldSeatStatusActivity.class, "train", this);
            finish();
            return;
        }
        initStatusBar();
        // Must run after parseOrderIntent, because it copies the parsed fields into the fragment's
        // arguments.
        addStatusFragment();
        initLoginManager();
        try {
            // The action is named after this page, in the same form as the finish actions this
            // page broadcasts to others; a failed registration is only printed and does not stop
            // the page.
            registerReceiver(this.finishReceiver, new IntentFilter("com.meituan.android.train.ripper.activity.HoldSeatStatusActivity.finished"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void initStatusBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d7eaa9f23f6c4f2365965b552d9c355", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d7eaa9f23f6c4f2365965b552d9c355", new Class[0], Void.TYPE);
            return;
        }
        // Uses the same color resource that getTopBgColor resolves, so the status bar and callers
        // of that method stay in step.
        setStatusBarColor(R.color.trip_train_hold_seat_top_bg);
    }

    private void addStatusFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "149f206ca3f7ed8a1ad7ffea4fa294b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "149f206ca3f7ed8a1ad7ffea4fa294b4", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c515a835b878aa616fafcf0a4929a05a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c515a835b878aa616fafcf0a4929a05a", new Class[0], Void.TYPE);
        } else {
            // The fragment reads these three keys; the mode and flag carry their defaults unless
            // the URI's JSON param supplied them.
            Bundle bundle = new Bundle();
            bundle.putString("holdseat_order_id", this.holdSeatOrderId);
            bundle.putInt("submit_order_page_config_mode", this.submitOrderPageConfigMode);
            bundle.putBoolean("arg_is_from_submit_order", this.fromSubmitOrder);
            // replace, not add, so a later call from onNewIntent swaps out the old fragment
            // instead of stacking a second one; the tag is how onActivityResult and onBackPressed
            // find it again.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, HoldSeatStatusFragment.newInstance(bundle), "HOLD_SEAT_STATUS_FRAGMENT_TAG").commit();
        }
    }

    /**
     * Returns a resolved color int, not a resource id, from the same resource used for the status
     * bar.
     */
    public final int getTopBgColor() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "942b1fad59c6179219852a88aba3e669", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "942b1fad59c6179219852a88aba3e669", new Class[0], Integer.TYPE)).intValue() : getResources().getColor(R.color.trip_train_hold_seat_top_bg);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "528ede996f71a5a6755a05d2a1972a5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "528ede996f71a5a6755a05d2a1972a5f", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with registerReceivers in initLoginManager; it is skipped when onCreate returned
        // before creating the manager.
        if (this.loginHelper != null) {
            this.loginHelper.unregisterReceivers(this);
        }
        if (this.finishReceiver != null) {
            try {
                // If onCreate finished early the receiver was never registered, this call throws
                // IllegalArgumentException, and the catch reports it instead of crashing.
                unregisterReceiver(this.finishReceiver);
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3bb3fa9812ce8b95e24e113b279d1ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3bb3fa9812ce8b95e24e113b279d1ee", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start, not once per creation, so it repeats each time the page becomes
        // visible again.
        TrainVerificationCodeModule.registerDialog(this);
    }

    /**
     * Returns true only when a non-empty order id was found. An explicit extra wins; otherwise the
     * URI is read. For example, a URI whose query has holdseat_order_id=123 and no param yields id
     * "123", mode 0 and false.
     */
    private boolean parseOrderIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06012465725129a48ab9760a5bae3c70", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06012465725129a48ab9760a5bae3c70", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (getIntent() == null) {
            return false;
        }
        // A non-empty extra skips the URI entirely, so the mode and flag keep whatever values they
        // already had.
        this.holdSeatOrderId = getIntent().getStringExtra("holdseat_order_id");
        if (TextUtils.isEmpty(this.holdSeatOrderId)) {
            Uri data = getIntent().getData();
            if (data != null) {
                // A non-empty JSON "param" takes priority over a plain holdseat_order_id query
                // parameter; the second is read only when param is empty.
                String queryParameter = data.getQueryParameter("param");
                if (!TextUtils.isEmpty(queryParameter)) {
                    try {
                        // Any exception while parsing the JSON or reading the resulting object
                        // goes to the catch below.
                        HoldSeatOrderEntryInfo holdSeatOrderEntryInfo = (HoldSeatOrderEntryInfo) new Gson().fromJson(queryParameter, new TypeToken<HoldSeatOrderEntryInfo>() {
                        }.getType());
                        this.holdSeatOrderId = holdSeatOrderEntryInfo.getHoldSeatOrderId();
                        this.submitOrderPageConfigMode = holdSeatOrderEntryInfo.getSubmitorderConfig();
                        this.fromSubmitOrder = holdSeatOrderEntryInfo.isFromSubmitOrderPage;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The raw parameter is tracked under the "url" key, a toast is shown and
                        // false is returned, so onCreate reports an open failure and finishes.
                        HashMap hashMap = new HashMap();
                        hashMap.put("url", queryParameter);
                        TrackingUtils.trackEvent("0102101180", "先占座订单详情页-火车票", "跳入链接", hashMap);
                        ToastUtils.showToast(this, "您的网络好像不给力，请稍后再试");
                        return false;
                    }
                } else if (!TextUtils.isEmpty(data.getQueryParameter("holdseat_order_id"))) {
                    // Only the id is taken from this form; the mode and flag are left as they
                    // were.
                    this.holdSeatOrderId = data.getQueryParameter("holdseat_order_id");
                }
                // A URI is present but yielded no id, for example a JSON param whose id field is
                // empty.
                if (TextUtils.isEmpty(this.holdSeatOrderId)) {
                    return false;
                }
            }
        }
        // Reached with no URI, or after the URI branch found an id; with no extra and no URI this
        // returns false.
        return !TextUtils.isEmpty(this.holdSeatOrderId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "199042fde2b786206bc5c9e51c27b8ac", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "199042fde2b786206bc5c9e51c27b8ac", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Must come before parseOrderIntent, which reads getIntent() rather than the parameter.
        setIntent(intent);
        // If the new intent has no usable id, the current fragment stays as it is and no failure
        // is reported.
        if (parseOrderIntent()) {
            addStatusFragment();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "73a203526608f365a95b06d6504cabe3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "73a203526608f365a95b06d6504cabe3", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // The login manager sees the result first; only results it does not consume reach the
        // request-code checks below. For example, code 3001 with RESULT_OK (-1) opens the order
        // detail, and code 3001 with RESULT_CANCELED (0) does nothing.
        if (this.loginHelper == null || !this.loginHelper.onActivityResult(intent, i, i2)) {
            // Any result other than RESULT_CANCELED for 3001 leads to the order
            // detail.
            if (i == 3001 && i2 != Activity.RESULT_CANCELED) {
                jumpToOrderDetail();
            } else if (i == 3002) {
                // Code 3002 is passed on to the status fragment found by its tag.
                getSupportFragmentManager().findFragmentByTag("HOLD_SEAT_STATUS_FRAGMENT_TAG").onActivityResult(i, i2, intent);
            }
        }
    }

    private void jumpToOrderDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc95063630314f54ff1000fdbeff55fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc95063630314f54ff1000fdbeff55fc", new Class[0], Void.TYPE);
            return;
        }
        // If no intent can be built, no broadcasts are sent and the page stays open.
        Intent intent = TrainIntents.orderDetailIntent(this.holdSeatOrderId, true, true);
        if (intent != null) {
            // close the other train pages before opening the order detail
            sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.SubmitOrderActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.activity.TrainStudentFrontActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.activity.TrainNumberList.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity.finished"));
            // The target starts before this activity finishes.
            startActivity(intent);
            finish();
        }
    }

    /** From now on, back opens this page (the order list that the web page names) instead. */
    public final void takeOverBackButton(String url) {
        // Stored without checks; any non-empty value changes what the next back press does.
        this.backUrl = url;
    }

    @Override
    public void onBackPressed() {
        // Checked before the patch dispatch and before the fragment, so a stored URL wins over
        // both.
        if (!TextUtils.isEmpty(this.backUrl)) {
            startActivity(TrainIntents.intentFromUrl(this.backUrl));
            finish();
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1395f42d4c5131c0fa73e38eebd328ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1395f42d4c5131c0fa73e38eebd328ff", new Class[0], Void.TYPE);
        } else if (((HoldSeatStatusFragment) getSupportFragmentManager().findFragmentByTag("HOLD_SEAT_STATUS_FRAGMENT_TAG")) == null) {
            jumpToLogin();
        } else {
            ((HoldSeatStatusFragment) getSupportFragmentManager().findFragmentByTag("HOLD_SEAT_STATUS_FRAGMENT_TAG")).onBackClicked();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2da4dd601f21ac1964af7f4fb61aa57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2da4dd601f21ac1964af7f4fb61aa57", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Ends the speed measurement started by reportPage in onCreate, using the same page key.
        TrainPageReporter.getInstance().stopPageSpeed("HoldSeatPage");
    }

    private void initLoginManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ef3d57ee57308f84700a0731b9b14ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ef3d57ee57308f84700a0731b9b14ee", new Class[0], Void.TYPE);
            return;
        }
        // The callback turns login outcomes into events on holdSeatModel, and the context provider
        // supplies the application context and this activity's lifecycle transformer.
        this.loginHelper = new Login12306Manager(this, new Login12306Manager.LoginCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoginWithAccount(Login12306SuccessInfo login12306SuccessInfo) {
                if (PatchProxy.isSupport(new Object[]{login12306SuccessInfo}, this, changeQuickRedirect, false, "5f241ac8152dc61bf64f4b8940f7b2d8", 4611686018427387904L, new Class[]{Login12306SuccessInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{login12306SuccessInfo}, this, changeQuickRedirect, false, "5f241ac8152dc61bf64f4b8940f7b2d8", new Class[]{Login12306SuccessInfo.class}, Void.TYPE);
                } else if (HoldSeatStatusActivity.this.holdSeatModel != null) {
                    // Passes the login info on as the payload of the account-logged-in event.
                    RipperEventUtils.postEvent(HoldSeatStatusActivity.this.holdSeatModel, "HoldSeatStatusKey.KEY_HOLD_SEAT_ACCOUNT_IS_LOGIN_REQUEST", login12306SuccessInfo);
                }
            }

            // Retry, failure and onMTBuyLogin are left empty, so those outcomes cause nothing on
            // this page.
            @Override
            public final void onLoginRetry(int i) {
            }

            @Override
            public final void onLoginSkipped() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74dd665a92119984e9e8b85b7c923a67", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74dd665a92119984e9e8b85b7c923a67", new Class[0], Void.TYPE);
                    return;
                }
                if (HoldSeatStatusActivity.this.holdSeatModel != null) {
                    // Posts the login-cancel event with a null payload before pendingResult is
                    // cleared on the manager.
                    RipperEventUtils.postEvent(HoldSeatStatusActivity.this.holdSeatModel, "HoldSeatStatusKey.KEY_HOLD_SEAT_DIRECT12306_LOGIN_CANCEL", (Object) null);
                }
                if (HoldSeatStatusActivity.this.loginHelper != null) {
                    HoldSeatStatusActivity.this.loginHelper.pendingResult = false;
                }
            }

            @Override
            public final void onLoginFailed() {
            }

            @Override
            public final void onMTBuyLogin() {
            }
        }, new ContextProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Context getContext() {
                // Returns the application context, not the activity, to the manager.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76ef6e2f0cd737ba77b59e2c6db82cb4", 4611686018427387904L, new Class[0], Context.class) ? (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76ef6e2f0cd737ba77b59e2c6db82cb4", new Class[0], Context.class) : HoldSeatStatusActivity.this.getApplicationContext();
            }

            @Override
            public final <T> Observable.Transformer<T, T> getRxTransformer() {
                // Hands the manager this activity's lifecycle transformer to apply to its
                // observables.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8db520117c52b29617f6e5095ff4d09c", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8db520117c52b29617f6e5095ff4d09c", new Class[0], Observable.Transformer.class) : HoldSeatStatusActivity.this.getLifecycleTransformer();
            }
        });
        // Paired with unregisterReceivers in onDestroy.
        this.loginHelper.registerReceivers();
    }

    /**
     * Despite its name, this opens the order list intent. It sends the same six finish broadcasts
     * as jumpToOrderDetail, then starts the list and finishes; if no intent can be built, nothing
     * happens.
     */
    public final void jumpToLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59dbca1dea26f7935f2cc2ab9d0078bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59dbca1dea26f7935f2cc2ab9d0078bc", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = TrainIntents.orderListIntent(true);
        if (intent != null) {
            sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.SubmitOrderActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.activity.TrainStudentFrontActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.activity.TrainNumberList.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity.finished"));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Delegates the debug menu entries to TrainDebugMenu.
     */
    public final List<DebugItem> getDebugItems() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "543467bddeda73cbb0871d3a1d69bd23", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "543467bddeda73cbb0871d3a1d69bd23", new Class[0], List.class) : TrainDebugMenu.getDebugItems();
    }

    /**
     * Delegates to TrainDebugMenu with this activity as the context, and returns its result
     * unchanged.
     */
    public final boolean onDebugItemClick(DebugItem debugItem) {
        return PatchProxy.isSupport(new Object[]{debugItem}, this, changeQuickRedirect, false, "97a07d57c59897e944ff5a36f7adb9d2", 4611686018427387904L, new Class[]{DebugItem.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{debugItem}, this, changeQuickRedirect, false, "97a07d57c59897e944ff5a36f7adb9d2", new Class[]{DebugItem.class}, Boolean.TYPE)).booleanValue() : TrainDebugMenu.onItemClicked(debugItem, this);
    }
}
