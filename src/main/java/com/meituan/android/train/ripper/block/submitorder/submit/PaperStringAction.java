/*
 * Stores an incoming string as the model's insuranceId on the enclosing SubmitOrderBlock2's view,
 * and does nothing when the view is null.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PaperStringAction implements rx.functions.Action1<String> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public PaperStringAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(String t) {
        String paperString = t;
        if (PatchProxy.isSupport(new Object[]{paperString}, this, changeQuickRedirect, false, "d32dd96dfbfca55856a06dc86a0f9b20", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paperString}, this, changeQuickRedirect, false, "d32dd96dfbfca55856a06dc86a0f9b20", new Class[]{String.class}, Void.TYPE);
        } else if (this.outer.view != null) {
            // The value is assigned exactly as received, so a null or empty string overwrites any
            // earlier id.
            this.outer.view.getModel().insuranceId = paperString;
        }
    }
}
