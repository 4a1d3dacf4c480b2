// Stand-in for the host app's page tracker (hotel compat util; statistics are not rebuilt): names
// the page of a business line; nothing is sent.
package com.meituan.hotel.android.compat.util;

public class PageTracker {
    public final String business;
    public final String page;

    public PageTracker(String business, String page) {
        this.business = business;
        this.page = page;
    }
}
