/*
 * Shows the trains between two stations on a date and lets the user check the ones to grab tickets
 * for. buildIntent packs the cities, date, checked trains (as Gson JSON) and pageFrom into the
 * intent, and onCreate unpacks them. It seeds one RipperModel with the checked trains and shares
 * that model with the loader, the presenter, the list context and the view fragment. Model events
 * drive a loading flag and the checked-count label. While loading is true, the submit button is
 * unclickable and submit taps are ignored. Otherwise submit writes the presenter's checked trains
 * back as JSON and finishes.
 */
package com.meituan.android.train.ripper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.common.ContextProvider;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListBooleanCallback;
import com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListContext;
import com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListLoader;
import com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListViewFragment;
import com.meituan.android.train.ripper.block.grabtickettrainlist.TrainListFilterPresenter;
import com.meituan.android.train.ripper.dialog.DebouncedClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Trains between the form's two stations on its date, to check the ones to grab tickets for. The
 * checked trains go back to the form as JSON under "resultSelectedTrains".
 */
public class GrabTicketTrainListActivity extends TrafficBaseActivity {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Public so the view fragment and the static submit can reach it. It is created in onCreate,
     * so refresh and submit only work after onCreate has run.
     */
    public TrainListFilterPresenter presenter;
    private RipperModel model;
    private View submitButton;
    private TextView selectedCountView;
    /**
     * Mirrors the last Boolean sent with REFRESH_DATA_EVENT and starts false. LoadingChangedAction
     * sets it, and SubmitClickAction reads it.
     */
    private boolean loading;

    /** Opens the list for the two stations and date, with the given trains checked. */
    public static Intent buildIntent(Context context, TrainCity departCity, TrainCity arriveCity, String departDate, List<GrabTicketTrainInfo> selectedTrains, String pageFrom) {
        Intent intent = new Intent(context, GrabTicketTrainListActivity.class);
        intent.putExtra("departCity", departCity);
        intent.putExtra("arriveCity", arriveCity);
        intent.putExtra("departDate", departDate);
        // The checked trains travel as a JSON string, which onCreate parses back with
        // SelectedTrainsTypeToken. submit returns them in the same form, so a form can pass a
        // result straight back in on the next visit.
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
        // Only a non-empty string is parsed. When the extra is missing or empty, nothing is stored
        // under the selected-trains key of the model.
        if (!TextUtils.isEmpty(selected)) {
            // The TypeToken subclass keeps the generic type List<GrabTicketTrainInfo>. Without it,
            // Gson would build maps instead of GrabTicketTrainInfo elements.
            List<GrabTicketTrainInfo> selectedTrains = new Gson().fromJson(selected, new SelectedTrainsTypeToken(this).getType());
            model.setData("GrabTicketTrainListKey.KEY_SELECTED_TRAINS", selectedTrains);
        }
        ((TextView) findViewById(R.id.tv_title)).setText((departCity == null ? "" : departCity.stationName) + " - " + (arriveCity == null ? "" : arriveCity.stationName));
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        submitButton = findViewById(R.id.btn_submit);
        selectedCountView = (TextView) findViewById(R.id.tv_selected_count);
        RxView.clicks(submitButton).subscribe(new SubmitClickAction(this));
        RxView.clicks(selectedCountView).subscribe(new SelectedCountClickAction(this));

        // A missing city gives a null station code here, just as it gives an empty name in the
        // title. ActivityContextProvider hands the loader the application context and a lifecycle
        // transformer.
        GrabTicketTrainListLoader loader = new GrabTicketTrainListLoader(new ActivityContextProvider(this), departCity == null ? null : departCity.stationCode, arriveCity == null ? null : arriveCity.stationCode, departDate, intent.getStringExtra("pageFrom"), model);
        presenter = new TrainListFilterPresenter(model, loader);
        GrabTicketTrainListContext context = new GrabTicketTrainListContext(model);
        context.activity = this;
        // The Boolean of this event is the loading state. LoadingChangedAction stores it and turns
        // the submit button's clickability off while it is true.
        RipperEventUtils.registerEvent(model, "REFRESH_DATA_EVENT", Boolean.class, new LoadingChangedAction(this));
        RipperEventUtils.registerEvent(model, "TrainInfoFilterModel.FILTER_SETTING_CHANGED_EVENT", Boolean.class, new GrabTicketTrainListBooleanCallback(context));
        // Any change of the checked trains in the model redraws the count label. The argument
        // passed to refresh is not read there.
        RipperEventUtils.registerEvent(model, "GrabTicketTrainListKey.KEY_SELECTED_TRAINS", List.class, new rx.functions.Action1<List>() {
            @Override
            public void call(List list) {
                refresh(1);
            }
        });
        GrabTicketTrainListViewFragment fragment = new GrabTicketTrainListViewFragment();
        fragment.presenter = presenter;
        // commitAllowingStateLoss does not throw if the activity's state was already saved. The
        // transaction may then be lost when that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        // Runs last because refresh needs both presenter and selectedCountView set. For example,
        // two trains seeded from the intent show as the label text followed by " 2".
        refresh(0);
    }

