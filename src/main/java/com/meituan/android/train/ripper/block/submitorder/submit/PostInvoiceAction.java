/*
 * Turns an incoming Boolean into the model's insurance invoice state by calling
 * setInsuranceInvoiceState on the enclosing SubmitOrderBlock2's view.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PostInvoiceAction implements rx.functions.Action1<Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public PostInvoiceAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(Boolean t) {
        Boolean isPostInvoice = t;
        if (PatchProxy.isSupport(new Object[]{isPostInvoice}, this, changeQuickRedirect, false, "ddf174eaae18b8d2d8b666016aa4491a", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isPostInvoice}, this, changeQuickRedirect, false, "ddf174eaae18b8d2d8b666016aa4491a", new Class[]{Boolean.class}, Void.TYPE);
        } else if (isPostInvoice != null) {
            this.outer.view.getModel().setInsuranceInvoiceState(isPostInvoice.booleanValue());
        }
    }
}
