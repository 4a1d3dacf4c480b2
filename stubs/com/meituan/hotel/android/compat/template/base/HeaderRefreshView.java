// Stand-in for the host app's page template (com.meituan.hotel.android.compat.template), which no
// registry serves: the pull-to-refresh header of a list page.
package com.meituan.hotel.android.compat.template.base;

import android.graphics.drawable.Drawable;

public interface HeaderRefreshView {
    void setHeaderBackground(Drawable background);
}
