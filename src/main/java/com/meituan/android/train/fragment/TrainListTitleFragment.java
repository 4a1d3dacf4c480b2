/*
 * Builds the date header of the train list screen: a start-date label, previous-day and next-day
 * buttons, a date area that opens a calendar picker, and a transfer-progress block. In onAttach
 * the host activity becomes the presenter, if it implements TrainListContract.TrainListView;
 * onDetach sets it back to null. Day-button clicks are throttled and passed on to the presenter.
 * The TransferProcessView methods refresh the buttons and the label from the presenter's calendar
 * data, or show and hide the transfer block. A date picked in the calendar comes back through
 * onActivityResult and is stored as the presenter's new start date.
 */
package com.meituan.android.train.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.contacts.base.ui.rx.RxBaseFragment;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.block.TrainTransferProcessBlock;
import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.presenter.trainlist.TrainListContract;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainTransferProcessParams;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TrainListTitleFragment extends RxBaseFragment implements View.OnClickListener, TrainListContract.TransferProcessView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView dateDisplayView;
    private LinearLayout dateLayout;
    private RelativeLayout calendarLayout;
    private TextView nextDayView;
    private TextView previousDayView;
    /**
     * The host activity, set only when it implements TrainListView and cleared on detach; the
     * callbacks below that check it for null do nothing while it is unset.
     */
    private TrainListContract.TrainListView presenter;
    private TrainTransferProcessBlock transferBlock;

    public TrainListTitleFragment() {
        // When PatchProxy reports a registered replacement, accessDispatch runs it and the body
        // below is skipped; most methods here, including the click listeners, open with the same
        // check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c8b7ba93371dc4d7c1f3b957ed1f07a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c8b7ba93371dc4d7c1f3b957ed1f07a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor the anonymous click listeners use to reach the presenter; it does not check
     * for null.
     */
    public static TrainListContract.TrainListView getPresenter(TrainListTitleFragment trainListTitleFragment) {
        return trainListTitleFragment.presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "713bb925f2b17be6dd55fd2978dd5e20", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "713bb925f2b17be6dd55fd2978dd5e20", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Any other host leaves presenter null, so the null-guarded methods below become no-ops
        // and unguarded uses will fail.
        if (activity instanceof TrainListContract.TrainListView) {
            this.presenter = (TrainListContract.TrainListView) activity;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "9bb417f3fe16300bb9c1716f724e02ce", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "9bb417f3fe16300bb9c1716f724e02ce", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return layoutInflater.inflate(R.layout.trip_train_list_title_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "ddf906a79fc23c9f192376ef521af019", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "ddf906a79fc23c9f192376ef521af019", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.calendarLayout = (RelativeLayout) view.findViewById(R.id.rl_calendar);
        this.previousDayView = (TextView) view.findViewById(R.id.tv_previous_day);
        this.nextDayView = (TextView) view.findViewById(R.id.tv_next_day);
        this.dateLayout = (LinearLayout) view.findViewById(R.id.date_layout);
        this.transferBlock = (TrainTransferProcessBlock) view.findViewById(R.id.block_transfer);
        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // produce one event and one presenter call.
        RxView.clicks(this.previousDayView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Void event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "9439dc625f38a673d6bf1afc7b7472d0", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "9439dc625f38a673d6bf1afc7b7472d0", new Class[]{Void.class}, Void.TYPE);
                    return;
                }
                TrackingUtils.trackEvent("0102100709", "车次列表页-火车票", "点击前一天");
                // Logs the tracking event first, then calls the presenter with no null check, so
                // it relies on the fragment still being attached.
                TrainListTitleFragment.getPresenter(TrainListTitleFragment.this).showError();
            }
        });
        RxView.clicks(this.nextDayView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Void event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "c8ce37d30d81704d0a728d5c4746b56c", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "c8ce37d30d81704d0a728d5c4746b56c", new Class[]{Void.class}, Void.TYPE);
                    return;
                }
                TrackingUtils.trackEvent("0102100710", "车次列表页-火车票", "点击后一天");
                TrainListTitleFragment.getPresenter(TrainListTitleFragment.this).showEmpty();
            }
        });
        // Only the date area uses this fragment as its OnClickListener; the day buttons go through
        // the throttled RxView streams above.
        this.dateLayout.setOnClickListener(this);
        this.dateDisplayView = (TextView) view.findViewById(R.id.tv_date_display);
        // The label shows the formatted date followed by the formatted day. Any exception in this
        // block, such as an unparsable start date or a null presenter, falls back to
        // DateUtils.defaultCalendar() instead of leaving the label empty.
        try {
            Calendar calendar = DateUtils.parseDate(this.presenter.getStartDate());
            this.dateDisplayView.setText(DateUtils.formatDate(calendar.getTimeInMillis()) + " " + DateUtils.formatDay(calendar.getTimeInMillis()));
        } catch (Exception e) {
            Calendar calendar = DateUtils.defaultCalendar();
            this.dateDisplayView.setText(DateUtils.formatDate(calendar.getTimeInMillis()) + " " + DateUtils.formatDay(calendar.getTimeInMillis()));
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adc40943121fad35c440ade338b9eea8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adc40943121fad35c440ade338b9eea8", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Cleared here so later callbacks cannot reach an activity that has been detached.
        this.presenter = null;
    }

    /**
     * Enables or disables one day button for the given date and colours its text to match. At
     * least two range lists must be passed, because indexes 0 and 1 are read without a length
     * check. Dates are compared as strings, so their order matches calendar order only if every
     * value comes from the same fixed-width format.
     */
    private void updateDayButton(String date, String lastDate, TextView textView, List<RangeItem>... listArr) {
        boolean allEmpty;
        boolean enabled;
        if (!PatchProxy.isSupport(new Object[]{date, lastDate, textView, listArr}, this, changeQuickRedirect, false, "dcb7a8d33ee163fdacd47d21a4daafa3", 4611686018427387904L, new Class[]{String.class, String.class, TextView.class, List[].class}, Void.TYPE)) {
            // Today as a formatted string; a range match counts only for dates on or after it.
            String today = DateUtils.formatCalendar(DateUtils.currentCalendar());
            allEmpty = true;
            boolean inRange = false;
            // only the first two range lists (buy range and reserve range) are checked
            for (int index = 0; index < 2; index++) {
                // A list counts as non-empty as soon as it has an item, even if none of its items
                // contains the date.
                List<RangeItem> list = listArr[index];
                if (!CollectionUtils2.isEmpty(list)) {
                    allEmpty = false;
                    Iterator<RangeItem> it = list.iterator();
                    while (it.hasNext()) {
                        RangeItem next = it.next();
                        if (date.compareTo(next.start) >= 0 && date.compareTo(next.finish) <= 0 && date.compareTo(today) >= 0) {
                            inRange = true;
                            // This break leaves only the inner loop; the check after it also stops
                            // the outer loop.
                            break;
                        }
                    }
                }
                if (inRange) {
                    break;
                }
            }
            // With no range data at all, the button is enabled only when now <= date <= lastDate.
            // Example: a date one day past lastDate is disabled.
            if (allEmpty) {
                String now = DateUtils.formatMillis(TimeUtils.currentTimeMillis());
                if (date.compareTo(lastDate) > 0 || date.compareTo(now) < 0) {
                    enabled = false;
                } else {
                    enabled = true;
                }
            } else if (!inRange || date.compareTo(lastDate) <= 0) {
                enabled = inRange;
            } else {
                enabled = false;
            }
            if (enabled) {
                textView.setEnabled(true);
                // Enabled buttons take this framework colour resource id; disabled ones take the
                // train module's disable colour below.
                textView.setTextColor(getResources().getColor(17170443));
                return;
            }
            textView.setEnabled(false);
            textView.setTextColor(getResources().getColor(R.color.trip_train_disable_text_color));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{date, lastDate, textView, listArr}, this, changeQuickRedirect, false, "dcb7a8d33ee163fdacd47d21a4daafa3", new Class[]{String.class, String.class, TextView.class, List[].class}, Void.TYPE);
    }

    @Override
    public final void showTransferError(String date) {
        TrainFrontDataBean.CalendarInfosBean calendarInfosBean;
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "2766967c0d5b827d166b079e03200a3f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "2766967c0d5b827d166b079e03200a3f", new Class[]{String.class}, Void.TYPE);
        } else if (this.presenter != null) {
            // Filter calendar data wins when the filter is visible and provides it; otherwise the
            // switch calendar is used. With neither, nothing on screen is refreshed.
            if (this.presenter.isFilterVisible() && this.presenter.getCalendarInfo() != null) {
                calendarInfosBean = this.presenter.getCalendarInfo();
            } else if (this.presenter.getTrainSwitch() != null) {
                calendarInfosBean = this.presenter.getTrainSwitch().getCalendar();
            } else {
                calendarInfosBean = null;
            }
            if (calendarInfosBean != null) {
                try {
                    Calendar calendar = DateUtils.parseDate(date);
                    Calendar previousCalendar = DateUtils.calendarOf(calendar.getTimeInMillis());
                    // Field 5 is Calendar.DATE, so this steps a copy of the date back one day; the
                    // copy keeps the parsed calendar unchanged for the next-day calculation.
                    previousCalendar.add(5, -1);
                    String previousDay = DateUtils.formatCalendar(previousCalendar);
                    Calendar nextCalendar = DateUtils.calendarOf(calendar.getTimeInMillis());
                    nextCalendar.add(5, 1);
                    String nextDay = DateUtils.formatCalendar(nextCalendar);
                    Calendar lastCalendar = DateUtils.todayCalendar();
                    // The last selectable day is today plus (days - 1); for example, days = 30
                    // makes it today + 29, so today counts as the first of the 30 days.
                    lastCalendar.add(5, calendarInfosBean.getDays() - 1);
                    String lastDay = DateUtils.formatCalendar(lastCalendar);
                    // Both buttons are checked against the buy range at index 0 and the reserve
                    // range at index 1, matching the two lists updateDayButton reads.
                    updateDayButton(previousDay, lastDay, this.previousDayView, calendarInfosBean.getBuyRange(), calendarInfosBean.getReserveRange());
                    updateDayButton(nextDay, lastDay, this.nextDayView, calendarInfosBean.getBuyRange(), calendarInfosBean.getReserveRange());
                    // The label is set only after both buttons are updated. A parse failure
                    // anywhere in the try block leaves the buttons and the label as they were.
                    long timeInMillis = DateUtils.parseDate(date).getTimeInMillis();
                    this.dateDisplayView.setText(DateUtils.formatDate(timeInMillis) + " " + DateUtils.formatDay(timeInMillis));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void startTransferProcess(TrainTransferProcessParams trainTransferProcessParams) {
        if (PatchProxy.isSupport(new Object[]{trainTransferProcessParams}, this, changeQuickRedirect, false, "f08d4a6995a767cb73eb70fb37a67ec9", 4611686018427387904L, new Class[]{TrainTransferProcessParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainTransferProcessParams}, this, changeQuickRedirect, false, "f08d4a6995a767cb73eb70fb37a67ec9", new Class[]{TrainTransferProcessParams.class}, Void.TYPE);
        } else if (this.transferBlock != null) {
            // The block is made visible before its data is set, and the page view is reported with
            // the fragment's root view.
            this.transferBlock.setVisibility(View.VISIBLE);
            TrainPageReporter.getInstance().reportView(getView(), "TrainTransferListPage", "OtherListCell");
            this.transferBlock.setTransferData(trainTransferProcessParams);
        }
    }

    @Override
    public final void finishTransferProcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1b067653bb87afe7f06330e011f2d2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1b067653bb87afe7f06330e011f2d2e", new Class[0], Void.TYPE);
        } else if (this.transferBlock != null) {
            // GONE, not INVISIBLE, so the block takes no space in the header layout.
            this.transferBlock.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "60c0f77730688fd9ab92e0dd1520ad48", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "60c0f77730688fd9ab92e0dd1520ad48", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result carrying a non-empty "extra_selected" string changes the start
        // date. A cancel or an empty selection keeps the current date.
        if (503 == requestCode && Activity.RESULT_OK == resultCode && intent != null) {
            String stringExtra = intent.getStringExtra("extra_selected");
            if (!TextUtils.isEmpty(stringExtra)) {
                this.presenter.setStartDate(stringExtra);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ae4b11cbdc0f191074c84c4ca905a304", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ae4b11cbdc0f191074c84c4ca905a304", new Class[]{View.class}, Void.TYPE);
        } else if (this.presenter != null && view.getId() == R.id.date_layout) {
            TrackingUtils.trackEvent("0102100711", "车次列表页-火车票", "点击日历区");
            // A second patch check covers the date-click handling itself; when it dispatches, the
            // calendar is not opened, though the click was already tracked.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0701db17ef50d093402ec3aa9da0252d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0701db17ef50d093402ec3aa9da0252d", new Class[0], Void.TYPE);
                return;
            }
            // Results are cleared before the start date and switch are read, so they are gone even
            // when no calendar opens because the switch is null or the date does not parse.
            this.presenter.clearResults();
            TrainSwitch12306 trainSwitch = this.presenter.getTrainSwitch();
            if (trainSwitch != null) {
                try {
                    long timeInMillis = DateUtils.parseDate(this.presenter.getStartDate()).getTimeInMillis();
                    if (getActivity() != null) {
                        ShipCalendarParams shipCalendarParams = null;
                        // Same precedence as in showTransferError: filter calendar data first,
                        // then the switch calendar. Only the switch variant carries a tip. Mode 1
                        // is set in both branches, and the reserve range is passed as the
                        // highlighted ranges.
                        if (this.presenter.isFilterVisible() && this.presenter.getCalendarInfo() != null) {
                            TrainFrontDataBean.CalendarInfosBean calendarInfo = this.presenter.getCalendarInfo();
                            ShipCalendarParams filterParams = new ShipCalendarParams();
                            filterParams.title = DateUtils.formatSelectedDate(timeInMillis);
                            filterParams.count = calendarInfo.getDays();
                            filterParams.mode = 1;
                            filterParams.ranges = calendarInfo.getBuyRange();
                            filterParams.highlightRanges = calendarInfo.getReserveRange();
                            shipCalendarParams = filterParams;
                        } else if (!(trainSwitch == null || trainSwitch.getCalendar() == null)) {
                            ShipCalendarParams switchParams = new ShipCalendarParams();
                            switchParams.title = DateUtils.formatSelectedDate(timeInMillis);
                            switchParams.count = trainSwitch.getCalendar().getDays();
                            switchParams.mode = 1;
                            switchParams.ranges = trainSwitch.getCalendar().getBuyRange();
                            switchParams.highlightRanges = trainSwitch.getCalendar().getReserveRange();
                            switchParams.tip = trainSwitch.getCalendar().getTips();
                            shipCalendarParams = switchParams;
                        }
                        // If neither calendar source exists, shipCalendarParams is still null when
                        // it is passed here.
                        TrainCalendarLauncher.launchCalendar(this, shipCalendarParams);
                    }
                } catch (Exception e) {
                    // an unparsable start date leaves the calendar closed
                }
            }
        }
    }
}
