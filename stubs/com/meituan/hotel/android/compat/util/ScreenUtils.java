// Stand-in for the screen helpers of the hotel compat library (com.meituan.hotel.android.compat),
// which no registry serves.
package com.meituan.hotel.android.compat.util;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The display density: pixels per dp. */
    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
