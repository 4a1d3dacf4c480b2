// Stand-in for the traffic calendar (com.meituan.android.trafficayers), which no registry serves:
// the callback of a picked day.
package com.meituan.android.trafficayers.business.calendar;

import java.util.Calendar;

public final class DateSelection {
    private DateSelection() {
    }

    public interface OnDateSelectedListener {
        /** time is the picked day at 00:00; score is not used by the calendar (0). */
        void onDateSelected(Calendar time, double score);
    }
}
