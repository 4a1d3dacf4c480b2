/*
 * Shows the hold-seat page's status block, order summary and one row per passenger, built in
 * createView and filled in bindView from the statusInfo and orderInfo kept on the cell. createView
 * must run first, because it takes the Context from the container and looks up every view that
 * later methods write to. bindView calls updateStatus with the stored status, copies the order
 * fields into text views, makes the timetable label open a dialog through the presenter, and then
 * rebinds or rebuilds the passenger rows. Two writers move the progress bar through shared cell
 * fields: a Handler that counts messages into progressValue, and ProgressTimer, which uses the
 * static accessors for elapsedTicks, progressBar and progressTimer. The larger methods first offer
 * the call to PatchProxy and skip their own body when that path is taken.
 */
package com.meituan.android.train.ripper.block.holdseat.info;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.hplus.ripper.view.ViewCell;
import com.meituan.android.train.R;
import com.meituan.android.train.block.FlightSuggestBlock;
import com.meituan.android.train.dialog.TrainTimeTableDialog;
import com.meituan.android.train.ripper.block.holdseat.info.customerview.CircleProgressBar;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public final class HoldSeatInfoCell implements ViewCell {
    /**
     * Passed, together with a per-method key, to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeRedirect;
    private View rootView;
    /**
     * The timetable click handler goes through this presenter and reads it without a null check,
     * so it must be set before the label can be clicked.
     */
    public HoldSeatInfoPresenter holdSeatBlock;
    /**
     * Taken from the container in createView and used afterwards for the inflater, string and
     * drawable lookups, so it is null until createView has run.
     */
    Context context;

    /**
     * Plain data for the order summary. bindView shows the id, date, time, city, run-time and
     * timetable fields. timeTable, startStation, arrivedStation, dateText, trainCode and seatClass
     * are passed to the timetable dialog on click.
     */
    public static class OrderInfo {
        public String orderId;
        public String startDate;
        public String arrivedDate;
        public String startTime;
        public String arrivedTime;
        public String startCity;
        public String arrivedCity;
        public String runTime;
        public String timeTable;
        /**
         * One entry per passenger row; bindView compares its size with the number of rows already
         * in passengerContainer.
         */
        public List<PassengerInfo> passengers;
        public String dateText;
        public String trainCode;
        public String startStation;
        public String arrivedStation;
        public String seatClass;
    }

    /**
     * Plain data for one passenger row, read only by bindPassenger. An empty seatPrice,
     * extraSeatInfo, seatInfo or stateText hides the matching view.
     */
    public static class PassengerInfo {
        public String passengerName;
        public String passengerType;
        public String seatType;
        public String passengerId;
        public String seatInfo;
        public String stateText;
        /**
         * Compared as a string: "60", "70" and "80" select the success badge, "90" the failed
         * badge, and anything else, null included, the cancel badge.
         */
        public String stateCode;
        public String extraSeatInfo;
        public String seatPrice;
    }

    /**
     * Input to updateStatus. status picks the branch (0, 1, 3, 4, 6, with anything else shown as
     * cancelled), message fills the description, and statusCode is read only when status is 1.
     */
    public static class StatusInfo {
        public int status;
        public String message;
        public String statusCode;
    }

    FlightSuggestBlock suggestBlock;
    /**
     * These hold the last status passed to updateStatus and the order bound in bindView; every
     * bindView call renders again from them.
     */
    StatusInfo statusInfo;
    OrderInfo orderInfo;

    /**
     * These five are looked up inside suggestBlock rather than in the whole inflated layout.
     */
    TextView suggestFromView;
    TextView suggestToView;
    TextView suggestTimeView;
    TextView suggestPriceView;
    TextView suggestDiscountView;

    // 占座状态
    private TextView statusTitleView;
    private TextView statusDescView;

    /**
     * Shared with ProgressTimer, which sets this to null in onFinish; clearProgressTimer also sets
     * it to null.
     */
    public CountDownTimer progressTimer;
    /**
     * The tick count lives on the cell rather than on the timer, so a new ProgressTimer for this
     * cell continues from the stored count unless it is set back through setElapsedTicks.
     */
    public int elapsedTicks;
    /**
     * Written both by the Handler (from progressValue) and by ProgressTimer (from its eased
     * curve), so whichever writes last decides what is shown.
     */
    public CircleProgressBar progressBar;

    // 占座概览
    private TextView orderIdView;          // 订单号
    private TextView startDateView;
    private TextView arrivedDateView;
    private TextView startTimeView;
    private TextView arrivedTimeView;
    private TextView startCityView;        // 开始城市
    private TextView arrivedCityView;      // 到达城市
    private TextView runTimeView;          // 运行时间
    private TextView timeTableView;          // 时刻表
    /**
     * Holds one inflated row per passenger; in bindView its child count decides whether the rows
     * are reused.
     */
    private LinearLayout passengerContainer;

    private View rootLayout;
    /**
     * Created in the constructor with no explicit Looper, so the cell has to be constructed on a
     * thread that has one, normally the main thread.
     */
    private Handler handler;

    /**
     * Counted up by each message whose what is 1; the bar follows this count up to 100.
     */
    public int progressValue;

    public HoldSeatInfoCell() {
        // When PatchProxy.isSupport is true, the call goes to accessDispatch and the Handler below
        // is not created, so handler stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "0c5f8e06c683a64f14d854928024c2d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "0c5f8e06c683a64f14d854928024c2d9", new Class[0], Void.TYPE);
        } else {
            this.handler = new Handler(new Handler.Callback() {
                public static ChangeQuickRedirect changeRedirect;

                @Override // android.os.Handler.Callback
                public final boolean handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeRedirect, false, "c1deebc8f715e7f344e6cb6155619b65", 4611686018427387904L, new Class[]{Message.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeRedirect, false, "c1deebc8f715e7f344e6cb6155619b65", new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
                    } else if (msg.what == 1) {
                        // The count is raised before the check, so the first message shows 1 and
                        // the hundredth shows 100. From the 101st message on, the count keeps
                        // rising but the bar stays at 100.
                        HoldSeatInfoCell.this.progressValue++;
                        if (HoldSeatInfoCell.this.progressValue <= 100) {
                            HoldSeatInfoCell.this.progressBar.setProgress(HoldSeatInfoCell.this.progressValue);
                        }
                    }
                    // Returning false lets the Handler's own handleMessage run after this
                    // callback.
                    return false;
                }
            });
        }
    }

    /**
     * Returns the value it stores so that ProgressTimer can use it inline.
     */
    public static int setElapsedTicks(HoldSeatInfoCell cell, int elapsedTicks) {
        cell.elapsedTicks = elapsedTicks;
        return elapsedTicks;
    }

    // Always clears the timer, whatever is passed in.
    public static CountDownTimer clearProgressTimer(HoldSeatInfoCell cell, CountDownTimer timer) {
        cell.progressTimer = null;
        return null;
    }

    /**
     * ProgressTimer reads the bar and the tick count through these static accessors instead of
     * reading the fields directly.
     */
    public static CircleProgressBar getProgressBar(HoldSeatInfoCell cell) {
        return cell.progressBar;
    }

    public static int getElapsedTicks(HoldSeatInfoCell cell) {
        return cell.elapsedTicks;
    }

    public static HoldSeatInfoPresenter getHoldSeatBlock(HoldSeatInfoCell cell) {
        return cell.holdSeatBlock;
    }

    @Override
    public final boolean isPreloadable() {
        return true;
    }

    public final int getCellType() {
        return 0;
    }

    @Override
    public final boolean shouldRetainView() {
        return true;
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeRedirect, false, "38a4f5f6b4439a81329a2d49f8d6d1a7", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeRedirect, false, "38a4f5f6b4439a81329a2d49f8d6d1a7", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Every later method relies on this context and on the views looked up below, so
        // createView has to precede bindView and updateStatus.
        this.context = container.getContext();
        // Inflated with a null parent, so the root comes back unattached to container.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_train_layout_hold_seat_all_info, (ViewGroup) null);
        this.suggestBlock = (FlightSuggestBlock) this.rootView.findViewById(R.id.fsb_empty_suggest);
        suggestFromView = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_from);
        suggestToView = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_to);
        suggestTimeView = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_time);
        suggestPriceView = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_price);
        suggestDiscountView = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_price_zhekou);
        View view = this.rootView;
        // If this redirect is taken, rootLayout, progressBar and the two status text views stay
        // null, even though updateStatus and the timers write to them.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "f4626b862a228e57ef628352b513e691", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "f4626b862a228e57ef628352b513e691", new Class[]{View.class}, Void.TYPE);
        } else {
            this.rootLayout = view.findViewById(R.id.train_hold_seat_rl_root);
            this.progressBar = (CircleProgressBar) view.findViewById(R.id.progress_circle_bar);
            this.statusTitleView = (TextView) view.findViewById(R.id.status_title);
            this.statusDescView = (TextView) view.findViewById(R.id.status_description);
        }
        View view2 = this.rootView;
        // If this redirect is taken, the order views and passengerContainer stay null.
        if (PatchProxy.isSupport(new Object[]{view2}, this, changeRedirect, false, "351ae07b24dc6f5272fd43bdce6f8b4d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view2}, this, changeRedirect, false, "351ae07b24dc6f5272fd43bdce6f8b4d", new Class[]{View.class}, Void.TYPE);
        } else {
            this.orderIdView = (TextView) view2.findViewById(R.id.order_id);
            this.startDateView = (TextView) view2.findViewById(R.id.tv_start_date);
            this.arrivedDateView = (TextView) view2.findViewById(R.id.tv_arrived_date);
            this.startTimeView = (TextView) view2.findViewById(R.id.tv_start_time);
            this.arrivedTimeView = (TextView) view2.findViewById(R.id.tv_arrived_time);
            this.startCityView = (TextView) view2.findViewById(R.id.tv_start_city);
            this.arrivedCityView = (TextView) view2.findViewById(R.id.tv_arrived_city);
            this.runTimeView = (TextView) view2.findViewById(R.id.tv_run_time);
            this.timeTableView = (TextView) view2.findViewById(R.id.tv_time_table);
            this.passengerContainer = (LinearLayout) view2.findViewById(R.id.passenger_seat_infos);
        }
        return this.rootView;
    }

    @Override
    public final void bindView(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeRedirect, false, "ca2220bb1350a44e02032e31cd6c876b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeRedirect, false, "ca2220bb1350a44e02032e31cd6c876b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The status is applied first and does not depend on the order, so the status block still
        // updates when orderInfo is null.
        updateStatus(this.statusInfo);
        OrderInfo orderInfo = this.orderInfo;
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeRedirect, false, "084cc5f0e8a8eb5a468de0428db0e723", 4611686018427387904L, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeRedirect, false, "084cc5f0e8a8eb5a468de0428db0e723", new Class[]{OrderInfo.class}, Void.TYPE);
        } else if (orderInfo != null) {
            this.orderInfo = orderInfo;
            // The id is joined to the order-number label by string concatenation, so a null
            // orderId shows as the text null.
            this.orderIdView.setText("订单号:" + orderInfo.orderId);
            this.startDateView.setText(orderInfo.startDate);
            this.arrivedDateView.setText(orderInfo.arrivedDate);
            this.startTimeView.setText(orderInfo.startTime);
            this.arrivedTimeView.setText(orderInfo.arrivedTime);
            this.startCityView.setText(orderInfo.startCity);
            this.arrivedCityView.setText(orderInfo.arrivedCity);
            this.runTimeView.setText(orderInfo.runTime);
            // timeTable is shown here with a timetable suffix and is also passed to the dialog
            // when the label is clicked.
            this.timeTableView.setText(orderInfo.timeTable + "时刻表");
            // throttleFirst lets through only the first click in each one-second window, so a
            // quick double tap opens a single dialog.
            RxView.clicks(this.timeTableView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void call(Void ignored) {
                    if (PatchProxy.isSupport(new Object[]{ignored}, this, changeRedirect, false, "6f3df541f084d5edeb497fc86640c9c5", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{ignored}, this, changeRedirect, false, "6f3df541f084d5edeb497fc86640c9c5", new Class[]{Void.class}, Void.TYPE);
                        return;
                    }
                    // At click time the dialog is built from the presenter's view.orderInfo, not
                    // from the order captured during this bind.
                    HoldSeatInfoPresenter holdSeatInfoPresenter = HoldSeatInfoCell.this.holdSeatBlock;
                    if (PatchProxy.isSupport(new Object[0], holdSeatInfoPresenter, HoldSeatInfoPresenter.patchRedirect, false, "c2a050297c05fc4d21288807c4671ec7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], holdSeatInfoPresenter, HoldSeatInfoPresenter.patchRedirect, false, "c2a050297c05fc4d21288807c4671ec7", new Class[0], Void.TYPE);
                        return;
                    }
                    HoldSeatInfoCell.OrderInfo order = holdSeatInfoPresenter.view.orderInfo;
                    // activityContext is cast to FragmentActivity, so the presenter must hold one
                    // or this throws ClassCastException. The dialog is shown with an empty tag.
                    TrainTimeTableDialog.newInstance(order.timeTable, order.startStation, order.arrivedStation, order.dateText, order.trainCode, order.seatClass).show(((FragmentActivity) holdSeatInfoPresenter.activityContext).getSupportFragmentManager(), "");
                }
            });
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // A null or empty passenger list leaves whatever rows the container already holds.
            if (!CollectionUtils.isEmpty(orderInfo.passengers)) {
                // With a matching count the existing rows are rebound in order; for example, 2
                // passengers and 2 rows. With a different count, such as 3 passengers and 2 rows,
                // the container is cleared and 3 new rows are inflated.
                if (orderInfo.passengers.size() == this.passengerContainer.getChildCount()) {
                    for (int i = 0; i < orderInfo.passengers.size(); i++) {
                        PassengerInfo passengerInfo = orderInfo.passengers.get(i);
                        bindPassenger(this.passengerContainer.getChildAt(i), passengerInfo);
                    }
                } else {
                    this.passengerContainer.removeAllViews();
                    for (PassengerInfo passengerInfo : orderInfo.passengers) {
                        // Each new row is inflated with a null parent and only attached by addView
                        // after bindPassenger has filled it.
                        View itemView = inflater.inflate(R.layout.trip_train_layout_seat_info_item_new, (ViewGroup) null);
                        bindPassenger(itemView, passengerInfo);
                        this.passengerContainer.addView(itemView);
                    }
                }
            }
        }
        // Runs on every bind, whether or not an order was bound.
        TrainPageReporter.getInstance().reportView(this.rootView, "HoldSeatPage", "ProgressCell");
    }

    public final void updateStatus(StatusInfo statusInfo) {
        if (PatchProxy.isSupport(new Object[]{statusInfo}, this, changeRedirect, false, "d917f5a6d48f1bbedca5d1988458feb7", 4611686018427387904L, new Class[]{StatusInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusInfo}, this, changeRedirect, false, "d917f5a6d48f1bbedca5d1988458feb7", new Class[]{StatusInfo.class}, Void.TYPE);
            return;
        }
        // Stored before the null check, so passing null replaces the kept status, and later
        // bindView calls leave the status views as they are.
        this.statusInfo = statusInfo;
        if (statusInfo != null) {
            int status = statusInfo.status;
            // Setting it visible first undoes an earlier status 6 hide.
            this.rootLayout.setVisibility(View.VISIBLE);
            if (status == 0) {
                String message = statusInfo.message;
                if (PatchProxy.isSupport(new Object[]{message}, this, changeRedirect, false, "b4426bc3af67bd95813cc7790d8958fc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeRedirect, false, "b4426bc3af67bd95813cc7790d8958fc", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Status 0 uses fixed resource texts; message is read only to hand it to the
                // redirect.
                this.statusTitleView.setText(this.context.getString(R.string.trip_train_on_booking));
                this.statusDescView.setText(this.context.getString(R.string.trip_train_booking_description));
            } else if (status == 1) {
                String message = statusInfo.message;
                String statusCode = statusInfo.statusCode;
                if (PatchProxy.isSupport(new Object[]{message, statusCode}, this, changeRedirect, false, "91e2a1c2a54a4559864a70b0154167b1", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message, statusCode}, this, changeRedirect, false, "91e2a1c2a54a4559864a70b0154167b1", new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                this.statusTitleView.setText(this.context.getString(R.string.trip_train_hold_seat_success_title));
                // When message is empty only the title changes, and the previous description stays
                // on screen.
                if (!TextUtils.isEmpty(message)) {
                    // statusCode "70" selects the order-awaiting-payment wording, and any other
                    // code selects the seat-locked wording. In both, message is inserted in orange
                    // through Html.fromHtml as the time left to pay.
                    if ("70".equals(statusCode)) {
                        this.statusDescView.setText(Html.fromHtml(String.format("订单待支付，请在<font color=\"#FF9A14\">%s</font>内完成支付", message)));
                    } else {
                        this.statusDescView.setText(Html.fromHtml(String.format("座席锁定成功，请在<font color=\"#FF9A14\">%s</font>内完成支付", message)));
                    }
                }
            } else if (status == 3) {
                String message = statusInfo.message;
                if (PatchProxy.isSupport(new Object[]{message}, this, changeRedirect, false, "e7a142060d7c6af4e850ed63ee3408a3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeRedirect, false, "e7a142060d7c6af4e850ed63ee3408a3", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Failed title every time; the description is replaced only when message is
                // non-empty.
                this.statusTitleView.setText(this.context.getString(R.string.trip_train_on_failed));
                if (!TextUtils.isEmpty(message)) {
                    this.statusDescView.setText(message);
                }
            } else if (status != 4 && status != 6) {
                // Any other status is shown as cancelled.
                showCancelMessage(statusInfo.message);
            } else if (status == 4) {
                String message = statusInfo.message;
                if (PatchProxy.isSupport(new Object[]{message}, this, changeRedirect, false, "d39ae5025442c7d96452c516c8c7e5e1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeRedirect, false, "d39ae5025442c7d96452c516c8c7e5e1", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Produces the same texts as showCancelMessage, but status 4 reaches them through
                // its own branch.
                this.statusTitleView.setText(this.context.getString(R.string.trip_train_on_cancel));
                if (!TextUtils.isEmpty(message)) {
                    this.statusDescView.setText(message);
                }
            } else if (status == 6) {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "8c2634e3e7c602fe7eb04bbd89e1cc3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "8c2634e3e7c602fe7eb04bbd89e1cc3b", new Class[0], Void.TYPE);
                    return;
                }
                // This hides the whole status block. Any later non-null status
                // shows it again.
                this.rootLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reached for every status other than 0, 1, 3, 4 and 6. It sets the cancelled title, and uses
     * message as the description only when message is non-empty.
     */
    private void showCancelMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeRedirect, false, "64a82bba62a76e5cc9130e04e6c96fbe", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeRedirect, false, "64a82bba62a76e5cc9130e04e6c96fbe", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.statusTitleView.setText(this.context.getString(R.string.trip_train_on_cancel));
        if (!TextUtils.isEmpty(message)) {
            this.statusDescView.setText(message);
        }
    }

    private void bindPassenger(View view, PassengerInfo info) {
        if (PatchProxy.isSupport(new Object[]{view, info}, this, changeRedirect, false, "b305d48618fce54c54a6ecfe94eb10a9", 4611686018427387904L, new Class[]{View.class, PassengerInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, info}, this, changeRedirect, false, "b305d48618fce54c54a6ecfe94eb10a9", new Class[]{View.class, PassengerInfo.class}, Void.TYPE);
            return;
        }
        ((TextView) view.findViewById(R.id.passenger_name)).setText(info.passengerName);
        ((TextView) view.findViewById(R.id.passenger_type)).setText(info.passengerType);
        ((TextView) view.findViewById(R.id.seat_type)).setText(info.seatType);
        // Rows may be reused from an earlier bind, so each optional view has its visibility set in
        // both directions rather than only hidden.
        TextView priceView = (TextView) view.findViewById(R.id.tv_train_seat_price);
        if (TextUtils.isEmpty(info.seatPrice)) {
            priceView.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(info.seatPrice);
        }
        TextView passengerIdView = (TextView) view.findViewById(R.id.passenger_id);
        TextView extraSeatInfoView = (TextView) view.findViewById(R.id.tv_extra_seat_info);
        TextView seatInfoView = (TextView) view.findViewById(R.id.seat_info);
        TextView stateView = (TextView) view.findViewById(R.id.train_hold_seat_state);
        // Set unconditionally, even when passengerId is empty or null.
        passengerIdView.setText(info.passengerId);
        if (TextUtils.isEmpty(info.extraSeatInfo)) {
            extraSeatInfoView.setVisibility(View.GONE);
        } else {
            extraSeatInfoView.setVisibility(View.VISIBLE);
            extraSeatInfoView.setText(info.extraSeatInfo);
        }
        if (TextUtils.isEmpty(info.seatInfo)) {
            seatInfoView.setVisibility(View.GONE);
        } else {
            seatInfoView.setVisibility(View.VISIBLE);
            seatInfoView.setText(info.seatInfo);
        }
        // An empty stateText hides the badge and returns before its background or text is touched.
        if (TextUtils.isEmpty(info.stateText)) {
            stateView.setVisibility(View.GONE);
            return;
        }
        stateView.setVisibility(View.VISIBLE);
        if ("60".equals(info.stateCode)) {
            stateView.setBackground(this.context.getResources().getDrawable(R.drawable.trip_train_hold_seat_passenger_state_success));
        } else if ("70".equals(info.stateCode) || "80".equals(info.stateCode)) {
            stateView.setBackground(this.context.getResources().getDrawable(R.drawable.trip_train_hold_seat_passenger_state_success));
        } else if ("90".equals(info.stateCode)) {
            stateView.setBackground(this.context.getResources().getDrawable(R.drawable.trip_train_hold_seat_passenger_state_failed));
        } else {
            stateView.setBackground(this.context.getResources().getDrawable(R.drawable.trip_train_hold_seat_passenger_state_cancel));
        }
        // The text is set after the background, whatever the stateCode.
        stateView.setText(info.stateText);
    }
}
