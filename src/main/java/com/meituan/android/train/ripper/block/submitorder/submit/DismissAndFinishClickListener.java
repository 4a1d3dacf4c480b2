/*
 * Dialog button handler that closes its dialog and then finishes the activity hosting the
 * submit-order block. The button index is ignored, so every button wired to this listener has the
 * same effect.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissAndFinishClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;

    public DismissAndFinishClickListener(SubmitOrderBlock2 block) {
        this.block = block;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When PatchProxy reports a patch for this method signature, the call is forwarded to the
        // patch and the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "f8d9d7bc7066ccec46e2527278e7f3a0", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "f8d9d7bc7066ccec46e2527278e7f3a0", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            dialogInterface.dismiss();
            this.block.getActivity().finish();
        }
    }
}
