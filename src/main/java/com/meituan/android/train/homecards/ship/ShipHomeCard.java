/*
 * Builds and refreshes the ship home card's views from its ShipCardData model. createView inflates
 * the layout, wires the city, exchange, date, tips, search and route controls, and fills them all
 * once. After that, onBindView refreshes only what the model's pendingRenderFlag selects. Controls
 * report taps through one shared presenter, using extraFlags codes 1 to 5 and 7 to 10. The swap
 * animation ends in SwapAnimatorListener, which uses this class's static helpers to swap title and
 * subtitle and redraw the cities. Any change that can alter the card's height ends in
 * notifyHeightChanged.
 */
package com.meituan.android.train.homecards.ship;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.Space;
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

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.views.TrafficAutoCenterTipView;
import com.meituan.android.trafficayers.views.TrafficCityAnimTextView;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.homecards.ButtonPressAnimator;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Home card with depart and arrive cities, a date, a tips bar and up to three route rows. Each tap
 * writes an extraFlags code into the ShipCardData model and then calls presenter.handleViewEvent().
 * Changes from the model come back through onBindView, keyed by pendingRenderFlag.
 */
public final class ShipHomeCard extends AbstractView<ShipCardData> {
    /**
     * Passed to every PatchProxy check in this class. When a check reports a replacement, the
     * replacement runs instead of the method body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Button searchButton;
    public RelativeLayout dateLayout;
    private TrafficCityAnimTextView departCityView;
    private TrafficCityAnimTextView arriveCityView;
    private ImageView exchangeCityIcon;
    private TextView departDateText;
    private TextView weekText;
    private TrafficAutoCenterTipView tipsView;
    private Space bottomSpace;
    private View bottomRoot;
    private LinearLayout bottomContainer;
    /**
     * One listener is shared by the depart, arrive, exchange and date controls, and it tells them
     * apart by view id. It is built in the constructor, so it already exists when createView
     * attaches it.
     */
    private View.OnClickListener clickListener;

