/*
 * Shows the grab-ticket front page for one search. buildIntent packs the cities, date and station
 * names into a GrabTicketParams extra, flattens the front page tips into a TipsBean extra, and
 * onCreate reads both back. onCreate wires the views, creates the presenter (which reaches this
 * page through setPresenter), starts it and asks for the grab switch. From then on the presenter
 * drives the page through the View2 callbacks: stations, radar dots, animation, loading and switch
 * state. The grab button decides by grabSwitchOpen, which only setGrabSwitch changes, and the
 * finish receiver is registered in onCreate and removed in onDestroy.
 */
package com.meituan.android.train.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.RichTextUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.presenter.grabticketfrontpage.GrabTicketFrontPageContract;
import com.meituan.android.train.presenter.grabticketfrontpage.GrabTicketFrontPagePresenterImpl;
import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;

/**
 * Grab-ticket front page: a radar over the searched stations, the tips of the front page data and
 * a button that opens the grab-ticket form while the grab switch is open. The finish broadcast
 * closes it.
 */
public class GrabTicketFrontPageActivity extends TrafficBaseActivity implements GrabTicketFrontPageContract.View2 {
    /**
     * Static and shared by all instances; TipsClickListener passes it to PatchProxy together with
     * the activity.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The filter in onCreate matches only this exact action string, so senders must use it
     * unchanged.
     */
    public static final String ACTION_FINISH = "com.meituan.android.train.activity.GrabTicketFrontPageActivity.finished";

    /**
     * Public so the static TipsClickListener can read it through its activity reference; it is
     * null when the intent carried no tips extra, and the tips click then does nothing.
     */
    public TipsBean tipsBean;
    /**
     * Null if the intent had no params extra; the grab button then navigates with all-null
     * arguments.
     */
    private GrabTicketParams grabTicketParams;
    private GrabTicketFrontPageContract.GrabTicketFrontPagePresenter presenter;
    private FinishActivityBroadcastReceiver finishReceiver = new FinishActivityBroadcastReceiver();
    private FrameLayout radarLayout;
    private View radarView;
    private TextView stationsView;
    private Button grabButton;
    private View loadingView;
    /**
     * Starts false, so until setGrabSwitch reports an open switch, a tap on the grab button only
     * shows a toast.
     */
    private boolean grabSwitchOpen;

    /** What the page searches for. */
    public static class GrabTicketParams implements Serializable {
        public TrainCity departCity;
        public TrainCity arriveCity;
        public Calendar departDate;
        /**
         * Filled by buildIntent with the station name of each non-null city, depart first, so it
         * holds zero, one or two entries.
         */
        public List<String> stations;
    }

    /** The tip lines shown by the tips button. */
    public static class TipsBean implements Serializable {
        /**
         * A flat list: each tip's title followed by its context lines, in the order of the front
         * page data.
         */
        public List<String> tipMessage;
    }

