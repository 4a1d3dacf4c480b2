/*
 * Handles the limited-voucher event, which sets the model's initialized flag; the subscribers that
 * test this flag stop changing the amount, entity, checked state and voucher list while it is
 * true.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InitializedSubscriber implements Action1<Boolean> {
    public final VoucherNewBlock2 owner;

    public InitializedSubscriber(VoucherNewBlock2 block) {
        owner = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final void call(Boolean arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "0cbe8f75536c0558aeda2a7477987a8a", 4611686018427387904L, new Class[]
                {Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "0cbe8f75536c0558aeda2a7477987a8a", new Class[]{Boolean
                    .class}, Void.TYPE);
            return;
        }
        if (arg != null) {
            owner.view.getModel().initialized = arg;
            // Turning the flag on clears the selected voucher and posts null; turning it off
            // changes nothing until a later event reruns selection.
            if (owner.view.getModel().initialized) {
                VoucherNewBlock2.clearSelectedVoucher(owner);
            }
        }
    }
}
