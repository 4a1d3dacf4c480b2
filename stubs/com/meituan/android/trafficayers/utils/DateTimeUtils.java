// Stand-in for the date helpers of the traffic business library (com.meituan.android.trafficayers),
// which no registry serves: dates as "yyyy-MM-dd" and times as "yyyy-MM-dd HH:mm:ss", local time.
package com.meituan.android.trafficayers.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Today at 00:00. */
    public static Calendar getToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public static String formatDate(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
    }

    /** A date or a date and time; null when the text is neither. */
    public static Calendar parseCalendar(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(text));
                return calendar;
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** True when the first day comes before the second (times of day are not compared). */
    public static boolean isBeforeDay(Calendar first, Calendar second) {
        if (first.get(Calendar.YEAR) != second.get(Calendar.YEAR)) {
            return first.get(Calendar.YEAR) < second.get(Calendar.YEAR);
        }
        return first.get(Calendar.DAY_OF_YEAR) < second.get(Calendar.DAY_OF_YEAR);
    }

    /** A date format of the given pattern, in the device's time zone; it parses only text of its pattern. */
    public static java.text.SimpleDateFormat getDateFormat(String pattern) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA);
        format.setLenient(false);
        return format;
    }

    /** A date format of the given pattern for showing a date. */
    public static java.text.SimpleDateFormat getDisplayDateFormat(String pattern) {
        return getDateFormat(pattern);
    }

    public static Calendar getCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }
}
