/*
 * Orders transfer trips by start time, latest first, while the other rules of the ascending order
 * stay unreversed. Start times beginning with "-" still go last. Equal start times still put the
 * shorter run time first, with run times that are zero or fail to parse after known ones.
 */
package com.meituan.android.train.filter;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

public final class TripStartTimeDescComparator implements Comparator {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final int compare(Object o1, Object o2) {
        return compareTrips((TransferTripShowBean) o1, (TransferTripShowBean) o2);
    }

    public final int compareTrips(TransferTripShowBean first, TransferTripShowBean second) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{first, second}, this, quickRedirect, false, "fef49da981635b074ecdbb3b2676cb26", 4611686018427387904L, new Class[]{TransferTripShowBean.class, TransferTripShowBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, quickRedirect, false, "fef49da981635b074ecdbb3b2676cb26", new Class[]{TransferTripShowBean.class, TransferTripShowBean.class}, Integer.TYPE)).intValue();
        } else if (first.startTime.startsWith("-") || second.startTime.startsWith("-")) {
            // The "-" case is decided before any negation, so dash-prefixed start times stay at
            // the end instead of moving to the front.
            if (first.startTime.startsWith("-")) {
                return second.startTime.startsWith("-") ? 0 : 1;
            }
            return -1;
        } else {
            int compareTo = first.startTime.compareTo(second.startTime);
            if (compareTo == 0) {
                // Parse failures, including null, become 0 after the stack trace is printed, and 0
                // is treated as unknown.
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
                // On equal start times run time is compared ascending, as in the ascending
                // comparator, so 95 minutes comes before 120.
                if (firstMinutes != 0 && secondMinutes != 0) {
                    if (firstMinutes >= secondMinutes) {
                        i = firstMinutes == secondMinutes ? 0 : 1;
                    } else {
                        i = -1;
                    }
                } else if (firstMinutes == 0) {
                    i = secondMinutes == 0 ? 0 : 1;
                } else {
                    i = -1;
                }
            } else {
                // Negating the ascending result reverses only the time order. "08:00" against
                // "10:30" compares negative, so this returns a positive value and the 10:30 trip
                // comes first.
                i = -compareTo;
            }
            return i;
        }
    }
}
