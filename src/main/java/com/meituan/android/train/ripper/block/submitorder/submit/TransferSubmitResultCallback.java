/*
 * Routes what is posted under the transfer submit key back to the block: a TransferSubmitResult
 * goes to onSubmitSuccess, a Throwable to handleSubmitError, and anything else, null included, is
 * ignored.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.bean.TransferSubmitResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Declared as a raw Action1, so call receives a plain Object and the instanceof checks below
 * choose the route.
 */
public final class TransferSubmitResultCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TransferSubmitBlock block;

    public TransferSubmitResultCallback(TransferSubmitBlock transferSubmitBlock) {
        this.block = transferSubmitBlock;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f26c3b5bf8e7f8882e7344c3a488831a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f26c3b5bf8e7f8882e7344c3a488831a", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof TransferSubmitResult) {
            this.block.onSubmitSuccess((TransferSubmitResult) obj);
        } else if (obj instanceof Throwable) {
            this.block.handleSubmitError((Throwable) obj);
        }
    }
}
