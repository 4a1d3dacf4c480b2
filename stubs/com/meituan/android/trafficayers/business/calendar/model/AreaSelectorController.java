// Stand-in for the traffic calendar (com.meituan.android.trafficayers), which no registry serves:
// what a server answer gives the calendar for each day ("yyyy-MM-dd" keys); any map may be null.
package com.meituan.android.trafficayers.business.calendar.model;

import java.util.HashMap;

public interface AreaSelectorController {
    /** Lowest price of the day; -1 for a day without one. */
    HashMap<String, Integer> getDayPriceMap();

    /** Holiday name of the day. */
    HashMap<String, String> getDayHolidayMap();

    HashMap<String, String> getDayIconMap();
}
