/*
 * Restores the price-detail arrow icon when the popup opened by
 * RebookSuccessOrderHandler.showPriceDetail closes. That method switches the arrow to the down
 * drawable and registers this listener, and onDismiss sets it back to the up drawable. The handler
 * reference is stored next to the arrow, but only the arrow is changed.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ArrowDismissListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RebookSuccessOrderHandler handler;

    public final ImageView arrowView;

    public ArrowDismissListener(RebookSuccessOrderHandler handler, ImageView arrowView) {
        this.handler = handler;
        this.arrowView = arrowView;
    }

    @Override
    public final void onDismiss() {
        // When PatchProxy reports a redirect for this method, accessDispatch runs instead and the
        // icon reset below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "8afd423eebc3b4c3ed1d37d1c094260e",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8afd423eebc3b4c3ed1d37d1c094260e", new Class[0], Void.TYPE);
            return;
        }
        arrowView.setImageResource(R.drawable.trip_train_ic_arrow_up_selector);
    }
}
