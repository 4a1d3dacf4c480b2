/*
 * Shows one captured JS log entry (time, method name and content) on a debug detail page.
 * newIntent packs the three values as query parameters of a scheme intent. onCreate reads them
 * back by the same keys into the three fields, fills two text views and hands the content to a
 * CaptureDetailFragment. Each method first asks PatchProxy whether a replacement is registered
 * through changeQuickRedirect, and if so runs that instead of its own body.
 */
package com.meituan.android.train.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.utils.SchemeUtils;
import com.meituan.capturepackage.CaptureDetailFragment;
import com.meituan.capturepackage.utils.CaptureDataCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JsLogDetailActivity extends BaseTrafficActivity {
    /**
     * Consulted by every PatchProxy.isSupport check in this class; when it yields a replacement,
     * the method's local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three fields are filled only in onCreate from the launch URI, stay null for a key that
     * is absent, and are read later in the same onCreate.
     */
    private String content;
    private String methodName;
    private String time;

    public JsLogDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7de4b75e5eb91ef2c84328b9f2d5c413", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7de4b75e5eb91ef2c84328b9f2d5c413", new Class[0], Void.TYPE);
        }
    }

    /**
     * The keys ARG_TIME, ARG_METHOD and ARG_CONTENT must match the ones onCreate reads with
     * getQueryParameter; renaming one side leaves that field null on the detail page.
     */
    public static Intent newIntent(String time, String methodName, String content) {
        if (PatchProxy.isSupport(new Object[]{time, methodName, content}, null, changeQuickRedirect, true, "51ee57c06f75ffff3073afe4c8c06075", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{time, methodName, content}, null, changeQuickRedirect, true, "51ee57c06f75ffff3073afe4c8c06075", new Class[]{String.class, String.class, String.class}, Intent.class);
        }
        SchemeUtils.SchemeIntentBuilder schemeIntentBuilder = new SchemeUtils.SchemeIntentBuilder("train/js_log_detail");
        schemeIntentBuilder.appendParam("ARG_TIME", time);
        schemeIntentBuilder.appendParam("ARG_METHOD", methodName);
        schemeIntentBuilder.appendParam("ARG_CONTENT", content);
        return schemeIntentBuilder.buildIntent();
    }

    /**
     * Without a patch, the colour comes from the status-bar background colour resource.
     */
    public final int getStatusBarColor() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8c6e1b8627f51d5d63a84beeb620184", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8c6e1b8627f51d5d63a84beeb620184", new Class[0], Integer.TYPE)).intValue() : getResources().getColor(R.color.trip_train_student_front_status_background_color);
    }

    /**
     * Gives the action-bar layout only; the page body layout is set separately with setContentView
     * in onCreate.
     */
    public final int getLayoutId() {
        return R.layout.trip_train_layout_actionbar_submit_order;
    }

    /**
     * Returning true with no items added lets the options menu be shown, but it stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean isValid;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "29c4230ac3fe025c13a2d94b75c755c7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "29c4230ac3fe025c13a2d94b75c755c7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The content view must be set before the findViewById lookups and the fragment
        // replacement into R.id.content further down.
        setContentView(R.layout.trip_train_layout_js_log_detail);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91877fe5bb5d8b947907fda5cf51d0b6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            isValid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91877fe5bb5d8b947907fda5cf51d0b6", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            Uri data = getIntent().getData();
            if (data != null) {
                this.time = data.getQueryParameter("ARG_TIME");
                this.methodName = data.getQueryParameter("ARG_METHOD");
                this.content = data.getQueryParameter("ARG_CONTENT");
                // The entry counts as valid when at least one of the three values is non-empty,
                // e.g. a URI carrying only ARG_TIME=x passes, while a URI with none of the keys
                // yields false.
                isValid = !TextUtils.isEmpty(this.content) || !TextUtils.isEmpty(this.time) || !TextUtils.isEmpty(this.methodName);
            } else {
                isValid = false;
            }
        }
        // finish() only asks the framework to close the activity and does not leave onCreate, so
        // the action bar, text views and fragment below are still set up with the possibly null
        // fields.
        if (!isValid) {
            finish();
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "229ef780dc47f7f86da06a8f0549fff7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "229ef780dc47f7f86da06a8f0549fff7", new Class[0], Void.TYPE);
        } else {
            setActionBarBackground(R.drawable.trip_train_front_gradient_bg);
            ((TextView) getActionBarView().findViewById(R.id.middle_text)).setText("JS log Debug Detail");
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39e7b35fafdc2d65e63c52832d6e1339", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39e7b35fafdc2d65e63c52832d6e1339", new Class[0], Void.TYPE);
            return;
        }
        ((TextView) findViewById(R.id.tv_time)).setText(this.time);
        ((TextView) findViewById(R.id.tv_name)).setText(this.methodName);
        // The content is cached under a null key before the fragment is created from the same
        // string.
        CaptureDataCache.getInstance().put(null, this.content);
        CaptureDetailFragment fragment = CaptureDetailFragment.newInstance(this.content);
        // commitAllowingStateLoss lets the transaction run even after instance state was saved,
        // accepting that it may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }
}
