package com.meituan.android.train.presenter.grabtask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps the backoff level as static state, so all presenter instances share it; the presenter
 * keeps it between 0 and 3.
 */
public final class RetryBackoff {
    public static ChangeQuickRedirect patchRedirect;
    // Shared backoff level used to stretch the polling delay of the grab task list
    static int backoffLevel;

    public RetryBackoff() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ac815aeff3158d619b8a93e2b8f6ef7f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ac815aeff3158d619b8a93e2b8f6ef7f", new Class[0], Void.TYPE);
        }
    }
}
