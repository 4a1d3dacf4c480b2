/*
 * Presents the date bar of the train detail list: it owns a CalendarView, turns its clicks into
 * day shifts or a request to open the full calendar, and keeps the model's selected date in step
 * with the whiteboard. Clicks reach handleViewEvent through the view's presenter field, with the
 * action carried in the model's extraFlags. Day shifts are posted as LIST_CALENDAR_CHANGED, and
 * the listener installed in onAttach writes the date back into the model and sets
 * pendingRenderFlag to 11, which CalendarView.updateView turns into a redraw. Redraws after a
 * shift therefore depend on onAttach having run.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;

import rx.functions.Action1;

public final class CalendarBlock extends ViewPresenter<CalendarView> {
    /**
     * Checked at the top of each method here; when PatchProxy.isSupport accepts the call, it is
     * routed to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect24;

    public CalendarBlock(Context context, CalendarModel calendarModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, calendarModel}, this, patchRedirect24, false, "109983d7bdb2698fd4ae2f31af95f6ac", 6917529027641081856L, new Class[]{Context.class, CalendarModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, calendarModel}, this, patchRedirect24, false, "109983d7bdb2698fd4ae2f31af95f6ac", new Class[]{Context.class, CalendarModel.class}, Void.TYPE);
            return;
        }
        // The presenter is set before any click can reach the view, because every listener in
        // CalendarView calls presenter.handleViewEvent().
        this.view = new CalendarView(context);
        this.view.presenter = this;
        // After this, the block reads and writes all calendar state through view.getModel(), so
        // the view holds the one model shared by both classes.
        this.view.setModel(calendarModel);
    }

    @Override
    public final void onAttach(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect24, false, "42c18b787473bbfc6e0aa1645a01f4ce", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect24, false, "42c18b787473bbfc6e0aa1645a01f4ce", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onAttach(container);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect24, false, "52a49c3dc212f25bf70e771f0d1efc82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect24, false, "52a49c3dc212f25bf70e771f0d1efc82", new Class[0], Void.TYPE);
        } else {
            // Receives each date posted on this key, such as the ones from the day-shift cases
            // below; a null or empty date is ignored so the model keeps its previous selection.
            RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_CALENDAR_CHANGED", String.class, new Action1<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(String date) {
                    if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "2eca835709431268b2a3029ac8b98d0a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "2eca835709431268b2a3029ac8b98d0a", new Class[]{String.class}, Void.TYPE);
                    } else if (!TextUtils.isEmpty(date)) {
                        CalendarBlock.this.view.getModel().selectedDate = date;
                        // 11 is the value CalendarView.updateView checks before calling
                        // refreshDates, so setting it queues a redraw of the arrows and label for
                        // the new date.
                        CalendarBlock.this.view.getModel().pendingRenderFlag = 11;
                    }
                }
            });
            // Posts the current selection right after registering, announcing the initial date on
            // the same key that later day shifts use.
            RipperEventUtils.postEvent(getWhiteBoard(), "LIST_CALENDAR_CHANGED", this.view.getModel().selectedDate);
        }
    }

    /**
     * The view writes extraFlags just before calling this, so the switch reads the action of the
     * click being handled.
     */
    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect24, false, "cb72b34e179b24532bcfea40e7c49bc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect24, false, "cb72b34e179b24532bcfea40e7c49bc4", new Class[0], Void.TYPE);
            return;
        }
        // 21: date tapped, 22: next day, 23: previous day
        switch (this.view.getModel().extraFlags) {
            // Opening the calendar needs calendarInfo for the day count, tips and ranges; with it
            // null the tap does nothing apart from the flag reset at the end.
            case 21:
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect24, false, "661d0aa80c8e6408ae9c770555ffa812", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect24, false, "661d0aa80c8e6408ae9c770555ffa812", new Class[0], Void.TYPE);
                } else if (this.view.getModel().calendarInfo != null) {
                    long timeInMillis;
                    try {
                        timeInMillis = DateUtils.parseDate(this.view.getModel().selectedDate).getTimeInMillis();
                    } catch (Exception e) {
                        // An unparsable selectedDate drops the tap without tracking or posting;
                        // break leaves the switch, so extraFlags is still reset below.
                        break;
                    }
                    TrackingUtils.trackClick("b_QphdF", "车次详情页-火车票", "点击日历");
                    // The selected day is handed over as a date formatted from its millis, with
                    // the number of bookable days and the tips; the third argument is fixed at 1.
                    ShipCalendarParams shipCalendarParams = new ShipCalendarParams(DateUtils.millisToDate(timeInMillis), this.view.getModel().calendarInfo.getDays(), 1, this.view.getModel().calendarInfo.getTips());
                    // The buy range becomes the selectable ranges and the reserve range the
                    // highlighted ones, the same two lists CalendarView.updateDayButton checks for
                    // the arrows.
                    shipCalendarParams.ranges = this.view.getModel().calendarInfo.getBuyRange();
                    shipCalendarParams.highlightRanges = this.view.getModel().calendarInfo.getReserveRange();
                    // This block only posts the request; the calendar screen is opened by whatever
                    // subscribes to TRAIN_OPEN_CALENDAR.
                    RipperEventUtils.postEvent(getWhiteBoard(), "TRAIN_OPEN_CALENDAR", shipCalendarParams);
                    break;
                }
                break;
            case 22:
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect24, false, "bf3fb64e157c328ee92bb900289c2525", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect24, false, "bf3fb64e157c328ee92bb900289c2525", new Class[0], Void.TYPE);
                    break;
                } else {
                    // The click is recorded before parsing, so it is tracked even when the date
                    // fails to parse and nothing else changes.
                    TrackingUtils.trackClick("b_Mgi5r", "车次详情页-火车票", "点击后一天");
                    try {
                        Calendar calendar = DateUtils.parseDate(this.view.getModel().selectedDate);
                        // Calendar.add rolls over month and year, so the last day of a month moves
                        // to the first day of the next.
                        calendar.add(Calendar.DATE, 1);
                        this.view.getModel().selectedDate = DateUtils.formatCalendar(calendar);
                        // The model already holds the new date; the post makes the onAttach
                        // listener set pendingRenderFlag, which is what triggers the redraw.
                        RipperEventUtils.postEvent(getWhiteBoard(), "LIST_CALENDAR_CHANGED", this.view.getModel().selectedDate);
                        break;
                    } catch (Exception e) {
                        // On a parse failure selectedDate stays unchanged and nothing is posted.
                        e.printStackTrace();
                        break;
                    }
                }
            case 23:
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect24, false, "8e860846679dd2ee0185e9d636ef9c80", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect24, false, "8e860846679dd2ee0185e9d636ef9c80", new Class[0], Void.TYPE);
                    break;
                } else {
                    TrackingUtils.trackClick("b_K2SlF", "车次详情页-火车票", "点击前一天");
                    try {
                        Calendar calendar = DateUtils.parseDate(this.view.getModel().selectedDate);
                        // Same steps as the next-day case with a shift of minus one; whether the
                        // move is allowed is decided by the arrow's enabled state, not here.
                        calendar.add(Calendar.DATE, -1);
                        this.view.getModel().selectedDate = DateUtils.formatCalendar(calendar);
                        RipperEventUtils.postEvent(getWhiteBoard(), "LIST_CALENDAR_CHANGED", this.view.getModel().selectedDate);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            default:
                break;
        }
        // Reset after each case, including the early breaks, so an old action code is not acted on
        // again by a later call that does not set one.
        this.view.getModel().extraFlags = 0;
    }
}
