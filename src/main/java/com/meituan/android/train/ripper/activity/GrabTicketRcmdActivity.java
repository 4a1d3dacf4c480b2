/*
 * Hosts the grab-ticket recommendation screen: buildIntent serializes the order entry info and
 * three default strings into query parameters of an in-app route, and onCreate reads them back
 * into a GrabTicketRcmdFragment's arguments, finishing the screen when they cannot be parsed. The
 * same page name is used to report the page, start page-speed timing in onCreate and stop it in
 * onStop. A finish broadcast receiver is registered once the fragment is in place and unregistered
 * in onDestroy. Results from a child screen are turned into an event on blockModel, and back
 * presses pass through a FragmentStateAspect advice before the normal back handling and a click
 * track.
 */
package com.meituan.android.train.ripper.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.request.bean.grabticket.GrabTicketInternalTrainInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite.GrabTicketInfoWriteBlock2;
import com.meituan.android.train.ripper.fragment.GrabTicketRcmdFragment;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.FragmentStateAspect;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GrabTicketRcmdActivity extends TrafficBaseActivity {
    /**
     * Robust patch hook; every method here first asks PatchProxy whether a redirect exists for its
     * signature and, if so, delegates to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * AspectJ static join point for onBackPressed; stays null until ajc$preClinit runs from the
     * static initializer, unless a patch redirect skips that call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Target for the internals-updated event posted from onActivityResult; nothing in this class
     * assigns it.
     */
    public RipperModel blockModel;
    /**
     * Created in the constructor so onCreate can register it and onDestroy can unregister the same
     * instance.
     */
    private FinishActivityBroadcastReceiver finishReceiver;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "6add7cdb36808e0adeae771703abd6dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "6add7cdb36808e0adeae771703abd6dc", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GrabTicketRcmdActivity.java", GrabTicketRcmdActivity.class);
        // Describes a public, no-argument, void onBackPressed of this class, so Factory.makeJP in
        // onBackPressed can build a join point from it.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.train.ripper.activity.GrabTicketRcmdActivity", "", "", "", "void"), 129);
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bcf8b31ec7f8f239b6792132c8396bf1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // The advice receives the join point both as its own argument and cast to
            // ProceedingJoinPoint, and uses the latter for getThis.
            onBackPressed_aroundBody1$advice(this, joinPoint, FragmentStateAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bcf8b31ec7f8f239b6792132c8396bf1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Runs around every unpatched onBackPressed call, then hands off to onBackPressed_aroundBody0
     * for the real back handling.
     */
    private static final void onBackPressed_aroundBody1$advice(GrabTicketRcmdActivity grabTicketRcmdActivity, JoinPoint joinPoint, FragmentStateAspect aspectJInstance, ProceedingJoinPoint aspectJLoopAround) {
        // Reset the framework FragmentManager's saved-state flag before handling back
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // Targets getFragmentManager, the framework manager, not the support manager that
            // onCreate uses for the fragment.
            declaredField.set(((FragmentActivity) aspectJLoopAround.getThis()).getFragmentManager(), false);
        } catch (Throwable ignored) {
        }
        aspectJLoopAround.getArgs();
        grabTicketRcmdActivity.onBackPressed_aroundBody0(aspectJLoopAround);
    }

    public GrabTicketRcmdActivity() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5970073a40c11a0cb0185ceb94231512", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5970073a40c11a0cb0185ceb94231512", new Class[0], Void.TYPE);
        } else {
            this.finishReceiver = new FinishActivityBroadcastReceiver();
        }
    }

    /**
     * Keys written here must match those read in initFragmentArguments; for example
     * maxRequestCount 5 becomes the string "5" under default_time_limit and ends up under
     * init_click_limit.
     */
    public static Intent buildIntent(Context context, GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo, GrabTicketInfoWriteBlock2 grabTicketInfoWriteBlock2) {
        if (PatchProxy.isSupport(new Object[]{context, grabTicketSubmitOrderEntryInfo, grabTicketInfoWriteBlock2}, null, quickRedirect, true, "46557d0d647021896cd89bfde88a4a42", 4611686018427387904L, new Class[]{Context.class, GrabTicketSubmitOrderEntryInfo.class, GrabTicketInfoWriteBlock2.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, grabTicketSubmitOrderEntryInfo, grabTicketInfoWriteBlock2}, null, quickRedirect, true, "46557d0d647021896cd89bfde88a4a42", new Class[]{Context.class, GrabTicketSubmitOrderEntryInfo.class, GrabTicketInfoWriteBlock2.class}, Intent.class);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Gson turns the entry info into JSON so it can travel as a single query-string value;
        // initFragmentArguments parses it back with the same class.
        linkedHashMap.put("param", new Gson().toJson(grabTicketSubmitOrderEntryInfo));
        linkedHashMap.put("default_success_rate", grabTicketInfoWriteBlock2.filterText);
        linkedHashMap.put("default_display_text", grabTicketInfoWriteBlock2.errorMessage);
        linkedHashMap.put("default_time_limit", "" + grabTicketInfoWriteBlock2.maxRequestCount);
        // The route path plus this ordered map make the intent whose data URI
        // initFragmentArguments later reads.
        Intent intent = TrainIntents.intentWithQueryParams("train/grab_ticket/rcmd_train", linkedHashMap);
        // Reports the page when the intent is built, before the activity is started.
        TrainPageReporter.getInstance().reportPage(context, "GrabTicketRecommandPage");
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "9326c41d505cb2e51e63323b9b92a4bb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "9326c41d505cb2e51e63323b9b92a4bb", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Starts page-speed timing under the same page name that onStop stops.
        TrainPageReporter.getInstance().reportPageSpeed(this, "GrabTicketRecommandPage");
        setContentView(R.layout.trip_train_activity_grab_ticket_rcmd);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trip_train_status_blue));
        GrabTicketRcmdFragment grabTicketRcmdFragment = new GrabTicketRcmdFragment();
        // A negative result means the arguments could not be built, so no fragment is added and no
        // receiver is registered.
        if (initFragmentArguments(grabTicketRcmdFragment) < 0) {
            finish();
            return;
        }
        // commitAllowingStateLoss lets the transaction go through even if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, grabTicketRcmdFragment).commitAllowingStateLoss();
        try {
            // Registered only after the fragment is in place, so the finish broadcast reaches this
            // screen only when it reached this point.
            registerReceiver(this.finishReceiver, new IntentFilter("GrabTicketRcmdActivity.ACTION_GRAB_RCMD_FINISH"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 after setting the fragment's arguments, or -1 when the param JSON parses to null
     * or any step throws.
     */
    private int initFragmentArguments(GrabTicketRcmdFragment grabTicketRcmdFragment) {
        if (PatchProxy.isSupport(new Object[]{grabTicketRcmdFragment}, this, quickRedirect, false, "efada20a7083ed765ef3959392c5f37e", 4611686018427387904L, new Class[]{GrabTicketRcmdFragment.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{grabTicketRcmdFragment}, this, quickRedirect, false, "efada20a7083ed765ef3959392c5f37e", new Class[]{GrabTicketRcmdFragment.class}, Integer.TYPE)).intValue();
        }
        try {
            // With no data URI, getData returns null and the next call throws, which lands in the
            // catch below.
            Uri data = getIntent().getData();
            String paramJson = data.getQueryParameter("param");
            String successRate = data.getQueryParameter("default_success_rate");
            String displayText = data.getQueryParameter("default_display_text");
            String timeLimit = data.getQueryParameter("default_time_limit");
            GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo = new Gson().fromJson(paramJson, GrabTicketSubmitOrderEntryInfo.class);
            // Gson returns null for a missing or empty param value, so this path fails quietly:
            // onCreate finishes without the start-failure handling.
            if (grabTicketSubmitOrderEntryInfo == null) {
                return -1;
            }
            Bundle bundle = new Bundle();
            // The three default strings are copied as read and may be null if their query
            // parameters are absent.
            bundle.putSerializable("init_params", grabTicketSubmitOrderEntryInfo);
            bundle.putString("init_success", successRate);
            bundle.putString("init_display_text", displayText);
            bundle.putString("init_click_limit", timeLimit);
            grabTicketRcmdFragment.setArguments(bundle);
            return 0;
        } catch (Exception e) {
            // Failure path: reports the start failure for this activity, finishes it and sends the
            // exception to ExceptionReporter; onCreate then calls finish again.
            ActivityRouter.handleStartFailure(GrabTicketRcmdActivity.class, "train", this);
            finish();
            ExceptionReporter.report(e);
            return -1;
        }
    }

    private void onBackPressed_aroundBody0(JoinPoint joinPoint) {
        // Normal back handling runs first; the click is tracked afterwards.
        super.onBackPressed();
        TrackingUtils.trackClick(this, "b_cvdze237", "c_25msxarl", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, "b674a8df89e3edd46e1721687f12f7fc", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, "b674a8df89e3edd46e1721687f12f7fc", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        // The extra is parsed before the codes are checked, so a missing extra only yields null.
        GrabTicketInternalTrainInfo grabTicketInternalTrainInfo = new Gson().fromJson(intent.getStringExtra("internals_updated"), GrabTicketInternalTrainInfo.class);
        // Posts only when all three hold: request 101, result 200 and a parsed info object.
        if (requestCode == 101 && resultCode == 200 && grabTicketInternalTrainInfo != null) {
            RipperEventUtils.postEvent(this.blockModel, "key_internals_info_updated", grabTicketInternalTrainInfo);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8bfa24395c314067264a693674a8467f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8bfa24395c314067264a693674a8467f", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The receiver may never have been registered if onCreate returned early, in which case
        // unregisterReceiver throws IllegalArgumentException, caught and reported below.
        if (this.finishReceiver != null) {
            try {
                unregisterReceiver(this.finishReceiver);
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "05ad61dd481b4da26d85cf7d14ce18cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "05ad61dd481b4da26d85cf7d14ce18cd", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Ends the page-speed timing that onCreate started, so each stop closes the measurement
        // under the same page name.
        TrainPageReporter.getInstance().stopPageSpeed("GrabTicketRecommandPage");
    }
}