    public ShipHomeCard(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d35ee8150b73cfcb85a1e6b94d7e5bf3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d35ee8150b73cfcb85a1e6b94d7e5bf3", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(final View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1b8f62a0cf4fdff5d4089b40a8854367", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1b8f62a0cf4fdff5d4089b40a8854367", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Each view id maps to an extraFlags code: depart 1, arrive 2, exchange 3,
                    // date 4, history clear 7.
                    if (view.getId() == R.id.depart_city) {
                        getModel().extraFlags = 1;
                        // extraFlags must be written before handleViewEvent, because handleViewEvent
                        // takes no argument saying which control fired.
                        departPresenter(ShipHomeCard.this).handleViewEvent();
                    } else if (view.getId() == R.id.arrive_city) {
                        getModel().extraFlags = 2;
                        arrivePresenter(ShipHomeCard.this).handleViewEvent();
                    } else if (view.getId() == R.id.exchange_city_iv) {
                        getModel().extraFlags = 3;
                        exchangePresenter(ShipHomeCard.this).handleViewEvent();
                        // The presenter hears about the swap before the animation starts. The
                        // model's title and subtitle change only when the slide ends, in
                        // SwapAnimatorListener.
                        playSwapAnimation(ShipHomeCard.this);
                    } else if (view.getId() == R.id.date_layout) {
                        getModel().extraFlags = 4;
                        datePresenter(ShipHomeCard.this).handleViewEvent();
                    } else if (view.getId() == R.id.history_clear) {
                        getModel().extraFlags = 7;
                        historyPresenter(ShipHomeCard.this).handleViewEvent();
                    }
                }
            };
        }
    }

    @Override
    public final View createView(final Bundle bundle, final ViewGroup viewGroup) {
        View inflate;
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "f60cd8a178f226249e411087fe84ece7", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            inflate = (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "f60cd8a178f226249e411087fe84ece7", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // The layout is inflated with attachToRoot set to false, so the caller must add the
            // returned view to the parent.
            inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_train_fragment_home_card_ship, viewGroup, false);
            // A separate PatchProxy check covers binding the inflated views. When it dispatches,
            // the inflated view is still returned, but nothing below runs.
            if (PatchProxy.isSupport(new Object[]{inflate}, this, changeQuickRedirect, false, "696447bf7d0090e98ee3d5abc029559a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{inflate}, this, changeQuickRedirect, false, "696447bf7d0090e98ee3d5abc029559a", new Class[]{View.class}, Void.TYPE);
            } else {
                this.tipsView = (TrafficAutoCenterTipView) inflate.findViewById(R.id.tips_layout);
                this.tipsView.setTipBackground(null);
                this.departCityView = (TrafficCityAnimTextView) inflate.findViewById(R.id.depart_city);
                // The offsets in playSwapAnimation
                // assume depart text hugs the left edge and arrive text the right edge.
                this.departCityView.setGravity(Gravity.LEFT);
                this.arriveCityView = (TrafficCityAnimTextView) inflate.findViewById(R.id.arrive_city);
                this.arriveCityView.setGravity(Gravity.RIGHT);
                this.exchangeCityIcon = (ImageView) inflate.findViewById(R.id.exchange_city_iv);
                this.dateLayout = (RelativeLayout) inflate.findViewById(R.id.date_layout);
                this.departDateText = (TextView) inflate.findViewById(R.id.date_depart);
                this.weekText = (TextView) inflate.findViewById(R.id.date_week);
                this.searchButton = (Button) inflate.findViewById(R.id.search_btn);
                this.bottomSpace = (Space) inflate.findViewById(R.id.bottom_space);
                // The spacer shows only when there are no routes; see
                // updateRouteList.
                this.bottomSpace.setVisibility(View.GONE);
                this.bottomRoot = inflate.findViewById(R.id.bottom_root);
                this.bottomContainer = (LinearLayout) inflate.findViewById(R.id.bottom_container);
                // The route area starts out visible. updateRouteList hides it again when neither
                // route list has entries.
                this.bottomRoot.setVisibility(View.VISIBLE);
                this.departCityView.setOnClickListener(this.clickListener);
                this.arriveCityView.setOnClickListener(this.clickListener);
                this.exchangeCityIcon.setOnClickListener(this.clickListener);
                this.dateLayout.setOnClickListener(this.clickListener);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f1af41ae930c6e712b0d1561c3f1015", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f1af41ae930c6e712b0d1561c3f1015", new Class[0], Void.TYPE);
                } else {
                    // The animator plays the press effect on the search button, and its callback
                    // turns the press into startSearch through SearchClickListener.
                    ButtonPressAnimator buttonPressAnimator = new ButtonPressAnimator();
                    buttonPressAnimator.animatePress(this.searchButton);
                    buttonPressAnimator.callback = new SearchClickListener(this);
                }
                // These are the same five refresh steps as pendingRenderFlag 2. They read
                // getModel(), so the model must already be set when createView runs.
                this.updateDepartCity();
                this.updateArriveCity();
                this.updateDate();
                this.updateTips();
                this.updateRouteList();
            }
        }
        return inflate;
    }

    @Override
    public final void onBindView(final View view, final Bundle bundle, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ecd46087c7fe3b244d66239187b938a6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ecd46087c7fe3b244d66239187b938a6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // pendingRenderFlag decides what refreshes: 1 the date only, 2 everything, 3 date and cities,
        // 5 date and cities with animated text. Any other value changes nothing.
        switch (this.getModel().pendingRenderFlag) {
            case 1:
                this.updateDate();
                break;
            case 2:
                this.updateDepartCity();
                this.updateArriveCity();
                this.updateDate();
                this.updateTips();
                this.updateRouteList();
                break;
            case 3:
                this.updateDate();
                this.updateDepartCity();
                this.updateArriveCity();
                break;
            // Unlike case 3, a non-empty city here is set with setTextByAnimation and its text
            // colour is left as it is. An empty city still falls back to the grey placeholder.
            case 5:
                this.updateDate();
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d89f79b9724a171772343c629b3f638f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d89f79b9724a171772343c629b3f638f", new Class[0], Void.TYPE);
                    // If this patch check dispatches, the date has already been refreshed above
                    // but the city texts are left untouched.
                    return;
                } else if (TextUtils.isEmpty(this.getModel().title)) {
                    this.departCityView.setText(this.context.getString(R.string.trip_train_depart_city));
                    this.departCityView.setTextColor(this.departCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
                } else {
                    this.departCityView.setTextByAnimation(this.getModel().title);
                }
                if (TextUtils.isEmpty(this.getModel().subtitle)) {
                    this.arriveCityView.setText(this.context.getString(R.string.trip_train_arrive_city));
                    this.arriveCityView.setTextColor(this.arriveCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
                    return;
                } else {
                    this.arriveCityView.setTextByAnimation(this.getModel().subtitle);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * A null or empty title shows the depart placeholder in the default grey. Otherwise the title
     * is shown in black, so the colour always tells whether a city has been chosen.
     */
    private void updateDepartCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dde35e1b25ea317660d27dfaa9aca4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dde35e1b25ea317660d27dfaa9aca4e", new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(this.getModel().title)) {
            this.departCityView.setText(this.context.getString(R.string.trip_train_depart_city));
            this.departCityView.setTextColor(this.departCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
        } else {
            this.departCityView.setText(this.getModel().title);
            this.departCityView.setTextColor(this.departCityView.getResources().getColor(R.color.black));
        }
    }

    /**
     * Mirrors updateDepartCity but reads subtitle and writes the arrive view and its placeholder.
     */
    private void updateArriveCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10c68a65be89af95338c045454fb5b5b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10c68a65be89af95338c045454fb5b5b", new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(this.getModel().subtitle)) {
            this.arriveCityView.setText(this.context.getString(R.string.trip_train_arrive_city));
            this.arriveCityView.setTextColor(this.arriveCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
        } else {
            this.arriveCityView.setText(this.getModel().subtitle);
            this.arriveCityView.setTextColor(this.arriveCityView.getResources().getColor(R.color.black));
        }
    }

    /**
     * Both texts come from the same model date, which must be non-null.
     */
    public final void updateDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebab45badb66673ad8dfa7a832824dfa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebab45badb66673ad8dfa7a832824dfa", new Class[0], Void.TYPE);
            return;
        }
        // The date is formatted with the literal pattern given here, where M is the month and d
        // the day.
        this.departDateText.setText(DateUtils.getDateFormat("M\u6708d\u65e5").format(Long.valueOf(getModel().date.getTimeInMillis())));
        this.weekText.setText(DateUtils.getWeekday(this.getModel().date.getTimeInMillis()));
    }

    private void updateTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05b32417e0ccf00deac05515bf26d735", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05b32417e0ccf00deac05515bf26d735", new Class[0], Void.TYPE);
        } else {
            // The tip is hidden when tipsInfo is missing or has no title, and in that case its
            // content is never read.
            if (this.getModel().tipsInfo == null || this.getModel().tipsInfo.getTitle() == null) {
                this.tipsView.setVisibility(View.GONE);
            } else {
                this.tipsView.setVisibility(View.VISIBLE);
                // The background is cleared again on every refresh, not only once in createView.
                this.tipsView.setTipBackground(null);
                this.tipsView.setTipText(this.getModel().tipsInfo.getTitle());
                // The arrow and the click handler appear only when there is content to open. With
                // empty content, any earlier listener is removed by setting it to null.
                if (CollectionUtils2.isEmpty(this.getModel().tipsInfo.getContent())) {
                    this.tipsView.setShowArrow(false);
                    this.tipsView.setOnClickListener(null);
                } else {
                    this.tipsView.setShowArrow(true);
                    this.tipsView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(final View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0abab79b8a2b4bb618f6c81b3587b1d1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0abab79b8a2b4bb618f6c81b3587b1d1", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Code 8 tells the presenter that the tip was tapped.
                            ShipHomeCard.this.getModel().extraFlags = 8;
                            redirectPresenter(ShipHomeCard.this).handleViewEvent();
                        }
                    });
                }
            }
            // This runs after both the show and the hide branch, because either one can change the
            // card's height.
            this.notifyHeightChanged();
        }
    }

    /**
     * Shows rows from routeList, falling back to backupRouteList when routeList is empty. At most
     * three non-null entries are shown. Each row is wired to report its list position.
     */
    private void updateRouteList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "583951ff9d52902bad0ae23f5c1127e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "583951ff9d52902bad0ae23f5c1127e9", new Class[0], Void.TYPE);
            return;
        }
        List<ShipFrontInfoResult.RouteListBean> routeList = getModel().routeList;
        if (CollectionUtils2.isEmpty(routeList)) {
            routeList = getModel().backupRouteList;
        }
        // With no routes in either list, the spacer takes the route area's place. The container is
        // not cleared on this path, so old rows stay inside it but are hidden.
        if (CollectionUtils2.isEmpty(routeList)) {
            this.bottomSpace.setVisibility(View.VISIBLE);
            this.bottomRoot.setVisibility(View.GONE);
            this.notifyHeightChanged();
            return;
        }
        this.bottomRoot.setVisibility(View.VISIBLE);
        // Clearing before adding keeps repeated refreshes under flag 2 from stacking duplicate
        // rows.
        this.bottomContainer.removeAllViews();
        this.bottomSpace.setVisibility(View.GONE);
        // i is the row limit and is raised by one for each null entry. For example, with [A, null,
        // B, C, D], the null raises i to 4, so A, B and C are shown with indexes 0, 2 and 3, and
        // the loop stops at i2 = 4.
        int i = 3;
        int size = routeList.size();
        // null entries are skipped and do not count toward the routes shown
        for (int i2 = 0; i2 < size && i2 < i; i2++) {
            final ShipFrontInfoResult.RouteListBean routeListBean = routeList.get(i2);
            if (routeListBean == null) {
                i++;
            } else if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i2), routeListBean}, this, changeQuickRedirect, false, "34a16c640299fe9aa2d914dec825ece7", 4611686018427387904L, new Class[]{Integer.TYPE, ShipFrontInfoResult.RouteListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i2), routeListBean}, this, changeQuickRedirect, false, "34a16c640299fe9aa2d914dec825ece7", new Class[]{Integer.TYPE, ShipFrontInfoResult.RouteListBean.class}, Void.TYPE);
            } else {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_train_home_card_ship_bottom_item, (ViewGroup) this.bottomContainer, false);
                TextView textView = (TextView) inflate.findViewById(R.id.departCityTextView);
                TextView arriveTextView = (TextView) inflate.findViewById(R.id.arriveCityTextView);
                // When a city name is empty, the row keeps whatever text the item layout has by
                // default.
                if (!TextUtils.isEmpty(routeListBean.getFromCityName())) {
                    textView.setText(routeListBean.getFromCityName());
                }
                if (!TextUtils.isEmpty(routeListBean.getToCityName())) {
                    arriveTextView.setText(routeListBean.getToCityName());
                }
                // i2 is passed as the list position, which is the index RouteItemClickListener
                // stores in the model.
                inflate.setOnClickListener(new RouteItemClickListener(this, i2));
                this.bottomContainer.addView(inflate);
            }
        }
        this.notifyHeightChanged();
    }

    private void notifyHeightChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7058cb8d71b5a69131d8c0a462a92b94", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7058cb8d71b5a69131d8c0a462a92b94", new Class[0], Void.TYPE);
        } else if (this.presenter != null) {
            // It goes out once the current pass is over, as the card may be creating its view.
            final com.meituan.android.hplus.ripper.model.WhiteBoard board = this.presenter.getWhiteBoard();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RipperEventUtils.postEvent(board, "home_card_ship_height_changed", null);
                }
            });
        }
    }

    /**
     * Every *Presenter accessor in this class returns the same presenter field. All taps therefore
     * reach one handleViewEvent and are told apart only by extraFlags.
     */
    public static ViewPresenter departPresenter(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.presenter;
    }

    public static ViewPresenter arrivePresenter(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.presenter;
    }

    public static ViewPresenter exchangePresenter(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.presenter;
    }

    /**
     * Plays the swap effect in two parallel 300 ms sets. One fades both cities out and back in.
     * The other slides each city text to the opposite side and turns the exchange icon half a
     * turn.
     */
    public static void playSwapAnimation(final ShipHomeCard shipHomeCard) {
        if (PatchProxy.isSupport(new Object[0], shipHomeCard, changeQuickRedirect, false, "e0dcb820a49ace3bbc5c490a164541b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], shipHomeCard, changeQuickRedirect, false, "e0dcb820a49ace3bbc5c490a164541b9", new Class[0], Void.TYPE);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // In the builder, both after() calls place the fade-outs before the anchor fade-in, and
        // with() pairs the fade-ins. So both cities fade out over the first 150 ms and back in
        // over the next 150 ms, which matches the 300 ms slide.
        animatorSet.play(ObjectAnimator.ofFloat(shipHomeCard.departCityView, "alpha", 0.0f, 1.0f)).with(ObjectAnimator.ofFloat(shipHomeCard.arriveCityView, "alpha", 0.0f, 1.0f)).after(ObjectAnimator.ofFloat(shipHomeCard.departCityView, "alpha", 1.0f, 0.0f)).after(ObjectAnimator.ofFloat(shipHomeCard.arriveCityView, "alpha", 1.0f, 0.0f));
        animatorSet.setDuration(150L);
        // These distances move each text to the opposite edge. For example, with depart left 0,
        // arrive right 300, depart content 80 and arrive content 100: right is 220, so the depart
        // text moves from 0..80 to 220..300. right2 is 200, so the arrive text moves from 200..300
        // to 0..100.
        int right = (shipHomeCard.arriveCityView.getRight() - shipHomeCard.departCityView.getLeft()) - shipHomeCard.departCityView.getContentWidth();
        int right2 = (shipHomeCard.arriveCityView.getRight() - shipHomeCard.departCityView.getLeft()) - shipHomeCard.arriveCityView.getContentWidth();
        AnimatorSet animatorSet2 = new AnimatorSet();
        // Each TranslationX animator has a single target value, so it animates from the view's
        // current translation.
        animatorSet2.playTogether(ObjectAnimator.ofFloat(shipHomeCard.arriveCityView, "TranslationX", -right2), ObjectAnimator.ofFloat(shipHomeCard.departCityView, "TranslationX", right), ObjectAnimator.ofFloat(shipHomeCard.exchangeCityIcon, "rotation", 0.0f, 180.0f));
        animatorSet2.setDuration(300L);
        // The listener starts the fade set when the slide starts. When the slide ends, it resets
        // the translations and swaps the cities in the model.
        animatorSet2.addListener(new SwapAnimatorListener(shipHomeCard, animatorSet));
        animatorSet2.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet2.start();
    }

    public static ViewPresenter datePresenter(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.presenter;
    }

    public static ViewPresenter historyPresenter(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.presenter;
    }

    public static void startSearch(final ShipHomeCard shipHomeCard) {
        if (PatchProxy.isSupport(new Object[0], shipHomeCard, changeQuickRedirect, false, "2b5e90719a166070015442d3045583d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], shipHomeCard, changeQuickRedirect, false, "2b5e90719a166070015442d3045583d2", new Class[0], Void.TYPE);
            return;
        }
        // Code 5 marks a search. Unlike notifyHeightChanged, this path does not check whether
        // presenter is null.
        shipHomeCard.getModel().extraFlags = 5;
        shipHomeCard.presenter.handleViewEvent();
    }

    /**
     * These accessors let SwapAnimatorListener reach the private views it locks and resets.
     */
    public static ImageView getExchangeCityIcon(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.exchangeCityIcon;
    }

    public static TrafficCityAnimTextView getDepartCityView(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.departCityView;
    }

    public static TrafficCityAnimTextView getArriveCityView(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.arriveCityView;
    }

    /**
     * Changes only the model. For title A and subtitle B, the result is title B and subtitle A.
     * The views are not redrawn until refreshDepartCity and refreshArriveCity run.
     */
    public static void swapCities(final ShipHomeCard shipHomeCard) {
        if (PatchProxy.isSupport(new Object[0], shipHomeCard, changeQuickRedirect, false, "62541c71a5bf034aafef27d67b2d61f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], shipHomeCard, changeQuickRedirect, false, "62541c71a5bf034aafef27d67b2d61f2", new Class[0], Void.TYPE);
            return;
        }
        String str = shipHomeCard.getModel().title;
        shipHomeCard.getModel().title = shipHomeCard.getModel().subtitle;
        shipHomeCard.getModel().subtitle = str;
    }

    /**
     * These wrappers let SwapAnimatorListener redraw the city texts through the private update
     * methods.
     */
    public static void refreshDepartCity(final ShipHomeCard shipHomeCard) {
        shipHomeCard.updateDepartCity();
    }

    public static void refreshArriveCity(final ShipHomeCard shipHomeCard) {
        shipHomeCard.updateArriveCity();
    }

    public static ViewPresenter redirectPresenter(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.presenter;
    }

    public static ViewPresenter routeItemPresenter(final ShipHomeCard shipHomeCard) {
        return shipHomeCard.presenter;
    }
}
