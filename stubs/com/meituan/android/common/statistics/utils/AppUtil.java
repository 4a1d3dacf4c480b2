// Stand-in for the statistics SDK's AppUtil (not served by any registry): the key that page
// statistics are filed under, one per page object.
package com.meituan.android.common.statistics.utils;

public final class AppUtil {
    private AppUtil() {
    }

    public static String generatePageInfoKey(Object page) {
        return page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}
