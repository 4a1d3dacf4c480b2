// Stand-in for the traffic calendar (com.meituan.android.trafficayers), which no registry serves:
// the calendar that picks several days; a tap adds or drops a day, and the page confirms them.
package com.meituan.android.trafficayers.business.calendar.adapter;

import android.content.Context;

import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;

public class MultiSelectCalendarAdapter extends CalendarAdapter {
    public MultiSelectCalendarAdapter(Context context, CalendarBaseBusiness calendarBusiness) {
        super(context, calendarBusiness);
    }

    @Override
    protected void onDayClick(long millis) {
        if (calendarBusiness.select(millis)) {
            notifyDataSetChanged();
        }
    }
}
