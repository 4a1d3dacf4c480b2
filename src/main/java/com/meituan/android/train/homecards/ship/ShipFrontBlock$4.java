package com.meituan.android.train.homecards.ship;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Close-button listener for the tips dialog. Each dialog gets its own instance, which dismisses
 * only that dialog.
 */
public final class ShipFrontBlock$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipFrontBlock frontBlock;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "367e3eb839302523b5b7acf94bb296a2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "367e3eb839302523b5b7acf94bb296a2", new Class[]{View.class}, Void.TYPE);
        } else {
            this.dialog.dismiss();
        }
    }

    public ShipFrontBlock$4(ShipFrontBlock shipFrontBlock, Dialog dialog) {
        this.frontBlock = shipFrontBlock;
        this.dialog = dialog;
    }
}
