/*
 * Gives the train module access to one shared preferences file named "train".
 */
package com.meituan.android.train.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainPreferences {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor does nothing beyond the redirect check, since all real members are static.
     */
    public TrainPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70377f69402f530f8a6762eb06b59528", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70377f69402f530f8a6762eb06b59528", new Class[0], Void.TYPE);
        }
    }

    /**
     * Opens the file in private mode (0). Android returns the same instance for a given name
     * within a process, so edits made by one caller are seen by all others.
     */
    public static SharedPreferences getTrainPreferences(Context context) {
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8a82c8f9185c952b9762c3fbfdb62a0d", 4611686018427387904L, new Class[]{Context.class}, SharedPreferences.class) ? (SharedPreferences) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8a82c8f9185c952b9762c3fbfdb62a0d", new Class[]{Context.class}, SharedPreferences.class) : context.getSharedPreferences("train", 0);
    }
}
