/*
 * Orders transfer trips by run time in minutes, shortest first, with unknown run times last.
 * runTimeMinute is parsed as a decimal integer; a value that fails to parse, including null,
 * becomes 0 after its stack trace is printed, and 0 means unknown. Equal run times fall back to
 * start time, with start times beginning with "-" last.
 */
package com.meituan.android.train.filter;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

public final class TripRunTimeComparator implements Comparator {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final int compare(Object o1, Object o2) {
        // Casts both elements and delegates, so an element of another type throws
        // ClassCastException.
        return compareTrips((TransferTripShowBean) o1, (TransferTripShowBean) o2);
    }

    public final int compareTrips(TransferTripShowBean first, TransferTripShowBean second) {
        int i;
        int order;
        if (PatchProxy.isSupport(new Object[]{first, second}, this, quickRedirect, false, "d2e7f4a6ec491124c633e0f456ff0b18", 4611686018427387904L, new Class[]{TransferTripShowBean.class, TransferTripShowBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, quickRedirect, false, "d2e7f4a6ec491124c633e0f456ff0b18", new Class[]{TransferTripShowBean.class, TransferTripShowBean.class}, Integer.TYPE)).intValue();
        }
        int firstMinutes = 0;
        try {
            firstMinutes = Integer.parseInt(first.runTimeMinute);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int secondMinutes = 0;
        try {
            secondMinutes = Integer.parseInt(second.runTimeMinute);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // unknown run times (0) go last
        if (firstMinutes != 0 && secondMinutes != 0) {
            if (firstMinutes == secondMinutes) {
                // Example: two 150-minute trips starting at "09:00" and at "-" give -1, so the
                // trip with a real start time comes first.
                if (first.startTime.startsWith("-") || second.startTime.startsWith("-")) {
                    if (first.startTime.startsWith("-")) {
                        i = second.startTime.startsWith("-") ? 0 : 1;
                    } else {
                        return -1;
                    }
                } else {
                    i = first.startTime.compareTo(second.startTime);
                }
                return i;
            }
            // Example: "95" against "130" gives -1. A negative parsed value counts as known and
            // sorts before positive ones.
            if (firstMinutes < secondMinutes) {
                order = -1;
            } else {
                order = 1;
            }
            return order;
        } else if (firstMinutes == 0) {
            if (secondMinutes == 0) {
                i = 0;
            } else {
                i = 1;
            }
            return i;
        } else {
            return -1;
        }
    }
}
