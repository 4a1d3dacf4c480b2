// Stand-in for the number helpers of the traffic business library (com.meituan.android.trafficayers),
// which no registry serves.
package com.meituan.android.trafficayers.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    /** The number in a DecimalFormat pattern, e.g. "0.##". */
    public static String format(double number, String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }
}
