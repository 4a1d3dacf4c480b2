/*
 * Groups the request and reply types for the cancel-polling call. Neither nested class declares
 * instance fields, and the outer class holds only the PatchProxy redirect field and a constructor.
 */
package com.meituan.android.train.directconnect12306.holdseat;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelPollingHoldSeatModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class CancelPollingHoldSeatResult {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Has no fields; a new instance is created for each cancel request and serves only as the
     * request data.
     */
    public static final class CancelPollingHoldSeatParams {
    }

    public CancelPollingHoldSeatModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0a7e5868786647d734e9a19deda2c09", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0a7e5868786647d734e9a19deda2c09", new Class[0], Void.TYPE);
        }
    }
}
