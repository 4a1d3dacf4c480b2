/*
 * Receives the result of the before-pay seat difference check, which the block listens for under
 * the check-diff key, and passes it to HoldSeatOrderHandleBlock2.onCheckDiffResult unless a
 * redirect set on changeQuickRedirect takes the call.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CheckDiffResultAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatOrderHandleBlock2 block;

    public CheckDiffResultAction(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2) {
        this.block = holdSeatOrderHandleBlock2;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6feb1ee46e9e6e958003d3335379da2e", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6feb1ee46e9e6e958003d3335379da2e", new Class[]{Object.class}, void.class);
        } else {
            // The block is passed explicitly because the handler is static, and as a member of the
            // block's class it can reach the private showCheckError.
            HoldSeatOrderHandleBlock2.onCheckDiffResult(this.block, obj);
        }
    }
}
