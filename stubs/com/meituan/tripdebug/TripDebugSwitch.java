// Stand-in for the in-house debug panel's switch (com.meituan.tripdebug, not served by any
// registry): on when the preference "trip_debug_switch" of the "tripdebug" file is set.
package com.meituan.tripdebug;

import android.content.Context;

public final class TripDebugSwitch {
    private TripDebugSwitch() {
    }

    public static boolean isOn(Context context) {
        return context.getSharedPreferences("tripdebug", Context.MODE_PRIVATE).getBoolean("trip_debug_switch", false);
    }
}
