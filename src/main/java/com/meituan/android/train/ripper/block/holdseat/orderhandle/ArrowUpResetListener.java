/*
 * Puts the up-arrow selector drawable back on the given ImageView whenever the popup it is
 * registered on is dismissed, unless a Robust patch handles the call instead.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ArrowUpResetListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatOrderBlock block;
    public final ImageView arrow;

    public ArrowUpResetListener(HoldSeatOrderBlock block, ImageView arrow) {
        this.block = block;
        this.arrow = arrow;
    }

    @Override
    public final void onDismiss() {
        // When a patch is installed through the Robust redirect, the call goes to the patch and
        // the arrow image is not changed here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71bfaf34d0baafd1622c8bfa4920768a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71bfaf34d0baafd1622c8bfa4920768a", new Class[0], Void.TYPE);
        } else {
            this.arrow.setImageResource(R.drawable.trip_train_ic_arrow_up_selector);
        }
    }
}
