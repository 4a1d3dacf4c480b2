/*
 * Defines voucher platform bit flags and static predicates over a bitmask, such as the one
 * TrainVoucherResult.getPlatformLimit parses. The single flags are 1, 2, 4 and 8, and
 * PLATORM_PHONE combines the first three into 7. The ...Only checks compare the whole mask for
 * equality, while containPlatform tests that every bit of the given flag is set. A mask of 3 is
 * therefore neither appOnly nor iOnly, yet it contains both.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Des:VoucherPlatformLimit 优惠券平台限制
 */
@Keep
public final class VoucherPlatformLimit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each flag occupies its own bit, so masks can be OR-ed together.
     */
    public static final int PLATFORM_APP = 1 << 0;
    public static final int PLATFORM_I = 1 << 1;
    public static final int PLATFORM_M = 1 << 2;
    public static final int PLATFORM_WEB = 1 << 3;
    /**
     * 手机端
     */
    public static final int PLATORM_PHONE = PLATFORM_I | PLATFORM_M | PLATFORM_APP;

    public VoucherPlatformLimit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9516929083e323d1602b6edcaba62d26", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9516929083e323d1602b6edcaba62d26", new Class[0], void.class);
            return;
        }

    }

    /**
     * 0 carries no platform bits and is the value getPlatformLimit returns for an unparsable
     * limit; any non-zero mask, even 15 with all four bits set, returns false.
     */
    public static boolean allPlatform(int multiPlatform) {
        // Static methods pass null as the instance to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "27a24c3228d9843480a99468891e851c", 4611686018427387904L, new Class[]{int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "27a24c3228d9843480a99468891e851c", new Class[]{int.class}, boolean.class);
        }
        return multiPlatform == 0;
    }

    /**
     * Exact match: 1 is true, while 3 or 9, which include other bits as well, are false.
     */
    public static boolean appOnly(int multiPlatform) {
        if (PatchProxy.isSupport(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "a301637a96959c5ffb8e50e8ea931072", 4611686018427387904L, new Class[]{int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "a301637a96959c5ffb8e50e8ea931072", new Class[]{int.class}, boolean.class);
        }
        return multiPlatform == PLATFORM_APP;
    }

    public static boolean iOnly(int multiPlatform) {
        if (PatchProxy.isSupport(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "ae481e2e6cda70a99be031796511da89", 4611686018427387904L, new Class[]{int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "ae481e2e6cda70a99be031796511da89", new Class[]{int.class}, boolean.class);
        }
        return multiPlatform == PLATFORM_I;
    }

    public static boolean mOnly(int multiPlatform) {
        if (PatchProxy.isSupport(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "00337d7ab95e787e744226708d1ba28c", 4611686018427387904L, new Class[]{int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "00337d7ab95e787e744226708d1ba28c", new Class[]{int.class}, boolean.class);
        }
        return multiPlatform == PLATFORM_M;
    }


    public static boolean webOnly(int multiPlatform) {
        if (PatchProxy.isSupport(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "71fdc6787cbc08f638438956fa433ba4", 4611686018427387904L, new Class[]{int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "71fdc6787cbc08f638438956fa433ba4", new Class[]{int.class}, boolean.class);
        }
        return multiPlatform == PLATFORM_WEB;
    }

    /**
     * True only for exactly 7; a mask of 15 that adds the web bit, or a mask of 3 that lacks one
     * phone bit, returns false.
     */
    public static boolean phoneOnly(int multiPlatform) {
        if (PatchProxy.isSupport(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "09c24de522e29744ca6b0402f8a01031", 4611686018427387904L, new Class[]{int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(multiPlatform)}, null, changeQuickRedirect, true, "09c24de522e29744ca6b0402f8a01031", new Class[]{int.class}, boolean.class);
        }
        return multiPlatform == PLATORM_PHONE;
    }

    /**
     * True when every bit of platform is present: containPlatform(5, PLATFORM_APP) is true,
     * containPlatform(5, PLATORM_PHONE) is false because bit 2 is missing, and platform 0 always
     * yields true.
     */
    public static boolean containPlatform(int multiPlatform, int platform) {
        if (PatchProxy.isSupport(new Object[]{new Integer(multiPlatform), new Integer(platform)}, null, changeQuickRedirect, true, "2300e5a0058e8f05f06e6208b3e75502", 4611686018427387904L, new Class[]{int.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(multiPlatform), new Integer(platform)}, null, changeQuickRedirect, true, "2300e5a0058e8f05f06e6208b3e75502", new Class[]{int.class, int.class}, boolean.class);
        }
        return (multiPlatform & platform) == platform;
    }

}
