/*
 * Writes an emitted string into the submit-order model's remark field. No reload, repricing or
 * render flag follows.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class StringValueAction implements Action1<String> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public StringValueAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(String str) {
        // A patch redirect that supports this call handles it instead of the remark write.
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "5accc4ace774b9c696e04a42c3f53d23", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "5accc4ace774b9c696e04a42c3f53d23", new Class[]{String.class}, Void.TYPE);
        } else if (this.block.view != null && this.block.view.getModel() != null) {
            this.block.view.getModel().remark = str;
        }
    }
}
