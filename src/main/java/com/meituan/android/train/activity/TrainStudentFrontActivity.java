/*
 * Front page for student or paper-ticket train booking, which hosts a single front fragment chosen
 * from the launch intent. onCreate treats the URI path "/train/paper_ticket_front" as paper mode,
 * styles the toolbar for it, builds the fragment arguments and adds either a React-based
 * RCTPaperSeatFrontFragment or a TrainFrontFragment under the tag "paper" or "student". That tag
 * is the shared key afterwards: onActivityResult and the back-press path look up the "paper"
 * fragment to forward results, return its common data or let the React page consume back. A
 * FinishActivityBroadcastReceiver created with the instance is registered for a finish action in
 * onCreate and unregistered in onDestroy.
 */
package com.meituan.android.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.abtest.TrainAbTests;
import com.meituan.android.train.fragment.TrainFrontFragment;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.FragmentStateAspect;
import com.sankuai.rn.train.RCTPaperSeatFrontFragment;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TrainStudentFrontActivity extends BaseTrafficActivity {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * AspectJ static join point for onBackPressed, set once in the static initialiser and reused
     * by every back press.
     */
    private static JoinPoint.StaticPart backPressedPoint = null;
    public static String renderMode;
    private FinishActivityBroadcastReceiver finishReceiver;
    /**
     * True only when the launch URI path equals "/train/paper_ticket_front"; it decides the
     * toolbar, the fragment tag and the fragment class.
     */
    private boolean isPaperTicket;

    static  {
        // When PatchProxy reports a registered replacement for this member, it runs instead of the
        // local body; the same check, with its own key, opens most methods below.
        if(PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "a68d38f2717074e1d9697894e92c785a", 4611686018427387904L, new Class[0], Void.TYPE))
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "a68d38f2717074e1d9697894e92c785a", new Class[0], Void.TYPE);
        else {
            initJoinPoints();
            renderMode = "NATIVE";
        }
    }

    /**
     * Describes the execution of the public no-argument void onBackPressed so that a join point
     * can be made for it on each call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TrainStudentFrontActivity.java", TrainStudentFrontActivity.class);
        backPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.train.activity.TrainStudentFrontActivity", "", "", "", "void"), 116);
    }

    /**
     * Around-advice from FragmentStateAspect applied to onBackPressed; after the reflective step
     * below it always proceeds to the original body, whether or not reflection succeeded.
     */
    private static final void onBackPressedAdvice(TrainStudentFrontActivity trainstudentfrontactivity, JoinPoint joinpoint, FragmentStateAspect aspect, ProceedingJoinPoint proceedingjoinpoint) {
        // Clear the framework FragmentManager's saved-state flag; any failure is ignored
        try {
            Field field = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            field.setAccessible(true);
            field.set(((FragmentActivity) proceedingjoinpoint.getThis()).getFragmentManager(), false);
        } catch (Throwable throwable) {
        }
        proceedingjoinpoint.getArgs();
        onBackPressedBody(trainstudentfrontactivity, proceedingjoinpoint);
    }

    /**
     * Original onBackPressed logic. Only a fragment tagged "paper" gets special handling, so in
     * student mode the lookup returns null and the default back behaviour runs.
     */
    private static final void onBackPressedBody(TrainStudentFrontActivity trainstudentfrontactivity, JoinPoint joinpoint) {
        boolean flag = false;
        Fragment fragment = trainstudentfrontactivity.getSupportFragmentManager().findFragmentByTag("paper");
        if(fragment != null) {
            if(fragment instanceof TrainFrontFragment) {
                Intent intent = new Intent();
                intent.putExtra("paper_online_common_data", ((TrainFrontFragment)fragment).buildCommonBean("paper"));
                // The bean is returned to the caller, and the default back
                // handling below still finishes the activity.
                trainstudentfrontactivity.setResult(Activity.RESULT_OK, intent);
            } else if((Object) fragment instanceof RCTPaperSeatFrontFragment) {
                // flag becomes true only when a React delegate exists and the back press was
                // forwarded to it, or when a registered replacement returns true; otherwise the
                // default back handling still runs.
                RCTPaperSeatFrontFragment paperFragment = (RCTPaperSeatFrontFragment) (Object) fragment;
                if(PatchProxy.isSupport(new Object[0], paperFragment, RCTPaperSeatFrontFragment.quickRedirect, false, "eb51368724c677c85d145fdcb038b990", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    flag = ((Boolean)PatchProxy.accessDispatch(new Object[0], paperFragment, RCTPaperSeatFrontFragment.quickRedirect, false, "eb51368724c677c85d145fdcb038b990", new Class[0], Boolean.TYPE)).booleanValue();
                } else
                if(paperFragment.getReactDelegate() != null) {
                    paperFragment.getReactDelegate().onBackPressed();
                    flag = true;
                }
                // The React page consumed the back press
                if(flag)
                    return;
            }
        }
        // Reached when there is no paper fragment, in the TrainFrontFragment case, or when the
        // React page did not consume the press.
        trainstudentfrontactivity.superOnBackPressed();
    }

    /**
     * The receiver is created with the instance so that the object registered in onCreate is the
     * same one unregistered in onDestroy.
     */
    public TrainStudentFrontActivity() {
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5430b77f7c2675f337b84d5af65f1830", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5430b77f7c2675f337b84d5af65f1830", new Class[0], Void.TYPE);
            return;
        } else {
            finishReceiver = new FinishActivityBroadcastReceiver();
            return;
        }
    }

    public final int getActionBarLayoutId() {
        return R.layout.trip_train_layout_actionbar_submit_order;
    }

    public final int getTransparentColor() {
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0d763efdaa44a81d279bd942a5236680", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0d763efdaa44a81d279bd942a5236680", new Class[0], Integer.TYPE)).intValue();
        } else {
            return getResources().getColor(R.color.trip_train_transparent);
        }
    }

    /**
     * Whether this user is in the paper-ticket A/B test group; in onCreate it decides how the
     * common data is passed and, in paper mode, whether the React fragment is used.
     */
    private boolean isAbTestEnabled() {
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1ff5a9dabe9f96dbe4ff51a874dedff1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1ff5a9dabe9f96dbe4ff51a874dedff1", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            return TrainAbTests.PaperTicketAbTest.isPaperTicketGroup(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if(PatchProxy.isSupport(new Object[] {
                bundle
        }, this, quickRedirect, false, "c1158877b309cb38e98fcaab64134d5b", 4611686018427387904L, new Class[] {
                Bundle.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                    bundle
            }, this, quickRedirect, false, "c1158877b309cb38e98fcaab64134d5b", new Class[] {
                    Bundle.class
            }, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_train_activity_student_front);
        // Defaults to true when the launcher sets no availability flag.
        final boolean isServiceAvailable = getIntent().getBooleanExtra("is_service_available", true);
        boolean flag;
        // Needs both a data URI and an exact path match, so a launch without data is always
        // student mode.
        if(getIntent().getData() != null && TextUtils.equals(getIntent().getData().getPath(), "/train/paper_ticket_front"))
            flag = true;
        else
            flag = false;
        isPaperTicket = flag;
        // Page-speed reporting starts only in paper mode, while onStop stops the same key in every
        // mode.
        if(isPaperTicket)
            TrainPageReporter.getInstance().reportPageSpeed(this, "TrainOnlineFrontPage");
        // Toolbar styling for paper mode runs through its own redirect check, separate from the
        // one at the top of onCreate.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f5a5b235db2784e1952114b63ef913ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f5a5b235db2784e1952114b63ef913ca", new Class[0], Void.TYPE);
        } else if (isPaperTicket) {
            setActionBarBackground(R.drawable.trip_train_paper_background);
            Toolbar toolbar = getToolbar();
            ((TextView) toolbar.findViewById(R.id.middle_text)).setText(getString(R.string.trip_train_paper_ticket));
            ((TextView) toolbar.findViewById(R.id.middle_text)).setTextSize(17.0F);
        }

        FragmentTransaction fragmenttransaction = getSupportFragmentManager().beginTransaction();
        String s;
        Bundle bundle1;
        if(isPaperTicket)
            s = "paper";
        else
            s = "student";
        // s is both the mode name given to the fragment arguments and the tag the fragment is
        // added under, which the later lookups by "paper" rely on.
        bundle1 = TrainFrontFragment.buildArguments(s, isServiceAvailable);
        if(getIntent() != null) {
            // Incoming common data is passed on in one of two forms under the same key: as a Gson
            // JSON string for the A/B group, otherwise as the original Serializable. This group
            // check does not depend on isPaperTicket.
            if((TrainFrontCommonBean)getIntent().getSerializableExtra("paper_online_common_data") != null)
                if(isAbTestEnabled())
                    bundle1.putString("paper_online_common_data", (new Gson()).toJson(getIntent().getSerializableExtra("paper_online_common_data")));
                else
                    bundle1.putSerializable("paper_online_common_data", getIntent().getSerializableExtra("paper_online_common_data"));
        }
        TrainFrontFragment.copyH5Params(getIntent(), bundle1);
        Object frontFragment;
        // The React fragment is chosen only when paper mode and the A/B group both hold; the three
        // other combinations get TrainFrontFragment with the same arguments.
        if(isPaperTicket && isAbTestEnabled()) {
            frontFragment = RCTPaperSeatFrontFragment.newInstance(bundle1);
        }else {
            frontFragment = TrainFrontFragment.newInstance(bundle1);
        }
        fragmenttransaction.replace(R.id.student_fragment_container, (Fragment) frontFragment, s);
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // transaction may then be lost on restore.
        fragmenttransaction.commitAllowingStateLoss();
        try {
            // Registration is tied to this action string; an IllegalArgumentException is printed
            // rather than allowed to stop onCreate.
            registerReceiver(finishReceiver, new IntentFilter("com.meituan.android.train.activity.TrainStudentFrontActivity.finished"));

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4d4216b09a6b11c2b1475f705e04a131", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4d4216b09a6b11c2b1475f705e04a131", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when registration in onCreate failed; that case is only printed.
        if (finishReceiver != null)
            try {
                unregisterReceiver(finishReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        return;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, intent}, this, quickRedirect, false, "80bc8776e9ac10e99d00868899da5e28", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, intent}, this, quickRedirect, false, "80bc8776e9ac10e99d00868899da5e28", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded explicitly only to a fragment tagged "paper"; in student mode
        // nothing is forwarded here.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("paper");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ab804acc3ccd8f272feebd6a18f13679", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ab804acc3ccd8f272feebd6a18f13679", new Class[0], Void.TYPE);
        } else {
            // Each back press builds a join point from the static part and routes through the
            // advice, which ends in onBackPressedBody.
            JoinPoint pointcut = Factory.makeJP(backPressedPoint, this, this);
            onBackPressedAdvice(this, pointcut, FragmentStateAspect.aspectOf(), (ProceedingJoinPoint)pointcut);
        }
    }

    @Override
    public void onStop() {
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "44a1139af5b5167229290165814148f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "44a1139af5b5167229290165814148f0", new Class[0], Void.TYPE);
            return;
        } else {
            super.onStop();
            // Stops the paper page-speed measurement on every stop, including student mode where
            // no measurement was started.
            TrainPageReporter.getInstance().stopPageSpeed("TrainOnlineFrontPage");
            return;
        }
    }

    /**
     * Lets the static body reach the inherited onBackPressed; calling this.onBackPressed there
     * would re-enter the advice.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
