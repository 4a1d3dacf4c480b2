/*
 * Hosts a single fragment on a screen with a custom action bar. onCreate runs in a fixed order: it
 * names the analytics page and reports the page, sets the content layout, reads the train detail
 * and a JSON parameter from the intent extras, styles the status bar and builds the action bar
 * title from the train code, adds the fragment built from the same extras, and registers a
 * broadcast receiver. onDestroy unregisters that receiver, and onStop ends page reporting under
 * the page key used at creation. Most methods first consult PatchProxy and skip their own body
 * when it dispatches, and onCreate wraps each of its three setup steps in a separate check.
 */
package com.meituan.android.train.adjustticket;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.request.bean.TrainDetailActivityParam;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainAdjustTicketListActivity extends BaseTrafficActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parsed from a JSON string extra; stays null when the key is absent.
     */
    public TrainDetailActivityParam activityParam;
    private TrainAdjustTicketListFragment fragment;
    private TrainListDetailInfo.TrainDetail trainDetail;
    /**
     * Created in the constructor so the same instance is registered in onCreate and unregistered
     * in onDestroy.
     */
    private FinishActivityBroadcastReceiver finishReceiver;

    public TrainAdjustTicketListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f3b0a6b70dd95eee5d5c0a02af841a0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f3b0a6b70dd95eee5d5c0a02af841a0", new Class[0], Void.TYPE);
            return;
        }
        this.trainDetail = null;
        this.activityParam = null;
        this.finishReceiver = new FinishActivityBroadcastReceiver();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "63111d39389bd7270dafa9ecc6be7191", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "63111d39389bd7270dafa9ecc6be7191", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The page name joins the fixed prefix TRAFFIC_TRAIN_ with this class's canonical name, so
        // renaming or moving the class changes the reported name.
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "TRAFFIC_TRAIN_" + getClass().getCanonicalName());
        // The key AdjustTicketListPage must match the one passed to stopPageSpeed in onStop.
        TrainPageReporter.getInstance().reportPage(this, "AdjustTicketListPage");
        // The layout must be set before the fragment step, which places the fragment into a
        // container from this layout.
        setContentView(R.layout.trip_train_activity_adjust_ticket_list);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f83d94e205dd9d38fa509decae0383b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f83d94e205dd9d38fa509decae0383b6", new Class[0], Void.TYPE);
        } else {
            Bundle extras = getIntent().getExtras();
            // The extras and both keys are optional; a missing one leaves its field null, and the
            // title step falls back when the train detail is null.
            if (extras != null) {
                if (extras.containsKey("ARG_KEY_TRAIN_DETAIL")) {
                    this.trainDetail = (TrainListDetailInfo.TrainDetail) extras.getSerializable("ARG_KEY_TRAIN_DETAIL");
                }
                if (extras.containsKey("ARG_KEY_TRAIN_DETAIL_PARAM")) {
                    // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches
                    // it.
                    this.activityParam = new Gson().fromJson(extras.getString("ARG_KEY_TRAIN_DETAIL_PARAM"), TrainDetailActivityParam.class);
                }
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65a87a84bd7562a281ee416f61c237c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65a87a84bd7562a281ee416f61c237c3", new Class[0], Void.TYPE);
        } else {
            setStatusBarColor(R.color.trip_train_dark_blue_background_color);
            if (getStatusBarHelper() != null) {
                getStatusBarHelper().setOffset(0, 0);
            }
            ActionBar supportActionBar = getSupportActionBar();
            // Without an ActionBar from the theme, the custom back arrow and title are not shown
            // at all.
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowTitleEnabled(false);
                supportActionBar.setDisplayShowCustomEnabled(true);
                // Inflated with no parent, so layout_ attributes on the root of this layout are
                // not applied.
                View inflate = getLayoutInflater().inflate(R.layout.trip_train_layout_actionbar_adjust_ticket, null);
                inflate.findViewById(R.id.train_adjust_ticket_list_iv_back_arrow).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f1f2f3927ed8430627d6075cb8d1a214", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f1f2f3927ed8430627d6075cb8d1a214", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // The arrow behaves like the system back key.
                            TrainAdjustTicketListActivity.this.onBackPressed();
                        }
                    }
                });
                TextView textView = (TextView) inflate.findViewById(R.id.train_adjust_ticket_list_tv_title);
                // The title falls back to a string resource when no train detail arrived or its
                // trainCode is empty.
                if (this.trainDetail == null || TextUtils.isEmpty(this.trainDetail.trainCode)) {
                    textView.setText(R.string.trip_train_adjust_ticket_list_recommendation_text);
                } else {
                    textView.setText(this.trainDetail.trainCode);
                }
                supportActionBar.setCustomView(inflate);
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3291834cd72a5c40143a2c893e838119", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3291834cd72a5c40143a2c893e838119", new Class[0], Void.TYPE);
        } else {
            // The field starts null in each new activity instance, so after recreation a fresh
            // fragment is built, and replace removes any fragment restored into the container.
            if (this.fragment == null) {
                // The fragment receives the whole extras bundle, including both keys read above.
                this.fragment = TrainAdjustTicketListFragment.newInstance(getIntent().getExtras());
            }
            // commit is asynchronous, so the fragment is attached after this line runs, not during
            // it.
            getSupportFragmentManager().beginTransaction().replace(R.id.train_adjust_ticket_list_fl_content, this.fragment).commit();
        }
        try {
            // The receiver listens for an action string named after this activity; an
            // IllegalArgumentException from registration is only printed, so the screen still
            // opens.
            registerReceiver(this.finishReceiver, new IntentFilter("com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity.finished"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf0417fdb72133cbc165d9196378d98d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf0417fdb72133cbc165d9196378d98d", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu contributes nothing.
        return true;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecb85adafb2f9456ef2a968aa8be2515", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecb85adafb2f9456ef2a968aa8be2515", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when registration failed in onCreate, and that exception is
        // swallowed here.
        if (this.finishReceiver != null) {
            try {
                unregisterReceiver(this.finishReceiver);
            } catch (IllegalArgumentException e) {
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb16503ca87b9b31fa3ab48a6d8a9158", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb16503ca87b9b31fa3ab48a6d8a9158", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Uses the same page key as reportPage in onCreate.
        TrainPageReporter.getInstance().stopPageSpeed("AdjustTicketListPage");
    }
}
