/*
 * Handles the calculate-and-update event by replacing the model's entity with the posted one and
 * then rerunning automatic selection, unlike EntitySubscriber, which only republishes; nothing
 * happens while initialized is true.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EntityAutoSelectSubscriber implements Action1<VoucherNewViewModel.VoucherEntity> {
    public final VoucherNewBlock2 owner;

    public EntityAutoSelectSubscriber(VoucherNewBlock2 block) {
        owner = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final void call(VoucherNewViewModel.VoucherEntity arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "1f742828473a3726d0328eea1e89d336", 4611686018427387904L, new Class[]
                {VoucherNewViewModel.VoucherEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "1f742828473a3726d0328eea1e89d336", new Class[]{VoucherNewViewModel
                    .VoucherEntity.class}, Void.TYPE);
            return;
        }
        if (!owner.view.getModel().initialized) {
            // A null arg is accepted here because autoSelectVoucher creates a fresh entity before
            // it reads one.
            owner.view.getModel().entity = arg;
            owner.autoSelectVoucher();
        }
    }
}
