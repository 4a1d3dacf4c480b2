// Stand-in for the host app's screen helpers (com.sankuai.common.utils), which are not part of this module.
package com.sankuai.common.utils;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
