/*
 * Receives sum-price updates and, while the model's initialized flag is false, stores the new
 * amount and reruns automatic voucher selection so the chosen voucher matches the new total.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class AmountSubscriber implements Action1<Double> {
    public final VoucherNewBlock2 owner;

    public AmountSubscriber(VoucherNewBlock2 block) {
        owner = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final void call(Double arg) {
        // When a patch is installed for this method, PatchProxy runs it in place of the body
        // below, which is then skipped.
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "3c847594297c889eb4911f73d60fa87c", 4611686018427387904L, new Class[]
                {Double.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "3c847594297c889eb4911f73d60fa87c", new Class[]{Double
                    .class}, Void.TYPE);
            return;
        }
        // A null amount is stored as 0, so the selection pass checks vouchers against a zero
        // total.
        if (!owner.view.getModel().initialized) {
            owner.view.getModel().amount = arg == null ? 0 : arg;
            owner.autoSelectVoucher();
        }
    }
}
