package com.meituan.android.train.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.presenter.grabticketfrontpage.GrabTicketFrontPageContract;
import com.meituan.android.train.presenter.grabticketfrontpage.GrabTicketFrontPagePresenterImpl;
import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.robust.ChangeQuickRedirect;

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
    public static ChangeQuickRedirect patchRedirect;
    public static final String ACTION_FINISH = "com.meituan.android.train.activity.GrabTicketFrontPageActivity.finished";

    public TipsBean tipsBean;
    private GrabTicketParams grabTicketParams;
    private GrabTicketFrontPageContract.GrabTicketFrontPagePresenter presenter;
    private FinishActivityBroadcastReceiver finishReceiver = new FinishActivityBroadcastReceiver();
    private FrameLayout radarLayout;
    private View radarView;
    private TextView stationsView;
    private Button grabButton;
    private View loadingView;
    private boolean grabSwitchOpen;

    /** What the page searches for. */
    public static class GrabTicketParams implements Serializable {
        public TrainCity departCity;
        public TrainCity arriveCity;
        public Calendar departDate;
        public List<String> stations;
    }

    /** The tip lines shown by the tips button. */
    public static class TipsBean implements Serializable {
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
        intent.putExtra("params", params);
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
        grabTicketParams = (GrabTicketParams) getIntent().getSerializableExtra("params");
        tipsBean = (TipsBean) getIntent().getSerializableExtra("tips");
        radarLayout = (FrameLayout) findViewById(R.id.fl_radar);
        radarView = findViewById(R.id.iv_radar);
        stationsView = (TextView) findViewById(R.id.tv_stations);
        loadingView = findViewById(R.id.progress);
        grabButton = (Button) findViewById(R.id.start_grab_ticket);
        findViewById(R.id.iv_back).setOnClickListener(new GrabTicketFrontPageActivity$5(this));
        findViewById(R.id.tv_tips).setOnClickListener(new GrabTicketFrontPageActivity$6(this));
        grabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!grabSwitchOpen) {
                    ToastUtils.show(GrabTicketFrontPageActivity.this, getString(R.string.trip_train_can_not_grab_ticket));
                } else if (grabTicketParams != null) {
                    presenter.navigateToTrainList(grabTicketParams.departCity, grabTicketParams.arriveCity, grabTicketParams.departDate);
                } else {
                    presenter.navigateToTrainList(null, null, null);
                }
            }
        });
        new GrabTicketFrontPagePresenterImpl(this, this);
        presenter.start();
        presenter.checkTrainSwitch();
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
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        int radar = radarView.getLayoutParams().width;
        for (Pair<Float, Float> point : prices) {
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
        stationsView.setText(android.text.TextUtils.join(" - ", stations));
    }

    /** Runs the radar's sweep animation. */
    @Override
    public void showCountdown(int index) {
        radarView.startAnimation(AnimationUtils.loadAnimation(this, index));
    }

    @Override
    public void setGrabSwitch(boolean isOpen) {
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
        return avoidStateLoss();
    }
}
