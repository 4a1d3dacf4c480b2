// Stand-in for the traffic calendar (com.meituan.android.trafficayers), which no registry serves:
// one list item per month from today to the last sale day, seven columns a week. A day shows its
// number and its holiday or price; bookable days are dark, pre-order days blue, refused days grey,
// the picked day orange. Tapping a bookable or pre-order day picks it and tells the listener;
// tapping a refused day does nothing.
package com.meituan.android.trafficayers.business.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.business.calendar.DateSelection;
import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    protected final Context context;
    protected CalendarBaseBusiness calendarBusiness;
    public DateSelection.OnDateSelectedListener onDateSelectedListener;

    public CalendarAdapter(Context context, CalendarBaseBusiness calendarBusiness) {
        this.context = context;
        this.calendarBusiness = calendarBusiness;
    }

    public CalendarBaseBusiness getCalendarBusiness() {
        return calendarBusiness;
    }

    public void setCalendarBusiness(CalendarBaseBusiness calendarBusiness) {
        this.calendarBusiness = calendarBusiness;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Calendar first = calendarBusiness.firstDay();
        Calendar last = calendarBusiness.lastDay();
        return (last.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + last.get(Calendar.MONTH) - first.get(Calendar.MONTH) + 1;
    }

    @Override
    public Calendar getItem(int position) {
        Calendar month = calendarBusiness.firstDay();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, position);
        return month;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The list position of the month that holds the given day. */
    public int getPosition(long millis) {
        Calendar first = calendarBusiness.firstDay();
        Calendar day = CalendarBaseBusiness.dayStart(millis);
        int position = (day.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - first.get(Calendar.MONTH);
        return Math.max(0, Math.min(position, getCount() - 1));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout monthView = new LinearLayout(context);
        monthView.setOrientation(LinearLayout.VERTICAL);
        Calendar month = getItem(position);
        TextView header = new TextView(context);
        header.setText(new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()));
        header.setTextSize(16);
        header.setPadding(16, 16, 16, 8);
        monthView.addView(header);
        LinearLayout week = newWeek(monthView);
        for (String name : WEEK) {
            week.addView(newCell(name, Color.GRAY));
        }
        week = newWeek(monthView);
        for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            week.addView(newCell("", Color.GRAY));
        }
        int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= max; d++) {
            Calendar day = (Calendar) month.clone();
            day.set(Calendar.DAY_OF_MONTH, d);
            if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && d > 1) {
                week = newWeek(monthView);
            }
            week.addView(newDay(day.getTimeInMillis()));
        }
        for (int i = week.getChildCount(); i < 7; i++) {
            week.addView(newCell("", Color.GRAY));
        }
        return monthView;
    }

    private LinearLayout newWeek(LinearLayout monthView) {
        LinearLayout week = new LinearLayout(context);
        week.setOrientation(LinearLayout.HORIZONTAL);
        monthView.addView(week);
        return week;
    }

    private TextView newCell(String text, int color) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setTextColor(color);
        cell.setMinHeight(96);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private TextView newDay(final long millis) {
        int state = calendarBusiness.getDayState(millis);
        String label = calendarBusiness.getDayLabel(millis);
        int day = CalendarBaseBusiness.dayStart(millis).get(Calendar.DAY_OF_MONTH);
        TextView cell = newCell(label.isEmpty() ? String.valueOf(day) : day + "\n" + label,
                state == CalendarBaseBusiness.STATE_REFUSED ? Color.LTGRAY : state == CalendarBaseBusiness.STATE_PRE_ORDER ? Color.BLUE : Color.BLACK);
        cell.setContentDescription(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis));
        if (calendarBusiness.isSelected(millis)) {
            cell.setBackgroundColor(Color.rgb(0xFF, 0x8A, 0x00));
            cell.setTextColor(Color.WHITE);
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick(millis);
            }
        });
        return cell;
    }

    protected void onDayClick(long millis) {
        if (!calendarBusiness.select(millis)) {
            return;
        }
        notifyDataSetChanged();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(CalendarBaseBusiness.dayStart(millis), 0);
        }
    }
}
