/*
 * Launches a recommendation-zone fragment from two objects carried as JSON in the launching Uri,
 * and routes back presses through an AspectJ around advice. buildIntent turns both objects into
 * the "param" and "internals" query parameters, and bindFragmentArguments reads those same keys
 * back in onCreate. It turns them into the fragment's "init_params" and "init_internals"
 * arguments. The static initializer must run ajc$preClinit before onBackPressed can build its join
 * point. Each method first asks PatchProxy whether to hand the call to accessDispatch instead of
 * running its own body.
 */
package com.meituan.android.train.ripper.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.base.activity.AreaSelectorController;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.grabticket.GrabTicketInternalTrainInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.fragment.GrabTicketRcmdZoneFragment;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.BackPressedAspect;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GrabTicketZoneTrainActivity extends AreaSelectorController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join-point description of onBackPressed's execution, passed to Factory.makeJP on
     * every back press; it stays null unless ajc$preClinit runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // When PatchProxy reports support here, the dispatch replaces the initializer and
        // ajc$preClinit is skipped, leaving ajc$tjp_0 null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bcb383f3b8329fb57a4bec174cdc6264", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bcb383f3b8329fb57a4bec174cdc6264", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "847f75a1ec39bf7a854d08aed090302f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "847f75a1ec39bf7a854d08aed090302f", new Class[0], Void.TYPE);
        } else {
            // The same join point is passed to the advice both as JoinPoint and as
            // ProceedingJoinPoint, and the advice uses getThis() from it to reach this activity.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            onBackPressed_aroundBody1$advice(this, joinPoint, BackPressedAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GrabTicketZoneTrainActivity.java", GrabTicketZoneTrainActivity.class);
        // Describes onBackPressed of this class as taking no parameters and returning void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.train.ripper.activity.GrabTicketZoneTrainActivity", "", "", "", "void"), 98);
    }

    public GrabTicketZoneTrainActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14efc939fee688348856de45b0f3ce08", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14efc939fee688348856de45b0f3ce08", new Class[0], Void.TYPE);
        }
    }

    public static Intent buildIntent(Context context, GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo, GrabTicketInternalTrainInfo grabTicketInternalTrainInfo) {
        if (PatchProxy.isSupport(new Object[]{context, grabTicketSubmitOrderEntryInfo, grabTicketInternalTrainInfo}, null, changeQuickRedirect, true, "84bd77b2848f8f1239c35d89f0de5c94", 4611686018427387904L, new Class[]{Context.class, GrabTicketSubmitOrderEntryInfo.class, GrabTicketInternalTrainInfo.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, grabTicketSubmitOrderEntryInfo, grabTicketInternalTrainInfo}, null, changeQuickRedirect, true, "84bd77b2848f8f1239c35d89f0de5c94", new Class[]{Context.class, GrabTicketSubmitOrderEntryInfo.class, GrabTicketInternalTrainInfo.class}, Intent.class);
        }
        // A null object still produces a value, because Gson serializes null as the text "null",
        // which bindFragmentArguments decodes back to null. For "param" that makes it return -1.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        Gson gson = new Gson();
        linkedHashMap.put("param", gson.toJson(grabTicketSubmitOrderEntryInfo));
        linkedHashMap.put("internals", gson.toJson(grabTicketInternalTrainInfo));
        // The keys "param" and "internals" must match the ones bindFragmentArguments reads from
        // the Uri.
        return TrainIntents.intentWithQueryParams("train/grab_ticket/rcmd_zone", linkedHashMap);
    }

    private static final void onBackPressed_aroundBody1$advice(GrabTicketZoneTrainActivity grabTicketZoneTrainActivity, JoinPoint joinPoint, BackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Clear the framework FragmentManager's saved-state flag before handling back.
        try {
            // Any failure in this reflection, such as the class or field not existing, is caught
            // and ignored so the back press is still handled.
            Class cls = Class.forName("android.app.FragmentManagerImpl");
            Field stateSavedField = cls.getDeclaredField("mStateSaved");
            stateSavedField.setAccessible(true);
            // The flag is cleared on the framework FragmentManager from getFragmentManager(), not
            // on the support one that onCreate uses.
            stateSavedField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable unused) {
        }
        proceedingJoinPoint.getArgs();
        // Runs the superclass back handling through super$onBackPressed after the flag reset.
        onBackPressed_aroundBody0(grabTicketZoneTrainActivity, proceedingJoinPoint);
    }

    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "060c528a221c9472e1e4731d22288d3e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "060c528a221c9472e1e4731d22288d3e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_train_activity_grab_ticket_rcmd);
        StatusBarUtils.setStatusBarMode(this, false);
        // The colour comes from resources, so the status bar stays half-transparent over the rcmd
        // layout.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trip_train_half_transparent));
        GrabTicketRcmdZoneFragment grabTicketRcmdZoneFragment = new GrabTicketRcmdZoneFragment();
        // A negative result means the arguments could not be built, so the activity finishes
        // without attaching the fragment.
        if (bindFragmentArguments(grabTicketRcmdZoneFragment) < 0) {
            finish();
        } else {
            // commitAllowingStateLoss lets the transaction go through even if the activity state
            // has already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, grabTicketRcmdZoneFragment).commitAllowingStateLoss();
        }
    }

    private int bindFragmentArguments(GrabTicketRcmdZoneFragment grabTicketRcmdZoneFragment) {
        if (PatchProxy.isSupport(new Object[]{grabTicketRcmdZoneFragment}, this, changeQuickRedirect, false, "20884b78ac5e1d62bb8c0a15da4bc8ad", 4611686018427387904L, new Class[]{GrabTicketRcmdZoneFragment.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{grabTicketRcmdZoneFragment}, this, changeQuickRedirect, false, "20884b78ac5e1d62bb8c0a15da4bc8ad", new Class[]{GrabTicketRcmdZoneFragment.class}, Integer.TYPE)).intValue();
        }
        try {
            // If the intent has no data Uri, the getQueryParameter call throws and the catch below
            // handles it.
            Uri data = getIntent().getData();
            String queryParameter = data.getQueryParameter("param");
            String queryParameter2 = data.getQueryParameter("internals");
            Gson gson = new Gson();
            // A missing query parameter reaches fromJson as null, which Gson turns into a null
            // result rather than an exception.
            GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo = gson.fromJson(queryParameter, GrabTicketSubmitOrderEntryInfo.class);
            GrabTicketInternalTrainInfo grabTicketInternalTrainInfo = gson.fromJson(queryParameter2, GrabTicketInternalTrainInfo.class);
            // Only the "param" object is required. A null internals object is still stored in the
            // bundle.
            if (grabTicketSubmitOrderEntryInfo == null) {
                return -1;
            }
            Bundle bundle = new Bundle();
            // Both classes are stored with putSerializable, so the fragment reads them back under
            // these two keys.
            bundle.putSerializable("init_params", grabTicketSubmitOrderEntryInfo);
            bundle.putSerializable("init_internals", grabTicketInternalTrainInfo);
            grabTicketRcmdZoneFragment.setArguments(bundle);
            return 0;
        } catch (Exception e) {
            // Malformed JSON or a missing Uri lands here: the activity finishes, the exception is
            // reported, and -1 tells onCreate not to attach the fragment.
            finish();
            ExceptionReporter.report(e);
            return -1;
        }
    }

    private static final void onBackPressed_aroundBody0(GrabTicketZoneTrainActivity grabTicketZoneTrainActivity, JoinPoint joinPoint) {
        // The call goes through an instance helper because a static method cannot call super
        // directly.
        grabTicketZoneTrainActivity.super$onBackPressed();
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f56c27aa51f35096ffa9627c09d2d6ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f56c27aa51f35096ffa9627c09d2d6ef", new Class[0], Void.TYPE);
        } else {
            // Only passes through to the superclass when PatchProxy does not take the call.
            super.onDestroy();
        }
    }

    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c11e316e70a86aa68f96a23c24866d10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c11e316e70a86aa68f96a23c24866d10", new Class[0], Void.TYPE);
        } else {
            // Same pass-through as onDestroy, with no extra work when stopping.
            super.onStop();
        }
    }

    private void super$onBackPressed() {
        // Wraps the superclass back handling so the static onBackPressed_aroundBody0 can reach it.
        super.onBackPressed();
    }
}
