/*
 * Sets up the transfer list screen. The query of the launch URI supplies the from and to names, a
 * start date and a calendar bean sent as JSON. Those values make the toolbar title and are packed
 * into a Bundle for a TrainTransferProcessListFragment, which fills the content area. A finish
 * broadcast receiver is registered only for a URI launch and is unregistered in onDestroy under a
 * flag. onDestroy also clears the static transfer trip cache in TransferTripRepository. Page
 * reporting starts in onCreate and its speed measure stops in onStop.
 */
package com.meituan.android.train.ripper.transferprocess;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainListBackgroundActivity;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.presenter.trainlist.TransferTripRepository;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainTransferProcessListActivity extends TrainListBackgroundActivity {
    public static ChangeQuickRedirect patchRedirect;

    private TrainFrontDataBean.CalendarInfosBean calendarBean;
    private String fromName;
    private String toName;
    private String startDate;
    private TrainTransferProcessListFragment fragment;
    /**
     * Built once in the constructor so parseIntentData registers, and onDestroy unregisters, the
     * same instance.
     */
    private FinishActivityBroadcastReceiver finishReceiver;
    // The receiver is only registered when the intent carries data
    private boolean receiverRegistered;

    public TrainTransferProcessListActivity() {
        // When the patch redirect takes over, the dispatched code runs instead of this body. The
        // same guard opens every method below.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3a9944051b73fa4e8e096d513125745", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3a9944051b73fa4e8e096d513125745", new Class[0], Void.TYPE);
        } else {
            fragment = null;
            finishReceiver = new FinishActivityBroadcastReceiver();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "e59e7c7cafd32ea863479d6daa0eefae", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "e59e7c7cafd32ea863479d6daa0eefae", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        TrainPageReporter.getInstance().reportPage(this, "TransferListPage");

        // Must run before initTitleBar and initFragment, because both read the fields it fills.
        parseIntentData();

        setContentView(R.layout.trip_train_transfer_process_list_activity);

        initTitleBar();

        initFragment();
    }

    private void parseIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f84ce327da07431a4c5de39ee923bce2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f84ce327da07431a4c5de39ee923bce2", new Class[0], Void.TYPE);
            return;
        }
        // With no data URI every field stays null, the title is just the fixed suffix, the
        // fragment gets an empty bundle and no receiver is registered.
        Uri intentUri = getIntent().getData();
        if (intentUri != null) {
            fromName = intentUri.getQueryParameter("fromname");
            toName = intentUri.getQueryParameter("toname");
            startDate = intentUri.getQueryParameter("startdate");
            String calendarBeanJson = intentUri.getQueryParameter("calendar_bean");
            if (!TextUtils.isEmpty(calendarBeanJson)) {
                // Parsed only when the parameter is non-empty. Malformed JSON makes Gson throw a
                // JsonSyntaxException, which nothing here catches.
                calendarBean = new Gson().fromJson(calendarBeanJson, TrainFrontDataBean.CalendarInfosBean.class);
            }
            // Listens for broadcasts carrying this exact action string while the screen exists.
            registerReceiver(finishReceiver,
                    new IntentFilter("com.meituan.android.train.ripper.transferprocess.TrainTransferProcessListActivity.finished"));
            receiverRegistered = true;
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "abd9b0270ac59416482352e73bd30cb1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "abd9b0270ac59416482352e73bd30cb1", new Class[0], Void.TYPE);
            return;
        }
        setActionBarColor(R.color.trip_train_dark_blue_background_color);
        Toolbar toolbar = getToolbar();
        StringBuilder titleBuilder = new StringBuilder();
        // Examples: from "A" and to "B" give "A-B " plus the suffix, only "B" gives "B " plus the
        // suffix, and neither gives the suffix alone.
        if (!TextUtils.isEmpty(fromName)) {
            titleBuilder.append(fromName);
            titleBuilder.append("-");
        }
        if (!TextUtils.isEmpty(toName)) {
            titleBuilder.append(toName);
            titleBuilder.append(" ");
        }
        titleBuilder.append("中转");
        final TextView titleTextView = (TextView) toolbar.findViewById(R.id.trip_train_transfer_list_tv_title);
        titleTextView.setText(titleBuilder.toString());
    }

    private void initFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b8e010a45b2fc8d9ce55b381808d554d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b8e010a45b2fc8d9ce55b381808d554d", new Class[0], Void.TYPE);
            return;
        }
        Bundle bundle = new Bundle();
        // A new activity starts with a null fragment, so each onCreate builds a fresh one. Empty
        // values are left out, so the fragment's own defaults apply to them.
        if (fragment == null) {
            if (!TextUtils.isEmpty(fromName)) {
                bundle.putString("fromname", fromName);
            }
            if (!TextUtils.isEmpty(toName)) {
                bundle.putString("toname", toName);
            }
            if (calendarBean != null) {
                bundle.putSerializable("calendar_bean", calendarBean);
            }
            if (!TextUtils.isEmpty(startDate)) {
                bundle.putString("startdate", startDate);
            }
            fragment = TrainTransferProcessListFragment.newInstance(bundle);
        }
        // replace drops any fragment already in the container, such as one restored after
        // recreation. commitAllowingStateLoss does not throw if the state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.train_transfer_process_list_fl_content, fragment).commitAllowingStateLoss();
    }

    public final int getLayoutId() {
        return R.layout.trip_train_layout_actionbar_transform_list;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "262ab05ad14a49f86817b7ba85f32fe6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "262ab05ad14a49f86817b7ba85f32fe6", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Runs on every destroy, so the next opening of this screen starts without trips cached by
        // this one.
        TransferTripRepository.transferTripCache = null;
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the flag keeps URI-less launches from crashing here.
        if (finishReceiver != null && receiverRegistered) {
            unregisterReceiver(finishReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2246dd25c3be388c75e1aa2f63006200", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2246dd25c3be388c75e1aa2f63006200", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Pairs with the reportPage call in onCreate under the same page key.
        TrainPageReporter.getInstance().stopPageSpeed("TransferListPage");
    }
}
