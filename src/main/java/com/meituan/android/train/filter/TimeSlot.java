/*
 * Defines four fixed windows of the day and marks the trips whose start or arrival time falls
 * inside one. A slot's index picks the window that inPeriod checks. markByTime runs that check on
 * every trip in a list and sets the MarkedTrip flag on each hit without ever clearing it, so
 * calling it for several slots marks the union of their windows. Equality and hash code depend on
 * the index alone.
 */
package com.meituan.android.train.filter;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public final class TimeSlot implements Serializable {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * The four shared slots get indices 0 to 3, which are the only indices inPeriod recognizes.
     */
    public static final TimeSlot NIGHT;
    public static final TimeSlot MORNING;
    public static final TimeSlot AFTERNOON;
    public static final TimeSlot EVENING;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "640cdad6a8061b8330fb4a38740c02df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "640cdad6a8061b8330fb4a38740c02df", new Class[0], Void.TYPE);
            // a patched initializer leaves the slots unset
            NIGHT = null;
            MORNING = null;
            AFTERNOON = null;
            EVENING = null;
        } else {
            // The label text is only for display. Matching uses only the index, so editing the
            // hours shown in a label does not change which trips match.
            NIGHT = new TimeSlot(0, "凌晨  00:00-06:00");
            MORNING = new TimeSlot(1, "上午  06:00-12:00");
            AFTERNOON = new TimeSlot(2, "下午  12:00-18:00");
            EVENING = new TimeSlot(3, "晚上  18:00-24:00");
        }
    }

    /**
     * Chooses the window in inPeriod; a value outside 0 to 3 matches no time at all.
     */
    private int index;
    public String label;

    public TimeSlot(int i, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, quickRedirect, false, "6027fca29f327d345b4d7a345065eab2", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, quickRedirect, false, "6027fca29f327d345b4d7a345065eab2", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.index = i;
        this.label = str;
    }

    // Checks whether an "HH:mm" time falls into the given slot
    private boolean inPeriod(int i, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, quickRedirect, false, "3a4f16a5618c70a2c83e3a861c088143", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, quickRedirect, false, "3a4f16a5618c70a2c83e3a861c088143", new Class[]{Integer.TYPE, String.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.isEmpty(str)) {
            // A null or empty time matches no slot, so that trip stays unmarked.
            return false;
        } else {
            // Times are compared as strings, which follows clock order only for zero-padded
            // "HH:mm". For example, "09:15" lies between "06:00" and "12:00" and matches slot 1,
            // but "9:15" sorts after "12:00" and after "24:00", so it matches no slot.
            if (i == 0) {
                // Each window includes its start and excludes its end, so "06:00" falls in slot 1,
                // not slot 0.
                if ("00:00".compareTo(str) <= 0 && str.compareTo("06:00") < 0) {
                    return true;
                }
                return false;
            } else if (i == 1) {
                if ("06:00".compareTo(str) <= 0 && str.compareTo("12:00") < 0) {
                    return true;
                }
                return false;
            } else if (i == 2) {
                if ("12:00".compareTo(str) <= 0 && str.compareTo("18:00") < 0) {
                    return true;
                }
                return false;
            } else if (i != 3) {
                return false;
            } else {
                // This window alone also includes its end, so "24:00" counts as evening.
                if ("18:00".compareTo(str) <= 0 && str.compareTo("24:00") <= 0) {
                    return true;
                }
                return false;
            }
        }
    }

    public final void markByTime(List<TransferTripFilter.MarkedTrip> list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, quickRedirect, false, "5e0b8fe030b1c4b58ad17e662d33ba13", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, quickRedirect, false, "5e0b8fe030b1c4b58ad17e662d33ba13", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            // The mode argument chooses the field: 0 tests trip.startTime, 1 tests
            // trip.arriveTime, and any other value marks nothing.
            if (i == 0) {
                for (TransferTripFilter.MarkedTrip markedTrip : list) {
                    if (inPeriod(this.index, markedTrip.trip.startTime)) {
                        // A trip already marked by an earlier slot stays marked. filter resets the
                        // flags between its stages.
                        markedTrip.marked = true;
                    }
                }
            } else if (i == 1) {
                for (TransferTripFilter.MarkedTrip markedTrip : list) {
                    if (inPeriod(this.index, markedTrip.trip.arriveTime)) {
                        markedTrip.marked = true;
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "1e5f8e642374a74c983f9c25b259fd05", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "1e5f8e642374a74c983f9c25b259fd05", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            // Only index is compared, so a slot with the same index equals the shared constant and
            // List.contains finds it. A deserialized copy of MORNING is one such case; the label
            // is ignored.
            if (!(obj instanceof TimeSlot) || this.index != ((TimeSlot) obj).index) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.index;
    }
}
