/*
 * Dialog button handler that dismisses the dialog on any button press and does nothing else.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning order block, set once in the constructor.
     */
    public final GrabSubmitOrderBlock block;

    public DismissDialogClickListener(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // If a patch redirect supports this method, the click is dispatched there and the else
        // branch does not run.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "dad3dbc511081c3e65cb01fc927291de", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "dad3dbc511081c3e65cb01fc927291de", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Normal path: close the dialog, ignoring the button index, so each button acts as a
            // close.
            dialogInterface.dismiss();
        }
    }
}
