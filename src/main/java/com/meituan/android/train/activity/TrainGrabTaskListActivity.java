/*
 * Hosts a grab-task list fragment and ties its callbacks to this screen's toolbar and add-task
 * button. Callers start it with buildIntent, whose extras (departure and arrival city, Calendar,
 * source page) onCreate reads back and later forwards to the grab-ticket write page when the add
 * button is active. The embedded TrainListGrabTaskFragment calls show and hide to enable or
 * disable that button, and setScrollRatio, setHeaderCollapsed and refreshHeader to fade and resize
 * the toolbar. A broadcast receiver is registered in onCreate and unregistered in onDestroy, and
 * back presses pass through an AspectJ join point before the default handling. Many methods first
 * ask PatchProxy whether a replacement exists and, if so, forward the call there and skip their
 * own body.
 */
package com.meituan.android.train.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.fragment.TrainListGrabTaskFragment;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.SchemeUtils;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.BackPressedAspect;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Receives the fragment's visibility and header callbacks and handles clicks on both back buttons
 * through the single onClick.
 */
public class TrainGrabTaskListActivity extends TrafficBaseActivity implements View.OnClickListener,
        TrainListGrabTaskFragment.VisibilityListener, TrainListGrabTaskFragment.HeaderCallback {
    /**
     * Static hook passed to every PatchProxy.isSupport call in this class; the anonymous listeners
     * each carry their own.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built once in the static initializer and reused by every onBackPressed call to create its
     * join point.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    private Button addTaskButton;
    /**
     * Read from the intent in onCreate and passed on to the write page together with departCity,
     * calendar and the station lists.
     */
    private TrainCity arriveCity;
    private List<String> arriveStations;
    private Calendar calendar;
    private ImageView bannerBackView;
    private TrainCity departCity;
    private List<String> departStations;
    /**
     * Installed on the add button only while the fragment reports the list as shown; it opens the
     * write page.
     */
    private View.OnClickListener grabTaskClickListener;
    private FrameLayout toolbarPlaceHolder;
    private LinearLayout toolbarLayout;
    private ImageView toolbarBackView;
    /**
     * Default handler of the add button and the one restored by hide; it only shows a toast.
     */
    private View.OnClickListener cannotGrabClickListener;
    private String fromPage;
    /**
     * Created in the constructor so onCreate can register it and onDestroy can unregister the same
     * instance.
     */
    private FinishActivityBroadcastReceiver finishReceiver;

    /**
     * Starts every extra as null so onCreate only overwrites the ones the intent actually carries,
     * and builds the two listeners that show and hide swap on the add button.
     */
    public TrainGrabTaskListActivity() {
        // When PatchProxy reports a replacement, the call is forwarded to it and this
        // constructor's own setup is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c8675dac203de0359fec771f792c35da", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c8675dac203de0359fec771f792c35da", new Class[0], Void.TYPE);
            return;
        }
        this.departCity = null;
        this.arriveCity = null;
        this.calendar = null;
        this.fromPage = null;
        this.departStations = null;
        this.arriveStations = null;
        this.finishReceiver = new FinishActivityBroadcastReceiver();
        this.grabTaskClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "418c63a8f3c40556552d76489b7a5c88", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "418c63a8f3c40556552d76489b7a5c88", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Records the tap with fixed tracking ids before leaving the screen.
                TrackingUtils.trackEvent(TrainGrabTaskListActivity.this, "b_ieja79g6", "40001295", null);
                // The last argument names this page as the source, so the write page can tell
                // where it was opened from.
                Intent grabTicketWriteIntent = TrainIntents.grabTicketWriteIntent(TrainGrabTaskListActivity.this, TrainGrabTaskListActivity.this.departCity, TrainGrabTaskListActivity.this.arriveCity, TrainGrabTaskListActivity.this.calendar, TrainGrabTaskListActivity.this.departStations, TrainGrabTaskListActivity.this.arriveStations, "grabtasklist");
                TrainGrabTaskListActivity.this.startActivity(grabTicketWriteIntent);
            }
        };
        this.cannotGrabClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "48ac04208107b1a19a510a779dfb407b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "48ac04208107b1a19a510a779dfb407b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Uses the string resource text with an empty title and duration flag 0.
                ToastUtils.show(TrainGrabTaskListActivity.this, "", TrainGrabTaskListActivity.this.getResources().getString(R.string.trip_train_can_not_grab_ticket), 0);
            }
        };
    }

    static {
        // Fills onBackPressedJoinPoint unless a replacement takes over, so onBackPressed depends
        // on this class having been initialised normally.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b0dba20c0332d10d5636bc57016c8b47", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b0dba20c0332d10d5636bc57016c8b47", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    /**
     * Describes onBackPressed as a public void method of this class so the aspect receives a
     * matching static join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TrainGrabTaskListActivity.java", TrainGrabTaskListActivity.class);
        onBackPressedJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.train.activity.TrainGrabTaskListActivity", "", "", "", "void"), 197);
    }

    /**
     * Does not call super directly: it wraps this call in a join point and hands it to
     * onBackPressedAdvice, which ends in onBackPressedBody.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cc69d2b19fb72fea89a847702fb3c946", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cc69d2b19fb72fea89a847702fb3c946", new Class[0], Void.TYPE);
            return;
        }
        // The activity is both the this and target object of the join point; the advice later
        // reads it back through getThis.
        JoinPoint makeJP = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, makeJP, BackPressedAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Runs around the real back handling; the body runs whether or not the reflective reset
     * succeeds.
     */
    private static final void onBackPressedAdvice(TrainGrabTaskListActivity trainGrabTaskListActivity, JoinPoint joinPoint, BackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Reset the framework FragmentManager's saved-state flag before handling the back press
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // Uses getFragmentManager, the framework manager, not the support manager onCreate
            // uses; any Throwable, such as a missing class or field, is swallowed so the back
            // press still proceeds.
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
            // ignored
        }
        proceedingJoinPoint.getArgs();
        // Hands off to the body, which performs the default back navigation and then tracks it.
        onBackPressedBody(trainGrabTaskListActivity, proceedingJoinPoint);
    }

    /**
     * Static readers of this activity's trip fields, taking the instance as an argument instead of
     * using this.
     */
    public static TrainCity getDepartCity(TrainGrabTaskListActivity trainGrabTaskListActivity) {
        return trainGrabTaskListActivity.departCity;
    }

    public static TrainCity getArriveCity(TrainGrabTaskListActivity trainGrabTaskListActivity) {
        return trainGrabTaskListActivity.arriveCity;
    }

    public static Calendar getCalendar(TrainGrabTaskListActivity trainGrabTaskListActivity) {
        return trainGrabTaskListActivity.calendar;
    }

    public static List getDepartStations(TrainGrabTaskListActivity trainGrabTaskListActivity) {
        return trainGrabTaskListActivity.departStations;
    }

    public static List getArriveStations(TrainGrabTaskListActivity trainGrabTaskListActivity) {
        return trainGrabTaskListActivity.arriveStations;
    }

    /**
     * Order matters: the layout is set before any findViewById, the views are looked up before the
     * fragment's callbacks can touch them, and the extras are read after the views are ready.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "d2aa7dd4042a44dae2710459666c1dbb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "d2aa7dd4042a44dae2710459666c1dbb", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Starts the page-speed measurement that onStop stops under the same page key.
        TrainPageReporter.getInstance().reportPageSpeed(this, "GrabTaskListPage");
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3639dd9b4808a480a718f28da1431fe5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3639dd9b4808a480a718f28da1431fe5", new Class[0], Void.TYPE);
        } else {
            setContentView(R.layout.trip_train_activity_grab_task_list);
            // Uses the support fragment manager to place the list fragment into fl_list_container,
            // replacing any fragment already there.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            TrainListGrabTaskFragment trainListGrabTaskFragment = new TrainListGrabTaskFragment();
            // Both callbacks are this activity, so the fragment drives the add button and the
            // toolbar through show, hide and the header methods.
            trainListGrabTaskFragment.visibilityListener = this;
            trainListGrabTaskFragment.headerCallback = this;
            transaction.replace(R.id.fl_list_container, trainListGrabTaskFragment);
            // Commits even if state was already saved, so a late onCreate cannot throw over the
            // fragment transaction.
            transaction.commitAllowingStateLoss();
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ab208be56d8566291c54986782a79d5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ab208be56d8566291c54986782a79d5e", new Class[0], Void.TYPE);
        } else {
            this.toolbarLayout = (LinearLayout) findViewById(R.id.ll_toolbar);
            this.bannerBackView = (ImageView) findViewById(R.id.iv_banner_back);
            this.toolbarBackView = (ImageView) findViewById(R.id.iv_toolbar_back);
            this.toolbarPlaceHolder = (FrameLayout) findViewById(R.id.fl_toolbar_place_holder);
            this.toolbarBackView.setOnClickListener(this);
            // Initial state: the placeholder is shown, the banner back button is
            // gone and the toolbar is fully opaque. refreshHeader later switches to
            // the banner layout.
            StatusBarUtils.setStatusBarMode(this, true);
            this.toolbarPlaceHolder.setVisibility(View.VISIBLE);
            this.bannerBackView.setVisibility(View.GONE);
            this.toolbarLayout.setAlpha(1.0f);
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ed591e1409b4069b95b1b6d6faf92d0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ed591e1409b4069b95b1b6d6faf92d0c", new Class[0], Void.TYPE);
        } else {
            this.addTaskButton = (Button) findViewById(R.id.btn_add_task);
            // The button starts disabled in effect: tapping only shows the can-not-grab toast
            // until show swaps in grabTaskClickListener.
            this.addTaskButton.setOnClickListener(this.cannotGrabClickListener);
            // Attaches fixed reporting ids and a channel to the button through Iceberg.
            Iceberg.with(this.addTaskButton).bid("b_trehjpaz").channel("traffic");
            Iceberg.setKey(this.addTaskButton, "train_grab_task_list_activity_add_grab_task_btn");
        }
        Intent intent = getIntent();
        if (PatchProxy.isSupport(new Object[]{intent}, this, patchRedirect, false, "8115063bc2f19a55bfa4e4d69bbe6dc1", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, patchRedirect, false, "8115063bc2f19a55bfa4e4d69bbe6dc1", new Class[]{Intent.class}, Void.TYPE);
        } else if (intent != null) {
            // Each field changes only when its key is present, so an absent extra leaves the null
            // set in the constructor.
            if (intent.hasExtra("departCity")) {
                this.departCity = (TrainCity) intent.getSerializableExtra("departCity");
            }
            if (intent.hasExtra("arriveCity")) {
                this.arriveCity = (TrainCity) intent.getSerializableExtra("arriveCity");
            }
            if (intent.hasExtra("calendar")) {
                this.calendar = (Calendar) intent.getSerializableExtra("calendar");
            }
            // buildIntent always puts this key, so it is present even when the caller passed null
            // and fromPage then stays null.
            if (intent.hasExtra("fromPage")) {
                this.fromPage = intent.getStringExtra("fromPage");
            }
        }
        try {
            // Listens for the action named after this class; the receiver's own handling decides
            // what a broadcast does, and a rejected registration is only printed.
            registerReceiver(this.finishReceiver, new IntentFilter("com.meituan.android.train.activity.TrainGrabTaskListActivity.finished"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the scheme intent that opens this screen; the extra keys must match the ones onCreate
     * reads.
     */
    public static Intent buildIntent(Context context, TrainCity trainCity, TrainCity trainCity2, Calendar calendar, String str) {
        if (PatchProxy.isSupport(new Object[]{context, trainCity, trainCity2, calendar, str}, null, patchRedirect, true, "0391bf602efdffac0b31c2ddb22216c4", 4611686018427387904L, new Class[]{Context.class, TrainCity.class, TrainCity.class, Calendar.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, trainCity, trainCity2, calendar, str}, null, patchRedirect, true, "0391bf602efdffac0b31c2ddb22216c4", new Class[]{Context.class, TrainCity.class, TrainCity.class, Calendar.class, String.class}, Intent.class);
        }
        // Targets the train/grab_ticket/tickets_list scheme path rather than this class directly.
        Intent buildIntent = new SchemeUtils.SchemeIntentBuilder("train/grab_ticket/tickets_list").buildIntent();
        // Null cities and a null calendar are left out entirely, so onCreate's hasExtra checks
        // fail for them.
        if (trainCity != null) {
            buildIntent.putExtra("departCity", trainCity);
        }
        if (trainCity2 != null) {
            buildIntent.putExtra("arriveCity", trainCity2);
        }
        if (calendar != null) {
            buildIntent.putExtra("calendar", calendar);
        }
        // Put unconditionally, unlike the other extras.
        buildIntent.putExtra("fromPage", str);
        // Reports the page visit at intent-building time, before the activity starts.
        TrainPageReporter.getInstance().reportPage(context, "GrabTaskListPage");
        return buildIntent;
    }

    /**
     * Style resource for this screen; the layout draws its own toolbar and back buttons.
     */
    public final int getThemeResId() {
        return R.style.TrainGrabTicketNoActionBar;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6f426afe9c6274c14fd09eb02692bf04", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6f426afe9c6274c14fd09eb02692bf04", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The same receiver registered in onCreate is unregistered here; if it was never
        // registered the IllegalArgumentException is reported rather than thrown.
        if (this.finishReceiver != null) {
            try {
                unregisterReceiver(this.finishReceiver);
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
    }

    /**
     * Runs the inherited back handling first, then records the back tap with fixed tracking ids.
     */
    private static final void onBackPressedBody(TrainGrabTaskListActivity trainGrabTaskListActivity, JoinPoint joinPoint) {
        trainGrabTaskListActivity.superOnBackPressed();
        TrackingUtils.trackEvent(trainGrabTaskListActivity, "b_1uj1cran", "40001295", null);
    }

    /**
     * Called by the fragment to enable adding: the button gets the real click handler, its
     * drawable background and white text.
     */
    @Override
    public final void show() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7a341cd23fea30df3ac5c6af9c10af0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7a341cd23fea30df3ac5c6af9c10af0a", new Class[0], Void.TYPE);
        } else if (this.addTaskButton != null) {
            this.addTaskButton.setOnClickListener(this.grabTaskClickListener);
            this.addTaskButton.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.trip_train_bg_grab_task_list_button));
            this.addTaskButton.setTextColor(ContextCompat.getColor(this, R.color.trip_train_white));
        }
    }

    /**
     * Reverses show: the button goes back to the toast listener with a flat grey background and
     * grey text.
     */
    @Override
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bd7f8b31abd94f33f8e77aa9d16d5f8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bd7f8b31abd94f33f8e77aa9d16d5f8b", new Class[0], Void.TYPE);
        } else if (this.addTaskButton != null) {
            this.addTaskButton.setOnClickListener(this.cannotGrabClickListener);
            this.addTaskButton.setBackgroundColor(ContextCompat.getColor(this, R.color.trip_train_black4));
            this.addTaskButton.setTextColor(ContextCompat.getColor(this, R.color.trip_train_black5));
        }
    }

    /**
     * Both back buttons route through onBackPressed, so they also get the aspect handling and
     * tracking; other view ids are ignored.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2b72f7e7a923f31c3e7d6caa51541406", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2b72f7e7a923f31c3e7d6caa51541406", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_toolbar_back) {
            onBackPressed();
        } else if (viewId == R.id.iv_banner_back) {
            onBackPressed();
        }
    }

    /**
     * Applies the ratio directly as the toolbar alpha, for example 0.5 makes it half transparent;
     * it does nothing before the toolbar is found.
     */
    @Override
    public final void setScrollRatio(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, patchRedirect, false, "275293be05ff2763b11918c2f4a19f1f", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, patchRedirect, false, "275293be05ff2763b11918c2f4a19f1f", new Class[]{Float.TYPE}, Void.TYPE);
        } else if (this.toolbarLayout != null) {
            this.toolbarLayout.setAlpha(f);
        }
    }

    /**
     * A collapsed header makes the toolbar opaque and clickable; an expanded one hides it with
     * alpha 0 and lets touches pass through.
     */
    @Override
    public final void setHeaderCollapsed(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "ca45182dc0aa13f89f864a62aca0bd87", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "ca45182dc0aa13f89f864a62aca0bd87", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.toolbarLayout != null) {
            this.toolbarLayout.setClickable(z);
            if (z) {
                this.toolbarLayout.setAlpha(1.0f);
            } else {
                this.toolbarLayout.setAlpha(0.0f);
            }
        }
    }

    /**
     * Switches from the initial placeholder layout to the banner layout: the status bar mode
     * flips, the toolbar grows to cover the status bar and the banner back button takes over. It
     * has no null checks, so it must only run after onCreate has looked up the views.
     */
    @Override
    public final void refreshHeader() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "448e97921c62ab1e13d6ed70b1303ab2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "448e97921c62ab1e13d6ed70b1303ab2", new Class[0], Void.TYPE);
            return;
        }
        StatusBarUtils.setStatusBarMode(this, false);
        ViewGroup.LayoutParams layoutParams = this.toolbarLayout.getLayoutParams();
        // Adds the status bar height on every call, for example 144 px plus a 72 px status bar
        // gives 216 px, so a second call would grow the toolbar again.
        layoutParams.height += Math.round((float) getStatusBarHeight());
        this.toolbarLayout.setLayoutParams(layoutParams);
        this.toolbarPlaceHolder.setVisibility(View.GONE);
        this.bannerBackView.setVisibility(View.VISIBLE);
        this.bannerBackView.setOnClickListener(this);
    }

    /**
     * Looks up the platform status_bar_height dimension through Transformer, passing this package
     * and class loader.
     */
    private int getStatusBarHeight() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b9400066d6693aaa4e1197450bbadbb7", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b9400066d6693aaa4e1197450bbadbb7", new Class[0], Integer.TYPE)).intValue();
        }
        int identifier = Transformer.resources_getIdentifier(getResources(), "status_bar_height", "dimen", "android", "com.meituan.android.train", TrainGrabTaskListActivity.class.getClassLoader());
        // An identifier of 0 means the dimension was not found, and the height then counts as 0 so
        // refreshHeader adds nothing.
        return identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5880284e36c755f2c170789a6577c953", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5880284e36c755f2c170789a6577c953", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Ends the page-speed measurement begun in onCreate; the page key must match there.
        TrainPageReporter.getInstance().stopPageSpeed("GrabTaskListPage");
    }

    /**
     * Lets the static body call the inherited onBackPressed, which it cannot reach through super
     * itself.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
