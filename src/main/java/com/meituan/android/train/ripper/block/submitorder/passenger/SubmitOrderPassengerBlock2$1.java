package com.meituan.android.train.ripper.block.submitorder.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the add-passenger button. It sets extraFlags to 1 and then notifies the
 * presenter.
 */
public final class SubmitOrderPassengerBlock2$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderPassengerBlock2 owner;

    public SubmitOrderPassengerBlock2$1(SubmitOrderPassengerBlock2 submitOrderPassengerBlock2) {
        this.owner = submitOrderPassengerBlock2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "80fa196c2f549c519736271e67d321da", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "80fa196c2f549c519736271e67d321da", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.owner.getModel().extraFlags = 1;
        // The flag must be written before handleViewEvent() so the presenter reads the new value.
        SubmitOrderPassengerBlock2.getRipperHost(this.owner).handleViewEvent();
    }
}