    /** Shows how many trains are checked. */
    public void refresh(int reason) {
        // The count is the size of the presenter's list, read on each call. The label is never
        // cached.
        selectedCountView.setText(getString(R.string.trip_train_grab_ticket_train_code) + " " + presenter.getSelectedTrains().size());
    }

    /** Hands the checked trains back to the form. */
    public static void submit(GrabTicketTrainListActivity activity) {
        Intent data = new Intent();
        // The result key differs from the "selectedTrains" extra key, but the JSON shape is the
        // same list of GrabTicketTrainInfo.
        data.putExtra("resultSelectedTrains", new Gson().toJson(activity.presenter.getSelectedTrains()));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * This setter and the getters below give the nested listener classes access to the private
     * loading flag and submit button.
     */
    public static void setLoading(GrabTicketTrainListActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static boolean isLoading(GrabTicketTrainListActivity activity) {
        return activity.loading;
    }

    public static View getSubmitButton(GrabTicketTrainListActivity activity) {
        return activity.submitButton;
    }

    public static final class LoadingChangedAction implements Action1<Boolean> {
        public static ChangeQuickRedirect quickRedirect;
        public final GrabTicketTrainListActivity owner;

        public LoadingChangedAction(GrabTicketTrainListActivity grabTicketTrainListActivity) {
            this.owner = grabTicketTrainListActivity;
        }

        @Override
        public final void call(Boolean bool) {
            boolean clickable = true;
            // When PatchProxy.isSupport reports true, the call goes to PatchProxy.accessDispatch
            // and the body below is skipped. The other nested methods follow the same pattern.
            if (PatchProxy.isSupport(new Object[]{bool}, this, quickRedirect, false, "78332b5cb93ef3c53d830d7515dd75f5", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bool}, this, quickRedirect, false, "78332b5cb93ef3c53d830d7515dd75f5", new Class[]{Boolean.class}, Void.TYPE);
                return;
            }
            GrabTicketTrainListActivity.setLoading(this.owner, bool.booleanValue());
            View submitButton = GrabTicketTrainListActivity.getSubmitButton(this.owner);
            // true means loading, so the button becomes unclickable; false makes it clickable
            // again once the load ends.
            if (GrabTicketTrainListActivity.isLoading(this.owner)) {
                clickable = false;
            }
            submitButton.setClickable(clickable);
        }
    }

    /**
     * Exists only to carry the generic type for Gson. Its owner field is not read in this code.
     */
    public static final class SelectedTrainsTypeToken extends TypeToken<List<GrabTicketTrainInfo>> {
        public final GrabTicketTrainListActivity owner;

        public SelectedTrainsTypeToken(GrabTicketTrainListActivity grabTicketTrainListActivity) {
            this.owner = grabTicketTrainListActivity;
        }
    }

    public static final class ActivityContextProvider implements ContextProvider {
        public static ChangeQuickRedirect quickRedirect;
        public final GrabTicketTrainListActivity owner;

        public ActivityContextProvider(GrabTicketTrainListActivity grabTicketTrainListActivity) {
            this.owner = grabTicketTrainListActivity;
        }

        @Override
        public final Context getContext() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c3e2e1e01dc55dcf320eb90ff589ff68", 4611686018427387904L, new Class[0], Context.class)) {
                return (Context) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c3e2e1e01dc55dcf320eb90ff589ff68", new Class[0], Context.class);
            }
            // Returns the application context rather than the activity, so what the loader keeps
            // is not tied to this activity instance.
            return this.owner.getApplicationContext();
        }

