/*
 * Forwards every value from this stream, null included and unexamined, to
 * GrabSubmitOrderBlock.handleSignNoPassResult on the owning block, where all the handling lives.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabSubmitOrderBlock$5 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public GrabSubmitOrderBlock$5(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "4fae8e7384eddf3d163289bd9cdae191", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "4fae8e7384eddf3d163289bd9cdae191", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The object is passed as it is; no type check is made here.
            GrabSubmitOrderBlock.handleSignNoPassResult(this.block, obj);
        }
    }
}
