/*
 * Drives the ship search header: createView inflates the layout, caches its widgets, wires one
 * shared click listener and paints the cities, date and history from the ShipHeadData model. After
 * that, onBindView repaints only the parts chosen by the model's pendingRenderFlag. A tap stores a
 * code in extraFlags (and, for a history row, the tapped index) before presenter.handleViewEvent
 * runs, so the presenter learns what happened by reading the model. The swap icon also plays a
 * slide-and-fade animation; when it ends, the two city strings are swapped in the model and
 * redrawn. Most methods first ask PatchProxy whether a replacement is registered and, if so,
 * dispatch to it and skip their own body.
 */
package com.meituan.android.train.ship.block.head;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.views.TrafficCityAnimTextView;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Header block of the ship search page: departure and arrival cities with a swap icon, travel
 * date, search button and recent-search history. Taps are reported by writing a code into the
 * model's extraFlags and then calling presenter.handleViewEvent.
 */
public final class ShipHeadBlock2 extends AbstractView<ShipHeadData> {
    public static ChangeQuickRedirect changeRedirect;

    private TextView dateDepartText;
    private TextView dateWeekText;
    private TrafficCityAnimTextView departCityView;
    public RelativeLayout dateLayout;
    private TrafficCityAnimTextView arriveCityView;
    private ImageView exchangeIcon;
    private Button searchButton;
    private View historyLayout;
    private LinearLayout historyItemsContainer;
    private View historyClearView;
    private View headBlock;
    private View selectInfoLayout;

    /**
     * Built in the constructor and attached in createView to the depart, arrive, swap, date,
     * search and clear views, so it must exist before createView runs; history rows get their own
     * listeners in refreshHistory instead.
     */
    private View.OnClickListener clickListener;