        @Override
        public final <T> Observable.Transformer<T, T> getRxTransformer() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7a62921d40712b85a11f84380b4c7d7d", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
                return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7a62921d40712b85a11f84380b4c7d7d", new Class[0], Observable.Transformer.class);
            }
            // Hands the loader the activity's bindToLifecycle transformer to apply to its Rx
            // streams.
            return this.owner.bindToLifecycle();
        }
    }

    public static final class BackClickListener extends DebouncedClickListener {
        public static ChangeQuickRedirect quickRedirect;
        public final GrabTicketTrainListActivity owner;

        public BackClickListener(GrabTicketTrainListActivity grabTicketTrainListActivity) {
            this.owner = grabTicketTrainListActivity;
        }

        @Override
        public final void onDebouncedClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "0aedc0f1ce9f76a2beaccad78e045144", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "0aedc0f1ce9f76a2beaccad78e045144", new Class[]{View.class}, Void.TYPE);
            } else {
                // A back tap behaves exactly like the system back key: it finishes with no result
                // set, so the form receives no changed trains.
                this.owner.onBackPressed();
            }
        }
    }

    public static final class SubmitClickAction implements Action1<Void> {
        public static ChangeQuickRedirect quickRedirect;
        public final GrabTicketTrainListActivity owner;

        public SubmitClickAction(GrabTicketTrainListActivity grabTicketTrainListActivity) {
            this.owner = grabTicketTrainListActivity;
        }

        @Override
        public final void call(Void aVoid) {
            if (!PatchProxy.isSupport(new Object[]{aVoid}, this, quickRedirect, false, "58605905e6da8eecaddbe2f73e180a6b", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                // Second guard besides the button's clickability: a click that arrives while
                // loading is still true does nothing, so no half-loaded selection is returned.
                if (!GrabTicketTrainListActivity.isLoading(this.owner)) {
                    GrabTicketTrainListActivity.submit(this.owner);
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{aVoid}, this, quickRedirect, false, "58605905e6da8eecaddbe2f73e180a6b", new Class[]{Void.class}, Void.TYPE);
            }
        }
    }

    public static final class SelectedCountClickAction implements Action1<Void> {
        public static ChangeQuickRedirect quickRedirect;
        public final GrabTicketTrainListActivity owner;

        public SelectedCountClickAction(GrabTicketTrainListActivity grabTicketTrainListActivity) {
            this.owner = grabTicketTrainListActivity;
        }

        @Override
        public final void call(Void aVoid) {
            if (PatchProxy.isSupport(new Object[]{aVoid}, this, quickRedirect, false, "74cbfc0cf64cf146516c9349244ee33e", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{aVoid}, this, quickRedirect, false, "74cbfc0cf64cf146516c9349244ee33e", new Class[]{Void.class}, Void.TYPE);
                return;
            }
            // A tap on the count only reports a click event. It changes no selection and opens no
            // other screen.
            TrackingUtils.trackClick(this.owner, "b_49gn5nr4", "c_gsphdop5", null);
        }
    }
}
