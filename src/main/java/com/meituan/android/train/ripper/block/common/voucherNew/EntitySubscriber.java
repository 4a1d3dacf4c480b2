/*
 * Handles the update-voucher event by replacing the model's entity as given and posting its
 * selected voucher unchanged, without running automatic selection; ignored while initialized is
 * true.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EntitySubscriber implements Action1<VoucherNewViewModel.VoucherEntity> {
    public final VoucherNewBlock2 owner;

    public EntitySubscriber(VoucherNewBlock2 block) {
        owner = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final void call(VoucherNewViewModel.VoucherEntity arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "dafff862e2dab2b1fd8f4239400ee2a6", 4611686018427387904L, new Class[]
                {VoucherNewViewModel.VoucherEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "dafff862e2dab2b1fd8f4239400ee2a6", new Class[]{VoucherNewViewModel
                    .VoucherEntity.class}, Void.TYPE);
            return;
        }
        if (!owner.view.getModel().initialized) {
            owner.view.getModel().entity = arg;
            // Posts entity.selectedVoucher, or null when arg was null, on the voucher-changed key
            // and sets the render flag.
            VoucherNewBlock2.publishVoucherChange(owner);
        }
    }
}
