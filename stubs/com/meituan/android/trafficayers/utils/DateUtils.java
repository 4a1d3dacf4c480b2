// Stand-in for the date utilities of the traffic business library (com.meituan.android.trafficayers),
// which no registry serves. Dates travel as "yyyy-MM-dd" text, times as "yyyy-MM-dd HH:mm".
package com.meituan.android.trafficayers.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static final String DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtils() {
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static SimpleDateFormat getFormat(String pattern) {
        return getDateFormat(pattern);
    }

    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return getDateFormat(pattern);
    }

    public static SimpleDateFormat getDisplayFormat(String pattern) {
        return getDateFormat(pattern);
    }

    // ---- now ----
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return currentTimeMillis();
    }

    public static long currentTime() {
        return currentTimeMillis();
    }

    public static long getCurrentTime() {
        return currentTimeMillis();
    }

    /** Today at 00:00. */
    public static Calendar getToday() {
        return getDayStart(currentTimeMillis());
    }

    public static Calendar today() {
        return getToday();
    }

    public static Calendar todayCalendar() {
        return getToday();
    }

    public static Calendar now() {
        return getToday();
    }

    public static Calendar getCurrentCalendar() {
        return getToday();
    }

    public static Calendar currentCalendar() {
        return getToday();
    }

    public static Calendar getCalendar() {
        return getToday();
    }

    public static Calendar getDefaultCalendar() {
        return getToday();
    }

    public static Calendar defaultCalendar() {
        return getToday();
    }

    public static Calendar getCurrentDate() {
        return getToday();
    }

    /** The departure date a search form starts with: today. */
    public static Calendar getDefaultDepartDate() {
        return getToday();
    }

    // ---- calendars ----
    public static Calendar getCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static Calendar fromMillis(long millis) {
        return getCalendar(millis);
    }

    public static Calendar calendarOf(long millis) {
        return getCalendar(millis);
    }

    public static Calendar toCalendar(long millis) {
        return getCalendar(millis);
    }

    public static Calendar toCalendar(Calendar calendar) {
        return calendar == null ? null : getDayStart(calendar.getTimeInMillis());
    }

    public static Calendar getDayStart(long millis) {
        Calendar calendar = getCalendar(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar addHours(Calendar calendar, int hours) {
        Calendar result = (Calendar) calendar.clone();
        result.add(Calendar.HOUR_OF_DAY, hours);
        return result;
    }

    // ---- parsing ----
    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return getDateFormat(pattern).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar parseDate(String text) {
        return parseCalendar(text);
    }

    public static Calendar parseDateOrNull(String text) {
        return parseCalendar(text);
    }

    /** "yyyy-MM-dd HH:mm" (or a plain date) to a calendar. */
    public static Calendar parseDateTime(String text) {
        Date date = parse(text, DATE_TIME);
        if (date == null) {
            date = parse(text, DATE);
        }
        return date == null ? null : getCalendar(date.getTime());
    }

    /** A date, or a date with its time ("yyyy-MM-dd HH:mm", which the transfer time checks compare). */
    public static Calendar parseCalendar(String text) {
        return parseDateTime(text);
    }

    public static Calendar parseCalendarSafe(String text) {
        Calendar calendar = parseCalendar(text);
        return calendar == null ? getToday() : calendar;
    }

    public static Calendar parse(String text) {
        return parseCalendar(text);
    }

    public static Calendar toCalendar(String text) {
        return parseCalendar(text);
    }

    public static Calendar toStartCalendar(String text) {
        return parseCalendar(text);
    }

    public static Calendar toEndCalendar(String text) {
        Calendar calendar = parseCalendar(text);
        if (calendar != null) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MILLISECOND, -1);
        }
        return calendar;
    }

    public static boolean isValidDate(String text) {
        return parseDateTime(text) != null;
    }

    // ---- formatting ----
    public static String formatDate(long millis) {
        return getDateFormat(DATE).format(new Date(millis));
    }

    public static String formatDate(Date date) {
        return date == null ? null : formatDate(date.getTime());
    }

    public static String formatDate(Calendar calendar) {
        return calendar == null ? null : formatDate(calendar.getTimeInMillis());
    }

    /** A date text moved by the given number of days. */
    public static String formatDate(String text, int days) {
        Calendar calendar = parseCalendar(text);
        if (calendar == null) {
            return text;
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar);
    }

    /** A date or date-time text reduced to its date. */
    public static String formatDate(String text) {
        Calendar calendar = parseDateTime(text);
        return calendar == null ? text : formatDate(calendar);
    }

    public static String formatCalendar(Calendar calendar) {
        return formatDate(calendar);
    }

    public static String formatMillis(long millis) {
        return formatDate(millis);
    }

    public static String millisToDate(long millis) {
        return formatDate(millis);
    }

    public static String format(long millis) {
        return formatDate(millis);
    }

    public static String toRangeDate(Calendar calendar) {
        return formatDate(calendar);
    }

    public static String formatDateTime(long millis) {
        return getDateFormat(DATE_TIME).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return getDateFormat("HH:mm").format(new Date(millis));
    }

    public static String formatMonthDay(long millis) {
        return getDateFormat("MM-dd").format(new Date(millis));
    }

    /** The calendar's selected day, as its callers parse it (yyyy-MM-dd). */
    public static String formatSelectedDate(long millis) {
        return formatDate(millis);
    }

    public static String formatDateLabel(long millis) {
        return formatMonthDay(millis);
    }

    public static String formatDayLabel(long millis) {
        return formatDay(millis);
    }

    /** "今天" and "明天" for those days, else the weekday. */
    public static String formatDay(long millis) {
        long days = (getDayStart(millis).getTimeInMillis() - getToday().getTimeInMillis()) / 86400000L;
        return days == 0 ? "今天" : days == 1 ? "明天" : formatWeekday(millis);
    }

    public static String formatWeekday(long millis) {
        return WEEK[getCalendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String formatWeekDay(long millis) {
        return formatWeekday(millis);
    }

    public static String getWeekday(long millis) {
        return formatWeekday(millis);
    }

    public static String getWeekDay(long millis) {
        return formatWeekday(millis);
    }

    public static String getWeekName(long millis) {
        return formatWeekday(millis);
    }

    /** Minutes, as text, "H:mm" or "H小时mm分钟" to "1小时20分". */
    public static String formatDuration(String minutes) {
        int total;
        try {
            String[] parts = minutes.trim().split(":|小时|分钟?");
            total = parts.length == 2 ? Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]) : Integer.parseInt(minutes.trim());
        } catch (RuntimeException e) {
            return minutes;
        }
        return (total >= 60 ? total / 60 + "小时" : "") + (total % 60 != 0 || total < 60 ? total % 60 + "分" : "");
    }

    public static String formatRunTime(String minutes) {
        return formatDuration(minutes);
    }

    public static String formatRunTime(int minutes) {
        return formatDuration(String.valueOf(minutes));
    }

    public static String formatCountdown(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---- comparisons ----
    public static boolean isAfter(Calendar a, Calendar b) {
        return a != null && b != null && a.after(b);
    }

    public static boolean isToday(String text) {
        return formatDate(getToday()).equals(formatDate(text));
    }

    /** Whole days from b to a (a - b). */
    public static int daysBetween(Calendar a, Calendar b) {
        return (int) Math.round((getDayStart(a.getTimeInMillis()).getTimeInMillis()
                - getDayStart(b.getTimeInMillis()).getTimeInMillis()) / 86400000d);
    }

    public static int daysBetween(String a, String b) {
        return daysBetween(parseCalendar(a), parseCalendar(b));
    }

    /** Whether the clock time of millis lies between the "HH:mm" times start and end. */
    public static boolean isInTimeRange(String start, String end, long millis) {
        String time = formatTime(millis);
        return start != null && end != null && time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
    }

    public static boolean isTimeInRange(String start, String end, long millis) {
        return isInTimeRange(start, end, millis);
    }

    public static boolean a(String start, String end, long millis) {
        return isInTimeRange(start, end, millis);
    }

    public static boolean isNowBetween(String start, String end) {
        return isInTimeRange(start, end, currentTimeMillis());
    }

    public static boolean isCurrentTimeBetween(String start, String end) {
        return isNowBetween(start, end);
    }

    public static boolean isValidStartTime(String text) {
        Calendar calendar = parseDateTime(text);
        return calendar != null && calendar.getTimeInMillis() > currentTimeMillis();
    }

    /** Daily hours in which tickets are sold (the booking window of the rail service). */
    public static final String BOOKING_OPEN = "06:00";
    public static final String BOOKING_CLOSE = "23:00";

    /** True when the departure is at least hoursAhead hours after now. */
    public static boolean isInBookingPeriod(Calendar departure, int hoursAhead) {
        return departure != null && departure.getTimeInMillis() - currentTimeMillis() >= hoursAhead * 3600000L;
    }

    public static boolean isWithinRange(Calendar departure, int hoursAhead) {
        return isInBookingPeriod(departure, hoursAhead);
    }

    /** The hour tickets go on sale on the day of millis. */
    public static String getOpenTime(long millis) {
        return BOOKING_OPEN;
    }

    public static String getCloseTime(long millis) {
        return BOOKING_CLOSE;
    }
}
