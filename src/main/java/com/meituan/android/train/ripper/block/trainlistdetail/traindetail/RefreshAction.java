/*
 * Re-fetches seat data for the detail block each time its event fires. The payload is ignored, so
 * any value, null included, leads to the same refreshSeat call.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RefreshAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainDetailBlock2 block;

    public RefreshAction(TrainDetailBlock2 block) {
        this.block = block;
    }

    @Override
    public void call(Object param) {
        // When a patch is present the call goes to it, and refreshSeat is skipped.
        if (PatchProxy.isSupport(new Object[] {param}, this, changeQuickRedirect, false, "ac9dfdf0197e6ad9df9efc79b3937987", 4611686018427387904L, new Class[] {Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "ac9dfdf0197e6ad9df9efc79b3937987", new Class[] {Object.class}, void.class);
        } else {
            block.refreshSeat();
        }
    }
}
