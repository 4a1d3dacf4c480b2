// Stand-in for the in-house debug panel's switch (com.meituan.tripdebug, not served by any
// registry): on when the setting -Dtrip.debug=true is given or the preference "trip_debug_switch"
// of the "tripdebug" file is set. With it on, pages offer the debug panel (TripDebugPanel).
package com.meituan.tripdebug;

import android.content.Context;

public final class TripDebugSwitch {
    private TripDebugSwitch() {
    }

    public static boolean isOn(Context context) {
        return Boolean.getBoolean("trip.debug") || context.getSharedPreferences("tripdebug", Context.MODE_PRIVATE).getBoolean("trip_debug_switch", false);
    }
}
