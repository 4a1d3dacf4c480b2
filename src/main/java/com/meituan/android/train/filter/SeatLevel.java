/*
 * Defines three fixed seat levels with integer codes 0, 1 and 3, and compares levels by code
 * rather than by reference. Each member first asks PatchProxy.isSupport whether to hand the call
 * to PatchProxy.accessDispatch, and runs its own body only when the answer is no.
 */
package com.meituan.android.train.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeatLevel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static SeatLevel levelOne;
    public static SeatLevel levelThree;
    public static SeatLevel levelZero;
    /**
     * This code is the only state. The class does not override equals, so two levels count as the
     * same only through isSameLevel.
     */
    private int levelCode;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc79691c488e1ad50a7bc6d7306b3bc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dc79691c488e1ad50a7bc6d7306b3bc4", new Class[0], Void.TYPE);
        } else {
            // The three shared levels are assigned only in this branch; if the dispatch branch is
            // taken, all three fields stay null.
            levelZero = new SeatLevel(0);
            levelOne = new SeatLevel(1);
            levelThree = new SeatLevel(3);
        }
    }

    public SeatLevel(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1ee97f7941406d46624dad732464efce", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1ee97f7941406d46624dad732464efce", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.levelCode = i;
        }
    }

    public static boolean isSameLevel(SeatLevel seatLevel, SeatLevel seatLevel2) {
        if (PatchProxy.isSupport(new Object[]{seatLevel, seatLevel2}, null, changeQuickRedirect, true, "8be8cc5a1874cd677d57ae2c5cae5afb", 4611686018427387904L, new Class[]{SeatLevel.class, SeatLevel.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{seatLevel, seatLevel2}, null, changeQuickRedirect, true, "8be8cc5a1874cd677d57ae2c5cae5afb", new Class[]{SeatLevel.class, SeatLevel.class}, Boolean.TYPE)).booleanValue();
        } else if (seatLevel == null || seatLevel2 == null) {
            return false;
        } else {
            return seatLevel.levelCode == seatLevel2.levelCode;
        }
    }
}
