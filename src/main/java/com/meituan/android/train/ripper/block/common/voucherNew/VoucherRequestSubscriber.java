/*
 * Turns an update-voucher-request event into a new voucher-list request as long as initialized is
 * false. The posted entity itself is not used; the result reaches VoucherListResultSubscriber,
 * which is registered on the same key.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_GET_VOUCHER_LIST_REQUEST;

public final class VoucherRequestSubscriber implements Action1<VoucherNewViewModel.VoucherEntity> {
    public final VoucherNewBlock2 owner;

    public VoucherRequestSubscriber(VoucherNewBlock2 block) {
        owner = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final void call(VoucherNewViewModel.VoucherEntity arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "4b7fa7386200a1209499d26e05a42803", 4611686018427387904L, new Class[]
                {VoucherNewViewModel.VoucherEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "4b7fa7386200a1209499d26e05a42803", new Class[]{VoucherNewViewModel
                    .VoucherEntity.class}, Void.TYPE);
            return;
        }
        // While initialized is true no request is made, so the stored list and the cleared
        // selection stay as they are.
        if (!owner.view.getModel().initialized) {
            RipperEventUtils.obtainRequest(owner.getWhiteBoard(), KEY_GET_VOUCHER_LIST_REQUEST);
        }
    }
}
