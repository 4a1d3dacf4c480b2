/*
 * Closes the tip dialog when its close area is tapped; TipBlock creates one listener per dialog,
 * so each listener dismisses the dialog it was built with.
 */
package com.meituan.android.train.ship.block.tip;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipDialogDismissListener implements View.OnClickListener {

    public final TipBlock tipBlock;
    public final Dialog dialog;

    public TipDialogDismissListener(TipBlock tipBlock, Dialog dialog) {
        this.tipBlock = tipBlock;
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public final void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6e1a5c54db24ff0ea748255374a41110", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6e1a5c54db24ff0ea748255374a41110", new Class[]{View.class}, Void.TYPE);
        } else {
            // Dismissing only hides this dialog; the next tap on the strip builds a fresh one.
            this.dialog.dismiss();
        }
    }
}
