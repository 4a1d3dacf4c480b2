// Stand-in for the traffic library's PriceFormatUtils (com.meituan.android.trafficayers), which no
// registry serves: price text, as PriceUtils formats it.
package com.meituan.android.trafficayers.utils;

public final class PriceFormatUtils {
    private PriceFormatUtils() {
    }

    public static String formatPrice(String price) {
        return PriceUtils.formatPrice(price);
    }
}
