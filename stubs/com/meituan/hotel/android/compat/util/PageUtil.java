// Stand-in for the host app's page helper (com.meituan.hotel.android.compat), which no registry
// serves: it names a page (business and page) for the host's offline and retry pages. The host's
// own retry pages are not here, so a retry is always left to the page itself.
package com.meituan.hotel.android.compat.util;

import android.view.View;

public class PageUtil {
    public final String business;
    public final String page;

    public PageUtil(String business, String page) {
        this.business = business;
        this.page = page;
    }

    public boolean handleRetry(View pageView) {
        return false;
    }
}
