// Stand-in for the host app's statistics event (com.meituan.hotel.android.compat.util), which no
// registry serves: the business and the name of an event a page reports.
package com.meituan.hotel.android.compat.util;

public class StatisticsEvent {
    public final String business;
    public final String name;

    public StatisticsEvent(String business, String name) {
        this.business = business;
        this.name = name;
    }
}
