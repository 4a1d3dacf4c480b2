/*
 * Defines six two-hour transfer-time buckets, each with an index from 0 to 5 and a display
 * description, and flags the trips whose transfer time falls in a bucket. markMatchingTransfers
 * reads each trip's minute count as an integer and sets the trip's marked flag when the count lies
 * in the window from 120 × index up to but not including 120 × (index + 1). equals and hashCode
 * use only the index. Every member except hashCode first offers the call to PatchProxy.
 */
package com.meituan.android.train.filter;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public final class TransferTimeRange implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static TransferTimeRange eightToTenHours;
    public static TransferTimeRange fourToSixHours;
    public static TransferTimeRange sixToEightHours;
    public static TransferTimeRange tenToTwelveHours;
    public static TransferTimeRange twoToFourHours;
    public static TransferTimeRange zeroToTwoHours;
    /**
     * Display text only; it plays no part in matching, equals or hashCode.
     */
    public String description;
    /**
     * Chooses the minute window in markMatchingTransfers; a value outside 0 to 5 matches no trip.
     */
    private int rangeIndex;

    public TransferTimeRange(int i, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "83b9acd24cd1f4510a54688f2c14c7f5", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "83b9acd24cd1f4510a54688f2c14c7f5", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.rangeIndex = i;
        this.description = str;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0f9891383e2467e1aebb29960e60a75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0f9891383e2467e1aebb29960e60a75", new Class[0], Void.TYPE);
        } else {
            zeroToTwoHours = new TransferTimeRange(0, "0 - 2小时");
            twoToFourHours = new TransferTimeRange(1, "2 - 4小时");
            fourToSixHours = new TransferTimeRange(2, "4 - 6小时");
            sixToEightHours = new TransferTimeRange(3, "6 - 8小时");
            eightToTenHours = new TransferTimeRange(4, "8 - 10小时");
            tenToTwelveHours = new TransferTimeRange(5, "10 - 12小时");
        }
    }

    // Marks every trip whose transfer time in minutes falls into this two-hour range.
    public final void markMatchingTransfers(List<TransferTripFilter.MarkedTrip> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "4dc8565960d2ffcc26345a87b70d4625", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "4dc8565960d2ffcc26345a87b70d4625", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            // Flags are only ever set to true, never cleared. Calling this for several ranges on
            // one list therefore leaves the union of their matches marked.
            for (TransferTripFilter.MarkedTrip markedTrip : list) {
                try {
                    // A null or non-numeric minute string throws NumberFormatException. The catch
                    // below leaves that trip unmarked and the loop carries on. A null element or
                    // null trip is not caught.
                    int parseInt = Integer.parseInt(markedTrip.trip.transferTakeTimeMinute);
                    if (this.rangeIndex == 0) {
                        // Example: 125 minutes fails this test but falls in index 1's window of
                        // 120 to 239. Values of 720 or more, or negative values, fall in no
                        // window.
                        if (parseInt >= 0 && parseInt < 120) {
                            markedTrip.marked = true;
                        }
                    } else if (this.rangeIndex == 1) {
                        if (parseInt >= 120 && parseInt < 240) {
                            markedTrip.marked = true;
                        }
                    } else if (this.rangeIndex == 2) {
                        if (parseInt >= 240 && parseInt < 360) {
                            markedTrip.marked = true;
                        }
                    } else if (this.rangeIndex == 3) {
                        if (parseInt >= 360 && parseInt < 480) {
                            markedTrip.marked = true;
                        }
                    } else if (this.rangeIndex == 4) {
                        if (parseInt >= 480 && parseInt < 600) {
                            markedTrip.marked = true;
                        }
                    } else if (this.rangeIndex == 5 && parseInt >= 600 && parseInt < 720) {
                        markedTrip.marked = true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Two ranges are equal when their indices match, whatever their descriptions, so new
     * TransferTimeRange(1, "x") equals twoToFourHours.
     */
    @Override
    public final boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7ef7a34b19fa1877486e6569d6a23e75", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7ef7a34b19fa1877486e6569d6a23e75", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof TransferTimeRange) {
                return this.rangeIndex == ((TransferTimeRange) obj).rangeIndex;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Returns the index itself, which agrees with equals; unlike the other members, it has no
        // PatchProxy check.
        return this.rangeIndex;
    }
}
