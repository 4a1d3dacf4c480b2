// Stand-in for the traffic library's calendar helper (not served by any registry). The device
// calendar is not here: the stand-in is that calendar. It keeps each event it is given (title,
// start, end, reminder) in EVENTS, in the order given, and answers 1 as the device calendar does
// once it has saved the event.
package com.meituan.android.trafficayers.utils;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CalendarUtils {
    /** The events saved to the calendar. */
    public static final List<CalendarEvent> EVENTS = new CopyOnWriteArrayList<>();

    public interface Callback {
        void onResult(int code);
    }

    private CalendarUtils() {
    }

    public static void addEvent(Activity activity, CalendarEvent event, Callback callback) {
        EVENTS.add(event);
        callback.onResult(1);
    }
}
