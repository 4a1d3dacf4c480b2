// Stand-in for the host app's click guard (com.meituan.hotel.android.compat.util), which no
// registry serves: the host may hold back a click on a named page element; here it never does.
package com.meituan.hotel.android.compat.util;

import android.view.View;

public class ClickGuard extends ClickInterceptor {
    public ClickGuard(String business, String page) {
        super(business, page);
    }

    /** True when the host takes the click; the stand-in leaves it to the page. */
    public boolean check(View view) {
        return intercept(view);
    }
}
