/*
 * Models train seat types as objects that carry an integer code, with twelve shared instances
 * built in the static block, and converts between those instances and fixed text labels.
 * parseSeatType maps a label to an instance and getSeatTypeName maps it back. parseSeatTypes turns
 * a list of Seat records into types through their seatTypeName, and containsSeatType searches a
 * list. Every comparison goes through isSameSeatType, which compares codes. As in the other
 * members here, each method first offers the call to PatchProxy and runs its own body only when
 * isSupport says no.
 */
package com.meituan.android.train.filter;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SeatType implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static SeatType businessSeat;
    public static SeatType deluxeSoftSleeper;
    public static SeatType firstClassSeat;
    public static SeatType hardSeat;
    public static SeatType hardSleeper;
    public static SeatType noSeat;
    public static SeatType reservedSeat;
    public static SeatType secondClassSeat;
    public static SeatType softSeat;
    public static SeatType softSleeper;
    public static SeatType specialSeat;
    public static SeatType unknownSeat;
    /**
     * This code is the identity of a seat type. The class has no equals override and is
     * Serializable without readResolve, so a deserialized or newly built instance differs by
     * reference from the shared one. It must therefore be compared with isSameSeatType, not == or
     * List.contains.
     */
    private int seatTypeCode;

    public SeatType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "493170fb5ecb5054447310fecf053889", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "493170fb5ecb5054447310fecf053889", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.seatTypeCode = i;
        }
    }

    /**
     * Returns false when either argument is null, including both. Otherwise it is true exactly
     * when the codes match, so new SeatType(2) counts as secondClassSeat.
     */
    public static boolean isSameSeatType(SeatType seatType, SeatType seatType2) {
        if (PatchProxy.isSupport(new Object[]{seatType, seatType2}, null, changeQuickRedirect, true, "b2b0111388f08b2a55481a7ec456b16e", 4611686018427387904L, new Class[]{SeatType.class, SeatType.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{seatType, seatType2}, null, changeQuickRedirect, true, "b2b0111388f08b2a55481a7ec456b16e", new Class[]{SeatType.class, SeatType.class}, Boolean.TYPE)).booleanValue();
        } else if (seatType == null || seatType2 == null) {
            return false;
        } else {
            return seatType.seatTypeCode == seatType2.seatTypeCode;
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cf58e4cac067491e3bf18c29dbd44167", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cf58e4cac067491e3bf18c29dbd44167", new Class[0], Void.TYPE);
        } else {
            // Codes 0 to 10 are the known types and -1 is unknownSeat. The fields are set only in
            // this branch; if the dispatch branch runs instead, every field stays null.
            specialSeat = new SeatType(0);
            firstClassSeat = new SeatType(1);
            secondClassSeat = new SeatType(2);
            businessSeat = new SeatType(3);
            softSeat = new SeatType(4);
            hardSeat = new SeatType(5);
            noSeat = new SeatType(6);
            hardSleeper = new SeatType(7);
            softSleeper = new SeatType(8);
            deluxeSoftSleeper = new SeatType(9);
            // reservedSeat (code 10) has no label in parseSeatType or getSeatTypeName. It can only
            // be reached through this field or by building a SeatType with code 10.
            reservedSeat = new SeatType(10);
            unknownSeat = new SeatType(-1);
        }
    }

    public static SeatType parseSeatType(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "d9eb8574a73689b6838a28a83b31bd94", 4611686018427387904L, new Class[]{String.class}, SeatType.class)) {
            return (SeatType) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "d9eb8574a73689b6838a28a83b31bd94", new Class[]{String.class}, SeatType.class);
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            if (TextUtils.equals(str, "特等座")) {
                return specialSeat;
            }
            if (TextUtils.equals(str, "一等座")) {
                return firstClassSeat;
            }
            if (TextUtils.equals(str, "二等座")) {
                return secondClassSeat;
            }
            if (TextUtils.equals(str, "商务座")) {
                return businessSeat;
            }
            if (TextUtils.equals(str, "软座")) {
                return softSeat;
            }
            if (TextUtils.equals(str, "硬座")) {
                return hardSeat;
            }
            if (TextUtils.equals(str, "无座")) {
                return noSeat;
            }
            if (TextUtils.equals(str, "硬卧")) {
                return hardSleeper;
            }
            if (TextUtils.equals(str, "软卧")) {
                return softSleeper;
            }
            if (TextUtils.equals(str, "高级软卧")) {
                return deluxeSoftSleeper;
            }
            // Matching is exact. Any other non-empty text, including one of the labels above with
            // extra spaces, falls through to unknownSeat.
            return unknownSeat;
        }
    }

    /**
     * Inverse of parseSeatType for the ten labelled types, so parseSeatType(getSeatTypeName(t))
     * returns the shared instance whose code equals t's code.
     */
    public static String getSeatTypeName(SeatType seatType) {
        if (PatchProxy.isSupport(new Object[]{seatType}, null, changeQuickRedirect, true, "65f186c317ab8b98aaf45c08667c2e02", 4611686018427387904L, new Class[]{SeatType.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{seatType}, null, changeQuickRedirect, true, "65f186c317ab8b98aaf45c08667c2e02", new Class[]{SeatType.class}, String.class);
        } else if (isSameSeatType(seatType, specialSeat)) {
            return "特等座";
        } else {
            if (isSameSeatType(seatType, firstClassSeat)) {
                return "一等座";
            }
            if (isSameSeatType(seatType, secondClassSeat)) {
                return "二等座";
            }
            if (isSameSeatType(seatType, businessSeat)) {
                return "商务座";
            }
            if (isSameSeatType(seatType, softSeat)) {
                return "软座";
            }
            if (isSameSeatType(seatType, hardSeat)) {
                return "硬座";
            }
            if (isSameSeatType(seatType, noSeat)) {
                return "无座";
            }
            if (isSameSeatType(seatType, hardSleeper)) {
                return "硬卧";
            }
            if (isSameSeatType(seatType, softSleeper)) {
                return "软卧";
            }
            if (isSameSeatType(seatType, deluxeSoftSleeper)) {
                return "高级软卧";
            }
            // reservedSeat, unknownSeat, any other code, and null all end here with null instead
            // of a label.
            return null;
        }
    }

    public static List<SeatType> parseSeatTypes(List<Seat> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "45db7c36fcbccf389c3bf9991983109d", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "45db7c36fcbccf389c3bf9991983109d", new Class[]{List.class}, List.class);
        } else if (CollectionUtils2.isEmpty(list)) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Seat seat = list.get(i);
                // Null Seat entries are skipped, so the result can be shorter than the input. A
                // seat with an empty seatTypeName still adds a null element. Duplicates are kept,
                // in input order.
                if (seat != null) {
                    arrayList.add(parseSeatType(seat.seatTypeName));
                }
            }
            return arrayList;
        }
    }

    public static boolean containsSeatType(SeatType seatType, List<SeatType> list) {
        if (PatchProxy.isSupport(new Object[]{seatType, list}, null, changeQuickRedirect, true, "877cd4e80eb97f9cf8ba2bcdc9a319c4", 4611686018427387904L, new Class[]{SeatType.class, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{seatType, list}, null, changeQuickRedirect, true, "877cd4e80eb97f9cf8ba2bcdc9a319c4", new Class[]{SeatType.class, List.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(list)) {
            return false;
        } else {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (isSameSeatType(seatType, list.get(i))) {
                    return true;
                }
            }
            return false;
        }
    }
}
