/*
 * Feeds a RecyclerView on the train detail page with up to four kinds of rows: an optional voucher
 * tip at the top, one row for each seat class, then an optional flight suggestion and an optional
 * adjust-ticket recommendation. getItemCount counts these rows from the view model. It also sets
 * the hasVoucher and hasFlight flags, which getItemViewType and onBindViewHolder then use to map a
 * position to a row kind and to an index into numberDetails. Each bound seat row gets a seat
 * domain object, built around the shared TrainDetailDomain, that supplies its button look and
 * click behavior. A seat row can open a list of purchase-channel rows built by addChannelViews;
 * expandedHolder remembers the last one opened so it can be closed before another opens. The
 * nested listener classes reach the adapter's private state through its static accessors and start
 * the adjust-ticket plan list or a new train detail page.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adjustticket.AdjustTicketItemView;
import com.meituan.android.train.block.FlightSuggestBlock;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TrainDetailActivityParam;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainDetailDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seat.SeatBookingDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seat.SeatFallbackDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel.DoorDeliverySeatChannel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel.Exempt12306SeatChannel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel.OfficialPurchaseSeatChannel;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.views.VoucherTipView;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method and listener here first asks PatchProxy.isSupport whether a redirect is registered
 * for it under patchRedirect. If one is, PatchProxy.accessDispatch runs in its place, its result
 * is returned where the method has one, and the body below is skipped. The same guard also wraps
 * single blocks inside onBindViewHolder and addChannelViews, so a redirect can replace just one
 * part of a bind while the rest still runs.
 */
