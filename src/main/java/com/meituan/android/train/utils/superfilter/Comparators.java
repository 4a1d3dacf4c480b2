/*
 * Supplies two shared comparators over Comparable values, one ascending and one descending, each
 * created on first request and then reused. Both place null after every non-null value in either
 * direction, so descending() reverses only the non-null comparison. FilterSorter.sortPreferred
 * uses descending() to order its SortItem pairs, and the pairs' own compareTo then compares their
 * keys.
 */
package com.meituan.android.train.utils.superfilter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

/**
 * Shared comparators. Null keys sort after all non-null keys, so null keys do not throw.
 */
public final class Comparators {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by ascending() and returned on every later call; stays null until the first
     * request.
     */
    private static Comparator<Comparable> ascendingComparator = null;
    private static Comparator<Comparable> descendingComparator = null;

    /**
     * Only the static methods are used by the code here; the constructor does nothing beyond the
     * PatchProxy check.
     */
    public Comparators() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80cdbfba153e10fd281944c8a1886b08", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80cdbfba153e10fd281944c8a1886b08", new Class[0], Void.TYPE);
        }
    }

    public static Comparator<Comparable> ascending() {
        // When PatchProxy.isSupport reports a redirect, the result comes from
        // PatchProxy.accessDispatch and the lazy creation below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9eb6b10797b9a34e6f185abd5be8e538", 4611686018427387904L, new Class[0], Comparator.class)) {
            return (Comparator) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9eb6b10797b9a34e6f185abd5be8e538", new Class[0], Comparator.class);
        }
        // The unlocked check skips synchronization once the comparator exists; the second check
        // inside the lock keeps two threads that both saw null from each building a comparator.
        if (ascendingComparator == null) {
            synchronized (Comparators.class) {
                if (ascendingComparator == null) {
                    ascendingComparator = new Comparator<Comparable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public int compare(Comparable comparable, Comparable comparable2) {
                            if (PatchProxy.isSupport(new Object[]{comparable, comparable2}, this, changeQuickRedirect, false, "2b01a9f2f84c32d3181d11768bfbb192", 4611686018427387904L, new Class[]{Comparable.class, Comparable.class}, Integer.TYPE)) {
                                return ((Integer) PatchProxy.accessDispatch(new Object[]{comparable, comparable2}, this, changeQuickRedirect, false, "2b01a9f2f84c32d3181d11768bfbb192", new Class[]{Comparable.class, Comparable.class}, Integer.TYPE)).intValue();
                            }
                            // A null sorts after any non-null value, so no NullPointerException is
                            // thrown.
                            if (comparable == null || comparable2 == null) {
                                // Two nulls compare equal; the test uses ==, so here it is true
                                // only when both are null.
                                if (comparable == comparable2) {
                                    return 0;
                                }
                                return comparable == null ? 1 : -1;
                            }
                            // Both values must be mutually comparable; mixing an Integer and a
                            // String makes compareTo throw ClassCastException.
                            return comparable.compareTo(comparable2);
                        }
                    };
                }
            }
        }
        return ascendingComparator;
    }

    public static Comparator<Comparable> descending() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "69628c0dd2e8718fc93cea4bb618e435", 4611686018427387904L, new Class[0], Comparator.class)) {
            return (Comparator) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "69628c0dd2e8718fc93cea4bb618e435", new Class[0], Comparator.class);
        }
        if (descendingComparator == null) {
            synchronized (Comparators.class) {
                if (descendingComparator == null) {
                    descendingComparator = new Comparator<Comparable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public int compare(Comparable comparable, Comparable comparable2) {
                            if (PatchProxy.isSupport(new Object[]{comparable, comparable2}, this, changeQuickRedirect, false, "dd5a0ce54b6475f2987f9d84f8e3b4e0", 4611686018427387904L, new Class[]{Comparable.class, Comparable.class}, Integer.TYPE)) {
                                return ((Integer) PatchProxy.accessDispatch(new Object[]{comparable, comparable2}, this, changeQuickRedirect, false, "dd5a0ce54b6475f2987f9d84f8e3b4e0", new Class[]{Comparable.class, Comparable.class}, Integer.TYPE)).intValue();
                            }
                            // The null handling is the same as in ascending, not reversed, so
                            // nulls stay at the end of a descending order too.
                            if (comparable == null || comparable2 == null) {
                                if (comparable == comparable2) {
                                    return 0;
                                }
                                return comparable == null ? 1 : -1;
                            }
                            // Negating reverses the order: for 3 and 5, compareTo gives a negative
                            // number, negated to positive, so 5 sorts before 3.
                            return -comparable.compareTo(comparable2);
                        }
                    };
                }
            }
        }
        return descendingComparator;
    }
}
