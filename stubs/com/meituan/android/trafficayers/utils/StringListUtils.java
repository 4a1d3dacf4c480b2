// Stand-in for the traffic business utilities (com.meituan.android.trafficayers), which no registry
// serves: joins text lines.
package com.meituan.android.trafficayers.utils;

import android.text.TextUtils;

import java.util.List;

public final class StringListUtils {
    private StringListUtils() {
    }

    /** One line each, in order; null gives "". */
    public static String join(List<String> lines) {
        return lines == null ? "" : TextUtils.join("\n", lines);
    }
}
