package com.meituan.android.train.ripper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListBooleanCallback;
import com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListContext;
import com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListLoader;
import com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListViewFragment;
import com.meituan.android.train.ripper.block.grabtickettrainlist.TrainListFilterPresenter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Trains between the form's two stations on its date, to check the ones to grab tickets for. The
 * checked trains go back to the form as JSON under "resultSelectedTrains".
 */
public class GrabTicketTrainListActivity extends TrafficBaseActivity {
    public static ChangeQuickRedirect quickRedirect;

    public TrainListFilterPresenter presenter;
    private RipperModel model;
    private View submitButton;
    private TextView selectedCountView;
    private boolean loading;

    /** Opens the list for the two stations and date, with the given trains checked. */
    public static Intent buildIntent(Context context, TrainCity departCity, TrainCity arriveCity, String departDate, List<GrabTicketTrainInfo> selectedTrains, String pageFrom) {
        Intent intent = new Intent(context, GrabTicketTrainListActivity.class);
        intent.putExtra("departCity", departCity);
        intent.putExtra("arriveCity", arriveCity);
        intent.putExtra("departDate", departDate);
        intent.putExtra("selectedTrains", new Gson().toJson(selectedTrains));
        intent.putExtra("pageFrom", pageFrom);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.trip_train_activity_grab_ticket_train_list);
        Intent intent = getIntent();
        TrainCity departCity = (TrainCity) intent.getSerializableExtra("departCity");
        TrainCity arriveCity = (TrainCity) intent.getSerializableExtra("arriveCity");
        String departDate = intent.getStringExtra("departDate");
        model = new RipperModel();
        String selected = intent.getStringExtra("selectedTrains");
        if (!TextUtils.isEmpty(selected)) {
            List<GrabTicketTrainInfo> selectedTrains = new Gson().fromJson(selected, new GrabTicketTrainListActivity$3(this).getType());
            model.setData("GrabTicketTrainListKey.KEY_SELECTED_TRAINS", selectedTrains);
        }
        ((TextView) findViewById(R.id.tv_title)).setText((departCity == null ? "" : departCity.stationName) + " - " + (arriveCity == null ? "" : arriveCity.stationName));
        findViewById(R.id.iv_back).setOnClickListener(new GrabTicketTrainListActivity$5(this));
        submitButton = findViewById(R.id.btn_submit);
        selectedCountView = (TextView) findViewById(R.id.tv_selected_count);
        RxView.clicks(submitButton).subscribe(new GrabTicketTrainListActivity$6(this));
        RxView.clicks(selectedCountView).subscribe(new GrabTicketTrainListActivity$7(this));

        GrabTicketTrainListLoader loader = new GrabTicketTrainListLoader(new GrabTicketTrainListActivity$4(this), departCity == null ? null : departCity.stationCode, arriveCity == null ? null : arriveCity.stationCode, departDate, intent.getStringExtra("pageFrom"), model);
        presenter = new TrainListFilterPresenter(model, loader);
        GrabTicketTrainListContext context = new GrabTicketTrainListContext(model);
        context.activity = this;
        RipperEventUtils.registerEvent(model, "REFRESH_DATA_EVENT", Boolean.class, new GrabTicketTrainListActivity$1(this));
        RipperEventUtils.registerEvent(model, "TrainInfoFilterModel.FILTER_SETTING_CHANGED_EVENT", Boolean.class, new GrabTicketTrainListBooleanCallback(context));
        RipperEventUtils.registerEvent(model, "GrabTicketTrainListKey.KEY_SELECTED_TRAINS", List.class, new rx.functions.Action1<List>() {
            @Override
            public void call(List list) {
                refresh(1);
            }
        });
        GrabTicketTrainListViewFragment fragment = new GrabTicketTrainListViewFragment();
        fragment.presenter = presenter;
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        refresh(0);
    }

    /** Shows how many trains are checked. */
    public void refresh(int reason) {
        selectedCountView.setText(getString(R.string.trip_train_grab_ticket_train_code) + " " + presenter.getSelectedTrains().size());
    }

    /** Hands the checked trains back to the form. */
    public static void submit(GrabTicketTrainListActivity activity) {
        Intent data = new Intent();
        data.putExtra("resultSelectedTrains", new Gson().toJson(activity.presenter.getSelectedTrains()));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public static void setLoading(GrabTicketTrainListActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static boolean isLoading(GrabTicketTrainListActivity activity) {
        return activity.loading;
    }

    public static View getSubmitButton(GrabTicketTrainListActivity activity) {
        return activity.submitButton;
    }
}
