/*
 * Exposes an application start hook whose body only runs the PatchProxy check, so calling init has
 * no effect unless a patch is dispatched through changeQuickRedirect. The class holds no other
 * state.
 */
package com.meituan.android.train.common;

import android.app.Application;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public final class TrainInitModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainInitModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d89b847ae04e28d1373493d3dbff7d43", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d89b847ae04e28d1373493d3dbff7d43", new Class[0], Void.TYPE);
        }
    }

    @Keep
    public static void init(Application application) {
        // The application is passed only to a dispatched patch; without one, the call returns at
        // once.
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, "c91b7962a7f0899504e40c4370850829", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, "c91b7962a7f0899504e40c4370850829", new Class[]{Application.class}, Void.TYPE);
        }
    }
}