    /**
     * Slides each city label onto the other's side while the swap icon turns half a turn, fades
     * both labels out and back in, then swaps the model's cities and snaps the labels back to
     * their laid-out positions. The text change happens only at the end, so the model keeps the
     * old order for the whole 300 ms.
     */
    public static void playExchangeAnimation(final ShipHeadBlock2 block) {
        if (PatchProxy.isSupport(new Object[0], block, changeRedirect, false, "2e78df9bfebfacbfa12be2e24a63310b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeRedirect, false, "2e78df9bfebfacbfa12be2e24a63310b", new Class[0], Void.TYPE);
            return;
        }
        // Both fade-outs are predecessors of the fade-in pair, so they run together first and the
        // two fade-ins start only after both have finished.
        final AnimatorSet fadeAnimator = new AnimatorSet();
        fadeAnimator.play(ObjectAnimator.ofFloat(block.departCityView, "alpha", new float[]{0.0f, 1.0f})).with(ObjectAnimator.ofFloat(block.arriveCityView, "alpha", new float[]{0.0f, 1.0f})).after(ObjectAnimator.ofFloat(block.arriveCityView, "alpha", new float[]{1.0f, 0.0f})).after(ObjectAnimator.ofFloat(block.departCityView, "alpha", new float[]{1.0f, 0.0f}));
        // The 150 ms applies to each child, so fading out and in takes 150 + 150 = 300 ms, which
        // matches the slide.
        fadeAnimator.setDuration(150);
        // The span runs from the depart label's left edge to the arrive label's right edge. With
        // left 40, right 680 and depart text 96 px wide: span 640, depart shifts right by 640 - 96
        // = 544, so its text now ends at 680; with arrive text 128 px wide, arrive shifts left by
        // 512, so its text now starts at 40.
        int departOffset = (block.arriveCityView.getRight() - block.departCityView.getLeft()) - block.departCityView.getContentWidth();
        int arriveOffset = (block.arriveCityView.getRight() - block.departCityView.getLeft()) - block.arriveCityView.getContentWidth();
        AnimatorSet moveAnimator = new AnimatorSet();
        // Each translation has one value, so it animates from the view's current translation to
        // that target; the icon is rotated from 0 every time, so repeated swaps look the same.
        moveAnimator.playTogether(new Animator[]{ObjectAnimator.ofFloat(block.arriveCityView, "TranslationX", new float[]{(float) (-arriveOffset)}), ObjectAnimator.ofFloat(block.departCityView, "TranslationX", new float[]{(float) departOffset}), ObjectAnimator.ofFloat(block.exchangeIcon, "rotation", new float[]{0.0f, 180.0f})});
        moveAnimator.setDuration(300);
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void onAnimationStart(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, changeRedirect, false, "c8104f4906f1c1a333903c88e06a628e", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, changeRedirect, false, "c8104f4906f1c1a333903c88e06a628e", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // Turning off clicks on the icon keeps a second swap from starting while labels
                // are mid-slide with translations in place.
                block.exchangeIcon.setClickable(false);
                // The fade is started from the slide's start callback, so both run in the same 300
                // ms window.
                fadeAnimator.start();
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, changeRedirect, false, "5113c5e212fc7b8d9e6f9484fed0c00a", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, changeRedirect, false, "5113c5e212fc7b8d9e6f9484fed0c00a", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                block.exchangeIcon.setClickable(true);
                // Zero-length animators put both labels back at zero translation before the
                // swapped text is drawn, so each name reappears in its own slot and not at the
                // slid position.
                ObjectAnimator.ofFloat(block.departCityView, "TranslationX", new float[]{0.0f}).setDuration(0).start();
                ObjectAnimator.ofFloat(block.arriveCityView, "TranslationX", new float[]{0.0f}).setDuration(0).start();
                // Swapping first is what makes the two refresh calls draw the exchanged names.
                ShipHeadBlock2.swapCities(block);
                ShipHeadBlock2.refreshDepartFromBlock(block);
                ShipHeadBlock2.refreshArriveFromBlock(block);
            }
        });
        moveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        moveAnimator.start();
    }

    /**
     * If PatchProxy handles the constructor, no click listener is built here.
     */
    public ShipHeadBlock2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "775fe41b4b9cde15ff3a31ad67f8099d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "775fe41b4b9cde15ff3a31ad67f8099d", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Records which control was tapped in the model, then notifies the presenter.
            this.clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "3a8f50d6af2bc043d028fb74053ee617", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "3a8f50d6af2bc043d028fb74053ee617", new Class[]{View.class}, Void.TYPE);
                    } else if (view.getId() == R.id.depart_city) {
                        ShipHeadBlock2.this.getModel().extraFlags = 1;
                        ShipHeadBlock2.this.presenter.handleViewEvent();
                    } else if (view.getId() == R.id.arrive_city) {
                        ShipHeadBlock2.this.getModel().extraFlags = 2;
                        ShipHeadBlock2.this.presenter.handleViewEvent();
                    } else if (view.getId() == R.id.exchange_city_iv) {
                        // The presenter is told about the swap before the animation starts; the
                        // model's city fields change only when the animation ends.
                        ShipHeadBlock2.this.getModel().extraFlags = 3;
                        ShipHeadBlock2.this.presenter.handleViewEvent();
                        ShipHeadBlock2.playExchangeAnimation(ShipHeadBlock2.this);
                    } else if (view.getId() == R.id.date_layout) {
                        ShipHeadBlock2.this.getModel().extraFlags = 4;
                        ShipHeadBlock2.this.presenter.handleViewEvent();
                    } else if (view.getId() == R.id.search_btn) {
                        ShipHeadBlock2.this.getModel().extraFlags = 5;
                        ShipHeadBlock2.this.presenter.handleViewEvent();
                    } else if (view.getId() == R.id.history_clear) {
                        ShipHeadBlock2.this.getModel().extraFlags = 7;
                        ShipHeadBlock2.this.presenter.handleViewEvent();
                    }
                }
            };
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeRedirect, false, "c50bb88aa797b724fb0820ec4102871e", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeRedirect, false, "c50bb88aa797b724fb0820ec4102871e", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated without attaching to the parent; the returned root is what the caller adds.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_ship_front_head_info_block, viewGroup, false);
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeRedirect, false, "3676241ea41a88f3c7d5c63eb7f64bec", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeRedirect, false, "3676241ea41a88f3c7d5c63eb7f64bec", new Class[]{View.class}, Void.TYPE);
        } else {
            View headView = rootView.findViewById(R.id.head_block);
            this.headBlock = headView;
            // Both -1 values are MATCH_PARENT; only the top margin varies.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            int topMargin = 0;
            // Without tabs the header is pushed down 10 dp (converted to pixels by dp2px); with
            // tabs it sits flush at 0.
            if (!getModel().withTabs) {
                topMargin = 10;
            }
            layoutParams.topMargin = ScreenUtils.dp2px(super.context, (float) topMargin);
            this.headBlock.setLayoutParams(layoutParams);
            View selectInfoView = rootView.findViewById(R.id.select_info_layout);
            this.selectInfoLayout = selectInfoView;
            // The background resource follows the same withTabs rule as the margin above.
            int backgroundRes = R.drawable.trip_train_ship_front_head_info_block_bg;
            if (!getModel().withTabs) {
                backgroundRes = R.drawable.trip_train_ship_front_head_info_block_no_tab_bg;
            }
            selectInfoView.setBackgroundResource(backgroundRes);
            this.departCityView = (TrafficCityAnimTextView) rootView.findViewById(R.id.depart_city);
            // The slide offsets in playExchangeAnimation
            // assume this alignment.
            this.departCityView.setGravity(Gravity.LEFT);
            this.arriveCityView = (TrafficCityAnimTextView) rootView.findViewById(R.id.arrive_city);
            this.arriveCityView.setGravity(Gravity.RIGHT);
            this.exchangeIcon = (ImageView) rootView.findViewById(R.id.exchange_city_iv);
            this.dateLayout = (RelativeLayout) rootView.findViewById(R.id.date_layout);
            this.dateDepartText = (TextView) rootView.findViewById(R.id.date_depart);
            this.dateWeekText = (TextView) rootView.findViewById(R.id.date_week);
            this.searchButton = (Button) rootView.findViewById(R.id.search_btn);
            this.historyLayout = rootView.findViewById(R.id.layout_history_search);
            this.historyItemsContainer = (LinearLayout) rootView.findViewById(R.id.history_item_view);
            this.historyClearView = rootView.findViewById(R.id.history_clear);
            // Each of these views reports through the same listener, which tells them apart by
            // view id.
            this.historyClearView.setOnClickListener(this.clickListener);
            this.departCityView.setOnClickListener(this.clickListener);
            this.arriveCityView.setOnClickListener(this.clickListener);
            this.exchangeIcon.setOnClickListener(this.clickListener);
            this.dateLayout.setOnClickListener(this.clickListener);
            this.searchButton.setOnClickListener(this.clickListener);
            // The first paint needs getModel() to be set and travelDate to be non-null, since
            // refreshDate calls getTimeInMillis on it.
            refreshDepartCity();
            refreshArriveCity();
            refreshDate();
            refreshHistory();
        }
        return rootView;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeRedirect, false, "7da2f57068a059e155e97dd465e8a76d", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeRedirect, false, "7da2f57068a059e155e97dd465e8a76d", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The flag picks which parts to repaint; 0 and any value not listed below leave the view
        // as it is.
        switch (getModel().pendingRenderFlag) {
            case 1:
                refreshDate();
                return;
            // Cases 2 and 3 repaint the same three parts and differ only in whether the date comes
            // first or last.
            case 2:
                refreshDepartCity();
                refreshArriveCity();
                refreshDate();
                return;
            case 3:
                refreshDate();
                refreshDepartCity();
                refreshArriveCity();
                return;
            case 4:
                refreshHistory();
                return;
            // Case 5 repaints the date, then shows the cities through setTextByAnimation; empty
            // names get the choose-city prompt in black2, where refreshDepartCity and
            // refreshArriveCity use white.
            case 5:
                refreshDate();
                // When PatchProxy handles this step, the date has already been refreshed but the
                // city labels are left alone.
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "030243ebb3e61e6f99bc9c72e913476c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "030243ebb3e61e6f99bc9c72e913476c", new Class[0], Void.TYPE);
                    return;
                }
                // A null or empty name counts as missing, because TextUtils.isEmpty is true for
                // both.
                if (!TextUtils.isEmpty(getModel().departCity)) {
                    this.departCityView.setTextByAnimation(getModel().departCity);
                } else {
                    this.departCityView.setText(super.context.getString(R.string.trip_train_choose_city));
                    this.departCityView.setTextColor(super.context.getResources().getColor(R.color.trip_train_black2));
                }
                if (!TextUtils.isEmpty(getModel().arriveCity)) {
                    this.arriveCityView.setTextByAnimation(getModel().arriveCity);
                    // The arrive label is set the same way as the depart label above, each on its
                    // own.
                    return;
                } else {
                    this.arriveCityView.setText(super.context.getString(R.string.trip_train_choose_city));
                    this.arriveCityView.setTextColor(super.context.getResources().getColor(R.color.trip_train_black2));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Swaps the two model fields through a temporary string; a null city is swapped like any other
     * value and becomes the prompt when redrawn.
     */
    public static void swapCities(ShipHeadBlock2 block) {
        if (PatchProxy.isSupport(new Object[0], block, changeRedirect, false, "fe021532badbbd957b324a55a3260946", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeRedirect, false, "fe021532badbbd957b324a55a3260946", new Class[0], Void.TYPE);
            return;
        }
        String departCity = block.getModel().departCity;
        block.getModel().departCity = block.getModel().arriveCity;
        block.getModel().arriveCity = departCity;
    }

    /**
     * Fills the depart label from the model, or with the choose-city prompt when the name is null
     * or empty; both branches use the white text color.
     */
    private void refreshDepartCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "906f4143765aee8b0e59efe598c9d452", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "906f4143765aee8b0e59efe598c9d452", new Class[0], Void.TYPE);
        } else if (!TextUtils.isEmpty(getModel().departCity)) {
            this.departCityView.setText(getModel().departCity);
            this.departCityView.setTextColor(super.context.getResources().getColor(R.color.trip_train_white));
        } else {
            this.departCityView.setText(super.context.getString(R.string.trip_train_choose_city));
            this.departCityView.setTextColor(super.context.getResources().getColor(R.color.trip_train_white));
        }
    }

    /**
     * Static bridge so the animation listener can call the instance refresh on the block it was
     * given.
     */
    private static void refreshDepartFromBlock(ShipHeadBlock2 block) {
        block.refreshDepartCity();
    }

    private void refreshArriveCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "fdd12d7f2516e8fec18d48c4e81e7dd1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "fdd12d7f2516e8fec18d48c4e81e7dd1", new Class[0], Void.TYPE);
        } else if (!TextUtils.isEmpty(getModel().arriveCity)) {
            this.arriveCityView.setText(getModel().arriveCity);
            this.arriveCityView.setTextColor(super.context.getResources().getColor(R.color.trip_train_white));
        } else {
            this.arriveCityView.setText(super.context.getString(R.string.trip_train_choose_city));
            this.arriveCityView.setTextColor(super.context.getResources().getColor(R.color.trip_train_white));
        }
    }

    /**
     * Same bridge for the arrive label.
     */
    private static void refreshArriveFromBlock(ShipHeadBlock2 block) {
        block.refreshArriveCity();
    }

    /**
     * Writes the travel date and its weekday into the two date labels; it requires a non-null
     * travelDate.
     */
    public final void refreshDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "e5872c1167ad93e822631c674de265dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "e5872c1167ad93e822631c674de265dd", new Class[0], Void.TYPE);
            return;
        }
        // With the "M月d日" pattern, March 5 becomes "3月5日"; no year and no leading zeros.
        this.dateDepartText.setText(DateUtils.getDateFormat("M月d日").format(Long.valueOf(getModel().travelDate.getTimeInMillis())));
        this.dateWeekText.setText(DateUtils.formatWeekDay(getModel().travelDate.getTimeInMillis()));
    }

    /**
     * Rebuilds the history row from the model's list, one view per non-null record, each with a
     * listener that reports its list index.
     */
    private void refreshHistory() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "3e758d5cf0566127d9f962db683a5a48", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "3e758d5cf0566127d9f962db683a5a48", new Class[0], Void.TYPE);
            return;
        }
        // Old rows are removed first so that repeated calls replace the entries rather than add
        // more.
        this.historyItemsContainer.removeAllViews();
        if (CollectionUtils2.isEmpty(getModel().historyRecords)) {
            // A null or empty list hides the whole history section.
            this.historyLayout.setVisibility(View.GONE);
            return;
        }
        this.historyLayout.setVisibility(View.VISIBLE);
        List<ShipHeadData.SearchRecord> list = getModel().historyRecords;
        // Both -2 values are WRAP_CONTENT; one params object with a 20 dp right margin is shared
        // by every row added below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.rightMargin = ScreenUtils.dp2px(super.context, 20.0f);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ShipHeadData.SearchRecord searchRecord = list.get(i);
            // Null entries get no view, but later entries keep their list index: for [A, null, B],
            // B's row reports index 2.
            if (searchRecord != null) {
                SearchRecordView searchRecordView = new SearchRecordView(super.context);
                if (PatchProxy.isSupport(new Object[]{searchRecord}, searchRecordView, SearchRecordView.changeQuickRedirect, false, "b6ff8055aa5fb9ea71fc795a450c3dbb", 4611686018427387904L, new Class[]{ShipHeadData.SearchRecord.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{searchRecord}, searchRecordView, SearchRecordView.changeQuickRedirect, false, "b6ff8055aa5fb9ea71fc795a450c3dbb", new Class[]{ShipHeadData.SearchRecord.class}, Void.TYPE);
                } else if (searchRecord == null || TextUtils.isEmpty(searchRecord.departName) || TextUtils.isEmpty(searchRecord.arriveName)) {
                    searchRecordView.setVisibility(View.GONE);
                } else {
                    searchRecordView.setVisibility(View.VISIBLE);
                    searchRecordView.fromView.setText(searchRecord.departName);
                    searchRecordView.toView.setText(searchRecord.arriveName);
                }
                // The loop index is copied to a final local so each listener keeps its own value.
                final int position = i;
                searchRecordView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "c9d95cce7974c92b34c3f9e739d6feb3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "c9d95cce7974c92b34c3f9e739d6feb3", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The index is written before the flag and the event call so the presenter
                        // can read which record was tapped when it handles code 6.
                        ShipHeadBlock2.this.getModel().selectedHistoryIndex = position;
                        ShipHeadBlock2.this.getModel().extraFlags = 6;
                        ShipHeadBlock2.this.presenter.handleViewEvent();
                    }
                });
                this.historyItemsContainer.addView(searchRecordView, layoutParams);
            }
        }
    }
}
