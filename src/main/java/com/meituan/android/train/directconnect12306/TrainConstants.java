/*
 * Carries no constants or state of its own; besides the PatchProxy redirect field, its only member
 * is a constructor that defers to PatchProxy.accessDispatch when a redirect is supported.
 */
package com.meituan.android.train.directconnect12306;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainConstants() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ef7692a52b20806fc9dcc465b656c62", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ef7692a52b20806fc9dcc465b656c62", new Class[0], Void.TYPE);
        }
    }
}
