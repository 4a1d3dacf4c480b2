// Stand-in for the price formatting helpers of the traffic business library
// (com.meituan.android.trafficayers), which no registry serves.
package com.meituan.android.trafficayers.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class PriceUtils {
    /** The hot-patch hook that callers pass to PatchProxy; no patch is ever set. */
    public static com.meituan.robust.ChangeQuickRedirect patchRedirect;

    private PriceUtils() {
    }

    public static double parsePrice(String price) {
        try {
            return Double.parseDouble(price.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String format(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String format(String price) {
        return formatPrice(price);
    }

    /** A price as text, without trailing zeros ("12.50" to "12.5", "12.00" to "12"). */
    public static String formatPrice(String price) {
        if (price == null || price.trim().isEmpty()) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String formatPrice(double value, String pattern) {
        return format(value, pattern);
    }

    public static String formatDecimalPrice(String price) {
        return format(parsePrice(price), "0.00");
    }

    public static String formatAmount(String price) {
        return formatPrice(price);
    }

    public static String formatTotalPrice(String price) {
        return formatPrice(price);
    }

    public static String simplify(String price) {
        return formatPrice(price);
    }

    public static String stripTrailingZeros(String price) {
        return formatPrice(price);
    }

    public static boolean matches(String regex, String price) {
        return price != null && price.matches(regex);
    }
}
