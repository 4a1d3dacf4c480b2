/*
 * Orders transfer trips by ascending displayPrice, cheapest first, and breaks price ties by start
 * time. In a tie, a startTime beginning with "-" goes after any that does not, two such start
 * times tie, and otherwise the strings compare lexicographically.
 */
package com.meituan.android.train.filter;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

public final class TripPriceComparator implements Comparator {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final int compare(Object o1, Object o2) {
        int i;
        TransferTripShowBean first = (TransferTripShowBean) o1;
        TransferTripShowBean second = (TransferTripShowBean) o2;
        if (PatchProxy.isSupport(new Object[]{first, second}, this, quickRedirect, false, "d79d774a3f4aa3f9393e78166beb26fb", 4611686018427387904L, new Class[]{TransferTripShowBean.class, TransferTripShowBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, quickRedirect, false, "d79d774a3f4aa3f9393e78166beb26fb", new Class[]{TransferTripShowBean.class, TransferTripShowBean.class}, Integer.TYPE)).intValue();
        } else if (first.displayPrice == second.displayPrice) {
            // Both start times must be non-null, because the tie-break calls startsWith on each of
            // them.
            if (first.startTime.startsWith("-") || second.startTime.startsWith("-")) {
                if (!first.startTime.startsWith("-")) {
                    return -1;
                }
                return second.startTime.startsWith("-") ? 0 : 1;
            }
            i = first.startTime.compareTo(second.startTime);
            return i;
        } else {
            if (first.displayPrice < second.displayPrice) {
                i = -1;
            } else {
                i = 1;
            }
            return i;
        }
    }
}
