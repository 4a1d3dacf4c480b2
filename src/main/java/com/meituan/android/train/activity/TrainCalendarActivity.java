/*
 * Shows a calendar for picking a travel date and returns the choice to the calling screen as an
 * activity result. A caller builds the launch intent with one of the static builders, which pack
 * the dates, ranges, tips and mode flags as query parameters of a train/calendar scheme URI.
 * parseIntent reads them back into fields that getAdapter uses when it first builds its cached
 * adapter, so parseIntent must run first for them to take effect. In single mode a tapped date
 * finishes the screen at once through SingleDateSelectedListener; in multi mode, where the limit
 * is above 1, the confirm menu item returns the sorted set of dates. loadHolidays fetches holiday
 * data, plus a ship calendar for business 2, and each reply updates the adapter's
 * CalendarBaseBusiness and refreshes the list 150 ms later; most methods first ask
 * PatchProxy.isSupport and, when it is true, run PatchProxy.accessDispatch instead of their own
 * body.
 */
package com.meituan.android.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.trafficayers.business.calendar.AreaSelectorController;
import com.meituan.android.trafficayers.business.calendar.DateSelection;
import com.meituan.android.trafficayers.business.calendar.adapter.CalendarAdapter;
import com.meituan.android.trafficayers.business.calendar.adapter.MultiSelectCalendarAdapter;
import com.meituan.android.trafficayers.business.calendar.adapter.PinnedHeaderListView;
import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.android.trafficayers.common.ErrorHandler;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.StringUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.Holiday;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ship.ShipRetrofit;
import com.meituan.android.train.ship.request.bean.ShipFrontCalendarResult;
import com.meituan.android.train.utils.SchemeUtils;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Inherits the listView field and refreshCalendar from AreaSelectorController; the overrides below
 * supply intent parsing, the adapter, holiday loading and the tip text.
 */
public class TrainCalendarActivity extends AreaSelectorController {
    public static ChangeQuickRedirect redirect;
    /**
     * Canonical class name, set once in the static block; stays null when that block takes the
     * dispatch path.
     */
    private static final String className;
    /**
     * Buy-window ranges parsed from extra_buy_range, handed together with preOrderRange to
     * CalendarBaseBusiness.setRanges when the adapter is built.
     */
    private List<CalendarBaseBusiness.CalendarRange> buyRange;
    /**
     * Built by whichever adapter helper runs first and returned unchanged afterwards; the holiday
     * and ship replies update the business object it holds.
     */
    private CalendarAdapter adapter;
    /**
     * Number of days the calendar covers, from extra_days; it is parsed first, so if it is missing
     * or not an integer nothing after it is read.
     */
    private int days;
    /**
     * Initially selected date in epoch milliseconds; 0 when extra_selected is absent, and
     * overwritten by the first parsed date in multi mode.
     */
    private long selectedTime;
    private CalendarTip tips;
    /**
     * Mode code from extra_business; a value of 2 together with non-empty from and to makes
     * loadHolidays also query the ship calendar.
     */
    private int business;
    private List<CalendarBaseBusiness.CalendarRange> preOrderRange;
    /**
     * Caller token read from extra_callback and echoed back unchanged in every result intent.
     */
    private String callback;
    /**
     * Route ends for the ship calendar query; the query is only sent when both are non-empty.
     */
    private String from;
    private String to;

    /**
     * Dates chosen in multi mode, as epoch millis; being a set, repeated dates collapse. The same
     * instance goes to the multi-select business object and is read back by the confirm handler.
     */
    private Set<Long> selectedDates;
    /**
     * Limit of selectable dates from optionalDatesLimit; multi mode is used only when it exceeds
     * 1, so 0 (never set) or 1 means single selection.
     */
    private int maxDates;

