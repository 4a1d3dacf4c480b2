/*
 * Dialog button handler that closes whichever dialog it is attached to, no matter which button
 * index was pressed.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning order block, fixed at construction so each listener instance stays tied to one block.
     */
    public final GrabSubmitOrderBlock block;

    public CancelDialogClickListener(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When a patch redirect is installed and reports support for this method, the click goes
        // to it instead and the local dismiss is skipped.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "2ede2f3d746e48c550c42563b5ad0773", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "2ede2f3d746e48c550c42563b5ad0773", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Default path: dismiss for any button index i, so every button of the dialog closes
            // it.
            dialogInterface.dismiss();
        }
    }
}
