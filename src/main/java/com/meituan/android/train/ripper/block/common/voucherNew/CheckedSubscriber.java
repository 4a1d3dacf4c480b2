/*
 * Reacts to the hide-or-show voucher event while initialized is false: true switches vouchers on
 * and picks the best usable one, false clears the selection and posts null.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CheckedSubscriber implements Action1<Boolean> {
    public final VoucherNewBlock2 owner;

    public CheckedSubscriber(VoucherNewBlock2 block) {
        owner = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final void call(Boolean arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "ca875cca3cd5f275ee688be3c4f52e28", 4611686018427387904L, new Class[]
                {Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "ca875cca3cd5f275ee688be3c4f52e28", new Class[]{Boolean
                    .class}, Void.TYPE);
            return;
        }
        // Null events are dropped so checked is never set from null; the flag is written before
        // the branch because the branch reads it back from the model.
        if (!owner.view.getModel().initialized && arg != null) {
            owner.view.getModel().checked = arg;
            if (owner.view.getModel().checked) {
                owner.autoSelectVoucher();
            } else {
                VoucherNewBlock2.clearSelectedVoucher(owner);
            }
        }
    }
}