public class TrainNumberRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Static, so one redirect setting covers every adapter instance; it is read by each PatchProxy
     * guard in this class and its holders.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set on the first bind that shows a recommendation, so its exposure event is sent once for
     * each adapter instance, not on every rebind while scrolling.
     */
    private boolean recommendTracked;
    /**
     * Guards the exposure event for a concrete adjust-ticket plan in the same way. It is set only
     * in the recommendation branch of onBindViewHolder, once a plan with an available seat is
     * shown.
     */
    private boolean flightTracked;
    /**
     * The seat row whose channel list was last opened by a click; it is collapsed before another
     * row is opened. The click handler replaces this field but never sets it back to null.
     */
    public TrainNumberViewHolder expandedHolder;
    /**
     * Recomputed on each getItemCount call. It is true when flightSpecialPrice has flight data,
     * which reserves one row right after the seat rows.
     */
    private boolean hasFlight;
    /**
     * Recomputed on each getItemCount call. It is true when tipsInfo is non-null, which puts the
     * voucher tip at position 0 and shifts every seat row down by one.
     */
    private boolean hasVoucher;
    private UserCenter passportManager;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Read again on every count, view type and bind call; apart from the two row flags, nothing
     * derived from it is cached between calls.
     */
    private TrainDetailViewModel viewModel;
    /**
     * Consulted when picking a row's seat domain: its isStudent() result and its
     * viewModel.fromSearch flag choose the domain class in onBindViewHolder.
     */
    private TrainDetailDomain seatDomain;
    /**
     * Passed through to each seat domain and channel action; the adapter never calls it itself.
     */
    private TrainDetailBlock2 callback;

    /**
     * Stores the context, view model and block, then builds the shared TrainDetailDomain and
     * prepares the inflater. The context field is assigned before TrainDetailDomain and
     * LayoutInflater.from read it, so that order must be kept.
     */
    public TrainNumberRecyclerViewAdapter(Context context, TrainDetailViewModel trainDetailViewModel, TrainDetailBlock2 trainDetailBlock2) {
        if (PatchProxy.isSupport(new Object[]{context, trainDetailViewModel, trainDetailBlock2}, this, patchRedirect, false, "996bdefe5167117e6e6b54a15b941a82", 6917529027641081856L, new Class[]{Context.class, TrainDetailViewModel.class, TrainDetailBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, trainDetailViewModel, trainDetailBlock2}, this, patchRedirect, false, "996bdefe5167117e6e6b54a15b941a82", new Class[]{Context.class, TrainDetailViewModel.class, TrainDetailBlock2.class}, Void.TYPE);
            return;
        }
        this.passportManager = null;
        this.recommendTracked = false;
        this.flightTracked = false;
        this.context = context;
        this.viewModel = trainDetailViewModel;
        this.callback = trainDetailBlock2;
        // Built once here. Every seat domain and channel action created later receives this same
        // instance.
        this.seatDomain = new TrainDetailDomain(trainDetailViewModel, this.context);
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // The inflater is registered with Transformer.collectInflater under this class name before
        // it is stored for onCreateViewHolder.
        Transformer.collectInflater("com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view.TrainNumberRecyclerViewAdapter", layoutInflater);
        this.inflater = layoutInflater;
        // Replaces the null set at the start of the constructor with the UserManager instance for
        // this context.
        this.passportManager = UserManager.getInstance(context);
    }

    /**
     * Static accessor so the nested static listener classes can read the private context.
     */
    public static Context getContext(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter) {
        return trainNumberRecyclerViewAdapter.context;
    }

    /**
     * Static bridge to the private updateExpandButton, used by the seat row click handler.
     */
    public static void setExpandState(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter, boolean z, TrainNumberViewHolder trainNumberViewHolder) {
        trainNumberRecyclerViewAdapter.updateExpandButton(z, trainNumberViewHolder);
    }

    /**
     * Static accessor for the private view model. The nested listeners call it at click time, so
     * they see the model as it is when clicked, not as it was at bind.
     */
    public static TrainDetailViewModel getViewModel(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter) {
        return trainNumberRecyclerViewAdapter.viewModel;
    }

    // View types: 0 seat row, 1 adjust-ticket recommendation, 2 flight suggestion, 3 voucher tip
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each branch leaves its holder here. Any view type other than 1, 2 or 3 falls to the seat
        // row layout, so type 0 is the default.
        RecyclerView.ViewHolder uVar;
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "132adbbf560d215d4a4fa9877e4f30db", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            uVar = (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "132adbbf560d215d4a4fa9877e4f30db", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        } else if (i == 1) {
            // The entry layout is inflated without attaching it. The holder's own
            // AdjustTicketItemView is then added to the root container once, here, so later binds
            // only fill it in and hide or show it.
            View inflate = this.inflater.inflate(R.layout.trip_train_layout_train_detail_recommendation_entry, viewGroup, false);
            ViewGroup viewGroup2 = (ViewGroup) inflate.findViewById(R.id.train_detail_ll_root_container);
            RecommendationViewHolder recommendationViewHolder = new RecommendationViewHolder(inflate);
            viewGroup2.addView(RecommendationViewHolder.getAdjustTicketHelper(recommendationViewHolder).itemView);
            uVar = recommendationViewHolder;
        } else if (i == 2) {
            // The FlightSuggestBlock is both the item view and the holder's suggestBlock; the
            // holder casts its view back to that type.
            uVar = new FlightSuggestViewHolder(new FlightSuggestBlock(this.context));
        } else if (i == 3) {
            VoucherTipView voucherTipView = new VoucherTipView(this.context);
            // Match-parent width and wrap-content height, because a view built in code gets no
            // layout params from a layout file.
            voucherTipView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            uVar = new VoucherViewHolder(voucherTipView);
        } else {
            View inflate2 = this.inflater.inflate(R.layout.trip_train_layout_trainnumber_list_item, viewGroup, false);
            TrainNumberViewHolder trainNumberViewHolder = new TrainNumberViewHolder(inflate2);
            uVar = trainNumberViewHolder;
        }
        return uVar;
    }

    /**
     * Dispatches on the holder's class, not on the view type, through four separate if blocks; a
     * holder matches only one of them. Seat rows are bound only when the position falls inside the
     * seat range, so a seat holder at any other position keeps its old content.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder uVar, int i) {
        if (PatchProxy.isSupport(new Object[]{uVar, new Integer(i)}, this, patchRedirect, false, "1d0f02be2207c9fe7250bd4acde71bf8", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uVar, new Integer(i)}, this, patchRedirect, false, "1d0f02be2207c9fe7250bd4acde71bf8", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if ((uVar instanceof RecommendationViewHolder)) {
            final RecommendationViewHolder recommendationViewHolder = (RecommendationViewHolder) uVar;
            if (PatchProxy.isSupport(new Object[]{recommendationViewHolder, new Integer(i)}, this, patchRedirect, false, "07edf4300c7913ed615e05e193dc8e2d", 4611686018427387904L, new Class[]{RecommendationViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recommendationViewHolder, new Integer(i)}, this, patchRedirect, false, "07edf4300c7913ed615e05e193dc8e2d", new Class[]{RecommendationViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Hidden first, so a recycled holder stays hidden when there is no description; it
                // is shown again only further down.
                recommendationViewHolder.rootContainer.setVisibility(View.GONE);
                // The description is read only when the position is at or past
                // numberDetails.size(), that is after the seat rows. With 3 seat rows and no
                // voucher, positions 3 and 4 qualify. A null view model, seat list or
                // recommendation also gives null, which keeps the row hidden.
                String desc = (this.viewModel == null || this.viewModel.numberDetails == null || this.viewModel.recommendation == null || i < this.viewModel.numberDetails.size()) ? null : this.viewModel.recommendation.getDesc();
                if (!TextUtils.isEmpty(desc)) {
                    if (!this.recommendTracked) {
                        TrackingUtils.trackEvent("b_uhkylmbc", "车次详情页-火车票", "展示上车补票推荐条");
                        this.recommendTracked = true;
                    }
                    // A tag makes the whole recommendation row open the full plan list. Without
                    // one the listener is cleared, so a recycled holder does not keep a listener
                    // from an earlier bind.
                    boolean z = !TextUtils.isEmpty(this.viewModel.recommendation.getTag());
                    recommendationViewHolder.titleText.setText(desc);
                    recommendationViewHolder.rootContainer.setVisibility(View.VISIBLE);
                    if (z) {
                        // A new listener is made on each bind. It keeps only the adapter and reads
                        // context and view model when clicked.
                        recommendationViewHolder.recommendContainer.setOnClickListener(new AllPlansClickListener(this));
                    } else {
                        recommendationViewHolder.recommendContainer.setOnClickListener(null);
                    }
                    // The concrete plan is shown only when the helper finds an available seat for
                    // the stations and the adjust ticket item. Otherwise the helper is hidden and
                    // the divider above it removed.
                    if (RecommendationViewHolder.getAdjustTicketHelper(recommendationViewHolder).hasAvailableSeat(this.viewModel.stations, this.viewModel.adjustTicketItem)) {
                        // These values go with the plan's exposure event once and are reused by
                        // the plan's click listener for its click event. They read the first train
                        // of the adjust ticket item, so getTrains() must be non-empty here.
                        final HashMap hashMap = new HashMap<>();
                        hashMap.put("frontMoreStations", String.valueOf(this.viewModel.adjustTicketItem.getFrontMoreStations()));
                        hashMap.put("backMoreStations", String.valueOf(this.viewModel.adjustTicketItem.getBackMoreStations()));
                        hashMap.put("repairStations", String.valueOf(this.viewModel.adjustTicketItem.getRepairStations()));
                        hashMap.put("train_code", this.viewModel.adjustTicketItem.getTrains().get(0).trainCode);
                        hashMap.put("from_station", this.viewModel.adjustTicketItem.getTrains().get(0).fromStationName);
                        hashMap.put("to_station", this.viewModel.adjustTicketItem.getTrains().get(0).toStationName);
                        if (!this.flightTracked) {
                            this.flightTracked = true;
                            TrackingUtils.trackEventWithValues("b_bhxywu7w", "车次详情页-火车票", "展示上车补票具体推荐方案", hashMap);
                        }
                        // Bound on every call, unlike the one-time tracking above.
                        RecommendationViewHolder.getAdjustTicketHelper(recommendationViewHolder).bind(this.viewModel.stations, this.viewModel.adjustTicketItem);
                        // The listener receives this bind's tracking map and holder, so its click
                        // event carries the values shown in this row.
                        RecommendationViewHolder.getAdjustTicketHelper(recommendationViewHolder).itemView.setOnClickListener(new RecommendedPlanClickListener(this, hashMap, recommendationViewHolder));
                        recommendationViewHolder.divider.setVisibility(View.VISIBLE);
                    } else {
                        RecommendationViewHolder.getAdjustTicketHelper(recommendationViewHolder).hide();
                        recommendationViewHolder.divider.setVisibility(View.GONE);
                    }
                    if (z) {
                        recommendationViewHolder.tagText.setVisibility(View.VISIBLE);
                        recommendationViewHolder.tagText.setText(this.viewModel.recommendation.getTag());
                        // The resource color is the fallback. Color.parseColor throws on a format
                        // it does not know; that is swallowed here and the fallback is used. An
                        // empty tag color leaves the text color as it was.
                        if (!TextUtils.isEmpty(this.viewModel.recommendation.getTagColor())) {
                            int color = this.context.getResources().getColor(R.color.trip_train_adjust_ticket_time_color);
                            try {
                                color = Color.parseColor(this.viewModel.recommendation.getTagColor());
                            } catch (Exception e) {
                            }
                            recommendationViewHolder.tagText.setTextColor(color);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the tag's space in the layout when
                        // there is no tag.
                        recommendationViewHolder.tagText.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        if ((uVar instanceof FlightSuggestViewHolder)) {
            FlightSuggestViewHolder flightSuggestViewHolder = (FlightSuggestViewHolder) uVar;
            if (PatchProxy.isSupport(new Object[]{flightSuggestViewHolder, new Integer(i)}, this, patchRedirect, false, "c416315889c73971993027a65104c000", 4611686018427387904L, new Class[]{FlightSuggestViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{flightSuggestViewHolder, new Integer(i)}, this, patchRedirect, false, "c416315889c73971993027a65104c000", new Class[]{FlightSuggestViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else if ((this.hasVoucher && i == this.viewModel.numberDetails.size() + 1) || (!this.hasVoucher && i == this.viewModel.numberDetails.size() && this.viewModel.flightSpecialPrice != null)) {
                FlightSpecialPrice.FlightDataBean flightData = this.viewModel.flightSpecialPrice.getFlightData();
                // The tag key and value are written into the flight data bean held by the view
                // model before the block receives it, so they stay set on later binds too.
                flightData.setTagKey("G");
                flightData.setTagValue("flight_traindetail");
                flightSuggestViewHolder.suggestBlock.setData(flightData);
            }
        }
        if ((uVar instanceof VoucherViewHolder)) {
            VoucherViewHolder voucherViewHolder = (VoucherViewHolder) uVar;
            if (PatchProxy.isSupport(new Object[]{voucherViewHolder, new Integer(i)}, this, patchRedirect, false, "8405358c276d7e04580045d51f02f32d", 4611686018427387904L, new Class[]{VoucherViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{voucherViewHolder, new Integer(i)}, this, patchRedirect, false, "8405358c276d7e04580045d51f02f32d", new Class[]{VoucherViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else if (i == 0 && this.viewModel.tipsInfo != null && this.hasVoucher) {
                voucherViewHolder.voucherTip.showTip(this.viewModel.tipsInfo.icon, this.viewModel.tipsInfo.desc);
            }
        }
        // With the voucher tip at position 0, seat rows are shifted down by one
        if ((uVar instanceof TrainNumberViewHolder) && this.viewModel != null && ((this.hasVoucher && i <= this.viewModel.numberDetails.size()) || (!this.hasVoucher && i < this.viewModel.numberDetails.size()))) {
            final TrainNumberViewHolder trainNumberViewHolder = (TrainNumberViewHolder) uVar;
            // Position to list index: with the voucher tip, position 1 maps to numberDetails[0],
            // so for 3 seats positions 1 to 3 map to indexes 0 to 2. Without it the position is
            // the index.
            final TrainDetailViewModel.TrainNumberDetailInfo trainNumberDetailInfo = this.viewModel.numberDetails.get(this.hasVoucher ? i - 1 : i);
            TrainSeatDomain trainSeatDomain = null;
            // The student check comes first: a student gets SeatFallbackDomain even when
            // fromSearch is set. Otherwise fromSearch picks SeatBookingDomain, and the base
            // TrainSeatDomain is the default. A new domain is built on every bind.
            if (this.seatDomain.isStudent()) {
                trainSeatDomain = new SeatFallbackDomain(trainNumberDetailInfo, this.seatDomain, this.context, this.callback);
            } else if (this.seatDomain.viewModel.fromSearch) {
                trainSeatDomain = new SeatBookingDomain(trainNumberDetailInfo, this.seatDomain, this.context, this.callback);
            } else {
                trainSeatDomain = new TrainSeatDomain(trainNumberDetailInfo, this.seatDomain, this.context, this.callback);
            }
            final TrainSeatDomain trainSeatDomain2 = trainSeatDomain;
            trainNumberViewHolder.seatType.setText(trainNumberDetailInfo.seatTypeName);
            // The double becomes text by string concatenation, so 553.5 becomes "553.5" before
            // formatPrice. This text is overwritten further down when the row has discounts.
            trainNumberViewHolder.seatPrice.setText(String.format(this.context.getString(R.string.trip_train_seat_price), new Object[]{PriceUtils.formatPrice("" + trainNumberDetailInfo.seatPrice)}));
            // The remaining-ticket text, background, arrow, button text and button color all come
            // from the chosen seat domain, not from the row data directly.
            trainNumberViewHolder.remainTicket.setText(trainSeatDomain2.remainTicketText);
            if (PatchProxy.isSupport(new Object[]{trainNumberViewHolder, trainSeatDomain2}, this, patchRedirect, false, "54df00b213d40ff03cbd27d78940a631", 4611686018427387904L, new Class[]{TrainNumberViewHolder.class, TrainSeatDomain.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainNumberViewHolder, trainSeatDomain2}, this, patchRedirect, false, "54df00b213d40ff03cbd27d78940a631", new Class[]{TrainNumberViewHolder.class, TrainSeatDomain.class}, Void.TYPE);
            } else {
                trainNumberViewHolder.saleTypeBg.setBackgroundResource(trainSeatDomain2.backgroundRes);
                trainNumberViewHolder.saleType.setCompoundDrawablesWithIntrinsicBounds(0, 0, trainSeatDomain2.arrowRes, 0);
                trainNumberViewHolder.saleType.setText(trainSeatDomain2.buttonText);
                // textColor is a color resource id resolved through ContextCompat, not a color
                // value.
                trainNumberViewHolder.saleType.setTextColor(ContextCompat.getColor(this.context, trainSeatDomain2.textColor));
                // Seat type 1 centres the sale button (Gravity.CENTER). All others align it
                // right and vertically centred (RIGHT | CENTER_VERTICAL).
                if (trainSeatDomain2.seatType == 1) {
                    trainNumberViewHolder.saleTypeBg.setGravity(Gravity.CENTER);
                } else {
                    trainNumberViewHolder.saleTypeBg.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
            }
            final TrainSeatDomain trainSeatDomain3 = trainSeatDomain2;
            // The handler captures this bind's holder and domain. It is set again on every bind,
            // so a recycled row always acts on the seat it now shows.
            trainNumberViewHolder.trainNumberItem.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d2c5d8d20b47684d709571f37570a595", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d2c5d8d20b47684d709571f37570a595", new Class[]{View.class}, Void.TYPE);
                    } else if (trainSeatDomain3.isMultiChannelAvailable()) {
                        // A visibility of GONE means the channel list is closed, so this click
                        // opens it. Any other state falls through to the closing path below. Both
                        // paths send the same tracking event with status "able".
                        if (View.GONE == trainNumberViewHolder.bookChannelContainer.getVisibility()) {
                            // Only one channel list is meant to be open: the row opened before is
                            // collapsed before this one opens.
                            if (TrainNumberRecyclerViewAdapter.this.expandedHolder != null) {
                                TrainNumberRecyclerViewAdapter.this.collapseHolder(TrainNumberRecyclerViewAdapter.this.expandedHolder);
                            }
                            TrainNumberRecyclerViewAdapter.this.expandedHolder = trainNumberViewHolder;
                            trainNumberViewHolder.bookChannelContainer.setVisibility(View.VISIBLE);
                            TrainNumberRecyclerViewAdapter.setExpandState(TrainNumberRecyclerViewAdapter.this, true, trainNumberViewHolder);
                            Map hashMap = new HashMap();
                            hashMap.put("status", "able");
                            TrackingUtils.trackEventWithValues("b_BWjzC", "车次详情页-火车票", "点击预订按钮", hashMap);
                            return;
                        }
                        // A second click on an open row closes it. expandedHolder still points at
                        // this row, so opening another row later runs collapseHolder on it again,
                        // which leaves it closed.
                        trainNumberViewHolder.bookChannelContainer.setVisibility(View.GONE);
                        TrainNumberRecyclerViewAdapter.setExpandState(TrainNumberRecyclerViewAdapter.this, false, trainNumberViewHolder);
                        Map hashMap2 = new HashMap();
                        hashMap2.put("status", "able");
                        TrackingUtils.trackEventWithValues("b_BWjzC", "车次详情页-火车票", "点击预订按钮", hashMap2);
                    } else if (trainSeatDomain3.seatHandler != null) {
                        trainSeatDomain3.seatHandler.onUpdate();
                    }
                }
            });
            if (trainNumberViewHolder != null) {
                // The channel rows are rebuilt on every bind, because addChannelViews clears the
                // container first. An empty or null channel list leaves the container empty.
                addChannelViews(trainNumberDetailInfo.purchaseChannels, trainNumberViewHolder.bookChannelContainer, trainSeatDomain2);
            }
            if (PatchProxy.isSupport(new Object[]{trainNumberDetailInfo, trainSeatDomain2, trainNumberViewHolder}, this, patchRedirect, false, "fdc7d3012e6a6823a93003b2f1e3cc24", 4611686018427387904L, new Class[]{TrainDetailViewModel.TrainNumberDetailInfo.class, TrainSeatDomain.class, TrainNumberViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainNumberDetailInfo, trainSeatDomain2, trainNumberViewHolder}, this, patchRedirect, false, "fdc7d3012e6a6823a93003b2f1e3cc24", new Class[]{TrainDetailViewModel.TrainNumberDetailInfo.class, TrainSeatDomain.class, TrainNumberViewHolder.class}, Void.TYPE);
            } else if (trainNumberDetailInfo == null || CollectionUtils2.isEmpty(trainNumberDetailInfo.discountInfoList)) {
                trainNumberViewHolder.voucherLayout.setVisibility(View.GONE);
                trainNumberViewHolder.operateButton.setVisibility(View.GONE);
            } else {
                // Only the first discount entry is used.
                Seat.DiscountInfo discountInfo = trainNumberDetailInfo.discountInfoList.get(0);
                double d = trainNumberDetailInfo.seatPrice;
                // Type 0 shows the voucher strip with the discount amount, and type 4 shows the
                // operate button with its description. Any other type leaves both views as they
                // were.
                if (discountInfo != null && discountInfo.type == 0) {
                    trainNumberViewHolder.voucherLayout.setVisibility(View.VISIBLE);
                    trainNumberViewHolder.operateButton.setVisibility(View.GONE);
                    trainNumberViewHolder.voucherPrice.setText(this.context.getString(R.string.trip_train_train_price_show, new Object[]{PriceUtils.formatDecimalPrice(String.format("%.2f", new Object[]{Double.valueOf(discountInfo.discountMoney)}))}));
                } else if (discountInfo != null && discountInfo.type == 4) {
                    trainNumberViewHolder.voucherLayout.setVisibility(View.GONE);
                    trainNumberViewHolder.operateButton.setVisibility(View.VISIBLE);
                    trainNumberViewHolder.operateButton.setText(discountInfo.desc);
                }
                // The shown price becomes the seat price minus the first discount amount,
                // formatted to two decimals: 553.5 with a discount of 20 gives "533.50" before
                // formatDecimalPrice. This replaces the price text set earlier in the bind.
                trainNumberViewHolder.seatPrice.setText(this.context.getString(R.string.trip_train_train_price_show, new Object[]{PriceUtils.formatDecimalPrice(String.format("%.2f", new Object[]{Double.valueOf(d - discountInfo.discountMoney)}))}));
            }
        }
    }

    /**
     * Switches a seat row's sale button between its open and closed looks. Open shows an up arrow
     * with the hide text; closed removes every compound drawable and shows the book text. Only the
     * drawable and the text change, so the background and text color set from the seat domain at
     * bind stay as they are.
     */
    @SuppressLint({"NewApi"})
    private void updateExpandButton(boolean z, TrainNumberViewHolder trainNumberViewHolder) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0), trainNumberViewHolder}, this, patchRedirect, false, "7cdc059c6eae8e80811b0c767e6a250b", 4611686018427387904L, new Class[]{Boolean.TYPE, TrainNumberViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0), trainNumberViewHolder}, this, patchRedirect, false, "7cdc059c6eae8e80811b0c767e6a250b", new Class[]{Boolean.TYPE, TrainNumberViewHolder.class}, Void.TYPE);
        } else if (z) {
            trainNumberViewHolder.saleType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_train_white_up_arrow_selector, 0);
            trainNumberViewHolder.saleType.setText(R.string.trip_train_hide_up);
        } else {
            trainNumberViewHolder.saleType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            trainNumberViewHolder.saleType.setText(R.string.trip_train_book);
        }
    }

    /**
     * Builds one row per purchase channel into the container. It starts with a bold divider and
     * puts a left divider between rows. For 3 channels the children are: bold divider, row,
     * divider, row, divider, row. When the list is empty or the context is null, the container is
     * only cleared. Nothing is done when the container is null.
     */
    private void addChannelViews(List<TrainDetailViewModel.PurchaseChannelDetail> list, LinearLayout linearLayout, TrainSeatDomain trainSeatDomain) {
        if (PatchProxy.isSupport(new Object[]{list, linearLayout, trainSeatDomain}, this, patchRedirect, false, "f73959ac22c17447cc132ecae0a0c557", 4611686018427387904L, new Class[]{List.class, LinearLayout.class, TrainSeatDomain.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, linearLayout, trainSeatDomain}, this, patchRedirect, false, "f73959ac22c17447cc132ecae0a0c557", new Class[]{List.class, LinearLayout.class, TrainSeatDomain.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list) && linearLayout != null && this.context != null) {
            // Cleared before rebuilding, so repeated binds of a recycled holder do not stack rows.
            linearLayout.removeAllViews();
            View createDividerView = TrainDialogUtils.createDividerView(this.context, R.drawable.trip_train_blod_divider_trannumber);
            // A null first divider is skipped; the channel rows are still added after it.
            if (createDividerView != null) {
                linearLayout.addView(createDividerView);
            }
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    linearLayout.addView(TrainDialogUtils.createDividerView(this.context, R.drawable.trip_train_left_divider));
                }
                // A fresh row is inflated for each channel, with the container passed as parent
                // only for layout params. It is added at the end of each pass whatever its typeId.
                RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_train_trainnumber_channel_item, linearLayout, false);
                TrainDetailViewModel.PurchaseChannelDetail purchaseChannelDetail = list.get(i);
                if (PatchProxy.isSupport(new Object[]{purchaseChannelDetail, inflate, trainSeatDomain}, this, patchRedirect, false, "abb479f0db38d73483c61c145a8d5fb0", 4611686018427387904L, new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, RelativeLayout.class, TrainSeatDomain.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{purchaseChannelDetail, inflate, trainSeatDomain}, this, patchRedirect, false, "abb479f0db38d73483c61c145a8d5fb0", new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, RelativeLayout.class, TrainSeatDomain.class}, Void.TYPE);
                } else if (purchaseChannelDetail != null && inflate != null) {
                    // typeId 1, 2 and 3 pick the official, exempt 12306 and door delivery channel
                    // actions, each with its own row id and icon. Any other typeId adds the row as
                    // inflated, with no text, icon or listener set.
                    switch (purchaseChannelDetail.typeId) {
                        case 1:
                            // Every row of the same type gets the same id.
                            inflate.setId(R.id.trip_train_id_channel_12306);
                            if (PatchProxy.isSupport(new Object[]{purchaseChannelDetail, inflate, trainSeatDomain}, this, patchRedirect, false, "627eb095025077804b1f02e2e15fea17", 4611686018427387904L, new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, RelativeLayout.class, TrainSeatDomain.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{purchaseChannelDetail, inflate, trainSeatDomain}, this, patchRedirect, false, "627eb095025077804b1f02e2e15fea17", new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, RelativeLayout.class, TrainSeatDomain.class}, Void.TYPE);
                                break;
                            } else if (purchaseChannelDetail != null && inflate != null && trainSeatDomain != null) {
                                // The channel action is built from the shared domain, the channel
                                // entry, the callback and this row's seat domain; the button look
                                // and the click both come from it.
                                final SeatActionBase officialPurchaseSeatChannel = new OfficialPurchaseSeatChannel(this.seatDomain, purchaseChannelDetail, this.callback, trainSeatDomain);
                                ((ImageView) inflate.findViewById(R.id.icon_channel)).setImageResource(R.drawable.trip_train_ic_official_ticket);
                                ((TextView) inflate.findViewById(R.id.name_channel)).setText(purchaseChannelDetail.channelName);
                                ((TextView) inflate.findViewById(R.id.description_channel)).setText(purchaseChannelDetail.channelDesc);
                                TextView textView = (TextView) inflate.findViewById(R.id.tag_channel);
                                // The tag shows only when hasTag() is true; applyTagStyle then
                                // colors its text and border from the channel's tagColor.
                                if (purchaseChannelDetail.hasTag()) {
                                    textView.setText(purchaseChannelDetail.channelTag);
                                    applyTagStyle(purchaseChannelDetail, textView);
                                    textView.setVisibility(View.VISIBLE);
                                } else {
                                    textView.setVisibility(View.GONE);
                                }
                                TextView textView2 = (TextView) inflate.findViewById(R.id.btn_book_action);
                                // Without a view model or context the button and the listener are
                                // left unset, so the row shows but a click on it does nothing.
                                if (!(this.viewModel == null || this.context == null)) {
                                    // strokeRes and textColorRes are resource ids held by the
                                    // action, resolved here against the adapter's context.
                                    textView2.setBackground(ContextCompat.getDrawable(this.context, officialPurchaseSeatChannel.strokeRes));
                                    textView2.setTextColor(ContextCompat.getColor(this.context, officialPurchaseSeatChannel.textColorRes));
                                    textView2.setText(this.context.getString(R.string.trip_train_buy_ticket));
                                    // The whole row, not just the button, is the click target. The
                                    // listener checks the view model again at click time and does
                                    // nothing once it is null.
                                    inflate.setOnClickListener(new View.OnClickListener() {
                                        public static ChangeQuickRedirect patchRedirect;

                                        public final void onClick(View view) {
                                            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "10dab99bd97108c62fef31debed84ba7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "10dab99bd97108c62fef31debed84ba7", new Class[]{View.class}, Void.TYPE);
                                            } else if (TrainNumberRecyclerViewAdapter.this.viewModel != null) {
                                                officialPurchaseSeatChannel.onClick();
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                            break;
                        case 2:
                            inflate.setId(R.id.trip_train_id_channel_meituan);
                            if (PatchProxy.isSupport(new Object[]{purchaseChannelDetail, inflate, trainSeatDomain}, this, patchRedirect, false, "e08ae84683110931813b54cf92519ff9", 4611686018427387904L, new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, RelativeLayout.class, TrainSeatDomain.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{purchaseChannelDetail, inflate, trainSeatDomain}, this, patchRedirect, false, "e08ae84683110931813b54cf92519ff9", new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, RelativeLayout.class, TrainSeatDomain.class}, Void.TYPE);
                                break;
                            } else if (purchaseChannelDetail != null && inflate != null && trainSeatDomain != null) {
                                // Same steps as the official channel, using the exempt 12306
                                // action and the train icon.
                                final SeatActionBase exempt12306SeatChannel = new Exempt12306SeatChannel(this.seatDomain, purchaseChannelDetail, this.callback, trainSeatDomain);
                                ((ImageView) inflate.findViewById(R.id.icon_channel)).setImageResource(R.drawable.trip_train_ic_train);
                                ((TextView) inflate.findViewById(R.id.name_channel)).setText(purchaseChannelDetail.channelName);
                                ((TextView) inflate.findViewById(R.id.description_channel)).setText(purchaseChannelDetail.channelDesc);
                                TextView textView3 = (TextView) inflate.findViewById(R.id.tag_channel);
                                if (purchaseChannelDetail.hasTag()) {
                                    textView3.setText(purchaseChannelDetail.channelTag);
                                    applyTagStyle(purchaseChannelDetail, textView3);
                                    textView3.setVisibility(View.VISIBLE);
                                } else {
                                    textView3.setVisibility(View.GONE);
                                }
                                TextView textView4 = (TextView) inflate.findViewById(R.id.btn_book_action);
                                if (!(this.viewModel == null || this.context == null)) {
                                    textView4.setBackground(ContextCompat.getDrawable(this.context, exempt12306SeatChannel.strokeRes));
                                    textView4.setTextColor(ContextCompat.getColor(this.context, exempt12306SeatChannel.textColorRes));
                                    textView4.setText(this.context.getString(R.string.trip_train_buy_ticket));
                                    inflate.setOnClickListener(new View.OnClickListener() {
                                        public static ChangeQuickRedirect patchRedirect;

                                        public final void onClick(View view) {
                                            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "9ed5a3c03af60cd0db1cdc0121d4b277", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "9ed5a3c03af60cd0db1cdc0121d4b277", new Class[]{View.class}, Void.TYPE);
                                            } else if (TrainNumberRecyclerViewAdapter.this.viewModel != null) {
                                                exempt12306SeatChannel.onClick();
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                            break;
                        case 3:
                            inflate.setId(R.id.trip_train_id_channel_paper);
                            if (PatchProxy.isSupport(new Object[]{purchaseChannelDetail, inflate, trainSeatDomain}, this, patchRedirect, false, "83180cc7dd021e0344617db4c08e43b6", 4611686018427387904L, new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, RelativeLayout.class, TrainSeatDomain.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{purchaseChannelDetail, inflate, trainSeatDomain}, this, patchRedirect, false, "83180cc7dd021e0344617db4c08e43b6", new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, RelativeLayout.class, TrainSeatDomain.class}, Void.TYPE);
                                break;
                            } else if (purchaseChannelDetail != null && inflate != null && trainSeatDomain != null) {
                                // Same steps again, using the door delivery action and its icon.
                                final SeatActionBase doorDeliverySeatChannel = new DoorDeliverySeatChannel(this.seatDomain, purchaseChannelDetail, this.callback, trainSeatDomain);
                                ((ImageView) inflate.findViewById(R.id.icon_channel)).setImageResource(R.drawable.trip_train_ic_delivory_ticket);
                                ((TextView) inflate.findViewById(R.id.name_channel)).setText(purchaseChannelDetail.channelName);
                                ((TextView) inflate.findViewById(R.id.description_channel)).setText(purchaseChannelDetail.channelDesc);
                                TextView textView5 = (TextView) inflate.findViewById(R.id.tag_channel);
                                if (purchaseChannelDetail.hasTag()) {
                                    textView5.setText(purchaseChannelDetail.channelTag);
                                    applyTagStyle(purchaseChannelDetail, textView5);
                                    textView5.setVisibility(View.VISIBLE);
                                } else {
                                    textView5.setVisibility(View.GONE);
                                }
                                TextView textView6 = (TextView) inflate.findViewById(R.id.btn_book_action);
                                if (!(this.viewModel == null || this.context == null)) {
                                    textView6.setBackground(ContextCompat.getDrawable(this.context, doorDeliverySeatChannel.strokeRes));
                                    textView6.setTextColor(ContextCompat.getColor(this.context, doorDeliverySeatChannel.textColorRes));
                                    textView6.setText(this.context.getString(R.string.trip_train_buy_ticket));
                                    inflate.setOnClickListener(new View.OnClickListener() {
                                        public static ChangeQuickRedirect patchRedirect;

                                        public final void onClick(View view) {
                                            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "ee33110504fab4cb22f030a144932044", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "ee33110504fab4cb22f030a144932044", new Class[]{View.class}, Void.TYPE);
                                            } else if (TrainNumberRecyclerViewAdapter.this.viewModel != null) {
                                                doorDeliverySeatChannel.onClick();
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                            break;
                    }
                }
                linearLayout.addView(inflate);
            }
        } else if (linearLayout != null) {
            // A null or empty list or a null context only clears the container, so a row that had
            // channels on an earlier bind shows none now.
            linearLayout.removeAllViews();
        }
    }

    /**
     * Colors a channel tag's text with tagColor and, when its background is a GradientDrawable,
     * draws a 1 dp border in the same color. An empty tagColor changes nothing. A value
     * Color.parseColor rejects, such as "#12", throws IllegalArgumentException before any color is
     * set; the exception is reported and the tag keeps its earlier look.
     */
    private void applyTagStyle(TrainDetailViewModel.PurchaseChannelDetail purchaseChannelDetail, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{purchaseChannelDetail, textView}, this, patchRedirect, false, "45481aec489fbe41d1767e9fd4e227e1", 4611686018427387904L, new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{purchaseChannelDetail, textView}, this, patchRedirect, false, "45481aec489fbe41d1767e9fd4e227e1", new Class[]{TrainDetailViewModel.PurchaseChannelDetail.class, TextView.class}, Void.TYPE);
        } else {
            try {
                String str = purchaseChannelDetail.tagColor;
                if (!TextUtils.isEmpty(str)) {
                    textView.setTextColor(Color.parseColor(str));
                    Context context = this.context;
                    Drawable background = textView.getBackground();
                    // Tints the tag's rounded border with the same color as its text
                    if (PatchProxy.isSupport(new Object[]{context, background, str}, null, TrainDialogUtils.quickRedirect, true, "e7e0f34838a7b3647fcd9af681b83344", 4611686018427387904L, new Class[]{Context.class, Drawable.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, background, str}, null, TrainDialogUtils.quickRedirect, true, "e7e0f34838a7b3647fcd9af681b83344", new Class[]{Context.class, Drawable.class, String.class}, Void.TYPE);
                    } else {
                        try {
                            // Other drawable types get no border. An exception while setting the
                            // stroke is reported and does not undo the text color already set.
                            if (background instanceof GradientDrawable) {
                                ((GradientDrawable) background).setStroke(ScreenUtils.dp2px(context, 1.0F), Color.parseColor(str));
                            }
                        } catch (Exception e) {
                            ExceptionReporter.report(e);
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
    }

    /**
     * Counts n seat rows plus one each for a recommendation with a non-empty description, for
     * flight data and for tips info: 3 seats with all three gives 6. It also resets and recomputes
     * hasFlight and hasVoucher, so getItemViewType and onBindViewHolder rely on it having run for
     * the current data. A null view model gives 0 and leaves the flags as they were; a null seat
     * list gives 0 with both flags false.
     */
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0311cc8cb2dc4595acf202c0d7eeb8ee", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0311cc8cb2dc4595acf202c0d7eeb8ee", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.viewModel != null) {
            this.hasFlight = false;
            this.hasVoucher = false;
            if (this.viewModel.numberDetails != null) {
                int size = this.viewModel.numberDetails.size();
                if (this.viewModel.recommendation != null && !TextUtils.isEmpty(this.viewModel.recommendation.getDesc())) {
                    size++;
                }
                if (!(this.viewModel.flightSpecialPrice == null || this.viewModel.flightSpecialPrice.getFlightData() == null)) {
                    this.hasFlight = true;
                    size++;
                }
                if (this.viewModel.tipsInfo != null) {
                    this.hasVoucher = true;
                    size++;
                }
                return size;
            }
        }
        return 0;
    }

    /**
     * Maps positions using the flags from getItemCount. For 3 seat rows with voucher, flight and
     * recommendation: 0 is type 3, 1 to 3 are type 0, 4 is type 2 and 5 is type 1. Without the
     * voucher: 0 to 2 are type 0, 3 is type 2 and 4 is type 1.
     */
    public int getItemViewType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "b92187cfdb9456feb500a6a51c70a55f", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "b92187cfdb9456feb500a6a51c70a55f", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (this.hasVoucher && i == 0) {
            return 3;
        } else {
            // Past the seat rows, the first slot is the flight row when hasFlight is set; every
            // other slot there is type 1. Without flight data every position after the seat rows
            // is type 1.
            return (this.hasVoucher && i > this.viewModel.numberDetails.size()) || (!this.hasVoucher && i >= this.viewModel.numberDetails.size()) ? this.hasFlight ? (!this.hasVoucher && i == this.viewModel.numberDetails.size()) || (this.hasVoucher && i == this.viewModel.numberDetails.size() + 1) ? 2 : 1 : 1 : 0;
        }
    }

    /**
     * Closes a row's channel list and puts its button back to the closed look; a null holder or
     * container is ignored. It leaves expandedHolder as it is.
     */
    public final void collapseHolder(TrainNumberViewHolder trainNumberViewHolder) {
        if (PatchProxy.isSupport(new Object[]{trainNumberViewHolder}, this, patchRedirect, false, "95fa556e0423047b8a95b8856b74bbe2", 4611686018427387904L, new Class[]{TrainNumberViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainNumberViewHolder}, this, patchRedirect, false, "95fa556e0423047b8a95b8856b74bbe2", new Class[]{TrainNumberViewHolder.class}, Void.TYPE);
        } else if (trainNumberViewHolder != null && trainNumberViewHolder.bookChannelContainer != null) {
            trainNumberViewHolder.bookChannelContainer.setVisibility(View.GONE);
            updateExpandButton(false, trainNumberViewHolder);
        }
    }

    /**
     * The item view must be a VoucherTipView, because the constructor casts it; onCreateViewHolder
     * passes one for type 3.
     */
    class VoucherViewHolder extends RecyclerView.ViewHolder {
        public VoucherTipView voucherTip;

        public VoucherViewHolder(View view) {
            super(view);
            this.voucherTip = (VoucherTipView) view;
        }
    }

    /**
     * Holds the views of the recommendation entry layout and its own AdjustTicketItemView, which
     * onCreateViewHolder adds into the root container. The lookups run only when no redirect
     * handles the constructor; if one does, these fields stay null.
     */
    class RecommendationViewHolder extends RecyclerView.ViewHolder {
        private AdjustTicketItemView adjustTicketHelper;
        public View divider;
        public TextView titleText;
        public TextView tagText;
        public ViewGroup recommendContainer;
        public View rootContainer;
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Static accessor for the private helper, used by the adapter's bind code and by
         * RecommendedPlanClickListener.
         */
        public static AdjustTicketItemView getAdjustTicketHelper(RecommendationViewHolder recommendationViewHolder) {
            return recommendationViewHolder.adjustTicketHelper;
        }

        public RecommendationViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{TrainNumberRecyclerViewAdapter.this, view}, this, patchRedirect, false, "be7cbed99092d3bd3e3ef11f351a5f69", 6917529027641081856L, new Class[]{TrainNumberRecyclerViewAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainNumberRecyclerViewAdapter.this, view}, this, patchRedirect, false, "be7cbed99092d3bd3e3ef11f351a5f69", new Class[]{TrainNumberRecyclerViewAdapter.class, View.class}, Void.TYPE);
                return;
            }
            this.titleText = (TextView) view.findViewById(R.id.train_detail_tv_recommendation_title);
            this.rootContainer = view.findViewById(R.id.train_detail_ll_root_container);
            this.divider = view.findViewById(R.id.train_detail_v_adjsut_ticket_divicer);
            this.recommendContainer = (ViewGroup) view.findViewById(R.id.train_detail_ll_recommend_container);
            this.tagText = (TextView) view.findViewById(R.id.train_detail_tv_recommendation_tag);
            // Created from the item view's context, so each holder has a separate helper.
            this.adjustTicketHelper = new AdjustTicketItemView(view.getContext());
        }
    }

    /**
     * Caches the views of one seat row layout, including the container that holds its purchase
     * channel rows. A bind sets them all, but the voucher strip and operate button change only in
     * some discount cases.
     */
    public class TrainNumberViewHolder extends RecyclerView.ViewHolder {
        public TextView operateButton;
        public TextView remainTicket;
        public TextView saleType;
        public LinearLayout saleTypeBg;
        public RelativeLayout trainNumberItem;
        public TextView seatType;
        public TextView seatPrice;
        public LinearLayout bookChannelContainer;
        public LinearLayout voucherLayout;
        public TextView voucherPrice;

        public TrainNumberViewHolder(View view) {
            super(view);
            this.seatType = (TextView) view.findViewById(R.id.seat_type);
            this.seatPrice = (TextView) view.findViewById(R.id.seat_price);
            this.remainTicket = (TextView) view.findViewById(R.id.remain_ticket);
            this.saleType = (TextView) view.findViewById(R.id.sale_type);
            this.saleTypeBg = (LinearLayout) view.findViewById(R.id.sale_type_bg);
            this.trainNumberItem = (RelativeLayout) view.findViewById(R.id.train_number_list_item);
            this.bookChannelContainer = (LinearLayout) view.findViewById(R.id.book_channel_container);
            this.voucherLayout = (LinearLayout) view.findViewById(R.id.ll_voucher);
            this.voucherPrice = (TextView) view.findViewById(R.id.tv_voucher_price);
            this.operateButton = (TextView) view.findViewById(R.id.tv_operate_button);
        }
    }

    /**
     * The item view must be a FlightSuggestBlock. The child views are looked up inside it once, so
     * binds only pass data to the block.
     */
    class FlightSuggestViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout bodyLayout;
        private TextView fromText;
        public FlightSuggestBlock suggestBlock;
        private TextView timeText;
        private TextView toText;
        private TextView priceText;
        private TextView discountPriceText;

        public FlightSuggestViewHolder(View view) {
            super(view);
            this.suggestBlock = (FlightSuggestBlock) view;
            this.bodyLayout = (RelativeLayout) view.findViewById(R.id.rl_suggest_view_body);
            this.fromText = (TextView) view.findViewById(R.id.tv_flight_suggest_from);
            this.toText = (TextView) view.findViewById(R.id.tv_flight_suggest_to);
            this.timeText = (TextView) view.findViewById(R.id.tv_flight_suggest_time);
            this.priceText = (TextView) view.findViewById(R.id.tv_flight_suggest_price);
            this.discountPriceText = (TextView) view.findViewById(R.id.tv_flight_suggest_price_zhekou);
            // dp2px turns 20 dp into pixels for the current screen; the discount price and the
            // normal price get the same right padding.
            this.discountPriceText.setPadding(0, 0, BaseConfig.dp2px(20), 0);
            this.priceText.setPadding(0, 0, BaseConfig.dp2px(20), 0);
        }
    }

    /**
     * Opens the full adjust-ticket plan list. It acts only when the adapter's context is a
     * TrainListDetailActivity, because it needs that activity's param; with any other context the
     * click does nothing.
     */
    public static final class AllPlansClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect sPatchRedirect;
        public final TrainNumberRecyclerViewAdapter adapter;

        public AllPlansClickListener(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter) {
            this.adapter = trainNumberRecyclerViewAdapter;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "40b72c62f1160233d9b58d4f248fa0ce", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "40b72c62f1160233d9b58d4f248fa0ce", new Class[]{View.class}, Void.TYPE);
            } else if (TrainNumberRecyclerViewAdapter.getContext(this.adapter) instanceof TrainListDetailActivity) {
                TrackingUtils.trackTags("F", new String[]{"allscheme_bupiao_traindetail"});
                TrackingUtils.trackClick("b_6f30lhxh", "车次详情页-火车票", "点击全部方案");
                Context context = TrainNumberRecyclerViewAdapter.getContext(this.adapter);
                // Values are read from the view model at click time, not captured at bind.
                List stations = TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).stations;
                TrainListDetailInfo.TrainDetail trainDetail = TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).trainDetail;
                String guideUrl = TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).errorMessage;
                TrainDetailActivityParam activityParam = ((TrainListDetailActivity) TrainNumberRecyclerViewAdapter.getContext(this.adapter)).getActivityParam();
                // orderEntryInfo and its train info must be non-null here.
                String departDate = TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).orderEntryInfo.getTrainInfoBean().departDate;
                Intent intent;
                if (PatchProxy.isSupport(new Object[]{context, stations, trainDetail, guideUrl, activityParam, departDate}, null, TrainIntents.patchRedirect, true, "81bff4c0e1fc6419716e0cd6006d1a69", 4611686018427387904L, new Class[]{Context.class, List.class, TrainListDetailInfo.TrainDetail.class, String.class, TrainDetailActivityParam.class, String.class}, Intent.class)) {
                    intent = (Intent) PatchProxy.accessDispatch(new Object[]{context, stations, trainDetail, guideUrl, activityParam, departDate}, null, TrainIntents.patchRedirect, true, "81bff4c0e1fc6419716e0cd6006d1a69", new Class[]{Context.class, List.class, TrainListDetailInfo.TrainDetail.class, String.class, TrainDetailActivityParam.class, String.class}, Intent.class);
                } else {
                    // The intent is built from a route string, and all arguments go into one
                    // Bundle.
                    Intent intentFromUrl = TrainIntents.intentFromUrl("train/adjust_ticket_list");
                    Bundle bundle = new Bundle();
                    if (stations != null) {
                        // Bundle.putSerializable needs a Serializable value, so a list that is not
                        // already an ArrayList is copied into one; a null list is left out.
                        bundle.putSerializable("ARG_KEY_TRAIN_STATIONS", !(stations instanceof ArrayList) ? new ArrayList(stations) : (ArrayList) stations);
                    }
                    if (trainDetail != null) {
                        bundle.putSerializable("ARG_KEY_TRAIN_DETAIL", trainDetail);
                    }
                    // The guide URL is taken from errorMessage and is put even when it is null.
                    bundle.putString("ARG_KEY_TRAIN_GUIDE_URL", guideUrl);
                    if (activityParam != null) {
                        // The param object goes in as a Gson JSON string, not as a serialized
                        // object.
                        bundle.putString("ARG_KEY_TRAIN_DETAIL_PARAM", new Gson().toJson(activityParam));
                    }
                    if (!TextUtils.isEmpty(departDate)) {
                        bundle.putString("ARG_KEY_TRAIN_START_DATE", departDate);
                    }
                    intentFromUrl.putExtras(bundle);
                    // The page is reported while the intent is built, before startActivity runs.
                    TrainPageReporter.getInstance().reportPage(context, "AdjustTicketListPage");
                    intent = intentFromUrl;
                }
                // The intent comes either from the redirect or from the steps above, and is
                // started from the adapter's context.
                TrainNumberRecyclerViewAdapter.getContext(this.adapter).startActivity(intent);
            }
        }
    }

    /**
     * Opens a train detail page for the concrete plan shown in the recommendation row, sending the
     * tracking values built at bind time.
     */
    public static final class RecommendedPlanClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect sPatchRedirect;
        public final TrainNumberRecyclerViewAdapter adapter;
        public final HashMap trackParams;
        public final TrainNumberRecyclerViewAdapter.RecommendationViewHolder holder;

        public RecommendedPlanClickListener(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter, HashMap hashMap, TrainNumberRecyclerViewAdapter.RecommendationViewHolder recommendationViewHolder) {
            this.adapter = trainNumberRecyclerViewAdapter;
            this.trackParams = hashMap;
            this.holder = recommendationViewHolder;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "52523bfee8f97fbe7055f8f64044b40f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "52523bfee8f97fbe7055f8f64044b40f", new Class[]{View.class}, Void.TYPE);
            } else if (TrainNumberRecyclerViewAdapter.getContext(this.adapter) instanceof TrainListDetailActivity) {
                TrackingUtils.trackClickWithParams("b_f0sv6e8e", "车次详情页-火车票", "点击上车补票具体推荐方案", this.trackParams);
                TrackingUtils.trackTags("F", new String[]{"detailscheme_bupiao_traindetail"});
                // A null param skips the navigation, though the click event and tags above are
                // already sent.
                TrainDetailActivityParam activityParam = ((TrainListDetailActivity) TrainNumberRecyclerViewAdapter.getContext(this.adapter)).getActivityParam();
                if (activityParam != null) {
                    // The flag and the submit-order train info are written into the object
                    // getActivityParam returns, and that same object builds the new detail intent.
                    // The station index comes from the helper's toStationIndex, read at click
                    // time.
                    activityParam.isFromRecommend = true;
                    activityParam.updateSubmitOrderTrainInfo(TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).adjustTicketItem, TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).stations, TrainNumberRecyclerViewAdapter.RecommendationViewHolder.getAdjustTicketHelper(this.holder).toStationIndex);
                    TrainNumberRecyclerViewAdapter.getContext(this.adapter).startActivity(TrainIntents.trainDetailIntent(TrainNumberRecyclerViewAdapter.getContext(this.adapter), activityParam));
                }
            }
        }
    }

    /**
     * Forwards a click to its SeatActionBase; a null action makes the click do nothing.
     */
    public static final class OfficialChannelClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect sPatchRedirect;
        public final TrainNumberRecyclerViewAdapter adapter;
        public final SeatActionBase seatAction;

        public OfficialChannelClickListener(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter, SeatActionBase seatActionBase) {
            this.adapter = trainNumberRecyclerViewAdapter;
            this.seatAction = seatActionBase;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "7f812f5855fbca1335601180cf6c2b32", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "7f812f5855fbca1335601180cf6c2b32", new Class[]{View.class}, Void.TYPE);
            } else if (this.seatAction != null) {
                this.seatAction.onClick();
            }
        }
    }

    /**
     * Same forwarding as OfficialChannelClickListener, for an exempt 12306 channel action.
     */
    public static final class Exempt12306ChannelClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect sPatchRedirect;
        public final TrainNumberRecyclerViewAdapter adapter;
        public final SeatActionBase seatAction;

        public Exempt12306ChannelClickListener(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter, SeatActionBase seatActionBase) {
            this.adapter = trainNumberRecyclerViewAdapter;
            this.seatAction = seatActionBase;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "952cced3e0cd9f835944bf5afbef501d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "952cced3e0cd9f835944bf5afbef501d", new Class[]{View.class}, Void.TYPE);
            } else if (this.seatAction != null) {
                this.seatAction.onClick();
            }
        }
    }

    /**
     * Same forwarding as OfficialChannelClickListener, for a door delivery channel action.
     */
    public static final class DoorDeliveryChannelClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect sPatchRedirect;
        public final TrainNumberRecyclerViewAdapter adapter;
        public final SeatActionBase seatAction;

        public DoorDeliveryChannelClickListener(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter, SeatActionBase seatActionBase) {
            this.adapter = trainNumberRecyclerViewAdapter;
            this.seatAction = seatActionBase;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "b5ba7158e0b51677054f0d03df941b3f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "b5ba7158e0b51677054f0d03df941b3f", new Class[]{View.class}, Void.TYPE);
            } else if (this.seatAction != null) {
                this.seatAction.onClick();
            }
        }
    }
}
