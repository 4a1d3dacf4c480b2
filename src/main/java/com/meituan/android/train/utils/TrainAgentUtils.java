/*
 * Builds the agent name string for the train module from a fixed prefix and the current app
 * version.
 */
package com.meituan.android.train.utils;

import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainAgentUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainAgentUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6edcb55b1437cde823bbb6ae72f1183a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6edcb55b1437cde823bbb6ae72f1183a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Computed anew on each call from AppConfigManager, so it follows the reported version. For
     * example, version 10.2.1 gives the prefix followed by 10.2.1. When a PatchProxy redirect is
     * present, its result is returned instead.
     */
    public static String getAgentName() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7044661352dcb6f247851a9125f7181f", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7044661352dcb6f247851a9125f7181f", new Class[0], String.class) : "meituan@android_" + AppConfigManager.getInstance().getAppVersion();
    }
}
