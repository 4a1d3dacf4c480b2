// Stand-in for the debug capture library's switch (com.meituan.capturepackage, not served by any
// registry): recording starts with init.
package com.meituan.capturepackage.utils;

import android.content.Context;

public final class CaptureUtils {
    private static volatile boolean initialized;

    private CaptureUtils() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