    static {
        // When the dispatch path is taken, className is set to null instead of the canonical name.
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "01ead957d12c6c64856c1d10b3278f6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, "01ead957d12c6c64856c1d10b3278f6f", new Class[0], Void.TYPE);
            className = null;
        } else {
            className = TrainCalendarActivity.class.getCanonicalName();
        }
    }

    public static Intent buildIntent(String selected, int days, int business, CalendarTip tips, List<RangeItem> buyRange, List<RangeItem> preOrderRange, String callback) {
        if (PatchProxy.isSupport(new Object[]{selected, new Integer(days), new Integer(1), tips, buyRange, preOrderRange, callback}, null, redirect, true, "25c35f186fd7b9ed1a7c82c68adf1649", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, CalendarTip.class, List.class, List.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{selected, new Integer(days), new Integer(1), tips, buyRange, preOrderRange, callback}, null, redirect, true, "25c35f186fd7b9ed1a7c82c68adf1649", new Class[]{String.class, Integer.TYPE, Integer.TYPE, CalendarTip.class, List.class, List.class, String.class}, Intent.class);
        }
        Gson gson = new Gson();
        // Each value becomes a query parameter of the train/calendar scheme, with lists and tips
        // as JSON; extra_business is written as the constant 1. The names must match those
        // parseIntent reads.
        Intent intent = new SchemeUtils.SchemeIntentBuilder("train/calendar").appendParam("extra_selected", selected).appendParam("extra_days", Integer.valueOf(days)).appendParam("extra_business", Integer.valueOf(1)).appendParam("extra_buy_range", gson.toJson(buyRange)).appendParam("extra_callback", callback).appendParam("extra_pre_order_range", gson.toJson(preOrderRange)).appendParam("extra_tips", gson.toJson(tips)).buildIntent();
        return intent;
    }

    public static Intent buildIntentWithRange(String selected, int days, int business, CalendarTip tips, List<RangeItem> buyRange, List<RangeItem> preOrderRange, String from, String to, String callback) {
        if (PatchProxy.isSupport(new Object[]{selected, new Integer(days), new Integer(2), tips, null, null, from, to, null}, null, redirect, true, "a8944f305c00bc7d311753664bc6b971", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, CalendarTip.class, List.class, List.class, String.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{selected, new Integer(days), new Integer(2), tips, null, null, from, to, null}, null, redirect, true, "a8944f305c00bc7d311753664bc6b971", new Class[]{String.class, Integer.TYPE, Integer.TYPE, CalendarTip.class, List.class, List.class, String.class, String.class, String.class}, Intent.class);
        }
        Gson gson = new Gson();
        // Route variant: extra_business is 2 and both ranges are serialized from null, which Gson
        // writes as the text null and parseIntent turns back into null lists; from and to carry
        // the ship route.
        Intent intent = new SchemeUtils.SchemeIntentBuilder("train/calendar").appendParam("extra_selected", selected).appendParam("extra_days", Integer.valueOf(days)).appendParam("extra_business", Integer.valueOf(2)).appendParam("extra_buy_range", gson.toJson((Object) null)).appendParam("extra_pre_order_range", gson.toJson((Object) null)).appendParam("extra_from", from).appendParam("extra_to", to).appendParam("extra_callback", (String) null).appendParam("extra_tips", gson.toJson(tips)).buildIntent();
        return intent;
    }

    @Override
    public final long getSelectedTime() {
        return this.selectedTime;
    }

    public TrainCalendarActivity() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "04d6980416bb116207fda0db6a30e1cd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "04d6980416bb116207fda0db6a30e1cd", new Class[0], Void.TYPE);
        } else {
            // Only this path creates the set, so when the constructor takes the dispatch path the
            // set stays null; getAdapter and onCreateOptionsMenu test for that.
            selectedDates = new HashSet<>();
        }
    }

    @Override
    public final void parseIntent() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "2acddbde273b2e8668b20b9716197e89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "2acddbde273b2e8668b20b9716197e89", new Class[0], Void.TYPE);
            return;
        }
        // All inputs arrive as query parameters of the launch URI, not as intent extras; with no
        // URI there is nothing to show and the screen finishes.
        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                // Integer.parseInt throws on a missing or non-numeric value; the catch below
                // reports it, and every field after the failing step keeps its default.
                this.days = Integer.parseInt(uri.getQueryParameter("extra_days"));
                this.business = Integer.parseInt(uri.getQueryParameter("extra_business"));
                String queryParameter = uri.getQueryParameter("extra_selected");
                if (!TextUtils.isEmpty(queryParameter)) {
                    // Stored as the epoch millis of the parsed date; an empty parameter leaves
                    // selectedTime at 0.
                    this.selectedTime = DateUtils.parseDate(queryParameter).getTimeInMillis();
                }
                queryParameter = uri.getQueryParameter("extra_buy_range");
                if (!TextUtils.isEmpty(queryParameter)) {
                    // The anonymous TypeToken subclass keeps the element type of the generic list
                    // for Gson.
                    this.buyRange = (List) new Gson().fromJson(queryParameter, new TypeToken<List<RangeItem>>() {
                    }.getType());
                }
                queryParameter = uri.getQueryParameter("extra_pre_order_range");
                if (!TextUtils.isEmpty(queryParameter)) {
                    this.preOrderRange = (List) new Gson().fromJson(queryParameter, new TypeToken<List<RangeItem>>() {
                    }.getType());
                }
                // only a pre-order range given: use a far-future placeholder as the buy range
                if (CollectionUtils2.isEmpty(this.buyRange) && !CollectionUtils2.isEmpty(this.preOrderRange)) {
                    List arrayList = new ArrayList();
                    arrayList.add(new RangeItem("3000-01-01", "3000-01-01"));
                    this.buyRange = arrayList;
                }
                queryParameter = uri.getQueryParameter("extra_tips");
                if (!TextUtils.isEmpty(queryParameter)) {
                    this.tips = (CalendarTip) new Gson().fromJson(queryParameter, new TypeToken<CalendarTip>() {
                    }.getType());
                }
                this.callback = uri.getQueryParameter("extra_callback");
                this.from = uri.getQueryParameter("extra_from");
                this.to = uri.getQueryParameter("extra_to");

                // Multi mode needs multipleChoose=true and a non-empty optionalDatesLimit;
                // otherwise maxDates stays 0 and the single-select adapter is used.
                boolean mutiChoose = uri.getBooleanQueryParameter("multipleChoose", false);

                if (mutiChoose) {
                    String maxDatesStr = uri.getQueryParameter("optionalDatesLimit");
                    if (!TextUtils.isEmpty(maxDatesStr)) {
                        maxDates = Integer.parseInt(maxDatesStr);
                        // dates holds a JSON string array, the form written by
                        // buildIntentWithDates and buildMultipleIntent.
                        String[] array = new Gson().fromJson(uri.getQueryParameter("dates"), String[].class);
                        parseDates(array);
                    }
                }
            } catch (Exception ex) {
                // A parse failure is reported, not rethrown, so the screen keeps running with
                // whatever fields were set before it.
                CatReportUtil.report(getClass(), "alert", new ExceptionLog(Log.getStackTraceString(ex)));
            }
        } else {
            finish();
        }
    }

    private void parseDates(String[] array) {
        if (PatchProxy.isSupport(new Object[]{array}, this, redirect, false, "19860edd73df2c45e3b9e05e33a5fc36", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{array}, this, redirect, false, "19860edd73df2c45e3b9e05e33a5fc36", new Class[]{String[].class}, Void.TYPE);
            return;
        }

        // Does nothing when multi mode is off or no array was passed, which leaves selectedTime as
        // read from extra_selected.
        if (maxDates > 1 && array != null) {
            // Clearing first makes a repeated call replace the selection instead of merging into
            // it.
            selectedDates.clear();
            //把当前状态恢复到上次选中的状态 进入界面默认选中第一个日期
            long selected = 0;
            for (String date : array) {
                if (!TextUtils.isEmpty(date)) {
                    long time = DateUtils.parseDate(date).getTimeInMillis();
                    // 0 doubles as the not-yet-set marker. Example: for ["", A, B, A] the empty
                    // entry is skipped, selectedTime becomes A and the set holds {A, B}.
                    if (selected == 0) {
                        selected = time;
                    }
                    selectedDates.add(time);
                }
            }
            // Becomes 0 when every entry is empty.
            this.selectedTime = selected;
        }


    }

    @Override
    public final CalendarAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "af8b64218f159a0b4e6963756a58c6dc", 4611686018427387904L, new Class[0], CalendarAdapter.class)) {
            return (CalendarAdapter) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "af8b64218f159a0b4e6963756a58c6dc", new Class[0], CalendarAdapter.class);
        }

        CalendarAdapter baseAdapter;

        // The mode is tested on every call, but both helpers share the adapter field, so the first
        // call fixes which adapter is returned from then on.
        if (maxDates > 1 && selectedDates != null) {
            baseAdapter = getMultiSelectCalendatAdapter();
        } else {
            baseAdapter = getSingleSelectAdapter();
        }

        return baseAdapter;

    }

    private CalendarAdapter getMultiSelectCalendatAdapter() {

        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "d5bd0ea0c6220d048e74d085d09900c0", 4611686018427387904L, new Class[0], CalendarAdapter.class)) {
            return (CalendarAdapter) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d5bd0ea0c6220d048e74d085d09900c0", new Class[0], CalendarAdapter.class);
        }
        if (this.adapter == null) {
            // The multi-select business object also receives the limit and the live selectedDates
            // set.
            CalendarBaseBusiness calendarBaseBusiness = new CalendarBaseBusiness(this.selectedTime, this.days, this.business, maxDates, selectedDates);
            calendarBaseBusiness.setRanges(this.buyRange, this.preOrderRange);
            calendarBaseBusiness.modeText = "多选";
            // No date listener is attached here, so results leave only through the confirm menu
            // item.
            this.adapter = new MultiSelectCalendarAdapter(this, calendarBaseBusiness);
        }

        return this.adapter;
    }

    private CalendarAdapter getSingleSelectAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "0204d8ba873c4f26c5438d2c71339a0b", 4611686018427387904L, new Class[0], CalendarAdapter.class)) {
            return (CalendarAdapter) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "0204d8ba873c4f26c5438d2c71339a0b", new Class[0], CalendarAdapter.class);
        }
        if (this.adapter == null) {
            CalendarBaseBusiness calendarBaseBusiness = new CalendarBaseBusiness(this.selectedTime, this.days, this.business);
            calendarBaseBusiness.setRanges(this.buyRange, this.preOrderRange);

            this.adapter = new CalendarAdapter(this, calendarBaseBusiness);
            // A single selection returns its result at once through SingleDateSelectedListener; this
            // mode has no confirm item.
            this.adapter.onDateSelectedListener = new SingleDateSelectedListener(this);
        }
        return this.adapter;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, redirect, false, "ac346cf69605b8e2f90fbc3f0f6a3b88", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, redirect, false, "ac346cf69605b8e2f90fbc3f0f6a3b88", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // The confirm item is added only under the same condition that makes getAdapter choose
        // multi-select.
        if (maxDates > 1 && selectedDates != null) {
            getMenuInflater().inflate(R.menu.trip_train_menu_calendar_confirm, menu);
            MenuItem doMenuItem = menu.findItem(R.id.confirm_menu);
            doMenuItem.setVisible(true);
            // throttleFirst passes the first click and drops any further clicks within the next
            // second, so a quick double tap gives a single result.
            RxView.clicks(doMenuItem.getActionView()).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                public static ChangeQuickRedirect redirect;

                public final void call(Void aVoid) {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, redirect, false, "73121caa1ef93ea147206dcb5f0f10ae", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, redirect, false, "73121caa1ef93ea147206dcb5f0f10ae", new Class[]{Void.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent();
                    // Copied into a list so it can be sorted, since a HashSet has no defined
                    // order.
                    List<Long> dates = new ArrayList<>(getSelectedDates(TrainCalendarActivity.this));
                    // Ascending millis give chronological order. Example: with {B, A} and A
                    // earlier, extra_selected becomes "A;B" and dates becomes [A, B], both as
                    // formatted strings.
                    Collections.sort(dates);
                    List<String> timeStrings = new ArrayList<>();
                    for (long item : dates) {
                        timeStrings.add(DateUtils.formatDate(item));
                    }

                    // The ';'-joined form is the one buildIntentWithDates splits back into a dates
                    // array.
                    intent.putExtra("extra_selected", StringUtils.join(";", timeStrings));
                    intent.putExtra("dates", timeStrings.toArray(new String[timeStrings.size()]));
                    intent.putExtra("extra_callback", getCallback(TrainCalendarActivity.this));
                    // An empty set still returns RESULT_OK, with an empty dates array.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
        // Returns true in single mode too, where nothing was inflated.
        return true;
    }

    @Override
    public final void loadHolidays() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "14bf8f204b8813aba8baa2efd5d437c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "14bf8f204b8813aba8baa2efd5d437c8", new Class[0], Void.TYPE);
            return;
        }
        // The request runs on the IO scheduler, and its result or error is delivered on the main
        // thread, where the adapter and list are touched.
        TrainRestAdapter.getInstance(getApplicationContext()).getHoliday().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HolidayResultAction(this), new Action1<Throwable>() {
            public static ChangeQuickRedirect redirect;

            public final void call(Throwable throwable) {
                // Here the normal path sits inside the negated check and returns early; the
                // dispatch runs only when isSupport is true, as in the other handlers.
                if (!PatchProxy.isSupport(new Object[]{throwable}, this, redirect, false, "9ff45d5569e4ece15cb2891e0e305199", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    ErrorHandler.handle(throwable);
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{throwable}, this, redirect, false, "9ff45d5569e4ece15cb2891e0e305199", new Class[]{Throwable.class}, Void.TYPE);
            }
        });

        // Runs alongside the holiday request, so either reply may arrive first; each one updates
        // the same business object.
        if (this.business == 2 && !TextUtils.isEmpty(this.from) && !TextUtils.isEmpty(this.to)) {
            ShipRetrofit.getInstance(getApplicationContext()).queryShipCalendar(this.from, this.to).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShipCalendarResultAction(this), new Action1<Throwable>() {
                public static ChangeQuickRedirect redirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, redirect, false, "c80ed75cd2ce2309ca743335d74a7696", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, redirect, false, "c80ed75cd2ce2309ca743335d74a7696", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        ErrorHandler.handle(throwable);
                    }
                }
            });
        }
    }


    @Override
    public final SpannableString getTipText() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "97871e583bc38d1f1deba2d6f61467f1", 4611686018427387904L, new Class[0], SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "97871e583bc38d1f1deba2d6f61467f1", new Class[0], SpannableString.class);
        }
        SpannableString s = buildTipText(this.tips);
        return s;
    }


    private SpannableString buildTipText(CalendarTip tips) {
        // Stays null when tips or its text is missing, so getTipText can return null.
        SpannableString s = null;
        if (!PatchProxy.isSupport(new Object[]{tips}, this, redirect, false, "ef60a1785f7fb1a4789a04c3cb61f772", 4611686018427387904L, new Class[]{CalendarTip.class}, SpannableString.class)) {
            if (tips != null && tips.getTips() != null) {
                s = new SpannableString(tips.getTips());
                List<CalendarTip.StyleBean> styles = tips.getStyle();
                if (!CollectionUtils2.isEmpty(styles)) {
                    for (CalendarTip.StyleBean style : styles) {
                        String color = style.getColor();
                        int colorValue = 0;
                        try {
                            // A color string that Color.parseColor rejects, or a null one, throws;
                            // that style is skipped and the remaining styles still apply.
                            colorValue = Color.parseColor(color);
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        // index holds an inclusive [start, end] pair of character positions in the
                        // tip text.
                        int[] index = style.getIndex();
                        if (index != null && index.length >= 2) {
                            int startNum = index[0];
                            int endNum = index[1];
                            // Needs start strictly below end and end inside the text. Example: for
                            // a 10-character tip, [2, 5] colors characters 2 through 5, while [3,
                            // 3] and [2, 10] are skipped.
                            if (startNum < endNum && endNum < s.length()) {
                                // setSpan takes an exclusive end, hence endNum + 1; flag 33 is
                                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                                s.setSpan(new ForegroundColorSpan(colorValue), startNum, endNum + 1, 33);
                            }
                        }
                    }
                }
                return s;
            }
            return s;
        }
        s = (SpannableString) PatchProxy.accessDispatch(new Object[]{tips}, this, redirect, false, "ef60a1785f7fb1a4789a04c3cb61f772", new Class[]{CalendarTip.class}, SpannableString.class);

        return s;
    }

    /**
     * These static accessors let SingleDateSelectedListener, HolidayRefreshRunnable and the
     * anonymous listeners reach private state.
     */
    public static String getCallback(TrainCalendarActivity activity) {
        return activity.callback;
    }

    public static Set getSelectedDates(TrainCalendarActivity activity) {
        return activity.selectedDates;
    }

    /**
     * This and the three other list accessors below all return the same inherited listView field.
     */
    public static PinnedHeaderListView getListView(TrainCalendarActivity activity) {
        return activity.listView;
    }

    /**
     * refreshView and refreshAll both just call the inherited refreshCalendar.
     */
    public static void refreshView(TrainCalendarActivity activity) {
        activity.refreshCalendar();
    }

    public static PinnedHeaderListView getListViewForRange(TrainCalendarActivity activity) {
        return activity.listView;
    }

    public static PinnedHeaderListView getListViewForTips(TrainCalendarActivity activity) {
        return activity.listView;
    }

    public static void refreshAll(TrainCalendarActivity activity) {
        activity.refreshCalendar();
    }

    public static PinnedHeaderListView getListViewForAdapter(TrainCalendarActivity activity) {
        return activity.listView;
    }

    public static Intent buildIntentWithDates(String selected, int days, int business, CalendarTip tips, List<RangeItem> buyRange, List<RangeItem> preOrderRange, String from, String to, String callback, int maxDates) {
        if (PatchProxy.isSupport(new Object[]{selected, new Integer(days), new Integer(business), tips, buyRange, preOrderRange, from, to, callback, new Integer(maxDates)}, null, redirect, true, "ed1923550ebf39e2f29adfa612cba4e1", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, CalendarTip.class, List.class, List.class, String.class, String.class, String.class, Integer.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{selected, new Integer(days), new Integer(business), tips, buyRange, preOrderRange, from, to, callback, new Integer(maxDates)}, null, redirect, true, "ed1923550ebf39e2f29adfa612cba4e1", new Class[]{String.class, Integer.TYPE, Integer.TYPE, CalendarTip.class, List.class, List.class, String.class, String.class, String.class, Integer.TYPE}, Intent.class);
        }
        // Multi mode is flagged only for a limit above 1, the same test parseDates and getAdapter
        // use.
        boolean multipleChoose = maxDates > 1;
        // selected must not be null. Example: "A;B" gives the array [A, B], sent as JSON, and a
        // single date gives a one-element array.
        String[] dates = selected.split(";");
        Gson gson = new Gson();
        // optionalDatesLimit is always written, so parseIntent reads the dates whenever
        // multipleChoose is true.
        Intent intent = new SchemeUtils.SchemeIntentBuilder("train/calendar").appendParam("extra_selected", selected).appendParam("extra_days", Integer.valueOf(days)).appendParam("extra_business", Integer.valueOf(business)).appendParam("extra_buy_range", gson.toJson(buyRange)).appendParam("extra_pre_order_range", gson.toJson(preOrderRange)).appendParam("extra_from", from).appendParam("extra_to", to).appendParam("extra_callback", callback).appendParam("extra_tips", gson.toJson(tips)).appendParam("multipleChoose", Boolean.valueOf(multipleChoose)).appendParam("dates", gson.toJson(dates)).appendParam("optionalDatesLimit", Integer.valueOf(maxDates)).buildIntent();
        return intent;
    }

    public static Intent buildMultipleIntent(String selected, int days, int business, CalendarTip tips, List<RangeItem> buyRange, List<RangeItem> preOrderRange, String callback, boolean multipleChoose, int maxDates, List<String> dates) {
        if (PatchProxy.isSupport(new Object[]{selected, new Integer(days), new Integer(1), tips, buyRange, preOrderRange, callback, new Byte(multipleChoose ? (byte) 1 : (byte) 0), new Integer(maxDates), dates}, null, redirect, true, "12fab92c2e782ba4c4fb24f43d6e7035", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, CalendarTip.class, List.class, List.class, String.class, Boolean.TYPE, Integer.TYPE, List.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{selected, new Integer(days), new Integer(1), tips, buyRange, preOrderRange, callback, new Byte(multipleChoose ? (byte) 1 : (byte) 0), new Integer(maxDates), dates}, null, redirect, true, "12fab92c2e782ba4c4fb24f43d6e7035", new Class[]{String.class, Integer.TYPE, Integer.TYPE, CalendarTip.class, List.class, List.class, String.class, Boolean.TYPE, Integer.TYPE, List.class}, Intent.class);
        }
        Gson gson = new Gson();
        // Unlike buildIntentWithDates, the caller passes the flag and the dates list directly, no
        // route is sent, and extra_business is the constant 1.
        Intent intent = new SchemeUtils.SchemeIntentBuilder("train/calendar").appendParam("extra_selected", selected).appendParam("extra_days", Integer.valueOf(days)).appendParam("extra_business", Integer.valueOf(1)).appendParam("extra_buy_range", gson.toJson(buyRange)).appendParam("extra_pre_order_range", gson.toJson(preOrderRange)).appendParam("extra_callback", callback).appendParam("extra_tips", gson.toJson(tips)).appendParam("multipleChoose", Boolean.valueOf(multipleChoose)).appendParam("dates", gson.toJson(dates)).appendParam("optionalDatesLimit", Integer.valueOf(maxDates)).buildIntent();
        return intent;
    }

    /**
     * Single-mode listener: the first date tapped ends the screen with that date as the result.
     */
    public static final class SingleDateSelectedListener implements DateSelection.OnDateSelectedListener {
        public static ChangeQuickRedirect redirect;
        public final TrainCalendarActivity activity;

        public SingleDateSelectedListener(TrainCalendarActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDateSelected(Calendar time, double score) {
            if (!PatchProxy.isSupport(new Object[]{time, new Double(score)}, this, redirect, false, "bc1c17ef22d0ca37d6ab23627c03afee", 4611686018427387904L, new Class[]{Calendar.class, Double.TYPE}, Void.TYPE)) {

                Intent intent = new Intent();
                // The result carries only the formatted date and the echoed callback; score is not
                // passed on.
                intent.putExtra("extra_selected", DateUtils.formatDate(time.getTimeInMillis()));
                intent.putExtra("extra_callback", TrainCalendarActivity.getCallback(this.activity));
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();

            } else {
                PatchProxy.accessDispatch(new Object[]{time, new Double(score)}, this, redirect, false, "bc1c17ef22d0ca37d6ab23627c03afee", new Class[]{Calendar.class, Double.TYPE}, Void.TYPE);
            }
        }
    }

    /**
     * Receives the holiday reply on the main thread and applies it to the adapter's business
     * object before scheduling a redraw.
     */
    public static final class HolidayResultAction implements Action1<Holiday> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainCalendarActivity activity;

        public HolidayResultAction(TrainCalendarActivity trainCalendarActivity) {
            this.activity = trainCalendarActivity;
        }

        @Override
        public final void call(Holiday holiday) {
            // Only a null reply, or one with null data and a non-empty message, is dropped;
            // anything else is applied.
            if (PatchProxy.isSupport(new Object[]{holiday}, this, patchRedirect, false, "84b74e484eeb57e88916b4ac8fea4ce2", 4611686018427387904L, new Class[]{Holiday.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holiday}, this, patchRedirect, false, "84b74e484eeb57e88916b4ac8fea4ce2", new Class[]{Holiday.class}, Void.TYPE);
            } else if (holiday != null && (holiday.getData() != null || TextUtils.isEmpty(holiday.getMessage()))) {
                // getAdapter returns the cached adapter, building it first if needed; the updated
                // business object is then set back on it.
                CalendarBaseBusiness business = this.activity.getAdapter().getCalendarBusiness();
                business.setHoliday(holiday);
                this.activity.getAdapter().setCalendarBusiness(business);
                // The redraw is posted 150 ms later on the list's message queue, and only when the
                // list exists.
                if (TrainCalendarActivity.getListView(this.activity) != null) {
                    TrainCalendarActivity.getListViewForRange(this.activity).postDelayed(new HolidayRefreshRunnable(this), 150);
                }
            }
        }

        /**
         * Runnable that refreshes the calendar of the activity reached through the HolidayResultAction
         * instance it was built with.
         */
        public static final class HolidayRefreshRunnable implements Runnable {
            public static ChangeQuickRedirect redirect;
            public final HolidayResultAction action;

            public HolidayRefreshRunnable(HolidayResultAction action) {
                this.action = action;
            }

            @Override
            public final void run() {
                if (!PatchProxy.isSupport(new Object[0], this, redirect, false, "ce2e3b53020da0dac61e2ea6c85a3c05", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    // Redraws the activity reached through the action this runnable was built
                    // with.
                    TrainCalendarActivity.refreshView(this.action.activity);
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, redirect, false, "ce2e3b53020da0dac61e2ea6c85a3c05", new Class[0], Void.TYPE);
                }
            }
        }
    }

    /**
     * Same flow as HolidayResultAction for the ship calendar reply; a null reply or one with null
     * data is ignored.
     */
    public static final class ShipCalendarResultAction implements Action1<ShipFrontCalendarResult> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainCalendarActivity activity;

        public ShipCalendarResultAction(TrainCalendarActivity trainCalendarActivity) {
            this.activity = trainCalendarActivity;
        }

        @Override
        public final void call(ShipFrontCalendarResult shipFrontCalendarResult) {
            if (PatchProxy.isSupport(new Object[]{shipFrontCalendarResult}, this, patchRedirect, false, "9fbc4328ca9d31f732b0b08cbf676186", 4611686018427387904L, new Class[]{ShipFrontCalendarResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{shipFrontCalendarResult}, this, patchRedirect, false, "9fbc4328ca9d31f732b0b08cbf676186", new Class[]{ShipFrontCalendarResult.class}, Void.TYPE);
            } else if (shipFrontCalendarResult != null && shipFrontCalendarResult.getData() != null) {
                // Stores the ship result on the shared business object, which also keeps any
                // holiday data set earlier.
                CalendarBaseBusiness business = this.activity.getAdapter().getCalendarBusiness();
                business.setShipCalendarResult(shipFrontCalendarResult);
                this.activity.getAdapter().setCalendarBusiness(business);
                // Checks and posts on the same listView field through two differently named
                // accessors.
                if (TrainCalendarActivity.getListViewForTips(this.activity) != null) {
                    TrainCalendarActivity.getListViewForAdapter(this.activity).postDelayed(new ShipCalendarRefreshRunnable(this), 150);
                }
            }
        }

        /**
         * Runnable posted by ShipCalendarResultAction to redraw the calendar after the ship data
         * is stored.
         */
        public static final class ShipCalendarRefreshRunnable implements Runnable {
            public static ChangeQuickRedirect patchRedirect;
            public final ShipCalendarResultAction parent;

            public ShipCalendarRefreshRunnable(ShipCalendarResultAction parent) {
                this.parent = parent;
            }

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "620ba5c9b0cd6760c5502ed464297703", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "620ba5c9b0cd6760c5502ed464297703", new Class[0], Void.TYPE);
                    return;
                }
                // Redraws through refreshAll, which calls the same refreshCalendar as the holiday
                // path.
                TrainCalendarActivity.refreshAll(this.parent.activity);
            }
        }
    }
}
