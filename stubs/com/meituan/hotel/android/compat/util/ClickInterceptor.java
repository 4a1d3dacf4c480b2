// Stand-in for the host app's click interceptor (com.meituan.hotel.android.compat.util), which no
// registry serves: the host may take over a click on a named page element; here it never does.
package com.meituan.hotel.android.compat.util;

import android.view.View;

public class ClickInterceptor extends PageInfo {
    public final String element;

    public ClickInterceptor(String business, String page) {
        this(business, page, null, null);
    }

    public ClickInterceptor(String business, String page, String module, String element) {
        super(business, page);
        this.element = element;
    }

    /** True when the host handles the click itself; the stand-in leaves it to the page. */
    public boolean intercept(View anchor) {
        return false;
    }
}
