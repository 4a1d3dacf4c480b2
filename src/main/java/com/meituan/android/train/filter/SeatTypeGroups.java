/*
 * Keeps fixed, ordered lists of seat types for each train type and returns one of them based on
 * boolean flags. indexOfSeatType gives a seat type's position in such a list. selectSeatTypes
 * chooses among four families (bothFlags, firstOnly, secondOnly, neither) using two flags, and
 * selectSeatTypesByFlag chooses between two families (firstType, other) using one flag. Each then
 * tests the train type against TrainType.highSpeed, Intercity, bullet, direct, express, fast and
 * otherTrain in that order, which the suffixes B to H follow, and returns null when none match.
 * For any one train type, every array holds the same seat types and differs only in order, so a
 * position from indexOfSeatType acts as a rank.
 */
package com.meituan.android.train.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeatTypeGroups {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These arrays are built once in the static block and returned to callers as they are, not
     * copied. Several fields point at the same array, so writing into a returned array changes it
     * for every selector input that shares it.
     */
    private static SeatType[] bothFlagsTypeB;
    private static SeatType[] bothFlagsTypeC;
    private static SeatType[] bothFlagsTypeD;
    private static SeatType[] bothFlagsTypeE;
    private static SeatType[] bothFlagsTypeF;
    private static SeatType[] bothFlagsTypeG;
    private static SeatType[] bothFlagsTypeH;
    private static SeatType[] firstOnlyTypeB;
    private static SeatType[] firstOnlyTypeC;
    private static SeatType[] firstOnlyTypeD;
    private static SeatType[] firstOnlyTypeE;
    private static SeatType[] firstOnlyTypeF;
    private static SeatType[] firstOnlyTypeG;
    private static SeatType[] firstOnlyTypeH;
    private static SeatType[] firstTypeB;
    private static SeatType[] firstTypeC;
    private static SeatType[] firstTypeD;
    private static SeatType[] firstTypeE;
    private static SeatType[] firstTypeF;
    private static SeatType[] firstTypeG;
    private static SeatType[] firstTypeH;
    private static SeatType[] neitherTypeB;
    private static SeatType[] neitherTypeC;
    private static SeatType[] neitherTypeD;
    private static SeatType[] neitherTypeE;
    private static SeatType[] neitherTypeF;
    private static SeatType[] neitherTypeG;
    private static SeatType[] neitherTypeH;
    private static SeatType[] otherTypeB;
    private static SeatType[] otherTypeC;
    private static SeatType[] otherTypeD;
    private static SeatType[] otherTypeE;
    private static SeatType[] otherTypeF;
    private static SeatType[] otherTypeG;
    private static SeatType[] otherTypeH;
    private static SeatType[] secondOnlyTypeB;
    private static SeatType[] secondOnlyTypeC;
    private static SeatType[] secondOnlyTypeD;
    private static SeatType[] secondOnlyTypeE;
    private static SeatType[] secondOnlyTypeF;
    private static SeatType[] secondOnlyTypeG;
    private static SeatType[] secondOnlyTypeH;

    // Returns the position of seatType in the array, or the array length when it is absent.
    public static int indexOfSeatType(SeatType[] seatTypeArr, SeatType seatType) {
        if (PatchProxy.isSupport(new Object[]{seatTypeArr, seatType}, null, changeQuickRedirect, true, "31d5669f217c4971b4d67923ea3a5ed5", 4611686018427387904L, new Class[]{SeatType[].class, SeatType.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{seatTypeArr, seatType}, null, changeQuickRedirect, true, "31d5669f217c4971b4d67923ea3a5ed5", new Class[]{SeatType[].class, SeatType.class}, Integer.TYPE)).intValue();
        }
        // seatTypeArr must not be null, because its length is read at once. A null seatType
        // matches nothing and so returns the length. Example: softSleeper is at 3 in firstTypeD
        // and at 0 in otherTypeD, and reservedSeat, which is in no array here, gives 5 for either.
        int length = seatTypeArr.length;
        int i = 0;
        // The first match wins, so with duplicate entries the earliest position is returned.
        // Because an absent type gets the length, it ranks after every listed type.
        while (i < length && !SeatType.isSameSeatType(seatTypeArr[i], seatType)) {
            i++;
        }
        return i;
    }

    /**
     * The flags pick a family: both true gives bothFlags, only z gives firstOnly, only z2 gives
     * secondOnly, and both false gives neither. For example, (false, true, direct) returns
     * secondOnlyTypeE, whose order begins hardSeat, softSeat, hardSleeper.
     */
    public static SeatType[] selectSeatTypes(boolean z, boolean z2, TrainType trainType) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0), trainType}, null, changeQuickRedirect, true, "c45e0953d56757cb10138f30ba80d96e", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, TrainType.class}, SeatType[].class)) {
            return (SeatType[]) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0), trainType}, null, changeQuickRedirect, true, "c45e0953d56757cb10138f30ba80d96e", new Class[]{Boolean.TYPE, Boolean.TYPE, TrainType.class}, SeatType[].class);
        } else if (z) {
            if (z2) {
                if (TrainType.sameType(trainType, TrainType.highSpeed)) {
                    return bothFlagsTypeB;
                }
                if (TrainType.sameType(trainType, TrainType.Intercity)) {
                    return bothFlagsTypeC;
                }
                if (TrainType.sameType(trainType, TrainType.bullet)) {
                    return bothFlagsTypeD;
                }
                if (TrainType.sameType(trainType, TrainType.direct)) {
                    return bothFlagsTypeE;
                }
                if (TrainType.sameType(trainType, TrainType.express)) {
                    return bothFlagsTypeF;
                }
                if (TrainType.sameType(trainType, TrainType.fast)) {
                    return bothFlagsTypeG;
                }
                if (TrainType.sameType(trainType, TrainType.otherTrain)) {
                    return bothFlagsTypeH;
                }
                // If the train type matches none of the seven, the result is null; check for null
                // before passing the result to indexOfSeatType.
                return null;
            }
            if (TrainType.sameType(trainType, TrainType.highSpeed)) {
                return firstOnlyTypeB;
            }
            if (TrainType.sameType(trainType, TrainType.Intercity)) {
                return firstOnlyTypeC;
            }
            if (TrainType.sameType(trainType, TrainType.bullet)) {
                return firstOnlyTypeD;
            }
            if (TrainType.sameType(trainType, TrainType.direct)) {
                return firstOnlyTypeE;
            }
            if (TrainType.sameType(trainType, TrainType.express)) {
                return firstOnlyTypeF;
            }
            if (TrainType.sameType(trainType, TrainType.fast)) {
                return firstOnlyTypeG;
            }
            if (TrainType.sameType(trainType, TrainType.otherTrain)) {
                return firstOnlyTypeH;
            }
            return null;
        } else if (z2) {
            if (TrainType.sameType(trainType, TrainType.highSpeed)) {
                return secondOnlyTypeB;
            }
            if (TrainType.sameType(trainType, TrainType.Intercity)) {
                return secondOnlyTypeC;
            }
            if (TrainType.sameType(trainType, TrainType.bullet)) {
                return secondOnlyTypeD;
            }
            if (TrainType.sameType(trainType, TrainType.direct)) {
                return secondOnlyTypeE;
            }
            if (TrainType.sameType(trainType, TrainType.express)) {
                return secondOnlyTypeF;
            }
            if (TrainType.sameType(trainType, TrainType.fast)) {
                return secondOnlyTypeG;
            }
            if (TrainType.sameType(trainType, TrainType.otherTrain)) {
                return secondOnlyTypeH;
            }
            return null;
        } else if (TrainType.sameType(trainType, TrainType.highSpeed)) {
            // For highSpeed and Intercity, all four families return the very same array, so the
            // flags make no difference for those two train types.
            return neitherTypeB;
        } else {
            if (TrainType.sameType(trainType, TrainType.Intercity)) {
                return neitherTypeC;
            }
            if (TrainType.sameType(trainType, TrainType.bullet)) {
                return neitherTypeD;
            }
            if (TrainType.sameType(trainType, TrainType.direct)) {
                return neitherTypeE;
            }
            if (TrainType.sameType(trainType, TrainType.express)) {
                return neitherTypeF;
            }
            if (TrainType.sameType(trainType, TrainType.fast)) {
                return neitherTypeG;
            }
            if (TrainType.sameType(trainType, TrainType.otherTrain)) {
                return neitherTypeH;
            }
            return null;
        }
    }

    /**
     * The class keeps no instance state; everything it offers is static.
     */
    public SeatTypeGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56423cc6e8bceeb17be000deea07d8f1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56423cc6e8bceeb17be000deea07d8f1", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ad93db8289f33d109b741c414b289d1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ad93db8289f33d109b741c414b289d1c", new Class[0], Void.TYPE);
        } else {
            // The aliases below read fields assigned earlier in this block, so this order matters:
            // moving an alias above its source would store null. If the dispatch branch runs
            // instead, every field stays null and both selectors return null.
            secondOnlyTypeB = new SeatType[]{SeatType.secondClassSeat, SeatType.firstClassSeat, SeatType.noSeat, SeatType.specialSeat, SeatType.businessSeat};
            secondOnlyTypeC = secondOnlyTypeB;
            secondOnlyTypeD = new SeatType[]{SeatType.secondClassSeat, SeatType.firstClassSeat, SeatType.noSeat, SeatType.businessSeat, SeatType.softSleeper};
            secondOnlyTypeE = new SeatType[]{SeatType.hardSeat, SeatType.softSeat, SeatType.hardSleeper, SeatType.noSeat, SeatType.softSleeper, SeatType.deluxeSoftSleeper};
            secondOnlyTypeF = new SeatType[]{SeatType.hardSeat, SeatType.hardSleeper, SeatType.noSeat, SeatType.softSleeper, SeatType.deluxeSoftSleeper};
            secondOnlyTypeG = new SeatType[]{SeatType.hardSeat, SeatType.hardSleeper, SeatType.noSeat, SeatType.softSleeper};
            secondOnlyTypeH = new SeatType[]{SeatType.hardSeat, SeatType.softSeat, SeatType.hardSleeper, SeatType.noSeat, SeatType.softSleeper};
            // neither shares its highSpeed and Intercity arrays with secondOnly. From bullet on,
            // each neither array puts the sleeper types first.
            neitherTypeB = secondOnlyTypeB;
            neitherTypeC = secondOnlyTypeC;
            neitherTypeD = new SeatType[]{SeatType.softSleeper, SeatType.secondClassSeat, SeatType.firstClassSeat, SeatType.noSeat, SeatType.businessSeat};
            neitherTypeE = new SeatType[]{SeatType.hardSleeper, SeatType.softSleeper, SeatType.deluxeSoftSleeper, SeatType.softSeat, SeatType.hardSeat, SeatType.noSeat};
            neitherTypeF = new SeatType[]{SeatType.hardSleeper, SeatType.softSleeper, SeatType.deluxeSoftSleeper, SeatType.hardSeat, SeatType.noSeat};
            neitherTypeG = new SeatType[]{SeatType.hardSleeper, SeatType.softSleeper, SeatType.hardSeat, SeatType.noSeat};
            neitherTypeH = new SeatType[]{SeatType.hardSleeper, SeatType.softSleeper, SeatType.softSeat, SeatType.hardSeat, SeatType.noSeat};
            // bothFlags reuses the secondOnly array for every train type except direct and
            // otherTrain. Those two get new arrays that swap softSeat and hardSleeper; for direct,
            // hardSeat, hardSleeper, softSeat replaces hardSeat, softSeat, hardSleeper.
            bothFlagsTypeB = secondOnlyTypeB;
            bothFlagsTypeC = secondOnlyTypeC;
            bothFlagsTypeD = secondOnlyTypeD;
            bothFlagsTypeE = new SeatType[]{SeatType.hardSeat, SeatType.hardSleeper, SeatType.softSeat, SeatType.noSeat, SeatType.softSleeper, SeatType.deluxeSoftSleeper};
            bothFlagsTypeF = secondOnlyTypeF;
            bothFlagsTypeG = secondOnlyTypeG;
            bothFlagsTypeH = new SeatType[]{SeatType.hardSeat, SeatType.hardSleeper, SeatType.softSeat, SeatType.noSeat, SeatType.softSleeper};
            // Through neitherTypeB, firstOnlyTypeB is the same array as secondOnlyTypeB. From
            // bullet on, the firstOnly arrays open with secondClassSeat then softSleeper, or with
            // hardSleeper then hardSeat.
            firstOnlyTypeB = neitherTypeB;
            firstOnlyTypeC = neitherTypeC;
            firstOnlyTypeD = new SeatType[]{SeatType.secondClassSeat, SeatType.softSleeper, SeatType.firstClassSeat, SeatType.noSeat, SeatType.businessSeat};
            firstOnlyTypeE = new SeatType[]{SeatType.hardSleeper, SeatType.hardSeat, SeatType.softSleeper, SeatType.deluxeSoftSleeper, SeatType.softSeat, SeatType.noSeat};
            firstOnlyTypeF = new SeatType[]{SeatType.hardSleeper, SeatType.hardSeat, SeatType.softSleeper, SeatType.deluxeSoftSleeper, SeatType.noSeat};
            firstOnlyTypeG = new SeatType[]{SeatType.hardSleeper, SeatType.hardSeat, SeatType.softSleeper, SeatType.noSeat};
            firstOnlyTypeH = new SeatType[]{SeatType.hardSleeper, SeatType.hardSeat, SeatType.softSleeper, SeatType.softSeat, SeatType.noSeat};
            // These arrays serve selectSeatTypesByFlag. Every firstType and every other array ends
            // with noSeat, and all four fields for highSpeed and Intercity point at this one
            // array.
            firstTypeB = new SeatType[]{SeatType.secondClassSeat, SeatType.firstClassSeat, SeatType.specialSeat, SeatType.businessSeat, SeatType.noSeat};
            firstTypeC = firstTypeB;
            firstTypeD = new SeatType[]{SeatType.secondClassSeat, SeatType.firstClassSeat, SeatType.businessSeat, SeatType.softSleeper, SeatType.noSeat};
            firstTypeE = new SeatType[]{SeatType.hardSeat, SeatType.softSeat, SeatType.hardSleeper, SeatType.softSleeper, SeatType.deluxeSoftSleeper, SeatType.noSeat};
            firstTypeF = new SeatType[]{SeatType.hardSeat, SeatType.hardSleeper, SeatType.softSleeper, SeatType.deluxeSoftSleeper, SeatType.noSeat};
            firstTypeG = new SeatType[]{SeatType.hardSeat, SeatType.hardSleeper, SeatType.softSleeper, SeatType.noSeat};
            firstTypeH = new SeatType[]{SeatType.hardSeat, SeatType.softSeat, SeatType.hardSleeper, SeatType.softSleeper, SeatType.noSeat};
            otherTypeB = firstTypeB;
            otherTypeC = firstTypeC;
            // From bullet on, each other array follows the order of the neither array for the same
            // train type, except that noSeat is always last. That rule changes the order only for
            // bullet; all of them are separate array objects.
            otherTypeD = new SeatType[]{SeatType.softSleeper, SeatType.secondClassSeat, SeatType.firstClassSeat, SeatType.businessSeat, SeatType.noSeat};
            otherTypeE = new SeatType[]{SeatType.hardSleeper, SeatType.softSleeper, SeatType.deluxeSoftSleeper, SeatType.softSeat, SeatType.hardSeat, SeatType.noSeat};
            otherTypeF = new SeatType[]{SeatType.hardSleeper, SeatType.softSleeper, SeatType.deluxeSoftSleeper, SeatType.hardSeat, SeatType.noSeat};
            otherTypeG = new SeatType[]{SeatType.hardSleeper, SeatType.softSleeper, SeatType.hardSeat, SeatType.noSeat};
            otherTypeH = new SeatType[]{SeatType.hardSleeper, SeatType.softSleeper, SeatType.softSeat, SeatType.hardSeat, SeatType.noSeat};
        }
    }

    /**
     * z true picks the firstType family and false picks the other family, and the train type then
     * picks the array as in selectSeatTypes. For example, (false, bullet) returns otherTypeD,
     * where softSleeper ranks first and noSeat last.
     */
    public static SeatType[] selectSeatTypesByFlag(boolean z, TrainType trainType) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0), trainType}, null, changeQuickRedirect, true, "0e16f880387d57d66f89ea3e79ea4487", 4611686018427387904L, new Class[]{Boolean.TYPE, TrainType.class}, SeatType[].class)) {
            return (SeatType[]) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0), trainType}, null, changeQuickRedirect, true, "0e16f880387d57d66f89ea3e79ea4487", new Class[]{Boolean.TYPE, TrainType.class}, SeatType[].class);
        } else if (z) {
            if (TrainType.sameType(trainType, TrainType.highSpeed)) {
                return firstTypeB;
            }
            if (TrainType.sameType(trainType, TrainType.Intercity)) {
                return firstTypeC;
            }
            if (TrainType.sameType(trainType, TrainType.bullet)) {
                return firstTypeD;
            }
            if (TrainType.sameType(trainType, TrainType.direct)) {
                return firstTypeE;
            }
            if (TrainType.sameType(trainType, TrainType.express)) {
                return firstTypeF;
            }
            if (TrainType.sameType(trainType, TrainType.fast)) {
                return firstTypeG;
            }
            if (TrainType.sameType(trainType, TrainType.otherTrain)) {
                return firstTypeH;
            }
            return null;
        } else if (TrainType.sameType(trainType, TrainType.highSpeed)) {
            return otherTypeB;
        } else {
            if (TrainType.sameType(trainType, TrainType.Intercity)) {
                return otherTypeC;
            }
            if (TrainType.sameType(trainType, TrainType.bullet)) {
                return otherTypeD;
            }
            if (TrainType.sameType(trainType, TrainType.direct)) {
                return otherTypeE;
            }
            if (TrainType.sameType(trainType, TrainType.express)) {
                return otherTypeF;
            }
            if (TrainType.sameType(trainType, TrainType.fast)) {
                return otherTypeG;
            }
            if (TrainType.sameType(trainType, TrainType.otherTrain)) {
                return otherTypeH;
            }
            // Unmatched train types give null here as well.
            return null;
        }
    }
}
