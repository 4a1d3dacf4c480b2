// Stand-in for the traffic calendar (com.meituan.android.trafficayers), which no registry serves:
// the rules of the calendar. Sale days run from today for `days` days. Within them, when a buy range
// is given, a day is bookable inside the buy range, pre-orderable inside the pre-order range, and
// refused otherwise; without a buy range every sale day is bookable. Days outside the sale days are
// refused. The server's holidays and prices label the days.
package com.meituan.android.trafficayers.business.calendar.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CalendarBaseBusiness {
    public static final int STATE_REFUSED = 0;
    public static final int STATE_BOOKABLE = 1;
    public static final int STATE_PRE_ORDER = 2;

    /** A range of whole days, both ends included. */
    public abstract static class CalendarRange {
        public abstract long getStartTime();

        public abstract long getFinishTime();
    }

    public String modeText;
    public long selectedTime;
    public final int days;
    public final int business;
    public final int maxDates;
    public final Set<Long> selectedDates;
    private final List<CalendarRange> buyRange = new ArrayList<>();
    private final List<CalendarRange> preOrderRange = new ArrayList<>();
    private AreaSelectorController holiday;
    private AreaSelectorController shipCalendar;

    public CalendarBaseBusiness(long selectedTime, int days, int business) {
        this(selectedTime, days, business, 1, new HashSet<Long>());
    }

    public CalendarBaseBusiness(long selectedTime, int days, int business, int maxDates, Set<Long> selectedDates) {
        this.selectedTime = selectedTime;
        this.days = days;
        this.business = business;
        this.maxDates = maxDates;
        this.selectedDates = selectedDates;
    }

    public void setRanges(List<? extends CalendarRange> buy, List<? extends CalendarRange> preOrder) {
        buyRange.clear();
        preOrderRange.clear();
        if (buy != null) {
            buyRange.addAll(buy);
        }
        if (preOrder != null) {
            preOrderRange.addAll(preOrder);
        }
    }

    public void setHoliday(AreaSelectorController holiday) {
        this.holiday = holiday;
    }

    public void setShipCalendarResult(AreaSelectorController shipCalendar) {
        this.shipCalendar = shipCalendar;
    }

    public static Calendar dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public Calendar firstDay() {
        return dayStart(System.currentTimeMillis());
    }

    public Calendar lastDay() {
        Calendar last = firstDay();
        last.add(Calendar.DATE, Math.max(days, 1) - 1);
        return last;
    }

    private static boolean inRanges(long day, List<CalendarRange> ranges) {
        for (CalendarRange range : ranges) {
            if (range != null && day >= dayStart(range.getStartTime()).getTimeInMillis() && day <= dayStart(range.getFinishTime()).getTimeInMillis()) {
                return true;
            }
        }
        return false;
    }

    public int getDayState(long millis) {
        long day = dayStart(millis).getTimeInMillis();
        if (day < firstDay().getTimeInMillis() || day > lastDay().getTimeInMillis()) {
            return STATE_REFUSED;
        }
        if (buyRange.isEmpty() || inRanges(day, buyRange)) {
            return STATE_BOOKABLE;
        }
        return inRanges(day, preOrderRange) ? STATE_PRE_ORDER : STATE_REFUSED;
    }

    public boolean isSelected(long millis) {
        long day = dayStart(millis).getTimeInMillis();
        if (maxDates > 1) {
            return selectedDates.contains(day);
        }
        return selectedTime != 0 && dayStart(selectedTime).getTimeInMillis() == day;
    }

    /** The label under a day: its holiday, else its lowest price, else nothing. */
    public String getDayLabel(long millis) {
        String key = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis);
        HashMap<String, String> holidays = holiday == null ? null : holiday.getDayHolidayMap();
        if (holidays != null && holidays.get(key) != null) {
            return holidays.get(key);
        }
        HashMap<String, Integer> prices = shipCalendar == null ? null : shipCalendar.getDayPriceMap();
        if (prices != null && prices.get(key) != null && prices.get(key) >= 0) {
            return "¥" + prices.get(key);
        }
        return "";
    }

    /**
     * Picks a day: a refused day is not taken (false). With several dates allowed, a picked day is
     * dropped again, and no more than maxDates are kept.
     */
    public boolean select(long millis) {
        if (getDayState(millis) == STATE_REFUSED) {
            return false;
        }
        long day = dayStart(millis).getTimeInMillis();
        if (maxDates > 1) {
            if (!selectedDates.remove(day)) {
                if (selectedDates.size() >= maxDates) {
                    return false;
                }
                selectedDates.add(day);
            }
            return true;
        }
        selectedTime = day;
        return true;
    }
}
