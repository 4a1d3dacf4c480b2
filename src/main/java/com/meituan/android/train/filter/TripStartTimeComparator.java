/*
 * Orders transfer trips by start time, earliest first, comparing the startTime strings
 * lexicographically. Ties go to the shorter run time. Start times beginning with "-" go after all
 * others, and run times that are zero or fail to parse go after known ones.
 */
package com.meituan.android.train.filter;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

public final class TripStartTimeComparator implements Comparator {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final int compare(Object o1, Object o2) {
        // Casts both elements and delegates, so an element of another type throws
        // ClassCastException.
        return compareTrips((TransferTripShowBean) o1, (TransferTripShowBean) o2);
    }

    public final int compareTrips(TransferTripShowBean first, TransferTripShowBean second) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{first, second}, this, quickRedirect, false, "a8e66abeb661de1f1cc71bdae524d868", 4611686018427387904L, new Class[]{TransferTripShowBean.class, TransferTripShowBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, quickRedirect, false, "a8e66abeb661de1f1cc71bdae524d868", new Class[]{TransferTripShowBean.class, TransferTripShowBean.class}, Integer.TYPE)).intValue();
        } else if (first.startTime.startsWith("-") || second.startTime.startsWith("-")) {
            // trips without a start time go last
            if (first.startTime.startsWith("-")) {
                return second.startTime.startsWith("-") ? 0 : 1;
            }
            return -1;
        } else {
            // String order equals clock order only for zero-padded "HH:mm": "07:05" sorts before
            // "18:40".
            int compareTo = first.startTime.compareTo(second.startTime);
            if (compareTo != 0) {
                return compareTo;
            }
            // Reached only on equal start times. A parse failure, including null, becomes 0 after
            // the stack trace is printed.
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
            // Example: both trips leave at "08:00", with "120" and "95" minutes. This gives 1, so
            // the 95-minute trip comes first.
            if (firstMinutes != 0 && secondMinutes != 0) {
                if (firstMinutes >= secondMinutes) {
                    i = firstMinutes == secondMinutes ? 0 : 1;
                } else {
                    i = -1;
                }
                return i;
            } else if (firstMinutes == 0) {
                // When one run time is unknown, it goes after the known one; two unknown run times
                // tie.
                return secondMinutes == 0 ? 0 : 1;
            } else {
                return -1;
            }
        }
    }
}
