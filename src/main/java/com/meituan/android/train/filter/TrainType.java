/*
 * Classifies trains by the letter that begins their train number into seven integer-coded types,
 * and turns a type code into a Chinese display label. parse picks a shared constant by prefix,
 * sameType compares two types by code, and displayName maps a code straight to its label without
 * needing an instance. As in TrainSaleStatus, each method first gives PatchProxy the chance to
 * dispatch a registered replacement through patchRedirect.
 */
package com.meituan.android.train.filter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public final class TrainType implements Serializable {

    public static final TrainType highSpeed;
    public static final TrainType Intercity;
    public static final TrainType bullet;
    public static final TrainType direct;
    public static final TrainType express;
    public static final TrainType fast;
    public static final TrainType otherTrain;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Number shared with displayName: the code of each constant is the argument that produces that
     * constant's label.
     */
    public int code;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c46637f6fb0b1706fc3bd1a27f9c8b60", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c46637f6fb0b1706fc3bd1a27f9c8b60", new Class[0], Void.TYPE);
            // final fields must be assigned on every path; a patched initializer leaves them unset
            highSpeed = null;
            Intercity = null;
            bullet = null;
            direct = null;
            express = null;
            fast = null;
            otherTrain = null;
        } else {
            // Codes 0 to 6 follow declaration order and must stay aligned with the branches in
            // displayName.
            highSpeed = new TrainType(0);
            Intercity = new TrainType(1);
            bullet = new TrainType(2);
            direct = new TrainType(3);
            express = new TrainType(4);
            fast = new TrainType(5);
            otherTrain = new TrainType(6);
        }
    }

    public TrainType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "84504319c5f95dc5d598deab51ceebc1", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "84504319c5f95dc5d598deab51ceebc1", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.code = i;
        }
    }

    /**
     * Compares codes only and reads both arguments directly, so callers must pass non-null types.
     */
    public static boolean sameType(TrainType trainType, TrainType trainType2) {
        return PatchProxy.isSupport(new Object[]{trainType, trainType2}, null, patchRedirect, true, "50f2c47b71ae827a728af680f90a5340", 4611686018427387904L, new Class[]{TrainType.class, TrainType.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{trainType, trainType2}, null, patchRedirect, true, "50f2c47b71ae827a728af680f90a5340", new Class[]{TrainType.class, TrainType.class}, Boolean.TYPE)).booleanValue() : trainType.code == trainType2.code;
    }

    /**
     * Only the first character is tested, case-sensitively, in the order G, C, D, Z, T, K. For
     * example "D301" gives bullet, while "g1" and "Y5" give otherTrain, and a null or empty string
     * gives null.
     */
    public static TrainType parse(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, patchRedirect, true, "425d4adebf7d5a6c124020e614a194c4", 4611686018427387904L, new Class[]{String.class}, TrainType.class) ? (TrainType) PatchProxy.accessDispatch(new Object[]{str}, null, patchRedirect, true, "425d4adebf7d5a6c124020e614a194c4", new Class[]{String.class}, TrainType.class) : TextUtils.isEmpty(str) ? null : str.startsWith("G") ? highSpeed : str.startsWith("C") ? Intercity : str.startsWith("D") ? bullet : str.startsWith("Z") ? direct : str.startsWith("T") ? express : str.startsWith("K") ? fast : otherTrain;
    }

    /**
     * Tests codes 0 to 5 one by one; code 6 and any other value, including negatives, fall to the
     * final label, so otherTrain.code and an out-of-range code show the same text.
     */
    public static String displayName(int i) {
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, null, patchRedirect, true, "70c42c5f4a742e0a228c8ce03d429ced", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, patchRedirect, true, "70c42c5f4a742e0a228c8ce03d429ced", new Class[]{Integer.TYPE}, String.class) : i == 0 ? "高铁" : i == 1 ? "城际" : i == 2 ? "动车" : i == 3 ? "直达" : i == 4 ? "特快" : i == 5 ? "快速" : "其他";
    }
}
