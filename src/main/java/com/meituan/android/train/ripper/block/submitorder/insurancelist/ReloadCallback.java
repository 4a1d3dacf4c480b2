/*
 * Runs on a reload event and ignores its payload. It asks InsuranceListBlock4.updateVisibility to
 * recompute visibility for the block's view model, then sets pendingRenderFlag to 2.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ReloadCallback implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final InsuranceListBlock4 block;

    public ReloadCallback(final InsuranceListBlock4 block) {
        this.block = block;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c134a02c3e3d4790a74450b7222b9329", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c134a02c3e3d4790a74450b7222b9329", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The static helper receives only the block and its model, so the incoming object plays no
        // part in the result.
        InsuranceListBlock4.updateVisibility(block, block.view.getModel());
        block.view.getModel().pendingRenderFlag = 2;
    }
}
