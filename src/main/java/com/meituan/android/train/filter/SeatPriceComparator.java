/*
 * Orders Seat objects by ascending seatMinPrice. Double.compare makes equal prices tie, puts -0.0
 * before 0.0 and puts NaN after every number; an element that is not a Seat fails the cast with
 * ClassCastException.
 */
package com.meituan.android.train.filter;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

public final class SeatPriceComparator implements Comparator {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final int compare(Object o1, Object o2) {
        Seat first = (Seat) o1;
        Seat second = (Seat) o2;
        // When PatchProxy reports a redirect for this method, its dispatched result replaces the
        // price comparison.
        if (PatchProxy.isSupport(new Object[]{first, second}, this, quickRedirect, false, "0855c80de453b9bd50e67b67a4a18e0d", 4611686018427387904L, new Class[]{Seat.class, Seat.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, quickRedirect, false, "0855c80de453b9bd50e67b67a4a18e0d", new Class[]{Seat.class, Seat.class}, Integer.TYPE)).intValue();
        }
        return Double.compare(first.seatMinPrice, second.seatMinPrice);
    }
}
