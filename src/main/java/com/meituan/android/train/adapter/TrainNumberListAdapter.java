/*
 * Feeds a list view that shows direct trains first and then an optional block of transfer
 * suggestions: a header text, one row per transfer trip and a trailing show-more row. setTrains
 * must run before setTransferTrips, because setTrains clears the data list and the transfer block
 * is appended after the trains, while getItemViewType and getItemForPosition compute their offsets
 * from the trains field. getView picks one of four layouts by view type, reuses or rebuilds the
 * matching holder, binds the item and plays a slide-in animation the first time a row is shown.
 * Train rows read adapter state while binding: the seat filter, canGrabTicket, transferEnabled,
 * the lowest price and whether it is unique, and the successRate that bindTrainStatus hands to
 * bindSeatCounts. Most methods first ask PatchProxy whether a replacement body exists and run
 * their own code only when none does.
 */
package com.meituan.android.train.adapter;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.common.ViewAnimHelper;
import com.meituan.android.train.filter.SeatLevel;
import com.meituan.android.train.filter.TrainSaleStatus;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.RequestCache;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectInterceptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * List adapter over mixed items: TrainListResult.TrainInfo rows, a header String,
 * TransferTripShowBean rows and a Boolean show-more marker, all kept in the base adapter's data
 * list in that order.
 */
