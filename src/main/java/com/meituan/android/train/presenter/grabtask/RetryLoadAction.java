/*
 * Passed as the callback of TrainLoginUtils.loginWithCallback by GrabTaskResultHandler when the
 * list request comes back unauthorized. It resets the view to state 0 and calls loadGrabStatus to
 * fetch the list and switch again.
 */
package com.meituan.android.train.presenter.grabtask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class RetryLoadAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTaskResultHandler resultHandler;

    public RetryLoadAction(GrabTaskResultHandler grabTaskResultHandler) {
        this.resultHandler = grabTaskResultHandler;
    }

    @Override
    public final void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "697e2cdf2073d9f59c0c36df5c8f1123", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "697e2cdf2073d9f59c0c36df5c8f1123", new Class[0], Void.TYPE);
            return;
        }
        // State 0 is set before the reload, so the view changes before the new results arrive
        // later on the main thread.
        this.resultHandler.presenter.view.showState(0);
        this.resultHandler.presenter.loadGrabStatus();
    }
}
