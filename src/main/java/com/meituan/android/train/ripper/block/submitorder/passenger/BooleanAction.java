/*
 * Copies a Boolean from an Rx stream into the passenger view model's canAddAdult flag. If
 * PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch instead and
 * the body does not run.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BooleanAction implements Action1<Boolean> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public BooleanAction(SubmitOrderPassengerBlock block) {
        this.block = block;
    }

    @Override // rx.functions.Action1
    public final void call(Boolean bool) {
        Boolean bool2 = bool;
        if (!PatchProxy.isSupport(new Object[]{bool2}, this, patchRedirect, false, "77b942f439676131a03969126fce713d", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            // A null emission is dropped, so canAddAdult keeps whatever value it already had.
            if (bool2 != null) {
                this.block.view.getModel().canAddAdult = bool2;
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{bool2}, this, patchRedirect, false, "77b942f439676131a03969126fce713d", new Class[]{Boolean.class}, Void.TYPE);
    }
}
