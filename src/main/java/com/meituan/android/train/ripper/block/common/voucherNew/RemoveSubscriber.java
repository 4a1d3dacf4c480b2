/*
 * Handles the delete-current-voucher event: the payload is ignored, and the selected voucher is
 * removed from the list and the cleared selection posted, even while initialized is true.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RemoveSubscriber implements Action1<Object> {
    public final VoucherNewBlock2 owner;

    public RemoveSubscriber(VoucherNewBlock2 block) {
        owner = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "241783ca17ae1c7c3d635eaf5f1b9ee7", 4611686018427387904L,
                new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "241783ca17ae1c7c3d635eaf5f1b9ee7", new Class[]{Object.class},
                    Void.TYPE);
            return;
        }
        VoucherNewBlock2.removeSelectedVoucher(owner);
    }
}
