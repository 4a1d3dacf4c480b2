// Stand-in for the traffic library's calendar event (not served by any registry).
package com.meituan.android.trafficayers.utils;

public class CalendarEvent {
    public final String id;
    public final String title;
    public final String description;
    public final long start;
    public final long end;
    /** Minutes before the start for a reminder; 0 for none. */
    public final int reminderMinutes;

    public CalendarEvent(String id, String title, String description, long start, long end, int reminderMinutes) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.start = start;
        this.end = end;
        this.reminderMinutes = reminderMinutes;
    }
}
