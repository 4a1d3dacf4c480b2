/*
 * Holds no state or behaviour of its own: besides the PatchProxy redirect field, its only member
 * is a constructor that hands the call to PatchProxy.accessDispatch whenever PatchProxy.isSupport
 * reports a redirect.
 */
package com.meituan.android.train.directconnect12306;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DirectConnectHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DirectConnectHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62586fde7ecfdc221353a98fc1658d8e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62586fde7ecfdc221353a98fc1658d8e", new Class[0], Void.TYPE);
        }
    }
}
