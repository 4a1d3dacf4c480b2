/*
 * Handles a tap on the voucher row built by VoucherNewBlock3: it writes 1 into the model's
 * extraFlags and only then asks that block's presenter to handle the view event, so the flag is
 * already set when the presenter runs.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Marks the click on the view model and notifies the block's presenter
 */

final class VoucherClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VoucherNewBlock3 voucherNewBlock3;

    public VoucherClickListener(VoucherNewBlock3 voucherNewBlock3) {
        this.voucherNewBlock3 = voucherNewBlock3;
    }

    @Override
    public final void onClick(View view) {
        // A patch registered in changeQuickRedirect takes over the click, and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f54fc801d23903b50cf7972c31bf5278", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f54fc801d23903b50cf7972c31bf5278", new Class[]{View.class}, Void.TYPE);
            return;
        }
        voucherNewBlock3.getModel().extraFlags = 1;
        VoucherNewBlock3.blockOf(voucherNewBlock3).handleViewEvent();
    }
}
