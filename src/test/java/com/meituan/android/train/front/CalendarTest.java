/*
 * Opens TrainCalendarActivity with a sale range of twenty days starting today and day(2)
 * preselected. It checks the tip text, a holiday label loaded from ApiStub, the refusal of a day
 * outside the range and the result returned for a day inside it. Day cells are found by their
 * content description, which has the same yyyy-MM-dd form that day() produces.
 */
package com.meituan.android.train.front;

import android.app.Activity;
import android.view.View;

import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.param.CalendarTip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Before
    public void startApi() {
        ApiStub.start();
    }

    /**
     * Formats today plus offset days as yyyy-MM-dd. A negative offset gives a past day.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private static View cell(Activity activity, String date) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches cells by their content description. Null means no cell for that date is drawn.
        activity.getWindow().getDecorView().findViewsWithText(found, date, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void showsTheSaleDaysWithHolidaysAndHandsThePickedDayBack() throws Exception {
        CalendarTip tip = new CalendarTip();
        tip.setTips("On sale for 20 days");
        TrainCalendarActivity activity = Screens.open(TrainCalendarActivity.class, TrainCalendarActivity.buildIntent(day(2), 20, 1, tip,
                Collections.singletonList(new RangeItem(day(0), day(19))), null, null));
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("On sale for 20 days"));
        // The holidays come from the API stand-in; the next New Year's Day is labelled.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        long newYear = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(year + "-01-01").getTime();
        // Polls, because the holiday list arrives after the page has opened.
        FrontScreens.await(() -> "元旦".equals(activity.getAdapter().getCalendarBusiness().getDayLabel(newYear)));

        // A day outside the 20 sale days is refused: the page stays open.
        String outside = cell(activity, day(20)) != null ? day(20) : day(-1);
        cell(activity, outside).performClick();
        assertFalse(activity.isFinishing());

        // day(5) lies inside the range, so the page finishes with RESULT_OK and returns the date
        // under "extra_selected".
        cell(activity, day(5)).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(day(5), shadowOf(activity).getResultIntent().getStringExtra("extra_selected"));
    }
}
