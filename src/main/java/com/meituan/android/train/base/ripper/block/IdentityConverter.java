/*
 * Converter2 whose convert hands back the same reference it receives, null included, so it fits
 * wherever a converter is required but the value must stay as it is.
 */
package com.meituan.android.train.base.ripper.block;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IdentityConverter implements Converter2 {
    public static ChangeQuickRedirect quickRedirect;

    public IdentityConverter() {
        // When a redirect exists the constructor dispatches to it; otherwise it does nothing.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5defbb6260b1392fce477e99a2392209", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5defbb6260b1392fce477e99a2392209", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final Object convert(Object obj) {
        return obj;
    }
}
