// Stand-in for the traffic library's StatusBarUtils (com.meituan.android.trafficayers), which no
// registry serves: the status bar's colour, icon shade, and whether the page is laid out under it.
package com.meituan.android.trafficayers.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Dark icons on a light bar when light is true. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Sets the bar up for a page with its own title bar: the icon shade only. */
    public static void setup(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /**
     * True keeps the page below the status bar; false lays it out under a transparent bar, so a
     * banner can reach the top of the screen.
     */
    public static void setStatusBarMode(Activity activity, boolean belowBar) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (belowBar) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
