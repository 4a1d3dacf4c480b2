/*
 * Extends InsuranceListBlock4 so that the insurance list also reacts to a transfer trip. After the
 * parent's setup in onCreate, it registers a TransferTripCallback on the white board under the
 * TRANSFER_TRAIN_BLOCK_KEY_IS_INITED key, and that callback later updates the unit count, the
 * price and the default selection. Each method first asks PatchProxy whether a redirect exists for
 * it, and if one does, it hands the call to accessDispatch instead of running its own body.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceListBlock3 extends InsuranceListBlock4 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public InsuranceListBlock3(Context context, final InsuranceListState state, final int orderType) {
        super(context, state, orderType);
        // The redirect check runs after super has already built the block, so a redirect here can
        // only add work and cannot skip the parent constructor.
        if (PatchProxy.isSupport(new Object[]{context, state, Integer.valueOf(orderType)}, this, changeQuickRedirect, false, "e16c18605a21ba41b921979488256300", 6917529027641081856L, new Class[]{Context.class, InsuranceListState.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, state, Integer.valueOf(orderType)}, this, changeQuickRedirect, false, "e16c18605a21ba41b921979488256300", new Class[]{Context.class, InsuranceListState.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90b34b1936848bf567ec153fce6e79c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90b34b1936848bf567ec153fce6e79c2", new Class[0], Void.TYPE);
        } else {
            super.handleViewEvent();
        }
    }

    @Override
    public final void onCreate(RipperBlock block) {
        // A redirect replaces all of onCreate, including super.onCreate and the event
        // registration, which is why that branch returns early.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "40c82e16d2cd00e20c543a71aa7253d3", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "40c82e16d2cd00e20c543a71aa7253d3", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onCreate(block);
        // Listen for the transfer trip so price and train count stay in sync
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edfed5322eeecd6029b8f5e15e6f5791", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edfed5322eeecd6029b8f5e15e6f5791", new Class[0], Void.TYPE);
        } else {
            // This runs after super.onCreate. The callback keeps a reference to this block and
            // writes into the same view model that the parent's callbacks read and update.
            RipperEventUtils.registerEvent(getWhiteBoard(), "TRANSFER_TRAIN_BLOCK_KEY_IS_INITED", TransferTripShowBean.class, new TransferTripCallback(this));
        }
    }
}
