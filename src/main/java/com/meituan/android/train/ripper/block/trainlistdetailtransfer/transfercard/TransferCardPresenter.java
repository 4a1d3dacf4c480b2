/*
 * Builds and fills the transfer card's view from a TransferCardModel and handles the card's three
 * clickable areas. createView inflates the layout, reports the view, looks up every TextView,
 * fills them once through fillViews and then subscribes the click handlers. The two change-train
 * handlers write 101 or 102 into the model's extraFlags and call onDetach2 on the owning
 * TransferCardBlock, reached through the presenter field; that block posts the matching whiteboard
 * event and clears the flag. The tips handler opens a configured link. Later model refreshes are
 * painted by onBindView, which calls fillViews only when pendingRenderFlag is 11.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.transfercard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public final class TransferCardPresenter extends AbstractView<TransferCardModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView firstArriveStationView;
    private TextView firstArriveTimeView;
    private TextView firstChangeTrainView;
    private TextView firstDepartStationView;
    private TextView firstDepartTimeView;
    private TextView firstPeriodView;
    private TextView firstTrainDateView;
    private TextView firstTrainDaysView;
    private TextView firstTrainNumberView;
    /**
     * Root of the inflated card; every TextView field below is looked up inside it, and createView
     * returns it.
     */
    private View mCardView;
    private TextView mStartTimeView;
    private TextView mStationZoneView;
    private TextView mTotalPeroidView;
    private TextView secondArriveStationView;
    private TextView secondArriveTimeView;
    private TextView secondChangeTrainView;
    private TextView secondDepartStationView;
    private TextView secondDepartTimeView;
    private TextView secondPeriodView;
    private TextView secondTrainDateView;
    private TextView secondTrainDaysView;
    private TextView secondTrainNumberView;
    private TextView transferCityView;
    private TextView transferTimeView;
    private TextView transferTipsView;

    /**
     * Both accessors return the same presenter field, which TransferCardBlock sets in its
     * constructor. They give the click handlers access to onDetach2, and are null until that link
     * is made.
     */
    public static ViewPresenter presenterForFirstChange(TransferCardPresenter transferCardPresenter) {
        return transferCardPresenter.presenter;
    }

    public static ViewPresenter presenterForSecondChange(TransferCardPresenter transferCardPresenter) {
        return transferCardPresenter.presenter;
    }

    /**
     * Only passes the context to the base class; views and click handlers are created later in
     * createView.
     */
    public TransferCardPresenter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4a77f841997c14b4033c04fe54885cc1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4a77f841997c14b4033c04fe54885cc1", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c9436bb3af7b3166e332d8b73cdc7608", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c9436bb3af7b3166e332d8b73cdc7608", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflates with the parent's context and attachToRoot false, so the parent's layout params
        // apply but the caller adds the view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_transfer_detail_card_block, viewGroup, false);
        this.mCardView = inflate;
        // Registers the inflated card for view reporting under the page name "TransferDetailPage"
        // and the cell name "InfoCell".
        TrainPageReporter.getInstance().reportView(inflate, "TransferDetailPage", "InfoCell");
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d845665e0607becdc95bd0833253088f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d845665e0607becdc95bd0833253088f", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.mCardView != null) {
            // Every lookup runs before fillViews, which writes to all of these fields and would
            // fail on any that is still unset.
            this.mStartTimeView = (TextView) this.mCardView.findViewById(R.id.tv_start_time);
            this.mTotalPeroidView = (TextView) this.mCardView.findViewById(R.id.tv_total_peroid);
            this.mStationZoneView = (TextView) this.mCardView.findViewById(R.id.tv_stationzone);
            this.firstTrainDateView = (TextView) this.mCardView.findViewById(R.id.tv_train_date_first);
            this.firstTrainNumberView = (TextView) this.mCardView.findViewById(R.id.tv_train_number_first);
            this.firstChangeTrainView = (TextView) this.mCardView.findViewById(R.id.tv_change_train_first);
            this.firstDepartTimeView = (TextView) this.mCardView.findViewById(R.id.tv_depart_time_first);
            this.firstArriveTimeView = (TextView) this.mCardView.findViewById(R.id.tv_arrive_time_first);
            this.firstPeriodView = (TextView) this.mCardView.findViewById(R.id.tv_time_peroid_first);
            this.firstDepartStationView = (TextView) this.mCardView.findViewById(R.id.tv_depart_station_first);
            this.firstArriveStationView = (TextView) this.mCardView.findViewById(R.id.tv_arrive_station_first);
            this.firstChangeTrainView = (TextView) this.mCardView.findViewById(R.id.tv_change_train_first);
            this.firstTrainDaysView = (TextView) this.mCardView.findViewById(R.id.tv_first_train_days);
            this.transferTimeView = (TextView) this.mCardView.findViewById(R.id.tv_transfer_time);
            this.transferCityView = (TextView) this.mCardView.findViewById(R.id.tv_transfer_city);
            this.secondTrainDateView = (TextView) this.mCardView.findViewById(R.id.tv_train_date_second);
            this.secondTrainNumberView = (TextView) this.mCardView.findViewById(R.id.tv_train_number_second);
            this.secondChangeTrainView = (TextView) this.mCardView.findViewById(R.id.tv_change_train_second);
            this.secondDepartTimeView = (TextView) this.mCardView.findViewById(R.id.tv_depart_time_second);
            this.secondArriveTimeView = (TextView) this.mCardView.findViewById(R.id.tv_arrive_time_second);
            this.secondPeriodView = (TextView) this.mCardView.findViewById(R.id.tv_time_peroid_second);
            this.secondDepartStationView = (TextView) this.mCardView.findViewById(R.id.tv_depart_station_second);
            this.secondArriveStationView = (TextView) this.mCardView.findViewById(R.id.tv_arrive_station_second);
            this.secondChangeTrainView = (TextView) this.mCardView.findViewById(R.id.tv_change_train_second);
            this.secondTrainDaysView = (TextView) this.mCardView.findViewById(R.id.tv_second_train_days);
            this.transferTipsView = (TextView) this.mCardView.findViewById(R.id.tv_transfer_tips);
            // The first fill happens here, so the card shows the model's values as soon as it is
            // created, without waiting for onBindView.
            fillViews();
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80c06eba14fb5518998a4b60de3a3442", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80c06eba14fb5518998a4b60de3a3442", new Class[0], Void.TYPE);
        } else {
            // click handlers, each limited to one event per second
            RxView.clicks(this.firstChangeTrainView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Void aVoid) {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "9452240f21c485954a863335972a87cd", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "9452240f21c485954a863335972a87cd", new Class[]{Void.class}, Void.TYPE);
                        return;
                    }
                    // The flag must be set before the call, because onDetach2 reads it to choose
                    // the event and then resets it to 0. With 101 it posts
                    // KEY_TRANSFER_DETAIL_CHANGE_FIRST.
                    TransferCardPresenter.this.getModel().extraFlags = 101;
                    TransferCardPresenter.presenterForFirstChange(TransferCardPresenter.this).onDetach2();
                }
            });
            RxView.clicks(this.secondChangeTrainView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Void aVoid) {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "d33184fc5d724f3fe3ba6008bb8f7177", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "d33184fc5d724f3fe3ba6008bb8f7177", new Class[]{Void.class}, Void.TYPE);
                    } else {
                        // Same handshake as the first leg, with 102, which makes onDetach2 post
                        // KEY_TRANSFER_DETAIL_CHANGE_SECOND.
                        TransferCardPresenter.this.getModel().extraFlags = 102;
                        TransferCardPresenter.presenterForSecondChange(TransferCardPresenter.this).onDetach2();
                    }
                }
            });
            RxView.clicks(this.transferTipsView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Void aVoid) {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "588860141fad01234374830d909bbcec", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "588860141fad01234374830d909bbcec", new Class[]{Void.class}, Void.TYPE);
                        return;
                    }
                    // The link target comes from ConfigurationSystem under the key
                    // "transferStrategyUrl" rather than from the model.
                    final String url = ConfigurationSystem.getInstance().getUrl("transferStrategyUrl");
                    // A null or empty URL ends the handler, so neither the click tracking nor the
                    // navigation happens.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // trackClick takes an Activity, so the click is recorded only when the context
                    // is one; navigation below runs either way.
                    if (TransferCardPresenter.this.context instanceof Activity) {
                        TrackingUtils.trackClick((Activity) TransferCardPresenter.this.context, "b_2uxqd9ht", "c_yaclmhi5", null);
                    }
                    // Turns the configured link into an Intent through TrainIntents and starts it
                    // from the presenter's context.
                    TransferCardPresenter.this.context.startActivity(TrainIntents.intentFromLink(url));
                }
            });
        }
        return this.mCardView;
    }

    /**
     * Writes every field of the current model into the views and requires createView to have bound
     * them first. Empty text fields show "--" through valueOrDash, and the day labels are shown or
     * hidden according to the model's flags.
     */
    public final void fillViews() {
        String transferText;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad21177f7c8fadca73e0b0894e4b0358", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad21177f7c8fadca73e0b0894e4b0358", new Class[0], Void.TYPE);
            return;
        }
        // The header start time and the first leg's date both come from firstStartDateTime with
        // the same format argument, so they show the same text.
        this.mStartTimeView.setText(DateUtils.formatDate(getModel().firstStartDateTime, 0));
        this.mStationZoneView.setText(valueOrDash(getModel().routeTitle));
        // The total run time is passed to formatDuration as is, while the per-leg run times below
        // first go through valueOrDash.
        this.mTotalPeroidView.setText(DateUtils.formatDuration(getModel().totalRunTime));
        this.firstTrainDateView.setText(DateUtils.formatDate(getModel().firstStartDateTime, 0));
        this.firstTrainNumberView.setText(valueOrDash(getModel().firstTrainCode));
        this.firstDepartTimeView.setText(valueOrDash(getModel().firstDepartTime));
        this.firstArriveTimeView.setText(valueOrDash(getModel().firstArriveTime));
        // An empty run time reaches formatDuration as "--" rather than as null or an empty string.
        this.firstPeriodView.setText(DateUtils.formatDuration(valueOrDash(getModel().firstRunTime)));
        this.firstDepartStationView.setText(valueOrDash(getModel().firstFromStation));
        this.firstArriveStationView.setText(valueOrDash(getModel().firstToStation));
        if (getModel().hasFirstDayDiff) {
            // GONE also removes the label's space from the
            // layout.
            this.firstTrainDaysView.setVisibility(View.VISIBLE);
            this.firstTrainDaysView.setText(getModel().firstDayDiffText);
        } else {
            this.firstTrainDaysView.setVisibility(View.GONE);
        }
        // The transfer label compares the first leg's arrival station with the second leg's
        // departure station.
        TextView textView = this.transferCityView;
        String firstToStation = getModel().firstToStation;
        String secondFromStation = getModel().secondFromStation;
        if (PatchProxy.isSupport(new Object[]{firstToStation, secondFromStation}, this, changeQuickRedirect, false, "7d48302ecc7fe8e6e067f0d6c8d45bae", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            transferText = (String) PatchProxy.accessDispatch(new Object[]{firstToStation, secondFromStation}, this, changeQuickRedirect, false, "7d48302ecc7fe8e6e067f0d6c8d45bae", new Class[]{String.class, String.class}, String.class);
        } else {
            String tips = "";
            // If either name is empty, the label stays empty. Otherwise equal names, e.g. "A" and
            // "A", give the same-station text, and different names, e.g. "A" and "B", give the
            // different-station text.
            if (!TextUtils.isEmpty(firstToStation) && !TextUtils.isEmpty(secondFromStation)) {
                if (firstToStation.equals(secondFromStation)) {
                    tips = "同站换乘,";
                } else {
                    tips = "异站换乘,";
                }
            }
            transferText = tips;
        }
        textView.setText(transferText);
        // The transfer wait is formatted by formatDuration and inserted into the
        // trip_train_transfer_time_tips string resource.
        this.transferTimeView.setText(super.context.getString(R.string.trip_train_transfer_time_tips, DateUtils.formatDuration(getModel().transferTakeTime)));
        this.secondTrainDateView.setText(DateUtils.formatDate(getModel().secondStartDateTime, 0));
        this.secondTrainNumberView.setText(valueOrDash(getModel().secondTrainCode));
        this.secondDepartTimeView.setText(valueOrDash(getModel().secondDepartTime));
        this.secondArriveTimeView.setText(valueOrDash(getModel().secondArriveTime));
        // The second leg is filled with the same rules as the first, so a missing value again
        // shows as "--".
        this.secondPeriodView.setText(DateUtils.formatDuration(valueOrDash(getModel().secondRunTime)));
        this.secondDepartStationView.setText(valueOrDash(getModel().secondFromStation));
        this.secondArriveStationView.setText(valueOrDash(getModel().secondToStation));
        // Mirrors the first leg: the label is shown with "+N" when hasSecondDayDiff is true, and
        // set to GONE otherwise.
        if (getModel().hasSecondDayDiff) {
            this.secondTrainDaysView.setVisibility(View.VISIBLE);
            this.secondTrainDaysView.setText(getModel().secondDayDiffText);
            return;
        }
        this.secondTrainDaysView.setVisibility(View.GONE);
    }

    /**
     * Refreshes the card only when the model's pendingRenderFlag is 11, the value
     * TransferCardBlock.applyTripData leaves after a new bean. Every other value, including 0,
     * leaves the views as they are.
     */
    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "82dedc937c639eca9fdb70d8c688eac2", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "82dedc937c639eca9fdb70d8c688eac2", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        switch (getModel().pendingRenderFlag) {
            case 11:
                fillViews();
                return;
            default:
                return;
        }
    }

    /**
     * Null or empty text becomes "--", and any other text is returned unchanged; e.g. "G1" stays
     * "G1".
     */
    private String valueOrDash(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "881230437c883d6aaef7f2ac91dbfc8f", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "881230437c883d6aaef7f2ac91dbfc8f", new Class[]{String.class}, String.class);
        }
        return TextUtils.isEmpty(str) ? "--" : str;
    }
}
