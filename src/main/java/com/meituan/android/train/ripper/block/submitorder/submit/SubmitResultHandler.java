package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.bean.SubmitResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Routes the single emission of the submit stream: a SubmitResult goes to handleSubmitResult, and a
 * Throwable goes to error handling.
 */
public final class SubmitResultHandler implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public SubmitResultHandler(SubmitOrderBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(Object obj) {
        // When PatchProxy supports a replacement, the call is dispatched to it and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "28c4d461892e0f60167df22f72596380", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "28c4d461892e0f60167df22f72596380", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof SubmitResult) {
            // handleSubmitResult routes it: conflict dialog, hold-seat page, or the pay order.
            SubmitOrderBlock2.handleSubmitResult(this.block, (SubmitResult) obj);
        } else if (obj instanceof Throwable) {
            this.block.handleSubmitError((Throwable) obj);
        }
    }
}
