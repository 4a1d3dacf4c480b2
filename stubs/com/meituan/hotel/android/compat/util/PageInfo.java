// Stand-in for the host app's page helper (com.meituan.hotel.android.compat.util), which no
// registry serves: names a page (business, page) for its statistics; it never takes over a retry.
package com.meituan.hotel.android.compat.util;

import android.view.View;

public class PageInfo {
    public final String business;
    public final String page;

    public PageInfo(String business, String page) {
        this.business = business;
        this.page = page;
    }

    /** True when the host handles the retry itself; the stand-in leaves it to the page. */
    public boolean interceptRetry(View view) {
        return false;
    }
}
