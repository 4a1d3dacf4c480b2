// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.base;

import android.content.res.Resources;

/** Sizes from the device's display metrics. */
public class DisplayUtil {
    protected DisplayUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
