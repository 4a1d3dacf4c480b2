package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles a visibility refresh request; the event payload is ignored. Only visibility is
 * recomputed, and render flag 2 is set.
 */
public final class InsuranceListBlock2$2 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final InsuranceListBlock2 block;

    public InsuranceListBlock2$2(InsuranceListBlock2 block) {
        this.block = block;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "54bb696cfa9db4fca77184676991d4b5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "54bb696cfa9db4fca77184676991d4b5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        InsuranceListBlock2.updateVisibility(this.block);
        this.block.view.getModel().pendingRenderFlag = 2;
    }
}