    /**
     * Opens the page for the given search; the tips of the front page data, when given, are shown
     * by its tips button.
     */
    public static Intent buildIntent(Context context, TrainCity departCity, TrainCity arriveCity, Calendar calendar, GrabTicketFrontPageBean frontPageBean) {
        Intent intent = new Intent(context, GrabTicketFrontPageActivity.class);
        GrabTicketParams params = new GrabTicketParams();
        params.departCity = departCity;
        params.arriveCity = arriveCity;
        params.departDate = calendar;
        params.stations = new ArrayList<>();
        if (departCity != null) {
            params.stations.add(departCity.stationName);
        }
        if (arriveCity != null) {
            params.stations.add(arriveCity.stationName);
        }
        // onCreate reads this back under the same key, so the two keys must match.
        intent.putExtra("params", params);
        // Example: tips [(title A, context [a1, a2]), (title B, no context)] become [A, a1, a2,
        // B]; with no tips the extra is left out and tipsBean stays null.
        if (frontPageBean != null && frontPageBean.getTips() != null) {
            TipsBean tips = new TipsBean();
            tips.tipMessage = new ArrayList<>();
            for (GrabTicketFrontPageBean.TipsBean tip : frontPageBean.getTips()) {
                tips.tipMessage.add(tip.getTitle());
                if (tip.getContext() != null) {
                    tips.tipMessage.addAll(tip.getContext());
                }
            }
            intent.putExtra("tips", tips);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.trip_train_activity_grab_ticket_front_page);
        // Either extra may be absent; later code checks each one for null before use.
        grabTicketParams = (GrabTicketParams) getIntent().getSerializableExtra("params");
        tipsBean = (TipsBean) getIntent().getSerializableExtra("tips");
        radarLayout = (FrameLayout) findViewById(R.id.fl_radar);
        radarView = findViewById(R.id.iv_radar);
        stationsView = (TextView) findViewById(R.id.tv_stations);
        loadingView = findViewById(R.id.progress);
        grabButton = (Button) findViewById(R.id.start_grab_ticket);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_tips).setOnClickListener(new TipsClickListener(this));
        grabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Covers both the time before checkTrainSwitch answers and a closed switch;
                // setGrabSwitch(false) also disables the button.
                if (!grabSwitchOpen) {
                    ToastUtils.show(GrabTicketFrontPageActivity.this, getString(R.string.trip_train_can_not_grab_ticket));
                } else if (grabTicketParams != null) {
                    presenter.navigateToTrainList(grabTicketParams.departCity, grabTicketParams.arriveCity, grabTicketParams.departDate);
                } else {
                    presenter.navigateToTrainList(null, null, null);
                }
            }
        });
        // The new presenter is not kept here; the presenter field is only assigned in
        // setPresenter, so the two calls below need that to have happened by the end of this
        // constructor.
        new GrabTicketFrontPagePresenterImpl(this, this);
        presenter.start();
        presenter.checkTrainSwitch();
        // Must stay paired with the unregister in onDestroy, since unregistering a receiver that
        // was never registered throws.
        registerReceiver(finishReceiver, new IntentFilter(ACTION_FINISH));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }

    @Override
    public void setPresenter(GrabTicketFrontPageContract.GrabTicketFrontPagePresenter presenter) {
        this.presenter = presenter;
    }

    /** Puts a dot on the radar at each point, given as fractions of the radar's width and height. */
    @Override
    public void showSeatPrices(List<Pair<Float, Float>> prices) {
        // Dots are 8 dp square; with density 3.0 this is Math.round(24.0) = 24 px.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        // Both margins scale by this layout width, so a point (0.5, 0.25) on a 600 px radar lands
        // at left 300, top 150.
        int radar = radarView.getLayoutParams().width;
        for (Pair<Float, Float> point : prices) {
            // Each call adds new dot views and removes none, so the dots from earlier calls stay
            // on the radar.
            View dot = new View(this);
            dot.setBackgroundColor(ContextCompat.getColor(this, R.color.trip_train_grab_task_red));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.leftMargin = Math.round(point.first * radar);
            lp.topMargin = Math.round(point.second * radar);
            radarLayout.addView(dot, lp);
        }
    }

    @Override
    public void showStations(List<String> stations) {
        // Example: [Beijing, Shanghai] shows as "Beijing - Shanghai"; an empty list gives empty
        // text.
        stationsView.setText(android.text.TextUtils.join(" - ", stations));
    }

    /** Runs the radar's sweep animation. */
    @Override
    public void showCountdown(int index) {
        // index is passed straight to loadAnimation as an animation resource id; each call
        // restarts the animation on the radar view.
        radarView.startAnimation(AnimationUtils.loadAnimation(this, index));
    }

    @Override
    public void setGrabSwitch(boolean isOpen) {
        // Kept in a field as well as on the button, because the click handler decides by the
        // field.
        grabSwitchOpen = isOpen;
        grabButton.setEnabled(isOpen);
    }

    @Override
    public GrabTicketParams getGrabTicketParams() {
        return grabTicketParams;
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public Observable.Transformer bindLifecycle() {
        // Delegates to the base activity's transformer, which the presenter applies to its
        // observables.
        return avoidStateLoss();
    }

    /**
     * Close handler for the tips dialog built in TipsClickListener. It holds both the
     * activity and the dialog it dismisses.
     */
    public static final class TipsDialogCloseListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final GrabTicketFrontPageActivity grabTicketActivity;
        public final Dialog dialog;

        public TipsDialogCloseListener(GrabTicketFrontPageActivity grabTicketFrontPageActivity, Dialog dialog) {
            this.grabTicketActivity = grabTicketFrontPageActivity;
            this.dialog = dialog;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // When PatchProxy reports a dispatch for this method, accessDispatch runs in place of
            // the dismiss.
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "e11a721e849d5a107a20f4462da31398", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "e11a721e849d5a107a20f4462da31398", new Class[]{View.class}, Void.TYPE);
            } else {
                // Only the dialog is dismissed; the activity stays open.
                this.dialog.dismiss();
            }
        }
    }

    /**
     * Click handler that sends the tap through the activity's back handling, the same as the system
     * Back key.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final GrabTicketFrontPageActivity grabTicketActivity;

        public BackClickListener(GrabTicketFrontPageActivity grabTicketFrontPageActivity) {
            this.grabTicketActivity = grabTicketFrontPageActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // As in the other listeners, a supported patch dispatch replaces the back handling
            // below.
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "62754192061ba01f093caa96906a0e78", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "62754192061ba01f093caa96906a0e78", new Class[]{View.class}, Void.TYPE);
            } else {
                // Calls onBackPressed so any override in the activity still applies.
                this.grabTicketActivity.onBackPressed();
            }
        }
    }

    /**
     * Click handler that shows the grab-ticket tips in a full-screen dialog.
     */
    public static final class TipsClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final GrabTicketFrontPageActivity grabTicketActivity;

        public TipsClickListener(GrabTicketFrontPageActivity grabTicketFrontPageActivity) {
            this.grabTicketActivity = grabTicketFrontPageActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "abbd6c425c5e80a194a3be8303dd18c1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "abbd6c425c5e80a194a3be8303dd18c1", new Class[]{View.class}, Void.TYPE);
            } else {
                GrabTicketFrontPageActivity grabTicketFrontPageActivity = this.grabTicketActivity;
                // This check uses the activity's own redirect, so a patch to the activity's tips
                // routine also covers this click.
                if (PatchProxy.isSupport(new Object[0], grabTicketFrontPageActivity, GrabTicketFrontPageActivity.patchRedirect, false, "8a1c00cb08f5742ca853f09cabbf81fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], grabTicketFrontPageActivity, GrabTicketFrontPageActivity.patchRedirect, false, "8a1c00cb08f5742ca853f09cabbf81fe", new Class[0], Void.TYPE);
                } else if (grabTicketFrontPageActivity.tipsBean != null && !CollectionUtils2.isEmpty(grabTicketFrontPageActivity.tipsBean.tipMessage)) {
                    // Reached only when tipsBean is set and holds tip messages; otherwise the click
                    // does nothing.
                    Dialog dialog = new Dialog(grabTicketFrontPageActivity, R.style.dialog_full_screen);
                    // The content must be set first, because the findViewById calls below search
                    // the dialog's own layout.
                    dialog.setContentView(R.layout.trip_train_dialog_show_tip_message);
                    ((TextView) dialog.findViewById(R.id.title_tv)).setText(grabTicketFrontPageActivity.getString(R.string.trip_train_grab_ticket_tips_title));
                    TextView textView = (TextView) dialog.findViewById(R.id.content_tv);
                    View closeLayout = dialog.findViewById(R.id.close_layout);
                    // RichTextUtils.parse receives the whole list of lines at once and turns it
                    // into one text.
                    textView.setText(RichTextUtils.parse(grabTicketFrontPageActivity.tipsBean.tipMessage));
                    // Lets long tip text scroll inside the content view.
                    textView.setMovementMethod(new ScrollingMovementMethod());
                    // Each click builds a new dialog, and the close handler keeps a reference to that
                    // dialog so it can dismiss it.
                    closeLayout.setOnClickListener(new TipsDialogCloseListener(grabTicketFrontPageActivity, dialog));
                    // The activity stores no reference to the dialog; only the close handler holds
                    // it.
                    dialog.show();
                }
            }
        }
    }
}
