// Stand-in for the traffic library's calendar helper (not served by any registry): puts an event
// into the phone's first calendar and answers 1, or 0 when there is no calendar or the app may
// not write to it.
package com.meituan.android.trafficayers.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

public final class CalendarUtils {
    public interface Callback {
        void onResult(int code);
    }

    private CalendarUtils() {
    }

    public static void addEvent(Activity activity, CalendarEvent event, Callback callback) {
        int code = 0;
        try (Cursor calendars = activity.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (calendars != null && calendars.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put(CalendarContract.Events.CALENDAR_ID, calendars.getLong(0));
                values.put(CalendarContract.Events.TITLE, event.title);
                values.put(CalendarContract.Events.DESCRIPTION, event.description);
                values.put(CalendarContract.Events.DTSTART, event.start);
                values.put(CalendarContract.Events.DTEND, event.end);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                Uri uri = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
                if (uri != null && event.reminderMinutes > 0) {
                    ContentValues reminder = new ContentValues();
                    reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
                    reminder.put(CalendarContract.Reminders.MINUTES, event.reminderMinutes);
                    reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                }
                code = uri == null ? 0 : 1;
            }
        } catch (RuntimeException e) {
            code = 0;
        }
        callback.onResult(code);
    }
}
