// Stand-in for the host app's page helpers (com.meituan.hotel.android.compat.util), which no registry
// serves: it names a page's error view (business and page) for the host's network checks. The
// host's own pages are not here, so a click on the error view is always left to the page.
package com.meituan.hotel.android.compat.util;

import android.view.View;

public class ErrorViewHelper {
    public final String business;
    public final String page;

    public ErrorViewHelper(String business, String page) {
        this.business = business;
        this.page = page;
    }

    public boolean handleClick(View pageView) {
        return false;
    }
}
