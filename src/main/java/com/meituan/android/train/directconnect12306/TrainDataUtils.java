package com.meituan.android.train.directconnect12306;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Defines no helper methods; only the constructor hook is present.
 */
public final class TrainDataUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainDataUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c06047e70f0efa9c18299e6baf0c2878", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c06047e70f0efa9c18299e6baf0c2878", new Class[0], Void.TYPE);
        }
    }
}