public class TrainNumberListAdapter extends BaseListAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static JoinPoint.StaticPart joinPoint;
    public String displayText;
    public boolean canGrabTicket;
    /**
     * One flag per train position, set once that position has been animated; setTrains sizes it to
     * the train count, so transfer rows are never tracked here.
     */
    private boolean[] animatedPositions;
    private boolean hasShowMore;
    /**
     * Written by bindTrainStatus and read by bindTicketState through bindSeatCounts, so it holds
     * the rate of the row that is currently being bound.
     */
    private String successRate;
    public SeatLevel selectedFilter;
    public boolean transferEnabled;
    /**
     * Indexed by view type 0 to 3 in getView, so its order must match getItemViewType and
     * createViewHolder.
     */
    private int[] layoutIds;
    private boolean animateEnabled;
    private List<View> animatedViews;
    /**
     * Either 0 or 1; it becomes 1 once a non-empty transfer list has added its header row.
     */
    private int transferHeaderCount;
    /**
     * The lowest displaySeatPrice among the current trains; 0 means no price has been seen yet,
     * see updateMinPrice.
     */
    private double minPrice;
    /**
     * True when only one train carries minPrice; bindTicketState shows the lowest-price label only
     * in that case.
     */
    private boolean minPriceUnique;
    public Context context;
    public String startText;
    public String passText;
    public String endText;
    /**
     * Never null after setTransferTrips, which swaps in an empty list for null.
     */
    private List<TransferTripShowBean> transferTrips;
    /**
     * Holds the list passed to setTrains itself rather than a copy, and an empty list when null
     * was passed.
     */
    private List<TrainListResult.TrainInfo> trains;

    static {
        // When PatchProxy reports a patch for this method, the call is routed through
        // accessDispatch and the local body is skipped; the same check opens most methods below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "13602e6205174f1c9e6f8e81e9379c36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "13602e6205174f1c9e6f8e81e9379c36", new Class[0], Void.TYPE);
        }else {
            preClinit();
        }
    }

    /**
     * Builds the static join-point description that getView passes, as a join point, to
     * getSystemServiceAdvice with each layout inflater lookup.
     */
    private static void preClinit() {
        Factory factory = new Factory("TrainNumberListV2Adapter.java", TrainNumberListAdapter.class);
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 278);
    }

    // Connectivity and wifi services are looked up on the application context.
    private static final Object getSystemServiceAdvice(TrainNumberListAdapter adapter, Context serviceContext, String name, JoinPoint point, AspectInterceptor interceptor, ProceedingJoinPoint proceedingPoint) {
        String serviceName;
        Context target;
        Object service;
        redirect:
        {
            // Only non-Application targets are redirected; a call that already targets the
            // application falls through to the plain lookup.
            if (proceedingPoint != null && !(proceedingPoint.getTarget() instanceof Application)) {
                Object[] args = proceedingPoint.getArgs();
                // The name is read from the join point arguments and not from the name parameter,
                // and only the two services named here take the redirect.
                if (args != null && args.length > 0 && args[0] instanceof String && (TextUtils.equals((serviceName = (String) args[0]), "connectivity") || TextUtils.equals(serviceName, "wifi"))) {
                    try {
                        target = (Context) proceedingPoint.getTarget();
                        // With no target or no application context the label break leaves the
                        // block, and the service is fetched through getSystemServiceBody instead.
                        if (target == null || target.getApplicationContext() == null) {
                            break redirect;
                        }

                        service = target.getApplicationContext().getSystemService(serviceName);
                        return service;
                    } catch (Exception e) {
                        // Any failure in the redirected lookup yields null rather than falling
                        // back to the plain lookup.
                        service = null;
                        return service;
                    }
                }
            }
        }

        // getView asks for "layout_inflater", which never matches the redirect test, so inflater
        // lookups always arrive here.
        service = null;

        // Any Throwable from the plain lookup is swallowed, and the caller then receives null.
        try {
            service = getSystemServiceBody(adapter, serviceContext, name, proceedingPoint);
        } catch (Throwable ignored) {
            ;
        }

        return service;
    }


    public static SeatLevel getSelectedFilter(TrainNumberListAdapter adapter) {
        return adapter.selectedFilter;
    }

    /**
     * Turns a minute count into display text: 0 gives an empty string, 45 gives "45分" (45 / 60 = 0
     * hours), and 135 gives trip_train_run_time_show filled with 2 and 15.
     */
    public static String formatDuration(TrainNumberListAdapter adapter, int minutes) {
        String duration;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(minutes)}, adapter, changeQuickRedirect, false, "12537ba1826562f6351112047fa3dc07", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            duration = (String)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(minutes)}, adapter, changeQuickRedirect, false, "12537ba1826562f6351112047fa3dc07", new Class[]{Integer.TYPE}, String.class);
        } else {
            // Zero doubles as the unknown-schedule marker set by TrainInfoViewHolder.bind for
            // 24:00 times, so nothing is shown.
            if (minutes == 0) {
                duration = "";
            } else {
                int hours = minutes / 60;
                int restMinutes = minutes % 60;
                if (hours == 0) {
                    duration = restMinutes + "分";
                } else {
                    duration = adapter.context.getString(R.string.trip_train_run_time_show, hours, restMinutes);
                }
            }
        }

        return duration;
    }

    /**
     * Finds the seat matching the shown price and, when it has a discount, shows a voucher or a
     * discount label and lowers the shown price; it only changes the price when bindTicketState
     * has already left priceView visible, so it must run after the ticket state is bound.
     */
    public static void bindSeatPrice(TrainNumberListAdapter adapter, TrainNumberListAdapter.TrainInfoViewHolder holder, TrainListResult.TrainInfo info) {
        if (PatchProxy.isSupport(new Object[]{holder, info}, adapter, changeQuickRedirect, false, "bc24e40b9565153d627a0e39dd96bcb4", 4611686018427387904L, new Class[]{TrainNumberListAdapter.TrainInfoViewHolder.class, TrainListResult.TrainInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, info}, adapter, changeQuickRedirect, false, "bc24e40b9565153d627a0e39dd96bcb4", new Class[]{TrainNumberListAdapter.TrainInfoViewHolder.class, TrainListResult.TrainInfo.class}, Void.TYPE);
        } else if (info != null && !CollectionUtils2.isEmpty(info.seats)) {
            Iterator iterator = info.seats.iterator();

            // The bookable seat whose lowest price is the displayed price.
            Seat seat;
            // Takes the first seat whose lowest price equals the displayed price, that still has
            // seats and whose bookable flag is 1; seat is null when none qualifies.
            do {
                if (!iterator.hasNext()) {
                    seat = null;
                    break;
                }

                seat = (Seat) iterator.next();
            } while (Double.compare(seat.seatMinPrice, info.displaySeatPrice) != 0 || seat.leftSeatCount == 0 || seat.seatBookable != 1);

            // All four conditions must hold: a matching seat, at least one discount, a price view
            // that is not GONE and a sale status that counts as available; otherwise the voucher
            // area is hidden.
            if (seat != null && !CollectionUtils2.isEmpty(seat.discountInfoList) && holder.priceView.getVisibility() != View.GONE && TrainSaleStatus.isAvailable(info.trainStatus)) {
                Seat.DiscountInfo discount = seat.discountInfoList.get(0);
                // Only the first discount entry is used. Type 0 shows the voucher area with the
                // discount amount and hides the operate button; type 4 hides the voucher area and
                // reuses the operate button as a label with the discount text.
                if (discount != null && discount.type == 0) {
                    holder.voucherLayout.setVisibility(View.VISIBLE);
                    holder.operateButton.setVisibility(View.GONE);
                    holder.voucherPriceView.setText(adapter.context.getString(R.string.trip_train_train_price_show, PriceUtils.formatDecimalPrice(String.format("%.2f", new Object[]{Double.valueOf(discount.discountMoney)}))));
                } else if (discount != null && discount.type == 4) {
                    holder.voucherLayout.setVisibility(View.GONE);
                    adapter.styleTransferLabel(2, holder.operateButton);
                    holder.operateButton.setVisibility(View.VISIBLE);
                    holder.operateButton.setText(discount.desc);
                }

                // The new price is displaySeatPrice minus discountMoney, floored at zero and
                // formatted with two decimals: 100.5 with a discount of 10 gives "90.50" before
                // formatDecimalPrice, and a 120 discount on 100.5 gives "0.00".
                SpannableString priceText = new SpannableString(adapter.context.getString(R.string.trip_train_train_price_show, PriceUtils.formatDecimalPrice(String.format("%.2f", new Object[]{Double.valueOf(Math.max(0.0D, info.displaySeatPrice - (discount == null ? 0.0D : discount.discountMoney)))}))));
                // Sets the first character of the price text to 12 dip; flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take the span.
                priceText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, 33);
                holder.priceView.setText(priceText);
            } else {
                // A recycled row may still show the voucher from an earlier item, so every path
                // without a usable discount hides it again.
                holder.voucherLayout.setVisibility(View.GONE);
            }

        } else {
            holder.voucherLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each non-available sale status to a first line, optional second line, price, operate
     * text and seat text, then hands them to bindTicketState; each branch sets successRate first,
     * because bindTicketState reads that field.
     */
    public static void bindTrainStatus(TrainNumberListAdapter adapter, TrainNumberListAdapter.TrainInfoViewHolder holder, TrainListResult.TrainInfo info, TrainSaleStatus status) {
        if (PatchProxy.isSupport(new Object[]{holder, info, status}, adapter, changeQuickRedirect, false, "acd408703e37d9fc1a1c4af86891586c", 4611686018427387904L, new Class[]{TrainNumberListAdapter.TrainInfoViewHolder.class, TrainListResult.TrainInfo.class, TrainSaleStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, info, status}, adapter, changeQuickRedirect, false, "acd408703e37d9fc1a1c4af86891586c", new Class[]{TrainNumberListAdapter.TrainInfoViewHolder.class, TrainListResult.TrainInfo.class, TrainSaleStatus.class}, Void.TYPE);
        } else {
            String firstLine = null;
            String operateText = null;
            String price;
            // Unknown sale with grabbing allowed shows the price, a grab-ticket button, one seat
            // line saying tickets are gone and the success rate; without grabbing it shows only
            // the empty-ticket line.
            if (TrainSaleStatus.sameCode(status, TrainSaleStatus.unknownSale)) {
                double displaySeatPrice = info.displaySeatPrice;
                // Only this branch can set a non-null rate, and bindSeatCounts shows it in the
                // fourth seat slot when there is exactly one seat text.
                adapter.successRate = adapter.canGrabTicket ? info.successRate : null;
                price = adapter.canGrabTicket ? String.valueOf(displaySeatPrice) : null;
                firstLine = adapter.canGrabTicket ? null : adapter.context.getString(R.string.trip_train_ticket_empty);
                operateText = adapter.canGrabTicket ? adapter.context.getString(R.string.trip_train_go_to_grab_ticket) : null;
                String[] seatTexts = adapter.canGrabTicket ? new String[]{adapter.context.getString(R.string.trip_train_ticket_empty)} : null;
                adapter.bindTicketState(holder, price, firstLine, null, operateText, seatTexts, null);
            } else if (TrainSaleStatus.sameCode(status, TrainSaleStatus.stoppedSelling)) {
                adapter.successRate = null;
                adapter.bindTicketState(holder, null, adapter.context.getString(R.string.trip_train_stopped_sale), null, null, null, null);
            } else if (TrainSaleStatus.sameCode(status, TrainSaleStatus.trainDeparture)) {
                adapter.successRate = null;
                adapter.bindTicketState(holder, null, adapter.context.getString(R.string.trip_train_train_departed), null, null, null, null);
            } else if (TrainSaleStatus.sameCode(status, TrainSaleStatus.notOnSale)) {
                adapter.successRate = null;
                double displaySeatPrice = info.displaySeatPrice;
                price = adapter.canGrabTicket ? String.valueOf(displaySeatPrice) : null;
                firstLine = adapter.canGrabTicket ? null : adapter.context.getString(R.string.trip_train_not_start_sale);
                String secondLine = adapter.canGrabTicket ? null : info.note;
                operateText = adapter.canGrabTicket ? adapter.context.getString(R.string.trip_train_can_pre_sale) : null;
                // When info.note is null the string concatenation writes the word null after the
                // comma.
                String[] seatTexts = adapter.canGrabTicket ? new String[]{adapter.context.getString(R.string.trip_train_not_start_sale) + "," + info.note} : null;
                adapter.bindTicketState(holder, price, firstLine, secondLine, operateText, seatTexts, null);
            } else if (TrainSaleStatus.sameCode(status, TrainSaleStatus.trmpNotBuy)) {
                adapter.successRate = null;
                adapter.bindTicketState(holder, null, adapter.context.getString(R.string.trip_train_temp_sale_to), info.note, null, null, null);
            } else if (TrainSaleStatus.sameCode(status, TrainSaleStatus.alreadyOutage)) {
                adapter.successRate = null;
                adapter.bindTicketState(holder, null, adapter.context.getString(R.string.trip_train_outage_status), null, null, null, null);
            } else if (TrainSaleStatus.sameCode(status, TrainSaleStatus.adjustNotBuy)) {
                adapter.successRate = null;
                adapter.bindTicketState(holder, null, adapter.context.getString(R.string.trip_train_temp_stop_sale), info.note, null, null, null);
            } else if (TrainSaleStatus.sameCode(status, TrainSaleStatus.notAvailable)) {
                adapter.successRate = null;
                adapter.bindTicketState(holder, null, adapter.context.getString(R.string.trip_train_cannot_buy), null, null, null, null);
            }
        }
    }

    /**
     * Forwards to bindTicketState with no first or second line, whatever is passed for them, so
     * only the price, operate text and seat lines are set.
     */
    public static void bindTicketInfo(TrainNumberListAdapter adapter, TrainNumberListAdapter.TrainInfoViewHolder holder, String price, String firstLine, String secondLine, String operateText, String[] seatTexts, int[] seatColors) {
        adapter.bindTicketState(holder, price, null, null, operateText, seatTexts, seatColors);
    }

    public static boolean getTransferEnabled(TrainNumberListAdapter adapter) {
        return adapter.transferEnabled;
    }

    /**
     * Returns the live trains list, not a copy; changes made through it are seen by
     * getItemViewType and getItemForPosition.
     */
    public final List<TrainListResult.TrainInfo> getTrains() {
        return this.trains;
    }

    /**
     * Reads the start, pass and end labels once from the given context, which every later resource
     * lookup in the adapter also uses.
     */
    public TrainNumberListAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0e897db6131e5d64ddd9d3ee1a994758", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0e897db6131e5d64ddd9d3ee1a994758", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Rows start with the levelZero filter colouring, animation on, no transfer header and
            // no known lowest price.
            this.selectedFilter = SeatLevel.levelZero;
            this.transferEnabled = false;
            // Layouts in view-type order: train row, transfer header text, transfer trip and
            // show-more.
            this.layoutIds = new int[]{R.layout.trip_train_list_item_v2_layout, R.layout.trip_train_layout_transfer_item_text_tips, R.layout.trip_train_layout_transfer_list_item, R.layout.trip_train_layout_transfer_item_show_more};
            this.animateEnabled = true;
            this.animatedViews = new ArrayList();
            this.transferHeaderCount = 0;
            this.minPrice = 0.0D;
            this.minPriceUnique = false;
            this.context = context;
            this.startText = this.context.getString(R.string.trip_train_start_text);
            this.passText = this.context.getString(R.string.trip_train_pass_text);
            this.endText = this.context.getString(R.string.trip_train_end_text);
            this.transferTrips = new ArrayList();
            this.trains = new ArrayList();
        }
    }

    /**
     * Replaces the whole list with the given trains, recomputes the lowest price and its
     * uniqueness, and resets the animation flags; transfer rows added earlier are dropped because
     * calculateData clears the data list.
     */
    public final void setTrains(List<TrainListResult.TrainInfo> trainList) {
        if (PatchProxy.isSupport(new Object[]{trainList}, this, changeQuickRedirect, false, "a399c8c9c14b8184ac59c4cfdbd3208c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainList}, this, changeQuickRedirect, false, "a399c8c9c14b8184ac59c4cfdbd3208c", new Class[]{List.class}, Void.TYPE);
        } else {
            ArrayList items = new ArrayList();
            // Updates trains and clears the existing data list before anything is added, so the
            // base adapter never holds old and new trains together.
            this.calculateData(trainList);
            if (CollectionUtils2.isEmpty(trainList)) {
                // An empty or null list sets an empty data list; minPrice, minPriceUnique and
                // animatedPositions keep their previous values in this case.
                super.setData(items);
            } else {
                // Reset so that updateMinPrice treats the first train as the first price seen.
                this.minPrice = 0.0D;
                Iterator iterator = trainList.iterator();

                while (iterator.hasNext()) {
                    TrainListResult.TrainInfo info = (TrainListResult.TrainInfo) iterator.next();
                    items.add(info);
                    this.updateMinPrice(info);
                }

                // Must run after the loop, since hasTiedMinPrice compares each price with the
                // final minPrice.
                this.minPriceUnique = !this.hasTiedMinPrice(trainList);
                super.addData(items);
                // One flag per train, all false, so every train row animates again on its next
                // display.
                this.animatedPositions = new boolean[trainList.size()];
            }

        }
    }

    /**
     * Makes trains non-null and empties or creates the base adapter's data list; setTrains depends
     * on both before it adds items.
     */
    private void calculateData(List<TrainListResult.TrainInfo> trainList) {
        if (PatchProxy.isSupport(new Object[]{trainList}, this, changeQuickRedirect, false, "4901002eebe2d7493db682bcbde5534e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainList}, this, changeQuickRedirect, false, "4901002eebe2d7493db682bcbde5534e", new Class[]{List.class}, Void.TYPE);
        } else {
            if (trainList == null) {
                this.trains = new ArrayList();
            } else {
                this.trains = trainList;
            }

            // dataList is cleared in place when present, so any other holder of that list sees it
            // emptied as well.
            if (this.dataList != null) {
                this.dataList.clear();
            } else {
                this.dataList = new ArrayList<>();
            }
        }
    }

    /**
     * Keeps the smallest displaySeatPrice, with 0 meaning unset: for prices 0, 50 and 30, the 0
     * leaves minPrice at 0, 50 then replaces it because minPrice is still 0, and 30 wins, so a
     * zero price is kept only when every price is zero.
     */
    private void updateMinPrice(TrainListResult.TrainInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "63e2c1a4356d4dfabc784bf448d633f4", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "63e2c1a4356d4dfabc784bf448d633f4", new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE);
        } else if (this.minPrice == 0.0D) {
            this.minPrice = info.displaySeatPrice;
        } else if (info.displaySeatPrice < this.minPrice) {
            this.minPrice = info.displaySeatPrice;
        }
    }

    /**
     * Counts trains whose price is exactly equal to minPrice and reports a tie when there are two
     * or more; for prices 30, 50 and 30 the count is 2, so the lowest-price label is suppressed.
     */
    private boolean hasTiedMinPrice(List<TrainListResult.TrainInfo> trainList) {
        int count;
        boolean result;
        if (PatchProxy.isSupport(new Object[]{trainList}, this, changeQuickRedirect, false, "ae21e6a772a2c3ac02eeb9f03e91d3cd", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            result = (Boolean)PatchProxy.accessDispatch(new Object[]{trainList}, this, changeQuickRedirect, false, "ae21e6a772a2c3ac02eeb9f03e91d3cd", new Class[]{List.class}, Boolean.TYPE);
        } else {
            count = 0;
            // A single train or an empty list leaves the count at 0, so the lone lowest price
            // counts as unique.
            if (!CollectionUtils2.isEmpty(trainList) && trainList.size() > 1) {
                Iterator iterator = trainList.iterator();

                while (iterator.hasNext()) {
                    TrainListResult.TrainInfo info = (TrainListResult.TrainInfo) iterator.next();
                    count = info.displaySeatPrice == this.minPrice ? count + 1 : count;
                }
            }

            // Equality is an exact double comparison; prices that differ only by rounding count as
            // different.
            result = count > 1;
        }

        return result;
    }

    /**
     * Appends the transfer block after the trains; with showMore true it adds a trailing Boolean
     * marker, and with an empty or null list it only refreshes the view.
     */
    public final void setTransferTrips(List<TransferTripShowBean> trips, boolean showMore) {
        if (PatchProxy.isSupport(new Object[]{trips, Byte.valueOf((byte)(showMore ? 1 : 0))}, this, changeQuickRedirect, false, "8b0004aeeb4ab4f04adf154ad80020c7", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trips, Byte.valueOf((byte)(showMore ? 1 : 0))}, this, changeQuickRedirect, false, "8b0004aeeb4ab4f04adf154ad80020c7", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
        } else {
            this.transferTrips = trips;
            if (this.transferTrips == null) {
                this.transferTrips = new ArrayList();
            }

            if (!CollectionUtils2.isEmpty(this.transferTrips)) {
                ArrayList items = new ArrayList();
                // The header text depends on whether any trains exist, and getItemForPosition
                // repeats this choice instead of reading the stored String.
                items.add(this.trains.size() == 0 ? this.context.getString(R.string.trip_train_transfer_recommand_no_train) : this.context.getString(R.string.trip_train_transfer_recommand));
                this.transferHeaderCount = 1;
                Iterator iterator = this.transferTrips.iterator();

                while (iterator.hasNext()) {
                    TransferTripShowBean trip = (TransferTripShowBean) iterator.next();
                    items.add(trip);
                }

                // hasShowMore is only ever set to true here; a later call with showMore false
                // leaves the earlier value in place.
                if (showMore) {
                    this.hasShowMore = showMore;
                    items.add(Boolean.valueOf(true));
                }

                // Items are added, not set, so calling this twice without setTrains in between
                // appends a second header and trip block after the first.
                super.addData(items);
            } else {
                // Nothing is added, but the list still redraws.
                this.notifyDataSetChanged();
            }

        }
    }

    // Trains come first, then the transfer header, the transfer trips and the "show more" row.
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "bb491d140593c81c124e6496156d3608", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            viewType = (Integer)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "bb491d140593c81c124e6496156d3608", new Class[]{Integer.TYPE}, Integer.TYPE);
        } else {
            // Positions are classified by counts, not by item class: with 3 trains, a header and 2
            // trips, positions 0 to 2 are trains, 3 is the header, 4 and 5 are trips and 6 is
            // show-more.
            int transferCount = 0;
            if (!CollectionUtils2.isEmpty(this.transferTrips)) {
                transferCount = this.transferTrips.size();
            }

            int trainCount = this.trains.size();
            // Train rows take the base adapter's type, which getView uses directly as an index
            // into layoutIds.
            if (position < trainCount) {
                viewType = super.getItemViewType(position);
            } else if (position < trainCount + this.transferHeaderCount) {
                viewType = 1;
            } else if (position < trainCount + this.transferHeaderCount + transferCount) {
                viewType = 2;
            } else {
                viewType = 3;
            }
        }

        return viewType;
    }

    /**
     * Returns the object to bind at a position, deriving the header, trip and show-more values
     * from adapter fields rather than from the data list.
     */
    public final Object getItemForPosition(int position) {
        Object item;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "fbd222d40ef7bcc8469e954843754afb", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
            item = PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "fbd222d40ef7bcc8469e954843754afb", new Class[]{Integer.TYPE}, Object.class);
        } else {
            // Uses the same position ranges as getItemViewType, so the two methods must stay in
            // step.
            switch (this.getItemViewType(position)) {
                case 1:
                    item = this.trains.size() == 0 ? this.context.getString(R.string.trip_train_transfer_recommand_no_train) : this.context.getString(R.string.trip_train_transfer_recommand);
                    break;
                case 2:
                    // Subtracts the trains and the header to index into transferTrips: in the
                    // example with 3 trains and one header, position 4 maps to trip 0.
                    item = this.transferTrips == null ? null : this.transferTrips.get(position - this.trains.size() - this.transferHeaderCount);
                    break;
                case 3:
                    // The show-more row binds the Boolean flag, which ShowMoreViewHolder ignores.
                    item = this.hasShowMore;
                    break;
                default:
                    item = this.getItem(position);
            }
        }

        return item;
    }

    /**
     * Picks the holder class for a view type; the holder looks up its child views once in its
     * constructor.
     */
    private ViewHolder createViewHolder(View view, int viewType) {
        ViewHolder holder;
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "db7aa6818ad748d99cb5b7aa3e06cee8", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, ViewHolder.class)) {
            holder = (ViewHolder) PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "db7aa6818ad748d99cb5b7aa3e06cee8", new Class[]{View.class, Integer.TYPE}, ViewHolder.class);
        } else {
            switch (viewType) {
                case 1:
                    holder = new TransferTipsViewHolder(view);
                    break;
                case 2:
                    holder = new TransferTripViewHolder(view);
                    break;
                case 3:
                    holder = new ShowMoreViewHolder(view);
                    break;
                default:
                    holder = new TrainInfoViewHolder(view);
            }
        }

        return holder;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the four entries in layoutIds and the four holder classes.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates or reuses a row, makes sure its holder matches the view type, binds the item,
        // stores the holder as the view tag and then decides whether to animate.
        View result;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "a1a9f227775f9c229a686198f1ae5e6f", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            result = (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "a1a9f227775f9c229a686198f1ae5e6f", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else {
            // Every call logs the position through ExceptionReporter.
            ExceptionReporter.log("position-----------------" + position);
            int viewType = this.getItemViewType(position);
            ViewHolder holder;
            Context inflaterContext;
            JoinPoint point;
            // A new row is inflated with the inflater obtained through getSystemServiceAdvice and
            // given a fresh holder; a recycled row brings its holder back from its tag.
            if (convertView == null) {
                inflaterContext = this.context;
                point = Factory.makeJP(joinPoint, this, inflaterContext, "layout_inflater");
                LayoutInflater inflater = (LayoutInflater) getSystemServiceAdvice(this, inflaterContext, "layout_inflater", point, AspectInterceptor.aspectOf(), (ProceedingJoinPoint) point);
                // The layout is inflated with a null parent, so layout parameters on the layout
                // root are not applied against the list.
                convertView = inflater.inflate(this.layoutIds[viewType], null);
                holder = this.createViewHolder(convertView, viewType);
            } else {
                // The tag was set by an earlier getView call, so any recycled row carries a
                // holder.
                holder = (ViewHolder) convertView.getTag();
            }

            Object item = this.getItemForPosition(position);
            boolean holderMatches;
            if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "0c83c6b6c2c1ca22c013f184be478d5b", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Boolean.TYPE)) {
                holderMatches = (Boolean)PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "0c83c6b6c2c1ca22c013f184be478d5b", new Class[]{ViewHolder.class, Integer.TYPE}, Boolean.TYPE);
            } else {
                // Checks that the holder's class fits the view type, so a row of another type is
                // never bound with the wrong holder.
                switch (viewType) {
                    case 1:
                        holderMatches = holder instanceof TransferTipsViewHolder;
                        break;
                    case 2:
                        holderMatches = holder instanceof TransferTripViewHolder;
                        break;
                    case 3:
                        holderMatches = holder instanceof ShowMoreViewHolder;
                        break;
                    default:
                        holderMatches = holder instanceof TrainInfoViewHolder;
                }
            }

            // On a mismatch a new holder is built over the recycled view, whose child views come
            // from whatever layout it was first inflated with.
            if (!holderMatches) {
                holder = this.createViewHolder(convertView, viewType);
            }

            if (holder != null) {
                holder.bind(this.context, item);
            }

            // Stored after binding so that the next recycle of this view finds the matching
            // holder.
            convertView.setTag(holder);
            if (PatchProxy.isSupport(new Object[]{convertView, Integer.valueOf(position)}, this, changeQuickRedirect, false, "82144746e6ae0e2a80cb735b1f51768c", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{convertView, Integer.valueOf(position)}, this, changeQuickRedirect, false, "82144746e6ae0e2a80cb735b1f51768c", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Each position is animated only the first time it is shown.
                boolean firstShow = true;
                // Only train positions have flags; positions past animatedPositions keep firstShow
                // true, so those rows animate on each getView while animation is enabled.
                if (this.animatedPositions != null && position < this.animatedPositions.length) {
                    firstShow = !this.animatedPositions[position];
                    this.animatedPositions[position] = true;
                }

                if (this.animateEnabled && firstShow) {
                    // Delay grows with position and is shorter after a cache change: position 3
                    // waits 3 * 90 / 1.8 = 150 ms when RequestCache reports a change, else 3 * 190
                    // / 1.8 = 316 ms after truncation to long.
                    long startDelay = RequestCache.getInstance().changed ? (long) ((float) (position * 90) / 1.8F) : (long) ((float) (position * 190) / 1.8F);
                    AnimatorSet animator = ViewAnimHelper.createSlideInAnimator(convertView);
                    animator.setStartDelay(startDelay);
                    animator.start();
                    // Animated views are collected here and the list is emptied when
                    // setAnimateEnabled(true) is called.
                    this.animatedViews.add(convertView);
                }
            }

            result = convertView;
        }

        return result;
    }

    /**
     * The plain lookup on the given context, used by getSystemServiceAdvice whenever the redirect
     * does not apply.
     */
    private static final Object getSystemServiceBody(TrainNumberListAdapter adapter, Context serviceContext, String name, JoinPoint point) {
        return serviceContext.getSystemService(name);
    }


    /**
     * Turns the slide-in animation on or off for later getView calls; turning it on also forgets
     * the views animated so far.
     */
    public final void setAnimateEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte)(enabled ? 1 : 0))}, this, changeQuickRedirect, false, "52b5dffa44a25c539a6c6bac64ade75b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte)(enabled ? 1 : 0))}, this, changeQuickRedirect, false, "52b5dffa44a25c539a6c6bac64ade75b", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.animateEnabled = enabled;
            // animatedPositions is left untouched, so rows already animated stay marked.
            if (enabled) {
                this.animatedViews.clear();
            }

        }
    }

    /**
     * Shows the ticket-state area and sets each of the first line, price, second line and operate
     * button, each hidden when its text is empty, then binds the seat lines; it runs for every
     * train row, so all views are reset on recycled rows.
     */
    private void bindTicketState(TrainNumberListAdapter.TrainInfoViewHolder holder, String price, String firstLine, String secondLine, String operateText, String[] seatTexts, @ColorInt int[] seatColors) {
        if (PatchProxy.isSupport(new Object[]{holder, price, firstLine, secondLine, operateText, seatTexts, seatColors}, this, changeQuickRedirect, false, "d038d168a45d838d930138af45523f7b", 4611686018427387904L, new Class[]{TrainNumberListAdapter.TrainInfoViewHolder.class, String.class, String.class, String.class, String.class, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, price, firstLine, secondLine, operateText, seatTexts, seatColors}, this, changeQuickRedirect, false, "d038d168a45d838d930138af45523f7b", new Class[]{TrainNumberListAdapter.TrainInfoViewHolder.class, String.class, String.class, String.class, String.class, String[].class, int[].class}, Void.TYPE);
        } else {
            // Always visible once called, even when every text passed in is empty.
            holder.ticketStateLayout.setVisibility(View.VISIBLE);
            String formattedPrice;
            SpannableString priceText;
            if (!TextUtils.isEmpty(firstLine)) {
                holder.firstLineView.setVisibility(View.VISIBLE);
                holder.firstLineView.setText(firstLine);
            } else {
                holder.firstLineView.setVisibility(View.GONE);
            }

            // The price is formatted with PriceUtils.formatPrice into trip_train_train_price_show,
            // and the first character is shrunk to 12 dip as in bindSeatPrice.
            if (!TextUtils.isEmpty(price)) {
                holder.priceView.setVisibility(View.VISIBLE);
                formattedPrice = PriceUtils.formatPrice(price);
                priceText = new SpannableString(this.context.getString(R.string.trip_train_train_price_show, formattedPrice));
                // bindSeatPrice may replace this text afterwards when a discount applies.
                priceText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, 33);
                holder.priceView.setText(priceText);
            } else {
                holder.priceView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(secondLine)) {
                holder.secondLineView.setText(secondLine);
                holder.secondLineView.setVisibility(View.VISIBLE);
            } else {
                holder.secondLineView.setVisibility(View.GONE);
            }

            // A non-empty operate text, such as a tag or a grab or pre-sale prompt, always takes
            // precedence over the lowest-price label.
            if (!TextUtils.isEmpty(operateText)) {
                holder.operateButton.setVisibility(View.VISIBLE);
                holder.operateButton.setText(operateText);
            } else {
                // Without an operate text, the label marks a unique lowest price.
                try {
                    // Without a price there is nothing to compare, so the button is removed from
                    // the layout.
                    if (TextUtils.isEmpty(price)) {
                        holder.operateButton.setVisibility(View.GONE);
                    } else if (Double.parseDouble(price) == this.minPrice && this.minPriceUnique) {
                        holder.operateButton.setVisibility(View.VISIBLE);
                        holder.operateButton.setText("价格最低");
                    } else {
                        // INVISIBLE keeps the button's space, so rows with and without the label
                        // keep the same layout.
                        holder.operateButton.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    // A price text that does not parse removes the button.
                    holder.operateButton.setVisibility(View.GONE);
                }
            }

            // Passes successRate, so the rate set by bindTrainStatus reaches the fourth seat slot.
            this.bindSeatCounts(holder, seatTexts, seatColors, this.successRate);
        }
    }

    /**
     * Fills up to four seat slots from seatTexts; a null or empty array hides the whole seat area.
     */
    private void bindSeatCounts(TrainNumberListAdapter.TrainInfoViewHolder holder, String[] seatTexts, @ColorInt int[] seatColors, String rateText) {
        if (PatchProxy.isSupport(new Object[]{holder, seatTexts, seatColors, rateText}, this, changeQuickRedirect, false, "ccb9d72318605d818a1c235b657d1e60", 4611686018427387904L, new Class[]{TrainNumberListAdapter.TrainInfoViewHolder.class, String[].class, int[].class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, seatTexts, seatColors, rateText}, this, changeQuickRedirect, false, "ccb9d72318605d818a1c235b657d1e60", new Class[]{TrainNumberListAdapter.TrainInfoViewHolder.class, String[].class, int[].class, String.class}, Void.TYPE);
        } else if (seatTexts != null && seatTexts.length != 0) {
            // Four fixed slots; seat texts past the fourth are ignored.
            int slotCount = 4;
            int length = seatTexts.length;
            holder.seatInfoLayout.setVisibility(View.VISIBLE);
            int defaultColor = this.context.getResources().getColor(R.color.trip_train_black3);
            // A single text uses only the first slot, hides slots two and three and uses slot four
            // for the success rate when there is one.
            if (length == 1) {
                holder.seatInfoOne.setVisibility(View.VISIBLE);
                holder.seatInfoOne.setText(seatTexts[0]);
                holder.seatInfoTwo.setVisibility(View.GONE);
                holder.seatInfoThree.setVisibility(View.GONE);
                // With no rate, slot four is hidden; otherwise it shows the rate in the transfer
                // label orange.
                if (TextUtils.isEmpty(rateText)) {
                    holder.seatInfoFour.setVisibility(View.GONE);
                } else {
                    holder.seatInfoFour.setVisibility(View.VISIBLE);
                    holder.seatInfoFour.setText(rateText);
                    int rateColor = ContextCompat.getColor(this.context, R.color.trip_train_transfer_label_orange);
                    holder.seatInfoFour.setTextColor(rateColor);
                }

                // The first slot takes the first supplied colour, or trip_train_black3 when no
                // colours were given.
                int textColor = seatColors != null && seatColors.length != 0 ? seatColors[0] : defaultColor;
                holder.seatInfoOne.setTextColor(textColor);
            } else {
                // Two or more texts show all four slots, and slots beyond the given texts get an
                // empty string: three texts leave slot four visible but blank.
                holder.seatInfoOne.setVisibility(View.VISIBLE);
                holder.seatInfoTwo.setVisibility(View.VISIBLE);
                holder.seatInfoThree.setVisibility(View.VISIBLE);
                holder.seatInfoFour.setVisibility(View.VISIBLE);
                int black = ContextCompat.getColor(this.context, R.color.trip_train_black2);
                holder.seatInfoOne.setTextColor(black);
                holder.seatInfoTwo.setTextColor(black);
                holder.seatInfoThree.setTextColor(black);
                holder.seatInfoFour.setTextColor(black);

                // The loop runs over all four slots, so every slot's text and colour is reset even
                // for short arrays.
                for(int index = 0; index < slotCount; ++index) {
                    String text = "";
                    int color;
                    if (index < length) {
                        String seatText = seatTexts[index];
                        // A seat text ending in ":0张" gets an orange "(抢)" mark when grabbing is
                        // allowed; the font tag is interpreted by Html.fromHtml below.
                        if (seatText.endsWith(":0张") && this.canGrabTicket) {
                            seatText = seatText + "<font color='#FF9A14'>(抢)";
                        }

                        text = seatText;
                    }

                    // A null colour array or one shorter than the slot index throws here, and the
                    // slot falls back to trip_train_black2.
                    try {
                        color = seatColors[index];
                    } catch (Exception e) {
                        color = ContextCompat.getColor(this.context, R.color.trip_train_black2);
                    }

                    switch (index) {
                        case 0:
                            // Texts are parsed as HTML, so the font tag added above shows as
                            // coloured text.
                            holder.seatInfoOne.setText(Html.fromHtml(text));
                            holder.seatInfoOne.setTextColor(color);
                            break;
                        case 1:
                            holder.seatInfoTwo.setText(Html.fromHtml(text));
                            holder.seatInfoTwo.setTextColor(color);
                            break;
                        case 2:
                            holder.seatInfoThree.setText(Html.fromHtml(text));
                            holder.seatInfoThree.setTextColor(color);
                            break;
                        case 3:
                            holder.seatInfoFour.setText(Html.fromHtml(text));
                            holder.seatInfoFour.setTextColor(color);
                    }
                }
            }

        } else {
            // A row recycled from one with seat lines loses them here.
            holder.seatInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Styles a label for two looks: style 1 uses the yellow rounded background with white text,
     * and any other value uses the orange border with orange text.
     */
    public final void styleTransferLabel(int style, TextView view) {
        if (PatchProxy.isSupport(new Object[]{style, view}, this, changeQuickRedirect, false, "81712b61aec1d2a38610320ac2d27f17", 4611686018427387904L, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{style, view}, this, changeQuickRedirect, false, "81712b61aec1d2a38610320ac2d27f17", new Class[]{Integer.TYPE, TextView.class}, Void.TYPE);
        } else {
            this.context.getResources().getDrawable(R.drawable.trip_train_bg_orange_border_radius);
            ContextCompat.getColor(this.context, R.color.trip_train_white);
            Drawable background;
            int textColor;
            // TrainInfoViewHolder.bind uses style 1 for rows that are not on sale and style 2 for
            // rows that are; bindSeatPrice uses 2 for discount labels.
            if (style == 1) {
                background = this.context.getResources().getDrawable(R.drawable.trip_train_bg_yellow_radius);
                textColor = ContextCompat.getColor(this.context, R.color.trip_train_white);
            } else {
                background = this.context.getResources().getDrawable(R.drawable.trip_train_bg_orange_border_radius);
                textColor = ContextCompat.getColor(this.context, R.color.trip_traffic_orange_text_color);
            }

            // Text colour and background are both set on every call, so a recycled button never
            // keeps the previous style.
            view.setTextColor(textColor);
            view.setBackground(background);
        }
    }

    /**
     * Inner class, so it reads the adapter's context, filter, canGrabTicket and transferEnabled
     * while binding a train row.
     */
    private class TrainInfoViewHolder implements ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView trainNoView;
        public TextView departTimeView;
        public TextView arriveTimeView;
        public TextView durationView;
        public TextView departStationView;
        public TextView daysView;
        public TextView arriveStationView;
        public TextView priceView;
        public LinearLayout ticketStateLayout;
        public TextView firstLineView;
        public LinearLayout seatInfoLayout;
        public TextView seatInfoOne;
        public TextView seatInfoThree;
        public TextView seatInfoTwo;
        public TextView secondLineView;
        public TextView operateButton;
        public TextView seatInfoFour;
        public LinearLayout voucherLayout;
        public TextView voucherPriceView;
        public ImageView idCardIcon;

        /**
         * Looks up every child view of the train row layout once.
         */
        public TrainInfoViewHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{TrainNumberListAdapter.this, view}, this, changeQuickRedirect, false, "2fafa0e20caabfc5e1234bb22483fd6a", 6917529027641081856L, new Class[]{TrainNumberListAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainNumberListAdapter.this, view}, this, changeQuickRedirect, false, "2fafa0e20caabfc5e1234bb22483fd6a", new Class[]{TrainNumberListAdapter.class, View.class}, Void.TYPE);
            } else {
                this.departTimeView = (TextView) view.findViewById(R.id.tv_train_depart_time);
                this.arriveTimeView = (TextView) view.findViewById(R.id.tv_train_arrive_time);
                this.departStationView = (TextView) view.findViewById(R.id.tv_depart_train_station);
                this.arriveStationView = (TextView) view.findViewById(R.id.tv_arrive_train_station);
                this.trainNoView = (TextView) view.findViewById(R.id.tv_train_no);
                this.durationView = (TextView) view.findViewById(R.id.tv_train_during_time);
                this.priceView = (TextView) view.findViewById(R.id.tv_train_price);
                this.ticketStateLayout = (LinearLayout) view.findViewById(R.id.ll_ticket_state_info);
                this.firstLineView = (TextView) view.findViewById(R.id.tv_first_line_info);
                this.secondLineView = (TextView) view.findViewById(R.id.tv_sec_line_info);
                this.operateButton = (TextView) view.findViewById(R.id.tv_operate_button);
                this.seatInfoLayout = (LinearLayout) view.findViewById(R.id.ll_train_list_seat_info_area);
                this.seatInfoOne = (TextView) view.findViewById(R.id.tv_train_list_seat_info_one);
                this.seatInfoTwo = (TextView) view.findViewById(R.id.tv_train_list_seat_info_two);
                this.seatInfoThree = (TextView) view.findViewById(R.id.tv_train_list_seat_info_three);
                this.seatInfoFour = (TextView) view.findViewById(R.id.tv_train_list_seat_info_four);
                this.daysView = (TextView) view.findViewById(R.id.tv_train_days);
                this.voucherLayout = (LinearLayout) view.findViewById(R.id.ll_voucher);
                this.voucherPriceView = (TextView) view.findViewById(R.id.tv_voucher_price);
                this.idCardIcon = (ImageView) view.findViewById(R.id.iv_train_idcard);
            }
        }


        @Override
        public final void bind(Context bindContext, Object item) {
            if (PatchProxy.isSupport(new Object[]{bindContext, item}, this, changeQuickRedirect, false, "59040ab2df4012cd57ae1b6cd77efd0f", 4611686018427387904L, new Class[]{Context.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bindContext, item}, this, changeQuickRedirect, false, "59040ab2df4012cd57ae1b6cd77efd0f", new Class[]{Context.class, Object.class}, Void.TYPE);
            } else if (item != null && item instanceof TrainListResult.TrainInfo) {
                // Colours, times, stations, code, duration, ID-card icon and day offset are set
                // first; the ticket area follows, chosen by sale status, and the discount price
                // comes last.
                TrainListResult.TrainInfo info = (TrainListResult.TrainInfo) item;
                // The levelZero filter highlights the departure time, levelOne highlights the
                // duration, and any other filter highlights neither.
                if (SeatLevel.isSameLevel(TrainNumberListAdapter.getSelectedFilter(TrainNumberListAdapter.this), SeatLevel.levelZero)) {
                    this.departTimeView.setTextColor(TrainNumberListAdapter.this.context.getResources().getColor(R.color.trip_train_orange_text_color));
                    this.durationView.setTextColor(TrainNumberListAdapter.this.context.getResources().getColor(R.color.trip_train_black3));
                } else if (SeatLevel.isSameLevel(TrainNumberListAdapter.getSelectedFilter(TrainNumberListAdapter.this), SeatLevel.levelOne)) {
                    this.departTimeView.setTextColor(TrainNumberListAdapter.this.context.getResources().getColor(R.color.trip_train_black1));
                    this.durationView.setTextColor(TrainNumberListAdapter.this.context.getResources().getColor(R.color.trip_train_orange_text_color));
                } else {
                    this.departTimeView.setTextColor(TrainNumberListAdapter.this.context.getResources().getColor(R.color.trip_train_black1));
                    this.durationView.setTextColor(TrainNumberListAdapter.this.context.getResources().getColor(R.color.trip_train_black3));
                }

                if (info != null) {
                    String departTime = info.departTime;
                    String arriveTime = info.arriveTime;
                    int runMinutes = info.runTimeByMinute;
                    boolean supportCard = info.supportCard;
                    // Both times at 24:00 mean the schedule is unknown.
                    if ("24:00".equals(info.departTime) && "24:00".equals(info.arriveTime)) {
                        // These values feed the views below: the day offset is then hidden, the
                        // duration becomes empty through formatDuration(0) and the ID-card icon is
                        // hidden.
                        departTime = "--:--";
                        arriveTime = "--:--";
                        runMinutes = 0;
                        supportCard = false;
                    }

                    this.departTimeView.setText(departTime);
                    this.arriveTimeView.setText(arriveTime);
                    this.departStationView.setText(info.fromStationName);
                    this.arriveStationView.setText(info.toStationName);
                    this.trainNoView.setText(info.trainCode);
                    this.durationView.setText(TrainNumberListAdapter.formatDuration(TrainNumberListAdapter.this, runMinutes));
                    this.idCardIcon.setVisibility(supportCard ? View.VISIBLE : View.GONE);
                    double displaySeatPrice;
                    // The day offset shows as "+n" for any dayDiff other than "0", including null,
                    // unless the arrival time is unknown.
                    if (!TextUtils.equals(info.dayDiff, "0") && !TextUtils.equals("--:--", arriveTime)) {
                        this.daysView.setVisibility(View.VISIBLE);
                        this.daysView.setText("+" + info.dayDiff);
                    } else {
                        this.daysView.setVisibility(View.GONE);
                    }

                    TrainSaleStatus trainStatus = info.trainStatus;
                    // Available trains show their price, tag text and seat lines; all other
                    // statuses go to bindTrainStatus.
                    if (TrainSaleStatus.isAvailable(trainStatus)) {
                        displaySeatPrice = info.displaySeatPrice;
                        List displaySeats = info.displaySeats;
                        List seatTexts = new ArrayList();
                        int[] seatColors = null;
                        if (!CollectionUtils2.isEmpty(displaySeats)) {
                            // The colour array is sized to every display seat, but only the first
                            // four entries are filled, matching the four seat slots.
                            seatColors = new int[displaySeats.size()];
                            int index = 0;
                            Iterator iterator = displaySeats.iterator();

                            // At most four seat types are shown.
                            while (iterator.hasNext()) {
                                Seat seat = (Seat) iterator.next();
                                // Counts of 9999 or more show the remaining-ticket text instead of
                                // a number; smaller counts show as the count followed by "张", for
                                // example a name, a colon and "3张".
                                if (seat.leftSeatCount >= 9999) {
                                    seatTexts.add(seat.seatTypeName + ":" + TrainNumberListAdapter.this.context.getString(R.string.trip_train_ticket_remain_ticket));
                                } else {
                                    seatTexts.add(seat.seatTypeName + ":" + seat.leftSeatCount + "张");
                                }

                                // Sold-out seats use trip_train_black3 and the rest
                                // trip_train_black2.
                                seatColors[index] = seat.leftSeatCount == 0 ? TrainNumberListAdapter.this.context.getResources().getColor(R.color.trip_train_black3) : TrainNumberListAdapter.this.context.getResources().getColor(R.color.trip_train_black2);
                                ++index;
                                // Stops after the fourth seat, so the text list never has more
                                // than four entries.
                                if (index >= 4) {
                                    break;
                                }
                            }
                        }


                        // An empty list gives an empty array, which makes bindSeatCounts hide the
                        // seat area.
                        String[] seatTextArray = new String[seatTexts.size()];
                        seatTexts.toArray(seatTextArray);
                        // Available rows use style 2, so a tag or lowest-price label appears in
                        // the orange-border style.
                        TrainNumberListAdapter.this.styleTransferLabel(2, this.operateButton);
                        // tagDesc becomes the operate text; when it is empty, bindTicketState
                        // decides on the lowest-price label instead.
                        TrainNumberListAdapter.bindTicketInfo(TrainNumberListAdapter.this, this, String.valueOf(displaySeatPrice), null, null, info.tagDesc, seatTextArray, seatColors);
                    } else {
                        // Unavailable rows use style 1 for grab and pre-sale prompts.
                        TrainNumberListAdapter.this.styleTransferLabel(1, this.operateButton);
                        TrainNumberListAdapter.bindTrainStatus(TrainNumberListAdapter.this, this, info, trainStatus);
                    }
                }

                // Discount prices are applied only while transfer rows are off.
                if (!TrainNumberListAdapter.getTransferEnabled(TrainNumberListAdapter.this)) {
                    TrainNumberListAdapter.bindSeatPrice(TrainNumberListAdapter.this, this, info);
                }

            }
        }


    }

    /**
     * Binds the transfer header row: the header text and a tap target that opens a configured
     * page.
     */
    public static final class TransferTipsViewHolder implements ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView tipsView;
        private TextView clickTipsView;

        /**
         * Looks up the header text and the tappable tips view.
         */
        public TransferTipsViewHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fcfe57d8b0477c8bfb0f3aa30e024700", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fcfe57d8b0477c8bfb0f3aa30e024700", new Class[]{View.class}, Void.TYPE);
            } else {
                this.tipsView = (TextView) view.findViewById(R.id.tv_transfer_tips);
                this.clickTipsView = (TextView) view.findViewById(R.id.tv_transfer_click_tips);
            }
        }

        /**
         * Sets the header text and attaches a new click listener on each bind, replacing the
         * listener from the row's previous use.
         */
        @Override
        public final void bind(final Context bindContext, Object item) {
            if (PatchProxy.isSupport(new Object[]{bindContext, item}, this, changeQuickRedirect, false, "56cfa6e2420fb728d6bd4ac66027727a", 4611686018427387904L, new Class[]{Context.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bindContext, item}, this, changeQuickRedirect, false, "56cfa6e2420fb728d6bd4ac66027727a", new Class[]{Context.class, Object.class}, Void.TYPE);
            } else if (item != null) {
                // The item is the header String chosen in getItemForPosition.
                this.tipsView.setText(item.toString());
                // The listener captures the bind context, so a tap starts the page from the
                // context passed to bind.
                this.clickTipsView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7232eda7e4ecfd87bc56997e7c57849e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7232eda7e4ecfd87bc56997e7c57849e", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // The URL is read when the tap happens, not when the row is bound; an
                            // empty URL makes the tap do nothing.
                            String url = ConfigurationSystem.getInstance().getUrl("transferStrategyUrl");
                            if (!TextUtils.isEmpty(url)) {
                                if (bindContext != null) {
                                    // The tracking event is sent only when the context is an
                                    // Activity; the page opens either way.
                                    if (bindContext instanceof Activity) {
                                        TrackingUtils.trackEvent((Activity) bindContext, "b_w8eztu6n", "40000226", null);
                                    }

                                    bindContext.startActivity(TrainIntents.intentFromLink(url));
                                }

                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds one transfer trip row: times, day offset, transfer wait, price, transfer city, tag,
     * stations, total duration and the two legs.
     */
    public static final class TransferTripViewHolder implements ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView departTimeView;
        public TextView arriveTimeView;
        public TextView transferTimeView;
        public TextView daysView;
        public TextView priceView;
        public TextView transferCityView;
        public TextView transferLabelView;
        public TextView departStationView;
        public TextView arriveStationView;
        public TextView durationView;
        public TextView firstSeatView;
        public TextView secondSeatView;

        /**
         * Looks up every child view of the transfer trip layout once.
         */
        public TransferTripViewHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4a579e362e46e7aa4bdaca7d3acf7651", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4a579e362e46e7aa4bdaca7d3acf7651", new Class[]{View.class}, Void.TYPE);
            } else {
                this.departTimeView = (TextView) view.findViewById(R.id.tv_depart_time);
                this.arriveTimeView = (TextView) view.findViewById(R.id.tv_arrive_time);
                this.transferTimeView = (TextView) view.findViewById(R.id.tv_train_transfer_time);
                this.daysView = (TextView) view.findViewById(R.id.tv_train_days);
                this.priceView = (TextView) view.findViewById(R.id.tv_train_price);
                this.transferCityView = (TextView) view.findViewById(R.id.tv_transfer_city);
                this.transferLabelView = (TextView) view.findViewById(R.id.tv_transfer_label);
                this.departStationView = (TextView) view.findViewById(R.id.tv_depart_station);
                this.arriveStationView = (TextView) view.findViewById(R.id.tv_arrive_station);
                this.durationView = (TextView) view.findViewById(R.id.tv_train_duration);
                this.firstSeatView = (TextView) view.findViewById(R.id.tv_train_first_seat);
                this.secondSeatView = (TextView) view.findViewById(R.id.tv_train_second_seat);
            }
        }

        /**
         * Turns a minute count in text form into hours and minutes: "135" gives "2时15分", "120"
         * gives "2时", "45" gives "45分".
         */
        private String formatMinutes(String minutesText) {
            String formatted;
            if (PatchProxy.isSupport(new Object[]{minutesText}, this, changeQuickRedirect, false, "4eb8bbeacd57c03594daa5515b740ca7", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                formatted = (String)PatchProxy.accessDispatch(new Object[]{minutesText}, this, changeQuickRedirect, false, "4eb8bbeacd57c03594daa5515b740ca7", new Class[]{String.class}, String.class);
            } else {
                try {
                    // Text that is not a whole number, and null, makes parseInt throw, and the
                    // result is an empty string.
                    int minutes = Integer.parseInt(minutesText);
                    if (minutes / 60 == 0) {
                        formatted = String.format("%d分", minutes % 60);
                    } else if (minutes % 60 == 0) {
                        formatted = String.format("%d时", minutes / 60);
                    } else {
                        formatted = String.format("%d时%d分", minutes / 60, minutes % 60);
                    }
                } catch (Exception e) {
                    // The stack trace is printed, and the row still binds with an empty duration.
                    e.printStackTrace();
                    formatted = "";
                }
            }

            return formatted;
        }


        /**
         * Binds a TransferTripShowBean; other item types and null leave the row unchanged.
         */
        @Override
        public final void bind(Context bindContext, Object item) {
            if (PatchProxy.isSupport(new Object[]{bindContext, item}, this, changeQuickRedirect, false, "bf3f67c61185513df0a3d0a17077ac06", 4611686018427387904L, new Class[]{Context.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bindContext, item}, this, changeQuickRedirect, false, "bf3f67c61185513df0a3d0a17077ac06", new Class[]{Context.class, Object.class}, Void.TYPE);
            } else if (item != null && item instanceof TransferTripShowBean) {
                TransferTripShowBean trip = (TransferTripShowBean) item;
                this.departTimeView.setText(trip.startTime);
                this.arriveTimeView.setText(trip.arriveTime);
                int dayDiff;
                // The day offset shows as "+n" only for values above 0; zero, negative and
                // unparsable values hide it.
                try {
                    dayDiff = Integer.parseInt(trip.dayDiff);
                    if (dayDiff > 0) {
                        this.daysView.setVisibility(View.VISIBLE);
                        this.daysView.setText(String.format("+%d", dayDiff));
                    } else {
                        this.daysView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.daysView.setVisibility(View.GONE);
                }

                // An unparsable wait time leaves only "换乘" with nothing after it.
                this.transferTimeView.setText(String.format("换乘%s", this.formatMinutes(trip.transferTakeTimeMinute)));
                // The price goes through String.valueOf and PriceUtils.formatPrice, and the first
                // character is shrunk to 12 dip as in the train rows.
                String formattedPrice = PriceUtils.formatPrice(String.valueOf(trip.displayPrice));
                SpannableString priceText = new SpannableString(bindContext.getString(R.string.trip_train_train_price_show, formattedPrice));
                priceText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, 33);
                this.priceView.setText(priceText);
                if (!TextUtils.isEmpty(trip.transferCityName)) {
                    this.transferCityView.setText(trip.transferCityName);
                } else {
                    this.transferCityView.setText("");
                }

                // The tag label is shown or hidden on every bind, so a recycled row never keeps
                // another trip's tag.
                this.tagCheck(trip);
                this.departStationView.setText(trip.fromStationName);
                this.arriveStationView.setText(trip.toStationName);
                this.durationView.setText(String.format("全程%s", this.formatMinutes(trip.runTimeMinute)));
                // Sets both leg texts last, after the stations and the duration.
                this.info(trip);
            }
        }

        /**
         * Shows the trip tag when it is non-empty and removes the label otherwise.
         */
        private void tagCheck(TransferTripShowBean trip) {
           if (PatchProxy.isSupport(new Object[]{trip}, this, changeQuickRedirect, false, "0fd6838253c362ab62403b77d7a7602c", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trip}, this, changeQuickRedirect, false, "0fd6838253c362ab62403b77d7a7602c", new Class[]{TransferTripShowBean.class}, Void.TYPE);
            } else if (!TextUtils.isEmpty(trip.tag)) {
                this.transferLabelView.setText(trip.tag);
                this.transferLabelView.setVisibility(View.VISIBLE);
            } else {
                this.transferLabelView.setVisibility(View.GONE);
            }
        }

        // Shows train code and seat type of both legs.
        private void info(TransferTripShowBean trip) {
            if (PatchProxy.isSupport(new Object[]{trip}, this, changeQuickRedirect, false, "e6f8e318cc94b8c880dee8be43844a92", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trip}, this, changeQuickRedirect, false, "e6f8e318cc94b8c880dee8be43844a92", new Class[]{TransferTripShowBean.class}, Void.TYPE);
            } else {
                // Both legs start empty, so a trip without exactly two trains and two seats shows
                // blank or partial leg text.
                String firstLeg = "";
                String secondLeg = "";
                // Train codes are taken only when there are exactly two non-null entries.
                if (trip.nativeTrainVO != null && trip.nativeTrainVO.size() == 2 && trip.nativeTrainVO.get(0) != null && trip.nativeTrainVO.get(1) != null) {
                    firstLeg = firstLeg + trip.nativeTrainVO.get(0).fullTrainCode;
                    secondLeg = secondLeg + trip.nativeTrainVO.get(1).fullTrainCode;
                }

                // Seat names are added directly after the codes with no separator, so a code
                // followed by a seat name forms one string.
                if (trip.displaySeats != null && trip.displaySeats.size() == 2 && trip.displaySeats.get(0) != null && trip.displaySeats.get(1) != null) {
                    firstLeg = firstLeg + trip.displaySeats.get(0).seatTypeName;
                    secondLeg = secondLeg + trip.displaySeats.get(1).seatTypeName;
                }

                this.firstSeatView.setText(firstLeg);
                this.secondSeatView.setText(secondLeg);
            }
        }
    }

    /**
     * Holder for the show-more row; it looks up the show-more text view.
     */
    public static final class ShowMoreViewHolder implements ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView showMoreView;

        public ShowMoreViewHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d939412c23efd4b27cb581a433ba7c5f", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d939412c23efd4b27cb581a433ba7c5f", new Class[]{View.class}, Void.TYPE);
            } else {
                this.showMoreView = (TextView) view.findViewById(R.id.tv_show_more);
            }
        }

        /**
         * Binding sets nothing, so the row shows its inflated layout as is.
         */
        @Override
        public final void bind(Context bindContext, Object item) {
        }
    }

    /**
     * Common binding contract: getView passes the adapter context and the object from
     * getItemForPosition, and each implementation checks the item type itself.
     */
    public interface ViewHolder {
         void bind(Context context, Object item);
    }
}
