/*
 * Renders the grab-ticket form block: departure and arrival cities, dates, trains, seat types, a
 * success-rate line and a banner, all read from the GrabTicketInfoWriteBlock2 model that
 * getModel() returns. onCreateView inflates the layout, binds the views, attaches one shared click
 * listener and draws the initial values. After that, onBindView redraws only the fields chosen by
 * the model's pendingRenderFlag. A click stores a numeric clickedAction in the model and calls the
 * presenter's onDetach2. The exchange button also runs a slide whose ExchangeAnimationListener
 * swaps the model's cities and redraws them when it ends.
 */
package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.views.TrafficCityAnimTextView;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

/**
 * Most methods first ask PatchProxy whether a replacement exists for them. If one does, the call
 * is dispatched there with the same arguments and the body in the else branch, or after the
 * return, is skipped.
 */
public final class InfoWriteBlock extends AbstractView<GrabTicketInfoWriteBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RelativeLayout dateLayout;
    private TrafficCityAnimTextView departCity;
    private TrafficCityAnimTextView arriveCity;
    private ImageView exchangeCityIv;
    private TextView dateText;
    private RelativeLayout trainsLayout;
    private TextView trainsText;
    private RelativeLayout seatsLayout;
    private TextView seatsText;
    private TextView nextStepView;
    private TextView successRateText;
    private ImageView bannerIv;
    private View rootView;
    private View.OnClickListener clickListener;

    /**
     * Every presenter accessor here returns the same inherited presenter field. The click handler
     * tells targets apart only through the clickedAction value it writes into the model before
     * calling the presenter.
     */
    public static ViewPresenter getDepartCityPresenter(InfoWriteBlock infoWriteBlock) {
        return ((AbstractView) infoWriteBlock).presenter;
    }

    public static ViewPresenter getArriveCityPresenter(InfoWriteBlock infoWriteBlock) {
        return ((AbstractView) infoWriteBlock).presenter;
    }

    public static ViewPresenter getExchangeCityPresenter(InfoWriteBlock infoWriteBlock) {
        return ((AbstractView) infoWriteBlock).presenter;
    }

    // Slides the two city labels into each other's place while fading them; the model is swapped when the slide ends.
    public static void playExchangeAnimation(InfoWriteBlock infoWriteBlock) {
        // In the fade set, both fade-outs have no prerequisite and start together. The two
        // fade-ins wait for both to finish, so with 150 ms per animator the labels are invisible
        // at 150 ms and fully back at 300 ms.
        if (PatchProxy.isSupport(new Object[0], infoWriteBlock, changeQuickRedirect, false, "829899236b0212ab7301c5f02d5982e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], infoWriteBlock, changeQuickRedirect, false, "829899236b0212ab7301c5f02d5982e9", new Class[0], Void.TYPE);
        } else {
            AnimatorSet fadeSet = new AnimatorSet();
            fadeSet.play(ObjectAnimator.ofFloat(infoWriteBlock.departCity, "alpha", new float[]{0.0f, 1.0f}))
                    .with(ObjectAnimator.ofFloat(infoWriteBlock.arriveCity, "alpha", new float[]{0.0f, 1.0f}))
                    .after(ObjectAnimator.ofFloat(infoWriteBlock.departCity, "alpha", new float[]{1.0f, 0.0f}))
                    .after(ObjectAnimator.ofFloat(infoWriteBlock.arriveCity, "alpha", new float[]{1.0f, 0.0f}));
            fadeSet.setDuration(150L);
            // The offsets need the labels' absolute X positions. This must run after layout,
            // otherwise both locations come back as zero.
            int[] departLocation = new int[2];
            int[] arriveLocation = new int[2];
            infoWriteBlock.departCity.getLocationOnScreen(departLocation);
            infoWriteBlock.arriveCity.getLocationOnScreen(arriveLocation);
            // Worked example: depart at x 0 with content width 100 and arrive at x 500 with
            // content width 60 give departOffset 500+60-0-100 = 460 and arriveOffset 500+100-0-60
            // = 540.
            int departOffset = arriveLocation[0] + infoWriteBlock.arriveCity.getContentWidth() - departLocation[0] - infoWriteBlock.departCity.getContentWidth();
            int arriveOffset = arriveLocation[0] + infoWriteBlock.departCity.getContentWidth() - departLocation[0] - infoWriteBlock.arriveCity.getContentWidth();
            AnimatorSet moveSet = new AnimatorSet();
            // In the example above, the arrival label moves 540 px left while the departure label
            // moves 460 px right. Meanwhile the exchange icon turns half a circle.
            moveSet.playTogether(ObjectAnimator.ofFloat(infoWriteBlock.arriveCity, "TranslationX", new float[]{-arriveOffset}),
                    ObjectAnimator.ofFloat(infoWriteBlock.departCity, "TranslationX", new float[]{departOffset}),
                    ObjectAnimator.ofFloat(infoWriteBlock.exchangeCityIv, "rotation", new float[]{0.0f, 180.0f}));
            moveSet.setDuration(300L);
            // The listener starts fadeSet when this set starts. When this set ends, the listener
            // resets the translations and swaps the model.
            moveSet.addListener(new ExchangeAnimationListener(infoWriteBlock, fadeSet));
            moveSet.setInterpolator(new AccelerateDecelerateInterpolator());
            moveSet.start();
        }
    }

    public static ViewPresenter getDatePresenter(InfoWriteBlock infoWriteBlock) {
        return ((AbstractView) infoWriteBlock).presenter;
    }

    public static ViewPresenter getTrainsPresenter(InfoWriteBlock infoWriteBlock) {
        return ((AbstractView) infoWriteBlock).presenter;
    }

    public static ViewPresenter getSeatsPresenter(InfoWriteBlock infoWriteBlock) {
        return ((AbstractView) infoWriteBlock).presenter;
    }

    public static ViewPresenter getNextStepPresenter(InfoWriteBlock infoWriteBlock) {
        return ((AbstractView) infoWriteBlock).presenter;
    }

    /**
     * View accessors that let ExchangeAnimationListener reach the private views.
     */
    public static ImageView getExchangeCityIv(InfoWriteBlock infoWriteBlock) {
        return infoWriteBlock.exchangeCityIv;
    }

    public static TrafficCityAnimTextView getDepartCity(InfoWriteBlock infoWriteBlock) {
        return infoWriteBlock.departCity;
    }

    public static TrafficCityAnimTextView getArriveCity(InfoWriteBlock infoWriteBlock) {
        return infoWriteBlock.arriveCity;
    }

    /**
     * Swaps the model's departure and arrival TrainCity references through a temporary. It changes
     * no view, so a refresh of both labels must follow, as ExchangeAnimationListener does.
     */
    public static void swapCities(InfoWriteBlock infoWriteBlock) {
        if (PatchProxy.isSupport(new Object[0], infoWriteBlock, changeQuickRedirect, false, "b8cc330b66d574ac5ce4b36aeb14608b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], infoWriteBlock, changeQuickRedirect, false, "b8cc330b66d574ac5ce4b36aeb14608b", new Class[0], Void.TYPE);
        } else {
            TrainCity departCity = infoWriteBlock.getModel().departCity;
            infoWriteBlock.getModel().departCity = infoWriteBlock.getModel().arriveCity;
            infoWriteBlock.getModel().arriveCity = departCity;
        }
    }

    /**
     * Static wrappers so the listener class can call the private label refresh methods.
     */
    public static void refreshDepartCity(InfoWriteBlock infoWriteBlock) {
        infoWriteBlock.updateDepartCity();
    }

    public static void refreshArriveCity(InfoWriteBlock infoWriteBlock) {
        infoWriteBlock.updateArriveCity();
    }

    public InfoWriteBlock(Context context) {
        super(context);
        // The PatchProxy check runs after super. When it dispatches, clickListener stays null and
        // onCreateView attaches a null listener to every view.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "51593b594b11ede26af53f0fad3026bc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "51593b594b11ede26af53f0fad3026bc", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Maps each tapped view id to a clickedAction code: depart 1, arrive 2, exchange 3,
            // date 4, trains 5, seats 6, next step 8. Any other id is ignored.
            this.clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9a1d3515edff2d5c8d30c3780fd5c20a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9a1d3515edff2d5c8d30c3780fd5c20a", new Class[]{View.class}, Void.TYPE);
                    } else if (view.getId() == R.id.depart_city) {
                        InfoWriteBlock.this.getModel().clickedAction = 1;
                        InfoWriteBlock.getDepartCityPresenter(InfoWriteBlock.this).onDetach2();
                    } else if (view.getId() == R.id.arrive_city) {
                        InfoWriteBlock.this.getModel().clickedAction = 2;
                        InfoWriteBlock.getArriveCityPresenter(InfoWriteBlock.this).onDetach2();
                    } else if (view.getId() == R.id.exchange_city_iv) {
                        // The exchange code is recorded and the presenter notified before the
                        // animation starts. The model's cities are swapped only when the slide
                        // finishes.
                        InfoWriteBlock.this.getModel().clickedAction = 3;
                        InfoWriteBlock.getExchangeCityPresenter(InfoWriteBlock.this).onDetach2();
                        InfoWriteBlock.playExchangeAnimation(InfoWriteBlock.this);
                    } else if (view.getId() == R.id.date_layout) {
                        InfoWriteBlock.this.getModel().clickedAction = 4;
                        InfoWriteBlock.getDatePresenter(InfoWriteBlock.this).onDetach2();
                    } else if (view.getId() == R.id.trains_layout) {
                        InfoWriteBlock.this.getModel().clickedAction = 5;
                        InfoWriteBlock.getTrainsPresenter(InfoWriteBlock.this).onDetach2();
                    } else if (view.getId() == R.id.seats_layout) {
                        InfoWriteBlock.this.getModel().clickedAction = 6;
                        InfoWriteBlock.getSeatsPresenter(InfoWriteBlock.this).onDetach2();
                    } else if (view.getId() == R.id.tv_next_step) {
                        InfoWriteBlock.this.getModel().clickedAction = 8;
                        InfoWriteBlock.getNextStepPresenter(InfoWriteBlock.this).onDetach2();
                    }
                }
            };
        }
    }

    @Override
    public final View onCreateView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "45fa0d15dcce66ab92828b96fd22b61a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "45fa0d15dcce66ab92828b96fd22b61a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the caller adds the returned rootView to the parent. viewGroup
        // is used only for its context and layout params.
        this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_grab_ticket_info_write_block, viewGroup, false);
        View view = this.rootView;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b13d0b4df94078e3ecb63c0061e81f6d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b13d0b4df94078e3ecb63c0061e81f6d", new Class[]{View.class}, Void.TYPE);
        } else {
            // View binding is guarded by its own PatchProxy check. When that check dispatches,
            // none of the view fields are set here.
            this.departCity = (TrafficCityAnimTextView) view.findViewById(R.id.depart_city);
            // The two names sit at the outer edges. The slide
            // offsets in playExchangeAnimation are computed from this layout.
            this.departCity.setGravity(Gravity.LEFT);
            this.arriveCity = (TrafficCityAnimTextView) view.findViewById(R.id.arrive_city);
            this.arriveCity.setGravity(Gravity.RIGHT);
            this.exchangeCityIv = (ImageView) view.findViewById(R.id.exchange_city_iv);
            this.exchangeCityIv.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.trip_train_grab_ic_change_city));
            this.dateLayout = (RelativeLayout) view.findViewById(R.id.date_layout);
            ((TextView) this.dateLayout.findViewById(R.id.title)).setText(this.context.getString(R.string.trip_train_depart_date));
            this.dateText = (TextView) this.dateLayout.findViewById(R.id.content);
            this.trainsLayout = (RelativeLayout) view.findViewById(R.id.trains_layout);
            ((TextView) this.trainsLayout.findViewById(R.id.title)).setText(this.context.getString(R.string.trip_train_grab_ticket_train_code));
            this.trainsText = (TextView) this.trainsLayout.findViewById(R.id.content);
            this.seatsLayout = (RelativeLayout) view.findViewById(R.id.seats_layout);
            ((TextView) this.seatsLayout.findViewById(R.id.title)).setText(this.context.getString(R.string.trip_train_grab_ticket_train_seat));
            this.seatsText = (TextView) this.seatsLayout.findViewById(R.id.content);
            this.nextStepView = (TextView) view.findViewById(R.id.tv_next_step);
            this.bannerIv = (ImageView) view.findViewById(R.id.iv_banner);
            this.successRateText = (TextView) view.findViewById(R.id.tv_grab_success_rate);
            // One listener serves all seven tappable views and tells them apart by view id.
            this.departCity.setOnClickListener(this.clickListener);
            this.arriveCity.setOnClickListener(this.clickListener);
            this.exchangeCityIv.setOnClickListener(this.clickListener);
            this.dateLayout.setOnClickListener(this.clickListener);
            this.trainsLayout.setOnClickListener(this.clickListener);
            this.seatsLayout.setOnClickListener(this.clickListener);
            this.nextStepView.setOnClickListener(this.clickListener);
            // Initial draw covers cities, date, trains and seats only. The success-rate line and
            // banner wait for onBindView.
            updateDepartCity();
            updateArriveCity();
            updateDateText();
            updateTrainsText();
            updateSeatsText();
            // Each tappable view is registered with Iceberg under a tag, given its own bid and the
            // channel traffic.
            Iceberg.bindViewTag(this.departCity, "info_write_view_depart_city_view");
            Iceberg.viewInfo(this.departCity).bid("b_aqncuxsj").channel("traffic");
            Iceberg.bindViewTag(this.arriveCity, "info_write_view_arrive_city_view");
            Iceberg.viewInfo(this.arriveCity).bid("b_qc2p7dka").channel("traffic");
            Iceberg.bindViewTag(this.exchangeCityIv, "info_write_view_exchange_city_iv");
            Iceberg.viewInfo(this.exchangeCityIv).bid("b_8tsdnymq").channel("traffic");
            Iceberg.bindViewTag(this.dateLayout, "info_write_view_date_layout");
            Iceberg.viewInfo(this.dateLayout).bid("b_ooem4le1").channel("traffic");
            Iceberg.bindViewTag(this.trainsLayout, "info_write_view_trains_layout");
            Iceberg.viewInfo(this.trainsLayout).bid("b_lpes3wvw").channel("traffic");
            Iceberg.bindViewTag(this.seatsLayout, "info_write_view_seats_layout");
            Iceberg.viewInfo(this.seatsLayout).bid("b_vkr57tgb").channel("traffic");
        }
        return this.rootView;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "fe1349c3195f844ec89ff4861c8a7b70", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "fe1349c3195f844ec89ff4861c8a7b70", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // pendingRenderFlag picks which fields to redraw. For example, 4 (date changed) redraws
        // the date, trains and seats, and then the success rate after the switch. Dependent rows
        // are redrawn along with the changed one.
        switch (getModel().pendingRenderFlag) {
            case 1:
                updateDepartCity();
                updateTrainsText();
                updateSeatsText();
                break;
            case 2:
                updateArriveCity();
                updateTrainsText();
                updateSeatsText();
                break;
            case 3:
                updateDepartCity();
                updateArriveCity();
                updateTrainsText();
                updateSeatsText();
                break;
            case 4:
                updateDateText();
                updateTrainsText();
                updateSeatsText();
                break;
            case 5:
                updateTrainsText();
                updateSeatsText();
                break;
            case 6:
                updateSeatsText();
                break;
            // Flag 7 redraws only the success rate and returns, skipping the shared tail call.
            case 7:
                updateSuccessRate();
                return;
            // Flag 8 redraws trains and seats, loads the banner, and reports a page view for the
            // block under the names passed to TrainPageReporter. It does not refresh the success
            // rate.
            case 8:
                updateTrainsText();
                updateSeatsText();
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "116da269e1b0b81757be84c303438341", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "116da269e1b0b81757be84c303438341", new Class[0], Void.TYPE);
                } else if (getModel().orderToken != null) {
                    Picasso.with(this.context).load(getModel().orderToken).into(this.bannerIv);
                }
                TrainPageReporter.getInstance().reportView(this.rootView, "GrabTicketWritePage", "GrabInfoWriteCell");
                return;
            // Flag 9 only reaches the shared success-rate update below.
            case 9:
                break;
            // Any other flag value, including 0, redraws nothing.
            default:
                return;
        }
        // Reached by flags 1 through 6 and 9.
        updateSuccessRate();
    }

    /**
     * Shows the station name in the primary colour. A null city or an empty stationName shows the
     * choose-city prompt in a secondary colour instead.
     */
    private void updateDepartCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fa33a23890c8acfb42ecf1e2ee6a74c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fa33a23890c8acfb42ecf1e2ee6a74c", new Class[0], Void.TYPE);
        } else if (getModel().departCity == null || TextUtils.isEmpty(getModel().departCity.stationName)) {
            this.departCity.setText(this.context.getString(R.string.trip_train_choose_city));
            this.departCity.setTextColor(this.departCity.getResources().getColor(R.color.trip_train_black2));
        } else {
            this.departCity.setText(getModel().departCity.stationName);
            this.departCity.setTextColor(this.departCity.getResources().getColor(R.color.trip_train_black1));
        }
    }

    private void updateArriveCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15c3a6bdbdd08ce393ffbc7acc5fa776", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15c3a6bdbdd08ce393ffbc7acc5fa776", new Class[0], Void.TYPE);
        } else if (getModel().arriveCity == null || TextUtils.isEmpty(getModel().arriveCity.stationName)) {
            this.arriveCity.setText(this.context.getString(R.string.trip_train_choose_city));
            this.arriveCity.setTextColor(this.arriveCity.getResources().getColor(R.color.trip_train_black2));
        } else {
            this.arriveCity.setText(getModel().arriveCity.stationName);
            this.arriveCity.setTextColor(this.arriveCity.getResources().getColor(R.color.trip_train_black1));
        }
    }

    /**
     * Builds the date row as a coloured span string. A null departDate gives empty text.
     */
    public final void updateDateText() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ca846d8866fc9bbcba8c5ca1f1f22f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ca846d8866fc9bbcba8c5ca1f1f22f0", new Class[0], Void.TYPE);
            return;
        }
        TextView textView = this.dateText;
        GrabTicketInfoWriteBlock2 model = getModel();
        Context context = this.context;
        SpannableStringBuilder spannableStringBuilder;
        // The text is built inline in place of a model method, and that step carries its own
        // PatchProxy check on the model.
        if (PatchProxy.isSupport(new Object[]{context}, model, GrabTicketInfoWriteBlock2.changeQuickRedirect, false, "9be3680c3c8d3904e983c9fafebe7781", 4611686018427387904L, new Class[]{Context.class}, SpannableStringBuilder.class)) {
            spannableStringBuilder = (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{context}, model, GrabTicketInfoWriteBlock2.changeQuickRedirect, false, "9be3680c3c8d3904e983c9fafebe7781", new Class[]{Context.class}, SpannableStringBuilder.class);
        } else if (model.departDate != null) {
            spannableStringBuilder = new SpannableStringBuilder();
            // With no extra dates, the row shows departDate followed by a multiple-choice note.
            // The second span starts from the same offset, so it covers both the date and the
            // note.
            if (CollectionUtils2.isEmpty(model.dateList)) {
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(DateUtils.getDateFormat("M月d日").format(Long.valueOf(model.departDate.getTimeInMillis())));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.trip_train_black1)), length, spannableStringBuilder.length(), 33);
                spannableStringBuilder.append("（可多选）");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.trip_train_black1)), length, spannableStringBuilder.length(), 33);
            } else {
                // Each extra date is followed by a separator span in a lighter colour, and i moves
                // to the end of that separator. For example, dateList March 2 and March 3 with
                // departDate March 1 gives 3月2日/3月3日/3月1日.
                for (Calendar calendar : model.dateList) {
                    spannableStringBuilder.append(DateUtils.getDateFormat("M月d日").format(Long.valueOf(calendar.getTimeInMillis())));
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.trip_train_black1)), i, spannableStringBuilder.length(), 33);
                    spannableStringBuilder.append("/");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.trip_train_black4)), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 33);
                    i = spannableStringBuilder.length();
                }
                // departDate always comes last, after every entry of dateList.
                spannableStringBuilder.append(DateUtils.getDateFormat("M月d日").format(Long.valueOf(model.departDate.getTimeInMillis())));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.trip_train_black1)), i, spannableStringBuilder.length(), 33);
            }
        } else {
            spannableStringBuilder = new SpannableStringBuilder();
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * Joins selectedTrains with separators, each code coloured by its own span. A null or empty
     * list shows the suggestion text in the lighter colour.
     */
    private void updateTrainsText() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b43a462710b7a4dbbd9668846fb149bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b43a462710b7a4dbbd9668846fb149bf", new Class[0], Void.TYPE);
        } else if (CollectionUtils2.isEmpty(getModel().selectedTrains)) {
            this.trainsText.setText(this.context.getString(R.string.trip_train_grab_ticket_info_write_suggest_more_choice));
            this.trainsText.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black4));
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int size = getModel().selectedTrains.size();
            int i2 = 0;
            // Blank entries are skipped. For example, G1, an empty string and D3 give G1/D3,
            // because a separator is added only when something has already been written.
            while (i < size) {
                String str = getModel().selectedTrains.get(i);
                if (!TextUtils.isEmpty(str)) {
                    // The separator span starts at the current end, and i2 moves past it so the
                    // next code's span does not cover it.
                    if (spannableStringBuilder.length() > 0) {
                        spannableStringBuilder.append("/");
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.trip_train_black4)), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 33);
                        i2 = spannableStringBuilder.length();
                    }
                    spannableStringBuilder.append(str);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.trip_train_black1)), i2, spannableStringBuilder.length(), 33);
                    i2 = spannableStringBuilder.length();
                }
                i++;
            }
            // When every entry was blank, the list counts as empty and the suggestion text is
            // shown.
            if (spannableStringBuilder.length() == 0) {
                this.trainsText.setText(this.context.getString(R.string.trip_train_grab_ticket_info_write_suggest_more_choice));
                this.trainsText.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black4));
                return;
            }
            this.trainsText.setText(spannableStringBuilder);
        }
    }

    /**
     * Same joining rules as updateTrainsText, applied to seatTypeList.
     */
    private void updateSeatsText() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4250203f9e32a5ad974e1d060b24e255", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4250203f9e32a5ad974e1d060b24e255", new Class[0], Void.TYPE);
        } else if (CollectionUtils2.isEmpty(getModel().seatTypeList)) {
            this.seatsText.setText(this.context.getString(R.string.trip_train_grab_ticket_info_write_suggest_more_choice));
            this.seatsText.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black4));
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int size = getModel().seatTypeList.size();
            int i2 = 0;
            while (i < size) {
                String str = getModel().seatTypeList.get(i);
                if (!TextUtils.isEmpty(str)) {
                    if (spannableStringBuilder.length() > 0) {
                        spannableStringBuilder.append("/");
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.trip_train_black4)), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 33);
                        i2 = spannableStringBuilder.length();
                    }
                    spannableStringBuilder.append(str);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.trip_train_black1)), i2, spannableStringBuilder.length(), 33);
                    i2 = spannableStringBuilder.length();
                }
                i++;
            }
            if (spannableStringBuilder.length() == 0) {
                this.seatsText.setText(this.context.getString(R.string.trip_train_grab_ticket_info_write_suggest_more_choice));
                this.seatsText.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black4));
                return;
            }
            this.seatsText.setText(spannableStringBuilder);
            // Sets the view colour back to the primary colour, because an earlier empty state may
            // have left it lighter.
            this.seatsText.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black1));
        }
    }

    /**
     * Shows the success-rate line only when filterText is non-empty, rendered as HTML with the
     * label and the value in two font colours. Otherwise the line is hidden with GONE, so it takes
     * up no space.
     */
    private void updateSuccessRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c99e2302f27820deb5f7fcff4d7e7628", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c99e2302f27820deb5f7fcff4d7e7628", new Class[0], Void.TYPE);
        } else if (!TextUtils.isEmpty(getModel().filterText)) {
            this.successRateText.setVisibility(View.VISIBLE);
            this.successRateText.setText(Html.fromHtml("<font color='#B3B3B3'>抢票成功率:</font><font color='#FF9A14'>" + getModel().filterText));
        } else {
            this.successRateText.setVisibility(View.GONE);
        }
    }
}
