// Stand-in for the host app's page helpers (com.meituan.hotel.android.compat.util), which no registry
// serves: it names a page (business and page) for the host's offline and retry pages. The host's
// own retry pages are not here, so a reload is always left to the page itself.
package com.meituan.hotel.android.compat.util;

import android.view.View;

public class PageHelper {
    public final String business;
    public final String page;

    public PageHelper(String business, String page) {
        this.business = business;
        this.page = page;
    }

    public boolean interceptReload(View pageView) {
        return false;
    }
}
