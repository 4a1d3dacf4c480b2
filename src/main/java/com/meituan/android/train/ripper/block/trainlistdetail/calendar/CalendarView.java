/*
 * Draws the date bar with a previous-day arrow, the selected date label and a next-day arrow, and
 * forwards taps to its presenter. Each tap handler writes an action code into the model's
 * extraFlags and then calls presenter.handleViewEvent(), which reads that code. createView
 * inflates the layout, binds the listeners and draws once; afterwards updateView redraws only when
 * pendingRenderFlag is 11. An arrow is enabled only when the day it leads to falls in the allowed
 * ranges, is not before today and is not past the last bookable day.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.request.RangeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public final class CalendarView extends AbstractView<CalendarModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in createView and read by refreshDates and updateDayButton.
     */
    private View rootView;
    private TextView previousDayView;
    private TextView dateDisplayView;
    private TextView nextDayView;

    class DateClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        DateClickListener() {
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1d6ed589df2578791be8fad33d23ea4c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1d6ed589df2578791be8fad33d23ea4c", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Must be written before handleViewEvent runs, because that method switches on this
            // flag and then clears it.
            CalendarView.this.getModel().extraFlags = 21;
            CalendarView.this.presenter.handleViewEvent();
        }
    }

    /**
     * Receives previous-arrow clicks that get through the one-second throttle set up in
     * createView.
     */
    class PreviousDayAction implements Action1<Void> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PreviousDayAction() {
        }

        public final void call(Void v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "190f3c39f9e9bc92ac4d63dcb29ba2d2", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "190f3c39f9e9bc92ac4d63dcb29ba2d2", new Class[]{Void.class}, Void.TYPE);
                return;
            }
            CalendarView.this.getModel().extraFlags = 23;
            CalendarView.this.presenter.handleViewEvent();
        }
    }

    /**
     * Receives next-arrow clicks that get through the same one-second throttle.
     */
    class NextDayAction implements Action1<Void> {
        public static ChangeQuickRedirect changeQuickRedirect;

        NextDayAction() {
        }

        public final void call(Void v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5dbc93b1b3bbd60cfdaa3ec1a3a1190b", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5dbc93b1b3bbd60cfdaa3ec1a3a1190b", new Class[]{Void.class}, Void.TYPE);
                return;
            }
            CalendarView.this.getModel().extraFlags = 22;
            CalendarView.this.presenter.handleViewEvent();
        }
    }

    public CalendarView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "29360a60dc6035f1b5ada120886481b3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "29360a60dc6035f1b5ada120886481b3", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "a157c60a3bd1e2d2264b44010d3ddf61", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "a157c60a3bd1e2d2264b44010d3ddf61", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the returned root is attached by the caller rather
        // than added to viewGroup here.
        this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_fragment_list_detail_calendar, viewGroup, false);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cffa842f8f29775cfc8facdf31de620", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cffa842f8f29775cfc8facdf31de620", new Class[0], Void.TYPE);
        } else {
            this.previousDayView = (TextView) this.rootView.findViewById(R.id.tv_previous_day);
            this.nextDayView = (TextView) this.rootView.findViewById(R.id.tv_next_day);
            this.dateDisplayView = (TextView) this.rootView.findViewById(R.id.tv_date_display);
            // Taps on the date area are not throttled, unlike the two arrows below.
            this.rootView.findViewById(R.id.date_layout).setOnClickListener(new DateClickListener());
            // throttleFirst passes the first click and drops the rest for one second, so a quick
            // double tap shifts the date by one day, not two.
            RxView.clicks(this.previousDayView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new PreviousDayAction());
            RxView.clicks(this.nextDayView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new NextDayAction());
            // Draws the initial state once; later redraws come through updateView.
            refreshDates();
        }
        return this.rootView;
    }

    /**
     * Nothing is drawn while calendarInfo is null, because the last bookable day and the ranges
     * all come from it.
     */
    private void refreshDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8aeaccff4799a7705dfe2c24927a3d07", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8aeaccff4799a7705dfe2c24927a3d07", new Class[0], Void.TYPE);
        } else if (getModel().calendarInfo != null) {
            try {
                Calendar selected = DateUtils.parseDate(getModel().selectedDate);
                // Previous and next are each built from the selected millis, so each lies exactly
                // one day from the selection.
                Calendar previous = DateUtils.toCalendar(selected.getTimeInMillis());
                previous.add(Calendar.DATE, -1);
                String previousDate = DateUtils.formatCalendar(previous);
                Calendar next = DateUtils.toCalendar(selected.getTimeInMillis());
                next.add(Calendar.DATE, 1);
                String nextDate = DateUtils.formatCalendar(next);
                Calendar lastDay = DateUtils.getToday();
                // getDays counts today as the first day: with 30 days, the last bookable day is
                // today plus 29.
                lastDay.add(Calendar.DATE, getModel().calendarInfo.getDays() - 1);
                String lastDate = DateUtils.formatCalendar(lastDay);
                // With buyOnly only the buy range can enable an arrow; otherwise a day in either
                // the buy or the reserve range can.
                if (getModel().buyOnly) {
                    updateDayButton(previousDate, lastDate, this.previousDayView, getModel().calendarInfo.getBuyRange());
                    updateDayButton(nextDate, lastDate, this.nextDayView, getModel().calendarInfo.getBuyRange());
                } else {
                    updateDayButton(previousDate, lastDate, this.previousDayView, getModel().calendarInfo.getBuyRange(), getModel().calendarInfo.getReserveRange());
                    updateDayButton(nextDate, lastDate, this.nextDayView, getModel().calendarInfo.getBuyRange(), getModel().calendarInfo.getReserveRange());
                }
                // The label parses the selection again and joins a date part and a day part with a
                // space.
                long timeInMillis = DateUtils.parseDate(getModel().selectedDate).getTimeInMillis();
                this.dateDisplayView.setText(DateUtils.formatDateLabel(timeInMillis) + " " + DateUtils.formatDayLabel(timeInMillis));
            } catch (Exception e) {
                // Any failure, such as an unparsable selectedDate, skips the remaining steps, so
                // arrows or label can keep what the last redraw left.
                e.printStackTrace();
            }
        }
    }

    /**
     * Dates are compared as strings, which follows date order only if DateUtils formats them with
     * fixed-width fields, largest unit first; ranges holds the one or two lists passed by
     * refreshDates.
     */
    private void updateDayButton(String day, String lastDate, TextView textView, List<RangeItem>... ranges) {
        if (PatchProxy.isSupport(new Object[]{day, lastDate, textView, ranges}, this, changeQuickRedirect, false, "58d10916ff24bbced7cf33e8a3541b6b", 4611686018427387904L, new Class[]{String.class, String.class, TextView.class, List[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{day, lastDate, textView, ranges}, this, changeQuickRedirect, false, "58d10916ff24bbced7cf33e8a3541b6b", new Class[]{String.class, String.class, TextView.class, List[].class}, Void.TYPE);
            return;
        }
        String today = DateUtils.formatCalendar(DateUtils.getCurrentCalendar());
        // Without any range data the day is checked against today and the last bookable day only
        boolean useDefaultRange = true;
        boolean enabled = false;
        // The first entry whose inclusive start to finish span contains the day, with the day not
        // before today, enables the button and ends both loops.
        for (List<RangeItem> list : ranges) {
            // An empty list counts as no range data; useDefaultRange stays true only if every list
            // is empty.
            if (!CollectionUtils2.isEmpty(list)) {
                useDefaultRange = false;
                for (RangeItem rangeItem : list) {
                    // For a range from S to F, a day equal to S or to F passes, since both bounds
                    // are inclusive.
                    if (day.compareTo(rangeItem.start) >= 0 && day.compareTo(rangeItem.finish) <= 0 && day.compareTo(today) >= 0) {
                        enabled = true;
                        break;
                    }
                }
            }
            if (enabled) {
                break;
            }
        }
        // The fallback window runs from the current time's date up to lastDate, both inclusive.
        if (useDefaultRange) {
            String now = DateUtils.formatMillis(TimeUtils.currentTimeMillis());
            enabled = day.compareTo(lastDate) <= 0 && day.compareTo(now) >= 0;
        } else if (enabled && day.compareTo(lastDate) > 0) {
            enabled = false;
        }
        // Enabled arrows get white text; disabled ones get the disabled colour, and a disabled
        // view does not deliver clicks.
        if (enabled) {
            textView.setEnabled(true);
            textView.setTextColor(this.context.getResources().getColor(android.R.color.white));
            return;
        }
        textView.setEnabled(false);
        textView.setTextColor(this.context.getResources().getColor(R.color.trip_train_disable_text_color));
    }

    @Override
    public final void updateView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "b803391237c4f3a12bbbe120492c1a01", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "b803391237c4f3a12bbbe120492c1a01", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only 11 triggers a redraw, and the flag is not cleared here.
        switch (getModel().pendingRenderFlag) {
            case 11:
                refreshDates();
                return;
            default:
                return;
        }
    }
}
