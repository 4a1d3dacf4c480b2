/*
 * Copies each Boolean emitted to this RxJava action into the loaded flag of the model behind
 * VoucherNewBlock2's view, and ignores null emissions.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Stores the emitted flag as the loaded state of the voucher view model
 */

final class VoucherBooleanSubscriber implements Action1<Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final VoucherNewBlock2 voucherNewBlock2;

    public VoucherBooleanSubscriber(VoucherNewBlock2 voucherNewBlock2) {
        this.voucherNewBlock2 = voucherNewBlock2;
    }

    @Override
    public final void call(Boolean enable) {
        // When PatchProxy reports a patch registered through changeQuickRedirect, the call is
        // dispatched to that patch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{enable}, this, changeQuickRedirect, false, "f3fee06231d40f881cc8dc18b0970970", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{enable}, this, changeQuickRedirect, false, "f3fee06231d40f881cc8dc18b0970970", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }

        // A null emission leaves the previous loaded value untouched.
        if (enable != null) {
            this.voucherNewBlock2.view.getModel().loaded = enable;
        }
    }
}
