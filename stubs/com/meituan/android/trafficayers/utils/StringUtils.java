// Stand-in for the traffic business utilities (com.meituan.android.trafficayers), which no registry
// serves.
package com.meituan.android.trafficayers.utils;

import android.text.TextUtils;

import java.util.List;

public final class StringUtils {
    private StringUtils() {
    }

    /** The items joined by the separator; null gives "". */
    public static String join(String separator, Object[] items) {
        return items == null ? "" : join(separator, java.util.Arrays.asList(items));
    }

    public static String join(String separator, List<?> items) {
        return items == null ? "" : TextUtils.join(separator, items);
    }
}
