/*
 * Models a train's ticket-sale state as an integer-coded value object with twelve shared
 * constants, and maps status strings onto those constants. parse turns a string into one of the
 * constants, sameCode compares two statuses by their codes, and isAvailable accepts only codes 0,
 * 1 and 2 (saleOpen, partialSale, limitedSale). Every method first offers its call to PatchProxy,
 * which can substitute a registered replacement through patchRedirect before the normal body runs.
 */
package com.meituan.android.train.filter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public final class TrainSaleStatus implements Serializable {

    /**
     * Passed to every PatchProxy.isSupport call below; when that check returns true, the
     * dispatched result replaces the method's own logic.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final TrainSaleStatus saleOpen;
    public static final TrainSaleStatus partialSale;
    public static final TrainSaleStatus limitedSale;
    public static final TrainSaleStatus unknownSale;
    public static final TrainSaleStatus notOnSale;
    public static final TrainSaleStatus trainDeparture;
    public static final TrainSaleStatus stoppedSelling;
    public static final TrainSaleStatus trmpNotBuy;
    public static final TrainSaleStatus alreadyOutage;
    public static final TrainSaleStatus adjustNotBuy;
    public static final TrainSaleStatus notAvailable;
    public static final TrainSaleStatus onSaleY;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "2c093e3a4d5d12a4d96f3bef0778c2e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "2c093e3a4d5d12a4d96f3bef0778c2e0", new Class[0], Void.TYPE);
            // final fields must be assigned on every path; a patched initializer leaves them unset
            saleOpen = null;
            partialSale = null;
            limitedSale = null;
            unknownSale = null;
            notOnSale = null;
            trainDeparture = null;
            stoppedSelling = null;
            trmpNotBuy = null;
            alreadyOutage = null;
            adjustNotBuy = null;
            notAvailable = null;
            onSaleY = null;
        } else {
            // Codes are assigned in declaration order from 0 to 11; sameCode and isAvailable
            // compare only these numbers, so renumbering changes which statuses count as equal or
            // available.
            saleOpen = new TrainSaleStatus(0);
            partialSale = new TrainSaleStatus(1);
            limitedSale = new TrainSaleStatus(2);
            unknownSale = new TrainSaleStatus(3);
            notOnSale = new TrainSaleStatus(4);
            trainDeparture = new TrainSaleStatus(5);
            stoppedSelling = new TrainSaleStatus(6);
            trmpNotBuy = new TrainSaleStatus(7);
            alreadyOutage = new TrainSaleStatus(8);
            adjustNotBuy = new TrainSaleStatus(9);
            notAvailable = new TrainSaleStatus(10);
            onSaleY = new TrainSaleStatus(11);
        }
    }

    /**
     * Identity of a status: sameCode treats two instances as the same status when this value
     * matches, whatever their object identity.
     */
    private int code;

    public TrainSaleStatus(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "ced5478ec677e79e5b9c3d2452e99c5f", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "ced5478ec677e79e5b9c3d2452e99c5f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.code = i;
        }
    }

    /**
     * Returns false when either argument is null and otherwise compares codes, so sameCode(new
     * TrainSaleStatus(0), saleOpen) is true even though the objects differ.
     */
    public static boolean sameCode(TrainSaleStatus trainSaleStatus, TrainSaleStatus trainSaleStatus2) {
        return (PatchProxy.isSupport(new Object[]{trainSaleStatus, trainSaleStatus2}, null, patchRedirect, true, "cb1b1245646a034b55165093000a75fe", 4611686018427387904L, new Class[]{TrainSaleStatus.class, TrainSaleStatus.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{trainSaleStatus, trainSaleStatus2}, null, patchRedirect, true, "cb1b1245646a034b55165093000a75fe", new Class[]{TrainSaleStatus.class, TrainSaleStatus.class}, Boolean.TYPE)).booleanValue() : (trainSaleStatus == null || trainSaleStatus2 == null || trainSaleStatus.code != trainSaleStatus2.code) ? false : true;
    }

    /**
     * Tests the string against fixed tokens in order: null or empty gives null, "Y" gives onSaleY,
     * each upper-case state name gives its matching constant, and "N" or any unrecognized value
     * gives notAvailable. Matching is exact and case-sensitive, so "y" also ends as notAvailable.
     */
    public static TrainSaleStatus parse(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, patchRedirect, true, "875c0c46e84176c2cf9ef89cede0e3c3", 4611686018427387904L, new Class[]{String.class}, TrainSaleStatus.class) ? (TrainSaleStatus) PatchProxy.accessDispatch(new Object[]{str}, null, patchRedirect, true, "875c0c46e84176c2cf9ef89cede0e3c3", new Class[]{String.class}, TrainSaleStatus.class) : TextUtils.isEmpty(str) ? null : TextUtils.equals("Y", str) ? onSaleY : TextUtils.equals("STOPPED_SELLING", str) ? stoppedSelling : TextUtils.equals("TRAIN_DEPARTURE", str) ? trainDeparture : TextUtils.equals("NOT_ON_SALE", str) ? notOnSale : TextUtils.equals("TRMP_NOTBUY", str) ? trmpNotBuy : TextUtils.equals("ADJUST_NOTBUY", str) ? adjustNotBuy : TextUtils.equals("ALREADY_OUTAGE", str) ? alreadyOutage : TextUtils.equals("N", str) ? notAvailable : notAvailable;
    }

    /**
     * Null yields false; otherwise only codes 0, 1 and 2 pass. For example a status built as new
     * TrainSaleStatus(2) is available, while notAvailable, with code 10, is not.
     */
    public static boolean isAvailable(TrainSaleStatus trainSaleStatus) {
        return PatchProxy.isSupport(new Object[]{trainSaleStatus}, null, patchRedirect, true, "5ccc04cbe738f1a1a41f5378dc69bcff", 4611686018427387904L, new Class[]{TrainSaleStatus.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{trainSaleStatus}, null, patchRedirect, true, "5ccc04cbe738f1a1a41f5378dc69bcff", new Class[]{TrainSaleStatus.class}, Boolean.TYPE)).booleanValue() : trainSaleStatus != null && (sameCode(trainSaleStatus, saleOpen) || sameCode(trainSaleStatus, partialSale) || sameCode(trainSaleStatus, limitedSale));
    }
}
